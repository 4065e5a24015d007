/*
 * Carries one boolean telling whether the input method should be shown, readable through the field
 * or getter.
 */
package com.dallevex.red.event;

public class InputMethodEvent {

    public boolean isShowMethod;

    public InputMethodEvent(boolean isShowMethod) {
        this.isShowMethod = isShowMethod;
    }

    public boolean isShowMethod() {
        return isShowMethod;
    }

    public void setShowMethod(boolean isShowMethod) {
        this.isShowMethod = isShowMethod;
    }
}
