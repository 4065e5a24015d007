package com.dallevex.mtp.upgrade.config;

import android.app.DialogFragment;

import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

/**
 * A strategy with the dialog's default look that ignores the user's choices, except that leaving a
 * forced upgrade closes the screen; hosts override what they need.
 */
public class UpgradeDialogStrategyAdapter implements UpgradeDialogStrategy {

    @Override
    public UpgradeDialogConfig getDialogConfig() {
        return new UpgradeDialogConfig();
    }

    @Override
    public void onUpdateClick() {
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Without the upgrade the app can't be used, so leaving closes the screen under the dialog.
     */
    @Override
    public void onForceLeave(DialogFragment dialog) {
        if (dialog.getActivity() != null) {
            dialog.getActivity().finish();
        }
    }
}
