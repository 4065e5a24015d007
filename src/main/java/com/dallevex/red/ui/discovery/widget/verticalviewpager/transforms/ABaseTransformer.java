/*
 * A ViewPager page transformer base that clamps each page's position to [-1, 1], resets every view
 * property it may touch, then lets a subclass apply its own transform followed by an optional
 * extra one. By default each page is shifted by -width * position, which cancels ViewPager's
 * horizontal paging offset so pages overlap in place. Pages at ±1 are faded fully out.
 */
package com.dallevex.red.ui.discovery.widget.verticalviewpager.transforms;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one page away are treated as exactly ±1.
        final float normalizedposition = clampOffset(position);
        resetTransform(view, normalizedposition);
        applyTransform(view, normalizedposition);
        applyExtraTransform(view, normalizedposition);
    }

    private float clampOffset(float offset) {
        if (offset < -1f) {
            return -1f;
        } else if (offset > 1f) {
            return 1f;
        }
        return offset;
    }


    protected boolean hasFadeEffect() {
        return true;
    }

    /**
     * @return {@code true} if you want the current at the center of screen
     */
    protected boolean isFixedPosition() {
        return false;
    }

    protected void resetTransform(View current, float normalizedposition) {
        final float width = current.getWidth();

        current.setRotationX(0);
        current.setRotationY(0);
        current.setRotation(0);
        current.setScaleX(1);
        current.setScaleY(1);
        current.setPivotX(0);
        current.setPivotY(0);
        current.setTranslationY(0);
        // Example: position 0.5 with width 1080 gives -540, which holds the page at the pager's
        // origin. Subclasses that return true from isFixedPosition skip this shift.
        current.setTranslationX(isFixedPosition() ? 0 : -width * normalizedposition);


        if (hasFadeEffect()) {
            // Alpha is 0 only at the clamped ends; every page in between stays fully opaque.
            current.setAlpha(normalizedposition <= -1f || normalizedposition >= 1f ? 0 : 1);
            current.setEnabled(false);

        } else {
            // Without the fade effect, pages stay enabled and fully opaque.
            current.setEnabled(true);
            current.setAlpha(1);
        }
    }

    protected void applyExtraTransform(View view, float normalizedposition) {
    }

    protected abstract void applyTransform(View view, float normalizedPosition);

    protected static final float max(float a, float b) {
        return a < b ? b : a;
    }
}
