// Stand-in for the YY open SDK's error (com.yy.open), a sign-in service that can't be had.
package com.yy.open;

public class UIError {

    public int code;
    public String desc;

    public UIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
