/*
 * Receives the Umeng device-token registration result and decides whether Umeng becomes the active
 * push type. On success it records state (outside the channel service process), marks PushMgr as
 * registered with Umeng, and stores and dispatches the token. It sets the push type to "Umeng"
 * only when isManufactureChannel finds no usable vendor channel. In that case it also starts
 * PushMgr's push initialization if the manager is initialized but the push is not. A failure is
 * recorded with Umeng's code and message.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.os.Build;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.umeng.message.IUmengRegisterCallback;

public class PushUmengRegisterCallBack implements IUmengRegisterCallback {
    // Whether a vendor push channel is in use; then Umeng is not set as push type.
    private boolean isManufactureChannel(){
        boolean manufactureChannel = false;
        try {
            // The checks run in a fixed order, and the first match returns true: Xiaomi on MIUI
            // with app id, key and switch set, Huawei with HMS, OPPO unless its channel switch is
            // "off", then Meizu, then Vivo.
            if (PushMgr.isMiUi() && (Build.MANUFACTURER.equals("Xiaomi") && PushMgr.getInstace().mXiaomiAppID != null
                    && PushMgr.getInstace().mXiaomiAppKey != null) && PushMgr.getInstace().mUseXiaomiPush) {
                manufactureChannel = true;
                return manufactureChannel;
            }

            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI") && PushMgr.getInstace().mUseHuaweiPush && PushMgr.getInstace().isSupportHms(PushMgr.getInstace().ucontext)){
                manufactureChannel = true;
                return manufactureChannel;
            }

            if (PushMgr.getInstace().isSupportOpush(PushMgr.getInstace().ucontext) && !PushMgr.getInstace().getChannelSwitch("oppo", PushMgr.getInstace().getDB()).equals("off")){
                manufactureChannel = true;
                return manufactureChannel;
            }

            if (PushMgr.getInstace().isSupportMeizuPush(PushMgr.getInstace().ucontext)){
                manufactureChannel = true;
                return manufactureChannel;
            }

            if (PushMgr.getInstace().isSupportVivoPush(PushMgr.getInstace().ucontext)){
                manufactureChannel = true;
                return manufactureChannel;
            }
        } catch (Exception e){
            PushLog.inst().log("PushUmengRegisterCallBack.isManufactureChannel, exception:" + e.toString());
            e.printStackTrace();
        }
        return manufactureChannel;
    }

    @Override
    public void onSuccess(String deviceToken) {
        PushLog.inst().log("PushUmengRegisterCallBack get Umeng token success!");
        // Register state is added only outside the channel service process, so that process
        // contributes no entry.
        if (!PushMgr.isChannelServiceProcess(PushMgr.getInstace().ucontext)) {
            TokenRegisterState.getInstance().addRegisterTokenState("Umeng", true, null, null, "200");
        }
        // Set before the push-type decision, whichever branch follows.
        PushMgr.getInstace().mRegisterUmeng = true;
        if (isManufactureChannel()){
            PushLog.inst().log("PushUmengRegisterCallBack dont set umeng type.");
        } else {
            PushMgr.getInstace().mPushType = "Umeng";
            CommonHelper.setPushType("Umeng");
        }

        // The token is stored and dispatched under "Umeng" whether or not Umeng was made the push
        // type.
        PushMgr.getInstace().setUmengToken(deviceToken.getBytes());

        PushLog.inst().log("PushUmengRegisterCallBack mThirdTokenForNonSys = " + deviceToken);
        NotificationDispatcher.getInstance().dispatcherToken(PushMgr.getInstace().ucontext, "Umeng", deviceToken);

        // isManufactureChannel runs a second time here. The init runs only when mPushMgrInit is
        // true and mInit is false.
        if (!isManufactureChannel() && PushMgr.getInstace().mPushMgrInit && !PushMgr.getInstace().mInit){
            PushMgr.getInstace().initYYPush();
        }
    }

    @Override
    public void onFailure(String code, String message) {
        // Failure is recorded as "210", with the error code and the message.
        if (!PushMgr.isChannelServiceProcess(PushMgr.getInstace().ucontext)) {
            TokenRegisterState.getInstance().addRegisterTokenState("Umeng", false, code, message, "210");
        }
        PushLog.inst().log("PushUmengRegisterCallBack get Umeng token failed!");
        PushLog.inst().log("PushUmengRegisterCallBack onFailure errcode=" + code);
        PushLog.inst().log("PushUmengRegisterCallBack onFailure errcode=" + message);
    }
}
