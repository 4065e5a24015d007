package com.dallevex.user;

import com.dallevex.red.R;

/**
 * The app's resources under the names that the login views of this version read them by; each
 * value is the app's R value of the same name.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {
        public static final int[] vericationCodeInput = R.styleable.vericationCodeInput;
        public static final int vericationCodeInput_box = R.styleable.vericationCodeInput_box;
        public static final int vericationCodeInput_child_h_padding = R.styleable.vericationCodeInput_child_h_padding;
        public static final int vericationCodeInput_child_v_padding = R.styleable.vericationCodeInput_child_v_padding;
        public static final int vericationCodeInput_box_bg_focus = R.styleable.vericationCodeInput_box_bg_focus;
        public static final int vericationCodeInput_box_bg_normal = R.styleable.vericationCodeInput_box_bg_normal;
        public static final int vericationCodeInput_inputType = R.styleable.vericationCodeInput_inputType;
        public static final int vericationCodeInput_child_text_color = R.styleable.vericationCodeInput_child_text_color;
        public static final int vericationCodeInput_child_width = R.styleable.vericationCodeInput_child_width;
        public static final int vericationCodeInput_child_height = R.styleable.vericationCodeInput_child_height;

        private Styleable() {
        }
    }
}
