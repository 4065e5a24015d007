/*
 * One province entry from provinces.json; only name is displayed and reported.
 */
package com.dallevex.red.ui.user.dialogfragment;

import java.io.Serializable;

public class Province implements Serializable{
    public String name;
    public int code;
}
