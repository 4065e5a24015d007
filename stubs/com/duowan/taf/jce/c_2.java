// Stand-in for the JCE input stream under its shortened name (com.duowan.taf.jce.c_2): a(tag,
// required) reads a string, a(default, tag, required) a value or list or map, b(prototype, tag,
// required) a struct.
package com.duowan.taf.jce;

import com.qq.tars.protocol.tars.TarsInputStream;

public class c_2 extends JceInputStream {

    public c_2() {
    }

    public c_2(byte[] bytes) {
        super(bytes);
    }

    c_2(TarsInputStream is) {
        super(is);
    }

    public String a(int tag, boolean required) {
        return readString(tag, required);
    }

    public boolean a(boolean value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public byte a(byte value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public short a(short value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public int a(int value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public long a(long value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public float a(float value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public double a(double value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public byte[] a(byte[] value, int tag, boolean required) {
        return read(value, tag, required);
    }

    public Object a(Object prototype, int tag, boolean required) {
        return read(prototype, tag, required);
    }

    public JceStruct b(JceStruct prototype, int tag, boolean required) {
        return read(prototype, tag, required);
    }
}
