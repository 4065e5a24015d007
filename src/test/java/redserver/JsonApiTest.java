/*
 * Exercises the JSON API classes against a RedServer started through NSLink. RedUI calls take the
 * user inside each request, while the static API calls act for whoever speakFor last set on the
 * link. Tests seed posts, likes, comments and topics through the API or straight into
 * server.state, then read back message counts, lists, hot posts and comment threads. They also
 * check that a forged token gets 401. Callback-style requests go through answerOf, which runs the
 * main looper until the callback fires.
 */
package redserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.red.api.ApiFactory;
import com.dallevex.red.api.CommentApi;
import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.SearchApi;
import com.dallevex.red.api.TopicApi;
import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.api.entity.ObjectType;
import com.dallevex.red.api.entity.SystemMessage;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.data.model.AddCommentRequest;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.GetCommentRequest;
import com.dallevex.red.data.model.LikePostRequest;
import com.dallevex.red.data.model.Page;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.data.model.rxapi.RedUI;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The JSON API (the app's red.api classes) on the same state as the WUP calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonApiTest {

    private RedServer server;
    private RedUI api;

    @Before
    public void setUp() throws Exception {
        server = NSLink.start();
        // RedUI requests are made through NS once NSLink.start has set up the link.
        api = NS.get(RedUI.class);
    }

    @After
    public void tearDown() {
        NSLink.stop(server);
    }

    /**
     * Sets the uid and token on the link, and the static API calls that follow are answered for
     * this user, as the message counts below show.
     */
    private void speakFor(UserId user) {
        NSLink.link.updateUid(user.uid);
        NSLink.link.updateToken(user.token);
    }

    @Test
    public void aLikeAndACommentReachTheAuthorsMessagesUntilRead() throws InterruptedException {
        UserId alice = NSLink.login("alice");
        UserId bob = NSLink.login("bob");
        Post post = new Post();
        post.content = "p";
        api.pubPost(new PubPostRequest(alice, post)).blockingFirst();
        // This is the only post, so the highest key in the server's post map is its id.
        long postId = server.state.posts.lastKey();
        api.likePost(new LikePostRequest(bob, postId, 1)).blockingFirst();
        Comment comment = new Comment();
        comment.userInfo = new UserBase();
        comment.targetId = postId;
        comment.content = "nice";
        // The like and the comment both come from the second user, on the first user's post.
        api.addComment(new AddCommentRequest(bob, comment)).blockingFirst();

        speakFor(alice);
        // The comment counts as one reply for the post's author.
        assertEquals(1, MessageApi.getNewMsgCount().blockingFirst().getData().reply);
        // Page 1 of the system messages holds the like, which is unread and sent by the second
        // user.
        List<SystemMessage> likes = MessageApi.systemMessages(1).blockingFirst().getData().items;
        assertEquals(1, likes.size());
        assertEquals(bob.uid, likes.get(0).sendUser.userId);
        assertTrue(likes.get(0).msgSys.isUnread());

        MessageApi.markRead(2, Collections.singletonList(likes.get(0).msgSys.id)).blockingFirst();
        // Marking that message id read brings the system count down to 0.
        assertEquals(0, MessageApi.getNewMsgCount().blockingFirst().getData().system);

        speakFor(bob);
        // The commenter has no replies, because their own comment is not counted for them.
        assertEquals(0, MessageApi.getNewMsgCount().blockingFirst().getData().reply);
        NSLink.link.updateToken("forged");
        // The uid stays the same but the token is replaced, and the call answers 401.
        assertEquals(401, MessageApi.getNewMsgCount().blockingFirst().getCode());
    }

    @Test
    public void topicsListByTagAndUsersAreFoundByName() throws InterruptedException {
        Topic coats = server.state.addTopic("coats", "");
        server.state.addTopic("shoes", "");
        // Tag 7 is given only to the first topic, keyed by its id.
        server.state.topicTags.put(coats.id, new HashSet<>(Arrays.asList("7")));
        assertEquals(2, TopicApi.getTopicList(1).blockingFirst().getData().size());
        // Filtered by tag 7, the list holds only that one topic.
        assertEquals("coats", TopicApi.getTopicList("7", 0, 1).blockingFirst().getData().get(0).name);
        assertEquals(1, TopicApi.getTopicList("7", 0, 1).blockingFirst().getData().size());

        UserId alice = NSLink.login("alice");
        NSLink.login("bob");
        // Search text that starts the first user's name finds that user on page 1, and page 2 is
        // empty.
        assertEquals(alice.uid, SearchApi.search("ali", ObjectType.TYPE_USER, 1).blockingFirst().getData().get(0).user.userId);
        assertTrue(SearchApi.search("ali", ObjectType.TYPE_USER, 2).blockingFirst().getData().isEmpty());
    }

    /** What a request hands its callback on the main thread (which the test runs until then). */
    private static <T> T answerOf(RequestBuilder<T> request) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        request.subscribe(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(result);
            }
        });
        // Makes up to 200 passes of 20 ms, about 4 s in all, idling the main looper each time so
        // callbacks posted there can run. Because only onSuccess sets the answer, both a timeout
        // and a failure return null.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return answer.get();
    }

    @Test
    public void commentsAndRepliesShowUnderThePostAndLikesMakeItHot() throws InterruptedException {
        UserId alice = NSLink.login("alice");
        UserId bob = NSLink.login("bob");
        Post post = new Post();
        post.content = "p";
        api.pubPost(new PubPostRequest(alice, post)).blockingFirst();
        api.pubPost(new PubPostRequest(alice, post)).blockingFirst();
        // Both posts belong to the author: the lower key is the first post, which gets the
        // comments, and the higher key is the one liked.
        long quiet = server.state.posts.firstKey();
        long liked = server.state.posts.lastKey();
        // With no likes yet the hot list is empty, and a single like is enough to put the post in
        // it.
        assertTrue(ApiFactory.getHotTies().blockingFirst().getData().isEmpty());
        api.likePost(new LikePostRequest(bob, liked, 1)).blockingFirst();
        List<ApiTie> hot = ApiFactory.getHotTies().blockingFirst().getData();
        assertEquals(1, hot.size());
        assertEquals(liked, hot.get(0).getId());
        // The hot entry carries its author's login name as the nickname.
        assertEquals("alice", hot.get(0).getSimpleUser().getNickName());

        speakFor(bob);
        ApiComment comment = answerOf(CommentApi.postComment(quiet, "nice", "http://img/1.jpg")).getData();
        assertEquals("bob", comment.getSimpleUser().getNickName());
        speakFor(alice);
        // The author replies to the comment with 0 as the second argument and the commenter as the
        // user replied to.
        ApiReply reply = answerOf(CommentApi.postReply(comment.getId(), 0, bob.uid, "thanks", null)).getData();
        assertEquals(comment.getId(), reply.getCommentId());
        assertEquals(bob.uid, reply.getBeUser().getUserId());
        // The same call with 1 in place of 0 gets code 404.
        assertEquals(404, answerOf(CommentApi.postReply(comment.getId(), 1, bob.uid, "?", null)).getCode());

        GetCommentRequest list = new GetCommentRequest();
        list.userId = bob;
        list.targetId = quiet;
        list.page = new Page(20, 0, 0, 0);
        List<Comment> shown = api.getCommentList(list).blockingFirst().comments;
        // The reply is listed before the comment, and its replyToCommentId points back to that
        // comment.
        assertEquals(Arrays.asList("thanks", "nice"), Arrays.asList(shown.get(0).content, shown.get(1).content));
        assertEquals(comment.getId(), shown.get(0).replyToCommentId);
        speakFor(bob);
        // The author's reply counts as one reply for the commenter.
        assertEquals(1, MessageApi.getNewMsgCount().blockingFirst().getData().reply);
        NSLink.link.updateToken("forged");
        // A forged token stops a new comment too, with code 401.
        assertEquals(401, answerOf(CommentApi.postComment(quiet, "x", null)).getCode());
    }
}
