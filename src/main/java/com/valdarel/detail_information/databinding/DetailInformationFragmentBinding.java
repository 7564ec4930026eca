/*
 * Binds the detail_information_fragment layout by looking up 47 required views under a FrameLayout
 * root and exposing each as a final, non-null field. One of them, guardHolderDetailInfo, is an
 * included layout, and it is wrapped in its own GuardHolderBinding. Both inflate overloads inflate
 * the layout and pass the root to bind, which checks the IDs one at a time in a fixed order. bind
 * stops at the first absent ID and throws NullPointerException naming it, so a returned instance
 * always has every field set. Nothing in this binding connects views to each other or sets any
 * content; it only locates them.
 */
package com.valdarel.detail_information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.detail_information.R;
import com.valdarel.detail_information.presentation.TextViewWithGradient;
import com.valdarel.tribe.theme.databinding.GuardHolderBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import me.relex.circleindicator.CircleIndicator3;

public final class DetailInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btApplyToPrivate;

  @NonNull
  public final TextViewWithGradient btChangeMind;

  @NonNull
  public final ShapeableImageView btGoBack;

  @NonNull
  public final TextViewWithGradient btIDontGo;

  @NonNull
  public final AppCompatButton btIGo;

  @NonNull
  public final AppCompatButton btWillGoBig;

  @NonNull
  public final TextViewWithGradient buttonCancelPrivateRequest;

  @NonNull
  public final TextViewWithGradient buttonDeleteEvent;

  /**
   * Typed as ConstraintLayout, so the lookup for this ID fails with ClassCastException if the
   * layout declares a different class under it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so the layout may use any view class for this ID, but callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View dividingLineFirst;

  @NonNull
  public final View dividingLineSecond;

  /**
   * Also typed as plain View, so bind accepts any view class here and callers must cast to reach
   * anything beyond View methods.
   */
  @NonNull
  public final View groupMembers;

  /**
   * Holds a nested binding rather than the raw view; the included layout's root is reachable
   * through its getRoot.
   */
  @NonNull
  public final GuardHolderBinding guardHolderDetailInfo;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  /**
   * bind only finds this indicator and does not attach it to viewPager, so nothing here links the
   * two.
   */
  @NonNull
  public final CircleIndicator3 imageIndicator;

  @NonNull
  public final AppCompatButton inviteGuestsButton;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View ivBackground;

  @NonNull
  public final ShapeableImageView ivFavourite;

  @NonNull
  public final ShapeableImageView ivHttp;

  @NonNull
  public final ShapeableImageView ivLocationRed;

  @NonNull
  public final ShapeableImageView ivMemberAvatar;

  @NonNull
  public final ShapeableImageView ivMemberAvatarSecond;

  @NonNull
  public final ShapeableImageView ivMobilePhone;

  @NonNull
  public final ShapeableImageView ivPen;

  @NonNull
  public final ShapeableImageView ivTelegram;

  @NonNull
  public final ShapeableImageView ivWhatsapp;

  @NonNull
  public final LinearLayoutCompat llMessengers;

  /**
   * A Lottie animation view; bind only locates it and does not start, stop or configure any
   * animation.
   */
  @NonNull
  public final LottieAnimationView progressBarDetailInfo;

  @NonNull
  public final AppCompatButton qrScanButton;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvEventName;

  @NonNull
  public final MaterialTextView tvIsFinished;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvLocationPrivate;

  @NonNull
  public final MaterialTextView tvLockOf;

  @NonNull
  public final MaterialTextView tvLockOn;

  @NonNull
  public final MaterialTextView tvMembersCount;

  @NonNull
  public final MaterialTextView tvNickName;

  @NonNull
  public final MaterialTextView tvPaidEvent;

  @NonNull
  public final MaterialTextView tvPrivate;

  @NonNull
  public final MaterialTextView tvRefuseFromEvent;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * bind only finds the pager and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private DetailInformationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btApplyToPrivate, @NonNull TextViewWithGradient btChangeMind,
      @NonNull ShapeableImageView btGoBack, @NonNull TextViewWithGradient btIDontGo,
      @NonNull AppCompatButton btIGo, @NonNull AppCompatButton btWillGoBig,
      @NonNull TextViewWithGradient buttonCancelPrivateRequest,
      @NonNull TextViewWithGradient buttonDeleteEvent, @NonNull ConstraintLayout container,
      @NonNull View dividingLineFirst, @NonNull View dividingLineSecond, @NonNull View groupMembers,
      @NonNull GuardHolderBinding guardHolderDetailInfo, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull CircleIndicator3 imageIndicator,
      @NonNull AppCompatButton inviteGuestsButton, @NonNull ShapeableImageView ivAvatar,
      @NonNull View ivBackground, @NonNull ShapeableImageView ivFavourite,
      @NonNull ShapeableImageView ivHttp, @NonNull ShapeableImageView ivLocationRed,
      @NonNull ShapeableImageView ivMemberAvatar,
      @NonNull ShapeableImageView ivMemberAvatarSecond,
      @NonNull ShapeableImageView ivMobilePhone, @NonNull ShapeableImageView ivPen,
      @NonNull ShapeableImageView ivTelegram, @NonNull ShapeableImageView ivWhatsapp,
      @NonNull LinearLayoutCompat llMessengers,
      @NonNull LottieAnimationView progressBarDetailInfo, @NonNull AppCompatButton qrScanButton,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvDuration, @NonNull MaterialTextView tvEventName,
      @NonNull MaterialTextView tvIsFinished, @NonNull MaterialTextView tvLocation,
      @NonNull MaterialTextView tvLocationPrivate, @NonNull MaterialTextView tvLockOf,
      @NonNull MaterialTextView tvLockOn, @NonNull MaterialTextView tvMembersCount,
      @NonNull MaterialTextView tvNickName, @NonNull MaterialTextView tvPaidEvent,
      @NonNull MaterialTextView tvPrivate, @NonNull MaterialTextView tvRefuseFromEvent,
      @NonNull MaterialTextView tvTime, @NonNull ViewPager2 viewPager) {
    // Every field is final and set exactly once here, so the set of views a binding refers to
    // never changes after construction.
    this.rootView = rootView;
    this.btApplyToPrivate = btApplyToPrivate;
    this.btChangeMind = btChangeMind;
    this.btGoBack = btGoBack;
    this.btIDontGo = btIDontGo;
    this.btIGo = btIGo;
    this.btWillGoBig = btWillGoBig;
    this.buttonCancelPrivateRequest = buttonCancelPrivateRequest;
    this.buttonDeleteEvent = buttonDeleteEvent;
    this.container = container;
    this.dividingLineFirst = dividingLineFirst;
    this.dividingLineSecond = dividingLineSecond;
    this.groupMembers = groupMembers;
    this.guardHolderDetailInfo = guardHolderDetailInfo;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.imageIndicator = imageIndicator;
    this.inviteGuestsButton = inviteGuestsButton;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivFavourite = ivFavourite;
    this.ivHttp = ivHttp;
    this.ivLocationRed = ivLocationRed;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivMemberAvatarSecond = ivMemberAvatarSecond;
    this.ivMobilePhone = ivMobilePhone;
    this.ivPen = ivPen;
    this.ivTelegram = ivTelegram;
    this.ivWhatsapp = ivWhatsapp;
    this.llMessengers = llMessengers;
    this.progressBarDetailInfo = progressBarDetailInfo;
    this.qrScanButton = qrScanButton;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvEventName = tvEventName;
    this.tvIsFinished = tvIsFinished;
    this.tvLocation = tvLocation;
    this.tvLocationPrivate = tvLocationPrivate;
    this.tvLockOf = tvLockOf;
    this.tvLockOn = tvLockOn;
    this.tvMembersCount = tvMembersCount;
    this.tvNickName = tvNickName;
    this.tvPaidEvent = tvPaidEvent;
    this.tvPrivate = tvPrivate;
    this.tvRefuseFromEvent = tvRefuseFromEvent;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static DetailInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so its layout_
    // attributes apply only once a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater always gets false, so parent only supplies LayoutParams here; attaching
    // happens below via addView.
    View root = inflater.inflate(R.layout.detail_information_fragment, parent, false);
    // A true flag with a null parent fails inside addView, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these IDs, such as an already inflated fragment view,
   * and needs no LayoutInflater.
   */
  @NonNull
  public static DetailInformationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // The lookups run in a fixed order, and that order decides which ID is reported. For example,
    // if both bt_i_go and tv_time are absent, the loop breaks at bt_i_go first and the message
    // names only that ID.
    missingId: {
      id = R.id.bt_apply_to_private;
      // findChildViewById is generic, so the assignment casts to the declared type; an existing
      // view of the wrong class throws ClassCastException here rather than the
      // NullPointerException below.
      AppCompatButton btApplyToPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btApplyToPrivate == null) {
        break missingId;
      }

      id = R.id.bt_change_mind;
      TextViewWithGradient btChangeMind = ViewBindings.findChildViewById(rootView, id);
      if (btChangeMind == null) {
        break missingId;
      }

      id = R.id.bt_go_back;
      ShapeableImageView btGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btGoBack == null) {
        break missingId;
      }

      id = R.id.bt_i_dont_go;
      TextViewWithGradient btIDontGo = ViewBindings.findChildViewById(rootView, id);
      if (btIDontGo == null) {
        break missingId;
      }

      id = R.id.bt_i_go;
      AppCompatButton btIGo = ViewBindings.findChildViewById(rootView, id);
      if (btIGo == null) {
        break missingId;
      }

      id = R.id.bt_will_go_big;
      AppCompatButton btWillGoBig = ViewBindings.findChildViewById(rootView, id);
      if (btWillGoBig == null) {
        break missingId;
      }

      id = R.id.buttonCancelPrivateRequest;
      TextViewWithGradient buttonCancelPrivateRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPrivateRequest == null) {
        break missingId;
      }

      id = R.id.buttonDeleteEvent;
      TextViewWithGradient buttonDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteEvent == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dividingLineFirst;
      View dividingLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineFirst == null) {
        break missingId;
      }

      id = R.id.dividingLineSecond;
      View dividingLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineSecond == null) {
        break missingId;
      }

      id = R.id.group_members;
      View groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.guard_holder_detail_info;
      // The included layout is found first as a plain View so its absence is reported by ID like
      // every other view.
      View guardHolderDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (guardHolderDetailInfo == null) {
        break missingId;
      }
      // Runs only after the null check above, and its result, not the raw view, is what the
      // constructor stores in guardHolderDetailInfo.
      GuardHolderBinding binding_guardHolderDetailInfo = GuardHolderBinding.bind(guardHolderDetailInfo);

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

      id = R.id.image_indicator;
      CircleIndicator3 imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.inviteGuestsButton;
      AppCompatButton inviteGuestsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteGuestsButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      // Declared as View, so unlike the typed lookups around it this one cannot fail on the view's
      // class, only on the ID being absent.
      View ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      ShapeableImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.iv_http;
      ShapeableImageView ivHttp = ViewBindings.findChildViewById(rootView, id);
      if (ivHttp == null) {
        break missingId;
      }

      id = R.id.iv_location_red;
      ShapeableImageView ivLocationRed = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationRed == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      ShapeableImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar_second;
      ShapeableImageView ivMemberAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatarSecond == null) {
        break missingId;
      }

      id = R.id.iv_mobile_phone;
      ShapeableImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilePhone == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ShapeableImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      ShapeableImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ShapeableImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_messengers;
      LinearLayoutCompat llMessengers = ViewBindings.findChildViewById(rootView, id);
      if (llMessengers == null) {
        break missingId;
      }

      id = R.id.progress_bar_detail_info;
      LottieAnimationView progressBarDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetailInfo == null) {
        break missingId;
      }

      id = R.id.qrScanButton;
      AppCompatButton qrScanButton = ViewBindings.findChildViewById(rootView, id);
      if (qrScanButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      MaterialTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_is_finished;
      MaterialTextView tvIsFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFinished == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_private;
      MaterialTextView tvLocationPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPrivate == null) {
        break missingId;
      }

      id = R.id.tv_lock_of;
      MaterialTextView tvLockOf = ViewBindings.findChildViewById(rootView, id);
      if (tvLockOf == null) {
        break missingId;
      }

      id = R.id.tv_lock_on;
      MaterialTextView tvLockOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLockOn == null) {
        break missingId;
      }

      id = R.id.tv_members_count;
      MaterialTextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      MaterialTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_paid_event;
      MaterialTextView tvPaidEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidEvent == null) {
        break missingId;
      }

      id = R.id.tv_private;
      MaterialTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_refuse_from_event;
      MaterialTextView tvRefuseFromEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseFromEvent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; reaching the return below means every ID in the sequence was found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException even after every child lookup has passed.
      return new DetailInformationFragmentBinding((FrameLayout) rootView, btApplyToPrivate,
          btChangeMind, btGoBack, btIDontGo, btIGo, btWillGoBig, buttonCancelPrivateRequest,
          buttonDeleteEvent, container, dividingLineFirst, dividingLineSecond, groupMembers,
          binding_guardHolderDetailInfo, guideLineLeft, guideLineRight, imageIndicator,
          inviteGuestsButton, ivAvatar, ivBackground, ivFavourite, ivHttp, ivLocationRed,
          ivMemberAvatar, ivMemberAvatarSecond, ivMobilePhone, ivPen, ivTelegram, ivWhatsapp,
          llMessengers, progressBarDetailInfo, qrScanButton, tvDate, tvDescription, tvDuration,
          tvEventName, tvIsFinished, tvLocation, tvLocationPrivate, tvLockOf, tvLockOn,
          tvMembersCount, tvNickName, tvPaidEvent, tvPrivate, tvRefuseFromEvent, tvTime, viewPager);
    }
    // id keeps the value assigned just before the break, which is the missing one; getResourceName
    // turns it into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, is what callers see when the layout and
    // this binding disagree on a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
