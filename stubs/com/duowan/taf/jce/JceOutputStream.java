// Stand-in for the JCE runtime's output stream (com.duowan.taf.jce): writes each value under its
// tag through tars-core's TarsOutputStream, in UTF-8.
package com.duowan.taf.jce;

import com.qq.tars.protocol.tars.TarsOutputStream;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

    private final TarsOutputStream os;

    public JceOutputStream() {
        this(new TarsOutputStream());
    }

    public JceOutputStream(int capacity) {
        this(new TarsOutputStream(capacity));
    }

    public JceOutputStream(TarsOutputStream os) {
        this.os = os;
        // Strings are written as UTF-8 from the start here. The JCE stream writes GBK until
        // setServerEncoding is called.
        os.setServerEncoding("UTF-8");
    }

    public int setServerEncoding(String encoding) {
        return os.setServerEncoding(encoding);
    }

    public ByteBuffer getByteBuffer() {
        return os.getByteBuffer();
    }

    public byte[] toByteArray() {
        return os.toByteArray();
    }

    public void write(boolean value, int tag) {
        os.write(value, tag);
    }

    public void write(byte value, int tag) {
        os.write(value, tag);
    }

    public void write(short value, int tag) {
        os.write(value, tag);
    }

    public void write(int value, int tag) {
        os.write(value, tag);
    }

    public void write(long value, int tag) {
        os.write(value, tag);
    }

    public void write(float value, int tag) {
        os.write(value, tag);
    }

    public void write(double value, int tag) {
        os.write(value, tag);
    }

    public void write(String value, int tag) {
        os.write(value, tag);
    }

    public void write(byte[] value, int tag) {
        os.write(value, tag);
    }

    public void write(int[] value, int tag) {
        os.write(value, tag);
    }

    public void write(long[] value, int tag) {
        os.write(value, tag);
    }

    public <T> void write(T[] value, int tag) {
        os.write(value, tag);
    }

    public <K, V> void write(Map<K, V> value, int tag) {
        os.write(value, tag);
    }

    public <T> void write(Collection<T> value, int tag) {
        os.write(value, tag);
    }

    public void write(JceStruct value, int tag) {
        os.write(value, tag);
    }

    public void write(Object value, int tag) {
        os.write(value, tag);
    }
}
