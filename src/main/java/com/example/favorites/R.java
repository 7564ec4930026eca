package com.example.favorites;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class array {
    public static final int month_array=2130903044;

    private array() {}
  }

  public static final class color {
    public static final int alcohol_icon=2131099681;

    public static final int app_bar_background=2131099685;

    /** @noinspection hiding*/
    public static final int background=2131099692;

    /** @noinspection hiding*/
    public static final int bar_color=2131099708;

    public static final int black=2131099779;

    public static final int cardView_backGround=2131099807;

    public static final int divider_color=2131099884;

    public static final int event_location_color=2131099895;

    public static final int event_title_color=2131099897;

    public static final int favorite_item_background=2131099898;

    public static final int favorite_number_textview_color=2131099899;

    public static final int favorites_fragment_background=2131099900;

    public static final int other_icons=2131100671;

    public static final int purple_200=2131100707;

    public static final int purple_500=2131100708;

    public static final int purple_700=2131100709;

    public static final int teal_200=2131101111;

    public static final int teal_700=2131101112;

    public static final int top_bar_text=2131101141;

    public static final int transparent=2131101142;

    public static final int trash_icon=2131101144;

    public static final int white=2131101155;

    private color() {}
  }

  public static final class dimen {
    public static final int _100dp=2131165184;

    public static final int _125dp=2131165186;

    public static final int _160dp=2131165194;

    public static final int _16dp=2131165195;

    public static final int _1dp=2131165200;

    public static final int _2dp=2131165208;

    public static final int _32dp=2131165211;

    public static final int _35dp=2131165212;

    public static final int _4dp=2131165218;

    public static final int _56dp=2131165219;

    public static final int event_date_size=2131165434;

    public static final int event_title_size=2131165437;

    public static final int half_margin=2131165452;

    public static final int margin=2131165868;

    public static final int title_margin=2131166229;

    private dimen() {}
  }

  public static final class drawable {
    public static final int alchohol_icon=2131230894;

    /** @noinspection hiding*/
    public static final int divider=2131231056;

    /** @noinspection hiding*/
    public static final int trash=2131231759;

    public static final int trash_icon=2131231760;

    public static final int default_image=2131231049;

    public static final int location_icon=2131231479;

    public static final int no_photo=2131231581;

    public static final int start_date_icon=2131231712;

    public static final int start_time_icon=2131231713;

    private drawable() {}
  }

  public static final class id {
    public static final int alcoholIcon=2131361954;

    public static final int appBar=2131361968;

    public static final int container_text=2131362114;

    public static final int dateIcon=2131362141;

    public static final int deleteIcon=2131362148;

    public static final int eventDate=2131362227;

    public static final int eventIcon=2131362229;

    public static final int eventLocation=2131362230;

    public static final int eventStartTime=2131362231;

    public static final int eventTitle=2131362232;

    public static final int event_deleted=2131362234;

    public static final int favoriteEventRecyclerView=2131362246;

    public static final int favoritesNumber=2131362247;

    public static final int favoritesTitle=2131362248;

    public static final int holder_card=2131362313;

    public static final int locationIcon=2131362491;

    public static final int progress_bar_profile=2131362690;

    public static final int refreshLayout=2131362708;

    public static final int timeIcon=2131362928;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_favorites=2131558491;

    public static final int item_favorites=2131558523;

    private layout() {}
  }

  public static final class string {
    public static final int auth_title=2132017211;

    public static final int calendar_logo=2132017233;

    public static final int check_connection=2132017253;

    public static final int deleted_event_toast=2132017322;

    public static final int do_registration=2132017327;

    public static final int empty_list_title=2132017342;

    public static final int event_deleted=2132017361;

    public static final int event_image=2132017363;

    /** @noinspection hiding*/
    public static final int favorites=2132017382;

    public static final int found_events=2132017394;

    public static final int location_logo=2132017469;

    public static final int reg_holder_text=2132017669;

    public static final int reg_title_text=2132017671;

    public static final int state_autorized=2132017724;

    public static final int unknown_error=2132017772;

    public static final int watch_logo=2132017796;

    private string() {}
  }

  public static final class style {
    public static final int titleMedium=2132083923;

    private style() {}
  }
}
