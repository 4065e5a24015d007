/*
 * Holds the push service's shared constants and process-wide settings: numeric channel ids, token
 * mask values, key and event name strings, per-channel metric result codes, and a few mutable
 * static fields with getters and setters. The helper methods build action and filter strings by
 * appending to fixed or adjustable prefixes. They also turn a push type name into a channel id,
 * turn a token mask value into a short switch name, and fold a dotted version string into one
 * integer. All state is static, so every caller in the process sees the same values. getVersion
 * both reads and rewrites the version fields, so its result depends on whether setVersion ran
 * before it.
 */
package com.dallevex.mtp.pushsvc;

public class CommonHelper {

    /**
     * Channel ids. thirdPartyPushType2Channel returns the same numbers as bare literals (0, 1, 2,
     * 3, 11, 12, 13, 100), so changing a value here without changing that method makes the two
     * disagree.
     */
    final public static int PUSH_CHANNEL_YYPUSH = 0;
    final public static int PUSH_CHANNEL_XIAOMI = 1;
    final public static int PUSH_CHANNEL_HUAWEI = 2;
    final public static int PUSH_CHANNEL_UMENG = 3;
    final public static int PUSH_CHANNEL_OPPO = 11;
    final public static int PUSH_CHANNEL_VIVO = 12;
    final public static int PUSH_CHANNEL_MEIZU = 13;
    final public static int PUSH_CHANNEL_MIX = 100;

    /**
     * Token mask values, a separate numbering from the channel ids above; for example, 2 is a mask
     * here but a channel id in the block above. They are not declared in numeric order (32 comes
     * before 16). channle2PushChannelName switches on these values, which works only because they
     * are compile-time constants.
     */
    final public static int PUSH_TOKENMASK_YY = 0;
    final public static int PUSH_TOKENMASK_XIAOMI = 1;
    final public static int PUSH_TOKENMASK_HUAWEI = 2;
    final public static int PUSH_TOKENMASK_UPUSH = 4;
    final public static int PUSH_TOKENMASK_GETUI = 8;
    final public static int PUSH_TOKENMASK_OPPO = 32;
    final public static int PUSH_TOKENMASK_MEIZU = 16;
    final public static int PUSH_TOKENMASK_UPUSH_JUHE = 7;
    final public static int PUSH_TOKENMASK_VIVO = 64;
    final public static int PUSH_TOKENMASK_JIGUANG = 67;

    /**
     * Short switch names returned by channle2PushChannelName; "yy" is also its fallback for any
     * unmatched mask.
     */
    final public static String PUSH_YY_CHANNEL_SWITCH = "yy";
    final public static String PUSH_UMENG_CHANNEL_SWITCH = "umeng";
    final public static String PUSH_VIVO_CHANNEL_SWITCH = "vivo";
    final public static String PUSH_GETUI_CHANNEL_SWITCH = "getui";
    final public static String PUSH_OPPO_CHANNEL_SWITCH = "oppo";
    final public static String PUSH_MEIZU_CHANNEL_SWITCH = "meizu";

    /**
     * Key name strings. Other code that stores or reads values under these names depends on the
     * exact text, so editing a value changes which entry is found.
     */
    public final static String YY_PUSH_CHANNEL_TYPE = "ChannelType";
    public final static String YY_PUSH_TYPE = "PushType";
    public final static String YY_REAL_TOKEN_TYPE = "RealTokenType";
    public final static String YY_PUSH_MAP_INFO = "PushMapInfo";
    public final static String YY_PUSH_INTENT_TYPE = "IntentType";
    public final static String YY_PUSH_KEY_TOKEN = "token_key_v1";
    public final static String YY_PUSH_KEY_THIRD_PARTY_TOKEN = "ThirdPartyToken";
    public final static String YY_PUSH_KEY_APPID = "AppID";
    public final static String YY_PUSH_KEY_APPKEY = "AppKey";
    public static final String YY_PUSH_KEY_TICKET = "AppTicket";
    public final static String YY_PUSH_KEY_TOKEN_TYPE = "TokenType";
    public static final String YY_PUSH_KEY_MSGTYPE = "MsgType";
    public static final String YY_PUSH_KEY_PAYLOAD = "payload";
	public static final String YY_PUSH_KEY_NEWTOKEN = "newtoken";
	public static final String YY_PUSH_KEY_MSGID = "MsgID";
	public static final String YY_PUSH_KEY_PUSHID = "PushID";
	public static final String YY_PUSH_KEY_UID = "uid";
	public static final String YY_PUSH_KEY_ACCOUNT = "account";
	public static final String YY_PUSH_KEY_UMENG_TOKEN = "UmengToken";
	public static final String YY_PUSH_KEY_REG_PUSH_APP_RES = "RegPushAppRes";
	public static final String YY_PUSH_KEY_UNREG_PUSH_APP_RES = "UnregPushAppRes";
	public static final String YY_PUSH_KEY_SET_TAG_RES = "SetTagRes";
	public static final String YY_PUSH_KEY_DEL_TAG_RES = "DelTagRes";
	public static final String YY_PUSH_KEY_LOG_DIR = "PushLogDir";


