/*
 * Draws one drawable beside, above or below a text view's text and centres drawable, padding and
 * text together as one group instead of pinning the drawable to an edge. The direction and
 * drawable come from the cdtv_direction and cdtv_drawable attributes or from setDrawable, and
 * initBounds stores the drawable's size in the width/height pair for that direction. On each draw,
 * onDraw shifts the canvas by half of that size plus padding, lets the text view draw its centred
 * text, then places the drawable next to the measured text in the same shifted canvas.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dallevex.red.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CenterDrawableTextView extends AppCompatTextView {

  public int mRightWidth;
  public int mRightHeight;

  public int mLeftWidth;
  public int mLeftHeight;

  public int mTopWidth;
  public int mTopHeight;

  public int mBottomWidth;
  public int mBottomHeight;

  /**
   * Defaults to LEFT. Only the size pair for this direction is read while drawing, so other pairs
   * may keep sizes from an earlier direction.
   */
  public int mDirection;
  public Drawable mDrawable;

  public CenterDrawableTextView(Context context) {
    this(context, null);
  }

  public CenterDrawableTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setGravity(Gravity.CENTER);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterDrawableTextView);
    mDirection = typedArray.getInt(R.styleable.CenterDrawableTextView_cdtv_direction, Direction.LEFT);
    mDrawable = typedArray.getDrawable(R.styleable.CenterDrawableTextView_cdtv_drawable);
    int w = 0;
    int h = 0;
    if (mDrawable != null) {
      w = mDrawable.getIntrinsicWidth();
      h = mDrawable.getIntrinsicHeight();
    }

    initBounds(mDirection, w, h);
    typedArray.recycle();
  }

  /**
   * A value other than the four Direction constants changes no size, and onDraw then neither
   * shifts the text nor draws the drawable.
   */
  private void initBounds(int direction, int width, int height) {
    switch (direction) {
      case Direction.LEFT:
        mLeftWidth = width;
        mLeftHeight = height;
        break;
      case Direction.RIGHT:
        mRightWidth = width;
        mRightHeight = height;
        break;
      case Direction.TOP:
        mTopWidth = width;
        mTopHeight = height;
        break;
      case Direction.BOTTOM:
        mBottomWidth = width;
        mBottomHeight = height;
        break;
      default:
        break;
    }
  }

  /**
   * Moves a top coordinate down 2 px when the font's line height (descent minus ascent) exceeds
   * the drawable's intrinsic height, e.g. a 30 px line beside a 24 px icon. Callers must have
   * checked mDrawable for null.
   */
  private int fixUISpace(int index) {
    Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
    float textHeight = fontMetrics.descent - fontMetrics.ascent;
    int fix2DP = 0;
    if (textHeight > mDrawable.getIntrinsicHeight()) {
      fix2DP = 2;
    }
    return index + fix2DP;
  }

  private void drawLeftDrawable(Canvas canvas, int padding, float halfWidth, float halfHeight,
      float textWidth) {
    if (mDrawable != null) {
      // textWidth is half the text width and the canvas is already shifted right by (mLeftWidth +
      // padding) / 2. Example: halfWidth 100, text 80 wide, icon 24, padding 8 gives left = 100 -
      // 8 - 40 - 24 = 28, drawn at 44 to 68 after the 16 px shift, while the text spans 76 to 156,
      // leaving the 8 px gap.
      int left = (int) (halfWidth - padding - textWidth - mLeftWidth);
      int top = (int) (halfHeight - mLeftHeight / 2);
      top = fixUISpace(top);

      mDrawable.setBounds(left, top, left + mLeftWidth, top + mLeftHeight);
      canvas.save();
      mDrawable.draw(canvas);
      canvas.restore();
    }
  }

  private void drawRightDrawable(Canvas canvas, int padding, float halfWidth, float halfHeight,
      float textWidth) {

    if (mDrawable != null) {
      int left = (int) (halfWidth + textWidth + padding);
      int top = (int) (halfHeight - mRightHeight / 2);
      top = fixUISpace(top);
      mDrawable.setBounds(left, top, left + mRightWidth, top + mRightHeight);
      canvas.save();
      mDrawable.draw(canvas);
      canvas.restore();
    }
  }

  private void drawTopDrawable(Canvas canvas, int padding, float halfWidth, float halfHeight,
      float textHeight) {

    if (mDrawable != null) {
      int left = (int) (halfWidth - mTopWidth / 2);
      // Here top is the drawable's bottom edge; textHeight is half the line height, so the
      // drawable ends padding pixels above the text.
      int top = (int) (halfHeight - textHeight - padding);

      mDrawable.setBounds(left, top - mTopHeight, left + mTopWidth, top);
      canvas.save();
      mDrawable.draw(canvas);
      canvas.restore();
    }
  }

  private void drawBottomDrawable(Canvas canvas, int padding, float halfWidth, float halfHeight,
      float textHeight) {

    if (mDrawable != null) {
      int left = (int) (halfWidth - mBottomWidth / 2);
      int top = (int) (halfHeight + textHeight + padding);

      mDrawable.setBounds(left, top, left + mBottomWidth, top + mBottomHeight);
      canvas.save();
      mDrawable.draw(canvas);
      canvas.restore();
    }
  }

  private void translateText(int direction, Canvas canvas, int padding) {
    int x = 0;
    int y = 0;
    switch (direction) {
      case Direction.LEFT:
        x = (mLeftWidth + padding) / 2;
        break;
      case Direction.RIGHT:
        x = -(mRightWidth + padding) / 2;
        break;
      case Direction.TOP:
        y = (mTopHeight + padding) / 2;
        break;
      case Direction.BOTTOM:
        y = -(mBottomHeight + padding) / 2;
        break;
      default:
        break;
    }
    // The translation is never undone, so it applies both to the text drawn by super.onDraw and to
    // the drawable drawn after it.
    canvas.translate(x, y);
  }

  @Override
  public void onDraw(Canvas canvas) {
    int padding = getCompoundDrawablePadding();

    // Must run before super.onDraw so the text is drawn in the shifted canvas.
    translateText(mDirection, canvas, padding);

    super.onDraw(canvas);

    // 画布中心点
    float halfWidth =
        (float) ((getWidth() + getPaddingLeft() - getPaddingRight()) / 2.0);
    // These centres ignore the translation; e.g. height 100 with top padding 10 and bottom padding
    // 30 gives (100 + 10 - 30) / 2 = 40.
    float halfHeight =
        (float) ((getHeight() + getPaddingTop() - getPaddingBottom())/ 2.0);

    String textString;

    // The hint is measured while the text is empty; with neither, the width is 0 and the drawable
    // sits against the centre.
    if (TextUtils.isEmpty(getHint())) {
      textString = "";
    } else {
      textString = getHint().toString();
    }

    boolean hintStatus = getText().toString().isEmpty();
    if (!hintStatus) {
      textString = getText().toString();
    }

    float textWidth = getPaint().measureText(textString) / 2;
    Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
    float textHeight = (fontMetrics.descent - fontMetrics.ascent) / 2;

    switch (mDirection) {
      case Direction.LEFT:
        drawLeftDrawable(canvas, padding, halfWidth, halfHeight, textWidth);
        break;
      case Direction.RIGHT:
        drawRightDrawable(canvas, padding, halfWidth, halfHeight, textWidth);
        break;
      case Direction.TOP:
        drawTopDrawable(canvas, padding, halfWidth, halfHeight, textHeight);
        break;
      case Direction.BOTTOM:
        drawBottomDrawable(canvas, padding, halfWidth, halfHeight, textHeight);
        break;
      default:
        break;
    }
  }

  /**
   * A null drawable records zero size and nothing is drawn. postInvalidate allows calls from a
   * non-UI thread.
   */
  private void drawable(int direction, Drawable drawable) {
    mDrawable = drawable;
    mDirection = direction;
    int w = 0;
    int h = 0;
    if (drawable != null) {
      w = mDrawable.getIntrinsicWidth();
      h = mDrawable.getIntrinsicHeight();
    }

    initBounds(mDirection, w, h);
    postInvalidate();
  }

  public void setDrawable(int direction, Drawable drawable) {
    drawable(direction, drawable);
  }

  public void setDrawable(int direction, int drawableId) {
    drawable(direction, ContextCompat.getDrawable(getContext(), drawableId));
  }

  /**
   * The given width and height replace the intrinsic size as the drawable's bounds.
   */
  public void setDrawable(int direction, Drawable drawable, int width, int height) {
    int w = drawable.getIntrinsicWidth();
    int h = drawable.getIntrinsicHeight();

    mDrawable = drawable;
    mDirection = direction;
    initBounds(direction, width, height);
    postInvalidate();
  }

  /**
   * onDraw reads this padding both as the gap and in the text shift.
   */
  public void setDrawablePadding(int padding) {
    setCompoundDrawablePadding(padding);
    postInvalidate();
  }

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({Direction.LEFT, Direction.TOP, Direction.RIGHT, Direction.BOTTOM})
  public @interface Direction {

    int LEFT = 0;
    int TOP = 1;
    int RIGHT = 2;
    int BOTTOM = 3;
  }
}
