/*
 * Tests the login screen from its buttons to the account server and on to the screen that follows.
 * It also holds static helpers that AccountJobsTest calls to reach signed-in states. startServer
 * prepares the whole process for a test: it starts a RedServer, points the app's link at it,
 * registers the content provider, sets up media playback and grants permissions. The flow helpers
 * are used in order. openLogin ticks the agreement and drains earlier starts. sendCode moves to
 * the phone screen and asks for a code. sentCode reads that code from the server and enterCode
 * submits it. Finally, nextScreen waits for the resulting screen. Third-party sign-in is driven by
 * the static answer that weChatAnswers or a test puts in UMShareAPI.sAuthAnswer.
 */
package com.dallevex.red.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redserver.SignedIn.await;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dallevex.red.R;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.bind.BindMobileActivity;
import com.dallevex.red.ui.login.mobile.MobileLoginActivity;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.utils.UserUtils;
import com.jaychang.st.ContextProvider;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import redserver.RedServer;

/**
 * The login screen's jobs from its buttons to the account server and on to the next screen: by
 * phone code, by another account through the sign-in stand-in, and as a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The number as the user types it.
     */
    static final String PHONE = "13800138000";
    /**
     * The key under which the server stores codes and phones: "086" + "13800138000" gives
     * "08613800138000".
     */
    static final String SENT_PHONE = "086" + PHONE;

    private RedServer server;

    /** The stand-in server on loopback, the app's link pointed at it, and the host's parts. */
    public static RedServer startServer() throws Exception {
        // Port 0 lets the system choose a free port, so getUrl must be read from the started
        // server.
        RedServer server = RedServer.start(0);
        // Set before init() on the next line, which gives the app's link this server's address;
        // each test's server has a new port, so this runs every time.
        System.setProperty("red.ns.url", server.getUrl());
        SdkManager.getInstance().mNsSdk.init();
        // Android starts the manifest's content providers before the app; Robolectric does not.
        Robolectric.setupContentProvider(ContextProvider.class);
        // Robolectric's media player plays nothing; the welcome video gets a length and a size.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 720);
            ReflectionHelpers.setField(shadow, "videoHeight", 1280);
        });
        // Granted up front, so the app's checks for these permissions succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // UserUtils.uid is static, so without this a test would inherit the value left by an
        // earlier test in the same process.
        UserUtils.uid = 0;
        return server;
    }

    /** Waits for the next screen that the app starts, and clears those started before it. */
    public static Intent nextScreen() throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        await(() -> {
            Intent intent;
            // Drains every started intent and keeps the last one that names a component, skipping
            // implicit ones. If the app started A and then B, B is returned and both are consumed.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    started[0] = intent;
                }
            }
            // The condition becomes true once any intent that names a component has been seen;
            // await keeps calling it until then.
            return started[0] != null;
        });
        // Fails with this message if await gave up without a screen.
        assertNotNull("no screen was started", started[0]);
        return started[0];
    }

    static void clearStarted() {
        // The empty loop body is deliberate: each call removes one intent until none remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the screens started so far
        }
    }

    public static String screen(Intent intent) {
        // Throws on an intent with no component; nextScreen only returns intents that have one.
        return intent.getComponent().getClassName();
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static LoginActivity openLogin(boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (agree) {
            // The box starts unticked, as withoutTheAgreementNoSignInStarts relies on, so one
            // click ticks it.
            login.findViewById(R.id.cb_user_agreement).performClick();
        }
        // Drops whatever opening the screen started, so the next nextScreen sees only what the
        // following click causes.
        clearStarted();
        return login;
    }

    /** From the login screen to the phone screen, and a code sent to the phone. */
    static Activity sendCode() throws Exception {
        openLogin(true).findViewById(R.id.btn_login).performClick();
        Intent intent = nextScreen();
        assertEquals(MobileLoginActivity.class.getName(), screen(intent));
        Activity mobile = Robolectric.buildActivity(MobileLoginActivity.class, intent).setup().get();
        ((EditText) mobile.findViewById(R.id.et_mobile_login_number)).setText(PHONE);
        mobile.findViewById(R.id.btn_login_get_sms_code).performClick();
        // Waits for the send to succeed before checking the button.
        await(() -> mobile.getString(R.string.login_sms_send_success).equals(ShadowToast.getTextOfLatestToast()));
        // Every caller checks that the button stays disabled after a successful send.
        assertFalse(mobile.findViewById(R.id.btn_login_get_sms_code).isEnabled());
        return mobile;
    }

    static void enterCode(Activity mobile, String code) {
        ((EditText) mobile.findViewById(R.id.et_mobile_login_sms_code)).setText(code);
        mobile.findViewById(R.id.btn_mobile_next).performClick();
    }

    static String sentCode(RedServer server, String phone) {
        synchronized (server.state) {
            // Returns null if no code was sent under that key.
            return server.state.smsCodes.get(phone);
        }
    }

    /** The sign-in stand-in's answer for a WeChat account: what the platform hands back. */
    static void weChatAnswers(String openId) {
        Map<String, String> answer = new HashMap<>();
        // For "wx-open-1" the token is "token-of-wx-open-1".
        answer.put("access_token", "token-of-" + openId);
        answer.put("openid", openId);
        answer.put("expires_in", "7200");
        // The field is static, so the answer stays for later tests in the process until one sets
        // it again; null makes sign-in end as cancelled.
        UMShareAPI.sAuthAnswer = answer;
    }

    @Test
    public void aNewPhoneAccountGoesOnToCompleteItsProfile() throws Exception {
        Activity mobile = sendCode();
        enterCode(mobile, sentCode(server, SENT_PHONE));

        assertEquals(CompleteProfileActivity.class.getName(), screen(nextScreen()));
        // The server has mapped the number to a new account, and the app is signed in as that
        // account.
        long uid = server.state.phones.get(SENT_PHONE);
        assertEquals(uid, UserUtils.getUdbId());
        assertEquals(1, UserUtils.getUserType());
    }

    @Test
    public void aKnownPhoneAccountLandsOnHome() throws Exception {
        // A seeded account that already has a nickname, 500, which holds the number the test signs
        // in with.
        UserProfile known = new UserProfile();
        known.userBase = new UserBase();
        known.userBase.udbId = 500;
        known.userBase.nickName = "known";
        known.phone = SENT_PHONE;
        synchronized (server.state) {
            server.state.users.put(500L, known);
            server.state.phones.put(SENT_PHONE, 500L);
        }
        Activity mobile = sendCode();
        enterCode(mobile, sentCode(server, SENT_PHONE));

        // A known account skips profile completion and goes straight home.
        assertEquals(HomeActivity.class.getName(), screen(nextScreen()));
        assertEquals(500L, UserUtils.getUdbId());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity mobile = sendCode();
        String code = sentCode(server, SENT_PHONE);
        // Picks a code that cannot be the sent one: "111111" if the server happened to send
        // "000000", else "000000".
        enterCode(mobile, code.equals("000000") ? "111111" : "000000");

        await(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A refused code creates no account for the number.
        assertFalse(server.state.phones.containsKey(SENT_PHONE));
    }

    @Test
    public void weChatSignInMakesAnAccountThatMustBindAPhone() throws Exception {
        weChatAnswers("wx-open-1");
        openLogin(true).findViewById(R.id.tv_wechat).performClick();

        assertEquals(BindMobileActivity.class.getName(), screen(nextScreen()));
        Long uid = server.state.thirdAccounts.get("3:wx-open-1");
        assertNotNull(uid);
        // The cast unboxes the Long, so assertEquals compares two long values.
        assertEquals((long) uid, UserUtils.getUdbId());
    }

    @Test
    public void aCancelledSignInStaysOnLogin() throws Exception {
        // With no answer, the sign-in ends as cancelled.
        UMShareAPI.sAuthAnswer = null;
        LoginActivity login = openLogin(true);
        login.findViewById(R.id.tv_qq).performClick();

        await(() -> "login cancel".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("login cancel", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.state.thirdAccounts.isEmpty());
    }

    @Test
    public void withoutTheAgreementNoSignInStarts() throws Exception {
        // A complete answer is set, so a refusal here comes from the unticked agreement and not
        // from a missing answer.
        Map<String, String> answer = new HashMap<>();
        answer.put("access_token", "wb-token");
        answer.put("uid", "wb-1");
        UMShareAPI.sAuthAnswer = answer;
        LoginActivity login = openLogin(false);
        login.findViewById(R.id.tv_weibo).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // Lets the refusal toast show before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals(login.getString(R.string.tips_unread_user_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Neither the third-party button nor the phone button reached the server.
        assertTrue(server.state.thirdAccounts.isEmpty());
    }

    @Test
    public void theBackKeyLeavesThePrivacyTermsOpen() throws Exception {
        openLogin(false);
        // Opened without the agreement, the login screen shows the privacy terms, and they are the
        // latest dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.onBackPressed();

        assertTrue(privacy.isShowing());
    }

    @Test
    public void aGuestLandsOnHome() throws Exception {
        // The guest path works without ticking the agreement.
        openLogin(false).findViewById(R.id.tv_guest_user).performClick();

        assertEquals(HomeActivity.class.getName(), screen(nextScreen()));
        assertEquals(-1, UserUtils.getUserType());
        // Even a guest gets a server session under the uid the app now holds.
        assertTrue(server.state.sessions.containsKey(UserUtils.getUdbId()));
    }
}
