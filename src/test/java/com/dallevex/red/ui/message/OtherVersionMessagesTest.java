/*
 * Drives the message screen against a local server that one signed-in user runs, filling that
 * server's state with notes and then checking rows, badges, taps and read marks. Each test seeds
 * notes with notify, opens the screen through open so that it gets the intent
 * MessageActivity.start builds, and polls with SignedInUser.await until rows reports the expected
 * count. list and rows find a tab's RecyclerView by its fragment class. unread reads the server's
 * notes under the state's lock to see which ones the app has marked read. setUp starts the user
 * and tearDown stops it, so each test has its own server.
 */
package com.dallevex.red.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.profile.SignedInUser;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import redserver.ServerState;
import redserver.SignedIn;

/** The other version's message center: tabs with unread badges, rows from the server, read marks. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionMessagesTest {

    /**
     * Started fresh in setUp and stopped in tearDown; its server field holds the state that the
     * tests seed and read.
     */
    private SignedInUser user;

    @Before
    public void setUp() throws Exception {
        user = SignedInUser.start("me");
        // As the app's login does: the link now speaks for the signed-in user.
        SdkManager.getInstance().mNsSdk.updateWhenLogin();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /**
     * Starts the screen the way the app would: MessageActivity.start is called on a throwaway
     * activity, Robolectric records the intent instead of launching it, and that intent builds the
     * real activity, so the chosen tab travels in the extras that start puts there.
     */
    private MessageActivity open(int tab) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageActivity.start(from, tab);
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(from).getNextStartedActivity());
        return controller.setup().get();
    }

    /**
     * Finds the tab by its fragment's class, not by its position; a tab whose fragment does not
     * exist yet fails with an AssertionError instead of returning null.
     */
    private static RecyclerView list(MessageActivity activity, Class<? extends ListedMessages> tab) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static int rows(MessageActivity activity, Class<? extends ListedMessages> tab) {
        RecyclerView list = list(activity, tab);
        SignedIn.laidOut(list);
        // 0 while no adapter is attached, so await can poll this before the tab's first page
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void repliesShowWithTheirBadgeAndAreMarkedRead() throws Exception {
        long bob = user.addUser(4242, "bob");
        // One page and a bit: the server sends 20 a page.
        for (int i = 1; i <= 21; i++) {
            // 21 notes about post 7, then one more below: 22 in all, so the first page of 20
            // leaves two unread.
            user.server.state.notify(user.uid, 0, bob, 7, "nice coat " + i);
        }
        user.server.state.notify(user.uid, 0, bob, 7, "where from?");
        user.server.state.notify(user.uid, 2, bob, bob, "bob follows you");

        MessageActivity activity = open(MessageActivity.TAB_REPLY);
        SignedInUser.await(() -> rows(activity, ReplyMessages.class) == 20);
        assertEquals(20, rows(activity, ReplyMessages.class));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The notice tab's badge sits in its custom tab view; it counts the single type-2 note.
        TextView notices = tabs.getTabAt(MessageActivity.TAB_NOTICE).getCustomView().findViewById(R.id.tv_tab_count);
        assertEquals(View.VISIBLE, notices.getVisibility());
        assertEquals("1", notices.getText().toString());
        RecyclerView replies = list(activity, ReplyMessages.class);
        // The newest note comes first: the last one sent, "where from?", is expected at row 0.
        TextView first = replies.getChildAt(0).findViewById(R.id.message_content);
        assertEquals("where from?", first.getText().toString());
        assertEquals("bob", ((TextView) replies.getChildAt(0).findViewById(R.id.message_title)).getText().toString());
        // A tap on a reply opens the post it is about.
        replies.getChildAt(0).performClick();
        // The click's startActivity is recorded, not run, so its intent can be checked here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7L, opened.getLongExtra("post_id", 0));

        // The page shown is marked read on the server; the other tabs keep their unread ones.
        SignedInUser.await(() -> unread(0) == 2);
        // 22 reply notes minus the 20 shown leaves 2; the type-2 note stays unread.
        assertEquals(2, unread(0));
        assertEquals(1, unread(2));

        // Scrolled to its end, the list loads the next page after the first.
        replies.scrollToPosition(19);
        // Row 19 is the last of the first page; reaching it asks for the rest, and 20 + 2 gives
        // 22.
        SignedInUser.await(() -> rows(activity, ReplyMessages.class) == 22);
        assertEquals(22, rows(activity, ReplyMessages.class));
        SignedInUser.await(() -> unread(0) == 0);
        assertEquals(0, unread(0));

        // Choosing the notices tab clears its badge and loads its page.
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(MessageActivity.TAB_NOTICE);
        // Checked before the notice page loads: the badge goes as soon as the tab is chosen.
        assertEquals(View.GONE, notices.getVisibility());
        SignedInUser.await(() -> rows(activity, NotificationMessages.class) == 1);
        RecyclerView notes = list(activity, NotificationMessages.class);
        assertEquals("bob follows you", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aLikeShowsInTheLikesTabAndAReplyOpensThePostItIsUnder() throws Exception {
        long bob = user.addUser(4242, "bob");
        Comment comment = new Comment();
        // The state is changed under its lock, the same lock unread takes to read it, so the
        // comment and both notes go in together.
        synchronized (user.server.state) {
            comment.commentId = user.server.state.newId();
            comment.targetId = 7;
            comment.userInfo = user.server.state.users.get(bob).userBase;
            user.server.state.comments.put(comment.commentId, comment);
            // This note points at the comment's id, not at the post; the tap below must still open
            // post 7, the comment's targetId.
            user.server.state.notify(user.uid, 0, bob, comment.commentId, "bob: nice coat");
            user.server.state.notify(user.uid, 2, bob, 7, "bob liked your post");
        }
        MessageActivity activity = open(MessageActivity.TAB_REPLY);
        SignedInUser.await(() -> rows(activity, ReplyMessages.class) == 1);
        list(activity, ReplyMessages.class).getChildAt(0).performClick();
        assertEquals(7L, shadowOf(activity).getNextStartedActivity().getLongExtra("post_id", 0));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(MessageActivity.TAB_SYSTEM);
        SignedInUser.await(() -> rows(activity, SystemMessages.class) == 1);
        View like = list(activity, SystemMessages.class).getChildAt(0);
        assertEquals("bob", ((TextView) like.findViewById(R.id.message_title)).getText().toString());
        assertEquals(activity.getString(R.string.message_title_a_like), ((TextView) like.findViewById(R.id.message_tip_text)).getText().toString());
    }

    /**
     * Counts the user's notes of one type that are not read yet, under the same lock that the
     * tests take to seed the state.
     */
    private int unread(int type) {
        synchronized (user.server.state) {
            int count = 0;
            for (ServerState.Note note : user.server.state.messages.get(user.uid)) {
                count += note.message.type == type && !note.read ? 1 : 0;
            }
            return count;
        }
    }
}
