package render;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Lays out and draws a card number in groups, e.g. "1234 5678 9012 3456", inside a row of the
 * given width and height. Every character gets a cell of the same advance (digit width plus the
 * letter spacing), groups are separated by one empty cell, and the text is centred vertically.
 * The paint is read on every call, so changes to it show on the next draw.
 */
public class CardRenderer {
    private final int width;
    private final int height;
    private final int groupCount;
    private final int groupSize;
    private final boolean fitWidth;
    private final boolean alignEnd;
    private final Paint paint;
    private final float letterSpacing;
    private String text = "";

    /**
     * @param groupCount    groups in a full number, e.g. 4 for 16 digits in groups of 4
     * @param groupSize     characters per group
     * @param fitWidth      when a full number would be wider than width, the cells are narrowed
     *                      so that it fits (used for the long numbers)
     * @param letterSpacing extra space per character, in ems of the paint's text size
     */
    public CardRenderer(int width, int height, int groupCount, int groupSize, boolean fitWidth,
                        Paint paint, float letterSpacing) {
        this(width, height, groupCount, groupSize, fitWidth, false, paint, letterSpacing);
    }

    /**
     * A renderer for the tail of a number: the text takes the last cells of a full number of
     * groupCount groups, e.g. the last four digits drawn after masked groups.
     */
    public CardRenderer(int width, int height, int groupSize, Paint paint, float letterSpacing, int groupCount) {
        this(width, height, groupCount, groupSize, true, true, paint, letterSpacing);
    }

    private CardRenderer(int width, int height, int groupCount, int groupSize, boolean fitWidth,
                         boolean alignEnd, Paint paint, float letterSpacing) {
        this.width = width;
        this.height = height;
        this.groupCount = groupCount;
        this.groupSize = Math.max(1, groupSize);
        this.fitWidth = fitWidth;
        this.alignEnd = alignEnd;
        this.paint = paint;
        this.letterSpacing = letterSpacing;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setNumber(String number) {
        setText(number);
    }

    public void draw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        float advance = advance();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            float glyphWidth = paint.measureText(c);
            canvas.drawText(c, cellLeft(i, advance) + (advance - glyphWidth) / 2f, baseline, paint);
        }
    }

    /**
     * Index of the last character whose centre is at or left of x, so a caret placed after it
     * lands where the user touched. -1 when x is left of the first character's centre.
     */
    public int getIndexAt(float x) {
        float advance = advance();
        int index = -1;
        for (int i = 0; i < text.length(); i++) {
            if (cellLeft(i, advance) + advance / 2f <= x) {
                index = i;
            } else {
                break;
            }
        }
        return index;
    }

    /**
     * The x just right of the character at index, where a caret after it is drawn. An index
     * below 0 gives the start of the text, one past the end is clamped to the last character.
     */
    public float getOffsetX(int index) {
        float advance = advance();
        if (index < 0 || text.isEmpty()) {
            return cellLeft(0, advance);
        }
        int i = Math.min(index, text.length() - 1);
        float glyphWidth = paint.measureText(String.valueOf(text.charAt(i)));
        return cellLeft(i, advance) + (advance + glyphWidth) / 2f;
    }

    public float getCursorX(int index) {
        return getOffsetX(index);
    }

    /**
     * Width of one character cell. With fitWidth, a full number (its cells plus the group gaps)
     * is kept within width.
     */
    private float advance() {
        float advance = paint.measureText("0") + letterSpacing * paint.getTextSize();
        int cells = groupCount * groupSize + Math.max(0, groupCount - 1);
        if (fitWidth && cells > 0 && advance * cells > width) {
            advance = (float) width / cells;
        }
        return advance;
    }

    /**
     * Left edge of the cell of the character at index; every completed group adds one gap cell.
     */
    private float cellLeft(int index, float advance) {
        int slot = index;
        if (alignEnd) {
            slot += Math.max(0, groupCount * groupSize - text.length());
        }
        return (slot + slot / groupSize) * advance;
    }
}
