/*
 * Reacts to a card switch in the card list popup. When the switch starts, the bank card view is
 * hidden. When it ends, the code reloads shelf and order data for the chosen card and shows that
 * card again. It then refreshes the blurred background and copies the contract id and card number
 * into the order info. Finally it limits the second input to the card's maximum CVC length.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.text.InputFilter;
import android.view.View;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulepay.ui.view.PopCardListView;

import executor.AppExecutor;

/**
 * 换卡监听器
 */
class CardChangeListener implements PopCardListView.OnChangeCardListener {
    final PayFragment payFragment;

    CardChangeListener(PayFragment fragment) {
        payFragment = fragment;
    }

    @Override
    public void onChangCardStart() {
        payFragment.binding.bankCardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onChangeCardEnd() {
        // Reads the card already chosen in the view model; a null value would throw at the
        // contract id lookup.
        CardInfo cardInfo = payFragment.viewModel.getPayCardInfo().getValue();
        payFragment.viewModel.requestGetShelfInfo(cardInfo, payFragment.binding.bankCardView);
        payFragment.viewModel.requestOrderInfo(cardInfo.getContractId());
        payFragment.binding.bankCardView.setCardInfo(cardInfo);
        payFragment.binding.bankCardView.setVisibility(View.VISIBLE);
        // The blur is taken from the card view, so it is requested only after the new card info
        // has been set on it.
        AppExecutor.post(this::refreshBlurBackground);
        payFragment.viewModel.getOrderInfo().contractId = payFragment.viewModel.getPayCardInfo().getValue().getContractId();
        payFragment.viewModel.getOrderInfo().cardMask = cardInfo.getCardNumber();
        payFragment.binding.secondEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardInfo.getMaxCVCLength())});
    }

    private void refreshBlurBackground() {
        payFragment.binding.bankCardView.renderBlurBitmap();
        payFragment.binding.posMachine.setBlurBitmap(payFragment.binding.bankCardView.getBlurBitmap());
    }
}
