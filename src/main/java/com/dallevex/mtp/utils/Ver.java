/*
 * Holds a three-part version that compares major first, then minor, then build. For example,
 * 7.12.3 is bigger than 7.9.20 because 12 > 9, and the build part is never looked at.
 */
package com.dallevex.mtp.utils;

/**
 * A version major.minor.build, compared part by part.
 */
public class Ver {

    public int mMajor;
    public int mMinor;
    public int mBuild;

    public boolean bigThan(Ver v) {
        return compareTo(v) > 0;
    }

    public boolean smallThan(Ver v) {
        return compareTo(v) < 0;
    }

    private int compareTo(Ver v) {
        if (mMajor != v.mMajor) {
            return Integer.compare(mMajor, v.mMajor);
        }
        if (mMinor != v.mMinor) {
            return Integer.compare(mMinor, v.mMinor);
        }
        return Integer.compare(mBuild, v.mBuild);
    }

    @Override
    public boolean equals(Object o) {
        // Equal exactly when all three parts match, which agrees with hashCode, built from the
        // same three parts.
        return o instanceof Ver && compareTo((Ver) o) == 0;
    }

    @Override
    public int hashCode() {
        return (mMajor * 31 + mMinor) * 31 + mBuild;
    }

    @Override
    public String toString() {
        return mMajor + "." + mMinor + "." + mBuild;
    }
}
