/*
 * Robolectric tests that drive a post's share flow from its detail screen through the share panel.
 * setUp stores an author and one post in the server's state, and tearDown stops the server after
 * each test. openSharePanel builds the post's detail activity, waits for its share button, clicks
 * it and returns the dialog that appears. The WeChat test installs the WeChat package in the
 * shadow package manager, then waits for both the success toast and the server's share counter.
 * The QQ test leaves QQ uninstalled and expects the not-installed tip along with the failure
 * toast.
 */
package com.brisaria.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redserver.SignedIn.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.login.LoginJobsTest;
import com.dallevex.red.ui.post.PostActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import redserver.RedServer;
import redserver.SignedIn;

/** A post shared from its detail screen to a platform app through HYShareHelper. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    private RedServer server;
    private long postId;

    @Before
    public void setUp() throws Exception {
        // The server comes from LoginJobsTest.startServer, so every test here starts from that
        // server's setup plus the author and post added below.
        server = LoginJobsTest.startServer();
        UserProfile author = new UserProfile();
        author.userBase = new UserBase();
        author.userBase.udbId = 900;
        author.userBase.nickName = "author";
        Post post = new Post();
        post.userBase = author.userBase;
        post.content = "a look to share";
        post.resources = new ArrayList<>();
        // The user, the new id and the post are registered while holding server.state's lock, so
        // the three steps happen as one.
        synchronized (server.state) {
            server.state.users.put(900L, author);
            // postId is kept in a field because openSharePanel passes it as the "post_id" extra
            // and the WeChat test looks up its share count by it.
            postId = server.state.newId();
            post.id = postId;
            server.state.posts.put(postId, post);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The post's detail screen and its share panel. */
    private Dialog openSharePanel() throws Exception {
        // The home screen sets up the sign-in and share SDKs when it starts; this test opens the
        // post by itself.
        SdkManager.getInstance().initLoginSdk();
        Activity detail = Robolectric.buildActivity(PostActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("post_id", postId)).setup().get();
        View root = detail.getWindow().getDecorView();
        // A one-element array lets the lambda given to await store the view it finds, since a
        // lambda can only capture effectively final locals.
        View[] share = new View[1];
        // await calls the check repeatedly until it returns true, and laidOut runs on each try, so
        // the share button can be found once the detail content has been laid out.
        await(() -> {
            SignedIn.laidOut(root);
            return (share[0] = root.findViewById(R.id.tv_post_detail_share)) != null;
        });
        assertNotNull("the post's share button", share[0]);
        share[0].performClick();
        // getLatestDialog returns the most recently shown dialog, which is expected to be the
        // share panel that the click opened.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertNotNull(panel);
        return panel;
    }

    @Test
    public void aPostSharedToWeChatIsCountedByTheServer() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = HYShareHelper.PACKAGE_NAME_WEIXIN;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UMShareAPI.sShareDone = true;
        Dialog panel = openSharePanel();

        panel.findViewById(R.id.view_share_wx).performClick();

        String done = RuntimeEnvironment.getApplication().getString(R.string.share_success);
        // The toast and the server count can arrive in either order, so the wait covers both
        // before asserting. A count of 1 shows the single share was reported once.
        await(() -> done.equals(ShadowToast.getTextOfLatestToast()) && server.state.shareCounts.containsKey(postId));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), server.state.shareCounts.get(postId));
    }

    @Test
    public void withoutThePlatformAppTheShareFailsWithATip() throws Exception {
        UMShareAPI.sShareDone = true;
        Dialog panel = openSharePanel();

        panel.findViewById(R.id.view_share_qq).performClick();

        // The tip string comes from the share module's own R class, not the app's.
        String tip = RuntimeEnvironment.getApplication().getString(com.brisaria.share.R.string.no_install_qq);
        await(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        // showedToast searches every toast shown, so the failure toast is found even though the
        // tip is the latest one.
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.share_failed)));
    }
}
