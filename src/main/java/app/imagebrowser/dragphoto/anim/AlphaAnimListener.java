/*
 * Forwards each animated alpha value to the drag photo view's alpha-change listener, so whatever
 * is registered there follows a running alpha animation.
 */
package app.imagebrowser.dragphoto.anim;

import android.animation.ValueAnimator;

import com.belvalix.imagebrowser.widget.DragPhotoView;

public class AlphaAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragPhotoView view;

    public AlphaAnimListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to int, so the animator must produce int values; with no
        // listener set, the frame is dropped.
        if (DragPhotoView.getAlphaListener(view) != null) {
            DragPhotoView.getAlphaListener(view).onAlphaChange((int) animation.getAnimatedValue());
        }
    }
}
