package com.dallevex.red.ui.profile;

import static org.junit.Assert.assertTrue;

import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.observer.DisposableManager;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.utils.UserUtils;
import com.hysdkproxy.LoginProxy;
import com.jaychang.st.ContextProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import redserver.RedServer;
import redserver.SignedIn;

/**
 * The stand-in server on loopback with a user signed in by phone through the login SDK, as the
 * phone login leaves the app: the SDK holds the ticket and the app the uid.
 */
public final class SignedInUser {

    public final RedServer server;
    public final long uid;

    private SignedInUser(RedServer server, long uid) {
        this.server = server;
        this.uid = uid;
    }

    public static SignedInUser start(String nickName) throws Exception {
        RedServer server = RedServer.start(0);
        System.setProperty("red.ns.url", server.getUrl());
        SdkManager.getInstance().mNsSdk.init();
        // Android starts the manifest's content providers before the app; Robolectric does not.
        Robolectric.setupContentProvider(ContextProvider.class);
        String phone = "08613800138000";
        synchronized (server.state) {
            server.state.smsCodes.put(phone, "123456");
        }
        // The login screen starts the login SDK before it signs in.
        SdkManager.getInstance().initLoginSdk();
        // The SDK is one per process: an earlier test's ticket goes first.
        LoginProxy.getInstance().loginOut();
        LoginProxy.getInstance().loginPhoneSms(phone, "123456");
        await(() -> LoginProxy.getInstance().getDefaultToken("") != null);
        long uid = LoginProxy.getInstance().getDefaultToken("").getUid();
        assertTrue(uid > 0);
        synchronized (server.state) {
            server.state.users.get(uid).userBase.nickName = nickName;
        }
        // A new sign-in: no profile of an earlier test's user is kept on the device.
        DbService.removeMyProfile();
        UserUtils.setUdbId(uid);
        UserUtils.setUserType(1);
        UserUtils.syncUdbIdToDB();
        return new SignedInUser(server, uid);
    }

    /** Another user of the server, with a profile. */
    public long addUser(long uid, String nickName) {
        return SignedIn.user(server, uid, nickName);
    }

    /** Runs the main looper until done holds, while the server answers on its own threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        SignedIn.await(done);
    }

    /**
     * Stops the server. The screens of a test stay registered on the static EventBus and their
     * requests run on, which a process would lose: they are dropped, and the next test gets a
     * fresh bus.
     */
    public void stop() {
        DisposableManager.dispose();
        server.stop();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
