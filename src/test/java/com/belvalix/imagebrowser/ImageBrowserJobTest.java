package com.belvalix.imagebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvalix.imagebrowser.model.MediaItem;
import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.belvalix.imagebrowser.widget.DragPhotoView;
import app.imagebrowser.ImageBrowserBuilder;
import com.dallevex.red.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The image browser job: a post's photos open in the browser, a swipe moves to the next one, a
 * short drag springs back and dragging the photo down leaves the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageBrowserJobTest {

    @Test
    public void opensPhotosSwipesAndLeavesOnDragDown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<MediaItem> photos = new ArrayList<>();
        for (String url : new String[]{"https://img.example.invalid/a.jpg", "https://img.example.invalid/b.jpg"}) {
            MediaItem item = new MediaItem(url);
            item.setBounds(new Rect(0, 100, 300, 400));
            photos.add(item);
        }
        ImageBrowserBuilder.from(host).setDataList(photos).setDefaultPosition(0)
                .setPlaceHolder(R.drawable.ic_image_placeholder).start();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the post's photos open the browser", intent);
        assertEquals(ImageBrowserActivity.class.getName(), intent.getComponent().getClassName());

        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", browser.indicatorView.getText().toString());
        assertEquals("/2", browser.countView.getText().toString());

        browser.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", browser.indicatorView.getText().toString());
        assertEquals(1, browser.currentIndex);

        DragPhotoView photo = browser.pagerAdapter.getCurrentFragment().photoView;
        assertTrue(photo.getHeight() > 0);
        drag(photo, 0, photo.getHeight() / 10);
        assertFalse("a short drag springs back", browser.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DragPhotoView.Status.STATE_NORMAL, photo.status);

        drag(photo, 0, photo.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a long drag down leaves the browser", browser.isFinishing());
    }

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
