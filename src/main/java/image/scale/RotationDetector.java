/*
 * Turns multi-finger gestures into rotation steps by following the slope of the line through the
 * first two pointers. Pointer down and up events set the reference slope. Each move with more than
 * one pointer converts the change in the slope's arctangent into degrees, passes it and the
 * midpoint of the two pointers to the listener, and makes the new slope the reference.
 */
package image.scale;

import android.view.MotionEvent;

public class RotationDetector {

    public static final int MAX_ROTATION_DEGREES = 120;

    public RotationListener listener;

    // 第一个坐标
    public float firstX;
    public float firstY;

    // 第二个坐标
    public float secondX;
    public float secondY;

    // 旧的斜率
    public float lastSlope;
    // 当前的斜率
    public float currentSlope;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    private float computeSlope(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);

        secondX = event.getX(1);
        secondY = event.getY(1);

        // A vertical pair divides by zero and gives an infinite slope, which atan then maps to ±90
        // degrees.
        return (secondY - firstY) / (secondX - firstX);
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 在按下和抬起两根手指的时候计算当前的斜率
                if (motionEvent.getPointerCount() == 2) {
                    lastSlope = computeSlope(motionEvent);
                } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        && motionEvent.getPointerCount() > 2 && motionEvent.getActionIndex() < 2) {
                    // 抬起前两根手指之一时，用剩下的前两根手指重新计算斜率
                    int remaining = motionEvent.getActionIndex() == 0 ? 1 : 0;
                    // Pointer 2 takes the lifted pointer's place among the first two; for example,
                    // lifting index 0 pairs index 1 with index 2.
                    lastSlope = (motionEvent.getY(2) - motionEvent.getY(remaining))
                            / (motionEvent.getX(2) - motionEvent.getX(remaining));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() > 1) {
                    // 两根以上手指滑动的时候计算当前斜率
                    currentSlope = computeSlope(motionEvent);
                    // 计算当前的角度
                    double rotation = Math.toDegrees(Math.atan(currentSlope))
                            - Math.toDegrees(Math.atan(lastSlope));

                    // 防止滑动过大
                    if (Math.abs(rotation) <= MAX_ROTATION_DEGREES) {
                        // atan returns values within ±90 degrees, so the difference lies within
                        // ±180. A step larger than 120, such as crossing vertical from 80 to -80
                        // (-160), is not reported, but the slope is still updated.
                        listener.onRotate((float) rotation, (secondX + firstX) / 2, (secondY + firstY) / 2);
                    }

                    // 更新斜率
                    lastSlope = currentSlope;
                }
                break;
        }
    }

    public interface RotationListener {
        void onRotate(float rotation, float centerX, float centerY);
    }
}
