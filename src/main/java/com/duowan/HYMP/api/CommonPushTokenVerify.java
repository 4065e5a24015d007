/*
 * Declares the remote push-service calls for adding and deleting push tokens, token bindings and
 * push sessions, and for adding push reports and report events. Each method takes one request
 * struct and returns an NSCall typed to the matching response, so callers get a call object back
 * rather than the response itself. The annotations tie the whole interface to the WUP protocol and
 * to the servant named "wupui".
 */
package com.duowan.HYMP.api;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushReportReq;
import com.duowan.HYMP.AddPushReportRsp;
import com.duowan.HYMP.AddPushSessionReq;
import com.duowan.HYMP.AddPushSessionRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AddPushTokenReq;
import com.duowan.HYMP.AddPushTokenRsp;
import com.duowan.HYMP.DelPushSessionReq;
import com.duowan.HYMP.DelPushSessionRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenReq;
import com.duowan.HYMP.DelPushTokenRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The protocol class and servant name set here apply to every method below; each request and
 * response type is paired by name.
 */
@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface CommonPushTokenVerify {
    NSCall<AddPushReportRsp> addPushReport(AddPushReportReq addPushReportReq);

    NSCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq addPushReportEventReq);

    NSCall<AddPushSessionRsp> addPushSession(AddPushSessionReq addPushSessionReq);

    NSCall<AddPushTokenRsp> addPushToken(AddPushTokenReq addPushTokenReq);

    NSCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq addPushTokenBindingReq);

    NSCall<DelPushSessionRsp> delPushSession(DelPushSessionReq delPushSessionReq);

    NSCall<DelPushTokenRsp> delPushToken(DelPushTokenReq delPushTokenReq);

    NSCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq delPushTokenBindingReq);
}
