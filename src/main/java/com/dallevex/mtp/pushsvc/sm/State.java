package com.dallevex.mtp.pushsvc.sm;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;

/**
 * A state of the push link's state machine. PushService hands each event to the current state;
 * a state moves the service on with setState. Timers run on the main looper and come back to the
 * service as INTERNAL_EVENT_SM_TIMER with their SMTimerEvent; a timer scheduled again under the
 * same key replaces the earlier one.
 */
public abstract class State {

    public static final String SM_TIMER_KEY_500_RECONNECT = "SM_TIMER_KEY_500_RECONNECT";
    public static final String SM_TIMER_KEY_FORCEOUT_TIMER = "SM_TIMER_KEY_FORCEOUT_TIMER";

    private static final Handler sTimerHandler = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> sTimers = new HashMap<>();

    public abstract void handleEvent(PushService service, int msgType, Object oMsg);

    public abstract String getName();

    public static void scheduleTimer(final PushService service, final SMTimerEvent timerMsg, int delayMillis) {
        synchronized (sTimers) {
            stopTimer(timerMsg.key);
            Runnable fire = new Runnable() {
                @Override
                public void run() {
                    synchronized (sTimers) {
                        sTimers.remove(timerMsg.key);
                    }
                    service.sendEventToService(EventType.INTERNAL_EVENT_SM_TIMER, timerMsg);
                }
            };
            sTimers.put(timerMsg.key, fire);
            sTimerHandler.postDelayed(fire, delayMillis);
        }
        PushLog.inst().log("State.scheduleTimer key=" + timerMsg.key + ", delay=" + delayMillis);
    }

    public static void stopTimer(String key) {
        synchronized (sTimers) {
            Runnable fire = sTimers.remove(key);
            if (fire != null) {
                sTimerHandler.removeCallbacks(fire);
            }
        }
    }
}
