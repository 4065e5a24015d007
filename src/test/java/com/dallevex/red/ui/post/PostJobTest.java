/*
 * Checks the post detail screen against a FeedServer rule that seeds users, posts and comments and
 * records what the app sends. setUp creates an author with one post and signs a reader in, so
 * every test acts as someone other than the author unless it makes its own post. Most tests open
 * the screen through openById, which goes through PostActivity.start. open waits until the post's
 * own text is on screen before a test taps anything. Actions are then checked by polling the
 * server's state with FeedServer.waitFor, because the results do not arrive at once.
 */
package com.dallevex.red.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.FeedServer;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.PostViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/** A post's detail screen: its comments and replies, likes, new comments, following its author, sharing. */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest {

    /**
     * Declared as a JUnit rule, so it wraps each test; its server.state is what the tests seed and
     * read.
     */
    @Rule
    public final FeedServer world = new FeedServer();
    private long author;
    private long reader;
    /**
     * Reassigned by the delete test, so helpers that read post.id use whichever post that test
     * made.
     */
    private Post post;

    @Before
    public void setUp() throws Exception {
        author = world.user("writer");
        post = world.post(author, "my new coat", 5);
        reader = world.signIn("reader");
    }

    private PostFragment open(Intent intent) {
        // mPostFragment is read straight after setup, so the fragment must already exist once the
        // activity is created.
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        PostFragment fragment = activity.mPostFragment;
        // The post's content appearing in the list is taken as the sign that its first load has
        // finished.
        FeedServer.waitFor("the post", () -> FeedServer.texts(fragment.mRecyclerView).contains(post.content));
        return fragment;
    }

    private PostFragment openById() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start is called on a plain activity only so that its intent can be taken back from
        // Robolectric and used to build PostActivity.
        PostActivity.start(from, post.id);
        return open(shadowOf(from).getNextStartedActivity());
    }

    private View postView(PostFragment fragment, int id) {
        // The post itself is the list's first row; its like, share and follow views are looked up
        // inside that row.
        return fragment.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void aFeedItemOpensItsPostWithItsCommentsAndReplies() {
        long friend = world.user("friend");
        // A top-level comment (reply target 0), then the author's reply to it, made with its
        // commentId.
        Comment comment = world.comment(friend, 0, post.id, 0, "where is it from");
        world.comment(author, 0, post.id, comment.commentId, "a small shop");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the feed", () -> tab.mAdapter.getData().size() == 1);

        // The feed's data holds one post, yet the click goes to recycler position 1, the row that
        // post sits in.
        tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        PostFragment fragment = open(shadowOf(home).getNextStartedActivity());
        // Three items: the post, the comment and its reply.
        FeedServer.waitFor("the comment and its reply", () -> fragment.mAdapter.getData().size() == 3);

        // Scrolled so that the reply, the third row, gets bound and its text can be read.
        fragment.mRecyclerView.scrollToPosition(2);
        FeedServer.waitFor("the comments shown", () -> FeedServer.texts(fragment.mRecyclerView).contains("a small shop"));
        String shown = FeedServer.texts(fragment.mRecyclerView);
        assertTrue(shown, shown.contains("where is it from") && shown.contains("friend"));
    }

    /** Lets the screen's clock run (frames, fades) until the middle of the view shows the post's photo. */
    private void waitForPhoto(String where, View view) {
        FeedServer.waitFor("the photo in " + where, () -> {
            // Each poll first moves the main looper's clock on by 100 ms so that frames and fades
            // can finish.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shot));
            // Only the centre pixel is compared with the post's colour, so borders or padding
            // around the photo do not count.
            return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2) == FeedServer.colour(post);
        });
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which waitForPhoto reads back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoOnTheServerShowsInThePostAndInTheImageBrowserOpenedFromIt() {
        PostFragment fragment = openById();
        // The cover pager's first page holds the photo view.
        View photo = ((PostViewPager) postView(fragment, R.id.vp_post_cover)).mViewPager.getChildAt(0).findViewById(R.id.iv_post_cover);
        waitForPhoto("the post", photo);

        photo.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        waitForPhoto("the image browser", browser.pagerAdapter.getCurrentFragment().photoView);
    }

    @Test
    public void aTapOnLikeLikesThePostAndASecondTakesItBack() {
        PostFragment fragment = openById();
        // A live set from the server's state: the waits below see the app's changes to it.
        Set<Long> likers = world.server.state.likes(world.server.state.postLikes, post.id);

        postView(fragment, R.id.tv_post_detail_like_counts).performClick();
        FeedServer.waitFor("the like", () -> likers.contains(reader));
        postView(fragment, R.id.tv_post_detail_like_counts).performClick();
        // The second tap removes the reader, which leaves the post with no likers.
        FeedServer.waitFor("the like taken back", likers::isEmpty);
    }

    @Test
    public void likesThatTheServerRefusesAreTakenBack() {
        Comment comment = world.comment(author, 0, post.id, 0, "what a coat");
        PostFragment fragment = openById();
        TextView postLike = (TextView) postView(fragment, R.id.tv_post_detail_like_counts);
        FeedServer.waitFor("the comment", () -> fragment.mAdapter.getData().size() == 2);
        fragment.mRecyclerView.scrollToPosition(1);
        FeedServer.waitFor("the comment shown", () -> FeedServer.texts(fragment.mRecyclerView).contains("what a coat"));
        TextView commentLike = fragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_post_detail_like);
        // The author deletes the post, and its comment with it, while the reader has it open.
        synchronized (world.server.state) {
            // Removed after the screen has loaded, so the screen still shows both while the server
            // refuses the likes.
            world.server.state.posts.remove(post.id);
            world.server.state.comments.remove(comment.commentId);
        }

        postLike.performClick();
        commentLike.performClick();
        // Both counters show 1 at once, before the server answers.
        assertEquals("1", postLike.getText().toString());
        assertEquals("1", commentLike.getText().toString());
        // Once the likes are refused, the post's counter is empty and the comment's holds a single
        // space.
        FeedServer.waitFor("both likes taken back", () -> postLike.getText().length() == 0 && " ".contentEquals(commentLike.getText()));
    }

    @Test
    public void aLikeInThePostReachesTheFeedShowingIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendTabFragment tab = (RecommendTabFragment) home.getHomeFragment().getCurrentFragment();
        FeedServer.waitFor("the feed", () -> tab.mAdapter.getData().size() == 1);
        PostActivity.start(home, post.id);
        PostFragment fragment = open(shadowOf(home).getNextStartedActivity());

        postView(fragment, R.id.tv_post_detail_like_counts).performClick();
        // The feed adapter's own Post object is checked: the like must be applied to it as well.
        Post shown = ((RedPost) tab.mAdapter.getData().get(0)).getPost();
        FeedServer.waitFor("the like in the feed", () -> shown.getIsLiked() && shown.getPostCounter().getLikedCount() == 1);
    }

    @Test
    public void aWrittenCommentIsSentAndShownAndAnEmptyOneIsRefused() {
        PostFragment fragment = openById();

        fragment.mCommentContentEt.setText("");
        fragment.getView().findViewById(R.id.tv_comment_content_send).performClick();
        // An empty comment is refused with a toast before anything reaches the server.
        assertEquals(fragment.getString(R.string.tips_comment_empty), ShadowToast.getTextOfLatestToast());
        // Lets a frame pass so that the next click on send is not swallowed; ButterKnife takes one
        // click a frame.
        ShadowLooper.idleMainLooper();

        fragment.mCommentContentEt.setText("love the colour");
        fragment.getView().findViewById(R.id.tv_comment_content_send).performClick();
        // One comment on the server and two items in the list: the post and the new comment.
        FeedServer.waitFor("the comment on the server and in the list", () -> world.server.state.comments.size() == 1 && fragment.mAdapter.getData().size() == 2);
        fragment.mRecyclerView.scrollToPosition(fragment.mAdapter.getData().size() - 1);
        FeedServer.waitFor("the comment shown", () -> FeedServer.texts(fragment.mRecyclerView).contains("love the colour"));
        // It is the only comment, so firstEntry returns it.
        Comment sent = world.server.state.comments.firstEntry().getValue();
        assertEquals(reader, sent.userInfo.udbId);
        assertEquals(post.id, sent.targetId);
    }

    @Test
    public void aCommentWrittenAfterTheCommentMenuWasCancelledIsNoReply() {
        world.comment(world.user("friend"), 0, post.id, 0, "where is it from");
        PostFragment fragment = openById();
        FeedServer.waitFor("the comment", () -> fragment.mAdapter.getData().size() == 2);
        fragment.mRecyclerView.scrollToPosition(1);
        FeedServer.waitFor("the comment shown", () -> fragment.mRecyclerView.findViewHolderForAdapterPosition(1) != null);

        // A tap on a comment opens a dialog; button2, the negative button, cancels it.
        fragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick(); // cancel
        ShadowLooper.idleMainLooper();
        fragment.mCommentContentEt.setText("love the colour");
        fragment.getView().findViewById(R.id.tv_comment_content_send).performClick();
        FeedServer.waitFor("the comment on the server", () -> world.server.state.comments.size() == 2);
        // lastEntry, the highest id, is taken as the new comment; 0 means it replies to no
        // comment.
        assertEquals(0, world.server.state.comments.lastEntry().getValue().replyToCommentId);
    }

    @Test
    public void theAuthorIsFollowedAndUnfollowedFromThePost() {
        PostFragment fragment = openById();
        // The reader's live followee set on the server.
        Set<Long> followees = world.server.state.followees(reader);

        FollowButton button = (FollowButton) postView(fragment, R.id.btn_post_detail_follow);
        button.performClick();
        FeedServer.waitFor("the follow", () -> followees.contains(author) && button.getIsBeenFollowed());
        button.performClick();
        // Unfollowing asks first; button1 confirms.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        FeedServer.waitFor("the unfollow", followees::isEmpty);
    }

    @Test
    public void aCopiedLinkCarriesTheServersShareUrlAndTheShareIsCounted() {
        PostFragment fragment = openById();

        postView(fragment, R.id.tv_post_detail_share).performClick();
        // The link item in the share dialog copies the link and reports the share.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_link).performClick();
        FeedServer.waitFor("the share", () -> world.server.state.shareCounts.getOrDefault(post.id, 0) == 1);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the post's id as its id parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("id=" + post.id));
    }

    /** The row that the share dialog's delete or report text stands in, as a tap on that text reaches it. */
    private View reportOrDeleteRow(PostFragment fragment, String text) {
        postView(fragment, R.id.tv_post_detail_share).performClick();
        // Lets the dialog show before its views are looked up.
        ShadowLooper.idleMainLooper();
        View label = ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_del);
        assertEquals(text, ((TextView) label).getText().toString());
        // The label's parent row takes the tap, not the label.
        return (View) label.getParent();
    }

    @Test
    public void anOwnPostIsDeletedFromTheShareDialogAndItsScreenCloses() {
        // A post of the reader's own, so the share dialog offers delete instead of report.
        post = world.post(reader, "my old coat", 1);
        PostFragment fragment = openById();

        reportOrDeleteRow(fragment, fragment.getString(R.string.common_delete)).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        FeedServer.waitFor("the post deleted", () -> !world.server.state.posts.containsKey(post.id));
        // The screen finishes once the server has deleted the post.
        FeedServer.waitFor("its screen closed", () -> fragment.getActivity().isFinishing());
    }

    @Test
    public void aReaderReportsThePostFromTheShareDialog() {
        PostFragment fragment = openById();

        reportOrDeleteRow(fragment, fragment.getString(R.string.share_to_report)).performClick();
        Intent report = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The post id reaches the report screen under the extra "id".
        assertEquals(post.id, report.getLongExtra("id", 0));
    }
}
