/*
 * Binds e-wallet card entries into rows: an icon, the card type as the title, and a masked card
 * number. The divider under the last row is hidden.
 */
package com.vallera.cardpackage.modulemain.ui.adapter;

import res.ResourceIds;

import com.vallera.cardpackage.modulebaselib.model.EWalletCardInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@SuppressWarnings("Anonymous2MethodRef")
public class CardInfoEWalletAdapter  extends BaseQuickAdapter<EWalletCardInfo, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, EWalletCardInfo item) {
        String email = item.getCardNumber();
        // Only the last four characters are kept, so "1234567812345678" shows as "******5678". A
        // number shorter than four characters makes substring throw.
        String hide = "******" + email.substring(email.length() - 4);
        helper.setImageDrawable(ResourceIds.card_icon, item.getDrawable())
                .setText(ResourceIds.card_title, item.getCardType())
                .setText(ResourceIds.card_label, hide);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Visibility is set in both branches because holders are recycled, and a reused holder
        // must not keep the last row's hidden divider.
        if (position == getItemCount() - 1) {
            holder.setVisible(ResourceIds.card_separator, false);
        } else {
            holder.setVisible(ResourceIds.card_separator, true);
        }
    }

    protected CardInfoEWalletAdapter() {
        // The base adapter receives layout id 0.
        super(0);
    }
}
