/*
 * Robolectric tests for the screens that the home feed's shortcuts open. Each test seeds users,
 * posts or tips through the FeedServer rule, then calls the screen's static start(...) from a bare
 * Activity. The helper opened(...) builds the started screen from the captured intent and returns
 * its fragment. The tests wait with FeedServer.waitFor because the lists load asynchronously. Data
 * must be seeded before start(...), since the screen loads it as soon as it is set up. The last
 * test instead builds HomeActivity directly and only checks the intent its tips shortcut fires.
 */
package com.dallevex.red.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostShape;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.ui.BaseRefreshFragment;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.review.GoodsReviewActivity;
import com.dallevex.red.ui.home.shapes.ShapeRelateActivity;
import com.dallevex.red.ui.home.tips.TipsActivity;
import com.dallevex.red.ui.home.tips.TipsFragment;
import com.dallevex.red.ui.home.tips.list.TipsListActivity;
import com.dallevex.red.ui.home.tips.list.TipsListFragment;
import com.dallevex.red.ui.home.users.RecommendUserActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The pages that the home feed opens (from its shortcuts): goods reviews, posts of a shape, tips, recommended users. */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsJobTest {

    @Rule
    public final FeedServer world = new FeedServer();
    /**
     * The id that world.user("writer") returns. Posts are seeded under it, and the follow test
     * expects it among the followees.
     */
    private long author;
    /**
     * A plain Activity used only as the launch source. Its shadow records the intents that each
     * start(...) call fires.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        // Created before any test signs in. The tests then sign in as "reader", so the author is
        // never the signed-in user.
        author = world.user("writer");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen that the last start(...) call opened, and its fragment. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F opened(Class<? extends FragmentActivity> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue. A second call without a
        // new start(...) would find no intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() drives the activity through create, start and resume, so its fragment is
        // attached before the lookup below.
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The unchecked cast is only checked at the caller's assignment, so a fragment of the
        // wrong type fails there with a ClassCastException.
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void goodsReviewListsThePostsPickedAsReviews() {
        world.signIn("reader");
        Post picked = world.post(author, "tested for a month", 2);
        world.post(author, "just a photo", 1);
        // Only the first of the two posts is registered here, so the list should hold exactly one
        // row. The registration happens before start(...), so the first load sees it.
        world.server.state.strategyPosts.add(picked.id);
        GoodsReviewActivity.start(from);
        BaseRefreshFragment fragment = opened(GoodsReviewActivity.class);

        // A size of exactly 1 shows that the unpicked "just a photo" post was left out.
        FeedServer.waitFor("the reviews", () -> fragment.mAdapter.getData().size() == 1);
        assertTrue(FeedServer.texts(fragment.mRecyclerView).contains("tested for a month"));
    }

    @Test
    public void aShapeListsThePostsThatShowIt() {
        world.signIn("reader");
        Post slim = world.post(author, "slim fit", 2);
        // Only this post carries shape id 7, which is the id passed to start(...) below. "loose
        // fit" has no shape, so one row is expected.
        slim.relatedShapes = new ArrayList<>(Arrays.asList(new PostShape(7, "slim", "")));
        world.post(author, "loose fit", 1);
        ShapeRelateActivity.start(from, 7, "slim");
        BaseRefreshFragment fragment = opened(ShapeRelateActivity.class);

        FeedServer.waitFor("the shape's posts", () -> fragment.mAdapter.getData().size() == 1);
        assertTrue(FeedServer.texts(fragment.mRecyclerView).contains("slim fit"));
    }

    @Test
    public void aTipInTheListOpensItsPages() {
        world.signIn("reader");
        TipsConfiguration tip = new TipsConfiguration();
        tip.title = "washing wool";
        tip.image = "file:///tip.jpg";
        tip.resources = new ArrayList<>(Arrays.asList("file:///tip-1.jpg", "file:///tip-2.jpg"));
        world.server.state.tips.add(tip);
        TipsListActivity.start(from);
        TipsListFragment list = opened(TipsListActivity.class);
        // The wait also ensures that a view holder exists at position 0 before the click below.
        FeedServer.waitFor("the tips", () -> list.mAdapter.getData().size() == 1);

        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click fires from the list's own host activity, so the intent is read from that
        // activity's shadow rather than from `from`.
        Intent detail = shadowOf(list.getActivity()).getNextStartedActivity();
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, detail).setup().get();
        TipsFragment pages = (TipsFragment) tips.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // List equality compares the elements in order, so the pages must keep the order of
        // tip.resources.
        assertEquals(tip.resources, pages.mAdapter.getData());
        assertTrue(FeedServer.texts(tips.getWindow().getDecorView()).contains("washing wool"));
    }

    @Test
    public void recommendedUsersAreListedAndFollowed() {
        // signIn returns the signed-in user's id, which is needed below to read that user's
        // followees.
        long reader = world.signIn("reader");
        RecommendUserActivity.start(from);
        BaseRefreshFragment fragment = opened(RecommendUserActivity.class);
        FeedServer.waitFor("the users", () -> FeedServer.texts(fragment.mRecyclerView).contains("writer"));

        // This assumes the first row is the writer's. The wait below confirms the follow landed on
        // author.
        fragment.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow).performClick();
        // This checks the server's state rather than the button, so it passes only once the follow
        // request has reached the server.
        FeedServer.waitFor("the follow", () -> world.server.state.followees(reader).contains(author));
    }

    @Test
    public void theRecommendFeedsShortcutsShowAndOpenTheirPages() {
        world.post(author, "a look", 1);
        world.signIn("reader");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The cast assumes the home opens on the recommend tab.
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the shortcuts", () -> FeedServer.texts(tab.mRecyclerView).contains(home.getString(R.string.home_shortcut_tips)));

        // findViewById on the RecyclerView searches its bound children, so the wait above must
        // first see the shortcut rendered.
        tab.mRecyclerView.findViewById(R.id.cv_tips_list).performClick();
        // Only the started intent's target class is checked; the list screen itself is not built
        // here.
        assertEquals(TipsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
