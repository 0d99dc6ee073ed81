/*
 * Builds a single-item home section: a merchant header, a paged product carousel, merchant
 * selection text, and shortcuts to code redemption and game lists. setModel and setMerchantInfo
 * store data and trigger a full rebind. onBindViewHolder then reads the shared model, merchantId
 * and merchantName fields, wires a new ProductPagerAdapter into the ViewPager and attaches the
 * click handlers. Item taps go to the OnItemClickListener set through setOnClickListener, while
 * navigation taps call RouterManger directly. A FragmentManager must be supplied, by constructor
 * or setter, before a model with products is bound.
 */
package app.home.adapter;

import app.binding.ContentBinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulemain.model.HomeGearsModel;

import imageloader.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import listener.OnItemClickListener;

import transformer.ProductPageTransformer;

public final class HomeGearsAdapter extends RecyclerView.Adapter<HomeGearsAdapter.HomeGearsViewHolder> {
    /**
     * Backs getFragmentManager. With the no-argument constructor it stays null until
     * setFragmentManager is called.
     */
    public FragmentManager fragmentManager;
    private OnItemClickListener listener;
    private String merchantId;
    private String merchantName;
    private String TAG = "HomeGearsAdapter";
    /**
     * Starts as an empty HomeGearsModel, and onBindViewHolder returns early while its merchant is
     * null.
     */
    private HomeGearsModel model = new HomeGearsModel();
    /**
     * Receives the click listener in setOnClickListener. The products in this section are paged
     * through the ProductPagerAdapter built in onBindViewHolder.
     */
    private ProductAdapter productAdapter = new ProductAdapter();

    /**
     * Both merchant fields start empty, so binds show the hint text until setMerchantInfo supplies
     * a name.
     */
    public HomeGearsAdapter() {
        String str = "";
        this.merchantId = str;
        this.merchantName = str;
    }

    public final class HomeGearsViewHolder extends RecyclerView.ViewHolder {
        public ContentBinding binding;
        /**
         * Kept per holder so that a rebind can detach the previous listener before adding a new
         * one.
         */
        private PageChangeListener pageChangeListener;

