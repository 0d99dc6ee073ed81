/*
 * Shows a list of bound cards, one BankCardView2 per CardInfo. A full bind puts the card on the
 * view and then asks the PayViewModel for shelf info for that card and view. A bind with payloads
 * only refreshes the card info and does not make that request. The adapter keeps the list
 * reference it was given, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.vallera.cardpackage.modulepay.viewmodel.PayViewModel;

import java.util.List;

/**
 * 绑定卡片列表
 */
public  class CardItemAdapter extends RecyclerView.Adapter<CardItemAdapter.ViewHolder> {
    public final static String TAG="CardItemAdapter";
    private List<CardInfo>cardList;
    PayViewModel viewModel;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public BankCardView2 cardView;

        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(ViewIds.cardView);
        }
    }

    public CardItemAdapter(List<CardInfo> cardList, PayViewModel viewModel) {
        this.cardList = cardList;
        this.viewModel=viewModel;
    }

    @Override
    public CardItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.cardItem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardItemAdapter.ViewHolder holder, int position) {
        CardInfo cardInfo=cardList.get(position);
        holder.cardView.setCardInfo(cardInfo);
        // This runs on every full bind, so a card that is rebound after scrolling makes the
        // request again.
        viewModel.requestGetShelfInfo(cardInfo,holder.cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, and a full bind includes the shelf info
        // request.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            // Only the first payload is used, and it must be a CardInfo or the cast throws
            // ClassCastException.
            CardInfo cardInfo = (CardInfo) payloads.get(0);
            holder.cardView.setCardInfo(cardInfo);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return cardList==null?0: cardList.size();
    }
}
