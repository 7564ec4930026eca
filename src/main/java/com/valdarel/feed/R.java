package com.valdarel.feed;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int item_animation_fall_down = 2130771997;
        public static final int layout_animation = 2130771998;
    }

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903049;
    }

    public static final class color {
        private color() {}

        public static final int all = 2131099682;
        public static final int arrow_back = 2131099687;
        public static final int bg_big_event_card = 2131099709;
        public static final int bg_bottom_color_date_picker = 2131099712;
        public static final int bg_card_event = 2131099722;
        public static final int bg_card_stroke_color = 2131099724;
        public static final int bg_custom_map_tag = 2131099733;
        public static final int bg_fab = 2131099735;
        public static final int bg_fab_gradient_end = 2131099736;
        public static final int bg_fab_gradient_start = 2131099737;
        public static final int bg_ic_event_details = 2131099741;
        public static final int bg_search_view = 2131099752;
        public static final int bg_top_color_date_picker = 2131099763;
        public static final int bg_top_frame_color = 2131099765;
        public static final int bg_top_frame_on_color = 2131099766;
        public static final int bg_top_frame_under_color = 2131099767;
        public static final int big_button_apply_gradient_first = 2131099770;
        public static final int big_button_apply_gradient_second = 2131099771;
        public static final int big_button_apply_text = 2131099772;
        public static final int black = 2131099779;
        public static final int check_sorted = 2131099813;
        public static final int event_details = 2131099894;
        public static final int event_title = 2131099896;
        public static final int filter_on = 2131099901;
        public static final int line_1 = 2131099933;
        public static final int line_2 = 2131099934;
        public static final int placeholder_photo_color_1 = 2131100676;
        public static final int placeholder_photo_color_2 = 2131100677;
        public static final int text_category_uncheck = 2131101119;
        public static final int text_clear = 2131101120;
        public static final int type_event = 2131101150;
        public static final int white = 2131101155;
    }

    public static final class dimen {
        private dimen() {}

        public static final int _13dp = 2131165189;
        public static final int _16dp = 2131165195;
        public static final int _20dp = 2131165201;
        public static final int _2dp = 2131165208;
        public static final int _8dp = 2131165227;
        public static final int button_apply_height = 2131165318;
        public static final int button_apply_horizontal_margin = 2131165319;
        public static final int button_apply_top_margin = 2131165320;
        public static final int card_height = 2131165323;
        public static final int card_title = 2131165324;
        public static final int card_width = 2131165325;
        public static final int circle_avatar = 2131165343;
        public static final int coner_radius = 2131165353;
        public static final int corner_radius_frame_category = 2131165356;
        public static final int divider_height = 2131165424;
        public static final int event_button = 2131165433;
        public static final int half_margin = 2131165452;
        public static final int height_filter = 2131165454;
        public static final int image_height_small_card = 2131165464;
        public static final int margin = 2131165868;
        public static final int margin_start_arrow_up_down = 2131165875;
        public static final int margin_top_sorted = 2131165879;
        public static final int search_corner_radius = 2131166182;
        public static final int search_height = 2131166183;
        public static final int size_fab_button = 2131166202;
        public static final int standard_text_size = 2131166214;
        public static final int switch_height = 2131166219;
        public static final int tag_name = 2131166220;
    }

    public static final class drawable {
        private drawable() {}

        public static final int arrow_down_black = 2131230905;
        public static final int arrow_left = 2131230908;
        public static final int arrows_up_and_down = 2131230912;
        public static final int back_arrow = 2131230919;
        public static final int back_arrow_new = 2131230920;
        public static final int bg_fab_selector = 2131230943;
        public static final int bg_filter_category_gradient = 2131230944;
        public static final int bg_top_gradient = 2131230968;
        public static final int bottom_sheet_close = 2131230983;
        public static final int compass = 2131231035;
        public static final int compass_new = 2131231036;
        public static final int custom_map_tag = 2131231043;
        public static final int default_image = 2131231049;
        public static final int favorite_off = 2131231071;
        public static final int go_back = 2131231342;
        public static final int ic_fab_map = 2131231387;
        public static final int ic_filter_of_min = 2131231396;
        public static final int ic_filter_off = 2131231397;
        public static final int ic_filter_on = 2131231398;
        public static final int ic_filter_on_min = 2131231399;
        public static final int ic_search = 2131231439;
        public static final int like_image = 2131231476;
        public static final int like_image_2 = 2131231477;
        public static final int new_date = 2131231567;
        public static final int new_location = 2131231569;
        public static final int new_love_off = 2131231570;
        public static final int new_love_on = 2131231571;
        public static final int new_private = 2131231572;
        public static final int new_watch = 2131231580;
        public static final int paid_event = 2131231606;
        public static final int party = 2131231607;
        public static final int placeholder_photo = 2131231613;
        public static final int popular_event_image = 2131231621;
        public static final int press_back = 2131231622;
        public static final int ripple_effect = 2131231646;
        public static final int round_icon = 2131231647;
        public static final int rounded = 2131231649;
        public static final int rounded_bg = 2131231650;
        public static final int rounded_bg_filter = 2131231653;
        public static final int rounded_bg_for_bt_apply = 2131231654;
        public static final int rounded_bg_search = 2131231668;
        public static final int sort = 2131231703;
        public static final int sort_new = 2131231704;
        public static final int sorted_check = 2131231705;
        public static final int test_food = 2131231731;
    }

    public static final class font {
        private font() {}

        public static final int roboto = 2131296259;
    }

    public static final class id {
        private id() {}

        public static final int app_bar = 2131361969;
        public static final int bt_apply = 2131362005;
        public static final int divider = 2131362173;
        public static final int fabToMap = 2131362243;
        public static final int filter = 2131362259;
        public static final int filterAdapter = 2131362260;
        public static final int feed_layout = 2131362250;
        public static final int guide_line_left = 2131362302;
        public static final int guide_line_right = 2131362303;
        public static final int imageConstrainView = 2131362337;
        public static final int imageViewConstrain_popular = 2131362344;
        public static final int imageViewEvent = 2131362345;
        public static final int image_check_favorite = 2131362349;
        public static final int ivPaidEvent = 2131362381;
        public static final int iv_PopularEvent = 2131362383;
        public static final int iv_check_favorite = 2131362395;
        public static final int iv_close_sorted_bottom_sheet = 2131362399;
        public static final int iv_date = 2131362404;
        public static final int iv_geo = 2131362413;
        public static final int iv_member = 2131362425;
        public static final int iv_member_second = 2131362428;
        public static final int iv_sorted_by_alcohol_check = 2131362438;
        public static final int iv_sorted_by_date_check = 2131362439;
        public static final int iv_sorted_by_distance_check = 2131362440;
        public static final int iv_sorted_default_check = 2131362441;
        public static final int iv_time = 2131362444;
        public static final int ll_container_events = 2131362482;
        public static final int no_connect_feed = 2131362589;
        public static final int options = 2131362620;
        public static final int press_back = 2131362674;
        public static final int progress_bar = 2131362683;
        public static final int progress_bar_item = 2131362689;
        public static final int recyclerview_filtered_events = 2131362706;
        public static final int recyclerview_list_of_item = 2131362707;
        public static final int rv_events_all = 2131362739;
        public static final int searchView = 2131362759;
        public static final int search_container = 2131362764;
        public static final int search_container_ti = 2131362765;
        public static final int swipe_refresh_feed = 2131362841;
        public static final int swipe_refresh_one_type_event = 2131362842;
        public static final int textViewEventDate = 2131362890;
        public static final int textViewEventLocation = 2131362891;
        public static final int textViewEventName = 2131362892;
        public static final int textViewEventTime = 2131362893;
        public static final int tv_all = 2131362963;
        public static final int tv_clear = 2131362973;
        public static final int tv_date = 2131362977;
        public static final int tv_description = 2131362983;
        public static final int tv_eventName = 2131362994;
        public static final int tv_event_type = 2131362999;
        public static final int tv_location = 2131363011;
        public static final int tv_member = 2131363015;
        public static final int tv_nickName = 2131363025;
        public static final int tv_private = 2131363031;
        public static final int tv_sort = 2131363038;
        public static final int tv_sorted = 2131363039;
        public static final int tv_sorted_by_alcohol = 2131363040;
        public static final int tv_sorted_by_date = 2131363041;
        public static final int tv_sorted_by_distance = 2131363042;
        public static final int tv_sorted_default = 2131363043;
        public static final int tv_time = 2131363052;
        public static final int tv_type_event_name = 2131363060;
        public static final int tv_wear_to_search = 2131363065;
    }

    public static final class layout {
        private layout() {}

        public static final int bottom_sheet_sorted = 2131558434;
        public static final int feed_fragment = 2131558468;
        public static final int filtered_list_of_item = 2131558472;
        public static final int item_events_big_card = 2131558521;
        public static final int item_events_by_type = 2131558522;
        public static final int one_type_event_fragment = 2131558602;
        public static final int progress_bar = 2131558614;
        public static final int shimmer_feed_item = 2131558625;
    }

    public static final class string {
        private string() {}

        public static final int alcohol = 2132017195;
        public static final int all = 2132017196;
        public static final int apply = 2132017206;
        public static final int button_navigation_to_map = 2132017228;
        public static final int by_date = 2132017229;
        public static final int by_default = 2132017230;
        public static final int by_distance = 2132017231;
        public static final int clear = 2132017261;
        public static final int geolocation_is_not_available = 2132017400;
        public static final int go_back = 2132017401;
        public static final int its_is_private = 2132017460;
        public static final int location_access = 2132017468;
        public static final int near = 2132017589;
        public static final int popular_events = 2132017651;
        public static final int private_event = 2132017656;
        public static final int search_hint = 2132017687;
        public static final int sorted = 2132017722;
        public static final int sorting = 2132017723;
        public static final int test_Info = 2132017744;
        public static final int where_find = 2132017798;
    }

    public static final class style {
        private style() {}

        public static final int EditText = 2132083000;
        public static final int TextInputEditTextStyle = 2132083274;
        public static final int TextInputLayoutStyle = 2132083276;
        public static final int Text_big_card = 2132083283;
        public static final int Text_small_card = 2132083284;
        public static final int Text_title_card = 2132083285;
        public static final int text_view_sorted = 2132083920;
        public static final int tv_sort_and_tv_wear_to_search = 2132083928;
    }
}
