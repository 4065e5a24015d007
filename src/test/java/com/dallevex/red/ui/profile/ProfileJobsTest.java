/*
 * Exercises the profile screens against the local server of a signed-in user started for each
 * test. Tests seed that server's state under its lock, then open the profile through openMyProfile
 * or ProfileActivity.start. They poll with SignedInUser.await until the lists and fields are
 * filled, and check the server's state after edits, follows and uploads. Intents are taken from
 * the application's shadow with nextStarted, and click and tap drive input with the main-looper
 * turns the screens need between events. Sticky EventBus events are posted the way other screens
 * post them on a delete or a sign-in.
 */
package com.dallevex.red.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.profile.edit.EditProfileActivity;
import com.dallevex.red.ui.profile.edit.EditProfileFragment;
import com.dallevex.red.ui.profile.relation.RelationActivity;
import com.dallevex.red.ui.profile.relation.RelationFragment;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.event.RefreshProfileEvent;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.GoodsFilterView;
import com.ypx.imagepicker.adapter.multi.WXItemView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import redserver.SignedIn;

/** The user's own profile, its edit screen, the follow lists and another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test has its own server; its state and uid
     * are read throughout.
     */
    private SignedInUser me;

    @Before
    public void setUp() throws Exception {
        me = SignedInUser.start("me");
    }

    @After
    public void tearDown() {
        me.stop();
    }

    private Intent nextStarted() {
        // Taken from the application's shadow rather than from one activity's, so the test need
        // not know which screen started it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private HomeActivity openMyProfile() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait polls until the profile fragment has built its tab fragments.
        home.switchTab(R.id.item_bottom_profile);
        SignedInUser.await(() -> home.mProfileFragment.mFragmentList != null);
        return home;
    }

    /** A tap, then the main looper's turn: ButterKnife takes one click a frame. */
    static void click(View view) {
        view.performClick();
        // Lets queued work and the next frame run so that a following click is accepted.
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap at the middle of a view, as its parent hands the touch down to its children. */
    static void tap(View view) {
        // The next frame lays out what the last answer changed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View parent = (View) view.getParent();
        // Centre in the parent's coordinates, since getLeft and getTop are relative to the parent:
        // a view at left 10 that is 40 wide gives x = 30.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, dispatched to the parent so that its touch
        // handling routes them to the child as a finger's tap would.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the up event leaves queued.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void myProfileShowsTheCountsAndTheTabs() throws Exception {
        me.addUser(77, "fan");
        synchronized (me.server.state) {
            // User 77 follows me, so my fans count is 1 and my follow count is 0.
            me.server.state.followees(77L).add(me.uid);
            me.server.state.users.get(me.uid).signature = "hello";
            post(me.uid);
            me.server.state.likes(me.server.state.postLikes, post(77)).add(me.uid);
        }
        HomeActivity home = openMyProfile();

        assertEquals("me", text(home, R.id.tv_profile_nickname));
        assertEquals("hello", text(home, R.id.tv_profile_signer));
        assertEquals(home.getString(R.string.profile_system_id, me.uid), text(home, R.id.tv_user_number));
        assertEquals("1", text(home, R.id.tv_fans_counts));
        assertEquals("0", text(home, R.id.tv_follow_counts));
        ProfileTabFragment posts = (ProfileTabFragment) home.mProfileFragment.mFragmentList.get(0);
        // The tab's adapter may still be null when polling starts, so it is checked before its
        // data.
        SignedInUser.await(() -> posts.mProfileTabAdapter != null && posts.mProfileTabAdapter.getData().size() == 1);
        assertEquals(1, posts.mProfileTabAdapter.getData().size());
        // The six tab titles show on the laid-out strip, each on one line, in a colour other than the strip's.
        GoodsFilterView strip = home.mProfileFragment.mGoodsIndicatorView;
        // Six titles are laid out in the strip's RecyclerView.
        assertEquals(6, strip.mGoodsSaleTypeRv.getChildCount());
        for (int i = 0; i < 6; i++) {
            TextView title = strip.mGoodsSaleTypeRv.getChildAt(i).findViewById(R.id.tv_filter_name);
            assertEquals(title.getText().toString(), 1, title.getLineCount());
            // The strip's background must be a ColorDrawable for this cast, and each title's
            // colour must differ from it.
            assertNotEquals(((ColorDrawable) strip.getBackground()).getColor(), title.getCurrentTextColor());
        }
        // The like tab (third) counts and lists the posts that I liked.
        assertEquals(home.getString(R.string.profile_like, 1), home.mProfileFragment.mGoodsIndicatorView.mTabList.get(2).getShowLabel());
        // The like tab is the third, index 2.
        home.mProfileFragment.mViewPager.setCurrentItem(2);
        ProfileTabFragment liked = (ProfileTabFragment) home.mProfileFragment.mFragmentList.get(2);
        SignedInUser.await(() -> liked.mProfileTabAdapter != null && liked.getData().size() == 1);
        assertEquals(1, liked.getData().size());
    }

    /** A post of uid's with a picture. */
    private long post(long uid) {
        synchronized (me.server.state) {
            Post post = new Post();
            // Each post gets a fresh id from the state, and the url of its one picture is built
            // from that id.
            post.id = me.server.state.newId();
            post.resources = new ArrayList<>(List.of(new Resource()));
            post.resources.get(0).url = "https://img.example/" + post.id + ".jpg";
            // The author is the given user's userBase, so that user must already exist in the
            // state.
            post.userBase = me.server.state.users.get(uid).userBase;
            me.server.state.posts.put(post.id, post);
            return post.id;
        }
    }

    @Test
    public void aDeletedPostLeavesMyPostsAndMyLikes() throws Exception {
        long mine = post(me.uid);
        synchronized (me.server.state) {
            me.server.state.likes(me.server.state.postLikes, mine).add(me.uid);
        }
        ProfileFragment profile = openMyProfile().mProfileFragment;
        profile.mViewPager.setCurrentItem(2);
        ProfileTabFragment liked = (ProfileTabFragment) profile.mFragmentList.get(2);
        SignedInUser.await(() -> liked.mProfileTabAdapter != null && liked.getData().size() == 1);
        // What the share dialog's delete leaves behind.
        EventBus.getDefault().postSticky(new RefreshPostEvent(1, mine));
        // The main looper's turn delivers the sticky event to the profile's tabs.
        ShadowLooper.idleMainLooper();

        // The posts tab, index 0, loses the deleted post too.
        assertTrue(((ProfileTabFragment) profile.mFragmentList.get(0)).getData().isEmpty());
        assertTrue(liked.getData().isEmpty());
    }

    /** A seller's posts come after their goods tabs: a deleted post leaves them too. */
    @Test
    public void aSellersDeletedPostLeavesTheirPosts() throws Exception {
        long mine = post(me.uid);
        synchronized (me.server.state) {
            // Type 2 gives the profile extra goods tabs in front of the six common ones.
            me.server.state.users.get(me.uid).type = 2;
        }
        ProfileFragment profile = openMyProfile().mProfileFragment;
        // The six common tabs come last, posts first among them.
        int postsTab = profile.mFragmentList.size() - 6;
        profile.mViewPager.setCurrentItem(postsTab);
        ProfileTabFragment posts = (ProfileTabFragment) profile.mFragmentList.get(postsTab);
        SignedInUser.await(() -> posts.mProfileTabAdapter != null && posts.getData().size() == 1);
        assertEquals(1, posts.getData().size());
        EventBus.getDefault().postSticky(new RefreshPostEvent(1, mine));
        ShadowLooper.idleMainLooper();

        assertTrue(posts.getData().isEmpty());
    }

    /** A sign-in asks for my profile with its layout reset: it is drawn again, its bars as they were. */
    @Test
    public void aProfileResetAtSignInIsDrawnAgain() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.switchTab(R.id.item_bottom_profile);
        SignedInUser.await(() -> home.mProfileFragment.mFragmentList != null);
        // Recorded so that it can be compared after the profile is drawn again.
        int barPadding = home.mProfileFragment.mRealToolbar.getPaddingTop();
        synchronized (me.server.state) {
            // Changed on the server only, so the new name can show only after the profile is
            // fetched again.
            me.server.state.users.get(me.uid).userBase.nickName = "renamed";
        }
        EventBus.getDefault().postSticky(new RefreshProfileEvent(me.uid, true));
        // The pause and resume run the screen through onResume after the sticky event has been
        // posted.
        controller.pause().resume();

        SignedInUser.await(() -> "renamed".equals(text(home, R.id.tv_profile_nickname)));
        assertEquals("renamed", text(home, R.id.tv_profile_nickname));
        // The toolbar keeps the same top padding after the redraw.
        assertEquals(barPadding, home.mProfileFragment.mRealToolbar.getPaddingTop());
    }

    @Test
    public void theGoodsTabsListWhatIWantOwnAndFavour() throws Exception {
        synchronized (me.server.state) {
            Goods wanted = me.server.state.addGoods("coat", "shop");
            me.server.state.likes(me.server.state.goodsWanted, wanted.id).add(me.uid);
            me.server.state.likes(me.server.state.goodsOwned, me.server.state.addGoods("hat", "shop").id).add(me.uid);
            me.server.state.likes(me.server.state.albumFavors, me.server.state.addAlbum("winter", null, wanted).id).add(me.uid);
        }
        ProfileFragment profile = openMyProfile().mProfileFragment;
        // Tabs 3 and 5 carry counts in their labels; all three of tabs 3 to 5 list one item each.
        assertEquals(profile.getString(R.string.profile_wanted, 1), profile.mGoodsIndicatorView.mTabList.get(3).getShowLabel());
        assertEquals(profile.getString(R.string.profile_owned, 1), profile.mGoodsIndicatorView.mTabList.get(5).getShowLabel());
        for (int tab = 3; tab <= 5; tab++) {
            profile.mViewPager.setCurrentItem(tab);
            ProfileTabFragment goods = (ProfileTabFragment) profile.mFragmentList.get(tab);
            SignedInUser.await(() -> goods.mProfileTabAdapter != null && goods.getData().size() == 1);
            assertEquals(1, goods.getData().size());
        }
    }

    @Test
    public void anEditedProfileIsSavedToTheServer() throws Exception {
        synchronized (me.server.state) {
            // The profile starts with an avatar already set.
            me.server.state.users.get(me.uid).userBase.avatar = "https://img.example/me.jpg";
        }
        HomeActivity home = openMyProfile();
        home.findViewById(R.id.btn_edit).performClick();
        Intent intent = nextStarted();
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("newname");
        ((EditText) edit.findViewById(R.id.et_personal_sign)).setText("my words");
        click(edit.findViewById(R.id.card_choose_gender));
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        String picked = genders.getListView().getItemAtPosition(1).toString();
        // Position 1 in the gender list; the saved gender is expected to be 1.
        genders.getListView().performItemClick(null, 1, 1);
        click(genders.getButton(AlertDialog.BUTTON_POSITIVE));
        // The chosen gender's label shows on the edit screen once the dialog is confirmed.
        assertEquals(picked, text(edit, R.id.tv_choose_gender));
        click(edit.findViewById(R.id.card_choose_birthday));
        // Opening the birthday picker and finishing at once keeps its starting day, today.
        click(edit.findViewById(R.id.tv_finish));
        edit.mRightBtn.performClick();

        // Waits both for the server's new nickname and for the screen to close.
        SignedInUser.await(() -> "newname".equals(me.server.state.users.get(me.uid).userBase.nickName) && edit.isFinishing());
        UserProfile saved = me.server.state.users.get(me.uid);
        Calendar today = Calendar.getInstance();
        assertEquals("newname", saved.userBase.nickName);
        assertEquals("my words", saved.signature);
        assertEquals(1, saved.userBase.gender);
        // Saved as year-month-day with no leading zeros, with Calendar's zero-based month moved up
        // by one: Calendar.MONTH 0 is written as 1.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH), saved.birthday);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anAvatarFromThePickerIsUploadedAndSaved() throws Exception {
        SignedIn.photos(1);
        // OssManager keeps its client, and so the upload address, for the whole process.
        ReflectionHelpers.setField(OssManager.getInstance(), "mOss", null);
        openMyProfile();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The avatar view opens the picker dialog.
        click(edit.findViewById(R.id.iv_edit_avatar));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        SignedIn.laidOut(grid);
        ((WXItemView) grid.getChildAt(0)).getCheckView().performClick();
        // Next in the picker ends the choice and starts the upload.
        picker.findViewById(R.id.mTvNext).performClick();
        EditProfileFragment fragment = edit.mEditProfileFragment;
        // The upload's answer clears mUploading before it sets the new address.
        SignedInUser.await(() -> !fragment.mUploading && !TextUtils.isEmpty(fragment.mAvatarUrl));
        edit.mRightBtn.performClick();

        SignedInUser.await(() -> !me.server.state.users.get(me.uid).userBase.avatar.isEmpty());
        // The one object the upload stored; the saved avatar address must end with its key.
        String object = me.server.state.ossObjects.keySet().iterator().next();
        assertTrue(me.server.state.users.get(me.uid).userBase.avatar.endsWith(object));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        openMyProfile();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        // Saving with an empty nickname shows a toast and keeps the screen open.
        edit.mRightBtn.performClick();

        assertEquals(edit.getString(R.string.tips_miss_nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aFanIsFollowedBackFromTheFansListAndUnfollowed() throws Exception {
        me.addUser(77, "fan");
        synchronized (me.server.state) {
            me.server.state.followees(77L).add(me.uid);
        }
        HomeActivity home = openMyProfile();
        // The fans count is reached with a touch through its parent, not with performClick.
        tap(home.findViewById(R.id.tv_fans_counts));
        Intent intent = nextStarted();
        assertEquals(RelationActivity.class.getName(), intent.getComponent().getClassName());
        RelationActivity fans = Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        SignedInUser.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // The first fan's row holds the follow-back button.
        FollowButton follow = list.getChildAt(0).findViewById(R.id.btn_my_fans_follow);

        follow.performClick();
        // Waits for the button to show followed, then checks that the server recorded it.
        SignedInUser.await(() -> follow.mIsBeenFollowed);
        assertTrue(me.server.state.followees(me.uid).contains(77L));
        follow.performClick();
        // Unfollowing asks first; the positive button confirms.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        SignedInUser.await(() -> !follow.mIsBeenFollowed);
        assertFalse(me.server.state.followees(me.uid).contains(77L));
    }

    @Test
    public void anotherUsersProfileShowsThemWithAFollowButton() throws Exception {
        me.addUser(77, "writer");
        // ProfileActivity.start is called on the home screen, and its intent is taken back to
        // build the other user's profile.
        ProfileActivity.start(openMyProfile(), 77);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted()).setup().get();
        SignedInUser.await(() -> profile.mProfileFragment.mFragmentList != null);

        assertEquals("writer", text(profile, R.id.tv_profile_nickname));
        FollowButton follow = profile.findViewById(R.id.btn_follow);
        follow.performClick();
        SignedInUser.await(() -> follow.mIsBeenFollowed);
        assertTrue(me.server.state.followees(me.uid).contains(77L));
    }

    @Test
    public void aSellersProfileListsTheirGoodsInItsFirstTab() throws Exception {
        me.addUser(77, "shop");
        synchronized (me.server.state) {
            me.server.state.users.get(77L).type = 2;
            // Type 2 makes 77 a seller; only the coat has merchant 77, so only the coat should be
            // listed.
            me.server.state.addGoods("coat", "shop").merchantId = 77;
            me.server.state.addGoods("hat", "another shop");
        }
        ProfileActivity.start(openMyProfile(), 77);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted()).setup().get();
        SignedInUser.await(() -> profile.mProfileFragment.mFragmentList != null);

        // A seller's first tab is a goods fragment, not a post tab.
        ProfileGoodsFragment goods = (ProfileGoodsFragment) profile.mProfileFragment.mFragmentList.get(0);
        SignedInUser.await(() -> goods.mLibraryAdapter != null && !goods.mLibraryAdapter.getData().isEmpty());
        assertEquals("coat", goods.mLibraryAdapter.getData().get(0).getName());
        // The other shop's hat is left out.
        assertEquals(1, goods.mLibraryAdapter.getData().size());
    }

    @Test
    public void aRecreatedFansListIsRebuiltAndShowsTheFansAgain() throws Exception {
        me.addUser(77, "fan");
        synchronized (me.server.state) {
            me.server.state.followees(77L).add(me.uid);
        }
        // The intent is built by hand with the fans page type and my uid, without going through a
        // start method.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class)
                .putExtra("page_type", Constants.RelationType.FANS).putExtra("uid", me.uid);
        ActivityController<RelationActivity> screen = Robolectric.buildActivity(RelationActivity.class, intent).setup();

        // recreate destroys and rebuilds the activity, so the list fragment found next is the one
        // that exists after recreation.
        RelationActivity fans = screen.recreate().get();
        RelationFragment list = (RelationFragment) fans.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SignedInUser.await(() -> list.mAdapter.getItemCount() > 0);
        // The rebuilt list still holds user 77, the one fan.
        assertEquals(77, list.mAdapter.getData().get(0).getUdbId());
        // The fragment's type must come through recreation as the fans type.
        assertEquals(RelationFragment.TYPE_MY_FANS, list.mType);
    }
}
