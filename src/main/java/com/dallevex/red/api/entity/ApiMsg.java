package com.dallevex.red.api.entity;

import java.io.Serializable;

/** A message with the user who caused it. */
public class ApiMsg implements Serializable {
    public MessageBean message;
    public SimpleUserBean sendUser;

    public MessageBean getMessage() {
        return message;
    }

    public SimpleUserBean getSendUser() {
        return sendUser;
    }
}
