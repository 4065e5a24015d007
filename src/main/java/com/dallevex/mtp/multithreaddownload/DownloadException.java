package com.dallevex.mtp.multithreaddownload;

/**
 * Why a download failed: a code and a message ("file md5 failed" when the file's MD5 is not the
 * one the request named).
 */
public class DownloadException extends Exception {

    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_HTTP = 2;
    public static final int ERROR_FILE = 3;
    public static final int ERROR_MD5 = 4;

    public static final String MSG_MD5_FAILED = "file md5 failed";

    private final int errorCode;
    private final String errorMessage;

    public DownloadException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public DownloadException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
