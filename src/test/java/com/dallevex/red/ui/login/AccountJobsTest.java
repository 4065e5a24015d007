/*
 * Runs the signed-in account flows end to end under Robolectric. They cover binding a phone after
 * a third-party sign-in, completing or being refused a profile, signing out from settings, and
 * being signed out by an expired session or by a notice the server pushes. Each test reaches its
 * starting screen through LoginJobsTest's helpers and builds each following activity from the
 * intent that nextScreen returns. It then clicks that activity's views and checks two things: the
 * screen started next, and what the local RedServer now holds in its shared state. A new server is
 * started before each test and stopped after it, so no test sees another's accounts, codes or
 * sessions.
 */
package com.dallevex.red.ui.login;

import static com.dallevex.red.ui.login.LoginJobsTest.nextScreen;
import static com.dallevex.red.ui.login.LoginJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redserver.SignedIn.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.bind.BindMobileActivity;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.ui.settings.SettingActivity;
import com.dallevex.red.utils.UserUtils;
import com.sydarel.HuyaAuth;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import redserver.RedServer;
import redserver.SignedIn;

/** What a signed-in account does next: bind a phone, complete its profile, sign out, or be signed out by the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set anew for each test by setUp.
     */
    private RedServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also points the app at this server's URL and sets UserUtils.uid back to 0.
        server = LoginJobsTest.startServer();
    }

    @After
    public void tearDown() {
        // Stopping here means the next test's setUp starts a new server with empty state.
        server.stop();
    }

    /** A new account by phone code, which lands on the complete-profile screen. */
    private CompleteProfileActivity newPhoneAccount() throws Exception {
        // sendCode returns the phone screen once the success toast shows, and enterCode submits
        // the code the server stored under the prefixed number SENT_PHONE.
        Activity mobile = LoginJobsTest.sendCode();
        LoginJobsTest.enterCode(mobile, LoginJobsTest.sentCode(server, LoginJobsTest.SENT_PHONE));
        Intent intent = nextScreen();
        assertEquals(CompleteProfileActivity.class.getName(), screen(intent));
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been made.
        return Robolectric.buildActivity(CompleteProfileActivity.class, intent).setup().get();
    }

    /**
     * Holds the state's monitor while reading, because the server's threads write the same maps.
     */
    private UserProfile account(long uid) {
        synchronized (server.state) {
            return server.state.users.get(uid);
        }
    }

    @Test
    public void aWeChatAccountBindsAPhoneWithTheCodeSentToIt() throws Exception {
        // The login screen takes this answer when the button on the next line is clicked, so
        // sign-in completes with open id "wx-open-2" and no other app is involved.
        LoginJobsTest.weChatAnswers("wx-open-2");
        LoginJobsTest.openLogin(true).findViewById(R.id.tv_wechat).performClick();
        Intent intent = nextScreen();
        // An account made by third-party sign-in has no phone yet, so the bind screen comes before
        // anything else.
        assertEquals(BindMobileActivity.class.getName(), screen(intent));
        Activity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();

        ((EditText) bind.findViewById(R.id.et_bind_mobile_number)).setText("13900139000");
        bind.findViewById(R.id.btn_bind_get_sms_code).performClick();
        // The toast is the only sign in the UI that the send request succeeded; await polls until
        // it appears.
        await(() -> bind.getString(R.string.login_sms_send_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_bind_sms_code)).setText(LoginJobsTest.sentCode(server, "08613900139000"));
        // The server keyed the code by the number with its prefix: "13900139000" typed here is
        // read back as "08613900139000".
        bind.findViewById(R.id.btn_bind_next).performClick();

        assertEquals(CompleteProfileActivity.class.getName(), screen(nextScreen()));
        // Binding writes the phone into the account and also indexes it, mapping the number back
        // to this account's uid in state.phones.
        assertEquals("08613900139000", account(UserUtils.getUdbId()).phone);
        assertEquals(Long.valueOf(UserUtils.getUdbId()), server.state.phones.get("08613900139000"));
    }

    @Test
    public void aCompletedProfileKeepsNameAndAvatarAndGoesHome() throws Exception {
        SignedIn.photos(1);
        // OssManager keeps its client, and so the upload address, for the whole process; this
        // test's server is new.
        ReflectionHelpers.setField(OssManager.getInstance(), "mOss", null);
        CompleteProfileActivity profile = newPhoneAccount();
        long uid = UserUtils.getUdbId();

        // The avatar tap opens the picker dialog; the looper must run before getLatestDialog can
        // return it.
        profile.findViewById(R.id.iv_complete_profile_avatar).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        // A RecyclerView has no child views before a layout pass, so getChildAt(0) would return
        // null without this.
        SignedIn.laidOut(grid);
        ((WXItemView) grid.getChildAt(0)).getCheckView().performClick();
        // Confirming the pick starts the upload; the test waits until the server holds exactly one
        // stored object.
        picker.findViewById(R.id.mTvNext).performClick();
        await(() -> server.state.ossObjects.size() == 1);
        ((EditText) profile.findViewById(R.id.et_complete_nickname)).setText("Mei");
        // Save is only clicked after the upload succeeds, because a profile without an avatar is
        // refused, as the next test shows.
        await(() -> profile.getString(R.string.tips_avatar_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        profile.findViewById(R.id.btn_save).performClick();

        assertEquals(HomeActivity.class.getName(), screen(nextScreen()));
        assertEquals("Mei", account(uid).userBase.nickName);
        // The saved avatar address ends with the key of the only stored object, so it is the
        // picture just uploaded.
        assertTrue(account(uid).userBase.avatar.endsWith(server.state.ossObjects.keySet().iterator().next()));
    }

    @Test
    public void aProfileWithoutAGoodNicknameOrAnAvatarIsRefused() throws Exception {
        CompleteProfileActivity profile = newPhoneAccount();
        long uid = UserUtils.getUdbId();
        EditText nickname = profile.findViewById(R.id.et_complete_nickname);
        // Each row is a nickname to type and the toast expected for it. The order matters: the
        // last row's name passes the name checks, so the missing avatar is what refuses it.
        // "abcdefghijk" is 11 characters long and "Mei!" holds a '!'.
        String[][] refusals = {
                {"", profile.getString(R.string.tips_miss_nickname)},
                {"abcdefghijk", profile.getString(R.string.tips_nickname_too_length)},
                {"Mei!", profile.getString(R.string.tips_nickname_has_special_word)},
                {"Mei", profile.getString(R.string.tips_miss_avatar)},
        };
        for (String[] refusal : refusals) {
            nickname.setText(refusal[0]);
            profile.findViewById(R.id.btn_save).performClick();
            // Lets the posted toast show before it is read.
            ShadowLooper.idleMainLooper();
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }

        // None of the four refusals started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String name = account(uid).userBase.nickName;
        // The account was made by phone code and never saved a name, so it has none or an empty
        // one.
        assertTrue(name == null || name.isEmpty());
    }

    @Test
    public void aPhoneThatAnotherAccountHoldsIsNotBound() throws Exception {
        // Seeds account 800 holding the number before the new account tries to bind it, under the
        // same monitor the server uses.
        UserProfile other = new UserProfile();
        other.phone = "08613900139000";
        synchronized (server.state) {
            server.state.users.put(800L, other);
            server.state.phones.put(other.phone, 800L);
        }
        LoginJobsTest.weChatAnswers("wx-open-3");
        LoginJobsTest.openLogin(true).findViewById(R.id.tv_wechat).performClick();
        // The screen's class is not checked here; the first test in this class already checks that
        // this sign-in leads to the bind screen.
        Activity bind = Robolectric.buildActivity(BindMobileActivity.class, nextScreen()).setup().get();

        ((EditText) bind.findViewById(R.id.et_bind_mobile_number)).setText("13900139000");
        bind.findViewById(R.id.btn_bind_get_sms_code).performClick();
        await(() -> bind.getString(R.string.login_sms_send_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_bind_sms_code)).setText(LoginJobsTest.sentCode(server, other.phone));
        bind.findViewById(R.id.btn_bind_next).performClick();

        // The refusal text comes from the server's answer, so await waits for it.
        await(() -> "phone bound to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("phone bound to another account", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Ownership of the number is unchanged.
        assertEquals(Long.valueOf(800L), server.state.phones.get(other.phone));
        // The new account's phone is an empty string rather than null; isEmpty would throw on
        // null.
        assertTrue(account(UserUtils.getUdbId()).phone.isEmpty());
    }

    @Test
    public void anExpiredSessionSignsOutAndOpensLogin() throws Exception {
        newPhoneAccount();
        synchronized (server.state) {
            // With every session gone, the server no longer accepts the account that
            // newPhoneAccount signed in.
            server.state.sessions.clear();
        }
        // Home as a login leaves to it: it tells the SDKs of the login, then asks the server.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(Constants.Key.IS_NEED_CRED_LOGIN, false);
        // Creating the home screen makes it ask the server; the refusal sends the app to login.
        Robolectric.buildActivity(HomeActivity.class, home).setup();

        assertEquals(LoginActivity.class.getName(), screen(nextScreen()));
        // The app's own signed-in state is cleared as well as the screen changed.
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void signingOutEndsTheSessionAndOpensLogin() throws Exception {
        newPhoneAccount();
        long uid = UserUtils.getUdbId();
        // Precondition: the server holds a session for this uid before sign-out.
        assertTrue(server.state.sessions.containsKey(uid));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.logout_item).performClick();
        // The logout item asks for confirmation first; the positive button is the one that signs
        // out.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent intent = nextScreen();
        assertEquals(LoginActivity.class.getName(), screen(intent));
        // FLAG_ACTIVITY_CLEAR_TASK removes the earlier screens, so back cannot return to a
        // signed-in screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserUtils.isLogin());
        // The server drops the session after login has already opened, so the test waits for it.
        await(() -> !server.state.sessions.containsKey(uid));
        assertFalse(server.state.sessions.containsKey(uid));
    }

    @Test
    public void aSignOutThatTheServerPushesOpensLogin() throws Exception {
        newPhoneAccount();
        long uid = UserUtils.getUdbId();
        // A CopyOnWriteArrayList, because the callback can add from a thread other than the
        // test's.
        List<Integer> toAuth = new CopyOnWriteArrayList<>();
        // Replacing the push callback lets the test record each push the auth SDK delivers.
        HuyaAuth.getInstance().mPushCallBack = (uri, data) -> toAuth.add(uri);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(Constants.Key.IS_NEED_CRED_LOGIN, false);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Drops the screens that home started, so nextScreen sees only what the push causes.
        LoginJobsTest.clearStarted();
        // The link is up for the user, and its state set the login SDK's net type.
        assertTrue(await(() -> server.linked(uid) && HuyaAuth.getInstance().getNetType() == 4));

        HuYaUdbNotify signedOut = new HuYaUdbNotify();
        signedOut.sMsg = "signed in on another device";
        // The uri 10220052 is sent to this user over the link that the await above confirmed.
        server.push(uid, 10220052, signedOut);

        assertEquals(LoginActivity.class.getName(), screen(nextScreen()));
        assertFalse(UserUtils.isLogin());
        // List.of equality means the callback saw exactly one push, with this uri.
        assertEquals(List.of(10220052), toAuth);
    }
}
