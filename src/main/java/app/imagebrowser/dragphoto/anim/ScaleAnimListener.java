/*
 * Applies one animated float to the view's X and Y scale together, so the view keeps its aspect
 * ratio while it scales.
 */
package app.imagebrowser.dragphoto.anim;

import android.animation.ValueAnimator;

import com.belvalix.imagebrowser.widget.DragPhotoView;

public class ScaleAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragPhotoView view;

    public ScaleAnimListener(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        // Both axes get the same value, so 0.5 halves the width and height about the view's pivot.
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
