/*
 * Shows one page of a merchant's products in a horizontally scrolling two-row grid. newInstance
 * packs the page index and the model, as JSON, into the arguments; onViewCreated calls loadGears,
 * which parses that JSON, takes the page's products through addItemsForPage and hands them to the
 * adapter. Adapter clicks are turned into indexes into the full product list and passed to the
 * listener set with setOnClickListener. Across instance-state saves the JSON is kept in
 * WalletPrefs under SP_KEY_HOME_GEARS_JSON, and onDestroy clears that entry unless the activity is
 * only changing configuration.
 */
package app.home;

import app.binding.RecyclerBinding;

import app.home.adapter.ProductAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseFragment;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;
import com.vallera.cardpackage.modulemain.model.HomeGearsModel;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.OnItemClickListener;

public final class HomeGearsFragment extends BaseFragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public RecyclerBinding binding;
    private OnItemClickListener listener;
    private HomeGearsModel gears = new HomeGearsModel();
    private ProductAdapter adapter = new ProductAdapter();
    private ArrayList items = new ArrayList();
    private int spanCount = 4;
    private String json = "";

    /**
     * Converts a position within this page to one in the whole product list: on page 2 with
     * spanCount 4, adapter position 1 becomes 2*4+1 = 9. Clicks are dropped while no listener is
     * set.
     */
    private static final void dispatchItemClick(HomeGearsFragment this$0, int $position, View view, int pos) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnItemClickListener l = this$0.listener;
        if (l != null) {
            l.onItemClick(view, $position * this$0.spanCount + pos);
        }
    }

    // Adds the products shown on the given page: a full page, or the remainder on the last one
    public final void addItemsForPage(int $position) {
        // Clears items first, so calling this again for a page lists its products once.
        this.items.clear();
        // Pages below products.size()/spanCount are full; the page equal to it takes the
        // remainder. With 10 products and spanCount 4, pages 0 and 1 get indexes 0–3 and 4–7, page
        // 2 gets 8 and 9, and page 3 or later stays empty. With exactly 8 products, page 2 matches
        // the second branch but its loop adds nothing.
        int items_size = this.gears.products.size();
        int i = this.spanCount;
        if ($position < items_size / i) {
            this.items.add(this.gears.products.get($position * i));
            this.items.add(this.gears.products.get(($position * this.spanCount) + 1));
            this.items.add(this.gears.products.get(($position * this.spanCount) + 2));
            this.items.add(this.gears.products.get(($position * this.spanCount) + 3));
        } else if ($position == this.gears.products.size() / this.spanCount) {
            int count = this.gears.products.size();
            for (int j = $position * this.spanCount; j < count; j++) {
                this.items.add(this.gears.products.get(j));
            }
        }
    }

    public final RecyclerBinding getBinding() {
        RecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding != null) {
            return recyclerBinding;
        }
        // Throws when called before onCreateView has stored the binding, so the return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RecyclerBinding inflate = RecyclerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change keeps the JSON in preferences for the recreated fragment; any
        // other destroy, including one with no activity attached, clears it.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            WalletPrefs.putString2(getContext(), "SP_KEY_HOME_GEARS_JSON", "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Stores the JSON and blanks the EXTRA_GEARS argument, so a recreated fragment finds an
        // empty string there and loadGears falls back to the stored copy.
        WalletPrefs.putString2(getContext(), "SP_KEY_HOME_GEARS_JSON", this.json);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("EXTRA_GEARS", "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        loadGears();
    }

    public final void loadGears() {
        Bundle arguments = getArguments();
        Intrinsics.checkNotNull(arguments);
        final int position = arguments.getInt("EXTRA_POSITION");
        Bundle arguments2 = getArguments();
        Intrinsics.checkNotNull(arguments2);
        this.json = String.valueOf(arguments2.getString("EXTRA_GEARS"));
        // Empty arguments mean the fragment was recreated after onSaveInstanceState, so the
        // preferences copy is read instead; if that is empty as well, nothing is shown.
        if (this.json.length() == 0) {
            String string2 = WalletPrefs.getString2(getContext(), "SP_KEY_HOME_GEARS_JSON");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            this.json = string2;
        }
        if (this.json.length() != 0) {
            Object obj = JsonHelper.getInstance().fromJson(this.json, HomeGearsModel.class);
            Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
            this.gears = (HomeGearsModel) obj;
            // Two spans in a horizontal grid make two rows, so a page of four products fills two
            // columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(UiUtils.getAppContext(), 2);
            gridLayoutManager.setAutoMeasureEnabled(true);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            getBinding().itemList.setLayoutManager(gridLayoutManager);
            getBinding().itemList.setHorizontalScrollBarEnabled(true);
            addItemsForPage(position);
            GetMerchantsRes.DataDTO.MerchantListDTO merchant = this.gears.merchant;
            Intrinsics.checkNotNullExpressionValue(merchant, "merchant");
            this.adapter.updateProducts(this.items, merchant);
            getBinding().itemList.setAdapter(this.adapter);
            // Captures the page index so dispatchItemClick can offset the adapter position.
            this.adapter.setOnClickListener((v, pos) -> dispatchItemClick(HomeGearsFragment.this, position, v, pos));
        }
    }

    public final void setBinding(RecyclerBinding recyclerBinding) {
        Intrinsics.checkNotNullParameter(recyclerBinding, "<set-?>");
        this.binding = recyclerBinding;
    }

    public final void setOnClickListener(OnItemClickListener listener2) {
        this.listener = listener2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The position is the page index read back by loadGears; the model travels as JSON so it
         * can be rebuilt from the Bundle.
         */
        public final HomeGearsFragment newInstance(int position, HomeGearsModel homeGearsModel) {
            Intrinsics.checkNotNullParameter(homeGearsModel, "homeGearsModel");
            HomeGearsFragment gearsFragment = new HomeGearsFragment();
            Bundle args = new Bundle();
            args.putInt("EXTRA_POSITION", position);
            args.putString("EXTRA_GEARS", JsonHelper.getInstance().toJson(homeGearsModel));
            gearsFragment.setArguments(args);
            return gearsFragment;
        }
    }
}
