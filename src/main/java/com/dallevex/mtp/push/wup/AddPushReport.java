package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;

import java.util.ArrayList;

/**
 * Builds the request that reports what became of push messages (arrived, clicked).
 */
public class AddPushReport {

    public static AddPushReportEventReq getAddPushReportEventReq(ArrayList<PushReportEvent> events, BizUserId bizUserId) {
        AddPushReportEventReq req = new AddPushReportEventReq();
        req.setTId(bizUserId);
        req.setVEvent(events);
        return req;
    }
}
