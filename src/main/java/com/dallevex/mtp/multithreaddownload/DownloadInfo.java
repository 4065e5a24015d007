package com.dallevex.mtp.multithreaddownload;

/**
 * How far a download is: bytes done of the total (0 while the total is not known).
 */
public class DownloadInfo {

    private final long finished;
    private final long total;

    public DownloadInfo(long finished, long total) {
        this.finished = finished;
        this.total = total;
    }

    public long getFinished() {
        return finished;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Percent done, 0 to 100.
     */
    public float getProgress() {
        return total <= 0 ? 0f : finished * 100f / total;
    }
}
