/*
 * Signals a profile tab change for the given relateType. The isRefresh flag tells whether its data
 * should be reloaded. Both values come from the constructor.
 */
package com.dallevex.red.event;

public class ProfileTabChangeEvent {

    public int relateType;
    public boolean isRefresh;

    public ProfileTabChangeEvent(int relateType, boolean isRefresh) {
        this.relateType = relateType;
        this.isRefresh = isRefresh;
    }

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getRelateType() {
        return relateType;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }
}
