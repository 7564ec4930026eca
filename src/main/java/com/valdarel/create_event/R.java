package com.valdarel.create_event;

public final class R {
    private R() {}

    public static final class array {
        public static final int my_month_array = 2130903045;

        public static final int my_month_array_fix = 2130903046;

        private array() {}
    }

    public static final class color {
        public static final int add_photo_holder = 2131099678;

        public static final int app_bar_background = 2131099685;

        public static final int background_description_create = 2131099696;

        public static final int bg_bottom_color_date_picker_create_event = 2131099713;

        public static final int bg_card_calendar = 2131099720;

        public static final int bg_card_calendar_stroke = 2131099721;

        public static final int bg_card_tag_container = 2131099725;

        public static final int bg_card_tag_rv = 2131099726;

        public static final int bg_ic_event_details = 2131099741;

        public static final int bg_radius = 2131099748;

        public static final int bg_rounded = 2131099749;

        public static final int bg_screen = 2131099751;

        public static final int bg_tag = 2131099760;

        public static final int bg_top_color_date_picker_create_event = 2131099764;

        public static final int big_button_save_gradient_first_create = 2131099776;

        public static final int big_button_save_gradient_second_create = 2131099778;

        public static final int black = 2131099779;

        public static final int blue_text_color = 2131099782;

        public static final int blue_text_color_create_event = 2131099783;

        public static final int btn_here_background = 2131099791;

        public static final int colorAccent = 2131099814;

        public static final int colorPrimary = 2131099815;

        public static final int colorPrimaryDark = 2131099816;

        public static final int dialog_text_description_color = 2131099877;

        public static final int dialog_title_color_create_event = 2131099879;

        public static final int enable_track_color = 2131099888;

        public static final int ic_image_color = 2131099916;

        public static final int ic_search_color = 2131099920;

        public static final int location_btn_background = 2131099935;

        public static final int location_cross_color = 2131099936;

        public static final int map_item_background = 2131100373;

        public static final int map_item_text_color = 2131100376;

        public static final int marker_color = 2131100377;

        public static final int purple_200 = 2131100707;

        public static final int purple_500 = 2131100708;

        public static final int purple_700 = 2131100709;

        public static final int search_layout_background = 2131101066;

        public static final int switch_of = 2131101094;

        public static final int tag_background_first = 2131101107;

        public static final int tag_background_second = 2131101108;

        public static final int tag_select_color = 2131101109;

        public static final int teal_200 = 2131101111;

        public static final int teal_700 = 2131101112;

        public static final int text_date_choice = 2131101123;

        public static final int text_tag = 2131101128;

        public static final int text_title_accent = 2131101130;

        public static final int text_title_create = 2131101131;

        public static final int text_type = 2131101132;

        public static final int title_calendar = 2131101137;

        public static final int transparent = 2131101142;

        public static final int tv_card_calendar = 2131101145;

        public static final int white = 2131101155;

        private color() {}
    }

    public static final class dimen {
        public static final int _100dp = 2131165184;

        public static final int _10dp = 2131165185;

        public static final int _125dp = 2131165186;

        public static final int _12dp = 2131165187;

        public static final int _16dp = 2131165195;

        public static final int _16sp = 2131165196;

        public static final int _1dp = 2131165200;

        public static final int _20dp = 2131165201;

        public static final int _24dp = 2131165204;

        public static final int _25dp = 2131165206;

        public static final int _300dp = 2131165209;

        public static final int _32dp = 2131165211;

        public static final int _35dp = 2131165212;

        public static final int _36dp = 2131165213;

        public static final int _40dp = 2131165215;

        public static final int _5dp = 2131165220;

        public static final int _64dp = 2131165221;

        public static final int _8dp = 2131165227;

        public static final int corner_radius_submit_button = 2131165358;

        public static final int max_recyclerview_height = 2131165917;

        private dimen() {}
    }

    public static final class drawable {
        public static final int add_photo = 2131230891;

        public static final int arrow_down = 2131230904;

        public static final int arrow_up = 2131230910;

        public static final int backarrow = 2131230922;

        public static final int baseline_add_24 = 2131230925;

        public static final int baseline_cancel = 2131230927;

        public static final int baseline_delete_24 = 2131230928;

        public static final int bg_map_gradient = 2131230957;

