/*
 * Shows a full-screen popup that lists up to four risk-verification choices and reports the user's
 * pick through the PayViewModel's risk-choice value. buildOptionIndexes turns a risk key and the
 * response's available risk types into a list of option indexes. The constructor passes that list,
 * or null for all four options, through setupPopup into showOptions. showOptions maps each index
 * to its text, background and click listener, fills rows in order, hides unused rows and shrinks
 * the container to match. show() displays the popup and then sets the choice to -1.
 */
package payment.popup;

import res.DimenRes;
import res.ImageRes;
import res.StringIds;
import res.StyleIds;

import app.ui.binding.PaySettingsBinding;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.vallera.cardpackage.modulepay.model.response.PaymentVerifyQueryRes;
import com.vallera.cardpackage.modulepay.viewmodel.PayViewModel;

import logging.Logger;

import java.util.ArrayList;

import listener.OnMultiClickListener;

public class RiskChooserPopup {
    public static final String TAG = "i";
    private PopupWindow popupWindow;
    private ViewGroup anchorView;
    private LifecycleOwner lifecycleOwner;
    private PayViewModel viewModel;
    /**
     * Holds the four OptionRow objects in screen order; bindListeners fills it once, so it always
     * has 4 entries after setup.
     */
    private final ArrayList itemViews = new ArrayList();
    // Option indexes: 0 bio ID, 1 fill card, 2 passcode, 3 reset passcode
    private final OptionStyle[] itemStyles = {
            new OptionStyle(StringIds.risk_bio_id, ImageRes.bg_risk_bio),
            new OptionStyle(StringIds.risk_fill_card, ImageRes.bg_risk_card),
            new OptionStyle(StringIds.risk_passcode, ImageRes.bg_risk_passcode),
            new OptionStyle(StringIds.risk_reset_passcode, ImageRes.bg_risk_passcode)
    };
    /**
     * Indexed the same way as itemStyles; bindListeners fills every slot and must run before
     * showOptions reads them.
     */
    private final View.OnClickListener[] itemClickListeners = new View.OnClickListener[4];
    private int itemWidth;
    private int itemHeight;
    private PaySettingsBinding binding;
    /**
     * Copy of the indexes last passed to showOptions, replaced wholesale on each call.
     */
    private ArrayList selectedIndexes = new ArrayList();

    /**
     * Boxes each argument into an Integer in argument order; calling it with no arguments gives an
     * empty list.
     */
    public static ArrayList intListOf(int... vararg) {
        ArrayList arrayList = new ArrayList();
        for (int value : vararg) {
            arrayList.add(value);
        }
        return arrayList;
    }

