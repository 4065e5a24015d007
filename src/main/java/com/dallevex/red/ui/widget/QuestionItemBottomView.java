/*
 * A ConstraintLayout with no added behavior; its three constructors only forward to the
 * superclass, so it can be built in code or from XML, with or without a style attribute.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class QuestionItemBottomView extends ConstraintLayout {
    public QuestionItemBottomView(Context context) {
        super(context);
    }

    public QuestionItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
