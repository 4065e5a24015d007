/*
 * Drives HomeActivity's home fragment tab by tab against the RedServer that the FeedServer rule
 * starts, with posts and questions put into the server before the activity is built. Each test
 * selects a tab through the fragment's ViewPager and casts getCurrentFragment() to that tab's
 * fragment. It then waits with FeedServer.waitFor until the adapter's data, or the texts shown in
 * the RecyclerView, reach the expected state, because answers arrive off the main thread. Index 0
 * is the follow tab and 2 the question tab; the recommend tab is current right after setup.
 */
package com.dallevex.red.ui.home;

import static org.junit.Assert.assertTrue;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostTopic;
import com.dallevex.red.data.model.QuestionResource;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.event.BadgeEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.question.QuestionTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The home screen's follow and question tabs, opened from HomeActivity on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    /**
     * Gives each test a freshly started server, which the rule stops after the test.
     */
    @Rule
    public final FeedServer world = new FeedServer();

    @Test
    public void followTabOfAUserWhoFollowsNobodySaysSoAndRecommendsPosts() {
        // The writer's post exists before the reader signs in, and the reader follows nobody.
        world.post(world.user("writer"), "a look to follow", 1);
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getHomeFragment().mViewPager.setCurrentItem(0);
        FollowTabFragment tab = (FollowTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the empty item", () -> FeedServer.texts(tab.mRecyclerView).contains(home.getString(R.string.home_follow_empty)));

        // The recommended posts come after the empty item, so the list is scrolled to its last
        // item to bind them.
        tab.mRecyclerView.scrollToPosition(tab.mAdapter.getData().size() - 1);
        FeedServer.waitFor("the recommended post", () -> FeedServer.texts(tab.mRecyclerView).contains("a look to follow"));
    }

    @Test
    public void followTabListsTheUsersOwnPostsInTheFeed() {
        long reader = world.signIn("reader");
        world.post(reader, "my own look", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getHomeFragment().mViewPager.setCurrentItem(0);
        FollowTabFragment tab = (FollowTabFragment) home.getHomeFragment().getCurrentFragment();

        // Feed posts are items of type 2; recommended posts below them are of type 1.
        FeedServer.waitFor("my post in the feed", () -> tab.mAdapter.getData().stream().anyMatch(item ->
                ((RedPost) item).getItemType() == 2 && "my own look".equals(((RedPost) item).getPost().getContent())));
    }

    @Test
    public void aRecreatedHomeReloadsTheFollowTabThatABadgeFlagged() {
        long reader = world.signIn("reader");
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        // Recreating before use checks that the follow tab still loads after the fragments are
        // restored.
        screen.recreate();
        HomeActivity home = screen.get();
        home.getHomeFragment().mViewPager.setCurrentItem(0);
        FollowTabFragment tab = (FollowTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the empty item", () -> FeedServer.texts(tab.mRecyclerView).contains(home.getString(R.string.home_follow_empty)));
        // Leaves the follow tab before the new post and the badge arrive.
        home.getHomeFragment().mViewPager.setCurrentItem(1);

        world.post(reader, "my new look", 0);
        // A sticky event stays on the bus for later subscribers. Going back to tab 0 must then
        // reload the feed and list the post added after the first load.
        EventBus.getDefault().postSticky(new BadgeEvent(0, 2));
        home.getHomeFragment().mViewPager.setCurrentItem(0);
        FeedServer.waitFor("my post in the feed", () -> tab.mAdapter.getData().stream().anyMatch(item ->
                ((RedPost) item).getItemType() == 2 && "my new look".equals(((RedPost) item).getPost().getContent())));
    }

    @Test
    public void questionTabListsTheQuestions() {
        long asker = world.user("asker");
        // A question with a photo lists too: its picture's row lays out.
        world.question(asker, "which size fits", 2).resources.add(new QuestionResource(0, "file:///bag.jpg", 300, 300, 0));
        world.question(asker, "where to buy", 1);
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getHomeFragment().mViewPager.setCurrentItem(2);
        QuestionTabFragment tab = (QuestionTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the questions", () -> tab.mAdapter.getData().size() == 2);

        String shown = FeedServer.texts(tab.mRecyclerView);
        // Newest first: "where to buy" (1 s old) must come before "which size fits" (2 s old).
        assertTrue(shown, shown.indexOf("where to buy") < shown.indexOf("which size fits"));
    }

    @Test
    public void tappingHomeAgainRefreshesTheFeedShown() {
        long writer = world.user("writer");
        world.post(writer, "an older look", 10);
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the feed", () -> tab.mAdapter.getData().size() == 1);

        world.post(writer, "a new look", 0);
        // Taps the home item while home is already shown. Idling one second lets a delayed refresh
        // run before waiting for the second post.
        home.findViewById(R.id.item_bottom_home).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FeedServer.waitFor("the new post", () -> tab.mAdapter.getData().size() == 2);
    }

    @Test
    public void aRowShowsNoTopicOfThePostItShowedBefore() {
        long writer = world.user("writer");
        Topic topic = world.server.state.addTopic("autumn coats", "");
        Post tagged = world.post(writer, "a coat for autumn", 0);
        tagged.postTopic = new PostTopic(tagged.id, topic.id, topic.name, topic.displayName);
        // Twelve plain posts, 1 to 12 s old, put the tagged post (0 s) first. They also give
        // enough rows that scrolling reuses its row for plain posts.
        for (int i = 1; i <= 12; i++) {
            world.post(writer, "plain look " + i, i);
        }
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        // The topic is shown as #name# run into the post's content in the same text.
        FeedServer.waitFor("the feed", () -> FeedServer.texts(tab.mRecyclerView).contains("#autumn coats#a coat for autumn"));

        for (int i = 0; i < 30; i++) {
            tab.mRecyclerView.scrollBy(0, 300);
            ShadowLooper.idleMainLooper();
            String shown = FeedServer.texts(tab.mRecyclerView);
            // A reused row that kept the old topic would show "#autumn coats#plain". Each of 30
            // scrolls of 300 px checks that this never appears.
            assertTrue(shown, !shown.contains("#autumn coats#plain"));
        }
    }
}
