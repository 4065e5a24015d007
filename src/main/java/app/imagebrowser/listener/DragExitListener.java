/*
 * Turns a drag-photo exit event into the host activity's animated dismissal.
 */
package app.imagebrowser.listener;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.ui.ImageBrowserFragment;
import com.belvalix.imagebrowser.widget.DragPhotoView;

public class DragExitListener implements DragPhotoView.OnExitListener {
    public final ImageBrowserFragment fragment;

    public DragExitListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be hosted by an ImageBrowserActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onExit() {
        ((ImageBrowserActivity) fragment.getActivity()).dismissWithAnimation();
    }
}
