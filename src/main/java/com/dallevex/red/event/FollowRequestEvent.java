/*
 * Pairs a user id with a followed flag.
 */
package com.dallevex.red.event;

public class FollowRequestEvent {

    public long uid;
    public boolean beenFollowed;

    public FollowRequestEvent(long uid, boolean beenFollowed) {
        this.uid = uid;
        this.beenFollowed = beenFollowed;
    }

    /**
     * Returns the uid field; the matching setter is setUid, and both work on the same value.
     */
    public long getUdbId() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isBeenFollowed() {
        return beenFollowed;
    }

    public void setBeenFollowed(boolean beenFollowed) {
        this.beenFollowed = beenFollowed;
    }
}
