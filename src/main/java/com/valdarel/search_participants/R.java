package com.valdarel.search_participants;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int bg_top_bar = 0x7f060072;
    public static final int item_background = 0x7f060116;
    public static final int item_title_text_color = 0x7f060119;
    public static final int bg_button_add_participant_start_gradient = 0x7f060045;
    public static final int bg_button_add_participant_end_gradient = 0x7f060044;
    public static final int bg_search_view = 0x7f060068;

    private color() {
    }
  }

  public static final class style {
    public static final int EditTextSearchParticipants = 0x7f15013a;
    public static final int TextInputLayoutStyleSearchParticipants = 0x7f15024e;

    private style() {
    }
  }

  public static final class dimen {
    public static final int user_avatar_size = 0x7f070425;
    public static final int _12dp = 0x7f070003;
    public static final int _30dp = 0x7f07001a;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int placeholder_photo_participants = 0x7f08037e;
    public static final int ic_search_participants = 0x7f0802d1;
    public static final int ic_arrow_left = 0x7f08027d;
    public static final int bg_add_new_participants = 0x7f0800d2;
    public static final int ic_ticket_sent = 0x7f0802d6;
    public static final int rounded_bg_search = 0x7f0803b4;
    public static final int search_icon = 0x7f0803c2;

    private drawable() {
    }
  }

  public static final class id {
    public static final int refreshParticipants = 0x7f0a0395;
    public static final int tvUserName = 0x7f0a0492;
    public static final int tvPhoneNumber = 0x7f0a048f;
    public static final int participantProgress = 0x7f0a0347;
    public static final int avatarIm = 0x7f0a00c3;
    public static final int ticket_sent = 0x7f0a0467;
    public static final int title_fragment = 0x7f0a0475;
    public static final int participants_rv = 0x7f0a0348;
    public static final int backArrow = 0x7f0a00c6;
    public static final int view = 0x7f0a050d;
    public static final int btnAddNewParticipant = 0x7f0a00e6;
    public static final int search_container = 0x7f0a03cc;
    public static final int search_container_ti = 0x7f0a03cd;
    public static final int searchView = 0x7f0a03c7;
    public static final int progress_bar_item = 0x7f0a0381;

    private id() {
    }
  }

  public static final class layout {
    public static final int progress_layout = 0x7f0d00da;
    public static final int fragment_search_participants = 0x7f0d0067;
    public static final int item_participant = 0x7f0d007c;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_plus_before_number = 0x7f140028;
    public static final int participant_name = 0x7f1401d6;
    public static final int add_new_participant = 0x7f140025;
    public static final int find_participant = 0x7f1400ea;

    private string() {
    }
  }
}
