/*
 * A raw long-link request, fixed once built and made only through its Builder.
 */
package com.dallevex.mtp.hyns.api;

/**
 * A raw request over the long link: a command id, the channel, the cgi path and the body.
 */
public class Request {

    public final int cmdId;
    public final int channel;
    public final String cgi;
    public final byte[] body;

    private Request(Builder builder) {
        cmdId = builder.cmdId;
        channel = builder.channel;
        cgi = builder.cgi;
        body = builder.body;
    }

    /**
     * Unset fields stay 0 or null. build copies the values but not the body array, so changing
     * that array afterwards changes the built Request too.
     */
    public static class Builder {
        private int cmdId;
        private int channel;
        private String cgi;
        private byte[] body;

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
