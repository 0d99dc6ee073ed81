/*
 * Shows a full-screen dialog-style PopupWindow over a parent ViewGroup, with a title, message,
 * extra message and two buttons. Each of these appears only when its flag in CardPopupParams was
 * set through CardPopupBuilder. The builder fills a CardPopupParams, and build() hands it to the
 * constructor. The view tree is inflated on the first show by buildPopup and reused after that.
 * Before each display the overlay behind the card gets either a blurred snapshot from
 * ViewBlurHelper or a plain color. dismiss and setContent work on the inflated window and views,
 * so they belong after the first show.
 */
package app.popup;

import a1.QrCodeHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallera.cardpackage.modulebaselib.ColorRes;
import com.vallera.cardpackage.modulebaselib.CommonResourceIds;
import com.vallera.cardpackage.modulebaselib.ResourceIds;
import com.vallera.cardpackage.modulebaselib.StyleResourceIds;
import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;

public class CardPopup {

    /**
     * Created in buildPopup and null until the first show, which is why isShowing checks it for
     * null.
     */
    private PopupWindow popupWindow;
    private ViewGroup parent;
    /**
     * Set at the end of buildPopup so that later shows reuse the same window and views instead of
     * inflating again.
     */
    private boolean initialized = false;
    private CardPopupParams params;

    /**
     * View binding for the popup layout: overlay, card container, text views and both buttons.
     */
    private QrCodeHelper binding;

    /**
     * Takes a snapshot of the parent and blurs it for the overlay background; its bitmap source is
     * read from the params once, here at construction.
     */
    private ViewBlurHelper backgroundHelper;

    /**
     * Only stores state and prepares the blur helper; no views are inflated until show, so a popup
     * can be built before the parent is attached.
     */
    public CardPopup(CardPopupParams params) {
        this.params = params;
        this.parent = CardPopupParams.getParent(params);
        backgroundHelper = new ViewBlurHelper(parent);
        backgroundHelper.setBitmapProvider(CardPopupParams.getBackground(params));
    }

