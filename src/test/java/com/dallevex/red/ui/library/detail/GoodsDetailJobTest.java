/*
 * Robolectric tests for a goods item's detail screen and the screens it opens. setUp starts a
 * RedServer signed in as user 11. It seeds one goods item with a picture and a single price, a
 * post by that user tagging the item, and an album holding it. Each test opens
 * LibraryDetailActivity through start(...) from a built HomeActivity, then builds whatever screen
 * the next started intent names. The tests cover showing the item and its posts, sharing,
 * publishing a post that tags it, the owned prompt, favouring an album through the Flutter
 * channel, and the share poster surviving recreation. tearDown stops the server.
 */
package com.dallevex.red.ui.library.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.flutter.FlutterPageTest.Answer;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.FavorGoodsAlbumRequest;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsCounter;
import com.dallevex.red.data.model.GoodsResource;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.flutter.RedFlutterActivity;
import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.library.share.GoodsShareActivity;
import com.dallevex.red.ui.library.share.GoodsShareFragment;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.publish.PublishActivity;
import com.ypx.imagepicker.adapter.multi.WXItemView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.common.MethodCall;

import redserver.RedServer;
import redserver.SignedIn;

/** A goods item's detail with the posts that tag it, and sharing the goods from there. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobTest {

    private RedServer server;
    /**
     * Kept from setUp so the tests can pass its id to start(...) and check it in the server's
     * records.
     */
    private Goods dress;
    /**
     * The album that setUp returns. Its id is what the favour test sends.
     */
    private GoodsAlbum album;

    @Before
    public void setUp() throws Exception {
        // User 11 is the one later expected in goodsOwned and albumFavors, and the seeded post is
        // written as that user.
        server = SignedIn.start(11, "shopper");
        synchronized (server.state) {
            dress = server.state.addGoods("Velvet dress", "Maison");
            GoodsResource picture = new GoodsResource();
            // The URL points at the test server, so the image request goes to it.
            picture.url = server.getUrl() + "oss/dress.jpg";
            dress.resources = new ArrayList<>(Collections.singletonList(picture));
            // Minimum and maximum are equal, so one price is expected. 39900 is shown as ¥399.
            dress.priceRange = new PriceRange(39900, 39900);
            dress.goodsCounter = new GoodsCounter();
            Post post = new Post();
            // newId() supplies the key under which the post is put into server.state.posts below.
            post.id = server.state.newId();
            post.content = "wearing the velvet dress";
            post.userBase = server.state.users.get(11L).userBase;
            post.postTimestamp = System.currentTimeMillis();
            Resource photo = new Resource();
            photo.url = server.getUrl() + "oss/dress.jpg";
            photo.width = 300;
            photo.height = 400;
            post.resources = new ArrayList<>(Collections.singletonList(photo));
            post.relatedGoods = new ArrayList<>();
            PostGoods tag = new PostGoods();
            // The tag's id equal to the goods id is what links this post to the item, so it should
            // appear among the detail's posts.
            tag.id = dress.id;
            post.relatedGoods.add(tag);
            server.state.posts.put(post.id, post);
            // No category is given here. The returned album's id is used by the favour test.
            album = server.state.addAlbum("Autumn looks", null, dress);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGoodsWithItsPostsAndShares() throws Exception {
        // The HomeActivity serves only as the context that start(...) launches from.
        LibraryDetailActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), dress.id);
        Activity detail = Robolectric.buildActivity(LibraryDetailActivity.class, SignedIn.next()).setup().visible().get();
        SignedIn.await(() -> SignedIn.texts(detail).contains("Velvet dress"));
        assertTrue(SignedIn.texts(detail), SignedIn.texts(detail).contains("Velvet dress"));
        assertTrue("its one price shows", SignedIn.texts(detail).contains("¥399"));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Rows off screen are not bound, so the list scrolls to its end before waiting for the
        // post's text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        SignedIn.await(() -> SignedIn.texts(detail).contains("wearing the velvet dress"));
        String shown = SignedIn.texts(detail);
        assertTrue(shown, shown.contains("wearing the velvet dress"));

        detail.findViewById(R.id.iv_library_menu).performClick();
        Intent share = SignedIn.next();
        assertEquals(GoodsShareActivity.class.getName(), share.getComponent().getClassName());
        Activity poster = Robolectric.buildActivity(GoodsShareActivity.class, share).setup().visible().get();
        // The device has WeChat, and the user finishes the share there.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(poster.getPackageManager()).installPackage(weChat);
        UMShareAPI.sShareDone = true;
        poster.findViewById(R.id.view_share_wx).performClick();
        // The success toast may come asynchronously, so the test waits for it before asserting.
        SignedIn.await(() -> poster.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(poster.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsAPostThatTagsTheGoods() throws Exception {
        // Called before the picker opens. The picker's grid then offers the photo whose check view
        // is clicked below.
        SignedIn.photos(1);
        LibraryDetailActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), dress.id);
        Activity detail = Robolectric.buildActivity(LibraryDetailActivity.class, SignedIn.next()).setup().visible().get();
        SignedIn.await(() -> SignedIn.texts(detail).contains("Velvet dress"));
        detail.findViewById(R.id.tv_add_post).performClick();
        Intent intent = SignedIn.next();
        assertEquals(PickerActivity.class.getName(), intent.getComponent().getClassName());
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        // The grid has no child views until it is laid out, so getChildAt(0) depends on this call.
        SignedIn.laidOut(grid);
        ((WXItemView) grid.getChildAt(0)).getCheckView().performClick();
        picker.findViewById(R.id.mTvNext).performClick();
        // The publish screen is built from the intent that the picker's next button fired.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
        publish.findViewById(R.id.btn_publish).performClick();
        // The publish screen finishing is taken as the sign that the post was sent.
        SignedIn.await(publish::isFinishing);
        // The newest post has the highest key. Its first tag must carry the dress's id through the
        // picker and the publish screen.
        assertEquals(dress.id, server.state.posts.lastEntry().getValue().relatedGoods.get(0).id);
    }

    @Test
    public void ownedPromptClosesFromItsButton() throws Exception {
        LibraryDetailActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), dress.id);
        Activity detail = Robolectric.buildActivity(LibraryDetailActivity.class, SignedIn.next()).setup().visible().get();
        SignedIn.await(() -> SignedIn.texts(detail).contains("Velvet dress"));
        detail.findViewById(R.id.owned_layout).performClick();
        View prompt = detail.findViewById(R.id.pub_seduce_layout);
        // The prompt appears after the owned request, so the test waits for it to be visible
        // before checking the server's record.
        SignedIn.await(() -> prompt.getVisibility() == View.VISIBLE);
        assertTrue(server.state.goodsOwned.get(dress.id).contains(11L));
        detail.findViewById(R.id.iv_pop_menu).performClick();
        // The prompt is expected to be gone right after the click, without any wait.
        assertEquals(View.GONE, prompt.getVisibility());
        // ButterKnife takes the next click once the main looper ran.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void favoursAnAlbumThatHoldsTheGoods() throws Exception {
        LibraryDetailActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), dress.id);
        Activity detail = Robolectric.buildActivity(LibraryDetailActivity.class, SignedIn.next()).setup().visible().get();
        // Waiting for the album's name ensures that albumRow finds bound rows.
        SignedIn.await(() -> SignedIn.texts(detail).contains("Autumn looks"));
        RecyclerView albums = albumRow(detail.findViewById(R.id.recycler_view));
        albums.getChildAt(0).performClick();
        Intent intent = SignedIn.next();
        assertEquals(RedFlutterActivity.class.getName(), intent.getComponent().getClassName());
        RedFlutterActivity page = Robolectric.buildActivity(RedFlutterActivity.class, intent).setup().get();
        // The Flutter fragment is expected to show the album's detail page.
        assertEquals("GoodsAlbumDetail", page.mFlutterFragment.getPageName());

        // The album page (Dart) asks who is signed in, then favours the album through the data center.
        HYFlutterMethodChannel channel = HYFlutterChannelManager.singleton().getMethodChannel(page.mFlutterFragment.mEngine);
        // The login map gives the uid as a String, which is parsed to a long for the request.
        Map<?, ?> login = (Map<?, ?>) call(channel, "HFLUserModule.getLoginInfo").value;
        FavorGoodsAlbumRequest favour = new FavorGoodsAlbumRequest();
        favour.userId = new UserId();
        favour.userId.uid = Long.parseLong((String) login.get("uid"));
        favour.userId.token = (String) login.get("token");
        favour.albumId = album.id;
        favour.actionType = 1;
        // The request is packed with a servant name, a function name and the request object under
        // "req". It is then encoded, and the Base64 text goes under "unitPacket".
        UniPacket packet = new UniPacket();
        packet.setServantName("red_ui");
        packet.setFuncName("favorGoodsAlbum");
        packet.put("req", favour);
        Answer answer = call(channel, "DataCenter.sendRequest",
                Collections.singletonMap("unitPacket", Base64.encodeToString(packet.encode(), Base64.NO_WRAP)), 1);
        // The reply may arrive after the looper was idled in call(). So the test waits for any of
        // the three outcomes, and the decode then assumes it was a value.
        SignedIn.await(() -> answer.value != null || answer.errorCode != null || answer.notImplemented);
        UniPacket reply = new UniPacket();
        // The reply holds a CommonResponse under "rep", whose result field is expected to be 0.
        reply.decode(Base64.decode((String) answer.value, Base64.DEFAULT));
        assertEquals(0, reply.getByClass("rep", new CommonResponse()).result);
        // The server's favour record for the album must now include user 11.
        assertTrue(server.state.albumFavors.get(album.id).contains(11L));
    }

    private static Answer call(HYFlutterMethodChannel channel, String method, Object... args) {
        Answer answer = new Answer();
        // callNative delivers the call as if Dart had sent it, with the arguments as a list. The
        // Answer receives the result.
        channel.mEngine.getDartExecutor().callNative(HYFlutterMethodChannel.CHANNEL_NAME,
                new MethodCall(method, Arrays.asList(args)), answer);
        // Idling runs the handlers posted on the main looper. Work that finishes later is left to
        // the caller's wait.
        ShadowLooper.idleMainLooper();
        return answer;
    }

    /** The goods detail's row of albums (the first row that holds a list of its own). */
    private static RecyclerView albumRow(RecyclerView rows) {
        // Only the child views currently bound are searched, so the album row must already be on
        // screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View inner = rows.getChildAt(i).findViewById(R.id.recycler_view);
            // The first inner list that has children is taken, which skips rows whose inner list
            // is empty.
            if (inner instanceof RecyclerView && ((RecyclerView) inner).getChildCount() > 0) {
                return (RecyclerView) inner;
            }
        }
        // Throwing AssertionError makes a missing row fail the test rather than error out.
        throw new AssertionError("no album row");
    }

    @Test
    public void theGoodsPosterComesBackWhenItsScreenIsRecreated() throws Exception {
        LibraryDetailActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), dress.id);
        Activity detail = Robolectric.buildActivity(LibraryDetailActivity.class, SignedIn.next()).setup().visible().get();
        SignedIn.await(() -> SignedIn.texts(detail).contains("Velvet dress"));
        detail.findViewById(R.id.iv_library_menu).performClick();
        // The controller is kept so the share screen can be recreated below.
        ActivityController<GoodsShareActivity> poster = Robolectric.buildActivity(GoodsShareActivity.class, SignedIn.next()).setup().visible();

        poster.recreate();

        // The fragment is looked up again because recreate() builds a new activity and a new
        // fragment.
        GoodsShareFragment restored = (GoodsShareFragment) poster.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The system rebuilt the poster, and a share from it still counts for the goods.
        assertEquals(String.valueOf(dress.id), restored.mShareClickListener.id);
    }
}
