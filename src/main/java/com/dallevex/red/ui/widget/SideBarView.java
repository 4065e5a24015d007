/*
 * Draws a vertical column of letters and maps touches to a letter index. setLetterList fills the
 * letter array, sizes the view and shows it. onDraw splits the height evenly among the letters and
 * colours the one at position. onTouchEvent turns the touch y into position, reports it to a
 * weakly held listener, and shows or hides an optional tip TextView with that letter.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.red.R;
import com.dallevex.red.utils.UiUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 快速索引
 */
public class SideBarView extends View {
    /**
     * Static, so every SideBarView shares one array and the latest setLetterList call applies to
     * all of them; it stays empty until set.
     */
    public static String[] mCharacters = new String[0];
    /**
     * Index of the touched letter, or -1 when none is touched.
     */
    public int position = -1;
    public Paint mPaint;
    public int mDefaultTextColor, mSelectedTextColor, mTouchedBgColor;

    /**
     * Held weakly, so the caller must keep its own strong reference or callbacks stop once the
     * listener is collected.
     */
    public WeakReference<OnTouchLetterChangedListener> mOnTouchLetterChangedListener;
    public TextView mTextDialog;


    public SideBarView(Context context) {
        super(context);
        init();
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mDefaultTextColor = getResources().getColor(R.color.color_black);
        mSelectedTextColor = getResources().getColor(R.color.color_black);
        mTouchedBgColor = getResources().getColor(R.color.color_gray_6);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCharacters.length > 0) {
            int viewHeight = getHeight();
            int viewWidth = getWidth();
            // Integer division: a 520 px view with 26 letters gives 20 px rows, and letter i gets
            // its baseline at (i + 1) * 20, so the first sits at 20 and the last at 520.
            int itemHeight = viewHeight / mCharacters.length;
            for (int i = 0; i < mCharacters.length; i++) {
                if (i == position) {
                    mPaint.setColor(mSelectedTextColor);
                } else {
                    mPaint.setColor(mDefaultTextColor);
                }
                mPaint.setTextSize(getResources().getDimension(R.dimen.side_bar_text_size));
                // Centres each letter by subtracting half its measured width from the view's
                // horizontal midpoint.
                float xPos = viewWidth / 2 - mPaint.measureText(mCharacters[i]) / 2;
                float yPos = i * itemHeight + itemHeight;
                canvas.drawText(mCharacters[i], xPos, yPos, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        int viewHeight = getHeight();
        // Uses the same row height as onDraw. With 20 px rows, y = 45 gives index 2; y = -5
        // truncates toward zero to 0, while y = -25 gives -1 and falls to the else branch.
        position = (int) (y / (viewHeight/mCharacters.length));
        if (position >= 0 && position < mCharacters.length) {
            if (mOnTouchLetterChangedListener != null && mOnTouchLetterChangedListener.get() != null) {
                // Called for every in-range event, including the final ACTION_UP.
                mOnTouchLetterChangedListener.get().onTouchingLetterChanged(position);
            }
            switch (action) {
                case MotionEvent.ACTION_UP:
                    setBackgroundColor(0);
                    // Lifting the finger clears the highlight and hides the tip.
                    position = -1;
                    invalidate();
                    if (mTextDialog != null) {
                        mTextDialog.setVisibility(INVISIBLE);
                    }
                    break;
                default:
                    invalidate();
                    if (mTextDialog != null) {
                        mTextDialog.setText(mCharacters[position]);
                        mTextDialog.setVisibility(VISIBLE);
                    }
            }
        } else {
            // Out-of-range touches leave position holding the out-of-range value and only hide the
            // tip.
            setBackgroundColor(0);
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
        }
        return true;
    }

    public void setLetterList(List<String> letterList) {
        // A null or empty list leaves the letters, size and visibility unchanged.
        if (letterList != null && !letterList.isEmpty()) {
            int padding = UiUtil.dipToPixels(getContext(), 20.0F);
            mCharacters = letterList.toArray(new String[letterList.size()]);
            // Each row is 20 dp, with one extra row for padding. At 40 px per row, 26 letters give
            // 40 + 26 * 40 = 1080 px, with 40 px padding above and below.
            int height = padding + letterList.size() * padding;
            // getLayoutParams() returns null before the view has a parent, so this call needs the
            // view already placed in a layout.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
            setPadding(0, padding, 0, padding);
            invalidate();
            setVisibility(VISIBLE);
        }
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener onTouchLetterChangedListener) {
        mOnTouchLetterChangedListener = new WeakReference<>(onTouchLetterChangedListener);
    }

    public void setTextTipsView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public interface OnTouchLetterChangedListener {
        void onTouchingLetterChanged(int position);
    }
}
