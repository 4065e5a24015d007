/*
 * A SpecialFontTextView whose two constructors apply the fontName file through the inherited
 * applyCustomFont right after the super call.
 */
package com.dallevex.red.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class KTSpecialTextView extends SpecialFontTextView{

    public final static String fontName = "FZKTJW--GB1-0.ttf";
    public KTSpecialTextView(Context context) {
        super(context);
        super.applyCustomFont(context,fontName);
    }

    public KTSpecialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.applyCustomFont(context,fontName);

    }
}
