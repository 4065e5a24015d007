/*
 * Loads HomeActivity's recommend tab with 25 posts by one author and checks paging. The first load
 * should fill 20 items, and scrolling to the last item should load the remaining 5.
 */
package com.dallevex.red.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's recommend tab on the app's first start (alone in its class: the tab keeps what
 * it has seen on the device).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendJobTest {

    @Rule
    public final FeedServer world = new FeedServer();

    @Test
    public void recommendTabLoadsAPageAndPagesOnToOlderPosts() {
        long author = world.user("writer");
        for (int i = 0; i < 25; i++) {
            // Post i is i seconds old, so "look 0" is the newest and belongs on the first page.
            world.post(author, "look " + i, i);
        }
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the first page", () -> tab.mAdapter.getData().size() == 20);
        assertTrue(FeedServer.texts(tab.mRecyclerView), FeedServer.texts(tab.mRecyclerView).contains("look 0"));

        tab.mRecyclerView.scrollToPosition(tab.mAdapter.getItemCount() - 1);
        FeedServer.waitFor("the second page", () -> tab.mAdapter.getData().size() == 25);
        // Counting the items with distinct() catches a second page that repeated first-page posts,
        // which would count fewer than 25.
        assertEquals(25, tab.mAdapter.getData().stream().distinct().count());
    }
}
