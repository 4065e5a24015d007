// Stand-in for badgeview (q.rorbin.badgeview.QBadgeView), which no registry serves: draws a number
// or text badge (a dot for -1) over its target view, placed by gravity and offset. Binding wraps the
// target in a FrameLayout that also holds the badge. A tap on a shown badge clears it and reports
// STATE_SUCCEED to the drag listener, as dragging it away would.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private View mTargetView;
    private String mBadgeText;
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private float mPadding;
    private int mBackgroundColor = 0xFFE84E40;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDragStateChangedListener mDragListener;

    public QBadgeView(Context context) {
        super(context);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11) * 1f);
        mPadding = dp(5);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) throw new IllegalStateException("targetView can not be null");
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewParent targetParent = targetView.getParent();
        // Binding an already wrapped target wraps it in another FrameLayout, whereas QBadgeView
        // reuses the BadgeContainer it made before. QBadgeView also throws when the target has no
        // parent, where this stub just stores the target.
        if (targetParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetParent;
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(targetView, new FrameLayout.LayoutParams(params.width, params.height));
            container.addView(this);
            parent.addView(container, index, params);
        }
        mTargetView = targetView;
        return this;
    }

    @Override
    public View getTargetView() {
        return mTargetView;
    }

    /** 0 hides the badge, a negative number shows a plain dot, a positive one shows the number. */
    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        // Any positive number shows in full here, whereas QBadgeView shows 99+ above 99 unless
        // exact mode is on.
        mBadgeText = badgeNumber < 0 ? "" : badgeNumber > 0 ? String.valueOf(badgeNumber) : null;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    /** null hides the badge, "" shows a plain dot. */
    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        mBadgeNumber = 1;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return mBadgeText;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // Any gravity is taken here, whereas QBadgeView accepts only a fixed set of gravity
        // combinations and throws IllegalStateException for the others.
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mBackgroundPaint.setShadowLayer(showShadow ? dp(1) : 0, 0, showShadow ? dp(1) : 0, 0x33000000);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        mDragListener = listener;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // This stub ignores animate and, through setBadgeText, leaves getBadgeNumber at 1, whereas
        // QBadgeView hides through setBadgeNumber(0) or animates when asked and able.
        setBadgeText(null);
    }

    private boolean isShown(String text) {
        return text != null;
    }

    /** The badge's bounds inside this view, from gravity, offset, padding and text. */
    RectF badgeRect() {
        String text = mBadgeText == null ? "" : mBadgeText;
        float textWidth = mTextPaint.measureText(text);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = text.isEmpty() ? mPadding * 2 : textHeight + mPadding;
        float width = text.isEmpty() ? height : Math.max(height, textWidth + mPadding * 2);
        float left;
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) left = mOffsetX;
        else if (horizontal == Gravity.CENTER_HORIZONTAL) left = (getWidth() - width) / 2f + mOffsetX;
        else left = getWidth() - width - mOffsetX;
        float top;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) top = getHeight() - height - mOffsetY;
        else if (vertical == Gravity.CENTER_VERTICAL) top = (getHeight() - height) / 2f + mOffsetY;
        else top = mOffsetY;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isShown(mBadgeText)) return;
        RectF rect = badgeRect();
        mBackgroundPaint.setColor(mBackgroundColor);
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, mBackgroundPaint);
        if (!mBadgeText.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mBadgeText, rect.centerX(), baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragListener == null || !isShown(mBadgeText)) return false;
        RectF rect = badgeRect();
        if (!rect.contains(event.getX(), event.getY())) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hide(false);
            mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, mTargetView);
        }
        return true;
    }
}
