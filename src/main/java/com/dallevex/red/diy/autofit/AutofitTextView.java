/*
 * A TextView whose auto-fit sizing is run by a helper created in every constructor and registered
 * with this view as its size-change listener. The setTextSize, setLines and setMaxLines overrides
 * forward each new value to the helper, so its stored limits follow the view. The other public
 * methods pass straight through to the helper.
 */
package com.dallevex.red.diy.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text View that auto adjusts text size to fit within
 * the view boundaries.
 */
public class AutofitTextView extends TextView implements AutoFitHelper.OnTextSizeChangeListener {
    /**
     * Null until initAutofit runs after the super constructor returns, which is why the overrides
     * below check it before forwarding.
     */
    private AutoFitHelper helper;

    public AutofitTextView(Context context) {
        super(context);
        initAutofit(context, null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofit(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutofit(context, attrs, defStyleAttr);
    }

    private void initAutofit(Context context, AttributeSet attrs, int defStyle) {
        helper = AutoFitFixedHelperFactory.create(this, attrs, defStyle) // Use default Helper
                .addOnTextSizeChangeListener(this);                 // Register a callback for size changes
    }

    /**
     * Size changes reported by the helper are received here but not acted on.
     */
    @Override
    public void onFitTextSizeChanged(float oldSize, float newSize) {

    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (helper != null) {
            // Passes the caller's unit and value unchanged, after TextView has applied them.
            helper.updateTextSize(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (helper != null) {
            // Both setLines and setMaxLines report their line count through updateMaxLines.
            helper.updateMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        if (helper != null) {
            helper.updateMaxLines(maxlines);
        }
    }


    public AutoFitHelper getAutofitHelper() {
        return helper;
    }

    public boolean isSizeToFit() {
        return helper.isSizeToFit();
    }

    public void enableSizeToFit() {
        setSizeToFit(true);
    }

    public void setSizeToFit(boolean sizeToFit) {
        helper.setSizeToFit(sizeToFit);
    }

    public float getMaxTextSize() {
        return helper.getMaxTextSize();
    }

    public void setMaxTextSize(float maxTextSize) {
        helper.setMaxTextSize(maxTextSize);
    }

    public void setMaxTextSize(int unit, float maxTextSize) {
        helper.setMaxTextSize(unit, maxTextSize);
    }

    public float getMinTextSize() {
        return helper.getMinTextSize();
    }

    /**
     * This overload treats its value as scaled pixels, so 12 here means 12sp; the two-argument
     * form takes the unit explicitly.
     */
    public void setMinTextSize(int minTextSize) {
        helper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    public void setMinTextSize(int unit, float minTextSize) {
        helper.setMinTextSize(unit, minTextSize);
    }

    public float getPrecision() {
        return helper.getPrecision();
    }

    public void setPrecision(float precision) {
        helper.setPrecision(precision);
    }
}