        public static final int btn_confirm_location = 2131230989;

        public static final int calendar_end = 2131231003;

        public static final int calendar_start = 2131231005;

        public static final int custom_map_tag_create_event = 2131231044;

        public static final int double_arrow = 2131231057;

        public static final int event_name_background = 2131231065;

        public static final int ic_back = 2131231358;

        public static final int ic_calendar = 2131231363;

        public static final int ic_contacts_phone_number = 2131231380;

        public static final int ic_contacts_telegram = 2131231381;

        public static final int ic_contacts_url = 2131231382;

        public static final int ic_contacts_whats_app = 2131231383;

        public static final int ic_current_location = 2131231384;

        public static final int ic_launcher_background = 2131231403;

        public static final int ic_launcher_foreground = 2131231405;

        public static final int ic_map_back = 2131231411;

        public static final int ic_search = 2131231439;

        public static final int icon_thumb_false = 2131231456;

        public static final int icon_thumb_hart = 2131231458;

        public static final int icon_thumb_true = 2131231459;

        public static final int indicator_shape = 2131231463;

        public static final int item_gradient_create_event = 2131231472;

        public static final int like_image = 2131231476;

        public static final int like_image_2 = 2131231477;

        public static final int phone_input_radius = 2131231611;

        public static final int placeholder_photo = 2131231613;

        public static final int round_icon = 2131231647;

        public static final int rounded_bg_description = 2131231652;

        public static final int rounded_bg_in_adress = 2131231667;

        public static final int rounded_bg_search = 2131231668;

        public static final int rounded_bg_with_grey_count_create = 2131231674;

        public static final int rounded_corners_white = 2131231677;

        public static final int swipe_button_design = 2131231719;

        public static final int swipe_text_des = 2131231720;

        public static final int tag_background = 2131231726;

        public static final int tag_window_background = 2131231727;

        public static final int temporary_visual = 2131231730;

        public static final int thumb = 2131231733;

        public static final int thumb_false = 2131231735;

        public static final int thumb_false_ = 2131231736;

        public static final int thumb_icon_selection_love = 2131231738;

        public static final int thumb_icon_selector = 2131231739;

        public static final int thumb_true = 2131231740;

        public static final int time = 2131231744;

        public static final int track = 2131231753;

        public static final int trash = 2131231759;

        public static final int trashbin = 2131231763;

        public static final int vector = 2131231766;

        private drawable() {}
    }

    public static final class id {
        public static final int RV_ChosenTags = 2131361854;

        public static final int RV_Tags = 2131361856;

        public static final int addMember = 2131361948;

        public static final int addTag = 2131361949;

        public static final int addressTv = 2131361951;

        public static final int appBar = 2131361968;

        public static final int backArrow = 2131361990;

        public static final int backArrow_confirm = 2131361991;

        public static final int bt_no = 2131362015;

        public static final int bt_yes = 2131362021;

        public static final int btn_create_event = 2131362027;

        public static final int btn_create_event_confirm = 2131362028;

        public static final int btn_current_location = 2131362029;

        public static final int cancel_button = 2131362054;

        public static final int card_bottom_date_picker = 2131362057;

        public static final int card_end_event = 2131362058;

        public static final int card_end_event_container = 2131362059;

        public static final int card_end_time_event = 2131362060;

        public static final int card_start_event = 2131362061;

        public static final int card_start_event_container = 2131362062;

        public static final int card_start_time_event = 2131362063;

        public static final int card_top_date_picker = 2131362064;

        public static final int card_view_photo = 2131362065;

        public static final int countOfMembers = 2131362122;

        public static final int day_picker = 2131362143;

        public static final int delete_button = 2131362149;

        public static final int delete_chosen_element = 2131362150;

        public static final int descriptionLayout = 2131362154;

        public static final int eventDescription = 2131362228;

        public static final int event_image = 2131362235;

        public static final int guide_line_left = 2131362302;

        public static final int guide_line_right = 2131362303;

        public static final int has_alcohol = 2131362305;

        public static final int hide_button = 2131362309;

        public static final int ic_search_location = 2131362324;

        public static final int ic_search_member = 2131362325;

        public static final int image_indicator = 2131362351;

        public static final int inviteMembers = 2131362367;

        public static final int item_checked = 2131362374;

