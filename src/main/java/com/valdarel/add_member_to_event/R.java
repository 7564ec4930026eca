package com.valdarel.add_member_to_event;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int add_member_color = 2131099677;
        public static final int back_button_arrow = 2131099689;
        public static final int back_button_background = 2131099690;
        public static final int back_button_color = 2131099691;
        public static final int bg_ic_event_details = 2131099741;
        public static final int black = 2131099779;
        public static final int button_add_end_gradient = 2131099792;
        public static final int button_add_start_gradient = 2131099794;
        public static final int button_background = 2131099795;
        public static final int button_background_inactive = 2131099797;
        public static final int button_cancel = 2131099798;
        public static final int button_inactive = 2131099801;
        public static final int button_set_guests_text = 2131099804;
        public static final int dialog_text_description_color = 2131099877;
        public static final int fragment_background = 2131099904;
        public static final int item_background = 2131099926;
        public static final int item_background_inactive = 2131099927;
        public static final int name_text_color = 2131100666;
        public static final int picked_item_background = 2131100673;
        public static final int picked_member_text_color = 2131100674;
        public static final int picked_user_text_color = 2131100675;
        public static final int purple_200 = 2131100707;
        public static final int purple_500 = 2131100708;
        public static final int purple_700 = 2131100709;
        public static final int scroll_bar_color = 2131101061;
        public static final int search_icon = 2131101065;
        public static final int search_layout_background = 2131101066;
        public static final int snack_bar_background = 2131101078;
        public static final int snack_bar_text_color = 2131101079;
        public static final int stroke_color = 2131101084;
        public static final int stroke_color_avatar = 2131101085;
        public static final int teal_200 = 2131101111;
        public static final int teal_700 = 2131101112;
        public static final int text_invite = 2131101126;
        public static final int text_invite_inactive = 2131101127;
        public static final int transparent = 2131101142;
        public static final int white = 2131101155;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _100dp = 2131165184;
        public static final int _10dp = 2131165185;
        public static final int _125dp = 2131165186;
        public static final int _12dp = 2131165187;
        public static final int _12sp = 2131165188;
        public static final int _14sp = 2131165191;
        public static final int _16dp = 2131165195;
        public static final int _16sp = 2131165196;
        public static final int _1dp = 2131165200;
        public static final int _20dp = 2131165201;
        public static final int _23dp = 2131165203;
        public static final int _24dp = 2131165204;
        public static final int _24sp = 2131165205;
        public static final int _25dp = 2131165206;
        public static final int _28dp = 2131165207;
        public static final int _2dp = 2131165208;
        public static final int _30dp = 2131165210;
        public static final int _32dp = 2131165211;
        public static final int _36dp = 2131165213;
        public static final int _40dp = 2131165215;
        public static final int _45dp = 2131165217;
        public static final int _5dp = 2131165220;
        public static final int _6dp = 2131165222;
        public static final int _73dp = 2131165223;
        public static final int _75dp = 2131165224;
        public static final int _7dp = 2131165225;
        public static final int _8dp = 2131165227;
        public static final int avatar_size = 2131165313;
        public static final int image_15dp = 2131165462;
        public static final int large_36dp = 2131165475;
        public static final int mail_text_size = 2131165865;
        public static final int medium_16dp = 2131165918;
        public static final int name_text_size = 2131166125;
        public static final int padding_start = 2131166151;
        public static final int selected_member_picture_margin_top = 2131166201;
        public static final int small_8dp = 2131166205;
        public static final int vertical_padding = 2131166253;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int activebutton = 2131230885;
        public static final int avatar_background = 2131230914;
        public static final int back_button_arrow = 2131230921;
        public static final int backarrow = 2131230922;
        public static final int background_button = 2131230923;
        public static final int button_background_color = 2131230995;
        public static final int buttondis = 2131231001;
        public static final int cancel = 2131231006;
        public static final int ic_launcher_background = 2131231403;
        public static final int ic_launcher_foreground = 2131231405;
        public static final int inactive_button_background = 2131231461;
        public static final int ok = 2131231596;
        public static final int okradius = 2131231597;
        public static final int placeholder_photo = 2131231613;
        public static final int rounded_corners_grey = 2131231676;
        public static final int rounded_corners_white = 2131231677;
        public static final int scroll_bar = 2131231680;
        public static final int search = 2131231681;
        public static final int search_icon = 2131231682;
        public static final int search_layout_background = 2131231683;
        public static final int small_scroll_bar = 2131231701;
        public static final int snack_bar_background = 2131231702;
        public static final int ticket_day = 2131231742;
        public static final int ticket_night = 2131231743;
        public static final int time_day = 2131231745;
        private drawable() {
        }
    }

    public static final class id {
        public static final int AllUsersAndOnLineUsersListsViewPager = 2131361795;
        public static final int alreadyInvited = 2131361960;
        public static final int avatar = 2131361986;
        public static final int avatarIm = 2131361987;
        public static final int backButton = 2131361992;
        public static final int btnCancel = 2131362023;
        public static final int buttonNo = 2131362043;
        public static final int buttonYes = 2131362045;
        public static final int friendsRecyclerView = 2131362282;
        public static final int guide_line_left = 2131362302;
        public static final int guide_line_right = 2131362303;
        public static final int inviteConditions = 2131362365;
        public static final int inviteUsers = 2131362368;
        public static final int linRec = 2131362469;
        public static final int linearLayout = 2131362474;
        public static final int ok = 2131362600;
        public static final int pickedMembersRecyclerView = 2131362650;
        public static final int progressBarInvite = 2131362681;
        public static final int progress_bar = 2131362683;
        public static final int searchEditText = 2131362754;
        public static final int search_container_ti = 2131362765;
        public static final int stroke = 2131362828;
        public static final int swipeToGetUsers = 2131362838;
        public static final int swipeToRefresh = 2131362839;
        public static final int tabLayoutUser = 2131362855;
        public static final int title = 2131362931;
        public static final int tvFirstName = 2131362956;
        public static final int tvName = 2131362958;
        public static final int tvUserName = 2131362962;
        public static final int tv_dialog_title = 2131362988;
        public static final int usersRecyclerView = 2131363081;
        public static final int waitToConfirm = 2131363100;
        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_add_member_confirm = 2131558474;
        public static final int fragment_add_member_to_event = 2131558475;
        public static final int fragment_friends = 2131558492;
        public static final int fragment_users = 2131558507;
        public static final int member_item = 2131558561;
        public static final int picked_mamber_grid = 2131558604;
        public static final int progress_layout_for_members = 2131558619;
        private layout() {
        }
    }

    public static final class string {
        public static final int add_members = 2132017188;
        public static final int all = 2132017196;
        public static final int check_internet_connection = 2132017257;
        public static final int createeventmainfragment = 2132017306;
        public static final int detailinformationfragment = 2132017325;
        public static final int empty_value = 2132017343;
        public static final int enter_name = 2132017349;
        public static final int friends = 2132017396;
        public static final int have_no_friends = 2132017414;
        public static final int hello_blank_fragment = 2132017415;
        public static final int invite = 2132017445;
        public static final int invite_conditions = 2132017446;
        public static final int invite_guests = 2132017447;
        public static final int no = 2132017599;
        public static final int nothing_was_found = 2132017610;
        public static final int search_hint = 2132017687;
        public static final int service_temporary_unavailable = 2132017705;
        public static final int user_already_invited = 2132017779;
        public static final int user_is_already_invited = 2132017781;
        public static final int user_is_already_participant = 2132017782;
        public static final int want_to_add_participants = 2132017792;
        public static final int yes = 2132017807;
        private string() {
        }
    }

    public static final class style {
        public static final int EditText = 2132083000;
        public static final int EditTextSearchParticipants = 2132083002;
        public static final int TextInputEditTextStyle = 2132083274;
        public static final int TextInputLayoutStyle = 2132083276;
        public static final int TextInputLayoutStyleSearchParticipants = 2132083278;
        public static final int titleMediumBold = 2132083924;
        private style() {
        }
    }
}
