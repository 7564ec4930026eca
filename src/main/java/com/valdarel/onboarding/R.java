package com.valdarel.onboarding;

public final class R {

    private R() {}

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030009;

        private array() {}
    }

    public static final class color {
        public static final int bg_screen = 0x7f060067;
        public static final int line_1 = 0x7f06011d;
        public static final int line_2 = 0x7f06011e;
        public static final int name_category = 0x7f0603f9;

        private color() {}
    }

    public static final class drawable {
        public static final int auto = 0x7f0800c1;
        public static final int bg_shadow_gradient = 0x7f0800f5;
        public static final int bg_shadow_gradient_empty = 0x7f0800f6;
        public static final int bigauto = 0x7f080102;
        public static final int bigcomp = 0x7f080103;
        public static final int bigfilm = 0x7f080104;
        public static final int bigmusic = 0x7f080105;
        public static final int bigsport = 0x7f080106;
        public static final int button = 0x7f080112;
        public static final int button_riple = 0x7f080118;
        public static final int cancel = 0x7f08011e;
        public static final int comp = 0x7f08013a;
        public static final int film = 0x7f080166;
        public static final int ic_launcher_background = 0x7f0802ab;
        public static final int ic_title = 0x7f0802d7;
        public static final int music = 0x7f08034a;
        public static final int sport = 0x7f0803da;

        private drawable() {}
    }

    public static final class font {
        public static final int roboto = 0x7f090003;
 
        private font() {}
    }

    public static final class id {
        public static final int container_lav_item = 0x7f0a013f;
        public static final int itemClearButton = 0x7f0a0244;
        public static final int iv_btn_go = 0x7f0a0256;
        public static final int iv_title = 0x7f0a028d;
        public static final int lavItemTypeEvent = 0x7f0a029a;
        public static final int pager = 0x7f0a0341;
        public static final int rv_bottom_selected_choice = 0x7f0a03b0;
        public static final int tvTitle = 0x7f0a0490;
        public static final int tv_line_1 = 0x7f0a04c1;
        public static final int tv_line_2 = 0x7f0a04c2;

        private id() {}
    }

    public static final class layout {
        public static final int fragment_welcome = 0x7f0d006c;
        public static final int item_type_event = 0x7f0d0081;
        public static final int item_type_event_selected = 0x7f0d0082;

        private layout() {}
    }
 
    public static final class string {
        public static final int ThemeAnimation = 0x7f140002;
        public static final int choose_what = 0x7f14006b;
        public static final int do_you_like = 0x7f1400b0;
        public static final int hello_blank_fragment = 0x7f140107;
        public static final int onbording_finish_title = 0x7f1401cf;
        public static final int tribe = 0x7f140260;

        private string() {}
    }

    public static final class style {
        public static final int titleLarge = 0x7f1504d2;

        private style() {}
    }
}
