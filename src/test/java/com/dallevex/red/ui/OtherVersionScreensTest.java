/*
 * Opens a photo viewer, a video picker, a test screen and three account pages under Robolectric.
 * Each screen is launched through its static start method from a bare host activity, and the test
 * then checks what the opened screen shows or hands back. Each start call records an intent on the
 * host's shadow. open takes that intent, checks that it names the expected class, and builds the
 * activity from it, so the screen reads exactly the extras that start put in. The video-picker
 * test registers DeviceVideos under the media store authority before the picker opens, so the
 * picker's query gets the one row that DeviceVideos builds.
 */
package com.dallevex.red.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.red.R;
import com.dallevex.red.ui.mine.ActivityBindAccount;
import com.dallevex.red.ui.mine.ActivityLikeReply;
import com.dallevex.red.ui.mine.ActivityMyLike;
import com.dallevex.red.ui.photoviewer.ImageInfo;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.photoviewer.NineGridViewAdapter;
import com.dallevex.red.ui.photoviewer.PhotoViewActivity;
import com.dallevex.red.ui.select.VideoSelectActivity;
import com.google.android.material.tabs.TabLayout;
import com.yysec.shell.StartException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import redserver.SignedIn;

/** The other version's screens whose opening code is given open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * Fails the test when the start method recorded no intent or aimed it at another class.
     * setup() then runs create, start and resume on that recorded intent, so the screen sees the
     * start method's extras and not a blank intent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void photoViewerCountsThePhotoShownAsItPages() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts at position 1 of three URLs. The counter is one-based, so it should read 2/3
        // while the pager sits on index 1.
        PhotoViewActivity.start(from, 1, new ArrayList<>(Arrays.asList("http://img/a.jpg", "http://img/b.jpg", "http://img/c.jpg")));
        PhotoViewActivity viewer = open(PhotoViewActivity.class, shadowOf(from).getNextStartedActivity());
        TextView count = viewer.findViewById(R.id.tv_photo_count);
        ViewPager pager = viewer.findViewById(R.id.photo_view_pager);
        assertEquals("2/3", count.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // Paging to index 2 must update the counter through the page change alone: 2 + 1 over 3
        // URLs gives 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
    }

    @Test
    public void videoSelectShowsItsTwoTabs() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectActivity.start(from);
        VideoSelectActivity select = open(VideoSelectActivity.class, shadowOf(from).getNextStartedActivity());
        TabLayout tabs = select.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Only the first tab's title is checked against a string resource; the second tab is
        // counted but not named.
        assertEquals(select.getString(R.string.tab_video_all), tabs.getTabAt(0).getText().toString());
        assertEquals(select.getString(R.string.title_select), ((TextView) select.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aVideoOfTheDeviceIsListedAndPickedForTheCaller() {
        // Registering under MediaStore.AUTHORITY before the picker starts sends its media queries
        // to DeviceVideos.
        Robolectric.buildContentProvider(DeviceVideos.class).create(MediaStore.AUTHORITY);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectActivity.start(from);
        VideoSelectActivity select = open(VideoSelectActivity.class, shadowOf(from).getNextStartedActivity());
        // Idling the main looper lets work the picker posted while opening run before its list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list lives in the picker's first fragment, so it is looked up in that fragment's
        // view and not in the activity's.
        RecyclerView list = select.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        SignedIn.laidOut(list);
        View row = list.getChildAt(0);
        assertEquals("beach.mp4", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // The row's duration is 95_000 ms, which is 95 s, or one minute and 35 seconds, shown as
        // 01:35.
        assertEquals("01:35", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Tapping the row should hand the video back: the picker finishes with RESULT_OK and a
        // content URI made by appending the row's id 42 to the external videos URI.
        row.performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 42), shadowOf(select).getResultIntent().getData());
    }

    /** The device's media store, holding one video. */
    public static class DeviceVideos extends SignedIn.Photos {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // MatrixCursor.addRow needs exactly as many values as there are columns, and the
            // cursor takes the caller's column names. This works only while the picker asks for
            // three columns, which the assertions read as id, name and duration in that order.
            MatrixCursor videos = new MatrixCursor(columns);
            videos.addRow(new Object[]{42L, "beach.mp4", 95_000L});
            return videos;
        }
    }

    @Test
    public void aTappedGridPictureOpensTheViewerOnIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The grid is built in code on the host activity, so a tapped cell starts the viewer from
        // the host, whose shadow records the intent.
        NineGridView grid = new NineGridView(host);
        List<ImageInfo> pictures = new ArrayList<>();
        for (String url : Arrays.asList("http://img/a.jpg", "http://img/b.jpg", "http://img/c.jpg")) {
            ImageInfo info = new ImageInfo();
            info.thumbnailUrl = url;
            info.bigImageUrl = url + "?big";
            pictures.add(info);
        }
        grid.setAdapter(new NineGridViewAdapter(host, pictures));
        assertEquals(3, grid.getChildCount());
        // Tapping the second cell should open the viewer at index 1 with every picture's big URL.
        // Index 2 therefore holds the third URL with ?big appended.
        grid.getChildAt(1).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("extra_curr_position", -1));
        assertEquals("http://img/c.jpg?big", viewer.getStringArrayListExtra("extra_photo_urls").get(2));
    }

    @Test
    public void testScreenOpensWithItsImage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TestActivity.start(from);
        TestActivity test = open(TestActivity.class, shadowOf(from).getNextStartedActivity());
        assertNotNull(test.findViewById(R.id.iv_test));
    }

    @Test
    public void pagesThatNameTheirLayoutInTheOtherHooksReachTheirOwnCode() {
        // Their bodies are hidden by the shell: the first one that the base calls throws.
        for (Class<? extends Activity> page : Arrays.asList(ActivityBindAccount.class, ActivityLikeReply.class, ActivityMyLike.class)) {
            // The failure can surface wrapped by the activity lifecycle, so any Throwable is
            // caught here and unwrapped below.
            Throwable thrown = assertThrows(Throwable.class, () -> Robolectric.buildActivity(page).setup());
            // Walks the cause chain until it reaches a StartException or the innermost cause. A
            // page that fails for some other reason is then reported with its own exception in the
            // assertion message.
            while (thrown.getCause() != null && !(thrown instanceof StartException)) {
                thrown = thrown.getCause();
            }
            assertTrue(page.getSimpleName() + ": " + thrown, thrown instanceof StartException);
        }
    }
}
