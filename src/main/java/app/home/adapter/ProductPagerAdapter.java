/*
 * Pages the products of a HomeGearsModel four per page. Each page is a HomeGearsFragment built
 * from the page index and the whole model, and it receives the adapter's click listener when
 * created.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.home.HomeGearsFragment;

import com.vallera.cardpackage.modulemain.model.HomeGearsModel;

import logging.Logger;

import listener.OnItemClickListener;

public final class ProductPagerAdapter extends FragmentStatePagerAdapter {
    private OnItemClickListener clickListener;

    private HomeGearsModel homeGears;

    public ProductPagerAdapter(FragmentManager fragmentManager, HomeGearsModel homeGearsModel) {
        super(fragmentManager);
        this.homeGears = homeGearsModel;
    }

    /**
     * 每页4个商品，不足4个的余数单独占一页
     */
    @Override
    public int getCount() {
        // For example, 10 products gives 10 % 4 = 2, which is more than 0, so 10 / 4 + 1 = 3
        // pages; 8 products gives exactly 2 pages; 0 products gives 0.
        boolean last = this.homeGears.products.size() % 4 > 0;
        if (last) {
            return (this.homeGears.products.size() / 4) + 1;
        } else {
            return this.homeGears.products.size() / 4;
        }

    }

    @Override
    public Fragment getItem(int position) {
        Logger.log("", "getItem position :  " + position);
        HomeGearsFragment fragment = HomeGearsFragment.Companion.newInstance(position, homeGears);
        // The listener is handed over only at creation, so setOnClickListener must be called
        // before pages are built; fragments created earlier keep whatever listener was set then.
        fragment.setOnClickListener(clickListener);
        return fragment;
    }

    public final void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }
}
