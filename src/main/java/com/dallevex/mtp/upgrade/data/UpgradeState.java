/*
 * Holds an upgrade's current stage (downloading, finished or failed) and an integer progress
 * value, both public and also reachable through getters and setters.
 */
package com.dallevex.mtp.upgrade.data;

public class UpgradeState {

    public Stat mState;
    public int mUpgradeProgress;

    public Stat getState() {
        return mState;
    }

    public void setState(Stat state) {
        mState = state;
    }

    public int getUpgradeProgress() {
        return mUpgradeProgress;
    }

    public void setUpgradeProgress(int upgradeProgress) {
        mUpgradeProgress = upgradeProgress;
    }

    public enum Stat {
        DOWNLOADING, FINISH, FAIL
    }
}