	public static final String YY_PUSH_APP_RECEIVER_LIST = "AppReceiverList";
	
	public static final String YY_AUTO_APPBIND_ACCOUNT = "AutoAppBindAccount";
	
	public static final String YY_PUSH_TEST_FLAG = "TestFlag";
	public static final String YY_PUSH_TEST_NOTIFICATION_PAYLOAD = "NotificationPayload";
	public static final String YY_PUSH_UNREGISTER_THIRD_PARTY_PUSH = "UnregThirdPartyPush";
    public static final String YY_PUSH_STARTER_IDENTIFICATION = "StarterIdenfication";
    public static final String YY_PUSH_DEVICE_INFO_RES = "PushDeviceInfoRes";
    public static final String YY_PUSH_THIRD_PARTY_TOKEN_FROM_DB = "ThirdPartyTokenFromDb";
    public static final String YY_PUSH_UMENG_TOKEN_FROM_DB = "UmengTokenFromDb";
	public static final String YY_PUSH_UMENG_TOKEN_NOT_FROM_DB = "UmengTokenNotFromDb";

    /**
     * Key names whose values start with "DBKey", kept apart from the general keys above.
     */
    public final static String DB_KEY_THIRD_PARTY_TYPE = "DBKeyThirdPartyPushType";
    public final static String DB_KEY_THIRD_PARTY_PUSH_TOKEN = "DBKeyThirdPartyPushToken";
	public final static String DB_KEY_THIRD_PARTY_UMENG_TOKEN = "DBKeyThirdPartyUmengToken";
    public final static String DB_KEY_USE_THIRD_PARTY_PUSH_FROM_SRV_CONFIG = "DBKeyUseThirdPartyPushFromSrvConfig";
    public final static String DB_KEY_USE_THIRD_PARTY_PUSH_FROM_APP_CONFIG = "DBKeyUseThirdPartyPushFromAPPConfig";


    /**
     * Names for notification arguments and for the notification command kinds in the next block;
     * the command constants are plain strings, not numbers.
     */
    public final static String PUSH_BROADCAST_TYPE = "PushBroadcastType";
	public final static String PUSH_NOTIFICAION_ARG_TICKER = "PushNotificationArgTicker";
	public final static String PUSH_NOTIFICAION_ARG_TITLE = "PushNotificationArgTitle";
	public final static String PUSH_NOTIFICAION_ARG_TEXT = "PushNotificationArgText";
	public final static String PUSH_NOTIFICAION_ARG_PAYLOAD = "PushNotificationArgPayload";	
	public final static String PUSH_NOTIFICAION_ARG_ACTIVITY = "PushNotificationArgActivity";
	public final static String PUSH_NOTIFICAION_ARG_URL = "PushNotificationArgURL";
	public final static String PUSH_NOTIFICAION_ARG_PKGNAME = "PushNotificationArgPkgName";
	public final static String PUSH_NOTIFICAION_CMD_TYPE = "PushNotificationCmdType";
	
	public final static String PUSH_NOTIFICAION_CMD_ONLY = "PushNotificationCmdOnly";
	public final static String PUSH_NOTIFICAION_CMD_START_APP = "PushNotificationCmdStartApp";
	public final static String PUSH_NOTIFICAION_CMD_START_ACTIVITY = "PushNotificationCmdStartActivity";
	public final static String PUSH_NOTIFICAION_CMD_OPEN_URL = "PushNotificationCmdOpenURL";
	public final static String PUSH_NOTIFICAION_EXTRA_INTENT = "PushNotificationExtraIntent";
    public final static String PUSH_NOTIFICAION_REAL_INTENT = "PushNotificationRealIntent";
    public final static String PUSH_NOTIFICAION_PUSH_SVC_PKG_NAME = "PushNotificationPushSvcPkgName";
	public final static String PUSH_NOTIFICAION_MSG_ID = "PushNotificationMsgID";
	
