/*
 * Seeds a FeedServer rule with topics and posts, opens TopicListActivity and waits on its
 * adapter's data. The first test links one post to the first topic by hand, taps that topic in the
 * list and checks that its page shows the topic's name and, once scrolled, the post. The second
 * test adds 25 topics and expects a first page of 20 and then all 25 after scrolling to the end.
 */
package com.dallevex.red.ui.topic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostTopic;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.ui.home.FeedServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The topic list, and a topic's page with its posts, opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobTest {

    @Rule
    public final FeedServer world = new FeedServer();

    @Test
    public void aTopicInTheListOpensItsPageWithItsPosts() {
        Topic topic = world.server.state.addTopic("autumn coats", "what to wear when it gets cold");
        world.server.state.addTopic("summer shoes", "light and open");
        long author = world.user("writer");
        Post post = world.post(author, "my camel coat", 2);
        // The link is set on the post directly, and postCount is set to 1 to match it.
        post.postTopic = new PostTopic(post.id, topic.id, topic.name, topic.displayName);
        topic.postCount = 1;
        // A second post with no topic; the topic page must not list it.
        world.post(author, "off topic", 1);
        world.signIn("reader");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TopicListActivity.start(from);
        TopicListActivity listScreen = Robolectric.buildActivity(TopicListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TopicListFragment list = (TopicListFragment) listScreen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FeedServer.waitFor("the topics", () -> list.mAdapter.getData().size() == 2);

        // Newest first: the first topic added is the second in the list.
        list.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        TopicActivity page = Robolectric.buildActivity(TopicActivity.class, shadowOf(listScreen).getNextStartedActivity()).setup().get();
        TopicFragment fragment = (TopicFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // One item means only the linked post came back, so "off topic" is excluded.
        FeedServer.waitFor("the topic's posts", () -> fragment.mAdapter.getData().size() == 1);
        assertTrue(FeedServer.texts(fragment.mTopicInfoView).contains("autumn coats"));
        // The list is scrolled to position 1 before the post's text is waited on.
        fragment.mRecyclerView.scrollToPosition(1);
        FeedServer.waitFor("the post shown", () -> FeedServer.texts(fragment.mRecyclerView).contains("my camel coat"));
    }

    @Test
    public void theTopicListPagesOnToOlderTopics() {
        for (int i = 0; i < 25; i++) {
            world.server.state.addTopic("topic " + i, "");
        }
        TopicListActivity screen = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        TopicListFragment list = (TopicListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // 25 topics but only 20 at first: the list loads one page at a time.
        FeedServer.waitFor("the first page", () -> list.mAdapter.getData().size() == 20);

        // Scrolling to the last item makes the list fetch more, bringing the total to 25, the
        // first page's 20 plus the remaining 5.
        list.mRecyclerView.scrollToPosition(list.mAdapter.getItemCount() - 1);
        FeedServer.waitFor("the second page after the first", () -> list.mAdapter.getData().size() == 25);
    }
}
