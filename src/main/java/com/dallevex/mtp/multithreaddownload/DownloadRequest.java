/*
 * Holds one download's settings as immutable fields that are filled only through Builder: set the
 * wanted values on a Builder, then call build, which copies them into a new DownloadRequest.
 */
package com.dallevex.mtp.multithreaddownload;

import java.io.File;

/**
 * What to download: the URL, the folder and file name (the title) to save it under, and the MD5
 * that the file must have, if known.
 */
public class DownloadRequest {

    private final String uri;
    private final File folder;
    private final CharSequence title;
    private final String fileMd5;

    /**
     * Copies the builder's current values, so later setter calls on the same Builder do not change
     * a request already built; fields never set stay null.
     */
    private DownloadRequest(Builder builder) {
        uri = builder.uri;
        folder = builder.folder;
        title = builder.title;
        fileMd5 = builder.fileMd5;
    }

    public String getUri() {
        return uri;
    }

    public File getFolder() {
        return folder;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public static class Builder {
        private String uri;
        private File folder;
        private CharSequence title;
        private String fileMd5;

        /**
         * Each setter returns the same Builder so calls can be chained, and a later call for the
         * same field overwrites the earlier value.
         */
        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
