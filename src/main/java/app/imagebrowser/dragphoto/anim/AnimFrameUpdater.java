/*
 * Copies one frame of a multi-property animation into the view's shared animation values and then
 * requests a redraw, so the next draw can use the new alpha, scale, position and size.
 */
package app.imagebrowser.dragphoto.anim;

import android.animation.ValueAnimator;

import com.belvalix.imagebrowser.widget.DragPhotoView;

public class AnimFrameUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DragPhotoView view;

    public AnimFrameUpdater(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each name must match a property on the animator: animAlpha is read as an int and the
        // other five as floats, or the cast fails.
        DragPhotoView.getAnimValues(view).alpha = (int) animation.getAnimatedValue("animAlpha");
        DragPhotoView.getAnimValues(view).scale = (float) animation.getAnimatedValue("animScale");
        DragPhotoView.getAnimValues(view).left = (float) animation.getAnimatedValue("animLeft");
        DragPhotoView.getAnimValues(view).top = (float) animation.getAnimatedValue("animTop");
        DragPhotoView.getAnimValues(view).width = (float) animation.getAnimatedValue("animWidth");
        DragPhotoView.getAnimValues(view).height = (float) animation.getAnimatedValue("animHeight");
        // Invalidating only after all six fields are written keeps a redraw from mixing values of
        // two frames.
        view.invalidate();
    }
}
