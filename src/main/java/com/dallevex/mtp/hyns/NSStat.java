package com.dallevex.mtp.hyns;

/**
 * How a transporter's calls went: their count, failures and the time the last one took.
 */
public class NSStat {

    public int calls;
    public int failures;
    public long lastCostMillis;
}
