package com.jy.base;

/**
 * The resources that this version's base pages use by the base's own R, handed on to the app's
 * resources of the same names.
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ic_back = com.dallevex.red.R.drawable.ic_back;
    }

    public static final class id {
        public static final int toolbar = com.dallevex.red.R.id.toolbar;
        public static final int title = com.dallevex.red.R.id.title;
    }
}
