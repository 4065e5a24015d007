/*
 * Drives the real screens under Robolectric against a test server. The publish screen gets the
 * prepared photos, a click on the first opens the browser, and the pager moves to the second. Two
 * drags then check the spring-back and the exit. Robolectric does not launch started activities,
 * so each started intent is taken with SignedIn.next() and built by hand.
 */
package com.belvalix.imagebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.widget.DragPhotoView;
import com.dallevex.red.R;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.publish.PublishActivity;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import redserver.RedServer;
import redserver.SignedIn;

/**
 * The image browser job: the post's photos on the publish screen open in the browser, a swipe
 * moves to the next one, a short drag springs back and dragging the photo down leaves the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserJobTest {

    private RedServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(8, "viewer");
        SignedIn.photos(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensPhotosSwipesAndLeavesOnDragDown() throws Exception {
        ArrayList<ImageItem> photos = new ArrayList<>();
        for (File file : SignedIn.Photos.files) {
            ImageItem item = new ImageItem();
            item.setCropUrl(file.getAbsolutePath());
            item.setCropSize(400, 300);
            photos.add(item);
        }
        PublishActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), photos, 2, null);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().visible().get();
        RecyclerView strip = publish.findViewById(R.id.rv_add_image);
        // Lets the strip lay out its children; without this, getChildAt(0) has no view to click.
        shadowOf(Looper.getMainLooper()).idle();
        strip.getChildAt(0).performClick();
        Intent intent = SignedIn.next();
        assertEquals(ImageBrowserActivity.class.getName(), intent.getComponent().getClassName());

        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The indicator shows the 1-based position, and the count view shows the total after a
        // slash.
        assertEquals("1", browser.indicatorView.getText().toString());
        assertEquals("/2", browser.countView.getText().toString());

        browser.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After moving to page 1 the indicator reads 2, while currentIndex stays 0-based at 1.
        assertEquals("2", browser.indicatorView.getText().toString());
        assertEquals(1, browser.currentIndex);

        DragPhotoView photo = browser.pagerAdapter.getCurrentFragment().photoView;
        // Both drag distances are fractions of the photo's height, so a zero height would make
        // both drags empty.
        assertTrue(photo.getHeight() > 0);
        drag(photo, 0, photo.getHeight() / 10);
        assertFalse("a short drag springs back", browser.isFinishing());
        // One second of main-looper time lets the spring-back animation finish before the status
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DragPhotoView.Status.STATE_NORMAL, photo.status);

        // Half the height, against the tenth above, is the drag that must close the browser.
        drag(photo, 0, photo.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a long drag down leaves the browser", browser.isFinishing());
    }

    /**
     * Sends one vertical drag down the middle of the view. DOWN comes at fromY, then four MOVE
     * events each a quarter further and 16 ms apart, then UP at fromY + distance after 80 ms. With
     * fromY 0 and distance 80, the moves land at 20, 40, 60 and 80.
     */
    private static void drag(View view, float fromY, float distance) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x,
                    fromY + distance * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, fromY + distance, 0));
    }
}
