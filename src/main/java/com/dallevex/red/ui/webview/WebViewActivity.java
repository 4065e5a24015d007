/*
 * Opens a web page inside the app. startActivity puts the title and url into intent extras, and
 * onCreate reads them back: the title goes on the toolbar and the url is loaded into the WebView.
 */
package com.dallevex.red.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

/**
 * Shows a web page (policies, tips, coupons, platform pages) under the app's toolbar with the
 * given title.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * startActivity and onCreate must use the same extra keys, or onCreate reads null for the
     * title and the url.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public WebView mWebView;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // A context that is not an activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity. An activity context keeps the page in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView = findViewById(R.id.web_view);
        // Links open in this view rather than in another browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The WebViewClient is set before loading, so it handles the first load as well as later
        // links.
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
