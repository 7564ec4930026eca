/*
 * Holds typed references to the views of the item_events_big_card layout: a CardView root holding
 * a divider, a ConstraintLayout, five ShapeableImageViews and eight text views. inflate builds the
 * tree and passes it to bind. bind resolves fifteen required ids in a fixed order and either
 * builds a fully populated instance or throws NullPointerException naming the first id it could
 * not find. Because the fields are public and final, callers read the views directly and never
 * find one null.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEventsBigCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ConstraintLayout imageViewConstrainPopular;

  @NonNull
  public final ShapeableImageView ivCheckFavorite;

  @NonNull
  public final ShapeableImageView ivMember;

  @NonNull
  public final ShapeableImageView ivMemberSecond;

  @NonNull
  public final ShapeableImageView ivPaidEvent;

  @NonNull
  public final ShapeableImageView ivPopularEvent;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvEventName;

  @NonNull
  public final MaterialTextView tvLocation;

  /**
   * Declared as a plain TextView, unlike the other text fields, so bind accepts any TextView
   * subclass for tv_member.
   */
  @NonNull
  public final TextView tvMember;

  @NonNull
  public final MaterialTextView tvNickName;

  @NonNull
  public final MaterialTextView tvPrivate;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind after all fifteen lookups returned
   * non-null views.
   */
  private ItemEventsBigCardBinding(@NonNull CardView rootView, @NonNull MaterialDivider divider,
      @NonNull ConstraintLayout imageViewConstrainPopular,
      @NonNull ShapeableImageView ivCheckFavorite, @NonNull ShapeableImageView ivMember,
      @NonNull ShapeableImageView ivMemberSecond, @NonNull ShapeableImageView ivPaidEvent,
      @NonNull ShapeableImageView ivPopularEvent, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvEventName,
      @NonNull MaterialTextView tvLocation, @NonNull TextView tvMember,
      @NonNull MaterialTextView tvNickName, @NonNull MaterialTextView tvPrivate,
      @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewConstrainPopular = imageViewConstrainPopular;
    this.ivCheckFavorite = ivCheckFavorite;
    this.ivMember = ivMember;
    this.ivMemberSecond = ivMemberSecond;
    this.ivPaidEvent = ivPaidEvent;
    this.ivPopularEvent = ivPopularEvent;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvEventName = tvEventName;
    this.tvLocation = tvLocation;
    this.tvMember = tvMember;
    this.tvNickName = tvNickName;
    this.tvPrivate = tvPrivate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the card root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, which bind requires. When
    // attachToParent is true the card is added afterwards, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_events_big_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsBigCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on a break, it still names the view that failed.
    int id;
    missingId: {
      id = R.id.divider;
      // The search looks beneath rootView; a view carrying this id but of another class fails the
      // cast with ClassCastException instead of breaking.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewConstrain_popular;
      ConstraintLayout imageViewConstrainPopular = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConstrainPopular == null) {
        break missingId;
      }

      id = R.id.iv_check_favorite;
      ShapeableImageView ivCheckFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFavorite == null) {
        break missingId;
      }

      id = R.id.iv_member;
      ShapeableImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_member_second;
      ShapeableImageView ivMemberSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSecond == null) {
        break missingId;
      }

      id = R.id.ivPaidEvent;
      ShapeableImageView ivPaidEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidEvent == null) {
        break missingId;
      }

      id = R.id.iv_PopularEvent;
      ShapeableImageView ivPopularEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularEvent == null) {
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

      id = R.id.tv_eventName;
      MaterialTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_member;
      // Any TextView subclass passes this assignment, whereas the other text lookups require
      // MaterialTextView.
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      MaterialTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Order decides what is reported. For example, if a card layout omitted tv_private, the
      // lookups from divider through tv_nickName pass, the chain breaks here, and tv_time is never
      // checked.
      id = R.id.tv_private;
      MaterialTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException for any other root type;
      // the fifteen views go to the constructor in field order.
      return new ItemEventsBigCardBinding((CardView) rootView, divider, imageViewConstrainPopular,
          ivCheckFavorite, ivMember, ivMemberSecond, ivPaidEvent, ivPopularEvent, tvDate,
          tvDescription, tvEventName, tvLocation, tvMember, tvNickName, tvPrivate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so each missing view surfaces as this exception rather than as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
