/*
 * Runs when a drag-photo animation ends: it reports the view's current status to its status
 * listener, then turns a finished STATE_IN into STATE_NORMAL.
 */
package app.imagebrowser.dragphoto.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belvalix.imagebrowser.widget.DragPhotoView;

/**
 * 描述:动画结束回调
 */
public class AnimEndListener extends AnimatorListenerAdapter {
    public final DragPhotoView view;

    public AnimEndListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener sees the status as it was during the animation, before the switch from
        // STATE_IN to STATE_NORMAL below.
        if (DragPhotoView.getDragStatusListener(view) != null) {
            DragPhotoView.getDragStatusListener(view).onStatusChange(DragPhotoView.getStatus(view));
        }
        // Only STATE_IN is reset; any other status stays as it is.
        if (DragPhotoView.getStatus(view) == DragPhotoView.Status.STATE_IN) {
            DragPhotoView.setStatus(view, DragPhotoView.Status.STATE_NORMAL);
        }
    }
}