        public HomeGearsViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Throws UninitializedPropertyAccessException if called before setBinding.
         * onCreateViewHolder sets the binding right after building the holder, so holders created
         * there already have one.
         */
        public final ContentBinding getBinding() {
            ContentBinding contentBinding = this.binding;
            if (contentBinding != null) {
                return contentBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(ContentBinding contentBinding) {
            Intrinsics.checkNotNullParameter(contentBinding, "<set-?>");
            this.binding = contentBinding;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when no manager was set. onBindViewHolder calls
     * it on every bind that reaches the products step.
     */
    public final FragmentManager getFragmentManager() {
        FragmentManager fragmentManager2 = this.fragmentManager;
        if (fragmentManager2 != null) {
            return fragmentManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
        return null;
    }

    public final void setFragmentManager(FragmentManager fragmentManager2) {
        Intrinsics.checkNotNullParameter(fragmentManager2, "<set-?>");
        this.fragmentManager = fragmentManager2;
    }

    /**
     * The view binding is inflated against parent without attaching it, and the holder keeps it
     * for all later view lookups.
     */
    public HomeGearsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContentBinding inflate = ContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        HomeGearsViewHolder holder = new HomeGearsViewHolder(inflate.getRoot());
        holder.setBinding(inflate);
        return holder;
    }

    public void onBindViewHolder(HomeGearsViewHolder holder, int position) {
        // newInstance() declares checked exceptions; any throwable is rethrown unchanged.
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // With no merchant, nothing is drawn and no click handler is attached.
            if (this.model.merchant == null) {
                return;
            }
            holder.getBinding().merchantTitle.setText(this.model.merchant.merchantName);
            ImageLoader.getInstance().loadImage(UiUtils.getAppContext(), holder.getBinding().merchantLogo, this.model.merchant.logoIcoUrl);
            // With merchant data but null products, only the title and logo are set. The pager,
            // arrows, merchant text and shortcut buttons stay as the layout or an earlier bind
            // left them.
            if (this.model.products == null) {
                return;
            }
            if (this.model.products.isEmpty()) {
                holder.getBinding().productsContainer.setVisibility(View.GONE);
            } else {
                holder.getBinding().productsContainer.setVisibility(View.VISIBLE);
            }
            // The pager adapter is held in a Ref.ObjectRef so that PageChangeListener reads it
            // through the same reference to get the page count.
            Ref.ObjectRef pagerAdapter = new Ref.ObjectRef();
            // A new pager adapter is built on each bind from the current model and gets the
            // listener as it stands now. A listener set later reaches the pager only on the next
            // bind.
            pagerAdapter.element = new ProductPagerAdapter(getFragmentManager(), this.model);
            ((ProductPagerAdapter) pagerAdapter.element).setOnClickListener(this.listener);
            holder.getBinding().viewPager.setAdapter((PagerAdapter) pagerAdapter.element);
            // Each bind resets the carousel to the first page and installs a fresh transformer
            // created by reflection, which needs an accessible no-argument constructor.
            holder.getBinding().viewPager.setCurrentItem(0);
            holder.getBinding().viewPager.setPageTransformer(true, (ViewPager.PageTransformer) ProductPageTransformer.class.newInstance());
            // Removing the old listener first keeps repeated binds from stacking listeners on the
            // same ViewPager.
            if (holder.pageChangeListener != null) {
                holder.getBinding().viewPager.removeOnPageChangeListener(holder.pageChangeListener);
            }
            holder.pageChangeListener = new PageChangeListener(pagerAdapter, holder);
            holder.getBinding().viewPager.addOnPageChangeListener(holder.pageChangeListener);
            // More than one page of products: show the forward arrow. Otherwise hide both arrows.
            if (this.model.products.size() > 4) {
                holder.getBinding().previousArrow.setVisibility(View.GONE);
                holder.getBinding().nextArrow.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().previousArrow.setVisibility(View.GONE);
                holder.getBinding().nextArrow.setVisibility(View.GONE);
            }
            // The merchant link opens the merchant's page through onMerchantClick.
            holder.getBinding().merchantLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.onMerchantClick(HomeGearsAdapter.this, view);
                }
            });
            // Banner, promo text and card taps each forward this single item's position to the
            // shared listener.
            holder.getBinding().bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.onBannerClick(HomeGearsAdapter.this, holder, position, view);
                }
            });
            holder.getBinding().promoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.onPromoClick(HomeGearsAdapter.this, holder, position, view);
                }
            });
            holder.getBinding().cardImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.onCardClick(HomeGearsAdapter.this, holder, position, view);
                }
            });
            String emptyText = "";
            // Example: a set name with id 42 shows (42) beside the name, a set name with an empty
            // id shows no id, and an empty name shows the hint and blanks both fields.
            if (!StringUtils.isEmpty(this.merchantName)) {
                holder.getBinding().merchantIdText.setText(!StringUtils.isEmpty(this.merchantId) ? "(" + this.merchantId + ")" : emptyText);
                holder.getBinding().merchantNameText.setText(this.merchantName);
                holder.getBinding().merchantHintText.setVisibility(View.GONE);
            } else {
                holder.getBinding().merchantHintText.setVisibility(View.VISIBLE);
                holder.getBinding().merchantIdText.setText("");
                holder.getBinding().merchantNameText.setText("");
            }
            // The redeem button and the game entries navigate by route and never go through the
            // listener.
            holder.getBinding().redeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.onRedeemClick(view);
                }
            });
            holder.getBinding().gameEntryFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.openGameList0(view);
                }
            });
            holder.getBinding().gameEntrySecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.openGameList1(view);
                }
            });
            holder.getBinding().gameEntryThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.openGameList2(view);
                }
            });
            holder.getBinding().gameEntryAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeGearsAdapter.openGameList(view);
                }
            });
        } catch (Throwable throwable) {
            // sneakyThrow lets the caught throwable leave unwrapped even though onBindViewHolder
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads merchantUrl from the model at tap time, not at bind time. It adds a lang query
     * parameter from the device language, then passes the whole URL as EXTRA_WEB_URL to the web
     * screen route.
     */
    private static final void onMerchantClick(HomeGearsAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Uri.Builder builder = Uri.parse(adapter.model.merchant.merchantUrl).buildUpon();
        builder.appendQueryParameter("lang", DeviceUtils.getLanguageCode());
        RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", builder.toString()).navigation();
    }

    private static final void onBannerClick(HomeGearsAdapter adapter, HomeGearsViewHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getBinding().bannerImage, position);
        }
    }

    private static final void onPromoClick(HomeGearsAdapter adapter, HomeGearsViewHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getBinding().bannerImage, position);
        }
    }

    private static final void onCardClick(HomeGearsAdapter adapter, HomeGearsViewHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getBinding().cardImage, position);
        }
    }

    private static final void onRedeemClick(View view) {
        RouterManger.getInstance().build("/pay/RedeemCodeActivity").navigation();
    }

    /**
     * The three numbered entries store 0, 1 or 2 in the static BaseApplication.game before opening
     * the same route, so only that shared field tells them apart.
     */
    private static final void openGameList0(View view) {
        BaseApplication.game = 0;
        RouterManger.getInstance().build("/game/gameList").navigation();
    }

    private static final void openGameList1(View view) {
        BaseApplication.game = 1;
        RouterManger.getInstance().build("/game/gameList").navigation();
    }

    private static final void openGameList2(View view) {
        BaseApplication.game = 2;
        RouterManger.getInstance().build("/game/gameList").navigation();
    }

    /**
     * Leaves BaseApplication.game at whatever value an earlier entry stored, or at its initial
     * value.
     */
    private static final void openGameList(View view) {
        RouterManger.getInstance().build("/game/gameList").navigation();
    }

    /**
     * The section is always exactly one row, and its content changes only through rebinds.
     */
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds the holder and pager reference captured at bind time. The scroll callbacks do nothing,
     * so only page selection updates the arrows.
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        private final HomeGearsViewHolder holder;
        private final Ref.ObjectRef<ProductPagerAdapter> pagerRef;

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }

        PageChangeListener(Ref.ObjectRef<ProductPagerAdapter> pagerRef2, HomeGearsViewHolder holder2) {
            this.pagerRef = pagerRef2;
            this.holder = holder2;
        }

        // Hides the back arrow on the first page and the forward arrow on the last one.
        public void onPageSelected(int position) {
            // Example with three pages: position 2 shows back and hides next, position 1 shows
            // both, and position 0 hides back and shows next. With a single page, selecting
            // position 0 takes this last-page branch.
            if (this.pagerRef.element.getCount() == position + 1) {
                this.holder.getBinding().previousArrow.setVisibility(View.VISIBLE);
                this.holder.getBinding().nextArrow.setVisibility(View.GONE);
                return;
            }
            if (position == 0) {
                this.holder.getBinding().previousArrow.setVisibility(View.GONE);
            } else {
                this.holder.getBinding().previousArrow.setVisibility(View.VISIBLE);
            }
            this.holder.getBinding().nextArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the listener used for banner, promo and card taps and also passes it to
     * productAdapter.
     */
    public final void setOnClickListener(OnItemClickListener listener2) {
        this.listener = listener2;
        this.productAdapter.setOnClickListener(listener2);
    }

    /**
     * Replaces the whole model, and notifyDataSetChanged rebinds the single item from it.
     */
    public final void setModel(HomeGearsModel homeGearsRes) {
        Intrinsics.checkNotNullParameter(homeGearsRes, "homeGearsRes");
        this.model = homeGearsRes;
        notifyDataSetChanged();
    }

    /**
     * Both values must be non-null. An empty name makes the next bind show the hint instead of the
     * merchant text.
     */
    public final void setMerchantInfo(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.merchantId = id;
        this.merchantName = name;
        notifyDataSetChanged();
    }

    /**
     * Runs the no-argument constructor first for the default fields, then sets the manager that
     * the carousel needs.
     */
    public HomeGearsAdapter(FragmentManager fragmentManager2) {
        this();
        Intrinsics.checkNotNullParameter(fragmentManager2, "fragmentManager");
        setFragmentManager(fragmentManager2);
    }

    /**
     * The unchecked cast to T lets the compiler treat a checked throwable as unchecked. The method
     * never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
