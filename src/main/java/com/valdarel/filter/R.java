package com.valdarel.filter;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int durationOfEvent = 0x7f030003;

    public static final int personCountRange = 0x7f030007;

    public static final int personRadiusRange = 0x7f030008;

    public static final int preloaded_fonts = 0x7f030009;

    private array() {}
  }

  public static final class color {
    public static final int bg_ic_tint = 0x7f06005e;

    public static final int blue = 0x7f060084;

    public static final int category_checked = 0x7f0600a4;

    public static final int dialog_text = 0x7f0600e4;

    public static final int map_item_background = 0x7f0602d5;

    public static final int map_item_text_color = 0x7f0602d8;

    public static final int purple_200 = 0x7f060423;

    public static final int purple_500 = 0x7f060424;

    public static final int purple_700 = 0x7f060425;

    public static final int rounded_bg = 0x7f060584;

    public static final int search_layout_background = 0x7f06058a;

    public static final int teal_200 = 0x7f0605b7;

    public static final int teal_700 = 0x7f0605b8;

    public static final int title = 0x7f0605d0;

    public static final int transparent = 0x7f0605d6;

    public static final int tv_color = 0x7f0605da;

    public static final int white = 0x7f0605e3;

    private color() {}
  }

  public static final class dimen {
    public static final int _40dp = 0x7f07001f;

    public static final int _5dp = 0x7f070024;

    public static final int _8dp = 0x7f07002b;

    public static final int event_button = 0x7f0700f9;

    public static final int half_margin = 0x7f07010c;

    public static final int height_filter = 0x7f07010e;

    public static final int margin = 0x7f0702ac;

    public static final int margin_half = 0x7f0702b2;

    public static final int margin_time_of_btn = 0x7f0702b4;

    public static final int margin_top_bottom_time_of_btn = 0x7f0702b6;

    public static final int search_height = 0x7f0703e7;

    public static final int switch_height = 0x7f07040b;

    public static final int two_half_margin = 0x7f070423;

    public static final int two_margin = 0x7f070424;

    private dimen() {}
  }

  public static final class drawable {
    public static final int arrow_back = 0x7f0800b6;

    public static final int arrow_forward = 0x7f0800bb;

    public static final int arrow_show_hide_category = 0x7f0800bd;

    public static final int baseline_calendar_today_24 = 0x7f0800ce;

    public static final int bg_btn_confirm_map = 0x7f0800d5;

    public static final int bg_left = 0x7f0800e8;

    public static final int bg_left_checked = 0x7f0800e9;

    public static final int bg_left_checked_nt = 0x7f0800ea;

    public static final int bg_left_nt = 0x7f0800eb;

    public static final int bg_map_gradient = 0x7f0800ed;

    public static final int bg_right = 0x7f0800ef;

    public static final int bg_right_checked = 0x7f0800f0;

    public static final int bg_right_checked_nt = 0x7f0800f1;

    public static final int bg_right_nt = 0x7f0800f2;

    public static final int bg_with_cunt = 0x7f0800fb;

    public static final int bg_with_cunt_checked = 0x7f0800fc;

    public static final int bg_with_cunt_checked_nt = 0x7f0800fd;

    public static final int bg_with_cunt_nt = 0x7f0800fe;

    public static final int btn_confirm_location = 0x7f08010d;

    public static final int custom_map_tag_filter = 0x7f080145;

    public static final int edit_text_modified_state = 0x7f080154;

    public static final int favorite__hart = 0x7f08015e;

    public static final int ic_calendar = 0x7f080283;

    public static final int ic_check = 0x7f08028e;

    public static final int ic_city = 0x7f080290;

    public static final int ic_current_location = 0x7f080298;

    public static final int ic_filter_off = 0x7f0802a5;

    public static final int ic_filter_on = 0x7f0802a6;

    public static final int ic_filter_top = 0x7f0802a8;

    public static final int ic_location_filter = 0x7f0802ae;

    public static final int ic_map_back = 0x7f0802b3;

    public static final int ic_search = 0x7f0802cf;

    public static final int ic_today_24px = 0x7f0802d8;

    public static final int icon_thumb_false_new = 0x7f0802e1;

    public static final int icon_thumb_true = 0x7f0802e3;

    public static final int item_category_checked_light = 0x7f0802eb;

    public static final int item_category_checked_night = 0x7f0802ec;

    public static final int item_category_unchecked_light = 0x7f0802ed;

    public static final int item_category_unchecked_night = 0x7f0802ee;

    public static final int minus = 0x7f080322;

    public static final int pluss = 0x7f080384;

    public static final int rounded_bg = 0x7f0803a2;

    public static final int rounded_bg_search = 0x7f0803b4;

    public static final int rounded_bg_with_blue_cunt = 0x7f0803b7;

    public static final int rounded_bg_with_cunt = 0x7f0803b8;

    public static final int switch_thumb = 0x7f0803e9;

    public static final int thumb_eighteen_plus = 0x7f0803f6;

    public static final int thumb_false_now = 0x7f0803f9;

    public static final int thumb_true = 0x7f0803fc;

    public static final int thumb_true_eighteen_plus = 0x7f0803fd;

    public static final int track = 0x7f080409;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static final int addressTv = 0x7f0a009f;

    public static final int bt_show_events = 0x7f0a00e3;

    public static final int btn_current_location = 0x7f0a00ed;

    public static final int btn_reset_filter = 0x7f0a00f1;

    public static final int buttonZoomIn = 0x7f0a00fe;

    public static final int buttonZoomOut = 0x7f0a00ff;

    public static final int check_box_alcohol = 0x7f0a011e;

    public static final int check_box_free_of_pay = 0x7f0a011f;

    public static final int check_box_switch_age = 0x7f0a0120;

    public static final int check_box_switch_finished = 0x7f0a0121;

    public static final int choose_day = 0x7f0a0125;

    public static final int choose_evening = 0x7f0a0126;

    public static final int choose_morning = 0x7f0a0127;

    public static final int choose_night = 0x7f0a0128;

    public static final int data_range_card_view = 0x7f0a015b;

    public static final int data_range_error = 0x7f0a015c;

    public static final int et_calendar_dialog_from = 0x7f0a01a1;

    public static final int et_calendar_dialog_from_editText = 0x7f0a01a2;

    public static final int et_calendar_dialog_till = 0x7f0a01a3;

    public static final int et_calendar_dialog_till_editText = 0x7f0a01a4;

    public static final int find_city_container = 0x7f0a01d5;

    public static final int frame_shadow = 0x7f0a01e9;

    public static final int guide_line_left = 0x7f0a01fe;

    public static final int guide_line_right = 0x7f0a01ff;

    public static final int ic_calendar_dialog = 0x7f0a0213;

    public static final int ic_search_location = 0x7f0a0214;

    public static final int ic_time_range_clear = 0x7f0a0216;

    public static final int item_element_cardView = 0x7f0a0247;

    public static final int item_element_linear = 0x7f0a0248;

    public static final int iv_btn_back = 0x7f0a0254;

    public static final int iv_btn_confirm = 0x7f0a0255;

    public static final int iv_calendar_in_dialog = 0x7f0a0257;

    public static final int iv_check_day = 0x7f0a0259;

    public static final int iv_check_evening = 0x7f0a025a;

    public static final int iv_check_morning = 0x7f0a025c;

    public static final int iv_check_night = 0x7f0a025d;

    public static final int iv_choose_time_of_day = 0x7f0a025e;

    public static final int iv_filter = 0x7f0a026c;

    public static final int loadAnimation = 0x7f0a02b9;

    public static final int location_search = 0x7f0a02bd;

    public static final int main_container = 0x7f0a02c4;

    public static final int map = 0x7f0a02c6;

    public static final int mapRecyclerView = 0x7f0a02c7;

    public static final int name_chosen_element = 0x7f0a0309;

    public static final int press_back = 0x7f0a0372;

    public static final int rv_category = 0x7f0a03b2;

    public static final int searchEditText = 0x7f0a03c2;

    public static final int searchImage = 0x7f0a03c4;

    public static final int search_container = 0x7f0a03cc;

    public static final int search_container_ti = 0x7f0a03cd;

    public static final int search_location = 0x7f0a03d0;

    public static final int show_hide_category = 0x7f0a03e1;

    public static final int slider_count_of_members = 0x7f0a03e6;

    public static final int slider_duration = 0x7f0a03e7;

    public static final int slider_radius = 0x7f0a03e8;

    public static final int switch_age = 0x7f0a041c;

    public static final int switch_alcohol = 0x7f0a041d;

    public static final int switch_finished = 0x7f0a041e;

    public static final int switch_free_of_pay = 0x7f0a041f;

    public static final int text_check_day = 0x7f0a0453;

    public static final int text_check_evening = 0x7f0a0454;

    public static final int text_check_morning = 0x7f0a0455;

    public static final int text_check_night = 0x7f0a0456;

    public static final int text_switch_age = 0x7f0a045c;

    public static final int text_switch_alcohol = 0x7f0a045d;

    public static final int text_switch_finished = 0x7f0a045e;

    public static final int text_switch_free_of_pay = 0x7f0a045f;

    public static final int time_range_container = 0x7f0a0471;

    public static final int time_range_text = 0x7f0a0472;

    public static final int tv_cancel = 0x7f0a0499;

    public static final int tv_category = 0x7f0a049a;

    public static final int tv_count_of_members = 0x7f0a049f;

    public static final int tv_count_of_members_value = 0x7f0a04a0;

    public static final int tv_duration = 0x7f0a04ae;

    public static final int tv_duration_value = 0x7f0a04af;

    public static final int tv_input_range = 0x7f0a04be;

    public static final int tv_ok = 0x7f0a04d4;

    public static final int tv_time_of_event = 0x7f0a04ed;

    public static final int tv_time_range = 0x7f0a04ee;

    public static final int tv_where_find = 0x7f0a04fa;

    public static final int view_line = 0x7f0a0510;

    private id() {}
  }

  public static final class layout {
    public static final int choose_time_of_day_view = 0x7f0d0028;

    public static final int date_range_dialog_fragment = 0x7f0d002b;

    public static final int filter_fragment = 0x7f0d0045;

    public static final int item_category = 0x7f0d0073;

    public static final int location_item = 0x7f0d008a;

    public static final int map_filter_event_location = 0x7f0d0091;

    private layout() {}
  }

  public static final class string {
    public static final int alcohol = 0x7f14002b;

    public static final int begin = 0x7f140044;

    public static final int cancel = 0x7f140059;

    public static final int category = 0x7f14005c;

    public static final int city_radius = 0x7f14006c;

    public static final int count_of_members = 0x7f140096;

    public static final int date_formate = 0x7f14009e;

    public static final int day = 0x7f1400a0;

    public static final int duration = 0x7f1400b3;

    public static final int eighteen_plus = 0x7f1400b6;

    public static final int enter_address = 0x7f1400c1;

    public static final int evening = 0x7f1400cd;

    public static final int filter = 0x7f1400e9;

    public static final int free_of_pay = 0x7f1400f3;

    public static final int go_back = 0x7f1400f9;

    public static final int hint_calendar = 0x7f14010c;

    public static final int input_range = 0x7f14011c;

    public static final int morning = 0x7f14016d;

    public static final int night = 0x7f1401be;

    public static final int no_results_found = 0x7f1401c5;

    public static final int not_found = 0x7f1401c6;

    public static final int ok = 0x7f1401cd;

    public static final int reset = 0x7f140210;

    public static final int search = 0x7f140216;

    public static final int search_location = 0x7f14021a;

    public static final int show_events = 0x7f14022d;

    public static final int show_finished = 0x7f14022e;

    public static final int show_or_hide_category_items = 0x7f140230;

    public static final int till = 0x7f140253;

    public static final int time_of_event = 0x7f140255;

    public static final int time_range = 0x7f140256;

    public static final int where_find = 0x7f140286;

    private string() {}
  }

  public static final class style {
    public static final int EditText = 0x7f150138;

    public static final int MapSearchText = 0x7f150147;

    public static final int TextInputEditTextStyle = 0x7f15024a;

    public static final int TextInputLayoutStyle = 0x7f15024c;

    public static final int bodyLarge = 0x7f1504bc;

    public static final int bodySmall = 0x7f1504be;

    public static final int headlineSmall = 0x7f1504c4;

    public static final int labelLarge = 0x7f1504c8;

    public static final int text_day_night_filter = 0x7f1504cd;

    public static final int text_switch = 0x7f1504cf;

    public static final int titleSmall = 0x7f1504d5;

    private style() {}
  }
}
