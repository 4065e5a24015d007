/*
 * Dismisses the browser with its animation when a tap lands on the photo itself, provided the
 * photo view allows exit on tap.
 */
package app.imagebrowser.listener;

import android.view.View;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.ui.ImageBrowserFragment;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    public final ImageBrowserFragment fragment;

    public PhotoViewTapListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (ImageBrowserFragment.getPhotoView(fragment).canExitOnTap()) {
            ((ImageBrowserActivity) fragment.getActivity()).dismissWithAnimation();
        }
    }

    /**
     * Has an empty body, so a call here does nothing.
     */
    public void onOutsidePhotoTap() {

    }
}
