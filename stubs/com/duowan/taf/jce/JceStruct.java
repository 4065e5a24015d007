// Stand-in for the JCE runtime's struct base (com.duowan.taf.jce), which no registry serves.
// The tagged encoding is tars-core's: a JceStruct is a TarsStructBase, so Tars streams write and
// read nested structs, lists and maps of them.
package com.duowan.taf.jce;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

public abstract class JceStruct extends TarsStructBase {

    /**
     * A struct overrides this or {@link #writeTo(d_2)} (the structs written against the shortened
     * names); each of the two hands on to the other.
     */
    public void writeTo(JceOutputStream os) {
        writeTo(os instanceof d_2 ? (d_2) os : new d_2(os.tars()));
    }

    public void writeTo(d_2 os) {
        writeTo((JceOutputStream) os);
    }

    public void readFrom(JceInputStream is) {
        readFrom(is instanceof c_2 ? (c_2) is : new c_2(is.tars()));
    }

    public void readFrom(c_2 is) {
        readFrom((JceInputStream) is);
    }

    @Override
    public final void writeTo(TarsOutputStream os) {
        writeTo(new JceOutputStream(os));
    }

    @Override
    public final void readFrom(TarsInputStream is) {
        readFrom(new JceInputStream(is));
    }

    @Override
    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
