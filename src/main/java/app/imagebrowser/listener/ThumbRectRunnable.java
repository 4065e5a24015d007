/*
 * Records the centre mark view's on-screen rectangle as the activity's source bounds, then builds
 * the pager and updates the indicator for the current index.
 */
package app.imagebrowser.listener;

import android.graphics.Rect;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;

public class ThumbRectRunnable implements Runnable {
    public final ImageBrowserActivity activity;

    public ThumbRectRunnable(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A fresh Rect is stored first because getGlobalVisibleRect fills the object it is given.
        ImageBrowserActivity.setSourceBounds(activity, new Rect());
        ImageBrowserActivity.getCenterMarkView(activity).getGlobalVisibleRect(ImageBrowserActivity.getSourceBounds(activity));
        // The bounds are filled before setupPager runs, so pages created from here can use them
        // when their own bounds are missing.
        ImageBrowserActivity.setupPager(activity);
        ImageBrowserActivity.updateIndicator(activity, ImageBrowserActivity.getCurrentIndex(activity));
    }
}
