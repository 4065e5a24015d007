// Part of the stand-in backend (see redserver.RedServer): the config center's "configui" servant,
// which the server can't have from elsewhere. getConfig answers, under "tRsp", the parameter and
// experiment values that the server holds for the request's app id (put there by a test or the
// start command), or empty maps for an app it does not know. set() changes an app's values and
// tells the linked devices (onChange, which RedServer points at its long links).
package mtpserver;

import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.duowan.jce.wup.UniPacket;

import java.util.HashMap;
import java.util.Map;

import redserver.RedServer;

public class ConfigUiServant implements RedServer.Servant {

    public static final String NAME = "configui";

    /** Parameter values by app id. */
    public final Map<String, Map<String, String>> params = new HashMap<>();
    /** Experiment values by app id. */
    public final Map<String, Map<String, String>> experiments = new HashMap<>();
    /** Runs after set() changed the values. */
    public Runnable onChange;

    /** Changes the app's parameter values, and tells the linked devices that the config changed. */
    public void set(String appId, Map<String, String> values) {
        synchronized (this) {
            params.put(appId, new HashMap<>(values));
        }
        if (onChange != null) {
            onChange.run();
        }
    }

    @Override
    public synchronized boolean call(String funcName, UniPacket request, UniPacket reply) {
        if (!"getConfig".equals(funcName)) {
            return false;
        }
        GetConfigReq req = request.getByClass("tReq", new GetConfigReq());
        if (req == null) {
            return false;
        }
        Map<String, String> config = params.get(req.sAppId);
        Map<String, String> experiment = experiments.get(req.sAppId);
        reply.put("tRsp", new GetConfigRsp(config == null ? new HashMap<>() : new HashMap<>(config),
                experiment == null ? new HashMap<>() : new HashMap<>(experiment)));
        return true;
    }
}
