/*
 * Started service that turns command intents into system notifications and relays push events back
 * to its own app as broadcasts. onStartCommand chooses a path by which extra the intent carries.
 * With "PushNotificationRealIntent", it handles a notification click: it broadcasts the message id
 * and then opens the stored target. With "PushNotificationCmdType", it builds a click target for
 * the command, shows the notification through PushNotificationCreator, and reports that the
 * notification arrived. With "PushMessageType", it forwards a custom message's extras. Every
 * broadcast is limited to this package and uses an action derived from the app key, so the app's
 * receiver gets clicks, arrivals and custom messages on one action and tells them apart by extras.
 */
package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushNotificationCreator;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class RemoteService extends Service {
    /**
     * Created in onCreate, which Android runs before any onStartCommand, so the command branches
     * can use it without a null check.
     */
    public PushNotificationCreator mNotificationCreator = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started with intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        mNotificationCreator = new PushNotificationCreator(this.getApplicationContext());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PushLog.inst().log( "Notification test remote service onStartCommand");
        // Click path. The outer intent holds the activity to open and the payload, while the
        // nested extra intent holds the message id.
        if (intent != null && intent.hasExtra("PushNotificationRealIntent")) {
            PushLog.inst().log( "Notification test remote service onStartCommand has real intent");
            final Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");

            if (null != extraIntent) {
                final long msgID = extraIntent.getLongExtra("PushNotificationMsgID", -1);
                // A click is only reported when a message id is present. An id of -1 means the
                // extra was missing, and then nothing is broadcast or opened.
                if (msgID != -1) {
                    Intent msgClickIntent = new Intent();
                    msgClickIntent.setPackage(this.getApplicationContext().getPackageName());
                    msgClickIntent.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
                    msgClickIntent.putExtra("MsgID", msgID);
                    // This action matches the one used by sendBroadcastToMyReceiver and
                    // sendBroadcastWhenNotificationIsSended, so a single receiver handles all
                    // three kinds of event.
                    msgClickIntent.setAction(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
                    byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                    if (null != payload){
                        msgClickIntent.putExtra("NotificationPayload", payload);
                    }
                    this.sendBroadcast(msgClickIntent);

                    // The broadcast is sent before the target activity starts. If no real intent
                    // is stored, the click is still reported but no screen opens.
                    final Intent openAppIntent = (Intent) intent.getParcelableExtra("PushNotificationRealIntent");
                    if (openAppIntent != null) {
                        startActivity(openAppIntent);
                    }
                }
            }
        } else if (intent != null && intent.hasExtra("PushNotificationCmdType")) {
            final String ntfType = intent.getStringExtra("PushNotificationCmdType");
            final Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");
            PushLog.inst().log( "Notification test remote service onStartCommand has intent ntfType=" + ntfType
                    + ", intent=" + intent.toString());

            // 0: notification only, 1: start activity, 2: start app, 3: open URL; -1: unknown
            int type = -1;
            // A command name not listed here leaves type at -1. No case below matches it, so no
            // notification is shown and the service just stops.
            switch (ntfType) {
                case "PushNotificationCmdStartActivity":
                    type = 1;
                    break;
                case "PushNotificationCmdOpenURL":
                    type = 3;
                    break;
                case "PushNotificationCmdStartApp":
                    type = 2;
                    break;
                case "PushNotificationCmdOnly":
                    type = 0;
                    break;
            }
            switch (type) {

                // 通知栏通知
                case 0: {
                    final String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    final String title = intent.getStringExtra("PushNotificationArgTitle");
                    final String text = intent.getStringExtra("PushNotificationArgText");
                    final long msgID = intent.getLongExtra("PushNotificationMsgID", -1);
                    final byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");

                    // Title, text and the extra intent are all required. Ticker and payload are
                    // optional and passed through as they are, even when null.
                    if (!StringUtil.isNullOrEmpty(title) && !StringUtil.isNullOrEmpty(text) && null != extraIntent) {
                        // Passing null as the open intent gives a notification with no launch
                        // target of its own.
                        mNotificationCreator.popUpNotification(ticker, title, text, null, payload, extraIntent);
                        // The arrival broadcast is sent only after popUpNotification returns, so a
                        // rejected command never reports an arrival.
                        sendBroadcastWhenNotificationIsSended(msgID, payload);
                    } else {
                        PushLog.inst().log( "RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_ONLY");
                    }
                    break;
                }

                // 通知栏通知，点击后拉起App
                case 2: {
                    PushLog.inst().log( "Notification test remote service onStartCommand to start app");
                    final String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    final String title = intent.getStringExtra("PushNotificationArgTitle");
                    final String text = intent.getStringExtra("PushNotificationArgText");
                    final String pkg = intent.getStringExtra("PushNotificationArgPkgName");
                    final byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    final long msgID = intent.getLongExtra("PushNotificationMsgID", -1);

                    if (!StringUtil.isNullOrEmpty(title) && !StringUtil.isNullOrEmpty(text)
                            && !StringUtil.isNullOrEmpty(pkg) && null != extraIntent) {
                        // This can return null when the package has no launchable activity. In
                        // that case the notification is still shown with a null open intent and no
                        // payload attached to it.
                        final Intent openAppIntent = getPackageManager().getLaunchIntentForPackage(pkg);
                        if (null != payload && null != openAppIntent) {
                            openAppIntent.putExtra("NotificationPayload", payload);
                        }
                        if (openAppIntent != null)
                            openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mNotificationCreator.popUpNotification(ticker, title, text, openAppIntent, payload, extraIntent);
                        sendBroadcastWhenNotificationIsSended(msgID, payload);
                    } else {
                        PushLog.inst().log( "RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_APP");
                    }
                    break;
                }
                // 通知栏通知，点击后进入指定页面
                case 1: {
                    final String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    final String title = intent.getStringExtra("PushNotificationArgTitle");
                    final String text = intent.getStringExtra("PushNotificationArgText");
                    final String activity = intent.getStringExtra("PushNotificationArgActivity");
                    final String pkg = intent.getStringExtra("PushNotificationArgPkgName");
                    final byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    final long msgID = intent.getLongExtra("PushNotificationMsgID", -1);

                    if (!StringUtil.isNullOrEmpty(title) && !StringUtil.isNullOrEmpty(text)
                            && !StringUtil.isNullOrEmpty(activity) && !StringUtil.isNullOrEmpty(pkg)
                            && null != extraIntent) {
                        Intent openActivityIntent = new Intent();
                        // Builds an explicit component from the package and class name as given.
                        // The activity is not checked for existence here, so a wrong name only
                        // fails when the notification is tapped.
                        openActivityIntent.setComponent(new ComponentName(pkg, activity));
                        if (null != payload){
                            openActivityIntent.putExtra("NotificationPayload", payload);
                        }
                        // The new task flag is needed for the same reason as in the start-app
                        // case.
                        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mNotificationCreator.popUpNotification(ticker, title, text, openActivityIntent, payload, extraIntent);
                        sendBroadcastWhenNotificationIsSended(msgID, payload);
                    } else {
                        PushLog.inst().log( "RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_ACTIVITY");
                    }
                    break;
                }
                // 通知栏通知，点击后打开指定URL
                case 3: {
                    final String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    final String title = intent.getStringExtra("PushNotificationArgTitle");
                    final String text = intent.getStringExtra("PushNotificationArgText");
                    final String url = intent.getStringExtra("PushNotificationArgURL");
                    final long msgID = intent.getLongExtra("PushNotificationMsgID", -1);
                    // Unlike the other cases, the payload is not attached to the URL intent. It is
                    // only passed to popUpNotification and to the arrival broadcast.
                    final byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");

                    if (!StringUtil.isNullOrEmpty(title) && !StringUtil.isNullOrEmpty(text)
                            && !StringUtil.isNullOrEmpty(url) && null != extraIntent) {
                        final Intent openURLIntent = new Intent("android.intent.action.VIEW");
                        openURLIntent.setData(Uri.parse(url));
                        openURLIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mNotificationCreator.popUpNotification(ticker, title, text, openURLIntent, payload, extraIntent);
                        sendBroadcastWhenNotificationIsSended(msgID, payload);
                    } else {
                        PushLog.inst().log( "RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_OPEN_URL");
                    }
                    break;
                }
            }
            // Stops after each command, whether or not a notification was shown, so the service
            // does not keep running between commands.
            stopSelf();

        } else if (intent != null && intent.hasExtra("PushMessageType")) {
            String msgType = intent.getStringExtra("PushMessageType");
            PushLog.inst().log( "RemoteService.onStartCommand has intent msgType=" + msgType + ", intent="
                    + intent.toString());
            // A PushMessageType extra whose value is null, or any type other than
            // "PushCustomMessage", is only logged before the service stops.
            if (msgType == null) {
                PushLog.inst().log( "RemoteService.onStartCommand has intent msgType == null");
            } else if (msgType.equals("PushCustomMessage")) {
                // 发送通知到应用进程
                sendBroadcastToMyReceiver(intent);
            }
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated just to receive
        // a null intent.
        return Service.START_NOT_STICKY;
    }

    private void sendBroadcastToMyReceiver(Intent intent) {
        PushLog.inst().log( "RemoteService.sendBroadcastToMyReceiver pkg name=" + this.getPackageName() + ", action="+CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));

        Intent broadcastIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
        broadcastIntent.setPackage(this.getPackageName());
        // Copies every extra from the incoming intent, including PushMessageType, so the receiver
        // sees the message exactly as it was delivered.
        broadcastIntent.putExtras(intent);
        // Setting the package on the intent restricts delivery to receivers inside this app.
        this.getApplicationContext().sendBroadcast(broadcastIntent);
    }

    /**
     * 当通知显示出来后需要发送一条通知到应用进程
     */
    private void sendBroadcastWhenNotificationIsSended(long msgId, byte[]payload){
        // msgId can be -1 here when the command intent had no PushNotificationMsgID. The broadcast
        // is sent anyway, and the receiver must tell this "NotificationArrived" type apart from
        // the "ClickedNotificationMsgID" click broadcasts.
        Intent broadcastIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
        broadcastIntent.setPackage(this.getPackageName());
        broadcastIntent.putExtra("PushBroadcastType", "NotificationArrived");
        broadcastIntent.putExtra("MsgID", msgId);
        if (payload != null){
            broadcastIntent.putExtra("NotificationPayload", payload);
        }
        this.getApplicationContext().sendBroadcast(broadcastIntent);
    }
}
