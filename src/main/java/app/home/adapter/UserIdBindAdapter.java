/*
 * Lists bound user IDs with a single-selection highlight. Each row shows a localized label
 * followed by the user ID, plus the character name. A row click goes through handleItemClick,
 * which records the position, marks the row at once, redraws all rows so the previous selection
 * reverts, and then tells the listener if one is set. setData skips the rebuild when the new list
 * equals the current one.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemUserIdBinding;

import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import listener.OnItemClickListener;
import logging.Logger;
import res.ColorIds;
import res.StringIds;

import java.util.ArrayList;
import java.util.List;

public final class UserIdBindAdapter extends RecyclerView.Adapter<UserIdBindAdapter.UserIdViewHolder> {
    private ArrayList<GetUserIdBindRes.DataModel.UserIdBindInfoModel> users = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted before any click. setData does not reset it.
     */
    private int selectedPosition = 0;
    private OnItemClickListener listener;

    public UserIdBindAdapter() {
        super();
    }

    public UserIdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserIdBinding binding = ItemUserIdBinding.inflate(LayoutInflater.from(UiUtils.getAppContext()), parent, false);
        ConstraintLayout root = binding.getRoot();
        UserIdViewHolder holder = new UserIdViewHolder(root);
        // The binding is stored on the holder so onBindViewHolder can reach the row's views
        // without findViewById.
        holder.setBinding(binding);
        return holder;
    }

    public void onBindViewHolder(UserIdViewHolder holder, int position) {
        GetUserIdBindRes.DataModel.UserIdBindInfoModel user = this.users.get(position);
        holder.getBinding().tvUserId.setText(UiUtils.getStringById(StringIds.user_id_label) + " " + user.userId);
        holder.getBinding().tvCharaName.setText(user.getCharaName());
        // Captures the position the row had when it was bound, and that value is what the listener
        // receives.
        holder.getBinding().layoutItem.setOnClickListener((v) -> {
            handleItemClick(UserIdBindAdapter.this, position, holder, v);
        });
        if (this.selectedPosition == position) {
            holder.getBinding().layoutItem.setBackgroundResource(ColorIds.bg_item_selected);
            holder.getBinding().selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().layoutItem.setBackgroundResource(ColorIds.bg_item_normal);
            holder.getBinding().selectedIndicator.setVisibility(View.GONE);
        }

    }

    public int getItemCount() {
        return this.users.size();
    }

    public final void setData(List data) {
        // ArrayList.equals compares element by element with equals, so passing an equal list
        // causes no rebuild and no redraw.
        if (!this.users.equals(data)) {
            this.users = new ArrayList();
            this.users.addAll(data);
            this.notifyDataSetChanged();
        }

    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private static final void handleItemClick(UserIdBindAdapter adapter, int position, UserIdViewHolder holder, View it) {
        adapter.selectedPosition = position;
        // Styles the clicked row right away. The full rebind that follows applies the normal style
        // to every other row, including the previously selected one.
        holder.getBinding().layoutItem.setBackgroundResource(ColorIds.bg_item_selected);
        holder.getBinding().selectedIndicator.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        Logger.i("", "onBindViewHolder position : " + position);
        OnItemClickListener listener1 = adapter.listener;
        // The listener is optional. Without one, a click only moves the highlight.
        if (listener1 != null) {
            listener1.onItemClick(holder.getBinding().layoutItem, position);
        }

    }

    public final class UserIdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until onCreateViewHolder calls setBinding right after construction.
         */
        public ItemUserIdBinding binding;

        public UserIdViewHolder(View itemView) {
            super(itemView);
        }

        public final ItemUserIdBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemUserIdBinding binding) {
            this.binding = binding;
        }
    }
}
