package com.dallevex.red.ui.home;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.sdk.NsSdk;
import com.hysdkproxy.LoginProxy;
import com.jaychang.st.ContextProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import redserver.RedServer;
import redserver.SignedIn;

/**
 * The feed tests' world, a rule: the stand-in server on loopback with the app's NS link pointed
 * at it (the app made its link at start, before the server had a port), users signed in to it,
 * and posts, questions and comments in it.
 */
public final class FeedServer extends ExternalResource {

    public RedServer server;

    @Override
    protected void before() throws Exception {
        server = RedServer.start(0);
        System.setProperty("red.ns.url", server.getUrl());
        Robolectric.setupContentProvider(ContextProvider.class);
        new NsSdk().init();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** A user with a profile and a session on the server; not signed in on the device. */
    public long user(String name) {
        return SignedIn.user(server, server.state.newId(), name);
    }

    /** A user signed in on the device, as the login SDK and the app's profile refresh leave one. */
    public long signIn(String name) {
        long uid = user(name);
        SignedIn.remember(uid);
        LoginProxy.getInstance().init(RuntimeEnvironment.getApplication(), "red");
        new NsSdk().updateWhenLogin();
        new UserApiService().getUserProfile(uid).blockingFirst();
        return uid;
    }

    /** The colours of the posts' photos, one a post in turn. */
    private static final int[] COLOURS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};

    /** The colour of the post's photo. */
    public static int colour(Post post) {
        return COLOURS[(int) (post.id % COLOURS.length)];
    }

    /** A post of the author with one photo (300 x 300, one colour) in the server's bucket, made ageSeconds ago. */
    public Post post(long author, String content, int ageSeconds) {
        Post post = new Post();
        post.id = server.state.newId();
        post.content = content;
        post.userBase = server.state.users.get(author).userBase;
        post.postTimestamp = System.currentTimeMillis() - ageSeconds * 1000L;
        post.resources = new ArrayList<>();
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour(post));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        String key = "red/post/" + author + "/post-" + post.id + ".png";
        server.state.ossObjects.put(key, png.toByteArray());
        post.resources.add(new Resource(0, server.getOssUrl() + RedServer.OSS_BUCKET + "/" + key, 300, 300, 0));
        server.state.posts.put(post.id, post);
        return post;
    }

    /** A question of the author, asked ageSeconds ago. */
    public Question question(long author, String title, int ageSeconds) {
        Question question = new Question();
        question.id = server.state.newId();
        question.title = title;
        question.content = title + "?";
        question.userBase = server.state.users.get(author).userBase;
        question.gmtCreate = System.currentTimeMillis() - ageSeconds * 1000L;
        question.resources = new ArrayList<>();
        server.state.questions.put(question.id, question);
        return question;
    }

    /** A comment of the user on a post (targetType 0) or question (5), or a reply when replyTo names a comment. */
    public Comment comment(long uid, int targetType, long targetId, long replyTo, String content) {
        Comment comment = new Comment();
        comment.commentId = server.state.newId();
        comment.targetType = targetType;
        comment.targetId = targetId;
        comment.userInfo = server.state.users.get(uid).userBase;
        comment.replyToCommentId = replyTo;
        comment.replyTo = replyTo == 0 ? null : server.state.comments.get(replyTo).userInfo;
        comment.content = content;
        comment.commentTimestamp = System.currentTimeMillis();
        server.state.comments.put(comment.commentId, comment);
        return comment;
    }

    /** Runs the main looper until the condition holds (answers come on the app's io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        try {
            assertTrue("timed out waiting for " + what, SignedIn.await(condition));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that the view shows, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
