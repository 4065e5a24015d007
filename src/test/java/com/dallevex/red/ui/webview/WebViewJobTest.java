/*
 * Checks two web paths. The web view activity, started through its static helper, loads the given
 * URL and shows the given title. The H5 fragment's bridge answers a page's call to a native
 * handler by loading a reply into its own web view.
 */
package com.dallevex.red.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.red.ui.home.FeedServer;
import com.sydarel.HuyaH5Fragment;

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
        // The helper only records an intent on the starting activity's shadow, and the page
        // activity is then built from that intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("https://m.app.example/#/care", shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(FeedServer.texts(page.getWindow().getDecorView()).contains("Care guide"));
    }

    @Test
    public void aPagesCallToANativeHandlerGetsTheResultAsItsResponse() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HuyaH5Fragment h5 = new HuyaH5Fragment();
        // commitNow attaches the fragment at once, so its bridge and web view exist when the next
        // line uses them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, h5).commitNow();

        h5.bridge.bridge.flushMessageQueue("[{\"name\":\"HYUDBMSDKVersion\",\"callbackId\":\"cb_1\"}]");

        // The reply goes back to the page as a URL load, so the last loaded URL carries both the
        // callback id and the handler's response.
        String reply = shadowOf(h5.webView).getLastLoadedUrl();
        assertTrue(reply, reply.contains("\"callbackId\":\"cb_1\"") && reply.contains("\"response\":\"HYUDBMSDK-1.0\""));
    }
}
