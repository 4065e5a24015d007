/*
 * Sets the fragment photo view's thumb rect, taken from the media item's bounds or from the
 * activity's source bounds, and then starts the fragment's data initialisation.
 */
package app.imagebrowser.listener;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.ui.ImageBrowserFragment;

public class FragmentThumbRunnable implements Runnable {
    public final ImageBrowserFragment fragment;

    public FragmentThumbRunnable(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getActivity returns null once the fragment is detached, and in that case nothing is set
        // or initialised.
        if (fragment.getActivity() != null) {
            ImageBrowserActivity activity = (ImageBrowserActivity) fragment.getActivity();

            // The item's own thumb rect is used when it is present; otherwise the activity's
            // center mark rect is used.
            if (ImageBrowserFragment.getMediaItem(fragment).getBounds() != null) {
                ImageBrowserFragment.getPhotoView(fragment).setThumbRect(ImageBrowserFragment.getMediaItem(fragment).getBounds());
            } else {
                ImageBrowserFragment.getPhotoView(fragment).setThumbRect(activity.getSourceBounds());
            }
            // This runs after the thumb rect is set, so initialisation sees whichever rect was
            // chosen.
            ImageBrowserFragment.callInitData(fragment);
        }
    }
}
