/*
 * An AppCompatTextView that sets no font itself; subclasses pick a font file and call
 * applyCustomFont from their constructors.
 */
package com.dallevex.red.ui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.utils.FontUtils;

public class SpecialFontTextView extends AppCompatTextView{

    public SpecialFontTextView(Context context) {
        super(context);
    }

    public SpecialFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the typeface through FontUtils by file name, passing true unchanged, and sets it on
     * this view.
     */
    public void applyCustomFont(Context context, String fontName) {
        Typeface customFont = FontUtils.getTypeface(fontName, true, context);
        setTypeface(customFont);
    }
}
