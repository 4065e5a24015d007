// Stand-in for the JCE displayer under its shortened name (com.duowan.taf.jce.b_2), which the
// structs of tv.master.udb.wup and their like call as a(value, name).
package com.duowan.taf.jce;

public class b_2 extends JceDisplayer {

    public b_2(StringBuilder sb, int level) {
        super(sb, level);
    }

    public b_2 a(boolean value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(byte value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(short value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(int value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(long value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(float value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(double value, String name) {
        display(value, name);
        return this;
    }

    public b_2 a(Object value, String name) {
        display(value, name);
        return this;
    }
}
