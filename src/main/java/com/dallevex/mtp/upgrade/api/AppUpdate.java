package com.dallevex.mtp.upgrade.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;

/**
 * The upgrade server's WUP servant: the newest version for this app and the report of an
 * install's result.
 */
@NSApi(WupProtocol.class)
@WupServant("appupdateui")
public interface AppUpdate {

    NSCall<GetAppUpdateInfoRsp> getAppUpdateInfo(GetAppUpdateInfoReq req);

    NSCall<Void> reportAppUpdateResult(ReportAppUpdateResultReq req);
}