	/**
	 * Android read-only system property names (the "ro." prefix), held only as the names to look
	 * up.
	 */
	public final static String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
	public final static String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
	public final static String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
	
	public final static String PUSH_MSG_TYPE = "PushMessageType";
	public final static String PUSH_CUSTOM_MSG = "PushCustomMessage";
	public final static String PUSH_CMD_UPLOAD_LOG = "PushCmdUploadLog";
	public final static String PUSH_CMD_UPLOAD_COLLECTION_INFO = "PushCmdUploadCollectionInfo";
	
	/**
	 * Standard Android broadcast action string sent when network connectivity changes.
	 */
	public final static String NETWORK_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	
	/**
	 * Unlike its neighbours this field is not final, so it can be reassigned at runtime, and every
	 * reader then sees the new value.
	 */
	public static String HIIDO_APP_KEY = "YOUR_HIIDO_APP_KEY";
	/**
	 * Event id strings. Each is a fixed name that reporting code can pass along; nothing in this
	 * class reads them.
	 */
	public final static String HIIDO_REGISTER_XIAOMI_PUSH = "RegisterXiaomiPush";
	public final static String HIIDO_REGISTER_OPPO_PUSH = "RegisterOppoPush";
	public final static String HIIDO_REGISTER_VIVO_PUSH = "RegisterVivoPush";
	public final static String HIIDO_REGISTER_MEIZU_PUSH = "RegisterMeizuPush";
	public final static String HIIDO_REGISTER_HUAWEI_PUSH = "RegisterHuaweiPush";
	public final static String HIIDO_REGISTER_UMENG_PUSH = "RegisterUmengPush";
	public final static String HIIDO_MEIZU_TOKEN_RES_EVENT_ID = "MeizuTokenResEventId";

	public final static String HIIDO_XIAOMI_TOKEN_RES_EVENT_ID = "XiaomiTokenResEventId";
	public final static String HIIDO_OPPO_TOKEN_RES_EVENT_ID = "OppoTokenResEventId";
    public final static String HIIDO_VIVO_TOKEN_RES_EVENT_ID = "VivoTokenResEventId";
	public final static String HIIDO_HUAWEI_TOKEN_RES_EVENT_ID = "HuaweiTokenResEventId";
	public final static String HIIDO_GETUI_TOKEN_RES_EVENT_ID = "GeTuiTokenResEventId";
	public final static String HIIDO_UMENG_TOKEN_RES_EVENT_ID = "UmengTokenResEventId";
	public final static String HIIDO_YY_TOKEN_RES_EVENT_ID = "YyTokenResEventId";
	public final static String HIIDO_XIAOMI_CALLBACK_EVENT = "XiaomiCallbackEvt";
	public final static String HIIDO_HUAWEI_CALLBACK_EVENT = "HuaweiCallbackEvt";
	public final static String HIIDO_MEIZU_CALLBACK_EVENT = "MeizuCallbackEvt";
	public final static String HIIDO_OPPO_CALLBACK_EVENT = "OppoCallbackEvt";
	public final static String HIIDO_VIVO_CALLBACK_EVENT = "VivoCallbackEvt";
	public final static String HIIDO_UMENG_CALLBACK_EVENT = "UmengCallbackEvt";
	public final static String HIIDO_YY_CALLBACK_EVENT = "YYCallbackEvt";
	public final static String HIIDO_REGISTER_OPUSH_EXCEPTION_EVENT = "RegisterOPushException";

	public final static String HIIDO_HUAWEI_HMS_VERSION = "HuaweiHmsVersion";
	public final static String HIIDO_PUSH_DEVICE_INFO_RES_EVENT_ID = "PushDeviceInfoResEventId";
	public final static String HIIDO_LOGIN_PUSH_RES__EVENT_ID = "LoginPushResEventId";
	public final static String HIIDO_APPBIND_RES_EVENT_ID = "AppBindResEventId";
	public final static String HIIDO_APPBIND_RES_BY_HTTP_EVENT_ID = "AppBindResByHttpEventId";
	public final static String HIIDO_APPUNBIND_RES_EVENT_ID = "AppUnBindResEventId";
	public final static String HIIDO_APPUNBIND_RES_BY_HTTP_EVENT_ID = "AppUnBindResByHttpEventId";
	public final static String HIIDO_BIND_SERVICE_EVENT_ID = "BindServiceEvt";
	public final static String HIIDO_START_SERVICE_EVENT_ID = "StartServiceEvt";
	public final static String HIIDO_START_ACTIVITY_EVENT_ID = "StartActivityEventId";
	public final static String HIIDO_EXECUTE_JOBSCHEDULER_EVENT = "ExecuteJobScheduler";

