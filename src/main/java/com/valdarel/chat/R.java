package com.valdarel.chat;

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

    public static final int arrow_back = 0x7f060027;

    public static final int backgroundForSearPanel = 0x7f06002d;

    public static final int background_user_message_1 = 0x7f060039;

    public static final int background_user_message_2 = 0x7f06003a;

    public static final int bg_own_chat = 0x7f060062;

    public static final int black = 0x7f060083;

    public static final int coutnFindMessageColor = 0x7f0600b6;

    public static final int delete_user_color_first = 0x7f0600ba;

    public static final int delete_user_color_fourth = 0x7f0600bb;

    public static final int delete_user_color_second = 0x7f0600bc;

    public static final int delete_user_color_third = 0x7f0600bd;

    public static final int et_send_message_bg = 0x7f0600f4;

    public static final int group_chat_image = 0x7f060105;

    public static final int group_chat_user_name = 0x7f060106;

    public static final int infoTextColor = 0x7f060113;

    public static final int iv_title_background_color = 0x7f06011a;

    public static final int massage_title_color = 0x7f0602da;

    public static final int messageInputColorBackground = 0x7f0603bb;

    public static final int messageTextColor = 0x7f0603bc;

    public static final int message_pick = 0x7f0603bd;

    public static final int message_text_color = 0x7f0603be;

    public static final int nameColor = 0x7f0603f8;

    public static final int name_text_color = 0x7f0603fa;

    public static final int notReadMessageTextColor = 0x7f0603fc;

    public static final int own_stroke_color = 0x7f060400;

    public static final int placeholder_photo_color_1 = 0x7f060404;

    public static final int placeholder_photo_color_2 = 0x7f060405;

    public static final int purple_200 = 0x7f060423;

    public static final int purple_500 = 0x7f060424;

    public static final int purple_700 = 0x7f060425;

    public static final int searchLayoutBackground = 0x7f060586;

    public static final int searchTextColor = 0x7f060587;

    public static final int searchText_color = 0x7f060588;

    public static final int tabTextColor = 0x7f0605ad;

    public static final int tab_layout_selected_text = 0x7f0605b0;

    public static final int teal_200 = 0x7f0605b7;

    public static final int teal_700 = 0x7f0605b8;

    public static final int textColor = 0x7f0605ba;

    public static final int timeTextColor = 0x7f0605ce;

    public static final int user_chat_item_text_color = 0x7f0605e0;

    public static final int user_chat_item_time_color = 0x7f0605e1;

    public static final int user_stroke_color = 0x7f0605e2;

    public static final int white = 0x7f0605e3;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _14dp = 0x7f070006;

    public static final int _16dp = 0x7f07000b;

    public static final int _2dp = 0x7f070018;

    public static final int _4dp = 0x7f070022;

    public static final int _8dp = 0x7f07002b;

    public static final int bt_send = 0x7f070085;

    public static final int chat_btn_clear_margin_top = 0x7f070094;

    public static final int chat_item_avatar_margin_bottom = 0x7f070095;

    public static final int chat_item_avatar_margin_top = 0x7f070096;

    public static final int chat_item_message_margin_top = 0x7f070097;

    public static final int chat_item_not_read_message_margin_top = 0x7f070098;

    public static final int chat_item_not_read_message_padding_start = 0x7f070099;

    public static final int chat_item_read_message_margin_end = 0x7f07009a;

    public static final int chat_item_sent_message_margin_end = 0x7f07009b;

    public static final int chat_item_sent_message_margin_top = 0x7f07009c;

    public static final int chat_search_icon_margin_top = 0x7f07009d;

    public static final int chat_user_icon = 0x7f07009e;

    public static final int current_chat_message_input_margin_bottom = 0x7f0700af;

    public static final int current_chat_message_input_margin_start = 0x7f0700b0;

    public static final int current_chat_message_input_padding_top = 0x7f0700b1;

    public static final int current_user_chat_add_file_margin_top = 0x7f0700b2;

    public static final int current_user_chat_current_user_avatar_margin_bottom = 0x7f0700b3;

    public static final int current_user_chat_current_user_avatar_margin_start = 0x7f0700b4;

    public static final int current_user_chat_current_user_avatar_margin_top = 0x7f0700b5;

    public static final int current_user_chat_go_back_button_margin_start = 0x7f0700b6;

    public static final int current_user_chat_go_back_button_margin_top = 0x7f0700b7;

    public static final int current_user_chat_im_send_message_margin_bottom = 0x7f0700b8;

    public static final int current_user_chat_im_send_message_margin_end = 0x7f0700b9;

    public static final int current_user_chat_recyclerview_margin_bottom = 0x7f0700ba;

    public static final int current_user_chat_search_message_margin_top = 0x7f0700bb;

    public static final int elevation_minus_one = 0x7f0700f3;

    public static final int elevation_minus_two = 0x7f0700f4;

    public static final int elevation_one = 0x7f0700f5;

    public static final int elevation_two = 0x7f0700f6;

    public static final int elevation_zero = 0x7f0700f7;

    public static final int half_margin = 0x7f07010c;

    public static final int infoTextSize = 0x7f07011a;

    public static final int iv_title_height = 0x7f070121;

    public static final int margi_bottom_message_et = 0x7f0702ab;

    public static final int margin = 0x7f0702ac;

    public static final int margin_end_group_chat_title = 0x7f0702b0;

    public static final int margin_end_text_part_message = 0x7f0702b1;

    public static final int min_message_width = 0x7f0702e0;

    public static final int min_time_width = 0x7f0702e1;

    public static final int nameTextSize = 0x7f0703ac;

    public static final int own_chat_ite_read_message_margin_top = 0x7f0703bf;

    public static final int own_chat_item_avatar_margin_top = 0x7f0703c0;

    public static final int own_chat_item_messagefiled_margin_bottom = 0x7f0703c1;

    public static final int own_chat_item_messagefiled_margin_left = 0x7f0703c2;

    public static final int own_chat_item_messagefiled_margin_right = 0x7f0703c3;

    public static final int own_chat_item_messagefiled_margin_top = 0x7f0703c4;

    public static final int own_chat_item_not_read_message_margin_top = 0x7f0703c5;

    public static final int own_chat_item_time_margin_start = 0x7f0703c6;

    public static final int searchTextSize = 0x7f0703e5;

    public static final int search_layout_margin_horizontal = 0x7f0703e8;

    public static final int search_layout_margin_top = 0x7f0703e9;

    public static final int search_massage_infotext_margin_top = 0x7f0703ea;

    public static final int search_message_avatar_margin_top = 0x7f0703eb;

    public static final int search_message_go_back_button_margin_start = 0x7f0703ec;

    public static final int search_message_go_back_button_margin_top = 0x7f0703ed;

    public static final int search_message_in_chat_btnclaer_margin_top = 0x7f0703ee;

    public static final int search_message_in_chat_recyclerview_margin_top = 0x7f0703ef;

    public static final int search_message_in_chat_searchimage_margin_top = 0x7f0703f0;

    public static final int search_message_in_chat_searchlayout_margin_top = 0x7f0703f1;

    public static final int search_message_info_layout_margin_top = 0x7f0703f2;

    public static final int search_message_item_avatar_margin_top = 0x7f0703f3;

    public static final int search_message_item_message_layout_margin_end = 0x7f0703f4;

    public static final int search_message_item_name_margin_top = 0x7f0703f5;

    public static final int search_message_item_read_message_margin_end = 0x7f0703f6;

    public static final int search_message_item_sent_message_margin_end = 0x7f0703f7;

    public static final int search_message_item_sent_message_margin_top = 0x7f0703f8;

    public static final int timeTextSize = 0x7f070414;

    public static final int user_chat_item_message_layout_margin_left = 0x7f070426;

    public static final int user_chat_item_message_layout_margin_right = 0x7f070427;

    public static final int user_chat_item_message_layout_margin_top = 0x7f070428;

    public static final int user_chat_item_user_avatar_margin_bottom = 0x7f070429;

    public static final int user_chat_item_user_avatar_margin_start = 0x7f07042a;

    public static final int user_chat_item_user_avatar_margin_top = 0x7f07042b;

    public static final int user_icon = 0x7f07042c;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_file = 0x7f0800a6;

    public static final int arrow = 0x7f0800b5;

    public static final int arrow_circle_down = 0x7f0800b7;

    public static final int back_arrow = 0x7f0800c7;

    public static final int bg_chat = 0x7f0800d9;

    public static final int bg_chat_layers = 0x7f0800da;

    public static final int cancel = 0x7f08011e;

    public static final int dance = 0x7f080147;

    public static final int deleted_user_icon = 0x7f08014a;

    public static final int group_chat_image = 0x7f080272;

    public static final int group_chat_image_in_messages = 0x7f080273;

    public static final int ic_launcher_background = 0x7f0802ab;

    public static final int ic_launcher_foreground = 0x7f0802ad;

    public static final int not_read_message_count_bg = 0x7f08035e;

    public static final int online_badge = 0x7f08036e;

    public static final int own_chat_background = 0x7f080373;

    public static final int own_message_bg = 0x7f080374;

    public static final int placeholder_photo = 0x7f08037d;

    public static final int read_message = 0x7f080393;

    public static final int reconstruktion = 0x7f080394;

    public static final int rounded_bg_for_et = 0x7f0803b0;

    public static final int search = 0x7f0803c1;

    public static final int send_button = 0x7f0803c6;

    public static final int send_button_disabled = 0x7f0803c7;

    public static final int sent_message = 0x7f0803c9;

    public static final int user_message_bg = 0x7f080415;
  }

  public static final class font {
    private font() {}

    public static final int roboto_light = 0x7f090006;
  }

  public static final class id {
    private id() {}

    public static final int AllUsersAndOnLineUsersListsViewPager = 0x7f0a0003;

    public static final int Avatar = 0x7f0a0004;

    public static final int Mail = 0x7f0a002c;

    public static final int Message = 0x7f0a002d;

    public static final int Name = 0x7f0a0034;

    public static final int ReadMessage = 0x7f0a0041;

    public static final int SentMessage = 0x7f0a0052;

    public static final int Time = 0x7f0a005a;

    public static final int allUsersListRecyclerView = 0x7f0a00a7;

    public static final int avatar = 0x7f0a00c2;

    public static final int btnClear = 0x7f0a00e8;

    public static final int countFindMessage = 0x7f0a0149;

    public static final int currentChatRecyclerView = 0x7f0a0150;

    public static final int cv_event_owner = 0x7f0a0155;

    public static final int cv_group_chat_avatar = 0x7f0a0156;

    public static final int cv_group_chat_avatar_message = 0x7f0a0157;

    public static final int eMail = 0x7f0a0189;

    public static final int et_message = 0x7f0a01a9;

    public static final int goBackButton = 0x7f0a01f0;

    public static final int group_element = 0x7f0a01f6;

    public static final int group_image_in_chat = 0x7f0a01f7;

    public static final int iV_send_message = 0x7f0a0212;

    public static final int infoLayout = 0x7f0a0237;

    public static final int infoText = 0x7f0a0238;

    public static final int iv_chat_avatar = 0x7f0a0258;

    public static final int iv_event_owner = 0x7f0a026a;

    public static final int iv_go_back_button = 0x7f0a026e;

    public static final int iv_group_chat = 0x7f0a026f;

    public static final int iv_group_chat_avatar = 0x7f0a0270;

    public static final int iv_group_chat_avatar_message = 0x7f0a0271;

    public static final int iv_group_chat_message = 0x7f0a0272;

    public static final int iv_online_status = 0x7f0a027e;

    public static final int iv_readMessage = 0x7f0a0280;

    public static final int iv_read_message = 0x7f0a0281;

    public static final int iv_scroll_down = 0x7f0a0282;

    public static final int iv_send_message = 0x7f0a0283;

    public static final int iv_sentMessage = 0x7f0a0284;

    public static final int iv_single_chat_avatar = 0x7f0a0285;

    public static final int iv_title_background = 0x7f0a028e;

    public static final int messageField = 0x7f0a02e3;

    public static final int messageLayout = 0x7f0a02e4;

    public static final int name = 0x7f0a0307;

    public static final int onlineStatus = 0x7f0a032c;

    public static final int online_status = 0x7f0a032d;

    public static final int progress_bar_chats = 0x7f0a037c;

    public static final int progress_bar_chats_item = 0x7f0a037d;

    public static final int recyclerView = 0x7f0a0390;

    public static final int searchEditText = 0x7f0a03c2;

    public static final int searchIcon = 0x7f0a03c3;

    public static final int searchImage = 0x7f0a03c4;

    public static final int searchLayout = 0x7f0a03c5;

    public static final int searchMessage = 0x7f0a03c6;

    public static final int swipeRefreshLayout = 0x7f0a0414;

    public static final int tabLayout = 0x7f0a0426;

    public static final int tv_message = 0x7f0a04ca;

    public static final int tv_my_message = 0x7f0a04ce;

    public static final int tv_my_message_time = 0x7f0a04cf;

    public static final int tv_name = 0x7f0a04d0;

    public static final int tv_nick_name = 0x7f0a04d2;

    public static final int tv_not_read_message = 0x7f0a04d3;

    public static final int tv_time = 0x7f0a04ec;

    public static final int tv_unread_message_count = 0x7f0a04f5;

    public static final int tv_userName = 0x7f0a04f6;

    public static final int tv_user_name_message = 0x7f0a04f7;

    public static final int userAvatar = 0x7f0a0505;
  }

  public static final class layout {
    private layout() {}

    public static final int choose_chat_item = 0x7f0d0027;

    public static final int fragment_all_users = 0x7f0d004d;

    public static final int fragment_chat = 0x7f0d0051;

    public static final int fragment_messages = 0x7f0d005f;

    public static final int fragment_search_message_in_chat = 0x7f0d0066;

    public static final int group_element_in_chats = 0x7f0d006d;

    public static final int own_chat_item = 0x7f0d00cb;

    public static final int progress_bar_chats = 0x7f0d00d7;

    public static final int search_message_item = 0x7f0d00dd;

    public static final int user_chat_item = 0x7f0d00e7;
  }

  public static final class string {
    private string() {}

    public static final int all = 0x7f14002c;

    public static final int bad_connection_one = 0x7f14003e;

    public static final int bad_connection_three = 0x7f14003f;

    public static final int bad_connection_two = 0x7f140040;

    public static final int barbuska = 0x7f140041;

    public static final int deleted = 0x7f1400a9;

    public static final int email = 0x7f1400b7;

    public static final int found_Messages = 0x7f1400f1;

    public static final int message = 0x7f14016b;

    public static final int name = 0x7f1401b0;

    public static final int nte_read = 0x7f1401cb;

    public static final int online = 0x7f1401d1;

    public static final int sample = 0x7f140213;

    public static final int search_in_chat_with = 0x7f140219;

    public static final int sf = 0x7f14022b;

    public static final int some_text = 0x7f140236;

    public static final int time = 0x7f140254;

    public static final int tv_name = 0x7f140263;
  }

  public static final class style {
    private style() {}

    public static final int CustomTabLayoutTextAppearance = 0x7f150134;

    public static final int bodyLarge = 0x7f1504bc;

    public static final int bodyMedium = 0x7f1504bd;

    public static final int bodySmall = 0x7f1504be;

    public static final int cartBold = 0x7f1504c1;

    public static final int text = 0x7f1504cc;
  }
}
