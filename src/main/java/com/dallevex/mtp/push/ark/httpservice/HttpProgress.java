/*
 * Holds the byte counts of one HTTP transfer and turns them into a whole-number percentage. clone
 * builds a new object with the same four field values, sharing the url and context references.
 */
package com.dallevex.mtp.push.ark.httpservice;

public class HttpProgress implements Cloneable {
    public String url;
    public long totalBytes;
    public long downloadBytes;
    public Object contextObj;

    public int getProgress() {
        // Returns 0 when totalBytes is 0 or less, or when downloadBytes is negative. For example,
        // 512 of 2048 bytes gives 25, and the int cast truncates any fraction toward zero.
        return (downloadBytes >= 0 && totalBytes > 0) ? (int) (downloadBytes / (float) totalBytes * 100) : 0;
    }

    @Override
    public String toString() {
        String tos = "HttpProgress: " + url;
        tos += String.format(", [total = %d, ", totalBytes);
        tos += String.format(", downloadBytes = %d, ", downloadBytes);
        tos += String.format(", progress = %d]", getProgress());
        return tos;
    }

    @Override
    public HttpProgress clone() {
        HttpProgress clone = new HttpProgress();
        clone.contextObj = this.contextObj;
        clone.url = this.url;
        clone.totalBytes = this.totalBytes;
        clone.downloadBytes = this.downloadBytes;
        return clone;
    }
}
