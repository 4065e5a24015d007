/*
 * Marks the tab that matches the ViewPager's selected page and posts each change on the default
 * EventBus. The listener keeps the previous index so it can clear that tab before selecting the
 * new one. Its constructor selects tab 0 right away.
 */
package com.dallevex.red.ui.widget;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.red.Constants;
import com.dallevex.red.event.ProfileTabChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ProfileTabBarSelectedListener implements ViewPager.OnPageChangeListener {

  public ProfileTabBar mProfileTabBar;
  public int mUserType;

  public int mLastSelectedIndex = 0;

  public ProfileTabBarSelectedListener(
      ProfileTabBar profileTabBar, int userType) {
    mProfileTabBar = profileTabBar;
    mUserType = userType;

    setTextViewStyle(0);
  }

  private void setTextViewStyle(int index) {
    // For non-SALE users with five children the first child, the goods slot, is removed so that
    // indexes 0 to 3 line up with pages.
    if (mUserType != Constants.UserType.SALE && mProfileTabBar.getChildCount() == 5) {
      mProfileTabBar.removeViewAt(0);
    }
    // The casts need each child to be a ViewGroup whose first child is an AppCompatTextView.
    AppCompatTextView lastTab =
        (AppCompatTextView) ((ViewGroup) mProfileTabBar.getChildAt(mLastSelectedIndex))
            .getChildAt(0);
    lastTab.setSelected(false);

    AppCompatTextView currentTab =
        (AppCompatTextView) ((ViewGroup) mProfileTabBar.getChildAt(index))
            .getChildAt(0);
    currentTab.setSelected(true);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    setTextViewStyle(position);
    // Updated after styling so that setTextViewStyle can still clear the previous tab.
    mLastSelectedIndex = position;
    EventBus.getDefault().post(new ProfileTabChangeEvent(position, false));
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
