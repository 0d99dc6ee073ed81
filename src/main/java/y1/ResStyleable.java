/*
 * Re-exports the checkbox styleable attribute array and its four attribute indices as constants.
 */
package y1;

import com.vallera.cardpackage.R;

public abstract class ResStyleable {

    public static final int[] PAGCheckBox = R.styleable.PAGCheckBox;
    /**
     * Each index is a position within the PAGCheckBox array above.
     */
    public static final int PAGCheckBox_checked = R.styleable.PAGCheckBox_checked;
    public static final int PAGCheckBox_drawable = R.styleable.PAGCheckBox_drawable;
    public static final int PAGCheckBox_height = R.styleable.PAGCheckBox_height;
    public static final int PAGCheckBox_width = R.styleable.PAGCheckBox_width;
}
