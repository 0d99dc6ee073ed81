/*
 * Shows a one-row footer with a card count and an add-card button. The count is fixed at
 * construction and written into iconText on each bind. The title and count texts share the tag
 * "CARD_NUM" and the button carries "ADD_CARD". All three forward clicks through the adapter to
 * one listener, which tells them apart with getTag.
 */
package app.home.adapter;

import app.binding.CardFooterBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片数量展示Adapter
 * <p>
 * 展示卡片数量及添加卡片入口
 */
public class CardNumberAdapter extends RecyclerView.Adapter<CardNumberAdapter.CardNumberViewHolder> implements View.OnClickListener {

    /**
     * Set only by the constructor, so showing a new count needs a new adapter instance.
     */
    private int count;

    public CardNumberAdapter(int count) {
        this.count = count;
    }

    @Override
    public CardNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardFooterBinding b = CardFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CardNumberViewHolder(b.getRoot(), b, this);
    }

    public void bindHolder(CardNumberViewHolder holder, int position) {
        // Converted to a String because TextView.setText(int) would treat the number as a string
        // resource id; a count of 3 becomes "3".
        holder.binding.iconText.setText(String.valueOf(count));
    }

    @Override
    public void onBindViewHolder(CardNumberViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        // Holders call the adapter rather than the listener, so a listener set after inflation
        // still applies; with none set, clicks are dropped.
        if (null != clickListener) {
            clickListener.onClick(view);
        }
    }

    public static class CardNumberViewHolder extends RecyclerView.ViewHolder {
        CardFooterBinding binding;

        public CardNumberViewHolder(View view, CardFooterBinding b, View.OnClickListener listener) {
            super(view);
            binding = b;
            b.titleText.setTag("CARD_NUM");
            b.titleText.setOnClickListener(listener);
            b.iconText.setTag("CARD_NUM");
            b.iconText.setOnClickListener(listener);
            b.actionButton.setTag("ADD_CARD");
            b.actionButton.setOnClickListener(listener);
        }
    }

    public View.OnClickListener clickListener = null;

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
