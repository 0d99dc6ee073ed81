package gradient;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A background that fills its bounds with a linear color gradient. The start and end points are
 * fractions of the bounds (0..1), so (1, 0) to (0, 1) runs from the top-right corner to the
 * bottom-left one whatever the size. colors and positions are as for LinearGradient.
 */
public class ColorGradient extends Drawable {
    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;
    private final int[] colors;
    private final float[] positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorGradient(float startX, float startY, float endX, float endY, int[] colors, float[] positions) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The shader is rebuilt for every new size, because its points are in pixels.
        paint.setShader(new LinearGradient(
                bounds.left + startX * bounds.width(), bounds.top + startY * bounds.height(),
                bounds.left + endX * bounds.width(), bounds.top + endY * bounds.height(),
                colors, positions, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
