/*
 * Requests the storage read and write permissions through RxPermissions and passes the result to a
 * PermissionResultConsumer, which calls the given callback only when the request is granted.
 */
package app.imagebrowser.permission;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtil {

    /**
     * requestStoragePermission always passes this array, so it defines which permissions that call
     * asks for.
     */
    public static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionCallback {
        void onPermissionGranted();
    }

    public static void requestStoragePermission(final Activity activity, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    public static void requestPermissions(final Activity activity, String[] permissions,
                                          final PermissionCallback callback) {
        // RxPermissions.request emits true only if every permission in the array is granted; the
        // returned subscription is not kept.
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(new PermissionResultConsumer(callback));
    }

    public static final String TAG = "PermissionUtil";
}
