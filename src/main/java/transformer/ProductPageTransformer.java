package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer for the product pages: a page leaving the centre fades out and shrinks
 * slightly, and the page coming in does the reverse. It serves both ViewPager and ViewPager2.
 */
public class ProductPageTransformer implements ViewPager.PageTransformer, ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    public ProductPageTransformer() {
    }

    /**
     * position is 0 for the centred page, -1 one page to the left and 1 one page to the right.
     */
    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            // Off screen: left in its resting state for when it comes back.
            page.setAlpha(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            return;
        }
        float fraction = 1f - Math.abs(position);
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * fraction);
    }
}
