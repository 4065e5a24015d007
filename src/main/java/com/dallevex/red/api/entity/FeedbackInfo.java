/*
 * Serializable feedback form with a type, a contact email, the text, and the app version and
 * device model.
 */
package com.dallevex.red.api.entity;

import java.io.Serializable;

public class FeedbackInfo implements Serializable {

    public int    type;
    public String email;
    public String content;//反馈内容
    public String version; //版本号
    public String devices;//设备型号

    @Override
    public String toString() {
        // Each value runs straight into the next label with no separator, so type 1 prints as
        // "type: 1email: ...".
        return "type: " + type + 
        		"email: " + email + 
        		"version: " + version + 
        		"device: " + devices + 
        		"content: " + content;
    }
}
