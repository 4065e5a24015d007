/*
 * Asks for a profile to be refreshed by id, optionally with its layout reset.
 */
package com.dallevex.red.event;

public class RefreshProfileEvent {

    public long id;
    public boolean resetLayout;

    /**
     * resetLayout stays false.
     */
    public RefreshProfileEvent(long id) {
        this.id = id;
    }

    public RefreshProfileEvent(long id, boolean resetLayout) {
        this.id = id;
        this.resetLayout = resetLayout;
    }

    /**
     * Leaves id at 0 and resetLayout at false.
     */
    public RefreshProfileEvent() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isResetLayout() {
        return resetLayout;
    }

    public void setResetLayout(boolean resetLayout) {
        this.resetLayout = resetLayout;
    }
}
