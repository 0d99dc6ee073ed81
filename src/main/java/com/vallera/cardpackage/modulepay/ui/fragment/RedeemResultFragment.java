/*
 * Shows the outcome of a redeemed order from the arguments RedeemConfirmFragment sets. onPreInit
 * loads the completion animation from assets into the ViewModel's file map under its asset path.
 * initData then shows either the order number with that animation or the refusal message. It also
 * adds a clickable link text and makes the close button finish the activity.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallera.cardpackage.R;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulepay.viewmodel.RedeemResultViewModel;

import org.libpag.PAGFile;

import java.util.HashMap;

import app.ui.binding.RedeemResultBinding;
import listener.OnMultiClickListener;

/**
 * Result of redeeming a code: the order's number with the completion animation, or why the code
 * was refused; a link to feedback, and close.
 */
public final class RedeemResultFragment extends BaseMvvmFragment<RedeemResultViewModel> {
    /**
     * Package-private so RedeemConfirmFragment can name the result's arguments.
     */
    static final String KEY_ORDER_NO = "KEY_ORDER_NO";
    static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String PAG_COMPLETE = "pag/pay_complete.pag";
    private RedeemResultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RedeemResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onPreInit() {
        PAGFile file = PAGFile.Load(requireActivity().getAssets(), PAG_COMPLETE);
        // A failed load leaves the map without this key, and initData then plays nothing.
        if (file != null) {
            viewModel.addPAGFile(PAG_COMPLETE, file);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        String orderNo = requireArguments().getString(KEY_ORDER_NO);
        if (orderNo != null) {
            binding.tvStatus.setText(R.string.redeemSuccess);
            binding.tvOrderNo.setText(orderNo);
            PAGFile file = ((HashMap<String, PAGFile>) viewModel.getPagFileMap().getValue()).get(PAG_COMPLETE);
            if (file != null) {
                binding.pagView.setComposition(file);
                // Played once and not looped.
                binding.pagView.setRepeatCount(1);
                binding.pagView.play();
            }
        } else {
            binding.tvStatus.setText(R.string.redeemFailed);
            binding.tvOrderNo.setText(requireArguments().getString(KEY_MESSAGE));
        }
        String text = getString(R.string.transactionRecord);
        String link = getString(R.string.transactionRecordLink);
        // The span runs from the space before the link to the end of the string. Example: text
        // "Records" (7) and link "here" (4) make "Records here" of length 12, so the span is 7 to
        // 12 and covers " here".
        viewModel.setClickableStringSpan(binding.tvTransaction, text + " " + link, viewModel.getTransationRecordSpan(),
                text.length(), text.length() + link.length() + 1);
        binding.btnClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }
}
