package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

/**
 * The host's say in the upgrade dialog: its look, and what it hears of the user's choices.
 */
public interface UpgradeDialogStrategy {

    UpgradeDialogConfig getDialogConfig();

    void onUpdateClick();

    void onCloseClick();

    void onDismiss();

    void onCancel();

    void onDestroy();
}
