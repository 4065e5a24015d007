/*
 * A CenterDrawableTextView that applies the font file named by fontName in each of its three
 * constructors, after the superclass has finished initializing.
 */
package com.dallevex.red.ui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.dallevex.red.ui.widget.CenterDrawableTextView;
import com.dallevex.red.utils.FontUtils;

public class KTCenterDrawableTextView extends CenterDrawableTextView {

    public final static String fontName = "FZKTJW--GB1-0.ttf";

    public KTCenterDrawableTextView(Context context) {
        super(context);
        applyCustomFont(context, fontName);
    }

    public KTCenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, fontName);
    }

    public KTCenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, fontName);
    }

    /**
     * Loads the typeface through FontUtils by file name and sets it; it is public, so callers can
     * switch this view to another font file.
     */
    public void applyCustomFont(Context context, String fontName) {
        Typeface customFont = FontUtils.getTypeface(fontName, true, context);
        setTypeface(customFont);
    }
}
