/*
 * A FrameLayout that reads three auto-fit settings once, at construction, and applies them to each
 * child as it is added. For each child it creates one helper and keeps it in a map keyed by the
 * child view. Every child must be a TextView, because addView casts it. Callers fetch a child's
 * helper either by the view itself or by its child index.
 */
package com.dallevex.red.diy.autofit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.red.R;

import java.util.WeakHashMap;

/**
 * 能计算尺寸的布局容器，可以给视图设置尺寸
 */
public class AutofitLayout extends FrameLayout {

    /**
     * Keys are held weakly, so an entry does not by itself keep a child view from being collected.
     */
    private WeakHashMap<View, AutoFitHelper> helpers = new WeakHashMap<>();

    private boolean sizeToFit;
    private float minTextSize;
    private float precision;

    public AutofitLayout(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Without attributes the defaults stay: size-to-fit is on, and minimum size and precision are
     * -1. addView treats -1 as unset because it applies only positive values.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Read the styled attributes
        boolean sizeToFit = true;
        int minTextSize = -1;
        float precision = -1;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.AutofitTextView, defStyle, 0);

            // indices: 2 = sizeToFit, 0 = minTextSize, 1 = precision
            sizeToFit = typedArray.getBoolean(2, true);
            // Read as whole pixels, which is why addView later passes it with the pixel unit.
            minTextSize = typedArray.getDimensionPixelSize(0, -1);
            precision = typedArray.getFloat(1, -1);

            typedArray.recycle();
        }

        this.sizeToFit = sizeToFit;
        this.minTextSize = minTextSize;
        this.precision = precision;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        TextView textView = (TextView) child;
        AutoFitHelper helper = AutoFitFixedHelperFactory.create(textView).setSizeToFit(sizeToFit);
        if (precision > 0) {
            helper.applyPrecision(precision);
        }
        if (this.minTextSize > 0) {
            helper.applyMinTextSize(TypedValue.COMPLEX_UNIT_PX, this.minTextSize);
        }

        helpers.put(textView, helper);
    }

    public AutoFitHelper getAutofitHelper(TextView textView) {
        return helpers.get(textView);
    }

    /**
     * An index with no child gives null from getChildAt, so this returns null as well.
     */
    public AutoFitHelper getAutofitHelper(int index) {
        return helpers.get(this.getChildAt(index));
    }

}
