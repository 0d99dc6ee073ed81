package listener;

import android.view.View;

/**
 * Click on an item of a list; position is the item's index (or the id the adapter stores in the
 * view's tag).
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
