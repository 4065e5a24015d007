/*
 * Keeps the activity's indicator text, stored current index and pager position in step with the
 * page the user selects; the scroll callbacks are left empty.
 */
package app.imagebrowser.listener;

import androidx.viewpager.widget.ViewPager;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageBrowserActivity activity;

    public PageChangeListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at 0 but the text starts at 1, so position 0 shows 1.
        ImageBrowserActivity.getIndicatorView(activity).setText(String.valueOf(position + 1));
        ImageBrowserActivity.setCurrentIndex(activity, position);
        // The pager is moved, with smooth scrolling, to the index just stored, which is the page
        // already selected.
        ImageBrowserActivity.getViewPager(activity).setCurrentItem(ImageBrowserActivity.getCurrentIndex(activity), true);
        ImageBrowserActivity.updateIndicator(activity, ImageBrowserActivity.getCurrentIndex(activity));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
