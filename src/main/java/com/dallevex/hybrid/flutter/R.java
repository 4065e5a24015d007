package com.dallevex.hybrid.flutter;

public final class R {

    public static final class anim {
        public static final int catalyst_push_up_in = 2130771995;
        public static final int catalyst_push_up_out = 2130771996;
    }

    public static final class color {
        public static final int catalyst_redbox_background = 2131099690;
        public static final int white = 2131099869;
    }

    public static final class drawable {
        public static final int actionbar_item_back_black = 2131230813;
        public static final int actionbar_item_back_white = 2131230814;
        public static final int actionbar_item_more_black = 2131230815;
        public static final int actionbar_item_more_black_pressed = 2131230816;
        public static final int actionbar_item_share_black = 2131230817;
        public static final int actionbar_item_share_white = 2131230818;
        public static final int flutter_redbox_top_border_background = 2131230862;
        public static final int icon_flutter_back = 2131231010;
        public static final int icon_flutter_dev_action = 2131231011;
        public static final int icon_flutter_more = 2131231012;
        public static final int icon_flutter_share = 2131231013;
    }

    public static final class dimen {
        public static final int actionbar_height = 2131165262;
        public static final int dp0_half = 2131165327;
        public static final int dp10 = 2131165329;
        public static final int dp13 = 2131165395;
        public static final int dp20 = 2131165551;
        public static final int dp24 = 2131165639;
        public static final int dp25 = 2131165661;
        public static final int dp43 = 2131165922;
        public static final int dp5 = 2131165937;
    }

    public static final class id {
        public static final int actionbar_back = 2131296320;
        public static final int actionbar_background = 2131296321;
        public static final int actionbar_divider = 2131296322;
        public static final int actionbar_layout = 2131296323;
        public static final int actionbar_title = 2131296324;
        public static final int catalyst_redbox_title = 2131296393;
        public static final int entrance_btn = 2131296474;
        public static final int flutter_frame_file = 2131296505;
        public static final int flutter_frame_method = 2131296506;
        public static final int flutter_redbox_dismiss_button = 2131296507;
        public static final int flutter_redbox_line_separator = 2131296508;
        public static final int flutter_redbox_stack = 2131296509;
        public static final int fps_text = 2131296514;
        public static final int hy_flutter_action_bar = 2131296540;
        public static final int hy_flutter_fragment_container = 2131296541;
        public static final int ibtn_more = 2131296544;
        public static final int ibtn_share = 2131296545;
        public static final int info_panel = 2131296556;
        public static final int root_panel = 2131296778;
    }

    public static final class layout {
        public static final int activity_hy_flutter = 2131492895;
        public static final int flutter_redbox_item_frame = 2131492925;
        public static final int flutter_redbox_item_title = 2131492926;
        public static final int flutter_redbox_view = 2131492927;
        public static final int fps_view = 2131492928;
        public static final int hy_flutter_action_bar = 2131492966;
        public static final int hy_flutter_dev_info_view = 2131492967;
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int catalyst_dismiss_button = 2131755071;
    }

    public static final class style {
        public static final int Animation_Catalyst_RedBox = 2131820549;
        public static final int Theme = 2131820881;
        public static final int Theme_Catalyst = 2131820904;
        public static final int Theme_Catalyst_RedBox = 2131820905;
        public static final int redboxButton = 2131821094;
    }
}
