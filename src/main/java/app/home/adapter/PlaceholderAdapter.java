/*
 * Contributes one fixed row inflated from a text-only layout, with no data bound. The binding is
 * typed as ViewDataBinding because only its root view is used.
 */
package app.home.adapter;

import app.binding.TextOnlyBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 占位Adapter
 * <p>
 * 只展示一个固定布局项
 */
public class PlaceholderAdapter extends RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder> {

    @Override
    public PlaceholderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding b = TextOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlaceholderViewHolder(b.getRoot());
    }

    public void bindHolder(PlaceholderViewHolder holder, int position) {
        // no-op
    }

    @Override
    public void onBindViewHolder(PlaceholderViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }
}
