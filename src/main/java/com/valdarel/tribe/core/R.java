package com.valdarel.tribe.core;

/**  Class was generated automatically. */
public final class R {
  private R() {}
  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;
    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    public static final int preloaded_fonts = 0x7f030009;
  }
  public static final class color {
    private color() {}

    public static final int background_guard_dialog = 0x7f060035;
    public static final int bg_splash_activity = 0x7f06006d;
    public static final int big_button_gradient_first = 0x7f06007d;
    public static final int big_button_gradient_second = 0x7f06007e;
    public static final int blue_text_color = 0x7f060086;
    public static final int error_dialog_text = 0x7f0600f3;
    public static final int input_background_color = 0x7f060114;
    public static final int root_background = 0x7f060580;
    public static final int switch_of = 0x7f0605a6;
    public static final int tab_background_color = 0x7f0605ae;
    public static final int tab_indicator = 0x7f0605af;
    public static final int tab_title_selected = 0x7f0605b1;
    public static final int tab_title_unselected = 0x7f0605b2;
    public static final int text_edit_background = 0x7f0605c4;
    public static final int text_edit_border = 0x7f0605c5;
    public static final int title_text_color = 0x7f0605d2;
    public static final int white = 0x7f0605e3;
  }
  public static final class dimen {
    private dimen() {}

    public static final int double_margin = 0x7f0700f1;
    public static final int edit_text_height = 0x7f0700f2;
    public static final int margin = 0x7f0702ac;
    public static final int margin_top = 0x7f0702b5;
  }
  public static final class drawable {
    private drawable() {}

    public static final int animals_category = 0x7f0800b1;
    public static final int animals_category_night = 0x7f0800b2;
    public static final int another_category = 0x7f0800b3;
    public static final int another_category_night = 0x7f0800b4;
    public static final int bg_bottom_sheet_error_dialog = 0x7f0800d4;
    public static final int children_category = 0x7f080120;
    public static final int children_category_night = 0x7f080121;
    public static final int culture_category = 0x7f08013f;
    public static final int culture_category_night = 0x7f080140;
    public static final int default_image = 0x7f080149;
    public static final int education_category = 0x7f080155;
    public static final int education_category_night = 0x7f080156;
    public static final int exhibition_category = 0x7f08015a;
    public static final int exhibition_category_night = 0x7f08015b;
    public static final int festival_category = 0x7f080161;
    public static final int festival_category_night = 0x7f080162;
    public static final int films_category = 0x7f080167;
    public static final int films_category_night = 0x7f080168;
    public static final int games_category = 0x7f080266;
    public static final int games_category_night = 0x7f080267;
    public static final int gatherings_category = 0x7f08026a;
    public static final int gatherings_category_night = 0x7f08026b;
    public static final int icon_thumb_false = 0x7f0802e0;
    public static final int icon_thumb_true = 0x7f0802e3;
    public static final int loading_background = 0x7f0802f6;
    public static final int logo = 0x7f0802ff;
    public static final int love_category = 0x7f080303;
    public static final int love_category_night = 0x7f080304;
    public static final int music_category = 0x7f08034b;
    public static final int music_category_night = 0x7f08034c;
    public static final int religion_category = 0x7f080396;
    public static final int religion_category_night = 0x7f080397;
    public static final int rest_outside_category = 0x7f08039a;
    public static final int rest_outside_category_night = 0x7f08039b;
    public static final int rounded_bg_for_button_retry = 0x7f0803ac;
    public static final int shopping_category = 0x7f0803d0;
    public static final int shopping_category_night = 0x7f0803d1;
    public static final int sport_category = 0x7f0803db;
    public static final int sport_category_night = 0x7f0803dc;
    public static final int thumb = 0x7f0803f5;
    public static final int thumb_false = 0x7f0803f7;
    public static final int thumb_true = 0x7f0803fc;
    public static final int tourism_category = 0x7f080405;
    public static final int tourism_category_night = 0x7f080406;
    public static final int track_profile = 0x7f08040a;
    public static final int transport_category = 0x7f08040b;
    public static final int transport_category_night = 0x7f08040c;
    public static final int walks_category = 0x7f080418;
    public static final int walks_category_night = 0x7f080419;
  }
  public static final class font {
    private font() {}

    public static final int roboto = 0x7f090003;
  }
  public static final class id {
    private id() {}

    public static final int container_loading = 0x7f0a0140;
    public static final int iv_logo = 0x7f0a0276;
    public static final int ll_retry = 0x7f0a02b7;
    public static final int ll_retry_connect = 0x7f0a02b8;
    public static final int no_connecting_layout = 0x7f0a031f;
    public static final int progress_retry = 0x7f0a0388;
    public static final int progress_retry_connect = 0x7f0a0389;
    public static final int switch_geolocation_error = 0x7f0a0421;
    public static final int tv_error_description = 0x7f0a04b0;
    public static final int tv_error_name = 0x7f0a04b1;
    public static final int tv_retry = 0x7f0a04db;
    public static final int web_view_container = 0x7f0a0521;
  }
  public static final class layout {
    private layout() {}

    public static final int error_bottom_sheet = 0x7f0d0042;
    public static final int loading_progress_bar = 0x7f0d0089;
    public static final int no_connecting_layout = 0x7f0d00c3;
    public static final int web_view_fragment = 0x7f0d00ee;
  }
  public static final class raw {
    private raw() {}

    public static final int loading_running_cat = 0x7f13002e;
    public static final int loading_tribe = 0x7f13002f;
    public static final int no_connection = 0x7f130031;
  }
  public static final class string {
    private string() {}

    public static final int apply = 0x7f140036;
    public static final int base_url = 0x7f140043;
    public static final int block_user_description = 0x7f140045;
    public static final int check_internet = 0x7f140068;
    public static final int clickableStartIndexServerError = 0x7f140071;
    public static final int clickableStartIndexUserBlock = 0x7f140072;
    public static final int deleted_event_toast = 0x7f1400aa;
    public static final int end_time_less_start_time = 0x7f1400c0;
    public static final int enter_event_address = 0x7f1400c4;
    public static final int error = 0x7f1400c9;
    public static final int event_already_started = 0x7f1400cf;
    public static final int event_name_elready_exists = 0x7f1400d5;
    public static final int event_start_equals_end = 0x7f1400d9;
    public static final int gps = 0x7f1400ff;
    public static final int gps_description = 0x7f140100;
    public static final int invalid_event_description = 0x7f140120;
    public static final int invalid_event_description_length = 0x7f140121;
    public static final int invalid_event_name_length = 0x7f140122;
    public static final int invalid_images_count = 0x7f140123;
    public static final int no_gps_permission = 0x7f1401c1;
    public static final int no_internet = 0x7f1401c2;
    public static final int no_photo_loaded = 0x7f1401c3;
    public static final int ok = 0x7f1401cd;
    public static final int oops = 0x7f1401d3;
    public static final int one_more_time = 0x7f1401d0;
    public static final int past_time_event = 0x7f1401e0;
    public static final int remove_from_favourite = 0x7f140209;
    public static final int report_a_problam = 0x7f14020b;
    public static final int retry = 0x7f140211;
    public static final int server_error = 0x7f140226;
    public static final int server_error_description = 0x7f140227;
    public static final int something_wrong_ = 0x7f140238;
    public static final int too_big_photo = 0x7f14025f;
    public static final int unabe_to_load_edit_event = 0x7f140264;
    public static final int unable_to_get_location = 0x7f140267;
    public static final int unable_to_load_tags = 0x7f140268;
    public static final int update = 0x7f140271;
  }
}
