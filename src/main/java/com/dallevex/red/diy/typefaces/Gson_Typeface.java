/*
 * Serializable record of one typeface: a name and two screenshot strings; toString prints only the
 * name.
 */
package com.dallevex.red.diy.typefaces;

import java.io.Serializable;

public class Gson_Typeface implements Serializable {
    public String name;
    public String screenshot;
    public String screenshot_selected;

    @Override
    public String toString() {
        return "{ typeface name:" + name + " }";
    }
}
