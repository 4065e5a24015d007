// Stand-in for the JCE runtime's parser (com.duowan.taf.jce): decodes bytes into a struct.
package com.duowan.taf.jce;

public class JceParser {

    /** Fills the given struct from the bytes and returns it; null bytes leave it as it is. */
    public static <T extends JceStruct> T parseJce(byte[] bytes, T struct) {
        if (bytes != null) {
            struct.readFrom(new JceInputStream(bytes));
        }
        return struct;
    }
}
