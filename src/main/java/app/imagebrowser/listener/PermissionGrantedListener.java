/*
 * Starts the activity's save task once the storage permission request reports a grant.
 */
package app.imagebrowser.listener;

import com.belvalix.imagebrowser.ui.ImageBrowserActivity;
import app.imagebrowser.permission.PermissionUtil;

public class PermissionGrantedListener implements PermissionUtil.PermissionCallback {
    public final ImageBrowserActivity activity;

    public PermissionGrantedListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Called only on a granted result.
        ImageBrowserActivity.startSaveTask(activity);
    }
}
