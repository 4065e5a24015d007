/*
 * A generic list of items paired with a long timestamp.
 */
package com.dallevex.red.api.entity;

import java.util.List;

public class MessageList<T> {

    public List<T> items;

    public long timestamp;
}
