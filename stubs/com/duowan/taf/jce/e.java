// Stand-in for the JCE helpers under their shortened name (com.duowan.taf.jce.e): a(x, y) is
// field equality, a(x) a field's hash.
package com.duowan.taf.jce;

public class e {

    public static boolean a(boolean x, boolean y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(byte x, byte y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(short x, short y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(int x, int y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(long x, long y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(float x, float y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(double x, double y) {
        return JceUtil.equals(x, y);
    }

    public static boolean a(Object x, Object y) {
        return JceUtil.equals(x, y);
    }

    public static int a(boolean x) {
        return JceUtil.hashCode(x);
    }

    public static int a(byte x) {
        return JceUtil.hashCode(x);
    }

    public static int a(short x) {
        return JceUtil.hashCode(x);
    }

    public static int a(int x) {
        return JceUtil.hashCode(x);
    }

    public static int a(long x) {
        return JceUtil.hashCode(x);
    }

    public static int a(float x) {
        return JceUtil.hashCode(x);
    }

    public static int a(double x) {
        return JceUtil.hashCode(x);
    }

    public static int a(Object x) {
        return JceUtil.hashCode(x);
    }
}
