/*
 * Lists request priorities from LOW to IMMEDIATE; HttpFunction returns NORMAL by default.
 */
package com.dallevex.mtp.http;

public class Request {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }
}
