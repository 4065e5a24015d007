/*
 * Base for screens that need the device location. requestLocationPermission asks for fine and
 * coarse location; on denial it shows a toast and finishes the activity, and on grant it starts
 * LocationHelper updates. Each update goes through onLocationChanged, which keeps only successful
 * fixes in lastLocation. Locating is stopped in onDestroy.
 */
package com.dallevex.red.ui.publish;

import android.Manifest;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.dallevex.red.R;
import com.dallevex.red.location.LocationHelper;
import com.jy.base.ui.BaseCompatActivity;
import com.jy.base.ui.BaseView;

import java.util.List;

public abstract class BaseLocationActivity extends BaseCompatActivity {

    protected final String tag = "BaseLocationActivity";

    protected AMapLocation lastLocation;

    public void requestLocationPermission() {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        checkAndRequestPermissions(perms, new BaseView.PermissionCallback() {
            @Override
            public void onDenied(List<String> perms) {
                Toast.makeText(BaseLocationActivity.this, R.string.permission_failed, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onGranted() {
                startLocating();
            }
        });
    }

    private void startLocating() {
        // The second argument works out to 3 * 60 * 1000 = 180000 ms, i.e. three minutes.
        LocationHelper.getInstance().startLocation(this, 3 * 60 * 1000, false, location -> {
            onLocationChanged(location);
        }, null);
    }

    protected void onLocationChanged(AMapLocation location) {
        // Null locations and fixes with an error code are ignored, so lastLocation keeps the last
        // good fix; subclasses that override this need to call super to keep it updated.
        if(location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            lastLocation = location;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance().stopLocation();
    }
}
