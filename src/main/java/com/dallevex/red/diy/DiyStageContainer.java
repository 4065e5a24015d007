/*
 * A frame that sizes itself to a fixed stage and centres an attached stage view in it. Measurement
 * ignores the parent's specs and uses the stage size, which starts as a square of the screen width
 * until setStageSize changes it. A press that lands on no child is intercepted and the whole
 * gesture is consumed. The listener hears about it when the finger lifts.
 */
package com.dallevex.red.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jy.base.util.ScreenUtil;

/**
 * DIY 场景容器
 *
 */

public class DiyStageContainer extends FrameLayout {

    private int stageWidth = ScreenUtil.getScreenWidth();
    private int stageHeight = ScreenUtil.getScreenWidth();
    /**
     * Set on every ACTION_DOWN and kept for the rest of that gesture, so the down's hit test
     * decides how move and up events are handled.
     */
    private boolean touchOutside;
    private OnEmptySpaceTouchedListener listener;
    private View stageView;

    public DiyStageContainer(Context context) {
        super(context);
    }

    public DiyStageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyStageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnEmptySpaceTouchedListener(OnEmptySpaceTouchedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact specs force children to be measured against the stage size, whatever the parent
        // offers.
        int width = stageWidth;
        int height = stageHeight;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchOutside = true;
            int x = Math.round(ev.getX());
            int y = Math.round(ev.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Hit test against each child's layout bounds in this container's coordinates,
                // with edges inclusive.
                if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                    touchOutside = false;
                    break;
                }
            }
            if (touchOutside) {
                // Intercepting takes the gesture from the children, so the remaining events of it
                // are delivered to onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchOutside) {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onEmptySpaceTouched();
            }
            // Consumes every event of an outside gesture, so the matching up event reaches this
            // view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setStageSize(int w, int h) {
        stageWidth = w;
        stageHeight = h;
        requestLayout();
    }

    public void setStageViewSize(int w, int h) {
        // Requires attachStageView to have run first, since stageView is null before that.
        LayoutParams lp = (LayoutParams) stageView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        stageView.setLayoutParams(lp);
    }

    public void attachStageView(StageParams params,View v) {
        stageView = v;
        // Existing layout params are reused, but their size and gravity are overwritten from
        // params. The view is then added, so it must not already have a parent.
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(params.getWidth(), params.getHeight());
            lp.gravity = Gravity.CENTER;
        } else {
            lp.width = params.getWidth();
            lp.height = params.getHeight();
            lp.gravity = Gravity.CENTER;
        }
        v.setLayoutParams(lp);
        this.addView(v);
    }

    public interface OnEmptySpaceTouchedListener {
        void onEmptySpaceTouched();
    }
}
