/*
 * Re-exports the attribute arrays and indexes for two custom views, BankCardView and
 * ClipImageView, from the app's R.styleable. An int array field lists the attribute ids to pass to
 * obtainStyledAttributes. Each int field after it is a position in the TypedArray that call
 * returns, so the two must come from the same styleable and be used together.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class StyleableRes {

    /**
     * Pass this array as the attrs argument; the BankCardView_ fields below are indexes into the
     * returned TypedArray, for example ta.getColor(BankCardView_number_color, fallback).
     */
    public static final int[] BankCardView = R.styleable.BankCardView;
    public static final int BankCardView_back = R.styleable.BankCardView_back;
    public static final int BankCardView_label_color = R.styleable.BankCardView_label_color;
    public static final int BankCardView_label_text_size = R.styleable.BankCardView_label_text_size;
    public static final int BankCardView_logo = R.styleable.BankCardView_logo;
    public static final int BankCardView_logo_height = R.styleable.BankCardView_logo_height;
    public static final int BankCardView_logo_width = R.styleable.BankCardView_logo_width;
    /**
     * The mask_ indexes are read like any other attribute; when the XML omits one, the value is
     * the default passed to the TypedArray getter.
     */
    public static final int BankCardView_mask_card_number = R.styleable.BankCardView_mask_card_number;
    public static final int BankCardView_mask_expire_date = R.styleable.BankCardView_mask_expire_date;
    public static final int BankCardView_mask_first_name = R.styleable.BankCardView_mask_first_name;
    public static final int BankCardView_mask_last_name = R.styleable.BankCardView_mask_last_name;
    public static final int BankCardView_number_color = R.styleable.BankCardView_number_color;
    public static final int BankCardView_number_text_size = R.styleable.BankCardView_number_text_size;
    public static final int BankCardView_show_extra = R.styleable.BankCardView_show_extra;
    /**
     * ClipImageView follows the same pattern: pass this array, then read with the ClipImageView_
     * indexes. An index from the BankCardView group would read the wrong slot.
     */
    public static final int[] ClipImageView = R.styleable.ClipImageView;
    public static final int ClipImageView_gravity = R.styleable.ClipImageView_gravity;
    public static final int ClipImageView_imageHeight = R.styleable.ClipImageView_imageHeight;
    public static final int ClipImageView_imageWidth = R.styleable.ClipImageView_imageWidth;
    public static final int ClipImageView_marginBottom = R.styleable.ClipImageView_marginBottom;
    public static final int ClipImageView_marginLeft = R.styleable.ClipImageView_marginLeft;
    public static final int ClipImageView_marginRight = R.styleable.ClipImageView_marginRight;
    public static final int ClipImageView_marginTop = R.styleable.ClipImageView_marginTop;
    public static final int ClipImageView_src = R.styleable.ClipImageView_src;
}
