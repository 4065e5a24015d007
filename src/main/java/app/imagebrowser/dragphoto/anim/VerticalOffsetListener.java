/*
 * Moves the view vertically by the change in an animated integer offset between frames, rather
 * than setting an absolute position.
 */
package app.imagebrowser.dragphoto.anim;

import android.animation.ValueAnimator;

import com.belvalix.imagebrowser.widget.DragPhotoView;

public class VerticalOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragPhotoView view;
    public int lastOffset;

    public VerticalOffsetListener(DragPhotoView view) {
        this.view = view;
        this.lastOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (int) animation.getAnimatedValue();
        // Nothing moves while the last offset is zero; for example, values 20 then 50 first store
        // 20, then shift the view 30 pixels.
        if(lastOffset != 0) {
            view.offsetTopAndBottom(offset - lastOffset);
        }
        lastOffset = offset;
    }
}
