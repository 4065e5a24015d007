/*
 * Runs the account calls of the auth singleton against a local RedServer. setUp starts a fresh
 * server for each test, puts its URL in the transporter's system property and builds a
 * transporter. call then sends one request and blocks on its callback. The tests cover SMS, guest
 * and third-party sign-in, plus the answer when the server is down; the SMS test reads the sent
 * code straight from the server's state.
 */
package com.sydarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.sydarel.bean.LoginData;
import com.sydarel.bean.ReqLoginMobileSendSms;
import com.sydarel.bean.ReqLoginPhoneSms;
import com.sydarel.bean.ResLogin;
import com.sydarel.bean.ResLoginPhoneSms;
import com.sydarel.msg.MsgLoginAnonymous;
import com.sydarel.msg.MsgLoginThird;
import com.sydarel.util.HuyaUrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import redserver.RedServer;

/** The account calls that the login jobs rest on, through HuyaAuth, the long link and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaAuthTest {

    private RedServer server;

    @Before
    public void setUp() throws Exception {
        // A new server is started for each test, and tearDown stops it.
        server = RedServer.start(0);
        System.setProperty(MtpMarsTransporter.SERVER_URL_PROPERTY, server.getUrl());
        // The property is already set when the transporter is built on this line.
        new MtpMarsTransporter(new HalConfigWrapper.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends req to the cgi and waits up to 10 s for the callback. If no answer comes, get throws a
     * TimeoutException instead of returning.
     */
    private static <T> T call(String cgi, Object req, Class<T> answer) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        HuyaAuth.getInstance().send(cgi, req, new HuyaAuthCallBack<T>(answer) {
            @Override
            public void hyCallBack(T response) {
                result.complete(response);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void phoneCodeSignsInOnlyWithTheCodeSent() throws Exception {
        ReqLoginMobileSendSms send = new ReqLoginMobileSendSms();
        send.mobile = "08613800138000";
        send.codeDigit = 6;
        // The send returns ret 0, whereas the wrong-code sign-in below returns a ret other than 0.
        assertEquals(0, call(HuyaUrlUtil.getCgi("hysendLoginPhoneSms"), send, ResLogin.class).getHeader().getRet());

        ReqLoginPhoneSms login = new ReqLoginPhoneSms();
        login.mobile = send.mobile;
        login.smscode = "wrong";
        // A wrong code gives a nonzero ret and no login data.
        ResLoginPhoneSms refused = call(HuyaUrlUtil.getCgi("hyloginPhoneSms"), login, ResLoginPhoneSms.class);
        assertNotEquals(0, refused.getHeader().getRet());
        assertNull(refused.getLoginData());

        synchronized (server.state) {
            // Reads the code the server stored for this number while holding server.state's lock.
            login.smscode = server.state.smsCodes.get(send.mobile);
        }
        LoginData data = call(HuyaUrlUtil.getCgi("hyloginPhoneSms"), login, ResLoginPhoneSms.class).getLoginData();
        // A valid code gives a positive uid and a non-empty biztoken.
        assertTrue(data.getApploginData().uid > 0);
        assertFalse(data.getApploginData().cookie.biztoken.isEmpty());
        // a code signs in once
        assertNull(call(HuyaUrlUtil.getCgi("hyloginPhoneSms"), login, ResLoginPhoneSms.class).getLoginData());
    }

    @Test
    public void eachGuestIsANewAccount() throws Exception {
        MsgLoginAnonymous msg = new MsgLoginAnonymous();
        ResLogin first = call(MsgLoginAnonymous.getCgi(), msg.getData(), ResLogin.class);
        ResLogin second = call(MsgLoginAnonymous.getCgi(), msg.getData(), ResLogin.class);
        // The same request sent twice gives two different uids, so the guest call does not hand
        // back an earlier account.
        assertNotEquals(first.getLoginData().getApploginData().uid, second.getLoginData().getApploginData().uid);
    }

    @Test
    public void anotherAccountSignsInToTheSameUserEachTime() throws Exception {
        MsgLoginThird msg = new MsgLoginThird();
        msg.getData().openType = 3;
        msg.getData().accessToken = "first";
        msg.getData().partnerUid = "wx-open";
        // The same openType and partnerUid with a new accessToken give the same uid, while another
        // openType with the same partnerUid gives a different uid, so the token does not pick the
        // account.
        long first = call(MsgLoginThird.getCgi(), msg.getData(), ResLogin.class).getLoginData().getApploginData().uid;
        msg.getData().accessToken = "second";
        assertEquals(first, call(MsgLoginThird.getCgi(), msg.getData(), ResLogin.class).getLoginData().getApploginData().uid);
        msg.getData().openType = 4;
        assertNotEquals(first, call(MsgLoginThird.getCgi(), msg.getData(), ResLogin.class).getLoginData().getApploginData().uid);
    }

    @Test
    public void aCallThatCannotReachTheServerAnswersNull() throws Exception {
        server.stop();
        // With no server running, the callback still fires, and it receives null.
        assertNull(call(MsgLoginAnonymous.getCgi(), new MsgLoginAnonymous().getData(), ResLogin.class));
        // A new server is started so that tearDown has a running one to stop.
        server = RedServer.start(0);
    }
}
