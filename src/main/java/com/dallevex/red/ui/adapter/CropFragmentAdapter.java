/*
 * Feeds a ViewPager from two parallel lists read by the same position: fragments for the pages and
 * strings for their titles. As a FragmentStatePagerAdapter it lets page fragments that leave the
 * screen be destroyed with their state saved.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CropFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> mFragmentList;
    public List<String> mPagerTitle;

    /**
     * Both lists are kept as passed, not copied. getCount counts only the fragments, so the title
     * list needs at least as many entries or getPageTitle throws.
     */
    public CropFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> title) {
        super(fm);
        mFragmentList = fragmentList;
        mPagerTitle = title;
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mPagerTitle.get(position);
    }
}
