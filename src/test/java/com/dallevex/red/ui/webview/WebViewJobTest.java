package com.dallevex.red.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallevex.red.ui.home.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page under the app's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    @Test
    public void thePageLoadsUnderItsTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startActivity(from, "Care guide", "https://m.app.example/#/care");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("https://m.app.example/#/care", shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(FeedServer.texts(page.getWindow().getDecorView()).contains("Care guide"));
    }
}
