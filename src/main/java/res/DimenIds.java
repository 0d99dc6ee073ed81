/*
 * Groups six dimension resource ids. Each is an id, and the pixel size it stands for is read from
 * the Android resources at run time.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class DimenIds {

    public static final int card_tag_margin_top = R.dimen.card_tag_margin_top;
    public static final int card_tag_spacing = R.dimen.card_tag_spacing;
    public static final int large_text_size = R.dimen.large_text_size;
    public static final int small_text_size = R.dimen.small_text_size;
    public static final int text_area_width = R.dimen.text_area_width;
    public static final int text_width_threshold = R.dimen.text_width_threshold;
}
