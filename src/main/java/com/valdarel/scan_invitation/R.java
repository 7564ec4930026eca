package com.valdarel.scan_invitation;

/**
 * Class used to access resources of the module
 */
public final class R {
    private R() {
    }

    /**
     * The color from resources
     */
    public static final class color {
        /**
         * Color of the overlay for error result
         */
        public static final int bg_error_overlay = 2131099734;

        /**
         * Color of the overlay displayed on the camera preview
         */
        public static final int bg_overlay = 2131099745;

        /**
         * Color of the card scan result
         */
        public static final int bg_scan_result = 2131099750;

        /**
         * Color of the background for search view
         */
        public static final int bg_search_view = 2131099752;

        /**
         * Color of the background for search view
         */
        public static final int bg_search_viewnew = 2131099753;

        /**
         * Color of the background for top bar view
         */
        public static final int bg_top_bar = 2131099762;

        /**
         * Color of the background for an item
         */
        public static final int item_background = 2131099926;

        /**
         * Color of the title text for an item
         */
        public static final int item_title_text_color = 2131099929;

        private color() {
        }
    }

    /**
     * The size from resources
     */
    public static final class dimen {
        public static final int _12dp = 2131165187;

        public static final int _80dp = 2131165226;

        public static final int _8dp = 2131165227;

        public static final int card_corner_radius = 2131165322;

        /**
         * The size of the avatar
         */
        public static final int image_avatar_size = 2131165463;

        /**
         * The size of the result image
         */
        public static final int image_result_size = 2131165465;

        /**
         * The size of overlay title text
         */
        public static final int overlay_title_text_size = 2131166142;

        private dimen() {
        }
    }

    /**
     * The drawable from resources
     */
    public static final class drawable {
        public static final int bg_rounded_search = 2131230964;

        /**
         * The icon for successful result
         */
        public static final int ic_action_done = 2131231351;

        /**
         * The icon for error result
         */
        public static final int ic_action_error = 2131231352;

        /**
         * The placeholder image for a photo
         */
        public static final int ic_photo_placeholder = 2131231433;

        /**
         * The QR code icon
         */
        public static final int ic_qr_code = 2131231438;

        public static final int ic_search = 2131231439;

        public static final int ic_arrow_back = 2131231355;

        public static final int ic_ticket_basket = 2131231445;

        private drawable() {
        }
    }

    /**
     * Identifiers for fields
     */
    public static final class id {
        /**
         * The progress bar
         */
        public static final int avProgressBar = 2131361985;

        public static final int ivBackArrow = 2131362380;

        public static final int tvBasket = 2131362952;

        public static final int ilSearchContainer = 2131362335;

        public static final int edSearchView = 2131362190;

        public static final int tvTopBarTitle = 2131362961;

        public static final int vwTopBar = 2131363099;

        /**
         * The overlay displayed on the camera preview
         */
        public static final int cameraOverlay = 2131362053;

        /**
         * The card scan result
         */
        public static final int cardScanResult = 2131362055;

        /**
         * The field for camera preview
         */
        public static final int previewCamera = 2131362677;

        public static final int tvTitle = 2131362960;

        /**
         * The image for the result
         */
        public static final int ivResult = 2131362382;

        public static final int tvDetails = 2131362955;

        /**
         * The progress bar
         */
        public static final int participantProgress = 2131362631;

        /**
         * The field for refresh participants data
         */
        public static final int refreshParticipants = 2131362709;

        /**
         * The field for recycler view
         */
        public static final int rvParticipants = 2131362733;

        /**
         * The field for card scanning result
         */
        public static final int llCardScanResult = 2131362479;
        public static final int ivAction = 2131362378;

        public static final int llSearchContainer = 2131362481;

        /**
         * The field for participant information
         */
        public static final int llInfo = 2131362480;
        public static final int ivAvatar = 2131362379;
        public static final int tvUserName = 2131362962;
        public static final int tvPhoneNumber = 2131362959;

        private id() {
        }
    }

    /**
     * Layouts used as a source for generating views
     */
    public static final class layout {
        /**
         * The layout for the overlay displayed on the camera preview
         */
        public static final int camera_overlay_view = 2131558435;

        /**
         * The layout for fragment for displaying the list of present participants
         */
        public static final int fragment_present_participants = 2131558499;

        /**
         * The layout for fragment for scanning invitation
         */
        public static final int fragment_scan_invitation = 2131558501;

        /**
         * The layout for participant's item in the list
         */
        public static final int item_present_participant = 2131558525;

        /**
         * The layout for scan result item
         */
        public static final int item_scan_result = 2131558526;

        /**
         * The layout for progress bar view
         */
        public static final int progress_bar_view = 2131558617;

        private layout() {
        }
    }

    /**
     * The strings from resources
     */
    public static final class string {
        /**
         * Title for error in the overlay displayed on the camera preview
         */
        public static final int error_overlay_title = 2132017356;

        /**
         * Error title in the overlay for an already existing entry
         */
        public static final int exist_error_overlay_title = 2132017373;

        /**
         * The title for an error result displayed when the expected item was not found
         */
        public static final int not_found_error_result_title = 2132017607;

        /**
         * Label for participant's name field
         */
        public static final int participant_name = 2132017622;

        /**
         * Error text related to permission granting
         */
        public static final int permission_granted_error = 2132017637;

        /**
         * Label for phone number field
         */
        public static final int phone_number = 2132017638;

        /**
         * Hint displayed in the search bar for present participants
         */
        public static final int present_participants_search_hint = 2132017653;

        /**
         * Title displayed on the screen with the list of present participants
         */
        public static final int present_participants_title = 2132017654;

        /**
         * The title for an error result caused by missing privileges
         */
        public static final int privileges_error_result_title = 2132017658;

        /**
         * Title for scanning in the overlay displayed on the camera preview
         */
        public static final int scanning_overlay_title = 2132017685;

        /**
         * Title for success in the overlay displayed on the camera preview
         */
        public static final int success_overlay_title = 2132017732;

        /**
         * The details for an unknown error result
         */
        public static final int unknown_error_result_details = 2132017773;

        /**
         * The title for an unknown error result
         */
        public static final int unknown_error_result_title = 2132017774;

        /**
         * The title for an error result displayed when the scanned content is wrong
         */
        public static final int wrong_content_error_result_title = 2132017802;

        /**
         * The title for an error result displayed when the scanned code belongs to another event
         */
        public static final int wrong_event_error_result_title = 2132017804;

        private string() {
        }
    }

    /**
     * The styles from resources
     */
    public static final class style {
        public static final int EditTextSearchParticipants = 2132083002;

        public static final int TextInputLayoutStyleSearchParticipants = 2132083278;
        /**
         * The style for title in the overlay displayed on the camera preview
         */
        public static final int ScanningTitleBold = 2132083080;

        private style() {
        }
    }
}
