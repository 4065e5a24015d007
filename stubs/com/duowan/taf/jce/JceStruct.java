// Stand-in for the JCE runtime's struct base (com.duowan.taf.jce), which no registry serves.
// The tagged encoding is tars-core's: a JceStruct is a TarsStructBase, so Tars streams write and
// read nested structs, lists and maps of them.
package com.duowan.taf.jce;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

public abstract class JceStruct extends TarsStructBase {

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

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
