/*
 * Runs the settings screen and the screens it opens against a SignedInUser that is started as "me"
 * for each test and stopped after it. Most tests enter through openSettings, which shows the home
 * screen's profile tab, waits for it to load and taps the settings button. open then builds each
 * following screen from the intent the application last started, after asserting its class. The
 * SMS tests read the codes the server generated. The feedback tests set the upload client held in
 * OssManager, and each of them sets it to null.
 */
package com.dallevex.red.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.profile.SignedInUser;
import com.dallevex.red.ui.publish.PublishPostJobTest;
import com.dallevex.red.ui.settings.about.AboutActivity;
import com.dallevex.red.ui.settings.binding.BindingActivity;
import com.dallevex.red.ui.settings.change.VerifyOriginalPhoneActivity;
import com.dallevex.red.ui.settings.feedback.FeedBackActivity;
import com.dallevex.red.ui.settings.feedback.FeedBackFragment;
import com.dallevex.red.ui.settings.newphone.VerifyNewPhoneActivity;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import redserver.SignedIn;

/** The settings screen and the screens it opens, on a user signed in by phone. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The phone as the server stores it for this user; the screens are typed the same number
     * without the leading 086.
     */
    private static final String PHONE = "08613800138000";
    private SignedInUser me;

    @Before
    public void setUp() throws Exception {
        me = SignedInUser.start("me");
    }

    @After
    public void tearDown() {
        me.stop();
    }

    /**
     * Read from the application's shadow rather than one activity's, so it finds a start made by
     * any screen; each call takes one intent off the queue.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap, then the main looper's turn: ButterKnife takes one click a frame. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fails unless the last started screen is of the wanted type, and returns that screen already
     * created and resumed.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The settings as the profile tab's settings button opens them, with the profile loaded. */
    private SettingActivity openSettings() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.switchTab(R.id.item_bottom_profile);
        // Waits until the profile fragment has its list, so the profile is loaded before the
        // settings button is tapped.
        SignedInUser.await(() -> home.mProfileFragment.mFragmentList != null);
        click(home, R.id.btn_settings);
        return open(SettingActivity.class);
    }

    private String codeFor(String phone) throws InterruptedException {
        // The code exists only once the server has handled the request, so the test waits for it,
        // then reads it while holding the state object's lock.
        SignedInUser.await(() -> me.server.state.smsCodes.containsKey(phone));
        synchronized (me.server.state) {
            return me.server.state.smsCodes.get(phone);
        }
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        click(openSettings(), R.id.about_item);
        AboutActivity about = open(AboutActivity.class);

        assertEquals("2.1.4-753", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void accountBindingShowsThePhoneAndBindsAWeChatAccount() throws Exception {
        // Binding has to show PHONE as the bound mobile before any third-party sign-in is tried.
        click(openSettings(), R.id.account_item);
        BindingActivity binding = open(BindingActivity.class);
        assertEquals(PHONE, ((TextView) binding.findViewById(R.id.tv_binding_mobile_info)).getText().toString());

        // What WeChat hands back when the user allows the sign-in.
        UMShareAPI.sAuthAnswer = new HashMap<>(Map.of("access_token", "wx-token", "openid", "wx-me", "expires_in", "7200"));
        click(binding, R.id.wechat_item);
        TextView weChat = binding.findViewById(R.id.tv_binding_wechat_info);
        SignedInUser.await(() -> binding.getString(R.string.setting_binding_done).equals(weChat.getText().toString()));
        // Cleared after use so the auth answer does not reach any later sign-in.
        UMShareAPI.sAuthAnswer = null;

        assertEquals(binding.getString(R.string.setting_binding_done), weChat.getText().toString());
        // The account is stored under "3:" plus the openid handed back, and it maps to this user's
        // uid.
        assertEquals(Long.valueOf(me.uid), me.server.state.thirdAccounts.get("3:wx-me"));
    }

    @Test
    public void thePhoneIsChangedAfterTheOldOneIsVerified() throws Exception {
        click(openSettings(), R.id.account_item);
        BindingActivity binding = open(BindingActivity.class);
        click(binding, R.id.binding_mobile_item);
        // Changing the bound phone asks for confirmation before the verification screen opens.
        confirmDialog();
        VerifyOriginalPhoneActivity original = open(VerifyOriginalPhoneActivity.class);
        ((EditText) original.findViewById(R.id.et_mobile_number)).setText("13800138000");
        click(original, R.id.btn_get_sms_code);
        ((EditText) original.findViewById(R.id.et_sms_code)).setText(codeFor(PHONE));
        click(original, R.id.btn_next_step);
        // The next screen starts only after the code is checked, so the test waits for a started
        // intent before calling open.
        SignedInUser.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VerifyNewPhoneActivity next = open(VerifyNewPhoneActivity.class);
        ((EditText) next.findViewById(R.id.et_mobile_number)).setText("13900139000");
        click(next, R.id.btn_get_sms_code);
        ((EditText) next.findViewById(R.id.et_sms_code)).setText(codeFor("08613900139000"));
        click(next, R.id.btn_next_step);

        SignedInUser.await(next::isFinishing);
        // Both the server's phone index and the user's own record must now hold the new number.
        assertEquals(Long.valueOf(me.uid), me.server.state.phones.get("08613900139000"));
        assertEquals("08613900139000", me.server.state.users.get(me.uid).phone);
    }

    @Test
    public void aWrongCodeForTheOldPhoneIsRefused() throws Exception {
        VerifyOriginalPhoneActivity original = Robolectric.buildActivity(VerifyOriginalPhoneActivity.class).setup().get();
        ((EditText) original.findViewById(R.id.et_mobile_number)).setText("13800138000");
        click(original, R.id.btn_get_sms_code);
        String code = codeFor(PHONE);
        ((EditText) original.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(original, R.id.btn_next_step);
        SignedInUser.await(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        // A refused code starts no screen and leaves the stored phone as it was.
        assertNull(nextStarted());
        assertEquals(PHONE, me.server.state.users.get(me.uid).phone);
    }

    @Test
    public void feedbackIsSentWithItsPicture() throws Exception {
        SignedIn.photos(1);
        // The upload client is set to null before the form opens; the wait below shows the picture
        // still gets an uploaded URL.
        OssManager.getInstance().mOss = null;
        FeedBackActivity feedback = feedbackWithAPicture();
        FeedBackFragment form = feedback.mFeedBackFragment;
        // The send is tapped only after the picture's URL is recorded, so the sent feedback can
        // carry it.
        SignedInUser.await(() -> !form.mUploadImgUrls.isEmpty());
        feedback.mRightBtn.performClick();

        SignedInUser.await(feedback::isFinishing);
        Map<String, String> sent = me.server.state.feedback.get(0);
        assertEquals("the app is nice", sent.get("content"));
        assertEquals("me@example.com", sent.get("contact"));
        assertEquals(String.valueOf(me.uid), sent.get("uid"));
        // imgUrl1 must end with the key of the first object the server stored, which is the
        // uploaded picture.
        assertTrue(sent.get("imgUrl1").endsWith(me.server.state.ossObjects.keySet().iterator().next()));
    }

    /** Opens the feedback form from settings, fills it in and picks the first photo, which is cropped on "next" and uploaded. */
    private FeedBackActivity feedbackWithAPicture() throws Exception {
        click(openSettings(), R.id.help_feedback_item);
        FeedBackActivity feedback = open(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("the app is nice");
        ((EditText) feedback.findViewById(R.id.et_contacts)).setText("me@example.com");
        // The add cell opens the picker.
        FeedBackFragment form = feedback.mFeedBackFragment;
        // Laying out is needed before getChildAt(0) returns the add cell.
        SignedIn.laidOut(form.mRecyclerView);
        form.mRecyclerView.getChildAt(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        // The picker's grid is laid out too, so that its first photo's check view can be tapped.
        SignedIn.laidOut(grid);
        ((WXItemView) grid.getChildAt(0)).getCheckView().performClick();
        picker.findViewById(R.id.mTvNext).performClick();
        return feedback;
    }

    @Test
    public void aReportIsSent() throws Exception {
        Activity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Started for target 4242; the assertions then expect type "1" after the rb_ad choice.
        ReportActivity.start(host, 0, 4242);
        ReportActivity report = open(ReportActivity.class);
        click(report, R.id.rb_ad);
        report.mRightBtn.performClick();

        SignedInUser.await(report::isFinishing);
        Map<String, String> sent = me.server.state.feedback.get(0);
        assertEquals("1", sent.get("type"));
        assertEquals("4242", sent.get("targetId"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A file placed in the cache folder named image_manager_disk_cache, which the cache item
        // is expected to delete.
        File cached = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache"), "a.0");
        cached.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so either outcome is accepted.
        assertTrue(cached.createNewFile() || cached.exists());
        SettingActivity settings = openSettings();
        click(settings, R.id.cache_item);

        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.setting_clear_cache_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutGoesBackToLogin() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.logout_item);
        confirmDialog();

        // Logout starts the login screen and leaves the user signed out.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void feedbackWaitsForItsPictureToUpload() throws Exception {
        SignedIn.photos(1);
        List<Object[]> held = new ArrayList<>();
        // The upload client is replaced by one from PublishPostJobTest that records uploads in
        // held; the assertion below expects one entry while the form is open.
        OssManager.getInstance().mOss = PublishPostJobTest.heldUploads(held);
        try {
            FeedBackActivity feedback = feedbackWithAPicture();
            assertEquals("the picture's upload is running", 1, held.size());
            // Sending while the picture's upload is still held shows the uploading toast and keeps
            // the screen open.
            feedback.mRightBtn.performClick();
            ShadowLooper.idleMainLooper();

            assertEquals(feedback.getString(R.string.tips_feedback_image_uploading), ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());
        } finally {
            // Reset in finally, so a failed assertion still leaves the client at null.
            OssManager.getInstance().mOss = null;
        }
    }
}
