/*
 * Reports the outcome of a follow action as a success flag plus an optional description.
 */
package com.dallevex.red.event;

public class FollowResponseEvent {

    public boolean isSuccess;
    public String desc;

    /**
     * Leaves desc null, so readers must allow for a missing description.
     */
    public FollowResponseEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public FollowResponseEvent(boolean isSuccess, String desc) {
        this.isSuccess = isSuccess;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