	public final static String HIIDO_PUSH_MESSAGE_ARRIVED = "PushMessageArrived";
	public final static String HIIDO_PUSH_NOTIFICATION_ARRIVED = "PushNotificationArrived";
	public final static String HIIDO_PUSH_NOTIFICATION_CLICKED = "PushNotificationClicked";
	
	/**
	 * Metric counter names and URIs. Each group pairs a request counter with success, failure and
	 * timeout names and ends with the URI that groups them.
	 */
	final public static String MetricsUri = "tokenstate";
	
	final public static String PUSH_DEVICE_INFO_REQ = "pushDeviceInfoReqCnt";
	final public static String PUSH_DEVICE_INFO_RES_SUCCESS = "pushDeviceInfoResSucCnt";
	final public static String PUSH_DEVICE_INFO_RES_FAIL = "pushDeviceInfoResFailCnt";
	final public static String PUSH_DEVICE_INFO_RES_TIMEOUT = "pushDeviceInfoResTimeoutCnt";
	final public static String PushDeviceInfoMetricsUri = "PushDeviceInfoState";
	final public static String Start_Activity_Success = "StartActivitySuccess";
	
	final public static String LOGIN_PUSHSERVICE_REQ = "LoginPushReqCnt";
	final public static String LOGIN_PUSHSERVICE_SUCCESS = "LoginPushResSucCnt";
	final public static String LOGIN_PUSHSERVICE_FAIL = "LoginPushResFailCnt";
	final public static String LOGIN_PUSHSERVICE_TIMEOUT = "LoginPushResTimeOutCnt"; 
	final public static String LoginPushMetricsUri = "LoginPushState";
	
	final public static String APPBIND_REQ = "appBindReqCnt";
	final public static String APPBIND_RES_SUCCESS = "appBindResSucCnt";
	final public static String APPBIND_RES_FAIL = "appBindsResFailCnt";
	final public static String APPBIND_RES_TIMEOUT = "appBindResTimeoutCnt";
	final public static String AppBindMetricsUri = "AppBindState";
	
	final public static String APPBIND_REQ_BY_HTTP = "appBindReqByHttpCnt";
	final public static String APPBIND_RES_BY_HTTP_SUCCESS = "appBindResByHttpSucCnt";
	final public static String APPBIND_RES_BY_HTTP_FAIL = "appBindsResByHttpFailCnt";
	final public static String APPBIND_RES_BY_HTTP_TIMEOUT = "appBindResByHttpTimeoutCnt";
	final public static String AppBindByHttpMetricsUri = "AppBindByHttpState";
	
	final public static String APPUNBIND_REQ = "appUnBindReqCnt";
	final public static String APPUNBIND_RES_SUCCESS = "appUnBindResSucCnt";
	final public static String APPUNBIND_RES_FAIL = "appUnBindsResFailCnt";
	final public static String APPUNBIND_RES_TIMEOUT = "appUnBindResTimeoutCnt";
	final public static String AppUnBindMetricsUri = "AppUnBindState";
	
	final public static String APPUNBIND_REQ_BY_HTTP = "appUnBindReqByHttpCnt";
	final public static String APPUNBIND_RES_BY_HTTP_SUCCESS = "appUnBindResByHttpSucCnt";
	final public static String APPUNBIND_RES_BY_HTTP_FAIL = "appUnBindsResByHttpFailCnt";
	final public static String APPUNBIND_RES_BY_HTTP_TIMEOUT = "appUnBindResByHttpTimeoutCnt";
	final public static String AppUnBindByHttpMetricsUri = "AppUnBindByHttpState";
	
	
	/**
	 * Per-channel result codes as strings. Each channel has its own hundreds base, with success =
	 * base, fail = base + 10 and timeout = base + 20; for example, 500, 510 and 520 here. All
	 * eight groups below follow this pattern, so a new channel should pick an unused hundreds
	 * value.
	 */
	final public static String YY_TOKEN_REQ = "YYTokenReqCnt";
	final public static String YY_TOKEN_SUCCESS = "500"; //0x1f4
	final public static String YY_TOKEN_FAIL = "510"; //0x1fe
	final public static String YY_TOKEN_TIMEOUT = "520"; //0x208
	final public static String YYTokenMetricsUri = "YYTokenState";
	
