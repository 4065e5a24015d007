/*
 * Declares the remote calls for binding and unbinding a push token and for reporting push events.
 * Each method takes one request struct and returns an NSCall typed with the matching response.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Calls go through WupProtocol to the servant wupui, each under the function name given in its
 * WupFunc.
 */
@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface PushWupUi {

    @WupFunc("addPushTokenBinding")
    NSCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq req);

    @WupFunc("delPushTokenBinding")
    NSCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq req);

    @WupFunc("addPushReportEvent")
    NSCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq req);

}
