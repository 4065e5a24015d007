/*
 * Tracks the network state's enum ordinal across runs and counts runs since the last reset; the
 * counter returns to zero when the state changes or after 60 runs.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.NetUtil;

public class PushSendInfoToNativeTimerTask extends PushTimerTask {
    public final static long INTERVAL = 60 * 1000;
    /**
     * -1 matches no ordinal, so the first run counts as a change.
     */
    public int mLastNetState = -1;
    public int mCheckNetCount = 0;

    public PushSendInfoToNativeTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(PushService service) {
        int currentNetState = NetUtil.getNetworkState(service.getApplicationContext()).ordinal();
        mCheckNetCount++;
        if (currentNetState != mLastNetState || mCheckNetCount == 60) {
            mCheckNetCount = 0;
        }

        mLastNetState = currentNetState;
    }
}
