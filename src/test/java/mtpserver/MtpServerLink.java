package mtpserver;

import com.dallevex.mtp.hyns.MtpMarsTransporter;

import java.lang.reflect.Field;
import java.util.Map;

import redserver.RedServer;

/**
 * The stand-in server that the app's NS link (NsSdk, at RedApplication's start) finds through
 * red.ns.url: start it in @BeforeClass, before the app starts.
 */
public final class MtpServerLink {

    public static RedServer start() throws Exception {
        RedServer server = RedServer.start(0);
        System.setProperty(MtpMarsTransporter.SERVER_URL_PROPERTY, server.getUrl());
        return server;
    }

    /** The servant that the server serves under the name (the config center, the upgrade server). */
    @SuppressWarnings("unchecked")
    public static <T extends RedServer.Servant> T servant(RedServer server, String name) throws Exception {
        Field servants = RedServer.class.getDeclaredField("servants");
        servants.setAccessible(true);
        return (T) ((Map<String, RedServer.Servant>) servants.get(server)).get(name);
    }

    public static void stop(RedServer server) {
        server.stop();
        System.clearProperty(MtpMarsTransporter.SERVER_URL_PROPERTY);
    }

    private MtpServerLink() {
    }
}
