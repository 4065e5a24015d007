package com.dallevex.red.ui.widget.bottomNavigation;

/**
 * Hears taps on a SpaceNavigationView: its centre button, an item, or the item already chosen.
 */
public interface NavigationItemListener {

    void onCenterButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
