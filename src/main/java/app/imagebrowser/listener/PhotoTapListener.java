/*
 * Dismisses the browser with its animation when the user taps the photo view, provided the photo
 * view allows exit on tap.
 */
package app.imagebrowser.listener;

import android.view.View;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.ui.ImageBrowserFragment;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    public final ImageBrowserFragment fragment;

    public PhotoTapListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // When canExitOnTap returns false, the tap is ignored.
        if (ImageBrowserFragment.getPhotoView(fragment).canExitOnTap()) {
            ((ImageBrowserActivity) fragment.getActivity()).dismissWithAnimation();
        }
    }
}
