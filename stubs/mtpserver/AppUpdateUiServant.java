// Part of the stand-in backend (see redserver.RedServer): the upgrade server's "appupdateui"
// servant, which can't be had from elsewhere. getAppUpdateInfo answers, under "tRsp", the release
// that the server holds (put there by a test or the start command) when it is newer than the
// client's version, which the request's UA carries as "platform&version&channel"; otherwise it
// answers that no update is needed. reportAppUpdateResult keeps each report.
package mtpserver;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.duowan.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import redserver.RedServer;

public class AppUpdateUiServant implements RedServer.Servant {

    public static final String NAME = "appupdateui";

    /** The newest release: its version "major.minor.build", build number, description, package URL and MD5. */
    public String version;
    public int buildNo;
    public String desc = "";
    public String url;
    public String fileMd5 = "";

    public final List<ReportAppUpdateResultReq> reports = Collections.synchronizedList(new ArrayList<>());

    @Override
    public synchronized boolean call(String funcName, UniPacket request, UniPacket reply) {
        switch (funcName) {
            case "getAppUpdateInfo": {
                GetAppUpdateInfoReq req = request.getByClass("tReq", new GetAppUpdateInfoReq());
                if (req == null) {
                    return false;
                }
                GetAppUpdateInfoRsp rsp = new GetAppUpdateInfoRsp();
                if (version != null && url != null && newer(version, clientVersion(req.sUA))) {
                    rsp.iIsUpdate = 1;
                    rsp.sNewVersion = version;
                    rsp.iBuildNo = buildNo;
                    rsp.sDesc = desc;
                    rsp.sFileMd5 = fileMd5;
                    rsp.vDownloadUrl = new ArrayList<>(Collections.singletonList(url));
                }
                reply.put("tRsp", rsp);
                return true;
            }
            case "reportAppUpdateResult": {
                ReportAppUpdateResultReq req = request.getByClass("tReq", new ReportAppUpdateResultReq());
                if (req == null) {
                    return false;
                }
                reports.add(req);
                return true;
            }
            default:
                return false;
        }
    }

    private static String clientVersion(String ua) {
        String[] parts = ua == null ? new String[0] : ua.split("&");
        return parts.length > 1 ? parts[1] : "0.0.0";
    }

    /** True when a is a higher "x.y.z" version than b; text that is not a version counts as 0. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
