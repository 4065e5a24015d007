/*
 * An underlined span in a fixed colour that asks FeedbackActivity to open a fixed link string when
 * tapped.
 */
package com.dallevex.red.ui.user.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class FeedbackLinkSpan extends ClickableSpan {

    FeedbackLinkSpan(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Replaces the inherited link colour with a fixed, fully opaque ARGB value.
        textPaint.setColor(0xFF0086FF);
        textPaint.setUnderlineText(true);
    }

    @Override
    public void onClick(View textView) {
        // The string is passed unchanged; openLink alone decides what to do with it.
        activity.openLink("Vba0eDIBECPDGFbvKJt_m3UI9W0TcR3V");
    }

    final FeedbackActivity activity;
}
