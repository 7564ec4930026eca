package com.valdarel.tribe;

/**  Class was generated automatically. */
public final class R {
  private R() {}
  public static final class dimen {
    private dimen() {}

    public static final int _16dp = 0x7f07000b;
  }
  public static final class color {
    private color() {}

    public static final int bg_bottom_bar = 0x7f06003e;
    public static final int bg_button_plus = 0x7f060047;
    public static final int bg_card_stroke_color = 0x7f06004c;
    public static final int bg_circle_color_stroke = 0x7f060051;
    public static final int profile_bg = 0x7f060420;
    public static final int sp_bg_screen = 0x7f060598;
  }
  public static final class drawable {
    private drawable() {}

    public static final int bg_ic_launcher_square = 0x7f0800e6;
    public static final int bg_item_menu_ripple = 0x7f0800e7;
    public static final int bg_nav_bar_gradient = 0x7f0800ee;
    public static final int fg_ic_launcher_square = 0x7f080164;
    public static final int ic_app = 0x7f080279;
    public static final int ic_app_66 = 0x7f08027a;
    public static final int ic_chat = 0x7f08028a;
    public static final int ic_chat_false = 0x7f08028b;
    public static final int ic_chat_selector = 0x7f08028c;
    public static final int ic_chat_true = 0x7f08028d;
    public static final int ic_favorite = 0x7f08029c;
    public static final int ic_favorite_false = 0x7f08029d;
    public static final int ic_favorite_selector = 0x7f08029e;
    public static final int ic_favorite_true = 0x7f08029f;
    public static final int ic_feed = 0x7f0802a0;
    public static final int ic_feed_false = 0x7f0802a1;
    public static final int ic_feed_selector = 0x7f0802a2;
    public static final int ic_feed_true = 0x7f0802a3;
    public static final int ic_launcher_app = 0x7f0802aa;
    public static final int ic_launcher_background = 0x7f0802ab;
    public static final int ic_launcher_foreground = 0x7f0802ad;
    public static final int ic_plus = 0x7f0802ca;
    public static final int ic_profile_false = 0x7f0802cb;
    public static final int ic_profile_selector = 0x7f0802cc;
    public static final int ic_profile_true = 0x7f0802cd;
  }
  public static final class id {
    private id() {}

    public static final int bottom_app_bar = 0x7f0a00d0;
    public static final int chat_section = 0x7f0a011b;
    public static final int container = 0x7f0a013e;
    public static final int fab = 0x7f0a01c2;
    public static final int favorites_section = 0x7f0a01c9;
    public static final int feed_section = 0x7f0a01cb;
    public static final int icons_space = 0x7f0a021a;
    public static final int launcher_lottie_animation = 0x7f0a0299;
    public static final int nav_host_fragment_activity_main = 0x7f0a030e;
    public static final int nav_view = 0x7f0a0310;
    public static final int personal_section = 0x7f0a0353;
    public static final int text_dashboard = 0x7f0a0457;
    public static final int text_notifications = 0x7f0a045b;
  }
  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0d001c;
    public static final int fragment_dashboard = 0x7f0d0057;
    public static final int fragment_notifications = 0x7f0d0060;
    public static final int fragment_splash = 0x7f0d006a;
  }
  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0f0000;
  }
  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;
    public static final int ic_launcher_round = 0x7f100001;
    public static final int ic_launcher_rounded = 0x7f100002;
    public static final int ic_launcher_square = 0x7f100003;
  }
  public static final class string {
    private string() {}

    public static final int MAPS_API_KEY = 0x7f140001;
    public static final int app_name = 0x7f14002e;
    public static final int button_navigation_to_map = 0x7f14004c;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140073;
    public static final int default_web_client_id = 0x7f1400a2;
    public static final int exit_dialog_negative = 0x7f1400de;
    public static final int exit_dialog_positive = 0x7f1400df;
    public static final int exit_dialog_title = 0x7f1400e0;
    public static final int gcm_defaultSenderId = 0x7f1400f6;
    public static final int google_api_key = 0x7f1400fb;
    public static final int google_app_id = 0x7f1400fc;
    public static final int google_crash_reporting_api_key = 0x7f1400fd;
    public static final int google_storage_bucket = 0x7f1400fe;
    public static final int guard_add_title = 0x7f140101;
    public static final int guard_chat_title = 0x7f140102;
    public static final int guard_favorite_title = 0x7f140103;
    public static final int guard_profite_title = 0x7f140104;
    public static final int project_id = 0x7f1401fc;
    public static final int title_chat = 0x7f140257;
    public static final int title_create_event = 0x7f140259;
    public static final int title_favorite = 0x7f14025a;
    public static final int title_feed = 0x7f14025b;
    public static final int title_personal = 0x7f14025c;
  }
  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f170000;
    public static final int data_extraction_rules = 0x7f170001;
  }
}
