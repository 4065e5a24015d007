/*
 * Clickable span for the login screen's agreement text: it draws in blue with an underline and,
 * when tapped, opens the agreement page on the app's web host from the login activity.
 */
package com.dallevex.user;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jy.base.BaseApp;

class AgreementSpan extends ClickableSpan {

    AgreementSpan(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    LoginActivity activity;
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(0xff008aff);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        String url = "http://" + BaseApp.getInstance().getWebHost() + "/agreement.html";
        BaseApp.getInstance().openWebPage(activity, url);
    }
}
