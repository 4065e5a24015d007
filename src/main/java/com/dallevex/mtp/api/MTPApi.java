package com.dallevex.mtp.api;

import com.dallevex.mtp.logwrapper.KLogImpl;
import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.utils.DebugUtils;

/**
 * Static facade through which the MTP modules reach the host app: its context, logger, debugger,
 * device id, monitor and environment. The host sets them at start (MtpSdk, DefaultMtpInitializer).
 */
public final class MTPApi {

    /**
     * Null until setContextApi.
     */
    public static ContextApi CONTEXT;

    /**
     * Logs through KLog until the host sets its own logger.
     */
    public static LogApi LOGGER = new KLogImpl();

    public static final DebugApiDelegate DEBUGGER = new DebugApiDelegate();

    public static final DidApiDelegate DID = new DidApiDelegate();

    /**
     * Null until setMonitorApi.
     */
    public static MonitorApi MONITOR;

    public static final EnvVarApi ENVVAR = new EnvVarApi() {
        @Override
        public boolean isTestEnv() {
            return CommonHelper.getTestFlag();
        }

        @Override
        public boolean isDebuggable() {
            return DebugUtils.isDebuggable();
        }
    };

    private MTPApi() {
    }

    public static void setContextApi(ContextApi contextApi) {
        CONTEXT = contextApi;
    }

    public static void setLogger(LogApi logger) {
        LOGGER = logger;
    }

    public static void setDebugger(DebugApi debugger) {
        DEBUGGER.setDebugApi(debugger);
    }

    public static void setDidApi(DidApi didApi) {
        DID.setDidVarApi(didApi);
    }

    public static void setMonitorApi(MonitorApi monitorApi) {
        MONITOR = monitorApi;
    }
}
