package com.valdarel.send_invitation;

public final class R {
    private R() {
    }

    public static final class drawable {

         public static final int avatar_place_holder = 2131230915;
         public static final int bg_add_new_participants = 2131230930;
         public static final int ic_arrow_left = 2131231357;
         public static final int ic_check_oval = 2131231375;
         public static final int ic_edit = 2131231386;
         public static final int ic_telegram = 2131231442;
         public static final int ic_telegram_disable = 2131231443;
         public static final int ic_telegram_selector = 2131231444;
         public static final int ic_whats_app = 2131231449;
         public static final int ic_whats_app_disable = 2131231450;
         public static final int ic_whats_app_selector = 2131231451;
         public static final int qr_code = 2131231630;

         private drawable() {
        }
    }

    public static final class layout {

        public static final int fragment_send_invitation = 2131558504;

        public static final int resend_request_dialog = 2131558620;
        public static final int user_namer_request_dialog = 2131558633;

        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
        public static final int at = 2132017208;

        public static final int edit_button = 2132017332;
        public static final int find_participants = 2132017387;
        public static final int no = 2132017599;
        public static final int note = 2132017609;
        public static final int request_resend = 2132017677;
        public static final int request_telegram_user_name = 2132017678;
        public static final int resend = 2132017679;
        public static final int send_qr_code = 2132017701;
        public static final int yes = 2132017807;
    }

    public static final class color {
        private color() {
        }
        public static final int bg_color_top_panel = 2131099731;
        public static final int bg_search_view = 2131099752;
        public static final int item_background = 2131099926;
    }

    public static final class dimen {
        private dimen() {
        }
        public static final int _12dp = 2131165187;

        public static final int size_social_button = 2131166203;
        public static final int text_size_user_phone = 2131166227;
        public static final int user_avatar_size = 2131166245;

    }

    public static final class id {
        private id() {
        }
        public static final int arrow_left = 2131361973;
        public static final int avatarImg = 2131361988;
        public static final int buttonApply = 2131362040;
        public static final int button_cancel = 2131362048;

        public static final int checkTelegram = 2131362076;
        public static final int checkWatsApp = 2131362077;
        public static final int editParticipant = 2131362192;

        public static final int groupTicket = 2131362292;

        public static final int imageTelegram = 2131362338;
        public static final int imageTelegramCheck = 2131362339;
        public static final int imageWhatsApp = 2131362347;
        public static final int imageWhatsAppCheck = 2131362348;

        public static final int progress_bar = 2131362683;

        public static final int qrImage = 2131362698;

        public static final int sendQrButton = 2131362776;

        public static final int telegramUserName = 2131362878;

        public static final int title_fragment = 2131362933;
        public static final int tv_dialog_info = 2131362985;
        public static final int tv_dialog_info_title = 2131362986;

        public static final int userName = 2131363078;
        public static final int userPhone = 2131363079;

    }

    public static final class style {
        private style() {
        }
        public static final int EditTextSearchParticipants = 2132083002;

        public static final int TextInputLayoutStyleSearchParticipants = 2132083278;

        public static final int roundedImageView = 2132083914;
    }
}
