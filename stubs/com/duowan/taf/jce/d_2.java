// Stand-in for the JCE output stream under its shortened name (com.duowan.taf.jce.d_2): a(value,
// tag) writes a value, list, map or struct, b(byte, tag) a byte, c(string, tag) a string.
package com.duowan.taf.jce;

import com.qq.tars.protocol.tars.TarsOutputStream;

public class d_2 extends JceOutputStream {

    public d_2() {
    }

    d_2(TarsOutputStream os) {
        super(os);
    }

    public void a(boolean value, int tag) {
        write(value, tag);
    }

    public void a(byte value, int tag) {
        write(value, tag);
    }

    public void a(short value, int tag) {
        write(value, tag);
    }

    public void a(int value, int tag) {
        write(value, tag);
    }

    public void a(long value, int tag) {
        write(value, tag);
    }

    public void a(float value, int tag) {
        write(value, tag);
    }

    public void a(double value, int tag) {
        write(value, tag);
    }

    public void b(byte value, int tag) {
        write(value, tag);
    }

    public void a(byte[] value, int tag) {
        write(value, tag);
    }

    public void a(Object value, int tag) {
        write(value, tag);
    }

    public void c(String value, int tag) {
        write(value, tag);
    }
}
