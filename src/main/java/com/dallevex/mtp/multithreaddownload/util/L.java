/*
 * Sends info-level messages, with their tag, to MTPApi.LOGGER.
 */
package com.dallevex.mtp.multithreaddownload.util;

import com.dallevex.mtp.api.MTPApi;

/**
 * The downloader's log.
 */
public class L {

    public static void i(String tag, String msg) {
        MTPApi.LOGGER.info(tag, msg);
    }
}
