/*
 * Starts the current page fragment's enter transform once the view pager has been laid out, when
 * its size and position are known.
 */
package app.imagebrowser.listener;

import android.view.ViewTreeObserver;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageBrowserActivity activity;

    public GlobalLayoutListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the transform run only on the first global layout, not on
        // every later layout pass.
        ImageBrowserActivity.getViewPager(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ImageBrowserActivity.getPagerAdapter(activity).getCurrentFragment().enterTransform();
    }
}
