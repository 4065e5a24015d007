/*
 * Drives tagging a post under Robolectric: from a publish screen holding one photo, the goods,
 * shape and topic screens are built from the Intents SignedIn.next() returns. Their result codes
 * and Intents are handed back to the publish screen with receiveResult, and the tags are then
 * checked on the post the server stores. Server data is added inside synchronized (server.state),
 * because the server answers requests on its own threads. Two further tests cover the goods
 * picker's second page and the shape index bar's letter tip.
 */
package com.dallevex.red.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsShape;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.publish.goods.GoodsActivity;
import com.dallevex.red.ui.publish.goods.GoodsFragment;
import com.dallevex.red.ui.publish.shape.ShapeActivity;
import com.dallevex.red.ui.publish.topic.TopicPublishActivity;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import redserver.RedServer;
import redserver.SignedIn;

/** Tagging a post: goods, a shape and a topic picked on their screens come back to the post that is sent. */
@RunWith(RobolectricTestRunner.class)
public class PublishTagsJobTest {

    /**
     * A fresh server for each test, read directly to find the sent post.
     */
    private RedServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(7, "poster");
        // One photo is enough, because publishWithAPhoto uses only the first file.
        SignedIn.photos(1);
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so each test gets a server of its own.
        server.stop();
    }

    /** The publish screen as the picker leaves it, with one cropped photo. */
    private static PublishActivity publishWithAPhoto() throws InterruptedException {
        ArrayList<ImageItem> photos = new ArrayList<>();
        ImageItem photo = new ImageItem();
        photo.setCropUrl(SignedIn.Photos.files[0].getAbsolutePath());
        // A 400 by 300 crop size, sent with the layout argument 2 as in PublishPostJobTest's draft
        // test.
        photo.setCropSize(400, 300);
        photos.add(photo);
        PublishActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), photos, 2, null);
        return Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
    }

    @Test
    public void tagsGoodsAShapeAndATopic() throws Exception {
        Goods scarf;
        Topic autumn;
        GoodsShape aLine;
        // Tags are added before any screen asks for them, under the lock the server's threads
        // share.
        synchronized (server.state) {
            aLine = server.state.addShape("A字裙", "azi");
            scarf = server.state.addGoods("Silk scarf", "Maison");
            autumn = server.state.addTopic("Autumn", "autumn looks");
        }
        PublishActivity publish = publishWithAPhoto();

        publish.findViewById(R.id.item_select_goods).performClick();
        Intent goodsIntent = SignedIn.next();
        // visible() lets the list lay out its rows, which the test then clicks.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, goodsIntent).setup().visible().get();
        RecyclerView found = goods.findViewById(R.id.rv_hanfu_goods);
        SignedIn.await(() -> found.getChildCount() > 0);
        // The first row is the only goods item added, the scarf asserted at the end.
        found.getChildAt(0).performClick();
        // ButterKnife takes one click at a time: the next is taken once the main looper ran.
        ShadowLooper.idleMainLooper();
        goods.findViewById(R.id.btn_confirm_selected).performClick();
        // Delivers the goods screen's result to the publish screen as onActivityResult would,
        // because Robolectric does not return it.
        shadowOf(publish).receiveResult(goodsIntent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());

        ShadowLooper.idleMainLooper();
        publish.findViewById(R.id.item_select_shape).performClick();
        Intent shapeIntent = SignedIn.next();
        ShapeActivity shapes = Robolectric.buildActivity(ShapeActivity.class, shapeIntent).setup().visible().get();
        RecyclerView styles = shapes.findViewById(R.id.rv_hanfu_shape);
        SignedIn.await(() -> SignedIn.texts(shapes).contains("A字裙"));
        // The test waits for the shape's text and then clicks the last visible row, expected to be
        // that shape, as the aLine id assertion checks.
        styles.getChildAt(styles.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        shapes.findViewById(R.id.btn_confirm_shape_selected).performClick();
        shadowOf(publish).receiveResult(shapeIntent, shadowOf(shapes).getResultCode(), shadowOf(shapes).getResultIntent());

        ShadowLooper.idleMainLooper();
        publish.findViewById(R.id.item_select_topic).performClick();
        Intent topicIntent = SignedIn.next();
        TopicPublishActivity topics = Robolectric.buildActivity(TopicPublishActivity.class, topicIntent).setup().visible().get();
        RecyclerView listed = topics.findViewById(R.id.rv_hanfu_goods);
        SignedIn.await(() -> SignedIn.texts(topics).contains("Autumn"));
        // The last row is expected to be the added topic; the topic screen gives its result on the
        // click, without a confirm button.
        listed.getChildAt(listed.getChildCount() - 1).performClick();
        shadowOf(publish).receiveResult(topicIntent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());

        ShadowLooper.idleMainLooper();
        publish.findViewById(R.id.btn_publish).performClick();
        SignedIn.await(publish::isFinishing);
        // The latest toast is the failure message, so a refused send shows why.
        assertTrue(ShadowToast.getTextOfLatestToast(), publish.isFinishing());
        Post post = server.state.posts.lastEntry().getValue();
        assertEquals(scarf.id, post.relatedGoods.get(0).id);
        assertEquals(autumn.id, post.postTopic.topicId);
        assertEquals(aLine.id, post.relatedShapes.get(0).id);
    }

    @Test
    public void publishesWithTheNoTopicEntry() throws Exception {
        synchronized (server.state) {
            server.state.addTopic("Autumn", "autumn looks");
        }
        PublishActivity publish = publishWithAPhoto();
        publish.findViewById(R.id.item_select_topic).performClick();
        Intent topicIntent = SignedIn.next();
        TopicPublishActivity topics = Robolectric.buildActivity(TopicPublishActivity.class, topicIntent).setup().visible().get();
        RecyclerView listed = topics.findViewById(R.id.rv_hanfu_goods);
        SignedIn.await(() -> SignedIn.texts(topics).contains("Autumn"));
        // The first row is taken as the no-topic entry; the post must then carry no topic at all.
        listed.getChildAt(0).performClick();
        shadowOf(publish).receiveResult(topicIntent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());

        ShadowLooper.idleMainLooper();
        publish.findViewById(R.id.btn_publish).performClick();
        SignedIn.await(publish::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), publish.isFinishing());
        assertEquals(null, server.state.posts.lastEntry().getValue().postTopic);
    }

    @Test
    public void goodsPickerLoadsTheNextPage() throws Exception {
        synchronized (server.state) {
            // 21 goods are one more than the first page of 20, so exactly one arrives on the next
            // page.
            for (int i = 0; i < 21; i++) {
                server.state.addGoods("Goods " + i, "Maison");
            }
        }
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        // The picker is the fragment in fragment_container, whose adapter and paging are used
        // directly.
        GoodsFragment picker = (GoodsFragment) goods.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SignedIn.await(() -> picker.mGoodsAdapter.getData().size() == 20);
        picker.onLoadMoreRequested();
        SignedIn.await(() -> picker.mGoodsAdapter.getData().size() > 20);
        assertEquals(21, picker.mGoodsAdapter.getData().size());
        // The last item is expected to be "Goods 0": page one holds Goods 20 down to Goods 1, so
        // the first-added item arrives on page two.
        assertEquals("Goods 0", picker.mGoodsAdapter.getData().get(20).getName());
    }

    @Test
    public void theShapeIndexShowsItsLetterAgainOnASecondTouch() throws Exception {
        synchronized (server.state) {
            server.state.addShape("A字裙", "azi");
        }
        ShapeActivity shapes = Robolectric.buildActivity(ShapeActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.texts(shapes).contains("A字裙"));
        // Runs the work queued after the list loaded, before the index bar's height is read.
        ShadowLooper.idleMainLooper();
        View bar = shapes.findViewById(R.id.sb_index_bar);
        // Down, up, then down again at half the bar's height; the letter tip must show again on
        // the second down.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN}) {
            // x is 0 and y is the bar's middle, with zero down time, event time and meta state.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, bar.getHeight() / 2f, 0));
        }
        assertEquals(View.VISIBLE, shapes.findViewById(R.id.tv_index_tips).getVisibility());
    }
}
