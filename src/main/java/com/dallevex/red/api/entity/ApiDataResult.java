/*
 * Wraps one boxed Boolean result flag, which stays null until it is set.
 */
package com.dallevex.red.api.entity;

import java.io.Serializable;

public class ApiDataResult implements Serializable {

    private Boolean ret;

    public Boolean getRet() {
        return ret;
    }

    public void setRet(Boolean ret) {
        this.ret = ret;
    }
}
