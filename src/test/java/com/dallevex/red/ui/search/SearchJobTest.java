package com.dallevex.red.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseTabFragment;
import com.dallevex.red.ui.adapter.HomeFragmentAdapter;
import com.dallevex.red.ui.home.FeedServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search from the search screen: posts, users and goods that hold the words, and an empty query. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Rule
    public final FeedServer world = new FeedServer();
    private SearchFragment search;

    @Before
    public void setUp() throws Exception {
        long maker = world.user("coat maker");
        world.post(maker, "a red wool coat", 2);
        world.post(maker, "blue jeans", 1);
        world.server.state.addGoods("coat hanger", "home shop");
        world.server.state.addGoods("umbrella", "home shop");
        world.signIn("reader");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(from);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        search = (SearchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void searchFor(String words) {
        ((EditText) search.mSearchView.findViewById(R.id.et_search)).setText(words);
        search.mSearchView.findViewById(R.id.tv_search).performClick();
    }

    /** The tab's list: 0 posts, 1 users, 2 goods. */
    private BaseTabFragment tab(int index) {
        return (BaseTabFragment) ((HomeFragmentAdapter) search.mViewPager.getAdapter()).getItem(index);
    }

    @Test
    public void postsUsersAndGoodsThatHoldTheWordsAreFound() {
        searchFor("coat");

        FeedServer.waitFor("the posts", () -> FeedServer.texts(tab(0).mRecyclerView).contains("a red wool coat"));
        assertEquals(1, tab(0).mAdapter.getData().size());
        search.mViewPager.setCurrentItem(1);
        FeedServer.waitFor("the users", () -> FeedServer.texts(tab(1).mRecyclerView).contains("coat maker"));
        assertEquals(1, tab(1).mAdapter.getData().size());
        search.mViewPager.setCurrentItem(2);
        FeedServer.waitFor("the goods", () -> FeedServer.texts(tab(2).mRecyclerView).contains("coat hanger"));
        assertEquals(1, tab(2).mAdapter.getData().size());
    }

    @Test
    public void anEmptyQueryFindsNothing() {
        searchFor("");

        FeedServer.waitFor("the empty answer", () -> tab(0).mAdapter.getEmptyView() != null);
        assertTrue(tab(0).mAdapter.getData().isEmpty());
        search.mViewPager.setCurrentItem(1);
        FeedServer.waitFor("the empty user answer", () -> tab(1).mAdapter != null && tab(1).mAdapter.getEmptyView() != null);
        assertTrue(tab(1).mAdapter.getData().isEmpty());
    }
}
