package com.brisaria.login;

public final class R {
    public static final class color {
        public static final int umeng_socialize_color_group = 2131099853;
        public static final int umeng_socialize_comments_bg = 2131099854;
        public static final int umeng_socialize_divider = 2131099855;
        public static final int umeng_socialize_edit_bg = 2131099856;
        public static final int umeng_socialize_grid_divider_line = 2131099857;
        public static final int umeng_socialize_list_item_bgcolor = 2131099858;
        public static final int umeng_socialize_list_item_textcolor = 2131099859;
        public static final int umeng_socialize_shareactivity = 2131099860;
        public static final int umeng_socialize_shareactivitydefault = 2131099861;
        public static final int umeng_socialize_text_friends_list = 2131099862;
        public static final int umeng_socialize_text_share_content = 2131099863;
        public static final int umeng_socialize_text_time = 2131099864;
        public static final int umeng_socialize_text_title = 2131099865;
        public static final int umeng_socialize_text_ucenter = 2131099866;
        public static final int umeng_socialize_ucenter_bg = 2131099867;
        public static final int umeng_socialize_web_bg = 2131099868;
    }

    public static final class dimen {
        public static final int alphabet_size = 2131165265;
        public static final int umeng_socialize_pad_window_height = 2131166884;
        public static final int umeng_socialize_pad_window_width = 2131166885;
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231096;
        public static final int umeng_socialize_btn_bg = 2131231097;
        public static final int umeng_socialize_copy = 2131231098;
        public static final int umeng_socialize_copyurl = 2131231099;
        public static final int umeng_socialize_delete = 2131231100;
        public static final int umeng_socialize_edit_bg = 2131231101;
        public static final int umeng_socialize_fav = 2131231102;
        public static final int umeng_socialize_menu_default = 2131231103;
        public static final int umeng_socialize_more = 2131231104;
        public static final int umeng_socialize_qq = 2131231105;
        public static final int umeng_socialize_qzone = 2131231106;
        public static final int umeng_socialize_share_music = 2131231107;
        public static final int umeng_socialize_share_video = 2131231108;
        public static final int umeng_socialize_share_web = 2131231109;
        public static final int umeng_socialize_sina = 2131231110;
        public static final int umeng_socialize_wechat = 2131231111;
        public static final int umeng_socialize_wxcircle = 2131231112;
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296733;
        public static final int root = 2131296776;
        public static final int socialize_image_view = 2131296834;
        public static final int socialize_text_view = 2131296835;
        public static final int umeng_back = 2131297037;
        public static final int umeng_del = 2131297038;
        public static final int umeng_image_edge = 2131297039;
        public static final int umeng_share_btn = 2131297040;
        public static final int umeng_share_icon = 2131297041;
        public static final int umeng_socialize_follow = 2131297042;
        public static final int umeng_socialize_follow_check = 2131297043;
        public static final int umeng_socialize_share_bottom_area = 2131297044;
        public static final int umeng_socialize_share_edittext = 2131297045;
        public static final int umeng_socialize_share_titlebar = 2131297046;
        public static final int umeng_socialize_share_word_num = 2131297047;
        public static final int umeng_socialize_titlebar = 2131297048;
        public static final int umeng_title = 2131297049;
        public static final int umeng_web_title = 2131297050;
        public static final int webView = 2131297122;
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493057;
        public static final int umeng_socialize_oauth_dialog = 2131493059;
        public static final int umeng_socialize_share = 2131493060;
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int no_install_qq = 2131755264;
        public static final int no_install_sina_weibo = 2131755265;
        public static final int no_install_weixin = 2131755266;
        public static final int pull_to_refresh_pull_label = 2131755369;
        public static final int pull_to_refresh_refreshing_label = 2131755370;
        public static final int pull_to_refresh_release_label = 2131755371;
        public static final int pull_to_refresh_tap_label = 2131755372;
        public static final int share_cancle = 2131755414;
        public static final int share_start = 2131755418;
        public static final int share_success = 2131755419;
        public static final int umeng_example_home_btn_plus = 2131755497;
        public static final int umeng_socialize_back = 2131755498;
        public static final int umeng_socialize_cancel_btn_str = 2131755499;
        public static final int umeng_socialize_comment = 2131755500;
        public static final int umeng_socialize_comment_detail = 2131755501;
        public static final int umeng_socialize_content_hint = 2131755502;
        public static final int umeng_socialize_female = 2131755503;
        public static final int umeng_socialize_friends = 2131755504;
        public static final int umeng_socialize_img_des = 2131755505;
        public static final int umeng_socialize_login = 2131755506;
        public static final int umeng_socialize_login_qq = 2131755507;
        public static final int umeng_socialize_mail = 2131755508;
        public static final int umeng_socialize_male = 2131755509;
        public static final int umeng_socialize_msg_hor = 2131755510;
        public static final int umeng_socialize_msg_min = 2131755511;
        public static final int umeng_socialize_msg_sec = 2131755512;
        public static final int umeng_socialize_near_At = 2131755513;
        public static final int umeng_socialize_network_break_alert = 2131755514;
        public static final int umeng_socialize_send = 2131755515;
        public static final int umeng_socialize_send_btn_str = 2131755516;
        public static final int umeng_socialize_share = 2131755517;
        public static final int umeng_socialize_share_content = 2131755518;
        public static final int umeng_socialize_sharetodouban = 2131755519;
        public static final int umeng_socialize_sharetolinkin = 2131755520;
        public static final int umeng_socialize_sharetorenren = 2131755521;
        public static final int umeng_socialize_sharetosina = 2131755522;
        public static final int umeng_socialize_sharetotencent = 2131755523;
        public static final int umeng_socialize_sharetotwitter = 2131755524;
        public static final int umeng_socialize_sina = 2131755525;
        public static final int umeng_socialize_sms = 2131755526;
        public static final int umeng_socialize_text_add_custom_platform = 2131755527;
        public static final int umeng_socialize_text_alipay_key = 2131755528;
        public static final int umeng_socialize_text_authorize = 2131755529;
        public static final int umeng_socialize_text_choose_account = 2131755530;
        public static final int umeng_socialize_text_comment_hint = 2131755531;
        public static final int umeng_socialize_text_dingding_key = 2131755532;
        public static final int umeng_socialize_text_douban_key = 2131755533;
        public static final int umeng_socialize_text_dropbox_key = 2131755534;
        public static final int umeng_socialize_text_evernote_key = 2131755535;
        public static final int umeng_socialize_text_facebook_key = 2131755536;
        public static final int umeng_socialize_text_facebookmessager_key = 2131755537;
        public static final int umeng_socialize_text_flickr_key = 2131755538;
        public static final int umeng_socialize_text_foursquare_key = 2131755539;
        public static final int umeng_socialize_text_friend_list = 2131755540;
        public static final int umeng_socialize_text_googleplus_key = 2131755541;
        public static final int umeng_socialize_text_instagram_key = 2131755542;
        public static final int umeng_socialize_text_kakao_key = 2131755543;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131755544;
        public static final int umeng_socialize_text_line_key = 2131755545;
        public static final int umeng_socialize_text_linkedin_key = 2131755546;
        public static final int umeng_socialize_text_loading_message = 2131755547;
        public static final int umeng_socialize_text_login_fail = 2131755548;
        public static final int umeng_socialize_text_more_key = 2131755549;
        public static final int umeng_socialize_text_pinterest_key = 2131755550;
        public static final int umeng_socialize_text_pocket_key = 2131755551;
        public static final int umeng_socialize_text_qq_key = 2131755552;
        public static final int umeng_socialize_text_qq_zone_key = 2131755553;
        public static final int umeng_socialize_text_renren_key = 2131755554;
        public static final int umeng_socialize_text_sina_key = 2131755555;
        public static final int umeng_socialize_text_tencent_key = 2131755556;
        public static final int umeng_socialize_text_tencent_no_connection = 2131755557;
        public static final int umeng_socialize_text_tencent_no_install = 2131755558;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131755559;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131755560;
        public static final int umeng_socialize_text_tumblr_key = 2131755561;
        public static final int umeng_socialize_text_twitter_key = 2131755562;
        public static final int umeng_socialize_text_ucenter = 2131755563;
        public static final int umeng_socialize_text_unauthorize = 2131755564;
        public static final int umeng_socialize_text_visitor = 2131755565;
        public static final int umeng_socialize_text_vkontakte_key = 2131755566;
        public static final int umeng_socialize_text_waitting = 2131755567;
        public static final int umeng_socialize_text_waitting_message = 2131755568;
        public static final int umeng_socialize_text_waitting_qq = 2131755569;
        public static final int umeng_socialize_text_waitting_qzone = 2131755570;
        public static final int umeng_socialize_text_waitting_redirect = 2131755571;
        public static final int umeng_socialize_text_waitting_share = 2131755572;
        public static final int umeng_socialize_text_waitting_weixin = 2131755573;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131755574;
        public static final int umeng_socialize_text_waitting_yixin = 2131755575;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131755576;
        public static final int umeng_socialize_text_weixin_circle_key = 2131755577;
        public static final int umeng_socialize_text_weixin_fav_key = 2131755578;
        public static final int umeng_socialize_text_weixin_key = 2131755579;
        public static final int umeng_socialize_text_wenxin_fav = 2131755580;
        public static final int umeng_socialize_text_whatsapp_key = 2131755581;
        public static final int umeng_socialize_text_ydnote_key = 2131755582;
        public static final int umeng_socialize_text_yixin_key = 2131755583;
        public static final int umeng_socialize_text_yixincircle_key = 2131755584;
        public static final int umeng_socialize_tip_blacklist = 2131755585;
        public static final int umeng_socialize_tip_loginfailed = 2131755586;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131755587;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131755588;
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131820934;
        public static final int umeng_socialize_popup_dialog = 2131821095;
    }
}
