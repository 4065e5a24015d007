/*
 * Base AppCompat activity that adds a toolbar setup helper and a runtime permission flow with one
 * pending request at a time. checkAndRequestPermissions asks only for permissions not yet granted,
 * stores the caller's callback and sends the request under a fixed request code.
 * onRequestPermissionsResult matches that code, sorts the results into granted or denied and fires
 * the stored callback. attachBaseContext wraps the base context so that the audio service is
 * looked up through the application context.
 */
package com.jy.base.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jy.base.R;
import com.jy.base.util.StatusBarUtils;
import com.jy.base.util.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseCompatActivity extends AppCompatActivity {

    /**
     * Fixed code for requests sent by checkAndRequestPermissions; only results carrying this code
     * reach permissionCallback.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void attachBaseContext(Context newBase) {
        Context contextWrapper = new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    // use the application context for the audio service
                    return getApplicationContext().getSystemService(name);
                // Every service name other than AUDIO_SERVICE is resolved by the wrapped context
                // unchanged.
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(contextWrapper);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Title only, with the default back icon and a back press that finishes the activity.
     */
    protected void initToolbarTitle(String title) {
        initToolbar(title, null);
    }

    protected void initToolbar(String title, View.OnClickListener backListener) {
        initToolbarWithIcon(title, R.drawable.ic_back, backListener);
    }

    /**
     * The content view must contain a Toolbar with id toolbar, since it is used without a null
     * check. The action bar's own title is turned off and the text goes into the toolbar's child
     * with id title, if there is one.
     */
    protected void initToolbarWithIcon(String title, int res, View.OnClickListener backListener) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        TextView titleTv = toolbar.findViewById(R.id.title);
        if(titleTv != null) {
            titleTv.setText(title);
        }
        if(backListener == null) {
            // A null listener becomes one that finishes this activity.
            backListener = (view -> finish());
        }
        toolbar.setNavigationIcon(res);
        toolbar.setNavigationOnClickListener(backListener);

        // Runs after the toolbar is installed: the status bar is made transparent and the
        // toolbar's padding is then adjusted for it.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setToolbarPadding(this, toolbar);
    }

    /**
     * Callback for the one pending request; replaced by each new request and cleared after it
     * fires.
     */
    private BaseView.PermissionCallback permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fragments get their own requests' results from super. Here only requests made by
        // checkAndRequestPermissions are handled. A result counts as granted only when results
        // were returned and every returned permission was granted. The callback is cleared, so it
        // fires at most once.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            List<String> denyList = new ArrayList<>();
            // Example: permissions {A, B} with results {GRANTED, DENIED} give denyList [B] and
            // onDenied([B]). An empty grantResults array gives an empty denyList but still ends in
            // onDenied with that empty list.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    String permission = permissions[i];
                    denyList.add(permission);
                }
            }
            if (denyList.size() == 0 && grantResults.length > 0) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                    permissionCallback = null;
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onDenied(denyList);
                    permissionCallback = null;
                }
            }
        }
    }

    public void checkAndRequestPermissions(String[] permissions,
                                           BaseView.PermissionCallback callback) {
        // Below Marshmallow, permissions are granted at install time, so the callback fires at
        // once without any check.
        if (!VersionUtils.isAtLeastMarshmallow()) {
            if (callback != null) callback.onGranted();
            return;
        }
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }
        // When every permission is already granted, onGranted runs synchronously and no callback
        // is stored.
        if (requestList.size() == 0) {
            if (callback != null) callback.onGranted();
        } else {
            String[] requestPermissions = new String[requestList.size()];
            for (int i = 0; i < requestList.size(); i++) {
                requestPermissions[i] = requestList.get(i);
            }
            ActivityCompat.requestPermissions(this, requestPermissions, PERMISSION_REQUEST_CODE);
            // Stored after the request is sent; a second call before the result arrives replaces
            // the first callback, which then never fires.
            permissionCallback = callback;
        }
    }
}
