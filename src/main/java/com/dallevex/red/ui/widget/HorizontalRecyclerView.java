/*
 * RecyclerView that takes over a touch gesture only after the finger has moved past the touch slop
 * along an axis its layout manager can scroll, and further along that axis than along the other.
 * It tracks one pointer and where it went down, and leaves weaker or cross-axis moves to child
 * views. setScrollingTouchSlop keeps its own slop in step with the base class.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.sdk.RedLog;

public class HorizontalRecyclerView extends RecyclerView {

  /**
   * Start point of the tracked pointer, rounded to whole pixels, and that pointer's id. Down
   * events reset them, and so does the lifting of the tracked pointer.
   */
  public int mInitialTouchX;
  public int mInitialTouchY;
  public int mScrollPointerId;
  public int mTouchSlop;

  public HorizontalRecyclerView(@NonNull Context context) {
    super(context);
    init();
  }

  private void init() {
    mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean canX = getLayoutManager().canScrollHorizontally();
    boolean canY = getLayoutManager().canScrollVertically();
    final int action = event.getActionMasked();
    final int actionIndex = event.getActionIndex();
    boolean intercept = false;
    switch (action) {
      case MotionEvent.ACTION_POINTER_UP:
        if (event.getPointerId(actionIndex) == mScrollPointerId) {
          // When the tracked pointer lifts, tracking moves to whichever of the first two pointers
          // remains, and the start point restarts there.
          final int newIndex = actionIndex == 0 ? 1 : 0;
          mScrollPointerId = event.getPointerId(newIndex);
          mInitialTouchX = (int) (event.getX(newIndex) + 0.5f);
          mInitialTouchY = (int) (event.getY(newIndex) + 0.5f);
        }
        return super.onInterceptTouchEvent(event);
      case MotionEvent.ACTION_MOVE:
        final int index = event.findPointerIndex(mScrollPointerId);
        // A tracked pointer that is absent from this event is logged and not intercepted.
        if (index < 0) {
          RedLog.e("Error processing scroll; pointer index for id " +
              mScrollPointerId + " not found. Did any MotionEvents get skipped?");
          return false;
        }

        final int x = (int) (event.getX(index) + 0.5f);
        final int y = (int) (event.getY(index) + 0.5f);
        if (getScrollState() != SCROLL_STATE_DRAGGING) {
          final int dx = x - mInitialTouchX;
          final int dy = y - mInitialTouchY;
          // For example, with a slop of 16 px on a horizontal list, dx = 20 and dy = 8 start a
          // horizontal scroll, while dx = 20 and dy = 20 start none, since neither axis dominates.
          boolean startScrollX = canX && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
          boolean startScrollY = canY && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx);
          // Even when an axis qualifies, the base class still has to agree before the gesture is
          // intercepted.
          intercept = (startScrollX || startScrollY) && super.onInterceptTouchEvent(event);
        } else {
          return super.onInterceptTouchEvent(event);
        }
        break;
      case MotionEvent.ACTION_DOWN:
        // ACTION_DOWN has action index 0, so the pointer-down case it falls into records the same
        // values again.
        mScrollPointerId = event.getPointerId(0);
        mInitialTouchX = (int) (event.getX() + 0.5f);
        mInitialTouchY = (int) (event.getY() + 0.5f);
        // falls through
      case MotionEvent.ACTION_POINTER_DOWN:
        mScrollPointerId = event.getPointerId(actionIndex);
        mInitialTouchX = (int) (event.getX(actionIndex) + 0.5f);
        mInitialTouchY = (int) (event.getY(actionIndex) + 0.5f);
        // falls through
      default:
        return super.onInterceptTouchEvent(event);
    }
    return intercept;
  }

  @Override
  public void setScrollingTouchSlop(int slopConstant) {
    final ViewConfiguration vc = ViewConfiguration.get(getContext());
    switch (slopConstant) {
      case TOUCH_SLOP_DEFAULT:
        mTouchSlop = vc.getScaledTouchSlop();
        break;

      case TOUCH_SLOP_PAGING:
        mTouchSlop = vc.getScaledPagingTouchSlop();
        break;
      // An unknown constant keeps the current slop and is still passed on to the base class.
      default:
        RedLog.w("setScrollingTouchSlop(): bad argument constant, "
                + slopConstant + "; using default value");
    }
    super.setScrollingTouchSlop(slopConstant);
  }
}
