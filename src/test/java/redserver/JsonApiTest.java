package redserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.SearchApi;
import com.dallevex.red.api.TopicApi;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.api.entity.ObjectType;
import com.dallevex.red.data.model.AddCommentRequest;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.LikePostRequest;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.data.model.rxapi.RedUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The JSON API (the app's red.api classes) on the same state as the WUP calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonApiTest {

    private RedServer server;
    private RedUI api;

    @Before
    public void setUp() throws Exception {
        server = NSLink.start();
        api = NS.get(RedUI.class);
    }

    @After
    public void tearDown() {
        NSLink.stop(server);
    }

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
        long postId = server.state.posts.lastKey();
        api.likePost(new LikePostRequest(bob, postId, 1)).blockingFirst();
        Comment comment = new Comment();
        comment.userInfo = new UserBase();
        comment.targetId = postId;
        comment.content = "nice";
        api.addComment(new AddCommentRequest(bob, comment)).blockingFirst();

        speakFor(alice);
        assertEquals(1, MessageApi.getNewMsgCount().blockingFirst().getData().reply);
        List<NotificationMessage> notes = MessageApi.getNotifications(1).blockingFirst().getData().items;
        assertEquals(1, notes.size());
        assertEquals(bob.uid, notes.get(0).msgNotify.custom.sendUserId);
        assertTrue(notes.get(0).msgNotify.isUnread());

        MessageApi.markRead(3, Collections.singletonList(notes.get(0).msgNotify.id)).blockingFirst();
        assertEquals(0, MessageApi.getNewMsgCount().blockingFirst().getData().notification);

        speakFor(bob);
        assertEquals(0, MessageApi.getNewMsgCount().blockingFirst().getData().reply);
        NSLink.link.updateToken("forged");
        assertEquals(401, MessageApi.getNewMsgCount().blockingFirst().getCode());
    }

    @Test
    public void topicsListByTagAndUsersAreFoundByName() throws InterruptedException {
        Topic coats = server.state.addTopic("coats", "");
        server.state.addTopic("shoes", "");
        server.state.topicTags.put(coats.id, new HashSet<>(Arrays.asList("7")));
        assertEquals(2, TopicApi.getTopicList(1).blockingFirst().getData().size());
        assertEquals("coats", TopicApi.getTopicList("7", 0, 1).blockingFirst().getData().get(0).name);
        assertEquals(1, TopicApi.getTopicList("7", 0, 1).blockingFirst().getData().size());

        UserId alice = NSLink.login("alice");
        NSLink.login("bob");
        assertEquals(alice.uid, SearchApi.search("ali", ObjectType.TYPE_USER, 1).blockingFirst().getData().get(0).user.userId);
        assertTrue(SearchApi.search("ali", ObjectType.TYPE_USER, 2).blockingFirst().getData().isEmpty());
    }
}
