/*
 * Binds the item_event layout to typed fields for its container, guideline, four images and
 * several text views, including three status labels that item_event_big lacks. Both inflate
 * overloads build the view tree and pass its root to bind. Bind resolves every required child in a
 * fixed order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root is cast to FrameLayout, and
 * the finished binding holds final references into that single tree.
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

import com.valdarel.personal_profile.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEventBinding implements ViewBinding {
  /**
   * The layout root must be a FrameLayout; the cast in bind runs only after all thirteen lookups
   * succeed.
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

  /**
   * The three AppCompatTextView status fields (this one, tvEventUnderReview and tvForRevision) are
   * all required, so the layout must contain each of them even if a given screen shows only one.
   */
  @NonNull
  public final AppCompatTextView tvApplicationForParticipation;

  @NonNull
  public final MaterialTextView tvEventCity;

  /**
   * Typed as plain TextView while the neighbouring text fields are MaterialTextView, so
   * Material-specific methods need a cast here.
   */
  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final MaterialTextView tvEventStartDate;

  @NonNull
  public final MaterialTextView tvEventStartTime;

  @NonNull
  public final AppCompatTextView tvEventUnderReview;

  @NonNull
  public final AppCompatTextView tvForRevision;

  /**
   * Reachable only from bind, which guarantees every argument is non-null. The constructor itself
   * performs no checks.
   */
  private ItemEventBinding(@NonNull final FrameLayout rootView,
      @NonNull final ConstraintLayout eventContainer,
      @NonNull final Guideline guideLineForRightBar, @NonNull final ShapeableImageView ivDrink,
      @NonNull final ShapeableImageView ivEvent, @NonNull final ShapeableImageView ivLoveInCard,
      @NonNull final ShapeableImageView ivTrashInCard,
      @NonNull final AppCompatTextView tvApplicationForParticipation,
      @NonNull final MaterialTextView tvEventCity, @NonNull final TextView tvEventName,
      @NonNull final MaterialTextView tvEventStartDate,
      @NonNull final MaterialTextView tvEventStartTime,
      @NonNull final AppCompatTextView tvEventUnderReview,
      @NonNull final AppCompatTextView tvForRevision) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.guideLineForRightBar = guideLineForRightBar;
    this.ivDrink = ivDrink;
    this.ivEvent = ivEvent;
    this.ivLoveInCard = ivLoveInCard;
    this.ivTrashInCard = ivTrashInCard;
    this.tvApplicationForParticipation = tvApplicationForParticipation;
    this.tvEventCity = tvEventCity;
    this.tvEventName = tvEventName;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartTime = tvEventStartTime;
    this.tvEventUnderReview = tvEventUnderReview;
    this.tvForRevision = tvForRevision;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the item root without parent-derived layout params and unattached.
    // The three-argument form is needed when the container is known in advance.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false resolves layout params from the root's layout_
    // attributes. Inflate still returns the item root rather than the parent, which bind depends
    // on.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException and nothing is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps straight to the error path with id still holding the failed lookup. Falling
    // through to the return means every view was found.
    missingId: {
      // This layout's container id is eventContainer, whereas item_event_big uses event_container.
      // Both bindings expose the result as a field named eventContainer, but a lookup by one of
      // these ids will not find the other layout's container.
      id = R.id.eventContainer;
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

      // Lookups follow declaration order. For example, if tv_application_for_participation and
      // tv_for_revision are both absent, only tv_application_for_participation is reported.
      id = R.id.tv_application_for_participation;
      AppCompatTextView tvApplicationForParticipation = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationForParticipation == null) {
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

      id = R.id.tv_event_under_review;
      AppCompatTextView tvEventUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvEventUnderReview == null) {
        break missingId;
      }

      id = R.id.tv_for_revision;
      AppCompatTextView tvForRevision = ViewBindings.findChildViewById(rootView, id);
      if (tvForRevision == null) {
        break missingId;
      }

      return new ItemEventBinding((FrameLayout) rootView, eventContainer, guideLineForRightBar,
          ivDrink, ivEvent, ivLoveInCard, ivTrashInCard, tvApplicationForParticipation, tvEventCity,
          tvEventName, tvEventStartDate, tvEventStartTime, tvEventUnderReview, tvForRevision);
    }
    // Converts the failing integer id to its full resource name, for example one ending in
    // ":id/tv_for_revision", so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
