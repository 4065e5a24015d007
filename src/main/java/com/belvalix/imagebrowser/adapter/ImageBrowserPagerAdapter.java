/*
 * Supplies one ImageBrowserFragment per MediaItem to a ViewPager, using FragmentStatePagerAdapter
 * so pages far from the current one can be destroyed and rebuilt. The pager reports the page it is
 * showing through setPrimaryItem. That fragment is kept in currentFragment so the activity can
 * drive its exit animation.
 */
package com.belvalix.imagebrowser.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belvalix.imagebrowser.model.MediaItem;
import com.belvalix.imagebrowser.ui.ImageBrowserFragment;

import java.util.List;

public class ImageBrowserPagerAdapter extends FragmentStatePagerAdapter {
    public List<MediaItem> items;
    public ImageBrowserFragment currentFragment;

    public ImageBrowserPagerAdapter(List<MediaItem> items, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.items = items;
    }

    public ImageBrowserFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return items != null ? items.size() : 0;
    }

    // Forces pages to be rebuilt after the item list changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
    @Override
    public Fragment getItem(int position) {
        return ImageBrowserFragment.newInstance(items.get(position));
    }


    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem only ever creates ImageBrowserFragment pages. The field
        // stays null until the pager first sets a primary item.
        currentFragment = (ImageBrowserFragment) object;

    }
}
