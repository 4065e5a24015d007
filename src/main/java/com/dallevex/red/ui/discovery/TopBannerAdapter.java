/*
 * Drives a wrapping image banner on a ViewPager. setAds copies the ads and builds one ImageView
 * per page, with a copy of the last ad in front and of the first ad behind, so n ads give n + 2
 * pages. As a page-change listener, it records the selected page. When scrolling stops or a drag
 * begins on a padding page, it jumps without animation to the matching real page. A page click
 * maps back to its ad through getAdInfo and opens that ad's link.
 */
package com.dallevex.red.ui.discovery;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.AdInfo;
import com.dallevex.red.util.ContextUtils;
import com.jy.base.util.Logger;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TopBannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private List<AdInfo> ads = new ArrayList<>();
    private Activity activity;
    /**
     * Holds the page views in pager order, index 0 through ads.size() + 1; getCount returns its
     * size.
     */
    private LinkedList<View> views = new LinkedList<>();
    private ViewPager viewPager;
    /**
     * Number of real ads; it stays 0 until the first non-empty setAds.
     */
    private int realCount;

    private int currentPosition;

    public TopBannerAdapter(Activity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    public void setAds(List<AdInfo> adList) {
        // A null or empty list is ignored, and the current banner stays in place.
        if (adList == null || adList.size() <= 0) {
            return;
        }
        ads.clear();
        ads.addAll(adList);
        buildPages();
        // Page 1 is the first real ad, and page 0 is the padding copy of the last one.
        viewPager.setCurrentItem(1);
        // This is assigned after setCurrentItem, so a scroll-state callback fired during that call
        // would see the previous count.
        realCount = adList.size();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by the view itself, because instantiateItem returns the view.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are built once in buildPages and reused, so each call reattaches the same view and
        // replaces its click listener.
        View view = views.get(position);
        view.setOnClickListener(v -> {
            AdInfo adInfo = getAdInfo(position);
            if (adInfo != null) {
                ContextUtils.openUrl(activity, adInfo.linkUrl);
            }
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on every page being the ImageView built by addBannerView.
        container.removeView((ImageView)object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Example with 3 ads, giving 5 pages: stopping on page 0 jumps to page 3, the real
                // last ad, and stopping on page 4 jumps to page 1, the real first ad. Passing
                // false skips the animation.
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(realCount, false);
                } else if (currentPosition == 1 + realCount) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            //手动滑动
            case ViewPager.SCROLL_STATE_DRAGGING:
                // The same jumps happen when a drag starts, so the drag begins from a real page.
                if (currentPosition == 1 + realCount) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(realCount, false);
                }
                break;
            //自动被滑动
            case ViewPager.SCROLL_STATE_SETTLING:

                break;
            default:

                break;
        }
    }

    public AdInfo getAdInfo(int position) {
        AdInfo adInfo = null;
        try {
            // With 3 ads, position 0 gives ads[2], position 4 gives ads[0] and position 2 gives
            // ads[1]. An out-of-range position throws; the stack trace is printed and null is
            // returned.
            if (position == 0) {
                adInfo = ads.get(ads.size() - 1);
            } else if (position == ads.size() + 1) {
                adInfo = ads.get(0);
            } else {
                adInfo = ads.get(position - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adInfo;
    }

    // Pages: last ad, all ads, first ad, so the pager can wrap around.
    private void buildPages() {
        // views is cleared only when there are ads, but the adapter is notified in every case.
        if (ads.size() > 0) {
            views.clear();
            addBannerView(ads.get(ads.size() - 1));
            for (AdInfo ad : ads) {
                addBannerView(ad);
            }
            addBannerView(ads.get(0));
        }
        notifyDataSetChanged();
    }

    public void addBannerView(final AdInfo adInfo) {
        String imageUrl = adInfo.imgUrl;
        Logger.Debug.log("TopBannerAdapter imageUrl: " + imageUrl);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(0, 0, 0, 0);
        // Only non-empty strings containing "://" are loaded as URLs; anything else shows the
        // placeholder directly.
        if(!StringUtils.isEmpty(imageUrl) && imageUrl.contains("://")) {
            ImageLoader2.load(activity, imageView, imageUrl, R.drawable.place_holder_banner);
        }else{
            imageView.setImageResource(R.drawable.place_holder_banner);
        }
        views.add(imageView);
    }
}
