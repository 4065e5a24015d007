/*
 * Shrinks pages as they leave the centre. Scale is 1 - |position|, pivoting at the left edge for
 * earlier pages and the right edge for later ones, at mid-height.
 */
package com.dallevex.red.ui.discovery.widget.verticalviewpager.transforms;

import android.view.View;

/**
 * Scale in, scale out
 */
public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void applyTransform(View view, float normalizedPosition) {
        view.setPivotX(normalizedPosition < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0f);

        // Example: -0.25 gives 0.75; at ±1 the page reaches scale 0.
        final float scale = normalizedPosition < 0 ? 1 + normalizedPosition : 1 - normalizedPosition;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