	final public static String MEIZU_TOKEN_REQ = "MeizuTokenReqCnt";
	final public static String MEIZU_TOKEN_SUCCESS = "900"; //0x384
	final public static String MEIZU_TOKEN_FAIL = "910"; //0x38e
	final public static String MEIZU_TOKEN_TIMEOUT = "920"; //0x398
	final public static String MeizuMetricsUri = "Meizutokenstate";
	
	final public static String XIAOMI_TOKEN_REQ = "MiTokenReqCnt";
	final public static String XIAOMI_TOKEN_SUCCESS = "300"; //0x12c
	final public static String XIAOMI_TOKEN_FAIL = "310"; //0x136
	final public static String XIAOMI_TOKEN_TIMEOUT = "320"; //0x140
	final public static String MiMetricsUri = "Mitokenstate";
	
	final public static String HUAWEI_TOKEN_REQ = "HwTokenReqCnt";
	final public static String HUAWEI_TOKEN_SUCCESS = "400"; //0x190
	final public static String HUAWEI_TOKEN_FAIL = "410"; //0x19a
	final public static String HUAWEI_TOKEN_TIMEOUT = "420"; //0x1a4
	final public static String HwMetricsUri = "Hwtokenstate";
	
	final public static String GETUI_TOKEN_REQ = "GetuiTokenReqCnt";
	final public static String GETUI_TOKEN_SUCCESS = "600"; //0x258
	final public static String GETUI_TOKEN_FAIL = "610"; //0x262
	final public static String GETUI_TOKEN_TIMEOUT = "620"; //0x26c
	final public static String GtMetricsUri = "Gttokenstate";
	final public static String GeTuiStartActivityUri = "GeTuiStartActivityState";
	
	final public static String OPPO_TOKEN_REQ = "OppoTokenReqCnt";
	final public static String OPPO_TOKEN_SUCCESS = "800"; //0x320
	final public static String OPPO_TOKEN_FAIL = "810"; //0x32a
	final public static String OPPO_TOKEN_TIMEOUT = "820"; //0x334
	final public static String OppoMetricsUri = "Oppotokenstate";
	
	final public static String VIVO_TOKEN_REQ = "VivoTokenReqCnt";
	final public static String VIVO_TOKEN_SUCCESS = "700"; //0x2bc
	final public static String VIVO_TOKEN_FAIL = "710"; //0x2c6
	final public static String VIVO_TOKEN_TIMEOUT = "720"; //0x2d0
	final public static String VivoMetricsUri = "Vivotokenstate";

	final public static String UMENG_TOKEN_REQ = "UmengTokenReqCnt";
	final public static String UMENG_TOKEN_SUCCESS = "200"; //0xc8
	final public static String UMENG_TOKEN_FAIL = "210"; //0xd2
	final public static String UMENG_TOKEN_TIMEOUT = "220"; //0xdc
	final public static String UpushMetricsUri = "Upushtokenstate";

	
	/**
	 * Generic result codes outside the per-channel hundreds scheme.
	 */
	final public static String RES_TIMEOUT = "0";
	final public static String RES_FAIL = "401";
	
	/**
	 * A long constant; the class itself never uses it in any computation.
	 */
	public final static long MetricsTimeConsumption = 10L;
	
	final public static String BACKGROUND_START_SERVICE = "BackGroundStartService";
    
	/**
	 * Shared mutable version and mode state. mPushVer stays null until setVersion is called. With
	 * no parsed version, getVersion uses mMainVer 214, mSubVer 0 (the int default) and mSubVer2 3,
	 * giving 214 * 1000000 + 0 * 1000 + 3 = 214000003.
	 */
	public static String mPushVer = null;
	public static String mPushType = "Yypush";
	public static boolean mUseThirdPartyPush = true;
	public static int mMainVer = 214;
	public static int mSubVer;
	public static int mSubVer2 = 3;
	/**
	 * Flags with getters and setters further down. The callback flag and test flag start false;
	 * the restart flag starts true.
	 */
	public static boolean mYYCallBackFlag = false;
    public static boolean mTestFlag = false;
	public static boolean mRestartFlag = true;

