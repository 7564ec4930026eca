package com.valdarel.crud_participant;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class color {
    public static final int bg_button_delete=0x7f060046;

    public static final int bg_color_top_panel=0x7f060053;

    public static final int dialog_title_color=0x7f0600e6;

    public static final int item_title_text_color=0x7f060119;

    public static final int transparent=0x7f0605d6;

    private color() {}
  }

  public static final class dimen {
    public static final int _12dp=0x7f070003;

    public static final int _20dp=0x7f070011;

    public static final int _30dp=0x7f07001a;

    public static final int corne_radius=0x7f0700aa;

    public static final int double_margin=0x7f0700f1;

    public static final int margin=0x7f0702ac;

    public static final int margin_ad_half=0x7f0702ad;

    public static final int margin_button_vertical=0x7f0702ae;

    public static final int margin_dialog=0x7f0702af;

    public static final int text_normal=0x7f07040f;

    public static final int title_text_size=0x7f070416;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_btn_save_selector=0x7f0800d6;

    public static final int bg_confirm_button=0x7f0800dc;

    public static final int bg_confirm_button_disable=0x7f0800dd;

    public static final int bg_rounded_input=0x7f0800f3;

    public static final int ic_arrow_left=0x7f08027d;

    private drawable() {}
  }

  public static final class id {
    public static final int arrow_left;

    public static final int buttonApply;

    public static final int button_cancel;

    public static final int button_deleted;

    public static final int button_save;

    public static final int first_name;

    public static final int first_name_container_ti;

    public static final int label_first_name;

    public static final int label_last_name;

    public static final int label_phone;

    public static final int last_name;

    public static final int last_name_container_ti;

    public static final int phone;

    public static final int phone_container_ti;

    public static final int progress_bar;

    public static final int telegram;

    public static final int telegram_container_ti;

    public static final int title_fragment;

    public static final int tv_dialog_info;

    public static final int tv_dialog_title_oops;

    public static final int warning_message;

    static {
      arrow_left=0x7f0a00b5;
      buttonApply=0x7f0a00f8;
      button_cancel=0x7f0a0100;
      button_deleted=0x7f0a0101;
      button_save=0x7f0a0102;
      first_name=0x7f0a01d8;
      first_name_container_ti=0x7f0a01d9;
      label_first_name=0x7f0a0293;
      label_last_name=0x7f0a0294;
      label_phone=0x7f0a0295;
      last_name=0x7f0a0297;
      last_name_container_ti=0x7f0a0298;
      phone=0x7f0a0354;
      phone_container_ti=0x7f0a0358;
      progress_bar=0x7f0a037b;
      telegram=0x7f0a043d;
      telegram_container_ti=0x7f0a043f;
      title_fragment=0x7f0a0475;
      tv_dialog_info=0x7f0a04a9;
      tv_dialog_title_oops=0x7f0a04ad;
      warning_message=0x7f0a051d;
    }

    private id() {}
  }

  public static final class layout {
    public static final int confirm_delete__dialog;

    public static final int fragment_add_participant;

    public static final int user_exist_dialog;

    static {
      confirm_delete__dialog=0x7f0d0029;
      fragment_add_participant=0x7f0d004c;
      user_exist_dialog=0x7f0d00e8;
    }

    private layout() {}
  }

  public static final class string {
    public static final int add=0x7f140021;

    public static final int add_participant=0x7f140026;

    public static final int apply=0x7f140036;

    public static final int attention=0x7f140039;

    public static final int back=0x7f14003d;

    public static final int delete=0x7f1400a3;

    public static final int delete_person;

    public static final int edit_participant;

    public static final int hint_last_name=0x7f14010e;

    public static final int hint_name=0x7f14010f;

    public static final int hint_phone=0x7f140111;

    public static final int is_short_part;

    public static final int msg_warning_about_change_phone=0x7f14016e;

    public static final int no=0x7f1401bf;

    public static final int telegram=0x7f14024f;

    public static final int user_exist=0x7f140274;

    public static final int yes=0x7f14028f;

    static {
      delete_person=0x7f1400a8;
      edit_participant=0x7f1400b5;
      is_short_part=0x7f140131;
    }

    private string() {}
  }

  public static final class style {
    public static final int EditTextAddParticipants=0x7f150139;

    public static final int InputContainer=0x7f150141;

    public static final int TextInputParticipants=0x7f150250;

    public static final int TextLabel=0x7f150251;

    private style() {}
  }
}
