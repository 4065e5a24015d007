/*
 * Checks the search screen's five result tabs against a FeedServer rule. setUp seeds it with one
 * user, two posts, two goods (one of them wanted by that user) and a signed-in reader. setUp also
 * opens SearchActivity through its start helper and keeps its fragment. searchFor types into the
 * search field and taps the search button, and each tab then loads on its own. The tests select a
 * tab in the pager and wait on its rendered texts, and some waits first check that the tab's
 * adapter exists.
 */
package com.dallevex.red.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallevex.red.R;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.ui.BaseTabFragment;
import com.dallevex.red.ui.adapter.HomeFragmentAdapter;
import com.dallevex.red.ui.home.FeedServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search from the search screen: posts, users and goods (with how many want them) that hold the words, and an empty query. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /**
     * Declared as a JUnit rule, so it wraps each test; setUp seeds its state before the screen
     * opens.
     */
    @Rule
    public final FeedServer world = new FeedServer();
    /**
     * The fragment held in the activity's fragment_container, looked up once in setUp.
     */
    private SearchFragment search;
    /**
     * Kept so a test can pause and resume the screen.
     */
    private ActivityController<SearchActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Only "a red wool coat", "coat maker" and "coat hanger" hold the word "coat"; the jeans
        // post and the umbrella are there to be left out.
        long maker = world.user("coat maker");
        world.post(maker, "a red wool coat", 2);
        world.post(maker, "blue jeans", 1);
        long hanger = world.server.state.addGoods("coat hanger", "home shop").id;
        // The maker wanting the hanger gives it one want, which the goods tab is expected to show
        // in the first test.
        world.server.state.likes(world.server.state.goodsWanted, hanger).add(maker);
        world.server.state.addGoods("umbrella", "home shop");
        world.signIn("reader");
        // A plain activity stands in as the launcher; the intent it starts is used to build the
        // real screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(from);
        screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        search = (SearchFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void searchFor(String words) {
        ((EditText) search.mSearchView.findViewById(R.id.et_search)).setText(words);
        search.mSearchView.findViewById(R.id.tv_search).performClick();
    }

    /** The tab's list: 0 posts, 1 users, 2 goods, 3 stores, 4 topics. */
    private BaseTabFragment tab(int index) {
        // getItem returns the tab fragment at that index from the pager's adapter.
        return (BaseTabFragment) ((HomeFragmentAdapter) search.mViewPager.getAdapter()).getItem(index);
    }

    @Test
    public void postsUsersAndGoodsThatHoldTheWordsAreFound() {
        searchFor("coat");

        FeedServer.waitFor("the posts", () -> FeedServer.texts(tab(0).mRecyclerView).contains("a red wool coat"));
        // Exactly one post, so "blue jeans" must not be matched.
        assertEquals(1, tab(0).mAdapter.getData().size());
        search.mViewPager.setCurrentItem(1);
        FeedServer.waitFor("the users", () -> FeedServer.texts(tab(1).mRecyclerView).contains("coat maker"));
        assertEquals(1, tab(1).mAdapter.getData().size());
        search.mViewPager.setCurrentItem(2);
        FeedServer.waitFor("the goods", () -> FeedServer.texts(tab(2).mRecyclerView).contains("coat hanger"));
        assertEquals(1, tab(2).mAdapter.getData().size());
        // The message is the tab's rendered texts, so a failure shows what was actually on screen.
        assertTrue(FeedServer.texts(tab(2).mRecyclerView), FeedServer.texts(tab(2).mRecyclerView).contains("1人想要"));
    }

    @Test
    public void theStoreTabListsTheStoresThatHoldTheWords() {
        long shop = world.user("coat shop");
        // Setting type 2 on this new user is what this test relies on for the store tab; the count
        // of one shows the coat maker is not listed there.
        world.server.state.users.get(shop).type = 2;
        searchFor("coat");

        search.mViewPager.setCurrentItem(3);
        // The wait checks the tab's adapter for null before reading from it.
        FeedServer.waitFor("the stores", () -> tab(3).mAdapter != null && FeedServer.texts(tab(3).mRecyclerView).contains("coat shop"));
        assertEquals(1, tab(3).mAdapter.getData().size());
    }

    @Test
    public void aNewSearchRefreshesTheTopicTab() {
        world.server.state.addTopic("autumn coats", "");
        world.server.state.addTopic("summer shoes", "");
        searchFor("coat");
        search.mViewPager.setCurrentItem(4);
        FeedServer.waitFor("the coat topic", () -> tab(4).mAdapter != null && FeedServer.texts(tab(4).mRecyclerView).contains("autumn coats"));

        // With tab 4 still selected, the second search must replace the list: a size of one means
        // the coat topic is gone.
        searchFor("shoes");
        FeedServer.waitFor("the shoe topic", () -> FeedServer.texts(tab(4).mRecyclerView).contains("summer shoes"));
        assertEquals(1, tab(4).mAdapter.getData().size());
    }

    @Test
    public void anEmptyQueryFindsNothing() {
        // An empty query renders no texts, so the wait is on the adapter's empty view instead.
        searchFor("");

        FeedServer.waitFor("the empty answer", () -> tab(0).mAdapter.getEmptyView() != null);
        assertTrue(tab(0).mAdapter.getData().isEmpty());
        search.mViewPager.setCurrentItem(1);
        FeedServer.waitFor("the empty user answer", () -> tab(1).mAdapter != null && tab(1).mAdapter.getEmptyView() != null);
        assertTrue(tab(1).mAdapter.getData().isEmpty());
    }

    @Test
    public void theKeyboardsSearchKeySearchesAfterTheScreenComesBack() {
        // The pause and resume come before typing, and the keyboard action must still search
        // afterwards.
        screen.pause().resume();
        EditText field = search.mSearchView.findViewById(R.id.et_search);
        field.setText("coat");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key; no button
        // is clicked.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        FeedServer.waitFor("the posts", () -> tab(0).mRecyclerView != null
                && FeedServer.texts(tab(0).mRecyclerView).contains("a red wool coat"));
    }

    @Test
    public void aClearedHistoryStaysCleared() {
        searchFor("coat");
        FeedServer.waitFor("the posts", () -> FeedServer.texts(tab(0).mRecyclerView).contains("a red wool coat"));
        // The history is cleared, and the test waits until DbService reports no logs before
        // tapping del_layout.
        search.getView().findViewById(R.id.tv_clear).performClick();
        FeedServer.waitFor("the clear", () -> DbService.getSearchLogs() == null);
        search.mSearchView.findViewById(R.id.del_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tags must stay empty after del_layout is tapped; the message lists any tags that
        // came back.
        assertTrue(search.mTagContainerLayout.getTags().toString(), search.mTagContainerLayout.getTags().isEmpty());
    }
}
