package com.dallevex.mtp.upgrade.config;

import android.app.DialogFragment;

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

    /**
     * The user pressed back on a forced upgrade, which the dialog does not let close.
     */
    void onForceLeave(DialogFragment dialog);
}
