package com.valdarel.detail_information;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs=0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev=0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod=0x7f030002;

    public static final int preloaded_fonts=0x7f030009;
  }

  public static final class color {
    private color() {}

    public static final int add_guests_logo=0x7f06001c;

    public static final int all=0x7f060022;

    public static final int bg_bottom_color_date_picker=0x7f060040;

    public static final int bg_card_event_det_info=0x7f06004b;

    public static final int bg_count_responded=0x7f060054;

    public static final int bg_custom_map_tag=0x7f060055;

    public static final int bg_for_user_item=0x7f06005c;

    public static final int bg_ic_event_details=0x7f06005d;

    public static final int bg_location=0x7f06005f;

    public static final int bg_top_color_date_picker=0x7f060073;

    public static final int big_button_I_will_go_gradient_first=0x7f060078;

    public static final int big_button_I_will_go_gradient_second=0x7f060079;

    public static final int black=0x7f060083;

    public static final int blue_text_color=0x7f060086;

    public static final int button_add_guests=0x7f060091;

    public static final int count_user_responded=0x7f0600b5;

    public static final int dialog_title_color=0x7f0600e6;

    public static final int dividing_line=0x7f0600ed;

    public static final int event_details=0x7f0600f6;

    public static final int event_title=0x7f0600f8;

    public static final int gradient_text_end=0x7f060101;

    public static final int gradient_text_start=0x7f060102;

    public static final int icon=0x7f060111;

    public static final int line_1=0x7f06011d;

    public static final int line_2=0x7f06011e;

    public static final int mobile=0x7f0603bf;

    public static final int mobile_bg=0x7f0603c0;

    public static final int placeholder_photo_color_1=0x7f060404;

    public static final int placeholder_photo_color_2=0x7f060405;

    public static final int text_color_in_big_button_I_will_go=0x7f0605c1;

    public static final int transparent=0x7f0605d6;

    public static final int type_event=0x7f0605de;

    public static final int white=0x7f0605e3;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _2dp=0x7f070018;

    public static final int _8dp=0x7f07002b;

    public static final int avatar_creator=0x7f070080;

    public static final int circle_indicator_height=0x7f0700a0;

    public static final int corne_radius=0x7f0700aa;

    public static final int detail_info_bottom=0x7f0700ed;

    public static final int half_margin=0x7f07010c;

    public static final int lottie_anim=0x7f070124;

    public static final int margin=0x7f0702ac;

    public static final int margin_dialog=0x7f0702af;

    public static final int minus_height=0x7f0702e4;

    public static final int one_and_half_margin=0x7f0703bd;

    public static final int quarter_margin=0x7f0703de;

    public static final int search_height=0x7f0703e7;

    public static final int swipe_button_bottom=0x7f070408;

    public static final int swipe_button_height=0x7f070409;

    public static final int swipe_button_horizontal=0x7f07040a;

    public static final int text_20sp=0x7f07040d;

    public static final int view_pager_height=0x7f07042e;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_guest_logo=0x7f0800a7;

    public static final int add_new_member_in_detail_info=0x7f0800aa;

    public static final int add_photo=0x7f0800ab;

    public static final int bg_with_gradient=0x7f0800ff;

    public static final int bg_with_gradient_stroke_detail_info=0x7f080101;

    public static final int calendar=0x7f08011a;

    public static final int default_image=0x7f080149;

    public static final int go_back=0x7f08026e;

    public static final int http=0x7f080274;

    public static final int i_dont_go=0x7f080275;

    public static final int i_go=0x7f080276;

    public static final int indicator_shape=0x7f0802e7;

    public static final int location_new=0x7f0802f8;

    public static final int location_on=0x7f0802f9;

    public static final int location_red=0x7f0802fa;

    public static final int lock_off=0x7f0802fb;

    public static final int lock_on=0x7f0802fc;

    public static final int lock_red=0x7f0802fd;

    public static final int mail=0x7f080312;

    public static final int mobile=0x7f080323;

    public static final int new_love_off=0x7f080352;

    public static final int new_love_on=0x7f080353;

    public static final int paid=0x7f080375;

    public static final int pen_new=0x7f080378;

    public static final int placeholder_photo=0x7f08037d;

    public static final int press_back_new=0x7f080387;

    public static final int privat=0x7f080388;

    public static final int qr=0x7f08038d;

    public static final int round_icon_for_user_count=0x7f0803a0;

    public static final int rounded_bg_for_button_add=0x7f0803a8;

    public static final int rounded_bg_for_button_delete=0x7f0803a9;

    public static final int rounded_bg_for_button_will_go=0x7f0803ad;

    public static final int rounded_bg_view=0x7f0803b5;

    public static final int sand_watch=0x7f0803be;

    public static final int sand_watch_new=0x7f0803bf;

    public static final int telegram=0x7f0803f1;

    public static final int watch=0x7f08041c;

    public static final int whatsapp=0x7f08041d;
  }

  public static final class font {
    private font() {}

    public static final int roboto=0x7f090003;
  }

  public static final class id {
    private id() {}

    public static final int avatarIm=0x7f0a00c3;

    public static final int bt_apply_to_private=0x7f0a00d6;

    public static final int bt_cancel=0x7f0a00d7;

    public static final int bt_change_mind=0x7f0a00d9;

    public static final int bt_delete=0x7f0a00db;

    public static final int bt_go_back=0x7f0a00dc;

    public static final int bt_i_dont_go=0x7f0a00dd;

    public static final int bt_i_go=0x7f0a00de;

    public static final int bt_will_go_big=0x7f0a00e4;

    public static final int buttonCancelPrivateRequest=0x7f0a00f9;

    public static final int buttonDeleteEvent=0x7f0a00fa;

    public static final int container=0x7f0a013e;

    public static final int dividingLineFirst=0x7f0a017e;

    public static final int dividingLineSecond=0x7f0a017f;

    public static final int group_members=0x7f0a01f8;

    public static final int guard_holder_detail_info=0x7f0a01fc;

    public static final int guide_line_left=0x7f0a01fe;

    public static final int guide_line_right=0x7f0a01ff;

    public static final int image_indicator=0x7f0a022f;

    public static final int inviteGuestsButton=0x7f0a023e;

    public static final int iv_avatar=0x7f0a0251;

    public static final int iv_background=0x7f0a0253;

    public static final int iv_event=0x7f0a0269;

    public static final int iv_favourite=0x7f0a026b;

    public static final int iv_http=0x7f0a0273;

    public static final int iv_location_red=0x7f0a0275;

    public static final int iv_member_avatar=0x7f0a027a;

    public static final int iv_member_avatar_second=0x7f0a027b;

    public static final int iv_mobile_phone=0x7f0a027d;

    public static final int iv_pen=0x7f0a027f;

    public static final int iv_telegram=0x7f0a028b;

    public static final int iv_whatsapp=0x7f0a0290;

    public static final int ll_messengers=0x7f0a02b4;

    public static final int map_items_recycler=0x7f0a02c8;

    public static final int progress_bar_detail_info=0x7f0a0380;

    public static final int qrScanButton=0x7f0a038b;

    public static final int tvFirstName=0x7f0a048c;

    public static final int tvUserName=0x7f0a0492;

    public static final int tv_date=0x7f0a04a1;

    public static final int tv_description=0x7f0a04a7;

    public static final int tv_dialog_title=0x7f0a04ac;

    public static final int tv_duration=0x7f0a04ae;

    public static final int tv_event_name=0x7f0a04b4;

    public static final int tv_is_finished=0x7f0a04c0;

    public static final int tv_location=0x7f0a04c3;

    public static final int tv_location_private=0x7f0a04c4;

    public static final int tv_lock_of=0x7f0a04c5;

    public static final int tv_lock_on=0x7f0a04c6;

    public static final int tv_members_count=0x7f0a04c9;

    public static final int tv_nick_name=0x7f0a04d2;

    public static final int tv_paid_event=0x7f0a04d5;

    public static final int tv_private=0x7f0a04d7;

    public static final int tv_refuse_from_event=0x7f0a04d9;

    public static final int tv_time=0x7f0a04ec;

    public static final int viewPager=0x7f0a050e;
  }

  public static final class layout {
    private layout() {}

    public static final int delete_event_dialog=0x7f0d002d;

    public static final int detail_information_fragment=0x7f0d003d;

    public static final int list_members_dialog=0x7f0d0088;

    public static final int member_item_dialog=0x7f0d00a2;

    public static final int view_pager_item_view=0x7f0d00eb;
  }

  public static final class string {
    private string() {}

    public static final int access=0x7f14001f;

    public static final int add_guests_button=0x7f140023;

    public static final int application_sent=0x7f140031;

    public static final int application_submitted=0x7f140032;

    public static final int application_under_consideration=0x7f140033;

    public static final int apply_to_private=0x7f140037;

    public static final int cancel=0x7f140059;

    public static final int cancel_application=0x7f14005a;

    public static final int cancel_it=0x7f14005b;

    public static final int confirm_delete_event=0x7f140088;

    public static final int delete=0x7f1400a3;

    public static final int delete_event=0x7f1400a6;

    public static final int i_will_go=0x7f140117;

    public static final int is_finished=0x7f140129;

    public static final int link_with_organizer=0x7f14013a;

    public static final int no=0x7f1401bf;

    public static final int paid_event=0x7f1401d5;

    public static final int photo=0x7f1401e7;

    public static final int qr_scan=0x7f1401fe;

    public static final int refuse_to_participate=0x7f140202;

    public static final int refused_from_event=0x7f140203;

    public static final int test_text=0x7f140251;

    public static final int this_private_event=0x7f140252;

    public static final int will_not_go=0x7f140287;

    public static final int yes=0x7f14028f;

    public static final int you_are_member=0x7f140290;
  }

  public static final class style {
    private style() {}

    public static final int ButtonQR=0x7f150130;

    public static final int CustomText=0x7f150136;

    public static final int RoundedSquareEventType=0x7f150171;

    public static final int ShapeAppearanceOverlay_MaterialCardView_Cut=0x7f1501c3;
  }
}
