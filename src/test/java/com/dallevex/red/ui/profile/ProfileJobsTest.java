package com.dallevex.red.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.profile.edit.EditProfileActivity;
import com.dallevex.red.ui.profile.edit.EditProfileFragment;
import com.dallevex.red.ui.profile.relation.RelationActivity;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.ui.widget.FollowButton;
import com.ypx.imagepicker.adapter.multi.WXItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import redserver.SignedIn;

/** The user's own profile, its edit screen, the follow lists and another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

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
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private HomeActivity openMyProfile() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.switchTab(R.id.item_bottom_profile);
        SignedInUser.await(() -> home.mProfileFragment.mFragmentList != null);
        return home;
    }

    /** A tap, then the main looper's turn: ButterKnife takes one click a frame. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myProfileShowsTheCountsAndTheTabs() throws Exception {
        me.addUser(77, "fan");
        synchronized (me.server.state) {
            me.server.state.followees(77L).add(me.uid);
            me.server.state.users.get(me.uid).signature = "hello";
            Post post = new Post();
            post.id = me.server.state.newId();
            post.content = "mine";
            post.resources = new ArrayList<>(List.of(new Resource()));
            post.resources.get(0).url = "https://img.example/1.jpg";
            post.userBase = me.server.state.users.get(me.uid).userBase;
            me.server.state.posts.put(post.id, post);
        }
        HomeActivity home = openMyProfile();

        assertEquals("me", text(home, R.id.tv_profile_nickname));
        assertEquals("hello", text(home, R.id.tv_profile_signer));
        assertEquals("1", text(home, R.id.tv_fans_counts));
        assertEquals("0", text(home, R.id.tv_follow_counts));
        ProfileTabFragment posts = (ProfileTabFragment) home.mProfileFragment.mFragmentList.get(0);
        SignedInUser.await(() -> posts.mProfileTabAdapter != null && posts.mProfileTabAdapter.getData().size() == 1);
        assertEquals(1, posts.mProfileTabAdapter.getData().size());
    }

    @Test
    public void anEditedProfileIsSavedToTheServer() throws Exception {
        synchronized (me.server.state) {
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
        genders.getListView().performItemClick(null, 1, 1);
        click(genders.getButton(AlertDialog.BUTTON_POSITIVE));
        click(edit.findViewById(R.id.card_choose_birthday));
        click(edit.findViewById(R.id.tv_finish));
        edit.mRightBtn.performClick();

        SignedInUser.await(() -> "newname".equals(me.server.state.users.get(me.uid).userBase.nickName) && edit.isFinishing());
        UserProfile saved = me.server.state.users.get(me.uid);
        Calendar today = Calendar.getInstance();
        assertEquals("newname", saved.userBase.nickName);
        assertEquals("my words", saved.signature);
        assertEquals(1, saved.userBase.gender);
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
        click(edit.findViewById(R.id.iv_edit_avatar));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        ((WXItemView) grid.getChildAt(0)).getCheckView().performClick();
        picker.findViewById(R.id.mTvNext).performClick();
        EditProfileFragment fragment = edit.mEditProfileFragment;
        SignedInUser.await(() -> fragment.mAvatarPath != null && !fragment.mUploading);
        edit.mRightBtn.performClick();

        SignedInUser.await(() -> !me.server.state.users.get(me.uid).userBase.avatar.isEmpty());
        String object = me.server.state.ossObjects.keySet().iterator().next();
        assertTrue(me.server.state.users.get(me.uid).userBase.avatar.endsWith(object));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        openMyProfile();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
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
        home.findViewById(R.id.tv_fans_counts).performClick();
        RelationActivity fans = Robolectric.buildActivity(RelationActivity.class, nextStarted()).setup().get();
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        SignedInUser.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        FollowButton follow = list.getChildAt(0).findViewById(R.id.btn_my_fans_follow);

        follow.performClick();
        SignedInUser.await(() -> follow.mIsBeenFollowed);
        assertTrue(me.server.state.followees(me.uid).contains(77L));
        follow.performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        SignedInUser.await(() -> !follow.mIsBeenFollowed);
        assertFalse(me.server.state.followees(me.uid).contains(77L));
    }

    @Test
    public void anotherUsersProfileShowsThemWithAFollowButton() throws Exception {
        me.addUser(77, "writer");
        ProfileActivity.start(openMyProfile(), 77);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted()).setup().get();
        SignedInUser.await(() -> profile.mProfileFragment.mFragmentList != null);

        assertEquals("writer", text(profile, R.id.tv_profile_nickname));
        FollowButton follow = profile.findViewById(R.id.btn_follow);
        follow.performClick();
        SignedInUser.await(() -> follow.mIsBeenFollowed);
        assertTrue(me.server.state.followees(me.uid).contains(77L));
    }
}
