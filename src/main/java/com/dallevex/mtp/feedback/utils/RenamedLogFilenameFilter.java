/*
 * Filename filter that accepts a name only if it passes each configured check: prefix, suffix and
 * exact length. The setters return this for chaining, and a null or empty label or a length of 0
 * or less switches that check off.
 */
package com.dallevex.mtp.feedback.utils;

import java.io.File;
import java.io.FilenameFilter;

public class RenamedLogFilenameFilter implements FilenameFilter {

    public String startLable = null;
    public String endLable = null;
    public int length = 0;

    @Override
    public boolean accept(File dir, String fileName_src) {
        // Starting at true means a filter with no checks accepts every name, and each &= lets any
        // failing check reject it; e.g. prefix "app_" and suffix ".xlog" accept "app_1.xlog" and
        // reject "app_1.log".
        boolean result = true;
        String fileName = fileName_src;
        if (null != startLable && startLable.length() > 0) {
            result &= fileName.startsWith(startLable);
        }
        if (null != endLable && endLable.length() > 0) {
            result &= fileName.endsWith(endLable);
        }
        if (length > 0) {
            result &= (fileName.length() == length);
        }
        return result;
    }

    public RenamedLogFilenameFilter setStartLable(String startLable) {
        this.startLable = startLable;
        return this;
    }

    public RenamedLogFilenameFilter setEndLable(String endLable) {
        this.endLable = endLable;
        return this;
    }

    public RenamedLogFilenameFilter setLength(int length) {
        this.length = length;
        return this;
    }

}
