// Stand-in for the JCE runtime's displayer (com.duowan.taf.jce): writes a struct's fields as
// indented "name: value" lines, nested structs, lists and maps one level deeper.
package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer(StringBuilder sb) {
        this(sb, 0);
    }

    public JceDisplayer display(boolean value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(byte value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(char value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(short value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(int value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(long value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(float value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(double value, String name) {
        return line(name, String.valueOf(value));
    }

    public JceDisplayer display(Object value, String name) {
        if (value instanceof JceStruct) {
            line(name, "{");
            ((JceStruct) value).display(sb, level + 1);
            return line(null, "}");
        }
        if (value instanceof Map) {
            // The JCE displayer writes a map as "size, {" and puts each entry between "(" and ")"
            // lines with an unnamed key and value. This stub drops the comma and the parentheses
            // and labels the lines key and value.
            line(name, ((Map<?, ?>) value).size() + " {");
            JceDisplayer inner = new JceDisplayer(sb, level + 1);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                inner.display(entry.getKey(), "key");
                inner.display(entry.getValue(), "value");
            }
            return line(null, "}");
        }
        if (value instanceof Collection) {
            value = ((Collection<?>) value).toArray();
        }
        if (value instanceof byte[]) {
            StringBuilder hex = new StringBuilder();
            for (byte b : (byte[]) value) {
                hex.append(String.format("%02x", b));
            }
            return line(name, hex.toString());
        }
        if (value != null && value.getClass().isArray()) {
            int length = Array.getLength(value);
            // Arrays here also lack the comma that the library writes after the length.
            line(name, length + " [");
            JceDisplayer inner = new JceDisplayer(sb, level + 1);
            for (int i = 0; i < length; i++) {
                inner.display(Array.get(value, i), null);
            }
            return line(null, "]");
        }
        return line(name, String.valueOf(value));
    }

    public JceDisplayer displaySimple(Object value, boolean last) {
        sb.append(value instanceof JceStruct ? value.toString().trim() : String.valueOf(value));
        if (!last) {
            sb.append('|');
        }
        return this;
    }

    private JceDisplayer line(String name, String value) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (name != null) {
            sb.append(name).append(": ");
        }
        sb.append(value).append('\n');
        return this;
    }
}
