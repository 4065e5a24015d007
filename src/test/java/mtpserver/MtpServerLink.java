package mtpserver;

import android.app.Application;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import redserver.RedServer;

/** Joins MTPApi and NS to a stand-in server on loopback that also serves the given servant. */
public final class MtpServerLink {

    public static RedServer start(String servantName, RedServer.Servant servant) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public android.content.Context getApplicationContext() {
                return app;
            }
        });
        RedServer server = RedServer.start(0);
        Field servants = RedServer.class.getDeclaredField("servants");
        servants.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, RedServer.Servant> map = (Map<String, RedServer.Servant>) servants.get(server);
        map.put(servantName, servant);
        System.setProperty(MtpMarsTransporter.SERVER_URL_PROPERTY, server.getUrl());
        MtpMarsTransporter transporter = new MtpMarsTransporter(new HalConfigWrapper.Builder(app).build());
        WupProtocol wup = new WupProtocol();
        wup.setTransporter(transporter);
        NS.initProtocol(WupProtocol.class, wup);
        return server;
    }

    public static void stop(RedServer server) {
        server.stop();
        System.clearProperty(MtpMarsTransporter.SERVER_URL_PROPERTY);
    }

    private MtpServerLink() {
    }
}
