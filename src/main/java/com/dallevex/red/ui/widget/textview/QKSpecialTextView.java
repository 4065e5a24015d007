/*
 * A SpecialFontTextView whose two constructors apply its own fontName file through the inherited
 * applyCustomFont right after the super call.
 */
package com.dallevex.red.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class QKSpecialTextView extends SpecialFontTextView{

    public final static String fontName = "FZQKBYSJW--GB1-0.ttf";
    public QKSpecialTextView(Context context) {
        super(context);
        super.applyCustomFont(context,fontName);
    }

    public QKSpecialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.applyCustomFont(context,fontName);

    }
}