        public static final int iv_btn_back = 2131362388;

        public static final int iv_btn_confirm = 2131362389;

        public static final int iv_contacts_http = 2131362400;

        public static final int iv_contacts_phone = 2131362401;

        public static final int iv_contacts_telegram = 2131362402;

        public static final int iv_contacts_whats_app = 2131362403;

        public static final int layout_tag_search = 2131362460;

        public static final int like_image_1 = 2131362465;

        public static final int like_image_2 = 2131362466;

        public static final int like_image_3 = 2131362467;

        public static final int like_textView = 2131362468;

        public static final int loadAnimation = 2131362489;

        public static final int location_map_button = 2131362492;

        public static final int main_container_create_event = 2131362501;

        public static final int map = 2131362502;

        public static final int mapRecyclerView = 2131362503;

        public static final int month_picker = 2131362540;

        public static final int nameEvent = 2131362568;

        public static final int name_chosen_element = 2131362569;

        public static final int name_item_tag = 2131362571;

        public static final int name_location = 2131362572;

        public static final int ok_button = 2131362601;

        public static final int phone = 2131362644;

        public static final int phoneLayout = 2131362645;

        public static final int phoneTelegram = 2131362646;

        public static final int progressBar3 = 2131362680;

        public static final int progress_bar_confirm = 2131362686;

        public static final int progress_bar_tags = 2131362692;

        public static final int searchEditText = 2131362754;

        public static final int searchImage = 2131362756;

        public static final int search_container_ti = 2131362765;

        public static final int search_location = 2131362768;

        public static final int switch_18_plus = 2131362843;

        public static final int switch_in_search = 2131362850;

        public static final int switch_is_free = 2131362851;

        public static final int switch_private_party = 2131362852;

        public static final int switch_send_by_interest = 2131362853;

        public static final int tag_line = 2131362861;

        public static final int tagsSearch = 2131362871;

        public static final int tags_container = 2131362872;

        public static final int tags_container_sub = 2131362873;

        public static final int telegram = 2131362877;

        public static final int ti_nameEvent = 2131362918;

        public static final int tv_bottom_description = 2131362968;

        public static final int tv_date_end_event = 2131362978;

        public static final int tv_date_start = 2131362980;

        public static final int tv_date_start_event = 2131362981;

        public static final int tv_description = 2131362983;

        public static final int tv_dialog_description = 2131362984;

        public static final int tv_dialog_title = 2131362988;

        public static final int tv_hour_end_event = 2131363004;

        public static final int tv_hour_start_event = 2131363005;

        public static final int tv_location = 2131363011;

        public static final int tv_members = 2131363016;

        public static final int tv_month_end_event = 2131363019;

        public static final int tv_month_start_event = 2131363020;

        public static final int tv_start_end_event = 2131363044;

        public static final int tv_sub_title_contacts = 2131363045;

        public static final int tv_tags = 2131363051;

        public static final int tv_title = 2131363055;

        public static final int tv_title_contacts = 2131363056;

        public static final int tv_top_number_date = 2131363057;

        public static final int tv_top_number_year = 2131363058;

        public static final int tv_top_text_month = 2131363059;

        public static final int tv_year_end_event = 2131363067;

        public static final int tv_year_start_event = 2131363068;

        public static final int typeEventName = 2131363069;

        public static final int url = 2131363074;

        public static final int urlLayout = 2131363075;

        public static final int viewPager2 = 2131363087;

        public static final int view_line = 2131363088;

        public static final int view_line_two = 2131363089;

        public static final int watsapp = 2131363102;

        public static final int watsappLayout = 2131363103;

        public static final int year_picker = 2131363119;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_check_event = 2131558462;

        public static final int dialog_date_picker = 2131558463;

        public static final int fragment_button_back = 2131558480;

        public static final int fragment_confirm = 2131558482;

        public static final int fragment_confirm_dialog = 2131558483;

        public static final int fragment_main_create_event = 2131558493;

        public static final int item_chosen_element = 2131558516;

        public static final int item_tag_for_select = 2131558527;

        public static final int location_item = 2131558538;

        public static final int map_create_event_location = 2131558544;

        public static final int view_pager_item = 2131558634;

        private layout() {}
    }

    public static final class string {
        public static final int _18_plus = 2132017155;

        public static final int add_address = 2132017186;

