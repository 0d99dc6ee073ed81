/*
 * Shows the outcome of a card purchase and keeps asking for the order status until the order is
 * finished or the retries run out. onViewCreated reads order details from the hosting activity's
 * intent extras and fills the header views. onPreInit loads the PAG animation into the view
 * model's file map if it is not there yet. onResume sends the first status query through
 * PurchaseResultViewModel and shows a loading indicator. The observer registered in initListeners
 * schedules further queries every 500 ms, decrementing retriesLeft, then renders success or
 * failure. GlobalData's orderInfo supplies the order number for every query and is cleared once a
 * result is shown.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import res.ImageRes;
import res.StringIds;
import res.ViewIds;

import app.ui.binding.PurchaseResultBinding;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallera.cardpackage.modulebaselib.model.LoyaltyCardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulepay.model.response.GetBuyOrderStatusRes;
import com.vallera.cardpackage.modulepay.viewmodel.PurchaseResultViewModel;

import event.EventBus;
import event.PageCloseEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.libpag.PAGFile;

import executor.AppExecutor;

import listener.OnMultiClickListener;

public final class PurchaseResultFragment extends BaseMvvmFragment<PurchaseResultViewModel> {
   /**
    * Exposes the extra key below to other classes through getOrderNoKey.
    */
   public static final PurchaseResultFragment.Companion companion = new PurchaseResultFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Intent extra key under which onViewCreated reads the order number.
    */
   private static String orderNoKey = "EXTRA_KEY_ORDER_NO";
   /**
    * The string fields below are filled in onViewCreated; setters reject null, and each getter
    * throws UninitializedPropertyAccessException if the field is read before it is set.
    */
   public String orderInfo;
   public String mName;
   public OrderInfoModel orderInfoModel;
   public String orderNo;
   public String mAmount;
   public String pGive;
   public String pName;
   private final String tag;
   /**
    * Asset paths that onPreInit loads; the observer looks up the same literal path in the view
    * model's map, so the two must match.
    */
   private final String[] pagFiles;
   public PurchaseResultBinding binding;
   /**
    * Further status queries the observer may schedule. It starts at 6, so the query from onResume
    * plus up to 6 retries gives at most 7 queries, separated by 500 ms delays. The count is never
    * reset on later resumes.
    */
   private int retriesLeft;

   public final String getOrderInfo() {
      String value = this.orderInfo;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("orderInfo");
         // Unreachable, because the call above always throws.
         return null;
      }
   }

   public final void setOrderInfo(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.orderInfo = value;
   }

   public final String getMName() {
      String value = this.mName;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mName");
         return null;
      }
   }

   public final void setMName(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.mName = value;
   }

   public final OrderInfoModel getOrderInfoModel() {
      OrderInfoModel value = this.orderInfoModel;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("orderInfoModel");
         return null;
      }
   }

   public final void setOrderInfoModel(OrderInfoModel value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.orderInfoModel = value;
   }

   public final void setOrderNo(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.orderNo = value;
   }

   public final void setMAmount(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.mAmount = value;
   }

   public final String getPGive() {
      String value = this.pGive;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("pGive");
         return null;
      }
   }

   public final void setPGive(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.pGive = value;
   }

   public final String getPName() {
      String value = this.pName;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("pName");
         return null;
      }
   }

   public final void setPName(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.pName = value;
   }

   public final int getRetriesLeft() {
      return this.retriesLeft;
   }

   public final void setRetriesLeft(int value) {
      this.retriesLeft = value;
   }

   public PurchaseResultFragment() {
      this.tag = "PurchaseResultFragment";
      this.pagFiles = new String[]{"pag/account_create_success.pag"};
      this.retriesLeft = 6;
   }

   /**
    * Set in onCreateView, so any view access before the view is created throws here.
    */
   public final PurchaseResultBinding getBinding() {
      PurchaseResultBinding value = this.binding;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final void setBinding(PurchaseResultBinding value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.binding = value;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void initViews() {
      super.initViews();
   }

   /**
    * Back and close both finish the hosting activity; if the fragment is already detached,
    * getActivity returns null and the click does nothing.
    */
   @Override
   protected void initData() {
      super.initData();
      this.getBinding().btnBack.setOnClickListener(new OnMultiClickListener() {
         @Override
         public void onMultiClick(View view) {
            Activity activity = PurchaseResultFragment.this.getActivity();
            if (activity != null) {
               activity.finish();
            }

         }
      });
      this.getBinding().btnClose.setOnClickListener(new OnMultiClickListener() {
         @Override
         public void onMultiClick(View view) {
            Activity activity = PurchaseResultFragment.this.getActivity();
            if (activity != null) {
               activity.finish();
            }

         }
      });
   }

   @Override
   protected void initListeners() {
      super.initListeners();
      // The guard stops a second observer from being added if initListeners runs again. The
      // observer is tied to the fragment's lifecycle and removed again in onDestroy.
      if (!((PurchaseResultViewModel)this.viewModel).getBuyOrderStatusResLiveData().hasObservers()) {
         ((PurchaseResultViewModel)this.viewModel).getBuyOrderStatusResLiveData().observe(this, new LiveDataObserver(new Function1<GetBuyOrderStatusRes, Unit>() {
            @Override
            public Unit invoke(GetBuyOrderStatusRes it) {
               onStatusChanged(it);
               return Unit.INSTANCE;
            }

            public void onStatusChanged(GetBuyOrderStatusRes it) {
               // A result counts as not finished when it is null, unsuccessful, or has a status
               // other than STATUS_FINISHED; getData is only reached after isSuccess is true.
               // While retries remain, the method returns here and leaves the UI and the loading
               // indicator untouched.
               if (it == null || !it.isSuccess() || !Intrinsics.areEqual(GetBuyOrderStatusRes.Companion.getSTATUS_FINISHED(), it.getData().getOrderStatus())) {
                  // Poll again until the order is finished or the retries run out
                  if (PurchaseResultFragment.this.getRetriesLeft() > 0) {
                     PurchaseResultFragment fragment = PurchaseResultFragment.this;
                     // Runs the next query after 500 ms; the method returns without drawing a
                     // result.
                     AppExecutor.postDelayed(() -> retryQuery(fragment), 500L);
                     return;
                  }
               }

               // Reached on a finished order, or on any other result once retriesLeft has reached
               // 0, so the indicator shown by onResume or retryQuery is hidden in both cases.
               UiUtils.dismissLoading();
               PurchaseResultFragment.this.getBinding().toolbar.setTitle(ViewIds.purchaseResultTitle);
               String transationRecordText1 = PurchaseResultFragment.this.getString(StringIds.transactionRecord);
               Intrinsics.checkNotNullExpressionValue(transationRecordText1, "getString(...)");
               String transationRecordText2 = PurchaseResultFragment.this.getString(StringIds.transactionRecordLink);
               Intrinsics.checkNotNullExpressionValue(transationRecordText2, "getString(...)");
               PurchaseResultViewModel model = (PurchaseResultViewModel)PurchaseResultFragment.this.viewModel;
               TextView tvTransaction = PurchaseResultFragment.this.getBinding().tvTransaction;
               Intrinsics.checkNotNullExpressionValue(tvTransaction, "tvTransaction");
               // The span covers the link part of "text1 text2", starting at the joining space.
               // For example, "Record" (6 chars) and "here" (4 chars) make an 11-char string with
               // a span from 6 to 11. This reads GlobalData's orderInfo, so it must run before
               // clearOrderInfo below.
               model.setClickableStringSpan(tvTransaction, transationRecordText1 + " " + transationRecordText2, ((PurchaseResultViewModel)PurchaseResultFragment.this.viewModel).getTransationRecordSpan(GlobalData.getInstance().orderInfo), transationRecordText1.length(), transationRecordText1.length() + transationRecordText2.length() + 1);
               // The same test is repeated because the code above also runs when retries are
               // exhausted; this branch chooses the success or the failure display.
               if (it != null && it.isSuccess() && Intrinsics.areEqual(GetBuyOrderStatusRes.Companion.getSTATUS_FINISHED(), it.getData().getOrderStatus())) {
                  Object pagFileMap = ((PurchaseResultViewModel)PurchaseResultFragment.this.viewModel).getPagFileMap().getValue();
                  // Throws if the view model holds no file map at all.
                  Intrinsics.checkNotNull(pagFileMap);
                  // The key matches the pagFiles entry. If the asset failed to load, the animation
                  // is skipped, but the points and the success text are still shown.
                  PAGFile pagFile = (PAGFile)((HashMap)pagFileMap).get("pag/account_create_success.pag");
                  if (pagFile != null) {
                     PurchaseResultFragment.this.getBinding().pagView.setVisibility(View.VISIBLE);
                     PurchaseResultFragment.this.getBinding().pagPlaceholder.setVisibility(View.INVISIBLE);
                     PurchaseResultFragment.this.getBinding().pagView.setComposition(pagFile.copyOriginal());
                     // Plays the animation once.
                     PurchaseResultFragment.this.getBinding().pagView.setRepeatCount(1);
                     PurchaseResultFragment.this.getBinding().pagView.play();
                  }

                  PurchaseResultFragment.this.getBinding().tvOrderPoint.setText(it.getData().getOrderPoint());
                  PurchaseResultFragment.this.getBinding().tvStatus.setText(PurchaseResultFragment.this.getText(StringIds.purchaseSuccess));
               } else {
                  // On failure the animation view is hidden and the placeholder shows the failure
                  // background instead.
                  PurchaseResultFragment.this.getBinding().pagView.setVisibility(View.INVISIBLE);
                  PurchaseResultFragment.this.getBinding().pagPlaceholder.setVisibility(View.VISIBLE);
                  PurchaseResultFragment.this.getBinding().pagPlaceholder.setBackgroundResource(ImageRes.purchaseFailedBackground);
                  PurchaseResultFragment.this.getBinding().tvStatus.setText(PurchaseResultFragment.this.getText(StringIds.purchaseFailed));
               }

               // Runs after both branches, once a final result has been shown.
               GlobalData.getInstance().clearOrderInfo();
            }

            // Shows loading, queries the status again for the global order number if one is set,
            // and decrements the counter even when no query is sent.
            private void retryQuery(PurchaseResultFragment fragment) {
               UiUtils.showLoading(fragment.getActivity(), "");
               if (GlobalData.getInstance().orderInfo != null) {
                  PurchaseResultViewModel model = (PurchaseResultViewModel)fragment.viewModel;
                  String orderNo = GlobalData.getInstance().orderInfo.orderNo;
                  Intrinsics.checkNotNullExpressionValue(orderNo, "orderNo");
                  model.queryBuyOrderStatus(orderNo);
               }

               // Each retry uses up one count, so the check in onStatusChanged ends polling once
               // this reaches 0.
               fragment.setRetriesLeft(fragment.getRetriesLeft() - 1);
            }
         }));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The labeled block leaves extras null when there is no activity or no intent; otherwise it
      // holds the intent's extras.
      BaseBundle extras;
      readExtras: {
         Intrinsics.checkNotNullParameter(view, "view");
         super.onViewCreated(view, savedInstanceState);
         Activity activity = this.getActivity();
         Intent intent;
         if (activity != null) {
            intent = activity.getIntent();
            if (intent != null) {
               extras = intent.getExtras();
               break readExtras;
            }
         }

         extras = null;
      }

      // When a key is missing, the "" default applies. When extras is null, String.valueOf(null)
      // stores the text "null", so each field is always non-null.
      String value = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_NAME", "") : null);
      this.setMName(value);
      value = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_AMOUNT", "") : null);
      this.setMAmount(value);
      value = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_GIVE", "") : null);
      this.setPGive(value);
      value = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_P_NAME", "") : null);
      this.setPName(value);
      value = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_P_INFO", "") : null);
      this.setOrderInfo(value);
      value = String.valueOf(extras != null ? extras.getString(orderNoKey, "") : null);
      this.setOrderNo(value);
      // setOrderInfo has just stored a non-null string, so the JSON is always parsed; if fromJson
      // returns null, the not-null check throws.
      if (this.getOrderInfo() != null) {
         Object parsed = JsonHelper.getInstance().fromJson(this.getOrderInfo(), OrderInfoModel.class);
         Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
         this.setOrderInfoModel((OrderInfoModel)parsed);
      }

      // The order number shown comes from characNo in the parsed model, not from the orderNo
      // extra.
      this.getBinding().tvOrderNo.setText(this.getOrderInfoModel().getCharacNo());
      this.getBinding().tvPName.setText(this.getPName());
      // An empty gift value hides both the gift layout and its text.
      if (StringUtils.isEmpty(this.getPGive())) {
         this.getBinding().pGiveLayout.setVisibility(View.GONE);
         this.getBinding().pGiveText.setVisibility(View.GONE);
      } else {
         this.getBinding().pGiveText.setVisibility(View.VISIBLE);
         this.getBinding().pGiveText.setText(this.getPGive());
      }

      this.getBinding().tvMName.setText(this.getMName());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The view is inflated without attaching it to the container; the fragment framework
      // attaches the returned root.
      PurchaseResultBinding inflated = PurchaseResultBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.setBinding(inflated);
      return this.getBinding().getRoot();
   }

   /**
    * Loads each listed asset from the activity's assets, unless the view model's map already holds
    * it. A null map means every file is loaded, and a file that fails to load is not stored. This
    * throws if no activity is attached.
    */
   @Override
   protected void onPreInit() {
      super.onPreInit();
      HashMap pagFileMap = (HashMap)((PurchaseResultViewModel)this.viewModel).getPagFileMap().getValue();
      String[] files = this.pagFiles;
      int count = files.length;

      for(int index = 0; index < count; ++index) {
         String pagFile = files[index];
         if (pagFileMap == null || !pagFileMap.containsKey(pagFile)) {
            Context context = this.getActivity();
            Intrinsics.checkNotNull(context);
            PAGFile file = PAGFile.Load(context.getAssets(), pagFile);
            if (file != null) {
               ((PurchaseResultViewModel)this.viewModel).addPAGFile(pagFile, file);
            }
         }
      }

   }

   /**
    * Stops status updates reaching this fragment and posts a PageCloseEvent for any EventBus
    * subscribers.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      ((PurchaseResultViewModel)this.viewModel).getBuyOrderStatusResLiveData().removeObservers(this);
      EventBus.getDefault().post(new PageCloseEvent());
   }

   /**
    * Runs on every resume, and only while GlobalData holds order info. An order without an orderId
    * closes the activity. Otherwise it asks for card info for the first loyalty card, then sends
    * the status query whose result the observer handles.
    */
   @Override
   public void onResume() {
      super.onResume();
      if (GlobalData.getInstance().orderInfo != null) {
         if (GlobalData.getInstance().orderInfo.orderId == null) {
            Activity activity = this.getActivity();
            if (activity != null) {
               activity.finish();
            }

            return;
         }

         LoyaltyCardInfo cardInfo;
         if (UserInfoConfig.getInstance().getLoyaltyCardInfoList() != null) {
            List cardInfoList = UserInfoConfig.getInstance().getLoyaltyCardInfoList();
            Intrinsics.checkNotNullExpressionValue(cardInfoList, "getLoyaltyCardInfoList(...)");
            if (!((Collection)cardInfoList).isEmpty()) {
               Iterator iterator = UserInfoConfig.getInstance().getLoyaltyCardInfoList().iterator();

               while(iterator.hasNext()) {
                  cardInfo = (LoyaltyCardInfo)iterator.next();
                  // Putting the literal first keeps the comparison null-safe when cardType is
                  // null.
                  if (Intrinsics.areEqual("loyalty_card", cardInfo.cardType)) {
                     PurchaseResultViewModel model = (PurchaseResultViewModel)this.viewModel;
                     String contractId = cardInfo.contractId;
                     Intrinsics.checkNotNullExpressionValue(contractId, "contractId");
                     String cardType = cardInfo.cardType;
                     Intrinsics.checkNotNullExpressionValue(cardType, "cardType");
                     model.requestGetCardInfo(contractId, cardType);
                     // Only the first card of this type is requested.
                     break;
                  }
               }
            }
         }

         PurchaseResultViewModel model = (PurchaseResultViewModel)this.viewModel;
         String currentOrderNo = GlobalData.getInstance().orderInfo.orderNo;
         Intrinsics.checkNotNullExpressionValue(currentOrderNo, "orderNo");
         model.queryBuyOrderStatus(currentOrderNo);
         // The loading indicator stays up until the observer draws a final result.
         UiUtils.showLoading(this.getActivity(), "");
      }

   }

   /**
    * Static access to the order-number extra key.
    */
   public static final class Companion {
      public final String getOrderNoKey() {
         return PurchaseResultFragment.orderNoKey;
      }

      private Companion() {
      }

      /**
       * Constructor used by the static initializer of companion.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
