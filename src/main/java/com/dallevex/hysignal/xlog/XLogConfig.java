/*
 * Holds immutable settings for XLogClient.init, and Builder.build is the only way to create one.
 * build copies each builder field once into a final field, and the setters return the builder for
 * chaining. The builder defaults of false, 0 and empty strings are placeholders the caller must
 * overwrite. No validation happens here; XLogClient.checkConfig checks the values.
 */
package com.dallevex.hysignal.xlog;

/**
 * xlog配置类, 组件的xlog不猜测默认值, 使用方必须填充所有设置
 *
 */

public class XLogConfig {

    public final boolean isConsoleLogOpen;
    public final int level;
    public final int mode;

    /**
     * 注意cacheDir是客户端写缓存log用, 是可读写的地址, 并非xlog默认的cache目录
     */
    public final String cacheDir;
    public final String logDir;
    public final String namePrefix;
    public final int maxFileCount;
    public final long maxFileByteSize;

    /**
     * Private, so only Builder can construct it; changing the builder afterwards does not affect
     * configs already built.
     */
    private XLogConfig(Builder builder) {
        isConsoleLogOpen = builder.isConsoleLogOpen;
        level = builder.level;
        mode = builder.mode;
        cacheDir = builder.cacheDir;
        logDir = builder.logDir;
        namePrefix = builder.namePrefix;
        maxFileCount = builder.maxFileCount;
        maxFileByteSize = builder.maxFileByteSize;
    }

    public static class Builder {
        public boolean isConsoleLogOpen = false;
        public int level = 0;
        public int mode = 0;
        /**
         * These default to empty strings, not null, so an unset logDir or namePrefix still passes
         * checkConfig's null checks.
         */
        public String cacheDir = "";
        public String logDir = "";
        public String namePrefix = "";
        /**
         * A zero here passes checkConfig, which rejects only negative values.
         */
        public long maxFileByteSize = 0;
        public int maxFileCount = 0;

        public XLogConfig build() {
            return new XLogConfig(this);
        }

        public Builder isConsoleLogOpen(boolean isConsoleLogOpen) {
            this.isConsoleLogOpen = isConsoleLogOpen;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder setMaxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        public Builder setMaxFileByteSize(long maxFileByteSize) {
            this.maxFileByteSize = maxFileByteSize;
            return this;
        }
    }
}
