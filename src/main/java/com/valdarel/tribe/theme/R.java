package com.valdarel.tribe.theme;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int activated_text = 0x7f040027;
        public static final int button_background = 0x7f0400a4;
        public static final int button_bottom_padding = 0x7f0400a5;
        public static final int button_image_disabled = 0x7f0400a6;
        public static final int button_image_enabled = 0x7f0400a7;
        public static final int button_image_height = 0x7f0400a8;
        public static final int button_image_width = 0x7f0400a9;
        public static final int button_left_margin = 0x7f0400aa;
        public static final int button_left_padding = 0x7f0400ab;
        public static final int button_right_margin = 0x7f0400ac;
        public static final int button_right_padding = 0x7f0400ad;
        public static final int button_top_padding = 0x7f0400ae;
        public static final int button_trail_drawable = 0x7f0400af;
        public static final int button_trail_enabled = 0x7f0400b0;
        public static final int has_activate_state = 0x7f040280;
        public static final int initial_state = 0x7f0402b2;
        public static final int inner_text = 0x7f0402b3;
        public static final int inner_text_background = 0x7f0402b4;
        public static final int inner_text_bottom_padding = 0x7f0402b5;
        public static final int inner_text_color = 0x7f0402b6;
        public static final int inner_text_left_padding = 0x7f0402b7;
        public static final int inner_text_right_padding = 0x7f0402b8;
        public static final int inner_text_size = 0x7f0402b9;
        public static final int inner_text_top_padding = 0x7f0402ba;
        public static final int labelColor = 0x7f0402e8;
        public static final int labelText = 0x7f0402ea;
        public static final int labelTextSize = 0x7f0402eb;
        public static final int textSize = 0x7f040534;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_category_item_stroke_color = 0x7f06002e;
        public static final int background_category_item_unchecked = 0x7f06002f;
        public static final int background_dialog_window = 0x7f060031;
        public static final int background_guard_dialog = 0x7f060035;
        public static final int bg_circle_category_color_stroke = 0x7f060050;
        public static final int bg_floating_action_button = 0x7f06005a;
        public static final int bg_floating_button = 0x7f06005b;
        public static final int bg_shape_button_color_delete = 0x7f06006b;
        public static final int bg_splash = 0x7f06006c;
        public static final int bg_splash_activity = 0x7f06006d;
        public static final int bg_swipe_color_delete = 0x7f06006f;
        public static final int black = 0x7f060083;
        public static final int button_background_guard_dialog = 0x7f060094;
        public static final int button_disabled = 0x7f060097;
        public static final int button_enabled = 0x7f060098;
        public static final int fragment_background = 0x7f060100;
        public static final int input_background_color = 0x7f060114;
        public static final int input_box_color = 0x7f060115;
        public static final int md_theme_dark_background = 0x7f06037f;
        public static final int md_theme_dark_error = 0x7f060380;
        public static final int md_theme_dark_errorContainer = 0x7f060381;
        public static final int md_theme_dark_inverseOnSurface = 0x7f060382;
        public static final int md_theme_dark_inversePrimary = 0x7f060383;
        public static final int md_theme_dark_inverseSurface = 0x7f060384;
        public static final int md_theme_dark_onBackground = 0x7f060385;
        public static final int md_theme_dark_onError = 0x7f060386;
        public static final int md_theme_dark_onErrorContainer = 0x7f060387;
        public static final int md_theme_dark_onPrimary = 0x7f060388;
        public static final int md_theme_dark_onPrimaryContainer = 0x7f060389;
        public static final int md_theme_dark_onSecondary = 0x7f06038a;
        public static final int md_theme_dark_onSecondaryContainer = 0x7f06038b;
        public static final int md_theme_dark_onSurface = 0x7f06038c;
        public static final int md_theme_dark_onSurfaceVariant = 0x7f06038d;
        public static final int md_theme_dark_onTertiary = 0x7f06038e;
        public static final int md_theme_dark_onTertiaryContainer = 0x7f06038f;
        public static final int md_theme_dark_outline = 0x7f060390;
        public static final int md_theme_dark_outlineVariant = 0x7f060391;
        public static final int md_theme_dark_primary = 0x7f060392;
        public static final int md_theme_dark_primaryContainer = 0x7f060393;
        public static final int md_theme_dark_scrim = 0x7f060394;
        public static final int md_theme_dark_secondary = 0x7f060395;
        public static final int md_theme_dark_secondaryContainer = 0x7f060396;
        public static final int md_theme_dark_shadow = 0x7f060397;
        public static final int md_theme_dark_surface = 0x7f060398;
        public static final int md_theme_dark_surfaceTint = 0x7f060399;
        public static final int md_theme_dark_surfaceVariant = 0x7f06039a;
        public static final int md_theme_dark_tertiary = 0x7f06039b;
        public static final int md_theme_dark_tertiaryContainer = 0x7f06039c;
        public static final int md_theme_light_background = 0x7f06039d;
        public static final int md_theme_light_error = 0x7f06039e;
        public static final int md_theme_light_errorContainer = 0x7f06039f;
        public static final int md_theme_light_inverseOnSurface = 0x7f0603a0;
        public static final int md_theme_light_inversePrimary = 0x7f0603a1;
        public static final int md_theme_light_inverseSurface = 0x7f0603a2;
        public static final int md_theme_light_onBackground = 0x7f0603a3;
        public static final int md_theme_light_onError = 0x7f0603a4;
        public static final int md_theme_light_onErrorContainer = 0x7f0603a5;
        public static final int md_theme_light_onPrimary = 0x7f0603a6;
        public static final int md_theme_light_onPrimaryContainer = 0x7f0603a7;
        public static final int md_theme_light_onSecondary = 0x7f0603a8;
        public static final int md_theme_light_onSecondaryContainer = 0x7f0603a9;
        public static final int md_theme_light_onSurface = 0x7f0603aa;
        public static final int md_theme_light_onSurfaceVariant = 0x7f0603ab;
        public static final int md_theme_light_onTertiary = 0x7f0603ac;
        public static final int md_theme_light_onTertiaryContainer = 0x7f0603ad;
        public static final int md_theme_light_outline = 0x7f0603ae;
        public static final int md_theme_light_outlineVariant = 0x7f0603af;
        public static final int md_theme_light_primary = 0x7f0603b0;
        public static final int md_theme_light_primaryContainer = 0x7f0603b1;
        public static final int md_theme_light_scrim = 0x7f0603b2;
        public static final int md_theme_light_secondary = 0x7f0603b3;
        public static final int md_theme_light_secondaryContainer = 0x7f0603b4;
        public static final int md_theme_light_shadow = 0x7f0603b5;
        public static final int md_theme_light_surface = 0x7f0603b6;
        public static final int md_theme_light_surfaceTint = 0x7f0603b7;
        public static final int md_theme_light_surfaceVariant = 0x7f0603b8;
        public static final int md_theme_light_tertiary = 0x7f0603b9;
        public static final int md_theme_light_tertiaryContainer = 0x7f0603ba;
        public static final int purple_200 = 0x7f060423;
        public static final int purple_500 = 0x7f060424;
        public static final int purple_700 = 0x7f060425;
        public static final int recover_text_color = 0x7f06057d;
        public static final int root_background = 0x7f060580;
        public static final int seed = 0x7f06058f;
        public static final int swipe_button_go_gradient_first = 0x7f0605a4;
        public static final int swipe_button_go_gradient_second = 0x7f0605a5;
        public static final int tab_background_color = 0x7f0605ae;
        public static final int tab_indicator = 0x7f0605af;
        public static final int tab_title_selected = 0x7f0605b1;
        public static final int tab_title_unselected = 0x7f0605b2;
        public static final int teal_200 = 0x7f0605b7;
        public static final int teal_700 = 0x7f0605b8;
        public static final int text_button_color_selector = 0x7f0605bc;
        public static final int text_category_item_checked = 0x7f0605bd;
        public static final int text_category_item_unchecked = 0x7f0605be;
        public static final int text_color_submit = 0x7f0605c2;
        public static final int text_edit_background = 0x7f0605c4;
        public static final int text_edit_border = 0x7f0605c5;
        public static final int title_text_color = 0x7f0605d2;
        public static final int tv_color = 0x7f0605da;
        public static final int tv_color_delete = 0x7f0605db;
        public static final int white = 0x7f0605e3;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _10dp = 0x7f070001;
        public static final int activity_horizontal_margin = 0x7f07007d;
        public static final int activity_vertical_margin = 0x7f07007e;
        public static final int between_sorted = 0x7f070082;
        public static final int bottom_sheet_pd = 0x7f070083;
        public static final int category_item_size = 0x7f070091;
        public static final int category_item_size_text = 0x7f070092;
        public static final int double_margin = 0x7f0700f1;
        public static final int extra_margin = 0x7f0700ff;
        public static final int half_margin = 0x7f07010c;
        public static final int main_margin = 0x7f0702aa;
        public static final int micro_margin = 0x7f0702df;
        public static final int mini_margin = 0x7f0702e3;
        public static final int minus_margin = 0x7f0702e5;
        public static final int quadruple_margin = 0x7f0703dd;
        public static final int sb_button_margin_default = 0x7f0703e0;
        public static final int sb_image_height_margin_default = 0x7f0703e1;
        public static final int sb_image_width_margin_default = 0x7f0703e2;
        public static final int sb_inner_text_padding_default = 0x7f0703e3;
        public static final int sb_layout_margin_default = 0x7f0703e4;
        public static final int text_size = 0x7f070411;
        public static final int zero_margin = 0x7f070430;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int backgroung_button = 0x7f0800cc;
        public static final int bg_bottom_sheet_dialog = 0x7f0800d3;
        public static final int bg_button_disable = 0x7f0800d7;
        public static final int bg_button_enable = 0x7f0800d8;
        public static final int button_background_guard_dialog = 0x7f080114;
        public static final int circle_filter_item = 0x7f080123;
        public static final int circle_filter_item_white = 0x7f080125;
        public static final int culture_false = 0x7f080141;
        public static final int culture_true = 0x7f080142;
        public static final int for_animals_false = 0x7f080260;
        public static final int for_animals_true = 0x7f080261;
        public static final int for_kids_false = 0x7f080262;
        public static final int for_kids_true = 0x7f080263;
        public static final int games_false = 0x7f080268;
        public static final int games_true = 0x7f080269;
        public static final int gatherings_false = 0x7f08026c;
        public static final int gatherings_true = 0x7f08026d;
        public static final int ic_button_swipe = 0x7f080281;
        public static final int ic_button_swipe_delete = 0x7f080282;
        public static final int ic_launcher_background = 0x7f0802ab;
        public static final int ic_launcher_background_tribe = 0x7f0802ac;
        public static final int ic_launcher_foreground = 0x7f0802ad;
        public static final int icon_tribe = 0x7f0802e4;
        public static final int input_background_draw = 0x7f0802e9;
        public static final int love_false = 0x7f080305;
        public static final int love_true = 0x7f080306;
        public static final int other_false = 0x7f08036f;
        public static final int other_true = 0x7f080370;
        public static final int outline = 0x7f080371;
        public static final int religion_false = 0x7f080398;
        public static final int religion_true = 0x7f080399;
        public static final int rest_outside_the_city_false = 0x7f08039c;
        public static final int rest_outside_the_city_true = 0x7f08039d;
        public static final int rounded_bg_for_button = 0x7f0803a7;
        public static final int rounded_bg_for_button_lt = 0x7f0803aa;
        public static final int rounded_bg_for_button_nt = 0x7f0803ab;
        public static final int shape_button_swipe_button = 0x7f0803cc;
        public static final int shape_button_swipe_button_delete = 0x7f0803cd;
        public static final int shape_rounded_swipe_button = 0x7f0803ce;
        public static final int shape_rounded_swipe_button_delete = 0x7f0803cf;
        public static final int shopping_false = 0x7f0803d2;
        public static final int shopping_true = 0x7f0803d3;
        public static final int sport_false = 0x7f0803dd;
        public static final int sport_true = 0x7f0803de;
        public static final int study_false = 0x7f0803e3;
        public static final int study_true = 0x7f0803e4;
        public static final int switch_track_lt = 0x7f0803ea;
        public static final int switch_track_nt = 0x7f0803eb;
        public static final int tab_background = 0x7f0803ec;
        public static final int tab_indicator_bg = 0x7f0803ed;
        public static final int tourism_false = 0x7f080407;
        public static final int tourism_true = 0x7f080408;
        public static final int transport_false = 0x7f08040d;
        public static final int transport_true = 0x7f08040e;
        public static final int walks_false = 0x7f08041a;
        public static final int walks_true = 0x7f08041b;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_medium = 0x7f090007;

        private font() {
        }
    }

    public static final class id {
        public static final int auth_btn = 0x7f0a00b8;
        public static final int auth_button = 0x7f0a00b9;
        public static final int button = 0x7f0a00f7;
        public static final int disabled = 0x7f0a017b;
        public static final int enabled = 0x7f0a0198;
        public static final int holder_layout = 0x7f0a020a;
        public static final int holder_title = 0x7f0a020b;
        public static final int imageView = 0x7f0a0224;
        public static final int image_item_category = 0x7f0a0230;
        public static final int info_title = 0x7f0a0239;
        public static final int item_category = 0x7f0a0245;
        public static final int registration_button = 0x7f0a0397;
        public static final int textView = 0x7f0a0449;
        public static final int tv_filterName = 0x7f0a04b9;

        private id() {
        }
    }

    public static final class integer {
        public static final int com_vk_sdk_AppId = 0x7f0b0005;

        private integer() {
        }
    }

    public static final class layout {
        public static final int filter_item = 0x7f0d0046;
        public static final int guard_bottom_sheet_dialog = 0x7f0d006e;
        public static final int guard_holder = 0x7f0d006f;
        public static final int input_view = 0x7f0d0072;

        private layout() {
        }
    }

    public static final class raw {
        public static final int mapstyle_night = 0x7f130030;

        private raw() {
        }
    }

    public static final class string {
        public static final int auth_title = 0x7f14003b;
        public static final int confirm_desc_1 = 0x7f14008a;
        public static final int confirm_desk_bot = 0x7f14008b;
        public static final int confirm_email_title = 0x7f14008c;
        public static final int confirm_mail = 0x7f14008d;
        public static final int confirm_text_help_1 = 0x7f140090;
        public static final int confirm_text_help_2 = 0x7f140091;
        public static final int delete_event = 0x7f1400a6;
        public static final int holdet_info_title = 0x7f140114;
        public static final int label_free_email = 0x7f140136;
        public static final int label_occupied_email = 0x7f140138;
        public static final int login_link_title = 0x7f140140;
        public static final int login_title = 0x7f140141;
        public static final int reg_button_title = 0x7f140204;
        public static final int reg_title = 0x7f140206;
        public static final int search_hint = 0x7f140217;

        private string() {
        }
    }

    public static final class style {
        public static final int BodyLarge = 0x7f150129;
        public static final int BodyMedium = 0x7f15012a;
        public static final int BodySmall = 0x7f15012b;
        public static final int BodySmallBold = 0x7f15012c;
        public static final int BoldCard = 0x7f15012d;
        public static final int BoldCardNormal = 0x7f15012e;
        public static final int BottomSheetStyle = 0x7f15012f;
        public static final int Floating = 0x7f15013b;
        public static final int SelectableItemBackground = 0x7f15018a;
        public static final int SelectableItemTheme = 0x7f15018b;
        public static final int SwipeButtonDefault = 0x7f1501ce;
        public static final int SwipeButtonDelete = 0x7f1501cf;
        public static final int Theme_App_Dialog_BottomSheet = 0x7f150256;
        public static final int Theme_Tribe = 0x7f1502c3;
        public static final int TitleMediumBold = 0x7f150337;
        public static final int hint_style = 0x7f1504c6;
        public static final int labelLarge = 0x7f1504c8;
        public static final int labelLargeInnerText = 0x7f1504c9;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RegistrationTextInput_labelColor = 0x00000000;
        public static final int RegistrationTextInput_labelText = 0x00000001;
        public static final int RegistrationTextInput_labelTextSize = 0x00000002;
        public static final int RegistrationTextInput_textSize = 0x00000003;
        public static final int SwipeButton_activated_text = 0x00000000;
        public static final int SwipeButton_button_background = 0x00000001;
        public static final int SwipeButton_button_bottom_padding = 0x00000002;
        public static final int SwipeButton_button_image_disabled = 0x00000003;
        public static final int SwipeButton_button_image_enabled = 0x00000004;
        public static final int SwipeButton_button_image_height = 0x00000005;
        public static final int SwipeButton_button_image_width = 0x00000006;
        public static final int SwipeButton_button_left_margin = 0x00000007;
        public static final int SwipeButton_button_left_padding = 0x00000008;
        public static final int SwipeButton_button_right_margin = 0x00000009;
        public static final int SwipeButton_button_right_padding = 0x0000000a;
        public static final int SwipeButton_button_top_padding = 0x0000000b;
        public static final int SwipeButton_button_trail_drawable = 0x0000000c;
        public static final int SwipeButton_button_trail_enabled = 0x0000000d;
        public static final int SwipeButton_has_activate_state = 0x0000000e;
        public static final int SwipeButton_initial_state = 0x0000000f;
        public static final int SwipeButton_inner_text = 0x00000010;
        public static final int SwipeButton_inner_text_background = 0x00000011;
        public static final int SwipeButton_inner_text_bottom_padding = 0x00000012;
        public static final int SwipeButton_inner_text_color = 0x00000013;
        public static final int SwipeButton_inner_text_left_padding = 0x00000014;
        public static final int SwipeButton_inner_text_right_padding = 0x00000015;
        public static final int SwipeButton_inner_text_size = 0x00000016;
        public static final int SwipeButton_inner_text_top_padding = 0x00000017;
        public static final int[] RegistrationTextInput = {
                0x7f0402e8, 0x7f0402ea, 0x7f0402eb, 0x7f040534
        };
        public static final int[] SwipeButton = {
                0x7f040027, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6,
                0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa,
                0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae,
                0x7f0400af, 0x7f0400b0, 0x7f040280, 0x7f0402b2,
                0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6,
                0x7f0402b7, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba
        };

        private styleable() {
        }
    }
}
