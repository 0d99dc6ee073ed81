/*
 * Backs a purchase result screen with LiveData for the buy-order status and card info replies, a
 * path-keyed map of PAG animation files, and helpers that turn part of a TextView's text into a
 * link. queryBuyOrderStatus and requestGetCardInfo pass a request to the repository in model and
 * post the reply from the network callback, so observers receive it on the main thread. A link
 * takes two calls: getTransationRecordSpan builds the span, then setClickableStringSpan places it
 * on a range of the text and enables clicks.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.response.CardInfoRes;
import com.vallera.cardpackage.modulepay.model.response.GetBuyOrderStatusRes;
import com.vallera.cardpackage.modulepay.repository.PurchaseResultRepository;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import O1.ColorRes;

import org.libpag.PAGFile;

public final class PurchaseResultViewModel extends BaseViewModel<PurchaseResultRepository> {

    /**
     * Receives every queryBuyOrderStatus reply, the error body as well as a success, so observers
     * have to check the reply's status themselves.
     */
    private MutableLiveData buyOrderStatusResLiveData = new MutableLiveData();


    public final MutableLiveData getBuyOrderStatusResLiveData() {
        return buyOrderStatusResLiveData;
    }

    /**
     * Callbacks post to whatever this field holds when they fire, so swapping it leaves observers
     * of the old LiveData without further updates.
     */
    public final void setBuyOrderStatusResLiveData(MutableLiveData buyOrderStatusResLiveData) {
        this.buyOrderStatusResLiveData = buyOrderStatusResLiveData;
    }

    public PurchaseResultViewModel(final Application application) {
        super(application);
    }

    /**
     * Observers of pagFileMap get a copy of the HashMap after every add or remove, not the
     * instance that is modified.
     */
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData pagFileMap = new MutableLiveData(new HashMap<>(pagFiles));

    public final void addPAGFile(final String path, final PAGFile file) {
        // Add and remove both lock pagFileMap, so a put or remove and the copy taken from pagFiles
        // never overlap; copying a HashMap while another thread changes it can throw or miss
        // entries.
        synchronized (pagFileMap) {
            pagFiles.put(path, file);
            // postValue hands the copy to the main thread; if several adds land before it runs,
            // observers get only the last copy, which already holds every entry.
            pagFileMap.postValue(new HashMap<>(pagFiles));
        }
    }

    public final MutableLiveData getPagFileMap() {
        return pagFileMap;
    }

    /**
     * Holds the span most recently built by getTransationRecordSpan; each call replaces it.
     */
    private ClickableSpan transationRecord;
    private MutableLiveData cardInfoResLiveData = new MutableLiveData();

    public final MutableLiveData getCardInfoResLiveData() {
        return cardInfoResLiveData;
    }

    public final void setCardInfoResLiveData(MutableLiveData cardInfoResLiveData) {
        this.cardInfoResLiveData = cardInfoResLiveData;
    }

    /**
     * Builds a span that opens the contract page of the bank card matching the order.
     */
    public final ClickableSpan getTransationRecordSpan(final OrderInfo orderInfo) {
        transationRecord= new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intrinsics.checkNotNullParameter(widget,"widget");
                // The card list is read at click time, while orderInfo is the one captured when
                // the span was built.
                List<CardInfo> list=UserInfoConfig.getInstance().getBankCardInfoList();
                for (CardInfo item:list){
                    // areEqual compares the contract ids without failing on null; with a null
                    // orderInfo, or no card sharing its contract id, the click does nothing.
                    if(orderInfo!=null&&Intrinsics.areEqual(item.getContractId(), orderInfo.contractId)){
                        RouterManger.getInstance()
                                .build("/main/PersonalCardWebActivity")
                                .withString("EXTRA_WEB_URL",item.getContractUrl())
                                .navigation();
                        break;
                    }

                }
           }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds,"ds");
                // Overrides ClickableSpan's default look: the link is drawn in the linkText colour
                // and without an underline.
                ds.setColor(ContextCompat.getColor(UiUtils.getAppContext().getApplicationContext(), ColorRes.linkText));
                ds.setUnderlineText(false);
            }
        };

        return transationRecord;
    }

    public final void setClickableStringSpan(TextView textView, String fullString, ClickableSpan clickableSpan,  int start, int end){
        Intrinsics.checkNotNullParameter(textView,"textView");


        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(fullString);

        // The span runs from start inclusive to end exclusive, so for "See records" with start 4
        // and end 11 it covers "records"; both bounds must lie inside fullString with start not
        // past end, or setSpan throws.
        ssb.setSpan(clickableSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ssb);
        // Without LinkMovementMethod the TextView does not route touches to the span, so onClick
        // never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public final void requestGetCardInfo(String cardId, String cardType) {
        Intrinsics.checkNotNullParameter(cardId,"cardId");
        Intrinsics.checkNotNullParameter(cardType,"cardType");

        // Only non-null successful replies reach cardInfoResLiveData; on an error nothing is
        // posted and observers keep any earlier value.
        model.requestGetCardInfo(cardId, cardType,new NetCallback<CardInfoRes>(CardInfoRes.class){
            @Override
            public void onError(int p0, CardInfoRes p1) {
            }

            @Override
            public void onSuccess(CardInfoRes p0) {
                if(p0!=null&&p0.isSuccess()){
                    cardInfoResLiveData.postValue(p0);
                }
            }
        });
    }


    public final void queryBuyOrderStatus(final String orderId) {
        Intrinsics.checkNotNullParameter(orderId,"orderId");
        model.requestQueryBuyOrderStatus(orderId,new NetCallback<GetBuyOrderStatusRes>(GetBuyOrderStatusRes.class){
            @Override
            public void onError(int p0, GetBuyOrderStatusRes p1) {
                buyOrderStatusResLiveData.postValue(p1);
            }

            @Override
            public void onSuccess(GetBuyOrderStatusRes p0) {
                buyOrderStatusResLiveData.postValue(p0);
            }
        });
    }

    /**
     * A path that is absent still causes a fresh copy to be posted, so observers are notified even
     * when nothing changed.
     */
    public final void removePAGFile(final String path) {
        synchronized (pagFileMap) {
            pagFiles.remove(path);
            pagFileMap.postValue(new HashMap<>(pagFiles));
        }
    }
}
