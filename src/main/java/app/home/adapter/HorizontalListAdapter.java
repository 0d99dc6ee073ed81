/*
 * Wraps a MerchantListAdapter in a single row that holds a horizontally scrolling RecyclerView.
 * The child adapter is attached only when the row's view holder is created, so it must be set
 * before then; setting it later does not reach a row that already exists.
 */
package app.home.adapter;

import app.binding.RecyclerListBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表适配器
 * <p>
 * 在单个列表项中横向展示商家列表
 */
public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.HorizontalListViewHolder> {

    private MerchantListAdapter childAdapter;

    public void setChildAdapter(MerchantListAdapter adapter) {
        this.childAdapter = adapter;
    }

    @Override
    public HorizontalListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerListBinding b = RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // A fresh LayoutManager is created for each holder because a LayoutManager can be attached
        // to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        b.recyclerView.setLayoutManager(layoutManager);
        // If no child adapter was set, the inner list shows no items.
        b.recyclerView.setAdapter(this.childAdapter);
        return new HorizontalListViewHolder(b.getRoot());
    }

    public void bindHolder(HorizontalListViewHolder holder, int position) {
        // no-op
    }

    @Override
    public void onBindViewHolder(HorizontalListViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        public HorizontalListViewHolder(View view) {
            super(view);
        }
    }
}
