/*
 * Hosts ElementView children placed around the container's center and turns touches into select,
 * tap, long-press, drag, rotate and scale calls on a ContainerCallback. In MODE_NORMAL, a gesture
 * goes only to a TouchInterceptor that a child's element claims on ACTION_DOWN. In edit mode,
 * onInterceptTouchEvent takes every event, handlePointerEvent updates gesture state and
 * per-pointer positions, and onTouchEvent may then pass the event to the pressed child in that
 * child's local coordinates. A Handler posts a delayed long-press message, which drag, up, cancel
 * or a return to normal mode removes. A Scroller, created on the first scrollToShow, animates
 * vertical scrolling, and computeScroll reports its end.
 */
package com.dallevex.red.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.Arrays;

@TargetApi(11)
public class ElementViewContainer extends ViewGroup implements Handler.Callback {
    /**
     * A pointer counts as pressed rather than dragged while its squared distance from its down
     * position is under 25, that is, under 5 pixels.
     */
    private static final float TOUCH_SLOP = 5.0f;

    public static final int MODE_NORMAL = 0;
    /**
     * Any mode other than MODE_NORMAL takes the edit path in the touch methods. setExpandedColor
     * also uses both constants as slot indices.
     */
    public static final int MODE_EDIT = 1;

    // Indices into the dimension and color slots
    public static final int INDEX_PRIMARY = 0;
    public static final int INDEX_SECONDARY = 1;

    private int mode = MODE_NORMAL;

    /**
     * Scratch matrix and point, reused by hit testing and touch forwarding to avoid allocation;
     * their contents hold only for the call that filled them.
     */
    private Matrix tempMatrix = new Matrix();
    private float[] tempPoint = new float[2];
    private ElementViewContainer.ActionState actionState = ActionState.IDLE;

    private static final int MSG_LONG_PRESS = 1;
    /**
     * A long press fires 800 ms after a down on the content of a selectable element, unless
     * something removes the message first.
     */
    private static final int LONG_PRESS_DELAY_MS = 800;

    private int[] dimensions = new int[]{0, 0};
    private int[] colors = new int[]{0xff000000, 0xff000000};

    /**
     * Receives every gesture outcome; the constructor takes it and nothing here replaces it.
     */
    private ElementViewContainer.ContainerCallback callback;
    private Handler handler;

    public ElementViewContainer(Context context, ContainerCallback callback) {
        super(context);

        this.callback = callback;
        // Handler(Callback) uses the current thread's Looper, so MSG_LONG_PRESS is handled by
        // handleMessage on the thread that built the view.
        this.handler = new Handler(this);
    }

