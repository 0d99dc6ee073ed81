/*
 * Draws one dot per page in a LinearLayout and marks the current page with a wider dot and the
 * selected drawable. setupDots must run first to create the dots; selectDot only restyles those
 * existing dots. A position outside 0 to count-1 therefore leaves every dot unselected. The dots
 * list is kept parallel to the container's children.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import resources.DrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页指示器
 * <p>
 * 在容器中为每页添加一个圆点，选中页的圆点更宽。
 */
public final class PageIndicator {
    public static final Companion Companion = new Companion();

    private final Context context;
    private final LinearLayout container;
    private final List<View> dots;

    public PageIndicator(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        dots = new ArrayList<>();
    }

    private final int dpToPx(int dp, Context context) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 4dp gives
        // 11.0 + 0.5, which becomes 11, and 2dp gives 5.5 + 0.5 = 6.0, which becomes 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 重新创建圆点，默认选中第一个
     */
    public final void setupDots(int count) {
        // Removes the old dots first so repeated calls do not pile up extra dots; a count of 0 or
        // less leaves the container empty.
        container.removeAllViews();
        dots.clear();
        for (int index = 0; index < count; index++) {
            View dot = new View(context);
            boolean selected = index == 0;
            // The selected dot is 8dp wide and the others 4dp; all are 4dp tall with a 2dp margin
            // on each side.
            int width = selected ? dpToPx(8, context) : dpToPx(4, context);
            int height = dpToPx(4, context);
            int margin = dpToPx(2, context);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(selected ? DrawableIds.indicatorSelected : DrawableIds.indicatorNormal);
            container.addView(dot);
            dots.add(dot);
        }
    }

    public final void selectDot(int position) {
        int index = 0;
        for (View dot : dots) {
            boolean selected = index == position;
            dot.setBackgroundResource(selected ? DrawableIds.indicatorSelected : DrawableIds.indicatorNormal);
            int width = selected ? dpToPx(8, context) : dpToPx(4, context);
            int height = dpToPx(4, context);
            int margin = dpToPx(2, context);
            // New layout params are set each time so the width change triggers a relayout.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            index++;
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
