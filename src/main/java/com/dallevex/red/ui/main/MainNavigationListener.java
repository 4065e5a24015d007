/*
 * Handles bottom-navigation events for MainActivity through its package-visible fields. An item
 * click switches the pager page and sets nav visibility. Reselecting a recommend page scrolls it
 * to the top and refreshes it. A click on the centre button resets the navigation.
 */
package com.dallevex.red.ui.main;

import android.util.Log;

import com.dallevex.red.ui.recommend.FragmentRecommend;
import com.dallevex.red.ui.widget.bottomNavigation.NavigationItemListener;

class MainNavigationListener implements NavigationItemListener {

    final MainActivity activity;

    MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCenterButtonClick() {
        activity.resetNavigation();
    }

    @Override
    public void onItemClick(int itemIndex, String itemName) {
        Log.d("onItemClick ", itemIndex + " " + itemName);
        // The item index is used directly as the page position; false switches without a
        // smooth-scroll animation.
        activity.pager.setCurrentItem(itemIndex, false);
        // Only tab 0 restores the stored navVisible value. Every other tab passes false, so
        // clicking tab 2 always hides it.
        if (itemIndex == 0){
            MainActivity.applyNavVisible(activity, activity.navVisible);
        } else {
            MainActivity.applyNavVisible(activity, false);
        }
    }

    @Override
    public void onItemReselected(int itemIndex, String itemName) {
        Log.d("onItemReselected ", itemIndex + " " + itemName);
        // fragments holds only live pages, so get may return null. instanceof is false for null,
        // so the branch is then skipped.
        if (activity.fragments.get(itemIndex) instanceof FragmentRecommend) {
            ((FragmentRecommend) activity.fragments.get(itemIndex)).scrollToTopAndRefresh();
            // Also clears the stored flag, so a later click on tab 0 passes false as well.
            activity.navVisible = false;
            MainActivity.applyNavVisible(activity, activity.navVisible);
        }
    }
}
