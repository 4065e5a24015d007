/*
 * Pages a list of fragments in a view pager, optionally titled from a parallel list of strings at
 * the same positions. It also remembers which fragment the pager last made primary, so callers can
 * reach the visible page through getCurrentFragment.
 */
package com.dallevex.red.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference from the constructor; its size is the page count and its order is the page
     * order.
     */
    public List<Fragment> mFragmentList;
    public List<String> mPagerTitle;
    public Fragment mCurrentFragment;

    public HomeFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, int behavior) {
        super(fm, behavior);
        mFragmentList = fragmentList;
    }

    public HomeFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> pagerTitle, int behavior) {
        super(fm, behavior);
        mFragmentList = fragmentList;
        mPagerTitle = pagerTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list (the three-argument constructor) every page has a null title;
        // otherwise the title list needs an entry at every fragment position.
        if (mPagerTitle != null)
            return mPagerTitle.get(position);
        return null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Recorded before the superclass call so getCurrentFragment returns the fragment the pager
        // just made primary; it stays null until the pager first calls this.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
