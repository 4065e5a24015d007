/*
 * Supplies MainActivity's four tab fragments to its ViewPager and mirrors which of them exist into
 * activity.fragments. instantiateItem records each page by position, and destroyItem removes it.
 * The page count comes from the navigation bar's item count.
 */
package com.dallevex.red.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dallevex.red.ui.discovery.FragmentDiscovery;
import com.dallevex.red.ui.mine.FragmentMine;
import com.dallevex.red.ui.recommend.FragmentRecommend;
import com.dallevex.red.ui.trend.FragmentTrend;
import com.jy.base.mvp.OXBaseFragment;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    MainPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
        super(fm);
        this.activity = mainActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // The position order must match the navigation items, because MainNavigationListener
        // passes the item index straight to setCurrentItem.
        switch (position) {
            case 0:
                return FragmentRecommend.newInstance();
            case 1:
                return FragmentTrend.newInstance();
            case 2:
                return FragmentDiscovery.newInstance();
            case 3:
                return FragmentMine.newInstance();
            default:
                // Any position outside 0 to 3 throws, which happens if the navigation bar reports
                // more than four items.
                throw new RuntimeException("invalid position");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager already holds instead of calling
        // getItem, so recording it here covers both cases. The cast requires every page to be an
        // OXBaseFragment.
        Object fragment = super.instantiateItem(container, position);
        activity.fragments.put(position, (OXBaseFragment) fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        activity.fragments.remove(position);
    }

    @Override
    public int getCount() {
        // Reads mainNavBnl, so the view binding must have run before the adapter is asked for its
        // count.
        return activity.mainNavBnl.getItemCount();
    }

}
