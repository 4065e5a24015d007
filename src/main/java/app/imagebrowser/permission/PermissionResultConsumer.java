/*
 * Handles the single Boolean result of a permission request: on a grant it logs and notifies the
 * callback, and on a denial it only logs.
 */
package app.imagebrowser.permission;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final PermissionUtil.PermissionCallback callback;

    public PermissionResultConsumer(PermissionUtil.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            Log.d(PermissionUtil.TAG, "permission/granted");
            // A null callback is allowed; the grant is then only logged.
            if (callback != null) {
                callback.onPermissionGranted();
            }
        } else {
            // No callback is made on a denial, so the caller is not told.
            Log.d(PermissionUtil.TAG, "permission/show rationale");
        }
    }
}
