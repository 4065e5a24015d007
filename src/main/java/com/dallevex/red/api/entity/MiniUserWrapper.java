package com.dallevex.red.api.entity;

import java.io.Serializable;

/**
 * Serializable holder for one MiniUser under the key miniUser.
 */
public class MiniUserWrapper implements Serializable {
    public MiniUser miniUser;
}
