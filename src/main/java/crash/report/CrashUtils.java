package crash.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Map;

/**
 * Folders, network state and report data of the crash SDK.
 */
public class CrashUtils {

    public static String getCrashDir() {
        File dir = new File(CrashManager.getContext().getFilesDir(), "crash");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getLogDir() {
        File dir = new File(getCrashDir(), "log");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Called first when a crash is caught: puts the device state into the crash log.
     */
    public static void handleCrashStart() {
        Logger.info("CrashReport", "crash start");
        CrashLog.archiveLog(CrashManager.getContext());
    }

    /**
     * The connected network, or null without one.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * The report's data as JSON: which crash, when, its message, the app and device, the host's
     * extra values and the activity history.
     */
    public static String buildReportData(String crashId, String crashType, long timestamp, String message,
                                         int flag, String history) {
        try {
            Context context = CrashManager.getContext();
            JSONObject json = new JSONObject();
            json.put("crashId", crashId);
            json.put("type", crashType);
            json.put("time", timestamp);
            json.put("message", message);
            json.put("flag", flag);
            json.put("appId", CrashManager.getAppId());
            json.put("channel", CrashManager.getChannel());
            PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("appVersion", pkg.versionName);
            json.put("device", Build.MANUFACTURER + " " + Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
            JSONObject ext = new JSONObject();
            for (Map.Entry<String, String> entry : CrashManager.getExtInfo().entrySet()) {
                ext.put(entry.getKey(), entry.getValue());
            }
            json.put("ext", ext);
            json.put("history", history);
            return json.toString();
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
