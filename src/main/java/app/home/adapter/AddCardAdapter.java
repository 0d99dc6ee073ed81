/*
 * Supplies a single-item RecyclerView section holding one add-card button, and sends that button's
 * clicks through the adapter to an optional listener set from outside. The button is tagged
 * "ADD_CARD", so a listener shared with other adapters can tell which control fired by reading the
 * view's tag.
 */
package app.home.adapter;

import app.binding.ButtonTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加卡片操作Adapter
 * <p>
 * 展示添加卡片入口
 */
public class AddCardAdapter extends RecyclerView.Adapter<AddCardAdapter.AddCardViewHolder> implements View.OnClickListener {

    @Override
    public AddCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ButtonTextBinding b = ButtonTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder is given the adapter itself, not the current listener, so a listener set
        // after the view exists still receives clicks.
        return new AddCardViewHolder(b.getRoot(), b, this);
    }

    public void bindHolder(AddCardViewHolder holder, int position) {
        // no-op
    }

    @Override
    public void onBindViewHolder(AddCardViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, whatever data the screen holds.
        return 1;
    }

    @Override
    public void onClick(View view) {
        // Until setOnClickListener is called, clicks are silently dropped.
        if (null != clickListener) {
            clickListener.onClick(view);
        }
    }

    public static class AddCardViewHolder extends RecyclerView.ViewHolder {
        ButtonTextBinding binding;

        public AddCardViewHolder(View view, ButtonTextBinding b, View.OnClickListener listener) {
            super(view);
            binding = b;
            b.actionButton.setTag("ADD_CARD");
            b.actionButton.setOnClickListener(listener);
        }
    }

    public View.OnClickListener clickListener = null;

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
