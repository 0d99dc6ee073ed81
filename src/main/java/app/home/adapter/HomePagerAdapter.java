/*
 * Provides the three fragment pages of a ViewPager2 hosted in a parent fragment: the home tab at
 * position 0, favorite games at 1 and the profile at 2.
 */
package app.home.adapter;

import app.home.FavoriteGamesFragment;
import app.home.HomeProfileFragment;
import app.home.HomeTabFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeTabFragment();
            case 1:
                return new FavoriteGamesFragment();
            case 2:
                return new HomeProfileFragment();
            // Any position outside 0 to 2 falls back to a new home tab fragment instead of
            // failing.
            default:
                return new HomeTabFragment();
        }
    }
}
