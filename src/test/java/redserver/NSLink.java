/*
 * Starts a RedServer on loopback and joins NS's WUP and Unipacket protocols to one
 * MtpMarsTransporter aimed at it, so tests reach the server through the same NS calls the app
 * makes. start has to run before account, guest or login. account sends one JSON account call over
 * the long link and waits for the answer; guest uses it to get a new guest uid and ticket, and
 * login passes that guest through RedUI's loginCheck. stop stops the server and clears the URL
 * property that start set.
 */
package redserver;

import android.app.Application;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.red.data.model.LoginRequest;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.data.model.rxapi.RedUI;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Joins NS to a stand-in server on loopback as NsSdk.init joins it to the app's server. */
final class NSLink {

    /**
     * The transporter made by the latest start; each start replaces it.
     */
    static MtpMarsTransporter link;

    static RedServer start() throws Exception {
        RedServer server = RedServer.start(0);
        // The server's address goes out through the property named by MtpMarsTransporter, before
        // the transporter is built below.
        System.setProperty(MtpMarsTransporter.SERVER_URL_PROPERTY, server.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        MtpMarsTransporter transporter = new MtpMarsTransporter(new HalConfigWrapper.Builder(app).build());
        link = transporter;
        WupProtocol wup = new WupProtocol();
        wup.setTransporter(transporter);
        // Each protocol is registered under its own class, which is how NS.get and
        // NS.getProtocolImpl find it; both share the one transporter.
        NS.initProtocol(WupProtocol.class, wup);
        UnipacketProtocol unipacket = new UnipacketProtocol();
        unipacket.setTransporter(transporter);
        NS.initProtocol(UnipacketProtocol.class, unipacket);
        // The Rx call adapter lets RedUI's methods return observables, which callers block on with
        // blockingFirst.
        wup.addCallAdapterFactory(new NSRxCallAdapterFactory());
        return server;
    }

    static void stop(RedServer server) {
        server.stop();
        System.clearProperty(MtpMarsTransporter.SERVER_URL_PROPERTY);
    }

    /** Sends a JSON account call over the long link and waits for the JSON answer. */
    static JsonObject account(String function, String json) throws InterruptedException {
        // A one-element array and a latch carry the answer out of the callback, which cannot
        // assign a local.
        final String[] answer = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        Request request = new Request.Builder().cmdId(3).channel(3).cgi("/udb/" + function)
                .body(json.getBytes(StandardCharsets.UTF_8)).build();
        NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] response, int resultCode, int innerCode) {
                // A non-zero result code leaves the answer null, so account returns null instead
                // of JSON.
                answer[0] = resultCode == 0 ? new String(response, StandardCharsets.UTF_8) : null;
                done.countDown();
            }
        });
        // The wait's result is not checked: if ten seconds pass with no answer, answer stays null
        // and account returns null.
        done.await(10, TimeUnit.SECONDS);
        return answer[0] == null ? null : new Gson().fromJson(answer[0], JsonObject.class);
    }

    /** A new guest account signed in through the account server: its uid and ticket. */
    static UserId guest() throws InterruptedException {
        // The uid sits under loginData.apploginData and the ticket under that object's
        // cookie.biztoken.
        JsonObject login = account("hyanonymousLogin", "{}").getAsJsonObject("loginData").getAsJsonObject("apploginData");
        UserId userId = new UserId();
        userId.uid = login.get("uid").getAsLong();
        userId.token = login.getAsJsonObject("cookie").get("biztoken").getAsString();
        return userId;
    }

    /** A guest signed in and checked by red_ui's loginCheck under the given name. */
    static UserId login(String name) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.userId = guest();
        request.userBase = new UserBase();
        request.userBase.nickName = name;
        // Blocking on the first answer means the server knows the user under the name before login
        // returns.
        NS.get(RedUI.class).loginCheck(request).blockingFirst();
        return request.userId;
    }

    private NSLink() {
    }
}
