/*
 * Shows one fixed placeholder row in a RecyclerView. getItemCount always reports one item, and
 * onCreateViewHolder inflates the placeholder layout and stores its binding on the holder.
 * onBindViewHolder forwards to bindHolder, which binds no data.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaceholderBinding;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderAdapter2 extends RecyclerView.Adapter {
    private UserIdBindAdapter helper = new UserIdBindAdapter();

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stays null until setBinding is called, which onCreateViewHolder does right after
         * building the holder.
         */
        public PlaceholderBinding binding;

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void setBinding(PlaceholderBinding placeholderBinding) {
            Intrinsics.checkNotNullParameter(placeholderBinding, "<set-?>");
            this.binding = placeholderBinding;
        }
    }

    // Static content; nothing to bind.
    public void bindHolder(PlaceholderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

    }

    @Override
    public PlaceholderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");



       // The inflater is built from the application context that UiUtils returns, not from
       // parent's context. attachToRoot is false because RecyclerView adds the row view itself.
       PlaceholderBinding placeholderBinding = PlaceholderBinding.inflate(LayoutInflater.from(UiUtils.getAppContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(placeholderBinding, "inflate(...)");
        ConstraintLayout constraintLayout = placeholderBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");

        PlaceholderViewHolder placeholderViewHolder = new PlaceholderViewHolder(constraintLayout);
        placeholderViewHolder.setBinding(placeholderBinding);
        return placeholderViewHolder;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever else the adapter holds.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PlaceholderViewHolder
        // instances.
        bindHolder((PlaceholderViewHolder) holder, position);
    }

}
