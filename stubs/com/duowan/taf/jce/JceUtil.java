// Stand-in for the JCE runtime's helpers (com.duowan.taf.jce): field equality and hashes for the
// structs' equals and hashCode, arrays by content.
package com.duowan.taf.jce;

import java.util.Arrays;
import java.util.Objects;

public class JceUtil {

    public static boolean equals(boolean a, boolean b) {
        return a == b;
    }

    public static boolean equals(byte a, byte b) {
        return a == b;
    }

    public static boolean equals(char a, char b) {
        return a == b;
    }

    public static boolean equals(short a, short b) {
        return a == b;
    }

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(float a, float b) {
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, unlike the plain
        // == in the JCE helper.
        return Float.compare(a, b) == 0;
    }

    public static boolean equals(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    public static int hashCode(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int hashCode(byte value) {
        return value;
    }

    public static int hashCode(char value) {
        return value;
    }

    public static int hashCode(short value) {
        return value;
    }

    public static int hashCode(int value) {
        return value;
    }

    public static int hashCode(long value) {
        return Long.hashCode(value);
    }

    public static int hashCode(float value) {
        return Float.hashCode(value);
    }

    public static int hashCode(double value) {
        return Double.hashCode(value);
    }

    public static int hashCode(Object value) {
        return Arrays.deepHashCode(new Object[]{value});
    }
}
