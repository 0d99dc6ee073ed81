/*
 * Shows a full-screen popup over a container holding a bottom panel (cardsBG) of the user's cards,
 * excluding the current pay card; the panel switches between a collapsed stack of up to four card
 * views and an expanded scrolling list. A touch interceptor sends touches on the panel, or touches
 * that continue a gesture begun there, to the popup content, and forwards all others to the
 * parent. A click or an upward swipe calls dealCardsBgClick, then startAnimation, then
 * startBGAnimation, which animate the panel height and cross-fade the stack and the list;
 * isAutoMoving blocks input while this runs. Tapping a list item flies a copy of it onto the pay
 * card view, makes it the pay card in the view model and puts the old pay card into that list
 * slot. All sizes come from the parent's height, so the parent must already be laid out.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import res.DimenRes;
import res.StringIds;

import app.ui.binding.BankCardListBinding;

import recycler.RecyclerItemClickListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.vallera.cardpackage.modulepay.viewmodel.PayViewModel;

import logging.Logger;

import event.AddCardEvent;
import event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import executor.AppExecutor;

import listener.OnMultiClickListener;

public class PopCardListView {
  public static final String TAG = "PopCardListView";
  private BankCardListBinding binding;
  private ViewGroup parent;
  private PopupWindow popupWindow;
  private PayViewModel viewModel;
  private LifecycleOwner lifecycleOwner;
  private int minCardsMarginTop;
  /**
   * Collapsed panel height, and with the next two fields the midpoint and the expanded height;
   * onDrag clamps between the two ends and onDragEnd snaps toward one of them.
   */
  private int minCardsHeight;
  private int middleCardsHeight;
  private int maxCardsHeight;
  private int minScaleMarginTop;
  private int cardItemHeight;
  private int cardViewHeight;
  private int cardsMoveLength;
  /**
   * Set on ACTION_DOWN inside the panel so the later MOVE and UP events still reach the content
   * even after the finger leaves the panel.
   */
  private boolean isTouching = false;

  /**
   * Raw screen Y of the last ACTION_DOWN; onDrag measures finger travel from it.
   */
  private float touchDownY = 0;

  private boolean isDragging = false;

  private float dragStartY = 0;

  private float dragStartHeight = 0;

  /**
   * True while a height animation runs; the interceptor consumes every touch and dealCardsBgClick
   * and onDragEnd return early until startBGAnimation's end or cancel callback clears it.
   */
  private boolean isAutoMoving = false;

  /**
   * Scale of the rearmost stacked card; the front card of a stack of two or more ends at
   * MAX_SCALE.
   */
  private static final float MIN_SCALE = 0.8971f;

  private static final float MAX_SCALE = 1f;

  /**
   * One holder per stacked slot, at most four, rebuilt by initViewHolderList on every
   * setCardsStateToStart.
   */
  private ArrayList<AnimationViewHolder> viewHolderList = new ArrayList<>();
  private int windowHeight;
  /**
   * Top margin of the first stacked item; the other stacked items sit lower by shares of
   * card0ToLastCardTop.
   */
  private int card0MaxMarginTop;
  private int card0MinMarginTop;
  private int card0ToLastCardTop;

  /**
   * Snapshot of the view model's cards with the pay card removed, built by updateCardList and
   * handed to the adapter.
   */
  private List<CardInfo> cardList;

  private CardItemAdapter adapter;
  private View payCardView;

  private int payCardViewTop;

  private OnChangeCardListener onChangeCardListener = null;

  /**
   * onChangCardStart is called just before the item-switch animation starts and onChangeCardEnd
   * after its guideline animator ends.
   */
  public interface OnChangeCardListener{

    public void onChangCardStart();

    public void onChangeCardEnd();
  }

  /**
   * Builds the popup at once through initPopupWindow, so every size field reflects the parent's
   * height at construction; show() calls initPopupWindow again to recompute them.
   */
  public PopCardListView(ViewGroup container, PayViewModel viewModel,LifecycleOwner lifecycleOwner, View payCardView) {
    this.parent = container;
    this.viewModel = viewModel;
    this.lifecycleOwner = lifecycleOwner;
    this.payCardView = payCardView;

    initPopupWindow();
  }

  /**
   * Each call recomputes sizes and replaces binding and popupWindow with fresh instances, then
   * rebuilds the list and reattaches every listener to the new views.
   */
  private void initPopupWindow() {
    // 读取面版配置信息
    Resources resources = parent.getContext().getResources();
    minCardsMarginTop = resources.getDimensionPixelSize(DimenRes.min_cards_margin_top);
    minCardsHeight = resources.getDimensionPixelSize(DimenRes.min_cards_height);
    // Example: a parent 2000 px high with a 200 px top margin gives maxCardsHeight 1800; with
    // minCardsHeight 600 the midpoint is 1200 and cardsMoveLength is 1200.
    maxCardsHeight = parent.getHeight() - minCardsMarginTop;
    middleCardsHeight = (maxCardsHeight + minCardsHeight) / 2;
    cardsMoveLength = maxCardsHeight - minCardsHeight;
    cardItemHeight = resources.getDimensionPixelSize(DimenRes.card_item_height);
    cardViewHeight = resources.getDimensionPixelSize(DimenRes.card_view_height);
    int[] loc = new int[2];
    parent.getLocationOnScreen(loc);
    windowHeight = parent.getHeight();
    int cardsBottomMarginBottom = resources.getDimensionPixelSize(DimenRes.card0_margin_bottom);
    // The first stacked card's top is measured up from the bottom of the window by the card0
    // bottom margin.
    card0MaxMarginTop = windowHeight - cardsBottomMarginBottom;
    card0MinMarginTop = resources.getDimensionPixelSize(DimenRes.card0_min_margin_top);
    Logger.debug(TAG, "window height:" + windowHeight +
        ", card0MaxMarginTop:" + card0MaxMarginTop +
        ", card0MinMarginTop:" + card0MinMarginTop);
    card0ToLastCardTop = resources.getDimensionPixelSize(DimenRes.card0_to_last_card_top);
    minScaleMarginTop = resources.getDimensionPixelSize(DimenRes.min_scale_margin_top);

    binding = BankCardListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    View contentView = binding.getRoot();
    this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    initCardList();
    // 禁用popupWindow本身触摸事件，使用cardsBG接收
    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch while the panel animates, so a drag or click cannot start a second
        // animation.
        if (isAutoMoving) {
          return true;
        }

        // A gesture whose DOWN landed on the panel keeps routing here through isTouching, even
        // after it moves outside the panel's bounds.
        if (isViewInTouched(binding.cardsBG, event) || isTouching) {
          int eventAction = event.getAction();
          boolean result = false;
          switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
              isTouching = true;
              touchDownY = event.getRawY();
              result = contentView.dispatchTouchEvent(event);
              break;
            case MotionEvent.ACTION_UP:
              result = contentView.dispatchTouchEvent(event);
              // Cleared only after the UP is dispatched, so the UP itself still goes to the
              // content.
              isTouching = false;
              break;
            default:
              result = contentView.dispatchTouchEvent(event);
              break;
          }
          return result;
        } else {
          // 卡片区域外的触摸事件交给父布局处理
          parent.dispatchTouchEvent(event);
          Logger.debug(TAG, "event:" + event);
          return false;
        }
      }
    });

    // cardsBG绑定OnTouch，上滑时展开或收起卡片列表
    binding.cardsBG.setOnTouchListener((v, event) -> {
      int eventAction = event.getAction();
      switch (eventAction) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getX();
          downY = event.getY();
          break;
        case MotionEvent.ACTION_UP:
          float dis = downY - event.getY();
          if (dis > 120) {
            dealCardsBgClick();
          }
          break;
      }

      if (isDragging) {
        return true;
      }

      return false;
    });

    // Toggles the panel first, then posts AddCardEvent after 500 ms, the same duration
    // startBGAnimation is given by startAnimation.
    binding.addCardButton.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        Logger.debug(TAG, "click add card");
        dealCardsBgClick();
        AppExecutor.postDelayed(new Runnable() {
          @Override
          public void run() {
            EventBus.getInstance().post(new AddCardEvent());
          }
        }, 500);
      }
    });

    binding.cardsBG.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        Logger.debug(TAG, "cardsBG onClick");

        dealCardsBgClick();
      }
    });
  }

  public void onDestroy() {
    dismiss();
  }

  /**
   * DOWN positions stored by the cardsBG touch listener, relative to cardsBG.
   */
  private float downX;
  /**
   * 手指按下时的y坐标值
   */
  private float downY;

  /**
   * The adapter is created from cardList right after updateCardList fills it, so both share one
   * list; cardListReplace later edits that list in place.
   */
  private void initCardList() {
    updateCardList();
    adapter = new CardItemAdapter(cardList, viewModel);

    LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
    binding.cardsRecyclerView.setLayoutManager(layoutManager);
    binding.cardsRecyclerView.setAdapter(adapter);
    binding.cardsRecyclerView.setHasFixedSize(true);
    binding.cardsRecyclerView.setNestedScrollingEnabled(false);

    binding.cardsRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(parent.getContext(), binding.cardsRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Logger.debug(TAG, "onItemClick view id:" + view.getId() + ", position:" + position +
          ", y:" + location[1]);

        // The tapped card is hidden in the list while switchCardView, showing the same card,
        // animates toward the pay card view.
        CardItemAdapter.ViewHolder holder = (CardItemAdapter.ViewHolder)binding.cardsRecyclerView.findViewHolderForAdapterPosition(position);
        holder.cardView.setVisibility(View.INVISIBLE);
        adapter.notifyItemChanged(position);
        // Read before setPayCardInfo below, so payCard is the previous pay card that will fill the
        // tapped slot.
        CardInfo payCard = viewModel.getPayCardInfo().getValue();

        binding.switchCardView.setCardInfo(holder.cardView.getCardInfo());
        viewModel.setPayCardInfo(holder.cardView.getCardInfo());

        binding.switchCardView.setVisibility(View.VISIBLE);
        // Starting guideline position is the tapped item's window Y plus a card height plus the
        // inner margin; for example an item at 800 with cardViewHeight 400 and minScaleMarginTop
        // 30 gives 1230.
        int targetBeginPos = location[1] + cardViewHeight + minScaleMarginTop;
        binding.cardGuideline.setGuidelineBegin(targetBeginPos);

        AnimatorSet animatorSet = new AnimatorSet();
        // Scale keyframes start at MIN_SCALE, overshoot to 1.1 at a tenth of the duration, then
        // settle at 1.
        Keyframe keyframe1 = Keyframe.ofFloat(0, MIN_SCALE);
        Keyframe keyframe2 = Keyframe.ofFloat(0.1f, 1.1f);
        Keyframe keyframe3 = Keyframe.ofFloat(1, MAX_SCALE);

        PropertyValuesHolder propertyValuesHolderScaleX = PropertyValuesHolder.ofKeyframe("scaleX", keyframe1, keyframe2, keyframe3);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofPropertyValuesHolder(binding.switchCardView, propertyValuesHolderScaleX);

        Logger.debug(TAG, "translationY:" + binding.cardGuideline.getTranslationY());

        AnimatorSet.Builder builder = animatorSet.play(animatorScaleX);


        PropertyValuesHolder propertyValuesHolderScaleY = PropertyValuesHolder.ofKeyframe("scaleY", keyframe1, keyframe2, keyframe3);
        Animator animatorScaleY = ObjectAnimator.ofPropertyValuesHolder(binding.switchCardView, propertyValuesHolderScaleY);
        builder.with(animatorScaleY);
        int[] cardsLocation = new int[2];
        payCardView.getLocationInWindow(cardsLocation);
        int targetEndPos = cardsLocation[1]+ cardViewHeight;
        // The guideline holds its start position for the first tenth, while the scale pops, then
        // moves to the pay card view's window Y plus a card height.
        Keyframe keyframe11 = Keyframe.ofInt(0, targetBeginPos);
        Keyframe keyframe21 = Keyframe.ofInt(0.1f, targetBeginPos);
        Keyframe keyframe31 = Keyframe.ofInt(1, targetEndPos);
        PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofKeyframe("guidelineBegin", keyframe11, keyframe21, keyframe31);
        ObjectAnimator animatorTanslationY = ObjectAnimator.ofPropertyValuesHolder(binding.cardGuideline, pvhTranslationY);
        builder.with(animatorTanslationY);

        if (onChangeCardListener != null) {
          onChangeCardListener.onChangCardStart();
        }


        animatorTanslationY.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The list swap and visibility restore happen with or without a listener; only the
            // listener's end call needs one.
            cardListReplace(position, payCard);

            // The payload form of notifyItemChanged rebinds the slot with the old pay card now
            // stored at that position.
            adapter.notifyItemChanged(position, payCard);

            binding.switchCardView.setVisibility(View.INVISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            if(onChangeCardListener!=null) {
              onChangeCardListener.onChangeCardEnd();
            }
          }
        });

        // Passing false means the panel always animates toward the collapsed height while the card
        // flies, whatever height it has now.
        startAnimation(false, animatorSet);
      }

      @Override
      public void onItemLongClick(View view, int position) {
        Logger.debug(TAG, "onItemLongClick view id:" + view + ", position:" + position);
      }
    }));

    // Sets up the collapsed stack for the cardList that was just built.
    setCardsStateToStart();
  }

  /**
   * remove matches the pay card through CardInfo equality; if it is not in the list, cardList
   * holds every card.
   */
  private synchronized void updateCardList() {
    CardInfo payCard = viewModel.getPayCardInfo().getValue();
    Logger.info(TAG, "updateCardList viewModel.getCards() : "+viewModel.getCards().getValue().size());
    cardList = new CopyOnWriteArrayList<>(viewModel.getCards().getValue());
    cardList.remove(payCard);
  }

  /**
   * With a window token the popup is rebuilt at current sizes and shown at the top of the parent;
   * otherwise it makes a single retry after 200 ms, and shows nothing if the token is still absent
   * then.
   */
  public void show() {
    initViewModel();
    if (parent.getWindowToken() != null) {
      initPopupWindow();
      popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
      resetLayout();
    }else {

      parent.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (parent.getWindowToken() != null) {
            initPopupWindow();
            popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
            resetLayout();
          }
        }
      },200);
    }
  }

  private void initViewModel() {
  }

  /**
   * Skips popups that are not yet created or already closed, so repeated calls and onDestroy are
   * harmless.
   */
  public void dismiss() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  public boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }

  /**
   * Compares raw screen coordinates with the view's on-screen rectangle, so the answer does not
   * depend on which view received the event; a view that is not VISIBLE never matches.
   */
  private static boolean isViewInTouched(View view, MotionEvent event) {
    if (event == null || view == null || view.getVisibility() != View.VISIBLE) {
      return false;
    }

    float eventX = event.getRawX();
    float eventY = event.getRawY();
    RectF viewBound = new RectF();
    // 获取屏幕（绝对）坐标
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    float viewX = location[0];
    float viewY = location[1];
    viewBound.left = viewX;
    viewBound.right = viewX + view.getWidth();
    viewBound.top = viewY;
    viewBound.bottom = viewY + view.getHeight();

    return viewBound.contains(eventX, eventY);
  }

  private void onAnimationProgress(double progress) {
  }

  /**
    * 点击卡片列表弹窗父布局，
    */
  public void dealCardsBgClick() {
    // With no cards the panel stays as resetLayout left it; otherwise startAnimation(true)
    // collapses an expanded panel and expands any other height.
    if (isAutoMoving) {
      return;
    }
    if (cardList.size() == 0) {
      Logger.debug(TAG, "onClick but no cards");
    } else {
      AnimatorSet animatorSet = new AnimatorSet();
      startAnimation(true, animatorSet);
    }
  }

  /**
   * Only an exact match with maxCardsHeight counts, so a panel left partway by a drag reports
   * false.
   */
  public boolean isUp() {
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.cardsBG.getLayoutParams();
    return params.height == maxCardsHeight;
  }

  /**
   * 设置卡片的topMargin
   * @param cardItem
   * @param topMargin
   */
  private void setCardItemParam(View cardItem, int topMargin) {
    ConstraintLayout.LayoutParams cardItemParams;

    cardItemParams = (ConstraintLayout.LayoutParams)cardItem.getLayoutParams();
    cardItemParams.topMargin = topMargin;
  }

  /**
   * The inner top margin shifts the card within its item, and the scale sets how far the card is
   * shrunk.
   */
  private void setCardViewParam(BankCardView2 cardView, int topMargin, float scale) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
    params.topMargin = topMargin;
    cardView.setLayoutParams(params);
    cardView.setScaleX(scale);
    cardView.setScaleY(scale);
  }

  /**
   * Works out each stacked slot's resting top, scale and inner margin. Example with 3 cards,
   * card0ToLastCardTop 60 and minScaleMarginTop 30: there are 2 steps, so tops grow by 30, scales
   * by about 0.0515 and margins shrink by 15. Slot 0 gets scale 0.8971 and margin 30, slot 2 gets
   * top +60, scale 1.0 and margin 0.
   */
  private synchronized void setCardsStateToStart() {
    int cardsSize = cardList.size();
    hideAnimationViews();
    initViewHolderList(cardsSize);

    if (cardsSize > 1) {
      // Only four stacked slots exist, so with four or more cards the spread is fixed to three
      // steps and later cards are skipped by the size check below.
      int lastCardAnimationPosition = cardsSize >= 4 ? 3 : cardsSize - 1;
      float cardsTopIncrement = (float) card0ToLastCardTop / lastCardAnimationPosition;
      float cardsScaleIncrement = (MAX_SCALE - MIN_SCALE) / lastCardAnimationPosition;
      float cardsMarginTopIncrement = (float) minScaleMarginTop / lastCardAnimationPosition;
      for (int i = 0; i < cardsSize; i++) {
        if (i < viewHolderList.size()) {
          AnimationViewHolder animationViewHolder = viewHolderList.get(i);

          animationViewHolder.maxTop = (int)(card0MaxMarginTop + i * cardsTopIncrement);
          animationViewHolder.minScale = MIN_SCALE;
          animationViewHolder.maxScale = (float)(MIN_SCALE + i * cardsScaleIncrement);

          animationViewHolder.cardMinMarginTop = minScaleMarginTop;
          animationViewHolder.cardMaxMarginTop = (int) (animationViewHolder.cardMinMarginTop - i * cardsMarginTopIncrement);
        }
      }
      binding.cardsTipText.setVisibility(View.INVISIBLE);
      binding.addCardButton.setVisibility(View.INVISIBLE);
    } else if (cardsSize == 1) {
      AnimationViewHolder viewHolder = viewHolderList.get(0);
      viewHolder.maxTop = card0MaxMarginTop;
      viewHolder.minScale = MIN_SCALE;
      viewHolder.maxScale = MAX_SCALE;
      viewHolder.cardMaxMarginTop = 0;
      viewHolder.cardMinMarginTop = minScaleMarginTop;
      binding.cardsTipText.setVisibility(View.INVISIBLE);
      binding.addCardButton.setVisibility(View.INVISIBLE);
    } else {
      binding.cardsTipText.setVisibility(View.VISIBLE);
      binding.addCardButton.setVisibility(View.VISIBLE);
    }

    // Makes each slot visible and applies its resting geometry; updateAnimationCards binds the
    // first cards of cardList, in order, to the slots.
    for (AnimationViewHolder holder: viewHolderList) {
      holder.itemView.setVisibility(View.VISIBLE);
      setCardItemParam(holder.itemView, holder.maxTop);
      setCardViewParam(holder.cardView, holder.cardMaxMarginTop, holder.maxScale);
      updateAnimationCards();
    }
  }

  /**
   * Adds one holder per card up to four, always in the order animationItem0 to 3, so index i of
   * viewHolderList matches index i of cardList.
   */
  private void initViewHolderList(int cardsSize) {
    viewHolderList.clear();
    if (cardsSize <= 0) {
      return;
    }
    viewHolderList.add(new AnimationViewHolder(binding.animationItem0, binding.animationCard0));
    if (1 >= cardsSize) {
      return;
    }
    viewHolderList.add(new AnimationViewHolder(binding.animationItem1, binding.animationCard1));

    if (2 >= cardsSize) {
      return;
    }
    viewHolderList.add(new AnimationViewHolder(binding.animationItem2, binding.animationCard2));
    if (3 >= cardsSize) {
      return;
    }
    viewHolderList.add(new AnimationViewHolder(binding.animationItem3, binding.animationCard3));
  }

  /**
   * Per-slot geometry: item top range, card scale range, inner margin range, and the progress at
   * which the slot starts to change.
   */
  private static class AnimationViewHolder {
    View itemView;
    BankCardView2 cardView;
    int minTop;
    int maxTop;
    float minScale;
    float maxScale;
    int cardMinMarginTop;
    int cardMaxMarginTop;

    // 引起动画变化的时期
    double startProgress;

    public AnimationViewHolder(View itemView, BankCardView2 cardView) {
      this.itemView = itemView;
      this.cardView = cardView;
    }

    public AnimationViewHolder(View itemView, BankCardView2 cardView, int minTop, int maxTop, float minScale, float maxScale, double startProgress) {
      this.itemView = itemView;
      this.cardView = cardView;
      this.minTop = minTop;
      this.maxTop = maxTop;
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.startProgress = startProgress;
    }

    /**
     * Below startProgress it returns min; above, it interpolates linearly with no upper clamp.
     * Example: min 0.8971, max 1, startProgress 0, progress 0.5 gives 0.94855.
     */
    private double getDoubleValueProgress(double progress, double min, double max) {
      if (progress < startProgress) {
        return min;
      }
      return (max - min) * (progress - startProgress) + min;
    }

    private int getIntValueProgress(double progress, int min, int max) {
      if (progress < startProgress) {
        return min;
      }
      // Same as the double version, but truncates toward zero when cast to int.
      return (int) ((max - min) * (progress - startProgress) + min);
    }

    public void toProgress(double progress) {
      getIntValueProgress(progress, minTop, maxTop);
      getDoubleValueProgress(progress, minScale, maxScale);
    }
  }


  /**
   * Direction depends only on the current height. An expanded panel always collapses: the stack
   * fades in over the second half, the list fades out, and the button and tip fade over the last
   * third. Otherwise the reverse fades play and the height goes to max only when autoMoving is
   * true. isAutoMoving is set here, before anything starts.
   */
  private void startAnimation(boolean autoMoving, AnimatorSet animatorSet) {
    isAutoMoving = true;
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.cardsBG.getLayoutParams();
    if (params.height == maxCardsHeight) {
      AnimatorSet.Builder builder = null;
      for (AnimationViewHolder animationViewHolder: viewHolderList) {
        // Three evenly spaced values keep the item invisible until the halfway point, then fade it
        // in.
        Animator a1 = ObjectAnimator.ofFloat(animationViewHolder.itemView, "alpha", 0.0f, 0.0f, 1f);
        if (builder == null) {
          builder = animatorSet.play(a1);
        } else {
          builder.with(a1);
        }
      }
      Animator a6 = ObjectAnimator.ofFloat(binding.cardsRecyclerView, "alpha", 1.0f, 0.0f);
      if (builder == null) {
        builder = animatorSet.play(a6);
      } else {
        builder.with(a6);
      }
      Animator a7 = ObjectAnimator.ofFloat(binding.addCardButton, "alpha", 1.0f, 1.0f, 1.0f, 0.0f);
      builder.with(a7);
      Animator a8 = ObjectAnimator.ofFloat(binding.cardsTipText, "alpha", 1.0f, 1.0f, 1.0f, 0.0f);
      builder.with(a8);
      // Forces the height animation below toward minCardsHeight regardless of the caller's flag.
      autoMoving = false;
    } else {
      AnimatorSet.Builder builder = null;
      for (AnimationViewHolder animationViewHolder: viewHolderList) {
        Animator a1 = ObjectAnimator.ofFloat(animationViewHolder.itemView, "alpha", 1.0f, 0.0f, 0.0f);
        if (builder == null) {
          builder = animatorSet.play(a1);
        } else {
          builder.with(a1);
        }
      }
      Animator a6 = ObjectAnimator.ofFloat(binding.cardsRecyclerView, "alpha", 0.0f, 1.0f);
      if (builder == null) {
        builder = animatorSet.play(a6);
      } else {
        builder.with(a6);
      }
      builder.with(ObjectAnimator.ofFloat(binding.addCardButton, "alpha", 0.0f, 1.0f, 1.0f, 1.0f));

      builder.with(ObjectAnimator.ofFloat(binding.cardsTipText, "alpha", 0.0f, 1.0f, 1.0f, 1.0f));
    }

    // Expanding starts with the list scrolled back to the first card.
    if (autoMoving) {
      ((LinearLayoutManager) binding.cardsRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
    // Every animation runs for 500 ms in total, because startBGAnimation's setDuration also sets
    // the duration of the nested set and its children, including the card-switch animators.
    startBGAnimation(params.height, autoMoving, 500, animatorSet);
  }

  private void startBGAnimation(int startHeight, boolean isUp, int duration) {
    startBGAnimation(startHeight, isUp, duration,null);
  }
  /**
   * The animator from AnimationUtil drives cardsBG's height from startHeight to maxCardsHeight
   * when isUp, or to minCardsHeight otherwise; any extra animator runs alongside it.
   */
  private void startBGAnimation(int startHeight, boolean isUp, int duration, Animator extraAnimator){
    ValueAnimator va;
    if (isUp) {
      va = AnimationUtil.newAnimator(binding.cardsBG, "height", startHeight, maxCardsHeight);
    } else {
      va = AnimationUtil.newAnimator(binding.cardsBG, "height", startHeight, minCardsHeight);
    }
    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int height = (int)animation.getAnimatedValue();
      }
    });

    AnimatorSet animatorSet = new AnimatorSet();
    AnimatorSet.Builder builder = animatorSet.play(va);//动画的执行先后顺序
    if (extraAnimator != null) {
      builder.with(extraAnimator);
    }

    // A duration on the AnimatorSet overrides the durations of all its child animations.
    animatorSet.setDuration(duration);
    animatorSet.start();
    // The list, button and tip are made visible at the start so their alpha fades can be seen in
    // either direction; the end listener hides the button and tip again when the panel ends
    // collapsed.
    binding.cardsRecyclerView.setVisibility(View.VISIBLE);
    binding.addCardButton.setVisibility(View.VISIBLE);
    binding.cardsTipText.setVisibility(View.VISIBLE);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Clearing the flag on cancel as well as on end keeps input from being blocked after an
        // interrupted animation.
        isAutoMoving = false;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        isAutoMoving = false;
        if (binding.cardsBG.getLayoutParams().height == maxCardsHeight) {
          binding.cardsRecyclerView.setVisibility(View.VISIBLE);
          binding.addCardButton.setVisibility(View.VISIBLE);
          binding.cardsTipText.setVisibility(View.VISIBLE);
        }
        if (binding.cardsBG.getLayoutParams().height == minCardsHeight) {
          binding.addCardButton.setVisibility(View.INVISIBLE);
          binding.cardsTipText.setVisibility(View.INVISIBLE);
        }
      }
    });
  }

  /**
   * Records the panel height at the start of the drag, the base for every onDrag height; it also
   * logs where the first visible list item lies.
   */
  protected void onDragStart(MotionEvent event) {
    dragStartHeight = binding.cardsBG.getHeight();

    int topVisibleItem = ((LinearLayoutManager) binding.cardsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    CardItemAdapter.ViewHolder holder = (CardItemAdapter.ViewHolder)binding.cardsRecyclerView.findViewHolderForAdapterPosition(topVisibleItem);
    int[] locationCardView = new int[2];
    int[] locationItemView = new int[2];
    holder.cardView.getLocationInWindow(locationCardView);
    holder.itemView.getLocationInWindow(locationItemView);

    Logger.debug(TAG, "firstPos:" + topVisibleItem + ", itemView posY:" + locationItemView[1]);
  }

  /**
   * New height is the starting height minus the finger's travel since touchDownY, so moving up
   * grows the panel; for example, starting at 600 and moving up 250 px gives 850. It is clamped to
   * the min and max heights.
   */
  protected void onDrag(MotionEvent event) {
    float changeY = event.getRawY() - touchDownY;
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.cardsBG.getLayoutParams();
    int height = (int)(dragStartHeight - changeY);
    if (height < minCardsHeight) {
      height = minCardsHeight;
    } else {
      if (height > maxCardsHeight) {
        height = maxCardsHeight;
      }
    }

    // Falls back to new MATCH_PARENT-wide params when cardsBG has none.
    if (params == null) {
      params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
    } else {
      params.height = height;
    }

    binding.cardsBG.setLayoutParams(params);

    // The list is hidden only when the panel is fully collapsed.
    if (height == minCardsHeight) {
      binding.cardsRecyclerView.setVisibility(View.INVISIBLE);
    } else {
      binding.cardsRecyclerView.setVisibility(View.VISIBLE);
    }

    onAnimationProgress((double)(height - minCardsHeight) / cardsMoveLength);
  }

  /**
   * A panel already at either end is left alone; otherwise it snaps up when at or above the
   * midpoint, for example at 1250 with a midpoint of 1200. The flag is set here because this path
   * bypasses startAnimation.
   */
  protected void onDragEnd(MotionEvent event) {
    if (isAutoMoving) {
      return;
    }
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.cardsBG.getLayoutParams();
    if (params.height <= minCardsHeight || params.height >= maxCardsHeight) {
      return;
    }
    isAutoMoving = true;
    startBGAnimation(params.height, params.height >= middleCardsHeight, 500);
  }

  /**
   * Hides all five animation items, including animationItem4, which initViewHolderList never adds.
   */
  private void hideAnimationViews() {
    binding.animationItem0.setVisibility(View.INVISIBLE);
    binding.animationItem1.setVisibility(View.INVISIBLE);
    binding.animationItem2.setVisibility(View.INVISIBLE);
    binding.animationItem3.setVisibility(View.INVISIBLE);
    binding.animationItem4.setVisibility(View.INVISIBLE);
  }

  /**
   * Removing and re-adding at the same index keeps the rest of the order, which the adapter
   * positions and stacked slots rely on; the stack is then rebound.
   */
  private synchronized void cardListReplace(int index, CardInfo replaceCardInfo) {
    cardList.remove(index);
    cardList.add(index, replaceCardInfo);
    updateAnimationCards();
  }

  /**
   * Binds cards to slots by matching index and stops when either the slots or the cards run out.
   */
  private void updateAnimationCards() {
    int i = 0;
    for (CardInfo cardInfo: cardList) {
      if (i >= viewHolderList.size()) {
        break;
      }
      viewHolderList.get(i).cardView.setCardInfo(cardInfo);
      i++;
    }
  }



  /**
   * Only an empty list changes anything: the panel gets a fixed empty-state height, the tip and
   * add button get their empty-state margins and are shown, and the card content is hidden. With
   * cards, the layout is left as it is.
   */
  public void resetLayout() {
    Resources resources = parent.getContext().getResources();
    if (cardList.size() < 1) {
      // 结束态，修正卡片背景高度
      ViewGroup.LayoutParams params = binding.cardsBG.getLayoutParams();
      params.height = resources.getDimensionPixelSize(DimenRes.empty_cards_height);
      binding.cardsBG.setLayoutParams(params);
      // 结束态，修正提示文字的topMargin
      ConstraintLayout.LayoutParams bparams = (ConstraintLayout.LayoutParams) binding.cardsTipText.getLayoutParams();
      bparams.topMargin = resources.getDimensionPixelSize(DimenRes.empty_tip_margin_top);
      binding.cardsTipText.setVisibility(View.VISIBLE);
      binding.cardsTipText.setText(resources.getString(StringIds.empty_cards_tip));
      binding.cardsTipText.setLayoutParams(bparams);

      ConstraintLayout.LayoutParams cparams = (ConstraintLayout.LayoutParams) binding.addCardButton.getLayoutParams();
      cparams.topMargin = resources.getDimensionPixelSize(DimenRes.empty_add_card_margin_top);
      binding.addCardButton.setLayoutParams(cparams);
      binding.addCardButton.setVisibility(View.VISIBLE);
      binding.cardsContent.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Holds a single listener; a new call replaces the previous one and null turns off the
   * callbacks.
   */
  public void setOnChangeCardListener(OnChangeCardListener onChangeCardListener) {
    this.onChangeCardListener = onChangeCardListener;
  }

  /**
   * show() replaces the binding, so a root fetched earlier may belong to a popup that is no longer
   * shown.
   */
  public View getRootView() {
    if (binding == null) {
      return null;
    } else {
      return binding.getRoot();
    }
  }
}
