// Stand-in for GuideView (com.binioter.guideview.Guide), which no registry serves: shows a dimmed
// mask over the activity with its target view cut out and each component's view placed beside the
// target; a tap on the mask dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows its mask without the enter and exit animations GuideView offers and handles no back key;
 * any tap the mask takes dismisses it, with no setting to turn that off as GuideView's
 * setAutoDismiss does.
 */
public class Guide {
    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (maskView != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity, targetRect(decor));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            maskView.addView(view, place(view, component, maskView.target, decor));
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (maskView == null) return;
        if (maskView.getParent() instanceof ViewGroup) ((ViewGroup) maskView.getParent()).removeView(maskView);
        maskView = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }

    /** Lets go of the target and the components, removing the mask if it is still shown. */
    public void clear() {
        if (maskView != null && maskView.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
        maskView = null;
        builder.components.clear();
        builder.targetView = null;
    }

    private RectF targetRect(ViewGroup decor) {
        View target = builder.targetView;
        if (target == null) return new RectF();
        int[] t = new int[2];
        int[] d = new int[2];
        target.getLocationInWindow(t);
        decor.getLocationInWindow(d);
        float left = t[0] - d[0] - builder.padding;
        float top = t[1] - d[1] - builder.padding;
        return new RectF(left, top, left + target.getWidth() + 2 * builder.padding,
                top + target.getHeight() + 2 * builder.padding);
    }

    private static FrameLayout.LayoutParams place(View view, Component component, RectF target, ViewGroup decor) {
        view.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        float left;
        float top;
        switch (component.getAnchor()) {
            case Component.ANCHOR_LEFT: left = target.left - w; top = fit(component, target.top, target.bottom, h); break;
            case Component.ANCHOR_TOP: top = target.top - h; left = fit(component, target.left, target.right, w); break;
            case Component.ANCHOR_RIGHT: left = target.right; top = fit(component, target.top, target.bottom, h); break;
            case Component.ANCHOR_OVER: left = target.centerX() - w / 2f; top = target.centerY() - h / 2f; break;
            case Component.ANCHOR_BOTTOM:
            default: top = target.bottom; left = fit(component, target.left, target.right, w); break;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) left + component.getXOffset();
        params.topMargin = (int) top + component.getYOffset();
        return params;
    }

    private static float fit(Component component, float start, float end, int size) {
        switch (component.getFitPosition()) {
            case Component.FIT_START: return start;
            case Component.FIT_END: return end - size;
            default: return (start + end - size) / 2f;
        }
    }

    private class MaskView extends FrameLayout {
        final RectF target;
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (!builder.overlayTarget && builder.targetView != null) {
                if (builder.graphStyle == 1) {
                    canvas.drawCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2f, clearPaint);
                } else {
                    canvas.drawRoundRect(target, builder.corner, builder.corner, clearPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.outsideTouchable && !target.contains(event.getX(), event.getY())) return false;
            if (event.getAction() == MotionEvent.ACTION_UP) dismiss();
            return true;
        }
    }
}
