package com.dallevex.mtp.utils.pack;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Header fields length, uri and resCode are filled by head(); buffer and up view the same byte
 * range.
 */
public class Request extends Header {
    /**
     * The Buffer.
     */
    public ByteBuffer buffer;
    /**
     * The Up.
     */
    public Unpack up;

    /**
     * 返回packet实际长度
     */
    public static int peeklen(ByteBuffer buf) {
        // Needs more than four bytes, so a buffer holding exactly four also returns 0, the same as
        // a short one or a real zero length.
        if (buf.remaining() > 4) {
            // Sets the caller's buffer to little-endian and leaves it that way.
            buf.order(ByteOrder.LITTLE_ENDIAN);
            int pos = buf.position();
            int len = buf.getInt();
            ((Buffer) buf).position(pos);
            return len;
        } else {
            return 0;
        }
    }

    /**
     * Gets pack data.
     *
     * @return the pack data
     */
    public Unpack getPackData() {
        return this.up;
    }

    /**
     * Head.
     */
    public void head() {
        // Read order must match the packet header: length, then uri, then resCode.
        this.length = this.up.popUint32();
        this.uri = this.up.popUint32();
        this.resCode = this.up.popUint16();
    }

    /**
     * Instantiates a new Request.
     *
     * @param packdata the packdata
     */
    public Request(byte[] packdata) {
        this.reload(packdata);
    }

    /**
     * Reload.
     *
     * @param packdata the packdata
     */
    public void reload(byte[] packdata) {
        this.reload(packdata, 0, packdata.length);
    }

    /**
     * Instantiates a new Request.
     *
     * @param packdata the packdata
     * @param start    the start
     * @param len      the len
     */
    public Request(byte[] packdata, int start, int len) {
        this.reload(packdata, start, len);
    }

    /**
     * Reload.
     *
     * @param packdata the packdata
     * @param start    the start
     * @param len      the len
     */
    public void reload(byte[] packdata, int start, int len) {
        // The wrapped buffer starts at start, with its limit at start + len.
        this.buffer = ByteBuffer.wrap(packdata, start, len);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The Unpack is kept and reloaded rather than allocated again.
        if (this.up == null) {
            this.up = new Unpack(packdata, start, len);
        } else {
            this.up.reload(packdata, start, len);
        }
    }
}
