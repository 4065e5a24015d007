package com.dallevex.red.event;

/**
 * Asks an open dialog to hide (show false) or stay.
 */
public class DialogDismissEvent {

    public boolean show;

    public DialogDismissEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