    /**
     * Inflates the layout using the parent for layout params without attaching it, then configures
     * the window and fills each optional section. Sections whose flag is false are left untouched.
     */
    private void buildPopup() {
        if (initialized) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        binding = QrCodeHelper.inflate(layoutInflater, parent, false);
        ConstraintLayout root = binding.getRoot();

        // MATCH_PARENT in both directions makes the window cover the screen so the overlay can
        // catch taps around the card; disabling clipping lets the window extend beyond the screen
        // bounds.
        this.popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setOutsideTouchable(false);
        // Focusable so the window receives key events such as back.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(StyleResourceIds.secondStyleResId);
        this.popupWindow.setClippingEnabled(false);

        // A tap on the overlay closes the popup.
        binding.overlayView.setOnClickListener(this::onCloseClicked);
        binding.container.setOnTouchListener(CardPopup::consumeTouch);

        if (CardPopupParams.hasTitle(params)) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(CardPopupParams.getTitle(params));
        } else {
            // Without a title the message is re-anchored. -1 (unset) clears its top-to-bottom
            // constraint, and its top is tied to the view with id ResourceIds.titleId with the
            // CommonResourceIds.firstResId dimension as margin.
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) binding.messageView.getLayoutParams();
            layoutParams.topMargin = parent.getResources()
                    .getDimensionPixelSize(CommonResourceIds.firstResId);
            layoutParams.topToBottom = -1;
            layoutParams.topToTop = ResourceIds.titleId;
            binding.messageView.setLayoutParams(layoutParams);
        }

        if (CardPopupParams.hasMessage(params)) {
            binding.messageView.setVisibility(View.VISIBLE);
            binding.messageView.setText(CardPopupParams.getMessage(params));
            // Spannable messages get LinkMovementMethod so ClickableSpans respond to taps;
            // highlight color 0 is fully transparent, so a tapped link is not painted over. Only
            // setMessage can pass a Spannable here, because setMessageRes stores a String.
            if (CardPopupParams.getMessage(params) instanceof Spannable) {
                binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.messageView.setHighlightColor(0);
            }
        }

        // The listener is read from params at click time by onPrimaryClick; neither button
        // dismisses the popup on its own, so the caller's listener must do that if wanted.
        if (CardPopupParams.hasPositiveButton(params)) {
            binding.primaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setOnClickListener(this::onPrimaryClick);
            binding.primaryButton.setText(CardPopupParams.getPositiveText(params));
        }

        if (CardPopupParams.hasNegativeButton(params)) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
            binding.secondaryButton.setText(CardPopupParams.getNegativeText(params));
        }

        if (CardPopupParams.hasExtraMessage(params)) {
            binding.extraMessageView.setVisibility(View.VISIBLE);
            binding.extraMessageView.setText(CardPopupParams.getExtraMessage(params));
            if (CardPopupParams.getExtraMessage(params) instanceof Spannable) {
                binding.extraMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.extraMessageView.setHighlightColor(0);
            }
            // With an extra message the card container gets bottom padding from
            // CommonResourceIds.secondResId; the call also sets left, top and right padding to 0.
            int safeBottom = parent.getResources()
                    .getDimensionPixelSize(CommonResourceIds.secondResId);
            binding.container.setPadding(0, 0, 0, safeBottom);
        }

        initialized = true;
    }

    /**
     * Blur is recomputed on every show so the snapshot matches the screen at that moment. If the
     * helper yields no bitmap, the overlay keeps whatever background it already had.
     */
    private void showWindow() {
        buildPopup();
        if (CardPopupParams.useBlurBackground(params)) {
            backgroundHelper.blurView();
            Bitmap blurredBitmap = backgroundHelper.getBlurredBitmap();
            if (blurredBitmap != null) {
                binding.overlayView.setBackground(new BitmapDrawable(parent.getResources(), blurredBitmap));
            }
        } else {
            binding.overlayView.setBackgroundColor(ColorRes.backgroundColor);
        }
        // Gravity.BOTTOM with zero offsets pins the full-screen window to the bottom of the
        // parent's window.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    // 拦截内容区域的触摸，避免传到遮罩上
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * A null listener makes the click a no-op.
     */
    private void onPrimaryClick(View view) {
        if (CardPopupParams.getPositiveListener(params) != null) {
            CardPopupParams.getPositiveListener(params).onClick(view);
        }
    }

    /**
     * Same as onPrimaryClick, for the negative listener.
     */
    private void onSecondaryClick(View view) {
        if (CardPopupParams.getNegativeListener(params) != null) {
            CardPopupParams.getNegativeListener(params).onClick(view);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * False before the first show, when no window exists yet.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Each setter turns on the matching has-flag and stores the value, and calling one twice keeps
     * the last value. Resource setters resolve text at once through the parent's context and keep
     * only toString. For example, a styled string resource loses its spans. Because the popup
     * reads most params lazily in buildPopup, setters called after build() still affect a popup
     * not yet shown. setBackground is the exception, since the constructor reads the background.
     */
    public static class CardPopupBuilder {
        private CardPopupParams params;

        public CardPopupBuilder(ViewGroup parent) {
            params = new CardPopupParams(parent);
        }

        public CardPopup build() {
            return new CardPopup(params);
        }

        public CardPopupBuilder setPositiveButton(int textId, View.OnClickListener listener) {
            CardPopupParams.setHasPositiveButton(params, true);
            CardPopupParams.setPositiveText(params, CardPopupParams.getContext(params).getText(textId).toString());
            CardPopupParams.setPositiveListener(params, listener);
            return this;
        }

        public CardPopupBuilder setNegativeButton(int textId, View.OnClickListener listener) {
            CardPopupParams.setHasNegativeButton(params, true);
            CardPopupParams.setNegativeText(params, CardPopupParams.getContext(params).getText(textId).toString());
            CardPopupParams.setNegativeListener(params, listener);
            return this;
        }

        public CardPopupBuilder setBackground(ViewBlurHelper.BitmapProvider bitmapProvider) {
            CardPopupParams.setBackground(params, bitmapProvider);
            return this;
        }

        public CardPopupBuilder setMessageRes(int textId) {
            CardPopupParams.setHasMessage(params, true);
            CardPopupParams.setMessage(params, CardPopupParams.getContext(params).getText(textId).toString());
            return this;
        }

        public CardPopupBuilder setMessage(CharSequence message) {
            CardPopupParams.setHasMessage(params, true);
            CardPopupParams.setMessage(params, message);
            return this;
        }

        public CardPopupBuilder setExtraMessage(CharSequence extraMessage) {
            CardPopupParams.setHasExtraMessage(params, true);
            CardPopupParams.setExtraMessage(params, extraMessage);
            return this;
        }

        public CardPopupBuilder setTitle(int titleId) {
            CardPopupParams.setHasTitle(params, true);
            CardPopupParams.setTitle(params, CardPopupParams.getContext(params).getText(titleId).toString());
            return this;
        }
    }

    /**
     * Holds the builder's choices. The has-flags decide which sections buildPopup shows,
     * regardless of whether the stored value is null.
     */
    public static class CardPopupParams {
        private Context context;
        private CharSequence message;
        private CharSequence extraMessage;
        private String title;
        private ViewBlurHelper.BitmapProvider background;
        private boolean hasPositiveButton;
        private boolean hasNegativeButton;
        private boolean hasMessage;
        private boolean hasExtraMessage;
        private boolean hasTitle;
        /**
         * Defaults to true, so showWindow takes the blur branch.
         */
        private boolean useBlurBackground = true;
        private ViewGroup parent;
        private OnClickListener positiveListener;
        private String positiveText;
        private OnClickListener negativeListener;
        private String negativeText;

        /**
         * Keeps the parent's context for resolving string resources in the builder.
         */
        public CardPopupParams(ViewGroup parent) {
            this.parent = parent;
            this.context = parent.getContext();
        }

        static void setMessage(CardPopupParams params, CharSequence message) {
            params.message = message;
        }

        static void setExtraMessage(CardPopupParams params, CharSequence extraMessage) {
            params.extraMessage = extraMessage;
        }

        static void setTitle(CardPopupParams params, String title) {
            params.title = title;
        }

        static Context getContext(CardPopupParams params) {
            return params.context;
        }

        static boolean hasPositiveButton(CardPopupParams params) {
            return params.hasPositiveButton;
        }

        static boolean hasNegativeButton(CardPopupParams params) {
            return params.hasNegativeButton;
        }

        static boolean hasMessage(CardPopupParams params) {
            return params.hasMessage;
        }

        static boolean hasExtraMessage(CardPopupParams params) {
            return params.hasExtraMessage;
        }

        static boolean hasTitle(CardPopupParams params) {
            return params.hasTitle;
        }

        static boolean useBlurBackground(CardPopupParams params) {
            return params.useBlurBackground;
        }

        static OnClickListener getPositiveListener(CardPopupParams params) {
            return params.positiveListener;
        }

        static String getPositiveText(CardPopupParams params) {
            return params.positiveText;
        }

        static ViewGroup getParent(CardPopupParams params) {
            return params.parent;
        }

        static OnClickListener getNegativeListener(CardPopupParams params) {
            return params.negativeListener;
        }

        static String getNegativeText(CardPopupParams params) {
            return params.negativeText;
        }

        static ViewBlurHelper.BitmapProvider getBackground(CardPopupParams params) {
            return params.background;
        }

        static CharSequence getMessage(CardPopupParams params) {
            return params.message;
        }

        static CharSequence getExtraMessage(CardPopupParams params) {
            return params.extraMessage;
        }

        static String getTitle(CardPopupParams params) {
            return params.title;
        }

        static void setHasPositiveButton(CardPopupParams params, boolean hasPositiveButton) {
            params.hasPositiveButton = hasPositiveButton;
        }

        static void setHasNegativeButton(CardPopupParams params, boolean hasNegativeButton) {
            params.hasNegativeButton = hasNegativeButton;
        }

        static void setHasMessage(CardPopupParams params, boolean hasMessage) {
            params.hasMessage = hasMessage;
        }

        static void setHasExtraMessage(CardPopupParams params, boolean hasExtraMessage) {
            params.hasExtraMessage = hasExtraMessage;
        }

        static void setHasTitle(CardPopupParams params, boolean hasTitle) {
            params.hasTitle = hasTitle;
        }

        static void setPositiveListener(CardPopupParams params, OnClickListener positiveListener) {
            params.positiveListener = positiveListener;
        }

        static void setPositiveText(CardPopupParams params, String positiveText) {
            params.positiveText = positiveText;
        }

        static void setNegativeListener(CardPopupParams params, OnClickListener negativeListener) {
            params.negativeListener = negativeListener;
        }

        static void setNegativeText(CardPopupParams params, String negativeText) {
            params.negativeText = negativeText;
        }

        static void setBackground(CardPopupParams params, ViewBlurHelper.BitmapProvider background) {
            params.background = background;
        }
    }

    /**
     * Shows right away when the parent has a window token. Otherwise one retry is scheduled. If
     * the parent is still detached when the retry runs, nothing is shown and nothing further is
     * scheduled.
     */
    public void show() {
        if (parent.getWindowToken() != null) {
            showWindow();
        } else {
            // 尚未挂到窗口上时，延迟 200ms 再尝试一次
            parent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getParent(CardPopup.this).getWindowToken() != null) {
                        CardPopup.this.showWhenAttached(CardPopup.this);
                    }
                }
            }, 200);
        }
    }

    /**
     * Static access used by the anonymous Runnable in show.
     */
    static ViewGroup getParent(CardPopup popup) {
        return popup.parent;
    }

    /**
     * Static entry used by the delayed retry in show.
     */
    static void showWhenAttached(CardPopup popup) {
        popup.showWindow();
    }

    /**
     * Replaces the extra message text only when the popup was set up with an extra message. A
     * Spannable gets the same link handling as in buildPopup. A plain replacement keeps any
     * LinkMovementMethod set earlier.
     */
    public void setContent(CharSequence content) {
        if (CardPopupParams.hasExtraMessage(params)) {
            binding.extraMessageView.setText(content);
            if (content instanceof Spannable) {
                binding.extraMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.extraMessageView.setHighlightColor(0);
            }
        }
    }
}
