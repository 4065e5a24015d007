/*
 * Holds the pool sizes for DownloadManager.init, which uses threadNum clamped to between 1 and
 * maxThreadNum; the values are not checked here.
 */
package com.dallevex.mtp.multithreaddownload;

/**
 * How many downloads run at once (threadNum, at most maxThreadNum).
 */
public class DownloadConfiguration {

    private int maxThreadNum = 10;
    private int threadNum = 1;

    public int getMaxThreadNum() {
        return maxThreadNum;
    }

    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