    /**
     * Fallback used when no index list is given: all four options in their natural order.
     */
    private void showDefaultOptions() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(0);
        arrayList.add(1);
        arrayList.add(2);
        arrayList.add(3);
        showOptions(arrayList);
    }

    /**
     * The anchor is passed as parent only for layout params (attach is false); the PopupWindow
     * then holds the root view.
     */
    private void setupPopup(ArrayList arrayList) {
        this.binding = PaySettingsBinding.inflate(LayoutInflater.from(anchorView.getContext()), anchorView, false);
        ConstraintLayout root = binding.getRoot();
        this.popupWindow = new PopupWindow(root, -1, -1);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(StyleIds.popup_anim);

        // itemWidth holds the vertical space one row occupies, option height plus divider height.
        // itemHeight is the container height before any rows are removed. showOptions subtracts
        // itemWidth once per unused row.
        this.itemWidth = anchorView.getResources().getDimensionPixelSize(DimenRes.risk_option_height) + anchorView.getResources().getDimensionPixelSize(DimenRes.risk_option_divider_height);
        this.itemHeight = anchorView.getResources().getDimensionPixelSize(DimenRes.risk_options_height);
        popupWindow.setClippingEnabled(false);

        bindListeners();
        // bindListeners must come first because showOptions needs itemViews and itemClickListeners
        // filled.
        if (arrayList == null) {
            showDefaultOptions();
        } else {
            showOptions(arrayList);
        }
    }

    /**
     * -1 is not a value any option sends (those send 1 to 4), so it clears any earlier pick.
     */
    private void resetRiskChoice() {
        this.viewModel.getRiskChoosed().setValue(-1);
    }

    private void bindListeners() {
        binding.contentLayout.setOnClickListener(view -> onPrimaryCloseClicked(view));
        // Returning true marks every touch on the options container as handled.
        binding.optionsContainer.setOnTouchListener((view, event) -> consumeTouch(view, event));
        binding.headerView.setOnClickListener(view -> onSecondaryCloseClicked(view));

        // Rows are added top to bottom, so row n in showOptions is the nth row in the layout.
        itemViews.add(new OptionRow(binding.option1Label, binding.option1Background, binding.option1Divider));
        itemViews.add(new OptionRow(binding.option2Label, binding.option2Background, binding.option2Divider));
        itemViews.add(new OptionRow(binding.option3Label, binding.option3Background, binding.option3Divider));
        itemViews.add(new OptionRow(binding.option4Label, binding.option4Background, binding.option4Divider));

        // The slots map an option index to the value it sends: 0 sends 1, 1 sends 3, 2 sends 2 and
        // 3 sends 4. This slot leaves the popup open, while the other three dismiss it before
        // setting the value.
        itemClickListeners[0] = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Logger.debug(TAG, "INDEX_BIO_ID");
                viewModel.setRiskChoosed(1);
            }
        };

        itemClickListeners[1] = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Logger.debug(TAG, "INDEX_FILL_CARD");
                dismissPopup();
                viewModel.setRiskChoosed(3);
            }
        };

        itemClickListeners[2] = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Logger.debug(TAG, "INDEX_PASSCODE");
                dismissPopup();
                viewModel.setRiskChoosed(2);
            }
        };

        itemClickListeners[3] = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Logger.debug(TAG, "INDEX_RESET_PASSCODE");
                dismissPopup();
                viewModel.setRiskChoosed(4);
            }
        };
    }

    private void onPrimaryCloseClicked(View view) {
        this.dismissPopup();
    }

    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    private void onSecondaryCloseClicked(View view) {
        this.dismissPopup();
    }

    /**
     * Row r takes the option at position r of the list, so list order decides screen order, and
     * entries past the fourth are ignored.
     */
    private void showOptions(ArrayList arrayList) {
        this.selectedIndexes.clear();
        this.selectedIndexes.addAll(arrayList);
        int row = 0;
        while (row < selectedIndexes.size() && row < itemViews.size()) {
            Integer index = (Integer) selectedIndexes.get(row);
            // An out-of-range index is logged and its row is left unchanged. row still advances,
            // so that row counts as used for the height below.
            if (index < 0 || index >= this.itemStyles.length) {
                Log.e(TAG, "showIndex " + index + " is invalid!");
            } else {
                OptionRow itemView = (OptionRow) itemViews.get(row);
                itemView.setVisibilityAll(View.VISIBLE);
                itemView.bindOption(this.itemStyles[index]);
                // Only the label receives the listener, so taps on the background or the divider
                // are not wired here.
                itemView.setOnClickListener(this.itemClickListeners[index]);
            }
            row++;
        }
        // Shrink the container by the height of every unused row
        int totalHeight = this.itemHeight - this.itemWidth * (this.itemViews.size() - row);
        // Example: for [0, 3] the loop ends with row = 2, so the height is itemHeight − 2 ×
        // itemWidth, which removes the space of the two unused rows.
        ViewGroup.LayoutParams lp = binding.optionsContainer.getLayoutParams();
        lp.height = totalHeight;
        binding.optionsContainer.setLayoutParams(lp);
        // Unused rows become INVISIBLE rather than GONE, so they keep their layout slots.
        while (row < itemViews.size()) {
            ((OptionRow) itemViews.get(row)).setVisibilityAll(View.INVISIBLE);
            row++;
        }
    }

    /**
     * Passing null shows all four options; any other list is shown as given.
     */
    public RiskChooserPopup(ViewGroup frameLayout, PayViewModel paySettingsViewModel, LifecycleOwner lifecycleOwner, ArrayList arrayList) {
        this.anchorView = frameLayout;
        this.viewModel = paySettingsViewModel;
        this.lifecycleOwner = lifecycleOwner;
        setupPopup(arrayList);
    }

    public void dismissPopup() {
        this.popupWindow.dismiss();
    }

    public void show() {
        this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // The choice is reset after the popup appears, so it reads -1 while the popup is visible
        // until a row is tapped.
        resetRiskChoice();
    }

    /**
     * Without the passcode risk type, this returns null at once, which makes the popup show its
     * defaults. Example: riskKey "pay_pwd" with bio and no fill-card yields [0, 3], which offers
     * bio ID and reset passcode.
     */
    public static ArrayList buildOptionIndexes(String riskKey, PaymentVerifyQueryRes paymentVerifyQueryRes) {
        boolean hasPasscode = paymentVerifyQueryRes.hasPasscodeRiskType();
        boolean hasBio = paymentVerifyQueryRes.hasBioRiskType();
        boolean hasFillCard = paymentVerifyQueryRes.hasFillCardRiskType();
        if (!hasPasscode) {
            return null;
        } else {
            ArrayList arrayList = null;
            boolean isFaceDegrade = ("bioidentification".equals(riskKey) || "bioidentification_cvc".equals(riskKey));
            boolean isPwdKey = ("pay_pwd".equals(riskKey) || "pay_pwd_cvc".equals(riskKey));
            boolean isCvcKey = ("cvc".equals(riskKey));
            boolean isCardInfoKey = ("card_info_expiry_cvc".equals(riskKey) || "card_info_num_cvc".equals(riskKey));
            // Password keys never offer option 2 (passcode), and reset passcode (3) is always
            // last.
            if (isPwdKey) {
                if (hasBio) {
                    if (hasFillCard) {
                        arrayList = intListOf(0, 1, 3);
                    } else {
                        arrayList = intListOf(0, 3);
                    }
                } else if (hasFillCard) {
                    arrayList = intListOf(1, 3);
                } else {
                    arrayList = intListOf(3);
                }
            }
            // Card-info keys never offer fill card (1), and the fill-card flag is not consulted in
            // this branch.
            if (isCardInfoKey) {
                if (hasBio) {
                    arrayList = intListOf(0, 2, 3);
                } else {
                    arrayList = intListOf(2, 3);
                }
            }
            // Keys matching neither group also return null, so they too fall back to all four
            // options.
            return arrayList;
        }
    }

    /**
     * Groups the label, background and divider of one layout row so they can be shown, hidden and
     * restyled together.
     */
    private static class OptionRow {
        TextView label;
        View background;
        View divider;

        public OptionRow(TextView textView, View view, View view2) {
            this.label = textView;
            this.background = view;
            this.divider = view2;
        }

        public void bindOption(OptionStyle optionStyle) {
            this.label.setText(optionStyle.textRes);
            this.background.setBackgroundResource(optionStyle.backgroundRes);
        }

        public void setVisibilityAll(int visible) {
            this.label.setVisibility(visible);
            this.background.setVisibility(visible);
            this.divider.setVisibility(visible);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.label.setOnClickListener(listener);
        }
    }

    /**
     * Pairs a string resource id with a background resource id for one option.
     */
    private static class OptionStyle {
        int textRes;
        int backgroundRes;

        public OptionStyle(int textResId, int backgroundResId) {
            this.textRes = textResId;
            this.backgroundRes = backgroundResId;
        }
    }
}
