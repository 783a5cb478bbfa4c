package com.dalmelor.launcher.cute.puppy.theme;

public final class R {
    public static final class attr {
        public static final int circle_color = 0x7f010000;
        public static final int circle_color_move = 0x7f010001;
        public static final int shimmer_angle = 0x7f010005;
        public static final int shimmer_animation_duration = 0x7f010003;
        public static final int shimmer_auto_start = 0x7f010004;
        public static final int shimmer_color = 0x7f010002;
        public static final int shimmer_gradient_center_color_width = 0x7f010007;
        public static final int shimmer_mask_width = 0x7f010006;
        public static final int shimmer_reverse_animation = 0x7f010008;
    }
    public static final class color {
        public static final int accent = 0x7f050007;
        public static final int button_pos_sel2 = 0x7f05000a;
        public static final int button_text_color = 0x7f050003;
        public static final int button_text_color2 = 0x7f050004;
        public static final int color_button_positive = 0x7f050001;
        public static final int color_button_positive_press2 = 0x7f050002;
        public static final int primary = 0x7f050005;
        public static final int primaryDark = 0x7f050006;
        public static final int shimmer_color = 0x7f050000;
        public static final int theme = 0x7f050008;
        public static final int theme_text = 0x7f050009;
    }
    public static final class dimen {
        public static final int status_bar_size = 0x7f070001;
        public static final int tab_height = 0x7f070000;
    }
    public static final class drawable {
        public static final int ad = 0x7f020000;
        public static final int app_allapps = 0x7f020001;
        public static final int app_amazon = 0x7f020002;
        public static final int app_amazonprime = 0x7f020003;
        public static final int app_bbm = 0x7f020004;
        public static final int app_bookmyshow = 0x7f020005;
        public static final int app_booster_home = 0x7f020006;
        public static final int app_browser = 0x7f020007;
        public static final int app_calculator = 0x7f020008;
        public static final int app_calender = 0x7f020009;
        public static final int app_camera = 0x7f02000a;
        public static final int app_clean_master = 0x7f02000b;
        public static final int app_clock = 0x7f02000c;
        public static final int app_contact = 0x7f02000d;
        public static final int app_download = 0x7f02000e;
        public static final int app_email = 0x7f02000f;
        public static final int app_esfilemgr = 0x7f020010;
        public static final int app_facebook = 0x7f020011;
        public static final int app_filecommander = 0x7f020012;
        public static final int app_filemanager = 0x7f020013;
        public static final int app_firefox = 0x7f020014;
        public static final int app_flashlight = 0x7f020015;
        public static final int app_flipkart = 0x7f020016;
        public static final int app_folder = 0x7f020017;
        public static final int app_fxfilemgr = 0x7f020018;
        public static final int app_gallery = 0x7f020019;
        public static final int app_google = 0x7f02001a;
        public static final int app_google_chrome = 0x7f02001b;
        public static final int app_google_gmail = 0x7f02001c;
        public static final int app_google_maps = 0x7f02001d;
        public static final int app_google_music = 0x7f02001e;
        public static final int app_google_photos = 0x7f02001f;
        public static final int app_google_play = 0x7f020020;
        public static final int app_google_play_games = 0x7f020021;
        public static final int app_google_plus = 0x7f020022;
        public static final int app_google_youtube = 0x7f020023;
        public static final int app_hotstar = 0x7f020024;
        public static final int app_imo = 0x7f020025;
        public static final int app_instagram = 0x7f020026;
        public static final int app_launcher_setting = 0x7f020027;
        public static final int app_launcher_theme = 0x7f020028;
        public static final int app_line = 0x7f020029;
        public static final int app_message = 0x7f02002a;
        public static final int app_messenger = 0x7f02002b;
        public static final int app_music = 0x7f02002c;
        public static final int app_mxplayer = 0x7f02002d;
        public static final int app_netflix = 0x7f02002e;
        public static final int app_oifilemgr = 0x7f02002f;
        public static final int app_opera_browser = 0x7f020030;
        public static final int app_paytm = 0x7f020031;
        public static final int app_phone = 0x7f020032;
        public static final int app_pinterest = 0x7f020033;
        public static final int app_power_saver = 0x7f020034;
        public static final int app_radio = 0x7f020035;
        public static final int app_record = 0x7f020036;
        public static final int app_shareit = 0x7f020037;
        public static final int app_skype = 0x7f020038;
        public static final int app_snapchat = 0x7f020039;
        public static final int app_system_settings = 0x7f02003a;
        public static final int app_truecaller = 0x7f02003b;
        public static final int app_tumblr = 0x7f02003c;
        public static final int app_twitter = 0x7f02003d;
        public static final int app_uc_browser = 0x7f02003e;
        public static final int app_viber = 0x7f02003f;
        public static final int app_video = 0x7f020040;
        public static final int app_vk = 0x7f020041;
        public static final int app_vlc = 0x7f020042;
        public static final int app_wechat = 0x7f020043;
        public static final int app_whatsapp = 0x7f020044;
        public static final int app_whatsapp_biz = 0x7f020045;
        public static final int button_round = 0x7f020046;
        public static final int button_round_bottom = 0x7f020047;
        public static final int day_1 = 0x7f020048;
        public static final int day_2 = 0x7f020049;
        public static final int day_3 = 0x7f02004a;
        public static final int day_4 = 0x7f02004b;
        public static final int day_5 = 0x7f02004c;
        public static final int day_6 = 0x7f02004d;
        public static final int day_7 = 0x7f02004e;
        public static final int default_popup = 0x7f02004f;
        public static final int download_button_sel = 0x7f020050;
        public static final int frame = 0x7f020051;
        public static final int gradient = 0x7f020052;
        public static final int home_search_bar_bg = 0x7f020053;
        public static final int home_search_bar_icon_search = 0x7f020054;
        public static final int home_search_bar_icon_voice = 0x7f020055;
        public static final int home_wallpaper = 0x7f020056;
        public static final int home_wallpaper_thumb = 0x7f020057;
        public static final int ic_close_dialog = 0x7f020058;
        public static final int ic_launcher = 0x7f020059;
        public static final int icon_base = 0x7f02005a;
        public static final int icon_mask = 0x7f02005b;
        public static final int round_dialog_bg = 0x7f02005c;
        public static final int system_calendar_1 = 0x7f02005d;
        public static final int system_calendar_10 = 0x7f02005e;
        public static final int system_calendar_11 = 0x7f02005f;
        public static final int system_calendar_12 = 0x7f020060;
        public static final int system_calendar_13 = 0x7f020061;
        public static final int system_calendar_14 = 0x7f020062;
        public static final int system_calendar_15 = 0x7f020063;
        public static final int system_calendar_16 = 0x7f020064;
        public static final int system_calendar_17 = 0x7f020065;
        public static final int system_calendar_18 = 0x7f020066;
        public static final int system_calendar_19 = 0x7f020067;
        public static final int system_calendar_2 = 0x7f020068;
        public static final int system_calendar_20 = 0x7f020069;
        public static final int system_calendar_21 = 0x7f02006a;
        public static final int system_calendar_22 = 0x7f02006b;
        public static final int system_calendar_23 = 0x7f02006c;
        public static final int system_calendar_24 = 0x7f02006d;
        public static final int system_calendar_25 = 0x7f02006e;
        public static final int system_calendar_26 = 0x7f02006f;
        public static final int system_calendar_27 = 0x7f020070;
        public static final int system_calendar_28 = 0x7f020071;
        public static final int system_calendar_29 = 0x7f020072;
        public static final int system_calendar_3 = 0x7f020073;
        public static final int system_calendar_30 = 0x7f020074;
        public static final int system_calendar_31 = 0x7f020075;
        public static final int system_calendar_4 = 0x7f020076;
        public static final int system_calendar_5 = 0x7f020077;
        public static final int system_calendar_6 = 0x7f020078;
        public static final int system_calendar_7 = 0x7f020079;
        public static final int system_calendar_8 = 0x7f02007a;
        public static final int system_calendar_9 = 0x7f02007b;
        public static final int user_foler_bg = 0x7f02007c;
    }
    public static final class id {
        public static final int blur_image = 0x7f090000;
        public static final int btn_apply = 0x7f090005;
        public static final int dialog_cancel = 0x7f090009;
        public static final int dialog_ok = 0x7f09000b;
        public static final int dialog_theme_name = 0x7f09000a;
        public static final int frame = 0x7f090001;
        public static final int frame_image = 0x7f090003;
        public static final int header = 0x7f090008;
        public static final int image = 0x7f09000c;
        public static final int screen_pager = 0x7f090002;
        public static final int screen_pager_full = 0x7f090006;
        public static final int shimmer_text = 0x7f090004;
        public static final int welcome_cling = 0x7f090007;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int dialog_setdefault_layout = 0x7f030001;
        public static final int image = 0x7f030002;
        public static final int splashview = 0x7f030003;
    }
    public static final class string {
        public static final int activity_name = 0x7f060006;
        public static final int app_name = 0x7f060000;
        public static final int btn_install = 0x7f060001;
        public static final int launcher_text = 0x7f060002;
        public static final int locker_text = 0x7f060003;
        public static final int set_as_lock_screen = 0x7f060004;
        public static final int apply = 0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int SplashTheme = 0x7f080002;
    }
    public static final class styleable {
        public static final int ShimmerLayout_shimmer_angle = 3;
        public static final int ShimmerLayout_shimmer_animation_duration = 1;
        public static final int ShimmerLayout_shimmer_auto_start = 2;
        public static final int ShimmerLayout_shimmer_color = 0;
        public static final int ShimmerLayout_shimmer_gradient_center_color_width = 5;
        public static final int ShimmerLayout_shimmer_mask_width = 4;
        public static final int ShimmerLayout_shimmer_reverse_animation = 6;
        public static final int SpinnerLoading_circle_color = 0;
        public static final int SpinnerLoading_circle_color_move = 1;
        public static final int[] ShimmerLayout = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int[] SpinnerLoading = {
            0x7f010000, 0x7f010001
        };
    }
    public static final class xml {
        public static final int config = 0x7f040000;
    }
}
