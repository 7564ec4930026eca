package com.valdarel.authorization;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int tab_titles_authorization = 2130903050;

        private array() {
        }
    }

    public static final class color {
        public static final int authorization_title = 2131099688;
        public static final int background_dialog_window = 2131099697;
        public static final int bg_pin = 2131099747;
        public static final int black = 2131099779;
        public static final int current_tab = 2131099831;
        public static final int email_or_password_error = 2131099886;
        public static final int email_reset = 2131099887;
        public static final int hint = 2131099914;
        public static final int hint_pin = 2131099915;
        public static final int purple_200 = 2131100707;
        public static final int purple_500 = 2131100708;
        public static final int purple_700 = 2131100709;
        public static final int sms_title = 2131101077;
        public static final int teal_200 = 2131101111;
        public static final int teal_700 = 2131101112;
        public static final int timer = 2131101135;
        public static final int white = 2131101155;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_button_disable = 2131230935;
        public static final int bg_button_enable = 2131230936;
        public static final int bg_tablayout = 2131230967;
        public static final int btn_bg = 2131230984;
        public static final int button_error = 2131230997;
        public static final int button_filled = 2131230998;
        public static final int button_outline = 2131230999;
        public static final int cancel = 2131231006;
        public static final int edit_btn = 2131231059;
        public static final int error_view = 2131231064;
        public static final int ic_launcher_background = 2131231403;
        public static final int ic_launcher_foreground = 2131231405;
        public static final int input_radius_style = 2131231466;
        public static final int key = 2131231473;
        public static final int logo_google = 2131231488;
        public static final int logo_vk = 2131231489;
        public static final int outline = 2131231601;
        public static final int outline_viewpager = 2131231602;
        public static final int phone_input_radius = 2131231611;
        public static final int rounded_bg = 2131231650;
        public static final int rounded_bg_button = 2131231651;

        private drawable() {
        }
    }

    public static final class style {
        public static final int Input_Email_Text = 2132083011;
        public static final int Input_Pass_Text = 2132083012;
        public static final int Input_Text = 2132083013;
        public static final int Input_Username = 2132083014;

        private style() {
        }
    }

    public static final class navigation {
        public static final int autorization_nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class id {
        public static final int authorizationViewPager = 2131361978;
        public static final int autorization_nav_graph = 2131361984;
        public static final int confirmValue = 2131362106;
        public static final int country_code_input = 2131362125;
        public static final int email_input = 2131362197;
        public static final int error_text = 2131362205;
        public static final int error_text_recover = 2131362206;
        public static final int firstPinView = 2131362262;
        public static final int firstValue = 2131362263;
        public static final int guide_line_left = 2131362302;
        public static final int guide_line_right = 2131362303;
        public static final int input_pin = 2131362363;
        public static final int iv_dialog_title = 2131362405;
        public static final int iv_edit_btn = 2131362407;
        public static final int mail = 2131362499;
        public static final int pass_input = 2131362634;
        public static final int phone_number_input = 2131362649;
        public static final int progressBar = 2131362679;
        public static final int reg_link = 2131362710;
        public static final int root = 2131362724;
        public static final int social_api = 2131362799;
        public static final int tabLayout = 2131362854;
        public static final int tv_dialog_title = 2131362988;
        public static final int btn_clear = 2131362026;
        public static final int btn_enter = 2131362030;
        public static final int bt_send = 2131362018;
        public static final int fogot_pass_link = 2131362277;
        public static final int pager = 2131362625;

        private id() {
        }
    }

    public static final class layout {
        public static final int forget_password_dialog = 2131558473;
        public static final int fragment_authorization_by_email = 2131558478;
        public static final int fragment_authorization_by_number = 2131558479;
        public static final int fragment_sms_verification = 2131558505;
        public static final int viewpager_authorization = 2131558636;

        private layout() {
        }
    }

    public static final class string {
        public static final int check_internet_connection = 2132017257;
        public static final int email_is_not_registered = 2132017341;
        public static final int more_symbols_for_password = 2132017516;
        public static final int passwords_not_equals = 2132017631;
        public static final int wrong_code = 2132017801;
        public static final int wrong_credentials = 2132017803;
        public static final int tab_email_title = 2132017737;
        public static final int tab_mobile = 2132017738;
        public static final int tab_mobile_title = 2132017739;
        public static final int enter_email = 2132017347;
        public static final int enter_new_password = 2132017350;
        public static final int new_password = 2132017594;
        public static final int confirm_new_pass = 2132017294;
        public static final int send = 2132017699;
        public static final int email_hint = 2132017338;
        public static final int password_hint = 2132017628;
        public static final int password_hint_remain = 2132017629;
        public static final int confirm_password = 2132017295;
        public static final int change_password = 2132017247;
        public static final int auth_screen_title = 2132017210;
        public static final int tab_email = 2132017736;
        public static final int vk = 2132017787;
        public static final int google = 2132017402;
        public static final int somthing_went_wrong = 2132017721;
        public static final int new_password_setup = 2132017596;
        public static final int recover_password = 2132017663;
        public static final int confirm = 2132017286;
        public static final int number = 2132017612;
        public static final int submit_button_title = 2132017727;
        public static final int email_button_title = 2132017337;
        public static final int hello_blank_fragment = 2132017415;

        private string() {
        }
    }
}