    /**
     * Returning to normal mode drops any pending long press and any half-finished edit gesture.
     * Entering edit mode leaves the state as it is.
     */
    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            if (this.mode == MODE_NORMAL) {
                handler.removeMessages(MSG_LONG_PRESS);
                resetState();
            }
        }
    }

    /**
     * Runs on every edit-mode ACTION_DOWN. hitResult resets to CONTENT, so a down that hits no
     * element and is not consumed still reaches onContentTapped with a null element on ACTION_UP.
     */
    private void resetState() {
        actionState = ActionState.IDLE;
        pressedView = null;
        selectedView = null;
        hitResult = ElementView.HitTestResult.CONTENT;
        dragging = false;
        consumed = false;
        forwardTouches = false;
        clearPointers();
    }

    /**
     * The bounds passed in are ignored; each child is placed from the container's current size by
     * layoutChild.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ElementView child = getChildElement(i);
            layoutChild(child);
        }
    }

    /**
     * Puts the child's own center point (getCenterX/Y, in child coordinates) on the container's
     * center, shifted by its offsets. With a 400x600 container, a 100x50 child centered at (50,25)
     * and offsets (10,-20): left 200-50+10=160, top 300-25-20=255, right 260, bottom 305. Before
     * the first layout the width and height are 0, so the center is (0,0).
     */
    public void layoutChild(ElementView child) {
        int containerCenterX = getWidth() / 2;
        int containerCenterY = getHeight() / 2;
        if (child == null || child.getVisibility() == GONE) {
            return;
        }
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int childHOffset = child.getOffsetH();
        int childVOffset = child.getOffsetV();
        int childLeft = containerCenterX - child.getCenterX() + childHOffset;
        int childTop = containerCenterY - child.getCenterY() + childVOffset;
        int childRight = containerCenterX + childWidth - child.getCenterX() + childHOffset;
        int childBottom = containerCenterY + childHeight - child.getCenterY() + childVOffset;
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    /**
     * A non-negative size becomes EXACTLY that size (120 gives EXACTLY 120). MATCH_PARENT becomes
     * EXACTLY the available size. Anything else, such as WRAP_CONTENT, becomes UNSPECIFIED, so the
     * child picks its own size.
     */
    private int measureSpecFor(int available, int suggested) {
        int measureSpec;
        if (suggested >= 0) {
            measureSpec = MeasureSpec.makeMeasureSpec(suggested, MeasureSpec.EXACTLY);
        } else if (suggested == LayoutParams.MATCH_PARENT) {
            // Child wants to be our size
            measureSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        } else { // SIZE_WRAP_CONTENT
            measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return measureSpec;
    }

    /**
     * Measures one child against the container's current laid-out size, not a parent spec, so one
     * child can be measured again and placed with layoutChild without a full layout pass.
     */
    public void measureChild(ElementView child) {
        measureViewWithin(child, getWidth(), getHeight());
    }

    private void measureViewWithin(ElementView child, int width, int height) {
        LayoutParams childLayoutParams = child.getLayoutParams();
        int childWidthSpec = measureSpecFor(width, childLayoutParams.width);
        int childHeightSpec = measureSpecFor(height, childLayoutParams.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Whatever the spec modes, the container takes the full size it is offered. GONE and null
     * children are skipped.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ElementView child = getChildElement(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            measureViewWithin(child, width, height);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Null until scrollToShow creates it, so computeScroll and scrollToOrigin do nothing before
     * then. scrollPending makes sure onScrollFinished is reported once per started scroll.
     */
    private Scroller scroller;
    private boolean scrollPending;

    @Override
    public void computeScroll() {
        // While the scroller is running, invalidate asks for another frame. The first call after
        // it stops clears the pending flag and notifies the callback. Each call applies the
        // current scroller position.
        if (scroller != null) {
            if (scroller.computeScrollOffset()) {
                invalidate();
            } else if (scrollPending) {
                scrollPending = false;
                callback.onScrollFinished();
            }
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        }
    }

    /**
     * Turns a container touch point into the child's local coordinates: add the scroll, subtract
     * the child's left and top, then apply the inverse of its matrix, so a rotated or scaled child
     * is tested against its untransformed size. For example, with no scroll, an identity matrix
     * and the child at (100,50), a touch at (150,80) maps to (50,30). output is written only on a
     * hit.
     */
    private boolean hitTestView(float x, float y, ElementView child, float[] output) {
        boolean result;
        tempPoint[0] = getScrollX() + x - child.getLeft();
        tempPoint[1] = getScrollY() + y - child.getTop();
        child.getMatrix().invert(tempMatrix);
        tempMatrix.mapPoints(tempPoint);

        if (tempPoint[0] >= 0 && tempPoint[0] < child.getWidth()
                && tempPoint[1] >= 0 && tempPoint[1] < child.getHeight()) {
            result = true;
            output[0] = tempPoint[0];
            output[1] = tempPoint[1];
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The callback's top view is tried first, even if it is pass-through. After that, children are
     * tried from last to first, which is topmost first, skipping the top view, non-visible
     * children and pass-through children. On a hit, output holds the point in the returned view's
     * local coordinates; null means nothing was hit.
     */
    private ElementView findViewAt(float x, float y, float[] output) {
        ElementView view = null;
        int count = getChildCount();
        view = callback.findTopView();
        if (view == null || view.getVisibility() != VISIBLE || !hitTestView(x, y, view, output)) {
            //find the view below the selectedView
            for (int i = count - 1; i >= 0; i--) {
                ElementView child = getChildElement(i);
                if (child == view)
                    continue;

                if (child.getVisibility() == VISIBLE && !callback.isPassThrough(child) && hitTestView(x, y, child, output)) {
                    return child;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Reverses hitTestView's mapping: applies the view's matrix, then adds its position and
     * subtracts the scroll, giving coordinates comparable to MotionEvent x and y.
     */
    private void mapToContainer(View view, float[] pt) {
        Matrix m = view.getMatrix();
        m.mapPoints(pt);
        pt[0] += (view.getLeft() - getScrollX());
        pt[1] += (view.getTop() - getScrollY());
    }

    /**
     * The interceptor that claimed the last normal-mode ACTION_DOWN; it receives the rest of that
     * gesture through onTouchEvent.
     */
    private ElementViewContainer.TouchInterceptor touetInterceptor;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In edit mode this stays true, so children never get touches directly; everything goes
        // through handlePointerEvent. In normal mode, on a down, children are asked from topmost
        // down and the first interceptor to return true claims the gesture. Later events are
        // intercepted only while one has claimed it.
        boolean handled = true;
        int action = ev.getActionMasked();
        if (mode == MODE_NORMAL) {
            if (action == MotionEvent.ACTION_DOWN) {
                touetInterceptor = null;
                int count = getChildCount();
                for (int i = count - 1; i >= 0; i--) {
                    ElementView child = getChildElement(i);
                    ElementViewContainer.TouchInterceptor touchInterceptor = child.getElement().getTouchInterceptor();
                    if (touchInterceptor != null && touchInterceptor.onTouch(ev)) {
                        touetInterceptor = touchInterceptor;
                        break;
                    }
                }
            }
            handled = touetInterceptor != null;
        }
        return handled;
    }

    private void releaseView(ElementView view) {
        callback.onLongPress(view);
    }

    /**
     * Compares with the down position stored under the given pointer id.
     */
    private boolean isWithinSlop(float currentX, float currentY, int pointerIndex) {
        float diffX = currentX - downX[pointerIndex];
        float diffY = currentY - downY[pointerIndex];
        return (diffX * diffX + diffY * diffY) < TOUCH_SLOP * TOUCH_SLOP;
    }

    /**
     * pressedView is the selectable element under the down. selectedView is set only when
     * canSelect allows it. dragging turns true once the first pointer leaves the slop. consumed
     * means isHandleHit took the down, so up and move handling are skipped.
     */
    private ElementView pressedView;
    private ElementView selectedView;
    private boolean dragging;
    private boolean consumed;
    private ElementView.HitTestResult hitResult;
    private boolean forwardTouches;

    /**
     * Per-pointer positions indexed by pointer id, grown by ensurePointerCapacity. The down arrays
     * hold where each pointer was pressed; the last arrays hold its position at the previous
     * processed move.
     */
    private float[] downX;
    private float[] downY;
    private float[] lastX;
    private float[] lastY;

    /**
     * Center of the selected view in container coordinates, used as the fixed second point for a
     * single-finger rotate or scale.
     */
    private float pivotX;
    private float pivotY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = true;
        if (mode == MODE_NORMAL) {
            // In normal mode the result is whatever the claiming interceptor returns, or false
            // when none claimed. In edit mode it stays true so the whole gesture keeps arriving
            // here.
            handled = touetInterceptor == null ? false : touetInterceptor.onTouch(ev);
        } else {
            handlePointerEvent(ev);

            // A child receives events only while the down was not consumed, forwarding is on and
            // no drag has started. Once dragging begins, it stops getting events.
            if (!consumed && forwardTouches) {
                if (!dragging) {
                    int scrollX = getScrollX();
                    int scrollY = getScrollY();
                    // The copy keeps the offset and transform from changing the caller's event; it
                    // is recycled once dispatched.
                    MotionEvent childEvent = MotionEvent.obtain(ev);
                    // Same mapping as hitTestView: add the scroll, subtract the child's position,
                    // then undo its matrix, skipped when it is the identity.
                    childEvent.offsetLocation(scrollX - pressedView.getLeft(),
                            scrollY - pressedView.getTop());
                    Matrix matrix = pressedView.getMatrix();
                    if (!matrix.isIdentity()) {
                        matrix.invert(tempMatrix);
                        childEvent.transform(tempMatrix);
                    }
                    pressedView.dispatchTouchEvent(childEvent);
                    childEvent.recycle();
                }
            }
        }
        return handled;
    }

    private void handlePointerEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        int index = ev.getActionIndex();
        int pointerId = ev.getPointerId(index);
        float x = ev.getX(index);
        float y = ev.getY(index);

        final int pointerCount = ev.getPointerCount();

        // Ids of the first two pointers in the event, used as indices into the position arrays.
        // For ACTION_MOVE the action index is 0, so x and y belong to movingIdA.
        int movingIdA = ev.getPointerId(0);
        int movingIdB = -1;
        if (pointerCount > 1) {
            movingIdB = ev.getPointerId(1);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                resetState();

                float[] tap = new float[]{0, 0};
                ElementView touchedView = findViewAt(x, y, tap);
                if (touchedView != null && touchedView.isSelectable()) {
                    pressedView = touchedView;
                } else {
                    pressedView = null;
                }

                // Asked even when pressedView is null. If true, the callback owns the gesture and
                // nothing else is recorded for it.
                consumed = callback.isHandleHit(pressedView, tap[0], tap[1]);
                if (!consumed) {
                    if (pressedView != null) {
                        // tap holds the local coordinates that findViewAt wrote for the touched
                        // view.
                        hitResult = pressedView.hitTest(tap[0], tap[1]);
                        if (callback.canSelect(pressedView)) {
                            selectedView = pressedView;
                            callback.select(selectedView);
                            switch (hitResult) {
                                case ROTATE_AND_SCALE: {
                                    /**
                                     * If we hit one of the edges or corner, just treat this as a rotate/scale
                                     * gesture until it ends.
                                     */
                                    actionState = ActionState.SINGLE_POINT_ROTATION_OR_ZOOM_FLOW;
                                    callback.onTransformStart(selectedView);
                                    // The center is in the view's local coordinates, so it is
                                    // mapped into container coordinates to match the touch points.
                                    float[] pivot = new float[]{selectedView.getCenterX(),
                                            selectedView.getCenterY()};
                                    mapToContainer(selectedView, pivot);
                                    pivotX = pivot[0];
                                    pivotY = pivot[1];
                                }
                                break;
                                case CONTENT: {
                                    handler.sendMessageDelayed(Message.obtain(handler, MSG_LONG_PRESS), LONG_PRESS_DELAY_MS);
                                }
                                break;
                            }
                        }
                        // Recorded even when canSelect refuses, so the slop check still has a down
                        // position.
                        recordPointerDown(x, y, pointerId);
                        // Forwarding is on for non-content hits, or for content hits on views the
                        // callback allows to move.
                        forwardTouches = hitResult != ElementView.HitTestResult.CONTENT
                                || callback.canMove(pressedView);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (!consumed) {
                    switch (actionState) {
                        case SINGLE_POINT_ROTATION_OR_ZOOM_FLOW: {
                            if (selectedView != null) {
                                callback.onTransformEnd(selectedView);
                            }
                        }
                        break;
                        default: {
                            // A tap is an up with no drag on content. pressedView may be null
                            // here.
                            if (!dragging && hitResult == ElementView.HitTestResult.CONTENT) {
                                callback.onContentTapped(pressedView);
                            }
                            if (selectedView != null && dragging) {
                                callback.onDragEnd(selectedView);
                            }
                        }
                    }
                    if (selectedView != null) {
                        // Ends the capture that dragging turned on.
                        selectedView.setCaptured(false);
                    }
                    handler.removeMessages(MSG_LONG_PRESS);
                    clearPointers();
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (!consumed) {
                    recordPointerDown(x, y, pointerId);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (!consumed) {
                    if (pressedView != null && actionState == ActionState.IDLE) {
                        // A drag starts when the first pointer leaves the slop. The last positions
                        // are reset to the down positions so the first drag delta runs from the
                        // press. For example, a down at (100,100) and a move to (104,103) gives
                        // 16+9=25, not under 25, so a drag starts with delta (4,3).
                        if (!dragging && !isWithinSlop(x, y, movingIdA)) {
                            dragging = true;
                            recordPointerPosition(downX[movingIdA], downY[movingIdA], movingIdA);
                            if (pointerCount == 2) {
                                recordPointerPosition(downX[movingIdB], downY[movingIdB], movingIdB);
                            }
                            handler.removeMessages(MSG_LONG_PRESS);
                        }
                    }
                    if (selectedView != null) {
                        switch (actionState) {
                            case SINGLE_POINT_ROTATION_OR_ZOOM_FLOW: {
                                // Passing the pivot as both the second current and the second old
                                // point makes the vector run from the center to the finger, so the
                                // element scales and turns about its center.
                                if (pointerCount == 1) {
                                    rotateAndScaleSelected(x, y, pivotX, pivotY,
                                            lastX[movingIdA], lastY[movingIdA], pivotX, pivotY);
                                }
                            }
                            break;
                            default: {
                                if (dragging) {
                                    selectedView.setCaptured(true);
                                    if (pointerCount == 1) {
                                        moveSelected(x, y, lastX[movingIdA], lastY[movingIdA]);
                                    } else if (pointerCount == 2) {
                                        // With two fingers, the vector between them drives rotate
                                        // and scale; both pointers' last positions are then
                                        // updated.
                                        rotateAndScaleSelected(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1),
                                                lastX[movingIdA], lastY[movingIdA], lastX[movingIdB], lastY[movingIdB]);
                                        recordPointerPosition(ev.getX(0), ev.getY(0), movingIdA);
                                        recordPointerPosition(ev.getX(1), ev.getY(1), movingIdB);
                                    }
                                }
                            }
                        }
                        // The last position updates on every move while a view is selected, even
                        // before dragging, so each move's delta is measured from the move before
                        // it.
                        recordPointerPosition(x, y, pointerId);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Only that pointer's slots are cleared; no gesture callback runs.
                clearPointer(pointerId);
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                // Ends whichever flow began, a transform or a drag, but never reports a tap.
                // consumed is not checked on this path.
                if (selectedView != null) {
                    if (actionState == ActionState.SINGLE_POINT_ROTATION_OR_ZOOM_FLOW) {
                        callback.onTransformEnd(selectedView);
                    } else if (dragging) {
                        callback.onDragEnd(selectedView);
                    }
                    selectedView.setCaptured(false);
                }
                handler.removeMessages(MSG_LONG_PRESS);
                clearPointers();
            }
            break;
        }
    }

    /**
     * All four arrays grow together to pointerIndex+1 and keep their old values, so lastX's length
     * stands for all four. Index 2 with length 1 gives length 3, with slot 0 copied and slots 1
     * and 2 zero.
     */
    private void ensurePointerCapacity(int pointerIndex) {
        if (lastX == null || lastX.length <= pointerIndex) {
            float[] newDownX = new float[pointerIndex + 1];
            float[] newDownY = new float[pointerIndex + 1];
            float[] newLastX = new float[pointerIndex + 1];
            float[] newLastY = new float[pointerIndex + 1];
            if (lastX != null) {
                System.arraycopy(downX, 0, newDownX, 0, lastX.length);
                System.arraycopy(downY, 0, newDownY, 0, lastY.length);
                System.arraycopy(lastX, 0, newLastX, 0, lastX.length);
                System.arraycopy(lastY, 0, newLastY, 0, lastY.length);
            }
            downX = newDownX;
            downY = newDownY;
            lastX = newLastX;
            lastY = newLastY;
        }
    }

    /**
     * Zeroes the arrays without shrinking them; while they are still null there is nothing to
     * clear.
     */
    private void clearPointers() {
        if (downX != null) {
            Arrays.fill(downX, 0);
            Arrays.fill(downY, 0);
            Arrays.fill(lastX, 0);
            Arrays.fill(lastY, 0);
        }
    }

    /**
     * Ids beyond the arrays' length are ignored.
     */
    private void clearPointer(int pointerIndex) {
        if (downX != null && downX.length > pointerIndex) {
            downX[pointerIndex] = 0;
            downY[pointerIndex] = 0;
            lastX[pointerIndex] = 0;
            lastY[pointerIndex] = 0;
        }
    }

    /**
     * A new pointer starts with its down and last positions equal.
     */
    private void recordPointerDown(float x, float y, int pointerIndex) {
        ensurePointerCapacity(pointerIndex);
        downX[pointerIndex] = x;
        downY[pointerIndex] = y;
        lastX[pointerIndex] = x;
        lastY[pointerIndex] = y;
    }

    private void recordPointerPosition(float x, float y, int pointerIndex) {
        ensurePointerCapacity(pointerIndex);
        lastX[pointerIndex] = x;
        lastY[pointerIndex] = y;
    }

    private void moveSelected(float currentX, float currentY, float lastX, float lastY) {
        // The delta is between the same pointer's current and previous positions and is sent only
        // for translatable views.
        if (selectedView != null && selectedView.isTranslatable()) {
            float deltaX = currentX - lastX;
            float deltaY = currentY - lastY;
            if (callback != null) {
                // Deltas are passed with their fractional part, matching the last position, so
                // fractional movement is kept: 2.7 pixels reports 2.7.
                callback.drag(selectedView, deltaX, deltaY);
            }
        }
    }

    private void rotateAndScaleSelected(float x1, float y1,
                                        float x2, float y2,
                                        float oldX1, float oldY1,
                                        float oldX2, float oldY2) {
        // Scale is the ratio of the new to the old distance between the two points, and the same
        // factor is used on both axes. Rotation is in degrees; asin keeps it within -90 to 90.
        // Example: old vector (100,0) and new vector (0,100) give a scale of 1, a cross product of
        // 10000 and a sine of 1, so a rotation of 90.
        if (selectedView != null) {
            float dxOld = oldX1 - oldX2;
            float dyOld = oldY1 - oldY2;
            float dxNew = x1 - x2;
            float dyNew = y1 - y2;
            if (selectedView.isScalable()) {
                // Example: fingers 100 apart moving to 150 apart give sqrt(22500/10000) = 1.5.
                float scale = (float) Math.sqrt((dxNew * dxNew + dyNew * dyNew) / (dxOld * dxOld + dyOld * dyOld));
                if (callback != null) {
                    callback.scale(selectedView, scale, scale);
                }
            }
            if (selectedView.isRotatable()) {
                // Signed angle between the old and new vectors, from their cross product
                float delta = (float) Math.toDegrees((float) Math.asin((float) ((dxOld * dyNew - dyOld * dxNew)
                        / Math.sqrt((dxOld * dxOld + dyOld * dyOld) * (dxNew * dxNew + dyNew * dyNew)))));
                if (callback != null) {
                    callback.rotate(selectedView, delta);
                }
            }
        }
    }

    private ElementView getChildElement(int index) {
        // Every child is cast to ElementView; any other child type would throw ClassCastException
        // here.
        return (ElementView) getChildAt(index);
    }

    /**
     * Returns the transformed bounds of the element in this container's coordinates.
     */
    public Rect getViewBounds(ElementView element) {
        // Put the bounds into a RectF instead for computing bounding rect
        // since its intermediate coordinates may be negative
        RectF tmpRect = new RectF();
        // Starts from the child's untransformed local rectangle, maps it through its matrix, then
        // moves it by its layout position; roundOut rounds outward so fractional edges stay
        // covered. A 100x50 child rotated 90 degrees about (50,25) maps to x 25..75 and y -25..75,
        // then at (160,255) becomes (185,230)-(235,330). The scroll offset is not applied.
        tmpRect.left = 0;
        tmpRect.right = tmpRect.left + element.getWidth();
        tmpRect.top = 0;
        tmpRect.bottom = tmpRect.top + element.getHeight();

        Matrix matrix = element.getMatrix();
        matrix.mapRect(tmpRect);
        tmpRect.offset(element.getLeft(), element.getTop());

        Rect r = new Rect();
        tmpRect.roundOut(r);
        return r;
    }

    /**
     * Animates from the current scroll back to (0,0) and reports onScrollFinished at the end. It
     * does nothing until a scroller exists.
     */
    public void scrollToOrigin() {
        if (scroller != null) {
            scroller.startScroll(getScrollX(), getScrollY(), -getScrollX(), -getScrollY());
            scrollPending = true;
            invalidate();
        }
    }

    /**
     * Moves the element's bottom up to screenHeightWithoutToolBox. If that would push its top
     * above 0, its center goes to the middle of that height instead. With a limit of 500 and
     * bounds 300..650, deltaY is -150 and the scroll goes to 150. The scroll target is absolute,
     * so an element that already fits scrolls back to 0. Horizontal scroll is unchanged.
     */
    public void scrollToShow(ElementView child, int screenHeightWithoutToolBox) {
        Rect actualViewBounds = getViewBounds(child);
        // Clamped to the container so parts outside it do not affect the shift.
        actualViewBounds.top = Math.max(0, actualViewBounds.top);
        actualViewBounds.bottom = Math.min(getHeight(), actualViewBounds.bottom);
        float deltaY = 0;
        if (actualViewBounds.bottom > screenHeightWithoutToolBox) {
            deltaY = screenHeightWithoutToolBox - actualViewBounds.bottom;
            if (actualViewBounds.top + deltaY < 0) {
                deltaY = screenHeightWithoutToolBox / 2 - actualViewBounds.centerY();
            }
        }
        if (scroller == null) {
            scroller = new Scroller(getContext());
        }
        scroller.startScroll(getScrollX(), getScrollY(), 0, (int) (-deltaY) - getScrollY());
        scrollPending = true;
        invalidate();
    }

    /**
     * IDLE covers taps, drags and two-finger gestures. The other state holds a single-finger
     * rotate or scale until up or cancel.
     */
    enum ActionState {
        IDLE, SINGLE_POINT_ROTATION_OR_ZOOM_FLOW;
    }

    /**
     * Selection, movement and handle decisions are left to this callback, and the outcomes of
     * gestures are sent back to it.
     */
    public interface ContainerCallback {
        boolean canMove(ElementView touchedView);

        boolean canSelect(ElementView touchedView);

        void select(ElementView touchedView);

        void onViewDeselected(ElementView touchedView);

        ElementView findTopView();

        boolean isHandleHit(ElementView element, float hitX, float hitY);

        void onLongPress(ElementView element);

        boolean isPassThrough(ElementView element);

        void onContentTapped(ElementView element);

        void onDragEnd(ElementView element);

        void onTransformStart(ElementView element);

        void onTransformEnd(ElementView element);

        void drag(ElementView element, float deltaX, float deltaY);

        void rotate(ElementView element, float rotateBy);

        void scale(ElementView element, float scaleX, float scaleY);

        void onScrollFinished();
    }

    /**
     * Returning true from onTouch on a down claims the normal-mode gesture. After that, its
     * results become onTouchEvent's return value.
     */
    public interface TouchInterceptor {
        boolean onTouch(MotionEvent ev);
    }

    /**
     * Reports a long press on the current selection. Unknown messages return false so the Handler
     * can handle them another way.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LONG_PRESS: {
                releaseView(selectedView);
            }
            return true;
        }
        return false;
    }

    /**
     * The slot index is the mode parameter, meaning INDEX_PRIMARY or INDEX_SECONDARY. A changed
     * value also applies that slot's color as the background and asks for a new layout. An index
     * outside 0..1 throws ArrayIndexOutOfBoundsException.
     */
    public void setDimension(int mode, int dimension) {
        if (dimensions[mode] != dimension) {
            dimensions[mode] = dimension;
            setBackgroundColor(colors[mode]);
            requestLayout();
        }
    }

    public int getDimension(int mode) {
        return dimensions[mode];
    }

    /**
     * Only stores the color and redraws; the background changes at the next setDimension that
     * changes a value, or at setExpandedColor.
     */
    public void setColor(int mode, int color) {
        if (colors[mode] != color) {
            colors[mode] = color;
            invalidate();
        }
    }

    /**
     * Writes both slots and the background every time, with no check for change.
     */
    public void setExpandedColor(int color) {
        colors[MODE_NORMAL] = color;
        colors[MODE_EDIT] = color;
        setBackgroundColor(color);
    }

    public int getColor(int mode) {
        return colors[mode];
    }
}
