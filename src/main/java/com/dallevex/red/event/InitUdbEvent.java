/*
 * Carries one boolean, isRegisterUdb, readable through the public field or isRegisterUdb().
 */
package com.dallevex.red.event;

public class InitUdbEvent {
    public boolean isRegisterUdb;

    public InitUdbEvent(boolean isRegisterUdb) {
        this.isRegisterUdb = isRegisterUdb;
    }

    public boolean isRegisterUdb() {
        return isRegisterUdb;
    }

    public void setRegisterUdb(boolean registerUdb) {
        isRegisterUdb = registerUdb;
    }
}
