package com.dallevex.red.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.picker.PickerActivity;
import com.ypx.imagepicker.adapter.multi.WXItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import redserver.RedServer;
import redserver.SignedIn;

/** Publishing a post: the home's publish button, the picker (multi select, a tapped photo in the crop frame, crop), the text, send. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostJobTest {

    private RedServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(7, "poster");
        SignedIn.photos(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void picksCropsAndPublishes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.publishClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.publish_item_post).performClick();
        Intent intent = SignedIn.next();
        assertEquals(PickerActivity.class.getName(), intent.getComponent().getClassName());

        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        SignedIn.laidOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        WXItemView second = (WXItemView) grid.getChildAt(1);
        grid.getChildAt(0).performClick();
        ImageView crop = (ImageView) ((ViewGroup) grid.getParent()).getChildAt(1);
        SignedIn.await(() -> crop.getDrawable() != null);
        assertNotNull("a tapped photo shows in the crop frame", crop.getDrawable());
        second.getCheckView().performClick();
        picker.findViewById(R.id.mTvNext).performClick();
        intent = SignedIn.next();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.publish_edit_text)).setText("my new look");
        publish.findViewById(R.id.btn_publish).performClick();
        SignedIn.await(publish::isFinishing);
        assertTrue("the screen closes once the post is sent", publish.isFinishing());
        Post post = server.state.posts.lastEntry().getValue();
        assertEquals("my new look", post.content);
        assertEquals(2, post.resources.size());
        assertEquals(2, server.state.ossObjects.size());

        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedIn.await(() -> SignedIn.texts(feed).contains("my new look"));
        assertTrue("the feed shows the new post", SignedIn.texts(feed).contains("my new look"));
    }

    @Test
    public void refusesAPostWithoutPhotos() throws Exception {
        PublishActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get());
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
        ((EditText) publish.findViewById(R.id.publish_edit_text)).setText("words only");
        publish.findViewById(R.id.btn_publish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(publish.getString(R.string.publish_images_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.posts.isEmpty());
    }
}
