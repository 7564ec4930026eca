/*
 * Turns the item_event_big layout into one object with a typed, non-null field for each identified
 * child view, so callers reach those views without their own lookups. Both inflate overloads end
 * in bind. Bind looks up each required child under the root in a fixed order and calls the private
 * constructor only after all of them are found. If any lookup fails, it throws a
 * NullPointerException naming the first missing id and returns no partial object. The fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;
import com.valdarel.personal_profile.utils.TextViewWithGradient;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEventBigBinding implements ViewBinding {
  /**
   * The layout's top element must be a FrameLayout. Bind casts the root only after every child
   * lookup succeeds, so a different root type fails at that cast with a ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final Guideline guideLineForRightBar;

  @NonNull
  public final ShapeableImageView ivDrink;

  @NonNull
  public final ShapeableImageView ivEvent;

  @NonNull
  public final ShapeableImageView ivLoveInCard;

  @NonNull
  public final ShapeableImageView ivTrashInCard;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MaterialTextView tvEventCity;

  /**
   * Unlike the city, date and time fields, which are MaterialTextView, this field is typed as a
   * plain TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final MaterialTextView tvEventStartDate;

  @NonNull
  public final MaterialTextView tvEventStartTime;

  @NonNull
  public final AppCompatTextView tvMember;

  /**
   * The element with id tv_visit must be a TextViewWithGradient or a subclass; otherwise the typed
   * assignment in bind throws a ClassCastException even though the view exists.
   */
  @NonNull
  public final TextViewWithGradient tvVisit;

  /**
   * Private, so the only way to get an instance is through bind. The constructor stores references
   * without checking them and relies on bind having already rejected nulls.
   */
  private ItemEventBigBinding(@NonNull final FrameLayout rootView,
      @NonNull final ConstraintLayout eventContainer,
      @NonNull final Guideline guideLineForRightBar, @NonNull final ShapeableImageView ivDrink,
      @NonNull final ShapeableImageView ivEvent, @NonNull final ShapeableImageView ivLoveInCard,
      @NonNull final ShapeableImageView ivTrashInCard,
      @NonNull final LottieAnimationView progress, @NonNull final MaterialTextView tvEventCity,
      @NonNull final TextView tvEventName, @NonNull final MaterialTextView tvEventStartDate,
      @NonNull final MaterialTextView tvEventStartTime, @NonNull final AppCompatTextView tvMember,
      @NonNull final TextViewWithGradient tvVisit) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.guideLineForRightBar = guideLineForRightBar;
    this.ivDrink = ivDrink;
    this.ivEvent = ivEvent;
    this.ivLoveInCard = ivLoveInCard;
    this.ivTrashInCard = ivTrashInCard;
    this.progress = progress;
    this.tvEventCity = tvEventCity;
    this.tvEventName = tvEventName;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartTime = tvEventStartTime;
    this.tvMember = tvMember;
    this.tvVisit = tvVisit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the item's root get no layout params from a
    // container and the view is left unattached. Use the three-argument form when the future
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. Adding the view is done separately, so inflate returns the item root, not the parent,
    // and bind searches the right tree.
    View root = inflater.inflate(R.layout.item_event_big, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView is called on null and
    // throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block with a single break. Reaching the return inside
    // it means all thirteen views were found.
    missingId: {
      // Lookups run in this order, so only the first missing view reached is reported. For
      // example, if both event_container and tv_visit are absent, the message names
      // event_container.
      id = R.id.event_container;
      ConstraintLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.guide_line_for_right_bar;
      Guideline guideLineForRightBar = ViewBindings.findChildViewById(rootView, id);
      if (guideLineForRightBar == null) {
        break missingId;
      }

      id = R.id.iv_drink;
      ShapeableImageView ivDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ShapeableImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_love_in_card;
      ShapeableImageView ivLoveInCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveInCard == null) {
        break missingId;
      }

      id = R.id.iv_trash_in_card;
      ShapeableImageView ivTrashInCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashInCard == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_event_city;
      MaterialTextView tvEventCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCity == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_event_start_date;
      MaterialTextView tvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDate == null) {
        break missingId;
      }

      id = R.id.tv_event_start_time;
      MaterialTextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextViewWithGradient tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      return new ItemEventBigBinding((FrameLayout) rootView, eventContainer, guideLineForRightBar,
          ivDrink, ivEvent, ivLoveInCard, ivTrashInCard, progress, tvEventCity, tvEventName,
          tvEventStartDate, tvEventStartTime, tvMember, tvVisit);
    }
    // getResourceName gives the fully qualified name, so a missing tv_visit produces a message
    // ending in ":id/tv_visit" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
