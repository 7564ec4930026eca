package com.dranorex.choice_type_event;

public final class R {

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903049;

        private array() {
        }
    }

    public static final class color {
        public static final int bg_bottom_color_date_picker = 2131099712;
        public static final int bg_screen = 2131099751;
        public static final int bg_top_color_date_picker = 2131099763;
        public static final int black = 2131099779;
        public static final int line_1 = 2131099933;
        public static final int line_2 = 2131099934;
        public static final int text_title = 2131101129;
        public static final int text_title_accent = 2131101130;
        public static final int white = 2131101155;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_text_size = 2131165316;
        public static final int events_vertical_margin = 2131165438;
        public static final int two_margin = 2131166244;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_choice_event_gradient = 2131230939;
        public static final int ic_back = 2131231358;
        public static final int ic_launcher_background = 2131231403;
        public static final int ic_launcher_foreground = 2131231405;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto = 2131296259;
        public static final int work_sans = 2131296264;
        public static final int work_sans_bold = 2131296265;

        private font() {
        }
    }

    public static final class id {
        public static final int create_event = 2131362127;
        public static final int description = 2131362153;
        public static final int root_fragment_group = 2131362725;
        public static final int shadow_choice_type = 2131362778;
        public static final int title = 2131362931;
        public static final int choice_type_event = 2131362084;
        public static final int tv_line_1 = 2131363009;
        public static final int tv_line_2 = 2131363010;
        public static final int view_pager = 2131363091;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_create_event_type = 2131558486;
        public static final int item_event_type = 2131558520;

        private layout() {
        }
    }

    public static final class string {
        public static final int choice_type = 2132017258;
        public static final int create_event = 2132017303;
        public static final int event = 2132017358;
        public static final int event_start = 2132017368;
        public static final int funny_event = 2132017397;

        private string() {
        }
    }

    public static final class style {
        public static final int RoundedSquareEventType = 2132083057;
        public static final int titleMedium = 2132083923;

        private style() {
        }
    }

    private R() {
    }
}
