package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

/**
 * A strategy with the dialog's default look that ignores the user's choices; hosts override what
 * they need.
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
}
