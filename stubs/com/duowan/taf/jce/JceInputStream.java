// Stand-in for the JCE runtime's input stream (com.duowan.taf.jce): reads each value by its tag
// through tars-core's TarsInputStream, in UTF-8. A missing optional tag gives back the default
// that the caller passes; a missing required one, or a cut buffer, throws.
package com.duowan.taf.jce;

import com.qq.tars.protocol.tars.TarsInputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {

    private TarsInputStream is;

    public JceInputStream() {
        this(new TarsInputStream());
    }

    public JceInputStream(byte[] bytes) {
        this(new TarsInputStream(bytes));
    }

    public JceInputStream(byte[] bytes, int pos) {
        this(new TarsInputStream(bytes, pos));
    }

    public JceInputStream(ByteBuffer buffer) {
        this(new TarsInputStream(buffer));
    }

    public JceInputStream(TarsInputStream is) {
        this.is = is;
        // This stub switches every stream to UTF-8 at once. The JCE stream starts in GBK, so
        // strings decode differently unless setServerEncoding changes the encoding.
        is.setServerEncoding("UTF-8");
    }

    public int setServerEncoding(String encoding) {
        return is.setServerEncoding(encoding);
    }

    public void warp(byte[] bytes) {
        is.warp(bytes);
    }

    public void wrap(byte[] bytes) {
        is.wrap(bytes);
    }

    public boolean skipToTag(int tag) {
        return is.skipToTag(tag);
    }

    public boolean read(boolean value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public byte read(byte value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public short read(short value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public int read(int value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public long read(long value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public float read(float value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public double read(double value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public String read(String value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public String readString(int tag, boolean required) {
        return is.readString(tag, required);
    }

    public byte[] read(byte[] value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public int[] read(int[] value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public long[] read(long[] value, int tag, boolean required) {
        return is.read(value, tag, required);
    }

    public Map<String, String> readStringMap(int tag, boolean required) {
        return is.readStringMap(tag, required);
    }

    public <K, V> HashMap<K, V> readMap(Map<K, V> prototype, int tag, boolean required) {
        return is.readMap(prototype, tag, required);
    }

    public <T> List<T> readArray(List<T> prototype, int tag, boolean required) {
        return is.readArray(prototype, tag, required);
    }

    public <T> T[] readArray(T[] prototype, int tag, boolean required) {
        return is.readArray(prototype, tag, required);
    }

    public JceStruct read(JceStruct prototype, int tag, boolean required) {
        return (JceStruct) is.read(prototype, tag, required);
    }

    /** Lists and maps are read after the first element or entry of the prototype. */
    public <T> Object read(T prototype, int tag, boolean required) {
        return is.read(prototype, tag, required);
    }
}