	/**
	 * Not final. getAlarmFilterStr, getBroadcastFilterStr and getAppKeyStringByAppID read it on
	 * every call, so reassigning it changes all three results from then on.
	 */
	public static String pushAppKeyPrefix = "com.duowan.pushsrv.";
	/**
	 * Final prefixes that the service action builders extend with a decimal id.
	 */
	public static final String pushServiceActionPrefix = "com.yy.pushsrv.services.PushService.";
	public static final String pushServiceprocessActionPrefix = "com.yy.pushsrv.process.";

	/**
	 * Permission name string; this class only stores it.
	 */
	public static final String OPUSH_REGISTER_PERMISSION = "com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE";
	
	public static final String PUSH_BROADCAST_NOTIFICATION_ARRIVED = "NotificationArrived";
	public static final String PUSH_BROADCAST_CLICKED_NOTIFICATION_MSG_ID = "ClickedNotificationMsgID";
	public static final String PUSH_BROADCAST_ON_APP_MSG_RECEIVED = "AppMsgReceived";
	
	/**
	 * Process name returned by getJNIWatcherName.
	 */
	public static final String JNIWatcherProcName = "JNIWatcher";


	/**
	 * Built on each call from the current prefix; with the default prefix this returns
	 * "com.duowan.pushsrv.PUSH_ALARM".
	 */
	public static String getAlarmFilterStr() {
		return pushAppKeyPrefix + "PUSH_ALARM";
	}
	
	/**
	 * With the default prefix this returns "com.duowan.pushsrv.receiver.PUSH_MSG.BROADCAST_MSG".
	 */
	public static String getBroadcastFilterStr() {
		return pushAppKeyPrefix + "receiver.PUSH_MSG.BROADCAST_MSG";
	}
	
	/**
	 * The int is appended in decimal, so id 5 gives "com.yy.pushsrv.services.PushService.5" and a
	 * negative id keeps its minus sign.
	 */
	public static String getPushServiceAction(int nServiceID) {
		return pushServiceActionPrefix + nServiceID;
	}

	/**
	 * Same scheme as getPushServiceAction but with the process prefix; id 5 gives
	 * "com.yy.pushsrv.process.5".
	 */
	public static String getPushServiceProcessAction(int nServiceID) {
		return pushServiceprocessActionPrefix  + nServiceID;
	}

	/**
	 * Each of these getters returns a fixed literal, so callers always get the same string
	 * whatever the state of the class.
	 */
	public static String getWakeUpBroadcastAction() {
		return "com.dallevex.mtp.pushsvc.WakeUpBroadcast";
	}

	public static String getPushMgrTokenReceiverAction() {
		return "PushMgrTokenReceiverAction";
	}

	public static String getMsgFromSvcReceiverAction() {
		return "PushMgrGetMsgFromSvcReceiverAction";
	}

	public static String getPushIdentification() {
		return "HuyaPushService";
	}

	public static String getCrashAppid() {
		return "yy-pushsdk-and";
	}

	public static String getJNILogName() {
		return "push_jni_log";
	}

	public static String getJNIWatcherName() {
		return JNIWatcherProcName;
	}
	
	/**
	 * Appends the int in decimal to the adjustable prefix; 12345 gives "com.duowan.pushsrv.12345"
	 * by default.
	 */
	public static String getAppKeyStringByAppID(int nAppKey) {
		return pushAppKeyPrefix + nAppKey;
	}

     /**
      * Expects a token mask value, not a channel id. Only 4, 8, 32, 64 and 16 have their own
      * names, and every other input falls through to "yy". That includes masks 0, 1 and 2, and
      * channel id 3, because 3 is not a case label. For example, 32 gives "oppo" and 16 gives
      * "meizu".
      */
     public static String channle2PushChannelName(int pushChannel) {
		 switch (pushChannel) {
			 case PUSH_TOKENMASK_UPUSH :
				 return PUSH_UMENG_CHANNEL_SWITCH;
			 case PUSH_TOKENMASK_GETUI :
				 return PUSH_GETUI_CHANNEL_SWITCH;
			 case PUSH_TOKENMASK_OPPO :
			     return PUSH_OPPO_CHANNEL_SWITCH;
			 case PUSH_TOKENMASK_VIVO :
				 return PUSH_VIVO_CHANNEL_SWITCH;
			 case PUSH_TOKENMASK_MEIZU :
				 return PUSH_MEIZU_CHANNEL_SWITCH;
			 default:
				 return PUSH_YY_CHANNEL_SWITCH;
		}
    }

