// Stand-in for GuideView (com.binioter.guideview.GuideBuilder), which no registry serves: collects a
// target view, the mask's look and the components, and builds a Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    final List<Component> components = new ArrayList<>();
    View targetView;
    int alpha = 255;
    int corner;
    int padding;
    int graphStyle;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    private boolean built;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** The mask's alpha, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        if (alpha < 0 || alpha > 255) alpha = 0;
        this.alpha = alpha;
        return this;
    }

    /** When true the target is covered by the mask as well. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** When true touches outside the target pass through the mask. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    /** 0: rectangle, 1: circle. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = Math.max(corner, 0);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        if (built) throw new IllegalStateException("Already created, rebuild a new one.");
        built = true;
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
