/*
 * Binds payment card entries into rows with a bank card view, a title made of the card type and
 * the last four digits, and a label. On the first onCreateViewHolder, pixel sizes, a measuring
 * TextPaint with the bundled font, and the number prefix are read from resources. convert then
 * uses them to decide whether the type wraps onto its own line. The inner ViewHolder tags both the
 * row and the card view with the CardInfo and sends clicks on either of them to the one listener,
 * always passing the row view.
 */
package com.vallera.cardpackage.modulemain.ui.adapter;

import res.DimenIds;
import res.LayoutIds;
import res.ResourceIds;
import res.StringIds;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.utils.TextMeasureUtils;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardInfoPaymentAdapter extends BaseQuickAdapter<CardInfo, CardInfoPaymentAdapter.ViewHolder> {

    /**
     * Stays 0 until resources are loaded, and doubles as the "not yet loaded" flag in
     * onCreateViewHolder.
     */
    private int textAreaWidth = 0;

    /**
     * A pixel width: a card type measured wider than this goes on its own line.
     */
    private int textWidthThreshold = 0;

    private int smallTextSize = 0;

    private int largeTextSize = 0;

    private int cardTagMarginTop;

    /**
     * Set up with the small text size, the bold font and letter spacing, so the measurement in
     * convert is taken at the small size.
     */
    private TextPaint textPaint = null;

    /**
     * Includes a trailing space, so the title reads prefix, space, last four digits.
     */
    private String cardNumberPrefix = null;

    private int cardTagSpacing;

    /**
     * Shared by every holder. It can be set at any time, because holders read it on each click.
     */
    private View.OnClickListener onItemClickListener = null;

    @Override
    protected void convert(ViewHolder helper, CardInfo card) {
        // Builds either "TYPE  PREFIX 1234" or "TYPE\nPREFIX 1234". For example, with a threshold
        // of 200 px and a type that measures 240 px, a newline and the large size are used; at 150
        // px, two spaces and the small size are used.
        StringBuilder textBuilder = new StringBuilder();

        textBuilder.append(card.getCardType());

        helper.getCardTypeView();
        float textWidth = TextMeasureUtils.measureTextWidthPx(card.getCardType(), textPaint);
        // The wide branch applies largeTextSize and the narrow one smallTextSize, so the
        // measurement only picks the layout of the title.
        if (textWidth > textWidthThreshold) {
            textBuilder.append('\n');
            helper.getCardTypeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
        } else {
            textBuilder.append("  ");
            helper.getCardTypeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        }

        String cardNumber = card.getCardNumber();
        // The last four characters of the number. A number shorter than four characters makes
        // substring throw.
        textBuilder.append(cardNumberPrefix).
                append(cardNumber.substring(cardNumber.length() - 4));

        helper.bindCard(ResourceIds.card_view, card)
                .setText(ResourceIds.card_title, textBuilder.toString())
                .setText(ResourceIds.card_label, card.getCardType().equals("AMERICAN EXPRESS") ? "Debit Card" : "Credit Card");
    }

    public CardInfoPaymentAdapter(List<CardInfo> datas) {
        super(LayoutIds.item_card_payment, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set in both branches so that a recycled holder does not keep the last row's hidden
        // divider.
        if (position == getItemCount() - 1) {
            holder.setVisible(ResourceIds.card_separator, false);
        } else {
            holder.setVisible(ResourceIds.card_separator, true);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext is read only after the base call has created the holder.
        ViewHolder vh = super.onCreateViewHolder(parent, viewType);
        // Runs once per adapter. If text_area_width resolves to 0 px, the block runs again for
        // every new holder.
        if (textAreaWidth == 0) {
            Resources resources = mContext.getResources();
            textAreaWidth = resources.getDimensionPixelSize(DimenIds.text_area_width);
            textWidthThreshold = resources.getDimensionPixelSize(DimenIds.text_width_threshold);
            smallTextSize = resources.getDimensionPixelSize(DimenIds.small_text_size);
            largeTextSize = resources.getDimensionPixelSize(DimenIds.large_text_size);

            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            DisplayMetrics dm = resources.getDisplayMetrics();
            textPaint.density = dm.density;
            // The font asset is loaded only on this first pass and reused for every later
            // measurement.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/DINPro-Bold.otf");
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(smallTextSize);
            // Letter spacing is given in ems, so 0.05 adds a twentieth of the text size between
            // letters.
            textPaint.setLetterSpacing((float) 0.05);
            cardNumberPrefix = resources.getString(StringIds.card_number_prefix) + " ";
            cardTagMarginTop = resources.getDimensionPixelSize(DimenIds.card_tag_margin_top);
            cardTagSpacing = resources.getDimensionPixelSize(DimenIds.card_tag_spacing);
        }
        return vh;
    }

    /**
     * A non-static inner class, so its click handlers can read the adapter's current
     * onItemClickListener.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView cardTypeView;

        public ViewHolder(View view) {
            super(view);
            cardTypeView = view.findViewById(ResourceIds.card_title);
        }

        public TextView getCardTypeView() {
            return cardTypeView;
        }

        /**
         * Both views carry the same CardInfo tag, so the listener can read the card from the row
         * view it receives.
         */
        public BaseViewHolder bindCard(@IdRes int viewId, CardInfo cardInfo) {
            BankCardView2 cardView = getView(viewId);
            cardView.setCardInfo(cardInfo);
            itemView.setTag(cardInfo);
            itemView.setOnClickListener(this::onCardClick);
            cardView.setTag(cardInfo);
            // Clicks on the card view are forwarded with itemView rather than the card view, so
            // the listener always gets the row.
            cardView.setOnClickListener(this::onCardViewClick);

            return this;
        }

        private void onCardClick(View view) {
            // Clicks made before setOnClickListener is called do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(view);
            }
        }

        private void onCardViewClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(itemView);
            }

        }
    }
}
