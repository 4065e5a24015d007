/*
 * Adds no behaviour to AppCompatTextView. The three constructors pass through, so the view can be
 * made in code, inflated from XML, or inflated with a default style.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A topic's description text.
 */
public class FolderTextView extends AppCompatTextView {

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
