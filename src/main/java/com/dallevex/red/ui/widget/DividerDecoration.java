/*
 * getItemOffsets makes room for the divider after each row but the last, and onDraw paints the
 * divider into that same room for each attached child. Both methods use size(), so the reserved
 * gap and the drawn band always match. Any orientation value other than
 * LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawable between the rows of a list (below each row but the last, or right of each
 * column in a horizontal list), kept marginStart / marginEnd pixels from the list's edges; the
 * inset given to the constructor is the start margin.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    private int marginStart;
    private int marginEnd;

    public DividerDecoration(Context context, int orientation, Drawable divider, int inset) {
        this.orientation = orientation;
        this.divider = divider;
        // marginEnd starts at 0 until setMarginEnd is called.
        this.marginStart = inset;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    /**
     * This is the divider's thickness along the list's direction. It is 0 with no drawable, and at
     * least 1 otherwise. A drawable with no intrinsic size (-1) gives max(-1, 1) = 1.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, and the last item, get no offset, so the list has no gap
        // after its end.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This skip must match the one in getItemOffsets, so that a divider is drawn only
            // where space was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider sits directly under the child. For a bottom of 200 and a size of 2,
                // it covers 200 to 202, spanning the width inside the padding and the margins.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft() + marginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop() + marginStart,
                        left + size(), parent.getHeight() - parent.getPaddingBottom() - marginEnd);
            }
            divider.draw(canvas);
        }
    }
}
