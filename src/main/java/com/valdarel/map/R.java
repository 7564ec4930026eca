package com.valdarel.map;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int durationOfEvent = 2130903043;
        public static final int personCountRange = 2130903047;
        public static final int personRadiusRange = 2130903048;

        private array() {
        }
    }

    public static final class color {
        public static final int bg_bottom_color_date_picker = 2131099712;
        public static final int bg_custom_map_tag = 2131099733;
        public static final int bg_ic_event_details = 2131099741;
        public static final int bg_top_color_date_picker = 2131099763;
        public static final int black = 2131099779;
        public static final int blue = 2131099780;
        public static final int btn_back = 2131099790;
        public static final int category_checked = 2131099812;
        public static final int dialog_text = 2131099876;
        public static final int ic_map_bg_color = 2131099917;
        public static final int ic_map_bg_fill_color = 2131099918;
        public static final int ic_map_bg_tint_color = 2131099919;
        public static final int map_dialog_item_event_title_color = 2131100372;
        public static final int map_item_background = 2131100373;
        public static final int map_item_event_location_color = 2131100374;
        public static final int map_item_event_title_color = 2131100375;
        public static final int purple_200 = 2131100707;
        public static final int purple_500 = 2131100708;
        public static final int purple_700 = 2131100709;
        public static final int rounded_bg = 2131101060;
        public static final int teal_200 = 2131101111;
        public static final int teal_700 = 2131101112;
        public static final int text_title = 2131101129;
        public static final int text_title_accent = 2131101130;
        public static final int title = 2131101136;
        public static final int transparent = 2131101142;
        public static final int white = 2131101155;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _125dp = 2131165186;
        public static final int _15dp = 2131165193;
        public static final int _18dp = 2131165197;
        public static final int _2dp = 2131165208;
        public static final int _32dp = 2131165211;
        public static final int _3dp = 2131165214;
        public static final int _4dp = 2131165218;
        public static final int _6dp = 2131165222;
        public static final int corner_radius_frame_category_map = 2131165357;
        public static final int event_date_size = 2131165434;
        public static final int event_title_size = 2131165437;
        public static final int half_margin = 2131165452;
        public static final int margin = 2131165868;
        public static final int title_margin = 2131166229;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int auto = 2131230913;
        public static final int bg_map_category_gradient = 2131230956;
        public static final int cinima = 2131231010;
        public static final int circle_filter_item_old = 2131231012;
        public static final int circle_filter_item_white_old = 2131231014;
        public static final int custom_map_tag = 2131231043;
        public static final int custom_seekbar = 2131231046;
        public static final int date = 2131231048;
        public static final int default_image = 2131231049;
        public static final int favorite_off = 2131231071;
        public static final int favorite_on = 2131231072;
        public static final int festivale = 2131231075;
        public static final int frame_3 = 2131231332;
        public static final int gallery = 2131231333;
        public static final int ic_button_map_84dp = 2131231360;
        public static final int ic_current_location = 2131231384;
        public static final int ic_filter_off = 2131231397;
        public static final int ic_filter_on = 2131231398;
        public static final int ic_map_animals_map = 2131231410;
        public static final int ic_map_culture_map = 2131231412;
        public static final int ic_map_dlya_detey_map = 2131231413;
        public static final int ic_map_games_map = 2131231414;
        public static final int ic_map_item_date_event = 2131231415;
        public static final int ic_map_item_location = 2131231416;
        public static final int ic_map_love_map = 2131231417;
        public static final int ic_map_obucheniye_map = 2131231418;
        public static final int ic_map_otdyh_za_gorodom_map = 2131231419;
        public static final int ic_map_other_map = 2131231420;
        public static final int ic_map_posidelki_map = 2131231421;
        public static final int ic_map_progulki_map = 2131231422;
        public static final int ic_map_religion_map = 2131231423;
        public static final int ic_map_shopping_map = 2131231424;
        public static final int ic_map_sport_map = 2131231425;
        public static final int ic_map_transport_map = 2131231426;
        public static final int ic_map_turism_map = 2131231427;
        public static final int ic_map_watch = 2131231428;
        public static final int kids = 2131231474;
        public static final int lerning = 2131231475;
        public static final int like_image = 2131231476;
        public static final int like_image_2 = 2131231477;
        public static final int location_on = 2131231481;
        public static final int love = 2131231490;
        public static final int map_item_no_photo = 2131231507;
        public static final int micro_dark_points_map = 2131231518;
        public static final int micro_light_points_map = 2131231519;
        public static final int mini_dark_p_m = 2131231520;
        public static final int mini_lightsvg_p_m = 2131231521;
        public static final int minus = 2131231522;
        public static final int nature = 2131231565;
        public static final int pets = 2131231609;
        public static final int pluss = 2131231620;
        public static final int religion = 2131231637;
        public static final int round_icon = 2131231647;
        public static final int rounded = 2131231649;
        public static final int rounded_bg_filter = 2131231653;
        public static final int rounded_bg_search = 2131231668;
        public static final int seate = 2131231685;
        public static final int sport = 2131231706;
        public static final int target_location = 2131231728;
        public static final int travel = 2131231764;
        public static final int watch = 2131231772;
        public static final int wolk = 2131231775;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto = 2131296259;
        public static final int roboto_bold = 2131296261;
        public static final int roboto_light = 2131296262;
        public static final int roboto_medium = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static final int btn_current_location = 2131362029;
        public static final int buttonZoomIn = 2131362046;
        public static final int buttonZoomOut = 2131362047;
        public static final int container_text = 2131362114;
        public static final int dateIcon = 2131362141;
        public static final int eventDate = 2131362227;
        public static final int eventIcon = 2131362229;
        public static final int eventLocation = 2131362230;
        public static final int eventStartTime = 2131362231;
        public static final int eventTitle = 2131362232;
        public static final int event_deleted = 2131362234;
        public static final int filterAdapter = 2131362260;
        public static final int imageConstrainView = 2131362337;
        public static final int imageView3 = 2131362341;
        public static final int imageView4 = 2131362342;
        public static final int imageView5 = 2131362343;
        public static final int imageViewEvent = 2131362345;
        public static final int image_check_favorite = 2131362349;
        public static final int locationIcon = 2131362491;
        public static final int map = 2131362502;
        public static final int map_items_recycler = 2131362504;
        public static final int slider_radius = 2131362792;
        public static final int textViewEventDate = 2131362890;
        public static final int textViewEventLocation = 2131362891;
        public static final int textViewEventName = 2131362892;
        public static final int textViewEventTime = 2131362893;
        public static final int timeIcon = 2131362928;
        public static final int tv_filterName = 2131363001;

        private id() {
        }
    }

    public static final class layout {
        public static final int card_item_dailog = 2131558436;
        public static final int filter_item_map = 2131558471;
        public static final int fragment_map = 2131558494;
        public static final int list_items_dialog = 2131558535;
        public static final int map_item_dialog = 2131558546;

        private layout() {
        }
    }

    public static final class string {
        public static final int all = 2132017196;
        public static final int calendar_logo = 2132017233;
        public static final int event_deleted = 2132017361;
        public static final int event_image = 2132017363;
        public static final int location_logo = 2132017469;
        public static final int near = 2132017589;
        public static final int popular_events = 2132017651;
        public static final int test_Info = 2132017744;
        public static final int watch_logo = 2132017796;

        private string() {
        }
    }

    public static final class style {
        public static final int titleMedium = 2132083923;

        private style() {
        }
    }
}
