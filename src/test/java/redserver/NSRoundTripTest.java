/*
 * Sends one call to each servant of the server through NS, the transporter and the loopback link,
 * and checks the answer and, where a call changes something, server.state. setUp starts a new
 * server through NSLink before each test and tearDown stops it, so no server state carries over
 * from one test to the next. Besides the calls that succeed, the tests cover a wrong SMS code, a
 * forged ticket, a function the server does not serve, and a call made after the server has
 * stopped.
 */
package redserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.GetTopicDetailRequest;
import com.dallevex.red.data.model.GetTopicDetailResponse;
import com.dallevex.red.data.model.LoginRequest;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.data.model.rxapi.RedUI;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.api.CommonPushTokenVerify;
import com.duowan.jce.wup.UniPacket;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** One call per servant through NS, the transporter and the stand-in server, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NSRoundTripTest {

    private RedServer server;

    @Before
    public void setUp() throws Exception {
        server = NSLink.start();
    }

    @After
    public void tearDown() {
        NSLink.stop(server);
    }

    @Test
    public void aPhoneSignInOverTheLongLinkPassesRedUiLoginCheck() throws InterruptedException {
        NSLink.account("hysendLoginPhoneSms", "{\"mobile\":\"555\",\"codeDigit\":6}");
        // The code that the previous call stored for the number is read from the server's state.
        String code = server.state.smsCodes.get("555");
        // A wrong code is refused with ret -1 in the answer's header.
        assertEquals(-1, NSLink.account("hyloginPhoneSms", "{\"mobile\":\"555\",\"smscode\":\"x\"}")
                .getAsJsonObject("header").get("ret").getAsInt());
        JsonObject login = NSLink.account("hyloginPhoneSms", "{\"mobile\":\"555\",\"smscode\":\"" + code + "\"}")
                .getAsJsonObject("loginData").getAsJsonObject("apploginData");

        LoginRequest request = new LoginRequest();
        request.userId = new UserId();
        request.userId.uid = login.get("uid").getAsLong();
        request.userId.token = login.getAsJsonObject("cookie").get("biztoken").getAsString();
        LoginResponse response = NS.get(RedUI.class).loginCheck(request).blockingFirst();
        // The uid and ticket from the phone sign-in pass loginCheck: success, no phone binding
        // asked for, and a profile counted as complete.
        assertTrue(response.loginResult.isLoginSuccess);
        assertFalse(response.loginResult.isBindingPhone);
        assertTrue(response.loginResult.isPerfectProfile);

        // Keeping the uid but changing the ticket fails loginCheck, so the server checks the
        // ticket and not just the uid.
        request.userId.token = "forged";
        assertFalse(NS.get(RedUI.class).loginCheck(request).blockingFirst().loginResult.isLoginSuccess);
    }

    @Test
    public void wupuiBindsPushTokens() throws NSException {
        AddPushTokenBindingReq request = new AddPushTokenBindingReq();
        request.tId = new BizUserId();
        request.tId.lUid = 42;
        request.vToken = new ArrayList<>(Arrays.asList(new PushToken(3, "abc")));
        String message = NS.get(CommonPushTokenVerify.class).addPushTokenBinding(request).execute().getData().sMessage;
        // The server's message gives the number of tokens and the uid: here one token bound to uid
        // 42.
        assertEquals("1 token(s) bound to 42", message);
        // The binding is kept under the token's type and value joined by a colon, here 3 and abc
        // giving 3:abc, mapped to the uid.
        assertEquals(Long.valueOf(42), server.state.pushBindings.get("3:abc"));
    }

    @Test
    public void aRawPacketGoesThroughUnipacketApi() throws NSException {
        // The topic is put straight into the server's state, so the call below has something to
        // find.
        Topic topic = server.state.addTopic("coats", "winter coats");
        GetTopicDetailRequest request = new GetTopicDetailRequest();
        request.topicId = topic.id;
        UniPacket packet = new UniPacket();
        // The packet names the servant and the function and puts the request under req; the
        // reply's data is read back under rep.
        packet.setServantName("red_ui");
        packet.setFuncName("getTopicDetail");
        packet.put("req", request);

        UniPacket reply = NS.get(UnipacketApi.class).request(packet).execute().getData();

        assertEquals(0, WupUtil.getCode(reply, ""));
        assertEquals("coats", reply.getByClass("rep", new GetTopicDetailResponse()).topic.name);
    }

    @Test
    public void anUnservedFunctionFailsWithItsCodeAndTellsTheListener() {
        final AtomicInteger heard = new AtomicInteger();
        // The listener is set on the WUP protocol instance that NSLink registered, and records the
        // code of a business error.
        NS.getProtocolImpl(WupProtocol.class).setOnRspListener(new WupProtocol.OnRspListener() {
            @Override
            public void onBizSuccess(String servantName, String funcName, Object rsp) {
            }

            @Override
            public void onBizError(String servantName, String funcName, int errorCode) {
                heard.set(errorCode);
            }
        });
        try {
            BaseRequest request = new BaseRequest();
            request.userId = new UserId();
            // getAppConfig has no answer on the server, so the call fails; blockingFirst wraps the
            // checked NSException in a RuntimeException, which is why the code is read from the
            // cause.
            NS.get(RedUI.class).getAppConfig(request).blockingFirst();
            fail("an unserved function answered");
        } catch (RuntimeException e) {
            assertEquals(-1, ((NSException) e.getCause()).code);
        }
        // The listener heard the same code -1.
        assertEquals(-1, heard.get());
    }

    @Test
    public void noServerMeansNoAvailableNetwork() throws Exception {
        // The transporter still points at the stopped server's URL, so execute fails with an
        // NSException whose cause is NoAvailableNetworkException.
        server.stop();
        try {
            NS.get(CommonPushTokenVerify.class).addPushTokenBinding(new AddPushTokenBindingReq()).execute();
            fail("a call went through without a server");
        } catch (NSException e) {
            assertTrue(e.getCause() instanceof NoAvailableNetworkException);
        }
    }
}
