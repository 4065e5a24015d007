/*
 * Pages a ViewPager through a list of photo urls. A zoomable PhotoView is created for a page when
 * the pager asks, and removed when the pager drops it. The page view itself is the key object the
 * pager keeps for each position.
 */
package com.dallevex.red.ui.photoviewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.red.utils.ImageUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * One zoomable photo a page, loaded from its url.
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

    private final List<String> photoUrls;
    private final Context context;

    public PhotoViewPagerAdapter(List<String> photoUrls, Context context) {
        this.photoUrls = photoUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null url list gives an empty pager instead of a crash.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as its key, so identity is the whole match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // The view fills the container in both directions and is attached before its image load
        // starts.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageUtils.display(photoView, photoUrls.get(position));
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing by the key object works because that key is the page's view.
        container.removeView((View) object);
    }
}
