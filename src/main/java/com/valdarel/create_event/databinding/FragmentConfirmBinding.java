/*
 * Binds the fragment_confirm layout, whose root is a ConstraintLayout, to twenty typed views: five
 * ImageViews, one AppCompatButton, two Guidelines, four TextInputEditTexts, four TextInputLayouts,
 * a FrameLayout and three TextViews. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and then hand the root to bind. bind is the only caller of
 * the private constructor and looks up every child in field declaration order. It aborts with a
 * NullPointerException that names the first absent id. Any instance a caller holds therefore has
 * all twenty fields non-null, found under the same root that getRoot returns.
 */
package com.valdarel.create_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.create_event.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowConfirm;

  @NonNull
  public final AppCompatButton btnCreateEventConfirm;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ImageView ivContactsHttp;

  @NonNull
  public final ImageView ivContactsPhone;

  @NonNull
  public final ImageView ivContactsTelegram;

  @NonNull
  public final ImageView ivContactsWhatsApp;

  /**
   * The four TextInputEditText fields and the four TextInputLayout fields are independent
   * references; each is looked up by its own id rather than derived from the other.
   */
  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout phoneTelegram;

  /**
   * Declared as a FrameLayout, so only FrameLayout and View methods such as setVisibility are
   * available on it without a cast.
   */
  @NonNull
  public final FrameLayout progressBarConfirm;

  @NonNull
  public final TextInputEditText telegram;

  @NonNull
  public final TextView tvBottomDescription;

  @NonNull
  public final TextView tvSubTitleContacts;

  @NonNull
  public final TextView tvTitleContacts;

  @NonNull
  public final TextInputEditText url;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final TextInputEditText watsapp;

  @NonNull
  public final TextInputLayout watsappLayout;

  private FragmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowConfirm, @NonNull AppCompatButton btnCreateEventConfirm,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull ImageView ivContactsHttp, @NonNull ImageView ivContactsPhone,
      @NonNull ImageView ivContactsTelegram, @NonNull ImageView ivContactsWhatsApp,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout phoneTelegram, @NonNull FrameLayout progressBarConfirm,
      @NonNull TextInputEditText telegram, @NonNull TextView tvBottomDescription,
      @NonNull TextView tvSubTitleContacts, @NonNull TextView tvTitleContacts,
      @NonNull TextInputEditText url, @NonNull TextInputLayout urlLayout,
      @NonNull TextInputEditText watsapp, @NonNull TextInputLayout watsappLayout) {
    this.rootView = rootView;
    this.backArrowConfirm = backArrowConfirm;
    this.btnCreateEventConfirm = btnCreateEventConfirm;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.ivContactsHttp = ivContactsHttp;
    this.ivContactsPhone = ivContactsPhone;
    this.ivContactsTelegram = ivContactsTelegram;
    this.ivContactsWhatsApp = ivContactsWhatsApp;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneTelegram = phoneTelegram;
    this.progressBarConfirm = progressBarConfirm;
    this.telegram = telegram;
    this.tvBottomDescription = tvBottomDescription;
    this.tvSubTitleContacts = tvSubTitleContacts;
    this.tvTitleContacts = tvTitleContacts;
    this.url = url;
    this.urlLayout = urlLayout;
    this.watsapp = watsapp;
    this.watsappLayout = watsappLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the ConstraintLayout root gets no container layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the ConstraintLayout root; passing
    // true would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_confirm, parent, false);
    // Only on this branch is parent dereferenced, so callers passing true must supply a non-null
    // parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty lookups run in declaration order and the first miss ends the block; later ids are not
    // checked, so fixing one missing view can reveal the next on the following run.
    missingId: {
      id = R.id.backArrow_confirm;
      // The generic result is cast to the declared type on assignment, so an id that resolves to a
      // view of another class throws ClassCastException rather than breaking out with that id.
      ImageView backArrowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (backArrowConfirm == null) {
        break missingId;
      }

      id = R.id.btn_create_event_confirm;
      AppCompatButton btnCreateEventConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateEventConfirm == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.iv_contacts_http;
      ImageView ivContactsHttp = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsHttp == null) {
        break missingId;
      }

      id = R.id.iv_contacts_phone;
      ImageView ivContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsPhone == null) {
        break missingId;
      }

      id = R.id.iv_contacts_telegram;
      ImageView ivContactsTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsTelegram == null) {
        break missingId;
      }

      id = R.id.iv_contacts_whats_app;
      ImageView ivContactsWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsWhatsApp == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTelegram;
      TextInputLayout phoneTelegram = ViewBindings.findChildViewById(rootView, id);
      if (phoneTelegram == null) {
        break missingId;
      }

      id = R.id.progress_bar_confirm;
      // progress_bar_confirm must resolve to a FrameLayout or a subclass of it to pass the
      // assignment cast.
      FrameLayout progressBarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConfirm == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextInputEditText telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.tv_bottom_description;
      TextView tvBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDescription == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_contacts;
      TextView tvSubTitleContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleContacts == null) {
        break missingId;
      }

      id = R.id.tv_title_contacts;
      TextView tvTitleContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContacts == null) {
        break missingId;
      }

      id = R.id.url;
      TextInputEditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.watsapp;
      TextInputEditText watsapp = ViewBindings.findChildViewById(rootView, id);
      if (watsapp == null) {
        break missingId;
      }

      id = R.id.watsappLayout;
      TextInputLayout watsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (watsappLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root itself, which no lookup above inspects; a
      // different root type throws ClassCastException only at this point.
      return new FragmentConfirmBinding((ConstraintLayout) rootView, backArrowConfirm,
          btnCreateEventConfirm, guideLineLeft, guideLineRight, ivContactsHttp, ivContactsPhone,
          ivContactsTelegram, ivContactsWhatsApp, phone, phoneLayout, phoneTelegram,
          progressBarConfirm, telegram, tvBottomDescription, tvSubTitleContacts, tvTitleContacts,
          url, urlLayout, watsapp, watsappLayout);
    }
    // id still names the lookup that failed. For example, with every view up to phoneTelegram
    // present but progress_bar_confirm absent, the message reports progress_bar_confirm's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
