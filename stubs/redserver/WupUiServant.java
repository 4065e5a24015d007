// Part of the stand-in backend (see RedServer): the wupui servant, which binds the device's push
// tokens to a user and reports push events. Its answers go under "tRsp", as the app's PushWupUi
// and CommonPushTokenVerify read them.
package redserver;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushToken;
import com.duowan.jce.wup.UniPacket;

public class WupUiServant implements RedServer.Servant {

    private final ServerState state;

    WupUiServant(ServerState state) {
        this.state = state;
    }

    @Override
    public boolean call(String funcName, UniPacket request, UniPacket reply) {
        synchronized (state) {
            switch (funcName) {
                case "addPushTokenBinding": {
                    AddPushTokenBindingReq req = request.getByClass("tReq", new AddPushTokenBindingReq());
                    int bound = 0;
                    if (req.tId != null && req.vToken != null) {
                        for (PushToken token : req.vToken) {
                            state.pushBindings.put(token.iType + ":" + token.sToken, req.tId.lUid);
                            bound++;
                        }
                    }
                    AddPushTokenBindingRsp rsp = new AddPushTokenBindingRsp();
                    rsp.sMessage = bound + " token(s) bound to " + (req.tId == null ? 0 : req.tId.lUid);
                    reply.put("tRsp", rsp);
                    return true;
                }
                case "delPushTokenBinding": {
                    DelPushTokenBindingReq req = request.getByClass("tReq", new DelPushTokenBindingReq());
                    int removed = 0;
                    if (req.vToken != null) {
                        for (PushToken token : req.vToken) {
                            if (state.pushBindings.remove(token.iType + ":" + token.sToken) != null) {
                                removed++;
                            }
                        }
                    }
                    DelPushTokenBindingRsp rsp = new DelPushTokenBindingRsp();
                    rsp.sMessage = removed + " token(s) unbound";
                    reply.put("tRsp", rsp);
                    return true;
                }
                case "addPushReportEvent": {
                    AddPushReportEventReq req = request.getByClass("tReq", new AddPushReportEventReq());
                    if (req == null) {
                        return false;
                    }
                    reply.put("tRsp", new AddPushReportEventRsp());
                    return true;
                }
                default:
                    return false;
            }
        }
    }
}
