package com.valdarel.tribe.external_api_auth;

public final class R {

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903049;

        private array() {
        }
    }

    public static final class dimen {
        public static final int _150dp = 2131165192;
        public static final int _16dp = 2131165195;
        public static final int _19dp = 2131165199;
        public static final int _24dp = 2131165204;
        public static final int _30dp = 2131165210;
        public static final int _42dp = 2131165216;
        public static final int between_sorted = 2131165314;
        public static final int text_size_social = 2131166226;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_outline = 2131230999;
        public static final int logo_google = 2131231488;
        public static final int logo_vk = 2131231489;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter = 2131296256;
        public static final int poppins_semibold = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static final int btn_sign_with_google = 2131362035;
        public static final int btn_sign_with_vk = 2131362036;
        public static final int tv_sign = 2131363037;

        private id() {
        }
    }

    public static final class integer {
        public static final int com_vk_sdk_AppId = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static final int fragment_external_api_auth = 2131558490;

        private layout() {
        }
    }

    public static final class string {
        public static final int google = 2132017402;
        public static final int server_id = 2132017704;
        public static final int sign_with_google_or_vk = 2132017715;
        public static final int vk = 2132017787;

        private string() {
        }
    }

    public static final class style {
        public static final int socialButton = 2132083915;

        private style() {
        }
    }

    private R() {
    }
}
