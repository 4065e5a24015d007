/*
 * Restores the fragment's root background to opaque black whenever the drag photo view reports a
 * status change, undoing any partial alpha set by the alpha listener.
 */
package app.imagebrowser.listener;

import android.graphics.Color;

import com.belvalix.imagebrowser.ui.ImageBrowserFragment;
import com.belvalix.imagebrowser.widget.DragPhotoView;

public class DragBackgroundListener implements DragPhotoView.OnStatusChangeListener {
    public final ImageBrowserFragment fragment;

    public DragBackgroundListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChange(DragPhotoView.Status status) {
        // The reported status is ignored; every status resets the colour in the same way.
        ImageBrowserFragment.getRootView(fragment).setBackgroundColor(Color.BLACK);
    }
}