	/**
	 * Defaults to "Yypush", which thirdPartyPushType2Channel maps to channel 0.
	 */
	public static String getPushType() {
		return mPushType;
	}

	/**
	 * Stores the name as given, with no check; an unrecognised name later maps to -1 in
	 * thirdPartyPushType2Channel.
	 */
	public static void setPushType(String PushType) {
		mPushType = PushType;
	}
    
    /**
     * Matches names with case-sensitive equals, so "OPPO" gives 11 but "Oppo" gives -1. Null, and
     * any name not listed, returns -1, which no channel constant uses. "Mix" gives 100.
     */
    public static int thirdPartyPushType2Channel(String PushType) {
    	if (null == PushType) {
			return -1;
		}else if (PushType.equals("Xiaomi")) {
			return 1;
		}else if(PushType.equals("Yypush")) {
			return 0;
		}else if(PushType.equals("HUAWEI")) {
			return 2;
		}else if(PushType.equals("Umeng")) {
			return 3;
		}else if(PushType.equals("OPPO")) {
			return 11;
		} else if (PushType.equals("Meizu")) {
			return 13;
		} else if (PushType.equals("Mix")) {
			return 100;
		} else if (PushType.equals("Vivo")) {
			return 12;
		}
		return -1;
    }

	/**
	 * Defaults to true until setThirdPartyPush changes it.
	 */
	public static boolean getThirdPartyPush() {
		return mUseThirdPartyPush;
	}
	
	public static void setThirdPartyPush(boolean UseThirdPartyPush) {
		mUseThirdPartyPush = UseThirdPartyPush;
	}
	
	/**
	 * Stores the raw string only; parsing happens later, in getVersion.
	 */
	public static void setVersion(String ver) {
    	mPushVer = ver;
    }
	
	public static String getSdkVersion() {
    	return mPushVer;
    }
	
	/**
	 * Splits on '.', '-' or '_'. With at least three parts, it parses the first three, writes them
	 * into the static fields and combines them; any further parts are ignored. For example,
	 * "2.14.7-beta" gives 2 * 1000000 + 14 * 1000 + 7 = 2014007. With fewer parts, such as "3.1",
	 * it reuses whatever the fields hold, from defaults or an earlier parse. A non-numeric or
	 * empty part, as in "v2.1.0" or "1..2", makes Integer.valueOf throw NumberFormatException
	 * after some fields may already be overwritten. A main part above 2147 overflows int. A sub
	 * part above 999 spills into the next digit group, so "1.1000.0" equals "2.0.0".
	 */
	public static int getVersion() {
		int version = 0;
		if(null != mPushVer ) {
			String[] info = mPushVer.split("\\.|-|_");
			if (info.length < 3) {
				version = mMainVer * 1000 * 1000 + mSubVer * 1000 + mSubVer2;
			} else {
				mMainVer = Integer.valueOf(info[0]);
				mSubVer = Integer.valueOf(info[1]);
				mSubVer2 = Integer.valueOf(info[2]);
				version = mMainVer * 1000 * 1000 + mSubVer * 1000 + mSubVer2;
			}
		} else {
			version = mMainVer * 1000 * 1000 + mSubVer * 1000 + mSubVer2;
		}
		// "main.sub.sub2" ==> main * 1000 * 1000 + sub * 1000 + sub2
		return version;
	}

	/**
	 * Plain accessors for the static flags. Changes are visible to every later reader, and nothing
	 * here resets them.
	 */
	public static boolean getYYTokenCallBackFlag() {
		return mYYCallBackFlag;
	}
	
	public static void setYYTokenCallBackFlag(boolean flag) {
		mYYCallBackFlag = flag;
	}

    public static boolean getTestFlag() {
        return mTestFlag;
    }

    public static void setTestFlag(boolean flag) {
        mTestFlag = flag;
    }

	/**
	 * Starts true, so callers see restart enabled until setRestartFlag(false) is called.
	 */
	public static boolean getRestartFlag() {
		return mRestartFlag;
	}

	public static void setRestartFlag(boolean restartFlag) {
		mRestartFlag = restartFlag;
	}
}
