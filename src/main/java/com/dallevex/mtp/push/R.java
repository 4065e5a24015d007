package com.dallevex.mtp.push;

public final class R {
    public static final class layout {
        public static final int main = 2131492970;
        public static final int push_expandable_big_image_notification = 2131493004;
        public static final int push_expandable_big_text_notification = 2131493005;
        public static final int push_pure_pic_notification = 2131493006;
    }

    public static final class drawable {
        public static final int hwpush_ab_bottom_emui = 2131230863;
        public static final int hwpush_background_emui = 2131230864;
        public static final int hwpush_btn_check_off_emui = 2131230865;
        public static final int hwpush_btn_check_off_pressed_emui = 2131230866;
        public static final int hwpush_btn_check_on_emui = 2131230867;
        public static final int hwpush_btn_check_on_pressed_emui = 2131230868;
        public static final int hwpush_ic_cancel = 2131230869;
        public static final int hwpush_ic_cancel_light = 2131230870;
        public static final int hwpush_ic_toolbar_advance = 2131230871;
        public static final int hwpush_ic_toolbar_back = 2131230872;
        public static final int hwpush_ic_toolbar_collect = 2131230873;
        public static final int hwpush_ic_toolbar_delete = 2131230874;
        public static final int hwpush_ic_toolbar_multiple = 2131230875;
        public static final int hwpush_ic_toolbar_multiple1 = 2131230876;
        public static final int hwpush_ic_toolbar_refresh = 2131230877;
        public static final int hwpush_list_activated_emui = 2131230878;
        public static final int hwpush_list_icon = 2131230879;
        public static final int hwpush_main_icon = 2131230880;
        public static final int hwpush_no_collection = 2131230881;
        public static final int hwpush_pic_ab_number = 2131230882;
        public static final int hwpush_pic_ab_number_light = 2131230883;
        public static final int hwpush_progress = 2131230884;
        public static final int ic_launcher = 2131230931;
        public static final int stat_sys_third_app_notify = 2131231093;
        public static final int yy_bear_logo = 2131231113;
    }

    public static final class id {
        public static final int push_big_bigtext_defaultView = 2131296740;
        public static final int push_big_bigview_defaultView = 2131296741;
        public static final int push_big_defaultView = 2131296742;
        public static final int push_big_notification = 2131296743;
        public static final int push_big_notification_content = 2131296744;
        public static final int push_big_notification_date = 2131296745;
        public static final int push_big_notification_icon = 2131296746;
        public static final int push_big_notification_icon2 = 2131296747;
        public static final int push_big_notification_title = 2131296748;
        public static final int push_big_pic_default_Content = 2131296749;
        public static final int push_big_text_notification_area = 2131296750;
        public static final int push_pure_bigview_banner = 2131296751;
        public static final int push_pure_bigview_expanded = 2131296752;
    }

    public static final class string {
        public static final int app_name = 2131755036;
    }
}
