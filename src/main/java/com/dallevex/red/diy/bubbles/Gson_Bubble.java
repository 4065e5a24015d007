/*
 * Serializable record of one bubble: its name, a text color string, a size and four padding
 * ratios. toString prints the name, the color and the padding in left, top, right, bottom order,
 * and leaves out the size.
 */
package com.dallevex.red.diy.bubbles;

import java.io.Serializable;

public class Gson_Bubble implements Serializable {
    public int height;
    public String name;
    public float ratioBottom;
    public float ratioLeft;
    public float ratioRight;
    public float ratioTop;
    public String textColor;
    public int width;

    @Override
    public String toString() {
        return "{ bubble name:" + name + ", textColor:" + textColor + ", padding [" + ratioLeft + ", " + ratioTop + ", "
                + ratioRight + ", " + ratioBottom + "] }";
    }
}
