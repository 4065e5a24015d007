/*
 * Turns a uri into a Flutter screen: the uri's query becomes a parameter map merged with caller
 * data and wrapped in an HYFlutterConfig and HYFlutterFragment. openUri then parks that fragment
 * in FlutterRouterHelper under a numeric id and starts the configured Flutter activity carrying
 * that id and display flags copied from the uri. Overloads fill in defaults and funnel into the
 * four-argument forms.
 */
package com.dallevex.hybrid.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.ui.HYFlutterActivity;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;
import com.dallevex.hybrid.flutter.utils.FlutterUriHelper;

import java.util.HashMap;
import java.util.Map;

public class HYFlutterRouter {

    public static final String TAG = "HYFlutterRouter";

    /**
     * Overload defaults: no extra result map, then transparent set to true, then no entry point;
     * openUri instead asks for a non-transparent fragment.
     */
    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri) {
        return HYFlutterRouter.createFragmentWithUri(uri, null);
    }

    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> result) {
        return HYFlutterRouter.createFragmentWithUri(uri, result, true);
    }

    public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> result, boolean transparent) {
        return HYFlutterRouter.createFragmentWithUri(uri, result, null, transparent);
    }

    public static HYFlutterFragment createFragmentWithUri(
            @NonNull Uri uri,
            @Nullable Map<String, Object> result,
            @Nullable String entryPoint,
            boolean transparent) {
        HYFLog.info(TAG, "createFragmentWithUri [%s,%b] %s %s", entryPoint, transparent, uri, result);
        // The uri map comes first and result is laid over it with putAll, so a key in both takes
        // the result value; a uri map with mode="a" and a result with mode="b" yields mode="b".
        Map<String, Object> resultMap = FlutterUriHelper.toMapFromUri(uri);
        if (resultMap == null) {
            resultMap = new HashMap<>();
        }
        if (result != null) {
            resultMap.putAll(result);
        }
        HYFlutterConfig config = HYFlutterConfig.create(resultMap, entryPoint, transparent);
        // The full uri string is kept as a profile entry, apart from the parameter map.
        config.setProfile("kHFLProfileKeyRequestURL", uri.toString());
        return HYFlutterFragment.create(config);
    }

    public static synchronized Intent createFlutterActivityIntent(@NonNull Context context) {
        Class<? extends HYFlutterActivity> flutterActivity = HYFlutter.getFlutterActivity();
        if (flutterActivity == null) {
            flutterActivity = HYFlutterActivity.class;
        }
        return new Intent(context, flutterActivity);
    }

    // Copies display options from the uri query into the intent extras
    public static synchronized void inflateIntent(Intent intent, Uri uri) {
        String[] keys = new String[]{
                "hideBar",
                "barTranslucent",
                "hideShareButton"
        };
        // Each boolean key is always written, with false when the uri gives none, so the activity
        // finds every flag present.
        for (String key : keys) {
            boolean value = FlutterUriHelper.safelyParseBoolean(uri, key, false);
            intent.putExtra(key, value);
        }
        keys = new String[]{
                "backgroundColor",
                "fl_title"
        };
        // String keys are written only when non-empty, so a missing or empty backgroundColor or
        // fl_title leaves no extra at all.
        for (String key : keys) {
            String value = FlutterUriHelper.safelyParseString(uri, key, null);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(key, value);
            }
        }
    }

    /**
     * 启动Activity
     */
    public static synchronized void startActivity(@NonNull Context context, Intent intent) {
        // An Activity context launches with request code 103 so the result returns to that
        // activity; any other context, such as the Application, cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 103);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri) {
        return openUri(context, uri, null);
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> result) {
        return openUri(context, uri, result, null);
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> result, @Nullable String entryPoint) {
        HYFLog.info(TAG, "openUri [%s] %s,%s", entryPoint, uri, result);
        HYFlutterFragment fragment = HYFlutterRouter.createFragmentWithUri(uri, result, entryPoint, false);
        // Returns false only when no fragment was created; otherwise true is returned as soon as
        // the launch is requested.
        if (fragment != null) {
            // The fragment is handed over to the activity by this id
            long routerId = System.nanoTime();
            // Registered before startActivity so the entry already exists when the new activity
            // reads the id from the long extra.
            FlutterRouterHelper.putFragment(routerId, fragment);
            Intent intent = HYFlutterRouter.createFlutterActivityIntent(context);
            intent.putExtra("key_flutter_fragment", routerId);
            HYFlutterRouter.inflateIntent(intent, uri);
            HYFlutterRouter.startActivity(context, intent);
            return true;
        } else {
            return false;
        }
    }
}
