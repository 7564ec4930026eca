package com.valdarel.tribe.registration_country;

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
        public static final int active_input_background = 2131099675;
        public static final int color_text_enter = 2131099817;
        public static final int fragment_background = 2131099904;
        public static final int inactive_input_background = 2131099922;
        public static final int input_box_color = 2131099925;
        public static final int label_error_name = 2131099931;
        public static final int label_free_name = 2131099932;
        public static final int text_button_color_selector = 2131101116;
        public static final int text_color_submit = 2131101122;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _10dp = 2131165185;
        public static final int _4dp = 2131165218;
        public static final int _64dp = 2131165221;
        public static final int corner_radius_submit_button = 2131165358;
        public static final int input_height = 2131165469;
        public static final int label_text_size = 2131165474;
        public static final int root_horizontal_margin = 2131166175;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int backgroung_button = 2131230924;
        public static final int bg_button_disable = 2131230935;
        public static final int bg_button_enable = 2131230936;
        public static final int button_filled = 2131230998;
        public static final int cancel = 2131231006;
        public static final int filed_digit = 2131231077;
        public static final int input_background = 2131231464;
        public static final int input_radius_style = 2131231466;
        public static final int outline = 2131231601;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_medium = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int code_1 = 2131362097;
        public static final int code_2 = 2131362098;
        public static final int code_3 = 2131362099;
        public static final int code_4 = 2131362100;
        public static final int confirm_email_title = 2131362108;
        public static final int description = 2131362153;
        public static final int email_input_layout = 2131362198;
        public static final int external_api_service = 2131362241;
        public static final int helper_title = 2131362307;
        public static final int input_email = 2131362362;
        public static final int login_link = 2131362495;
        public static final int name_input_layout = 2131362570;
        public static final int pass_check_layout = 2131362633;
        public static final int pass_input_layout = 2131362635;
        public static final int retry_code = 2131362714;
        public static final int root = 2131362724;
        public static final int submit_button = 2131362831;
        public static final int target_email = 2131362876;
        public static final int title = 2131362931;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_confirmation = 2131558484;
        public static final int fragment_registration = 2131558500;

        private layout() {
        }
    }

    public static final class string {
        public static final int Enter = 2132017152;
        public static final int confirm_desc_1 = 2132017290;
        public static final int confirm_desk_bot = 2132017291;
        public static final int confirm_email_title = 2132017292;
        public static final int confirm_mail = 2132017293;
        public static final int confirm_text_help_1 = 2132017296;
        public static final int confirm_text_help_2 = 2132017297;
        public static final int don_t_have_an_account = 2132017329;
        public static final int email_input_hint = 2132017339;
        public static final int email_invalid = 2132017340;
        public static final int google = 2132017402;
        public static final int hello_blank_fragment = 2132017415;
        public static final int helper_text = 2132017416;
        public static final int is_empty = 2132017448;
        public static final int is_long = 2132017451;
        public static final int is_long_name = 2132017452;
        public static final int is_not_email = 2132017453;
        public static final int is_pass_not_equals = 2132017454;
        public static final int is_short = 2132017455;
        public static final int is_short_name = 2132017456;
        public static final int label_free = 2132017461;
        public static final int label_free_email = 2132017462;
        public static final int label_occupied = 2132017463;
        public static final int label_occupied_email = 2132017464;
        public static final int login_link_text = 2132017471;
        public static final int name_input_hint = 2132017585;
        public static final int number = 2132017612;
        public static final int pass_input_hint = 2132017623;
        public static final int pass_invalid_symbol = 2132017624;
        public static final int pass_not_confirm = 2132017625;
        public static final int pass_too_short = 2132017626;
        public static final int pin_error = 2132017641;
        public static final int registaration_title = 2132017672;
        public static final int repeat_pass_hint = 2132017674;
        public static final int sign_with_google_or_vk = 2132017715;
        public static final int signin_or_signup = 2132017716;
        public static final int signup = 2132017717;
        public static final int submit_button_title_reg = 2132017728;
        public static final int username_invalid_symbol = 2132017784;
        public static final int username_too_short = 2132017785;
        public static final int vk = 2132017787;

        private string() {
        }
    }

    public static final class style {
        public static final int HelperText = 2132083004;
        public static final int Input_EditText = 2132083005;
        public static final int Input_Email = 2132083006;
        public static final int Input_Email_Text = 2132083011;
        public static final int Input_Name = 2132083007;
        public static final int Input_Pass = 2132083008;
        public static final int Input_Pass_Text = 2132083012;
        public static final int Input_Text = 2132083013;
        public static final int Input_Username = 2132083014;
        public static final int ShapeAppearance_Tride_SmallComponent = 2132083127;
        public static final int Title_Style = 2132083510;
        public static final int labelLarge = 2132083912;

        private style() {
        }
    }

    private R() {
    }
}
