package com.dallevex.mtp.upgrade.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;

/**
 * A see-through screen that hosts the upgrade dialog once a silent download has finished; the
 * dialog finishes it when it closes.
 */
public class MTPUpgradeActivity extends Activity {

    public static final String KEY_APP_UPGRADE_INFO = "KEY_MTP_ACT_APPUPGRADEINFO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpgradeInfo info = getIntent().getParcelableExtra(KEY_APP_UPGRADE_INFO);
        if (info == null) {
            finish();
            return;
        }
        NewUpgradeDialog.showInstance(this, info);
    }
}
