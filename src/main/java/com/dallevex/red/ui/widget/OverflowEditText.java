/*
 * Adds no behaviour to AppCompatEditText. The three constructors pass through, so the box can be
 * made in code, inflated from XML, or inflated with a default style.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text box of the publish screen.
 */
public class OverflowEditText extends AppCompatEditText {

    public OverflowEditText(Context context) {
        super(context);
    }

    public OverflowEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverflowEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
