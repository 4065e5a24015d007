// Stand-in for the MSA device-id SDK (com.bun.miitmdid), which no registry serves: its native
// library needs no loading here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
