package com.dallevex.red.diy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallevex.red.diy.text.LineExtractor;
import com.dallevex.red.diy.autofit.AutoFitFixedHelperFactory;
import com.dallevex.red.diy.autofit.AutoFitHelper;
import com.dallevex.red.diy.autofit.AutoFitRatioHelperFactory;
import com.dallevex.red.diy.bubbles.Gson_Bubble;
import com.jy.base.util.ScreenUtil;

/**
 * An editable version of the LWTextView.
 * <p>
 * This lets the user enter text.
 */
public class LWEditableTextView extends ViewGroup {
    /**
     * The only child. It is measured in onMeasure and positioned in onLayout, and all text styling
     * is forwarded to it.
     */
    private LWTextView textView;
    // The current width and height.
    private int width;
    /**
     * Set only by setBubble and autoFit, from the bubble's aspect ratio. onMeasure reads it only
     * when a bubble is set, so it stays 0 without one.
     */
    private int height;
    private EditText editText;
    private TextWatcher textWatcher;
    private AutoFitHelper autoFitHelper;
    private AutoFitHelper.OnTextSizeChangeListener sizeListener;
    private Gson_Bubble bubble;

    /**
     * Construct the editable text view.
     *
     * @param context
     * @param autoFitMode 2 uses the ratio helper, 1 uses the fixed helper disabled,
     *                    any other value uses the fixed helper enabled.
     * @param textWidth   The base width; the screen width is used if not positive.
     */
    public LWEditableTextView(Context context, int autoFitMode, int textWidth) {
        super(context);

        // A base width of zero or less falls back to the screen width.
        if (textWidth <= 0)
            textWidth = ScreenUtil.getScreenWidth();
        // The view is 80% of the base width. For example, a base width of 1080 gives 864.
        width = Math.round(textWidth * .8f);
        textView = new LWTextView(context);
        if (autoFitMode == 2) {
            autoFitHelper = AutoFitRatioHelperFactory.create(textView);
            autoFitHelper.setEnabled(true);
        } else if (autoFitMode == 1) {
            // Mode 1 still creates a fixed helper, but leaves it disabled, so the text size is not
            // fitted automatically.
            autoFitHelper = AutoFitFixedHelperFactory.create(textView);
            autoFitHelper.setEnabled(false);
        } else {
            autoFitHelper = AutoFitFixedHelperFactory.create(textView);
            autoFitHelper.setEnabled(true);
        }
        addView(textView);
        // The upper bound is the size at construction, the default ratio times the screen width.
        // The lower bound is 1% of the screen width.
        autoFitHelper.setMaxTextSize(0, textView.getTextSizePx());
        autoFitHelper.setMinTextSize(0, textView.getMinTextSizePx());
        autoFitHelper.setMaxLines(3);
        // Routes fitted sizes into the child. setTextSizePx turns them back into a screen-width
        // ratio, and a ratio outside [0.01, 0.2] is reset to the default.
        sizeListener = new AutoFitHelper.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChange(float textSize, float oldTextSize) {
                textView.setTextSizePx(textSize);
            }
        };
        // Mirrors every edit of the bound edit text into the child. Only onTextChanged does work.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public void setTextGravity(int gravity) {
        textView.setTextGravity(gravity);
    }

    /**
     * Bind an edit text to this view, so we can change the text automatically.
     */
    public void bindEditText(EditText editText, String initialText) {
        // Line breaks are stripped so the editor holds one logical line. collectText rebuilds the
        // breaks from the child's wrapped layout. This text is set before the watcher is attached,
        // so it is not copied into the child here.
        editText.setText(initialText.replaceAll("\n", ""));
        // Puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(textWatcher);
        this.editText = editText;
        // Seeds the helper with the child's current size, then starts listening for size changes.
        autoFitHelper.setTextSize(0, textView.getTextSizePx());
        autoFitHelper.addOnTextSizeChangeListener(sizeListener);
    }

    /**
     * Collects the text from the textView line by line.
     * It also removes the {@link #textWatcher} from a bound edit text and the size listener.
     */
    public String collectText() {
        // Joins the child's rendered lines with "\n", so soft wraps become hard breaks. For
        // example, lines "ab" and "cd" give "ab\ncd". With no lines the result is "".
        StringBuilder result = new StringBuilder();
        for (CharSequence line : LineExtractor.getLines(textView)) {
            result.append(line.toString().replaceAll("\n", "")).append("\n");
        }
        String finalResult = result.toString();
        // Drops the separator appended after the last line.
        if (finalResult.endsWith("\n")) {
            finalResult = finalResult.substring(0, finalResult.length() - 1);
        }
        // Unbinds the edit text so later edits no longer reach the child. A second call skips this
        // block.
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
            editText = null;
        }
        autoFitHelper.removeOnTextSizeChangeListener(sizeListener);
        return finalResult;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Hides the soft keyboard when the window loses focus, but only while an edit text is
        // bound.
        if (!hasWindowFocus && editText != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored for width. This view always uses its own width, and in
        // bubble mode its own height as well.
        int measureWidth = width;
        int measureHeight = height;

        if (bubble == null) {
            // Without a bubble, the width is exact and the height is whatever the text needs under
            // the parent's height spec.
            textView.measure(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            setMeasuredDimension(measureWidth, textView.getMeasuredHeight());
        } else {
            // Bubble ratios are insets given as fractions of the view size. For example, a width
            // of 864 with left and right ratios of 0.1 gives 1 - 0.2 = 0.8 of 864, which rounds to
            // 691.
            int internalWidth = Math.round((1 - bubble.ratioLeft - bubble.ratioRight) * measureWidth);
            int internalHeight = Math.round((1 - bubble.ratioTop - bubble.ratioBottom) * measureHeight);
            textView.measure(MeasureSpec.makeMeasureSpec(internalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(internalHeight, MeasureSpec.EXACTLY));
            // In bubble mode the height comes from the bubble's aspect ratio, not from the text.
            setMeasuredDimension(measureWidth, measureHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int myWidth = r - l;
        int myHeight = b - t;
        int childWidth = textView.getMeasuredWidth();
        int childHeight = textView.getMeasuredHeight();
        // With a bubble, the child starts at the scaled left and top insets. Without one, it is
        // centered; an odd leftover is floored by the integer division.
        if (bubble != null) {
            textView.layout(
                    Math.round(myWidth * bubble.ratioLeft),
                    Math.round(myHeight * bubble.ratioTop),
                    Math.round(myWidth * bubble.ratioLeft) + childWidth,
                    Math.round(myHeight * bubble.ratioTop) + childHeight);
        } else {
            textView.layout(
                    (myWidth - childWidth) / 2,
                    (myHeight - childHeight) / 2,
                    (myWidth - childWidth) / 2 + childWidth,
                    (myHeight - childHeight) / 2 + childHeight);
        }
    }

    /**
     * Set the text value.
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Gets the text.
     */
    public String getText() {
        return textView.getText();
    }

    /**
     * Sets the text size ratio.
     */
    public void setTextSizeRatio(float textSizeRatio) {
        textView.setTextSizeRatio(textSizeRatio);
    }

    /**
     * Gets the textSizeRatio.
     *
     * @see LWTextView#setTextSizeRatio
     */
    public float getTextSizeRatio() {
        return textView.getTextSizeRatio();
    }

    /**
     * Sets the text size to the specified size in pixels.
     */
    public void setTextSizePx(float textSizePx) {
        textView.setTextSizePx(textSizePx);
    }

    /**
     * Gets the text size in pixels.
     *
     * @see LWTextView#setTextSizePx
     */
    public float getTextSizePx() {
        return textView.getTextSizePx();
    }

    /**
     * Gets the text alpha value for the text fill color.
     *
     * @return The alpha.
     */
    public float getTextAlpha() {
        return textView.getTextAlpha();
    }

    /**
     * Sets the text alpha (between 0 and 1) for the text fill color.
     */
    public void setTextAlpha(float alpha) {
        textView.setTextAlpha(alpha);
    }

    /**
     * Change the horizontal alignment of the text in the view.
     */
    public void setAlignment(int align) {
        textView.setAlignment(align);
    }

    /**
     * Get the text alignment.
     *
     * @see LWTextView#setAlignment
     */
    public int getAlignment() {
        return textView.getAlignment();
    }

    /**
     * Set the current typeface.
     */
    public void setTypefaceId(int typefaceId) {
        textView.setTypeface(typefaceId);
    }

    /**
     * Gets the current typeface.
     *
     * @see LWTextView#setTypeface
     */
    public int getTypefaceId() {
        return textView.getTypefaceId();
    }

    /**
     * Changes the color of the text fill.
     */
    public void setTextFillColor(int color) {
        textView.setTextFillColor(color);
    }

    /**
     * Gets the text fill color.
     *
     * @see LWTextView#setTextFillColor
     */
    public int getTextFillColor() {
        return textView.getTextFillColor();
    }

    /**
     * Changes the color of the text border color.
     */
    public void setTextBorderColor(int color) {
        textView.setTextBorderColor(color);
    }

    /**
     * Gets the text border color.
     *
     * @see LWTextView#setTextBorderColor
     */
    public int getTextBorderColor() {
        return textView.getTextBorderColor();
    }

    /**
     * Set the width of the text border.
     *
     * @param borderSize The size of the border.
     */
    public void setTextBorderWidth(float borderSize) {
        textView.setTextBorderWidth(borderSize);
    }

    /**
     * Get the width of the text border.
     *
     * @see LWTextView#setTextBorderWidth
     */
    public float getTextBorderWidth() {
        return textView.getTextBorderWidth();
    }

    /**
     * Set the degree of shadow.
     *
     * @param shadowDegree Expressed as a constant from the shadow degrees specified in
     *                     {@link LWTextView}.
     */
    public void setTextShadowDegree(int shadowDegree) {
        textView.setTextShadowDegree(shadowDegree);
    }

    /**
     * Gets the text shadow degree.
     *
     * @see LWTextView#setTextShadowDegree
     */
    public int getTextShadowDegree() {
        return textView.getTextShadowDegree();
    }

    /**
     * Set the radius of the shadow.
     *
     * @param shadowRadius The radius of the shadow.
     */
    public void setTextShadowRadius(float shadowRadius) {
        textView.setTextShadowRadius(shadowRadius);
    }

    /**
     * Get the radius of the shadow.
     *
     * @see LWTextView#setTextShadowRadius
     */
    public float getTextShadowRadius() {
        return textView.getTextShadowRadius();
    }

    /**
     * Set the color of the shadow.
     *
     * @param shadowColor The color as a {@link android.graphics.Color} integer.
     */
    public void setTextShadowColor(int shadowColor) {
        textView.setTextShadowColor(shadowColor);
    }

    /**
     * Gets the color of the shadow, as a color integer.
     *
     * @see LWTextView#setTextShadowColor
     */
    public int getTextShadowColor() {
        return textView.getTextShadowColor();
    }

    /**
     * Reset the shadow - turn off any shadow at all, and set a default
     * color of shadow.
     */
    public void resetShadow() {
        textView.resetShadow();
    }

    /**
     * Get the index of the background resource, if set.
     */
    public int getBgResourceIndex() {
        return textView.getBgResourceIndex();
    }

    /**
     * Sets a background image for this text using an already-loaded image bitmap.
     */
    public void setBgImage(Bitmap bitmap, boolean isGradient, int resourceIndex) {
        textView.setBgImage(bitmap, isGradient, resourceIndex);
    }

    public Bitmap getBgImage() {
        return textView.getBgImage();
    }

    public boolean getBgIsGradient() {
        return textView.getBgIsGradient();
    }

    /**
     * Remove a background image.
     */
    public void clearBgImage() {
        textView.clearBgImage();
    }

    /**
     * Load a shimmer image (an image which moves with animation across the text).
     *
     * @param bitmap        The bitmap of the image.
     * @param resourceIndex The index of the image, which can be used to identify it later.
     */
    public void setShimmerImage(Bitmap bitmap, int resourceIndex) {
        textView.setShimmerImage(bitmap, resourceIndex);
    }

    /**
     * Get the index of the shimmer resource, if set.
     */
    public int getShimmerResourceIndex() {
        return textView.getShimmerResourceIndex();
    }

    /**
     * Returns the bitmap of the current background shimmer.
     */
    public Bitmap getShimmerImage() {
        return textView.getShimmerImage();
    }

    /**
     * Turn off the shimmer image and use a solid color.
     */
    public void clearShimmer() {
        textView.clearShimmer();
    }

    /**
     * Scales the text size and the view width by the smaller of the two factors.
     * Does nothing if the new text size would be outside the bounds on text size.
     *
     * @param newWidth  the horizontal scale factor
     * @param newHeight the vertical scale factor
     * @return true if the text size could be reasonably fitted.
     */
    public boolean autoFit(float newWidth, float newHeight) {
        boolean success = textView.autoFit(newWidth, newHeight);
        // Width changes only if the child accepted the new ratio. For example, a width of 864 with
        // factors 1.5 and 1.2 becomes round(864 × 1.2) = 1037.
        if (success) {
            // Set the width and height.
            width = Math.round(width * Math.min(newWidth, newHeight));
            if (bubble != null) {
                // Keeps the height tied to the bubble's aspect ratio after the width changes.
                height = Math.round(width * bubble.height / bubble.width);
            }
        }
        return success;
    }

    /**
     * Apply padding to the view.
     */
    public void applyPadding(int left, int top, int right, int bottom) {
        textView.setPadding(left, top, right, bottom);
    }

    public View getTextView() {
        return textView;
    }

    public void setStroke(float v, int color) {
        textView.setStroke(v, color);
    }

    public void setTextStrokeWidth(float strokeWidth) {
        textView.setStrokeWidth(strokeWidth);
    }

    public float getTextStrokeWidth() {
        return textView.getStrokeWidth();
    }

    public void setTextStrokeColor(int color) {
        textView.setStrokeColor(color);
    }

    public void setBubble(Gson_Bubble bubble) {
        this.bubble = bubble;
        // The bubble must be non-null. The height follows the bubble's aspect ratio: a width of
        // 864 with a 300×200 bubble gives 576.
        this.height = Math.round(width * this.bubble.height / this.bubble.width);
        // This fixed 4 px padding replaces the padding set by LWTextView's constructor.
        textView.setPadding(4, 4, 4, 4);
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string.
        // setTextFillColor also removes any background image.
        textView.setTextFillColor(Color.parseColor(bubble.textColor));
    }
}
