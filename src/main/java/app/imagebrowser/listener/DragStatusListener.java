/*
 * Closes the image browser activity when the drag photo view reports a status change.
 */
package app.imagebrowser.listener;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.widget.DragPhotoView;

public class DragStatusListener implements DragPhotoView.OnStatusChangeListener {
    public final ImageBrowserActivity activity;

    public DragStatusListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChange(DragPhotoView.Status status) {
        // The status argument is never checked, so every reported status closes the activity.
        activity.closeActivity();
    }
}