        public static final int add_tag = 2132017193;

        public static final int address = 2132017194;

        public static final int base_image_uri = 2132017218;

        public static final int check_event = 2132017254;

        public static final int check_event_description = 2132017255;

        public static final int clear_button = 2132017262;

        public static final int contact_details_title = 2132017298;

        public static final int contacts_bottom_description = 2132017299;

        public static final int continue_createEvent = 2132017300;

        public static final int count_of_invited_members = 2132017301;

        public static final int create_event = 2132017303;

        public static final int create_event_type = 2132017304;

        public static final int current_event_address = 2132017307;

        public static final int date_event = 2132017309;

        public static final int default_notification_channel_id = 2132017313;

        public static final int delete_chosen_element = 2132017317;

        public static final int description = 2132017323;

        public static final int description_length = 2132017324;

        public static final int event_create = 2132017360;

        public static final int event_end = 2132017362;

        public static final int event_name = 2132017364;

        public static final int event_name_error = 2132017366;

        public static final int event_photo = 2132017367;

        public static final int event_start = 2132017368;

        public static final int event_type = 2132017370;

        public static final int for_move_back = 2132017389;

        public static final int formatted_time = 2132017392;

        public static final int has_alcohol = 2132017413;

        public static final int hint_http_web = 2132017421;

        public static final int hint_number_phone = 2132017424;

        public static final int hint_telegram_name = 2132017426;

        public static final int hint_whats_app = 2132017427;

        public static final int https_dev_tribual_ru = 2132017429;

        public static final int image_select_error = 2132017434;

        public static final int input_time_pattern = 2132017437;

        public static final int is_free = 2132017450;

        public static final int item_checked = 2132017458;

        public static final int members = 2132017514;

        public static final int name_length = 2132017586;

        public static final int networkError = 2132017591;

        public static final int no = 2132017599;

        public static final int no_category = 2132017600;

        public static final int no_results_found = 2132017605;

        public static final int only_invite = 2132017618;

        public static final int output_time_pattern = 2132017620;

        public static final int past_time_event = 2132017632;

        public static final int photo_loading_error = 2132017640;

        public static final int place = 2132017642;

        public static final int private_party = 2132017657;

        public static final int search = 2132017686;

        public static final int search_icon = 2132017688;

        public static final int search_location_hint = 2132017691;

        public static final int search_tag = 2132017693;

        public static final int send_by_interest = 2132017700;

        public static final int show_count_of_invited_members = 2132017708;

        public static final int show_in_search = 2132017711;

        public static final int sub_contact_details_title = 2132017726;

        public static final int tag_name_length = 2132017740;

        public static final int tags = 2132017741;

        public static final int tags_error = 2132017742;

        public static final int title_chose_event_type = 2132017752;

        public static final int unableToLoadPhoto = 2132017765;

        public static final int unable_create_byte_array = 2132017766;

        public static final int unknownError = 2132017770;

        public static final int update = 2132017777;

        public static final int update_event = 2132017778;

        public static final int want_to_exit = 2132017793;

        public static final int yes = 2132017807;

        private string() {}
    }

    public static final class style {
        public static final int CustomTimePickerDialogTheme = 2132082999;

        public static final int EditText = 2132083000;

        public static final int MapSearchText = 2132083015;

        public static final int RoundedSquareEventType = 2132083057;

        public static final int ShapeAppearanceOverlay_MaterialCardView_Cut = 2132083139;

        public static final int ShapeAppearanceOverlay_MaterialCardView_Cut2 = 2132083140;

        public static final int Switch = 2132083152;

        public static final int TextInputEditTextStyle = 2132083274;

        public static final int TextInputLayoutStyle = 2132083276;

        public static final int bodyLarge = 2132083900;

        public static final int bodyMedium = 2132083901;

        public static final int bodySmall = 2132083902;

        public static final int bodySmallLight = 2132083903;

        public static final int headlineSmall = 2132083908;

        public static final int headlineSmallBold = 2132083909;

        public static final int labelLarge = 2132083912;

        public static final int titleCalendar = 2132083921;

        public static final int titleMediumBold = 2132083924;

        public static final int titleSmall = 2132083925;

        public static final int titleThin = 2132083926;

        public static final int titleThinSmall = 2132083927;

        private style() {}
    }
}
