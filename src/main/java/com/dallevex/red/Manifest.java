/*
 * Holds custom permission name strings as constants in a nested permission class; nothing here
 * declares or checks them.
 */
package com.dallevex.red;

public final class Manifest {
    public static final class permission {

        public static final String red = "getui.permission.GetuiService.com.huya.red";

        public static final String MESSAGE = "com.dallevex.red.push.permission.MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.dallevex.red.permission.MIPUSH_RECEIVE";
    }
}
