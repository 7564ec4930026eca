/*
 * Wraps the shimmer_feed_item placeholder card, giving typed access to its MaterialCardView root
 * and twelve children. Those children are two Guidelines, four ShapeableImageViews, a
 * ConstraintLayout and five ShimmerViews. Its event image and text IDs match
 * ItemEventsByTypeBinding's, but here those views are ShimmerView. It adds ivDate, ivGeo and
 * ivTime, and drops ivPaidEvent. Both inflate overloads lead to bind, which resolves every child
 * by ID in a fixed order and fails on the first missing one. Fields are final after construction.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.example.feed.presentation.utils.ShimmerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerFeedItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Guidelines are bound like any other child, so a layout without guide_line_left or
   * guide_line_right fails bind even though they draw nothing.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ShapeableImageView imageCheckFavorite;

  @NonNull
  public final ConstraintLayout imageConstrainView;

  /**
   * Shares the ID imageViewEvent with ItemEventsByTypeBinding, but is typed ShimmerView here. The
   * two bindings therefore cannot be swapped on the same inflated view.
   */
  @NonNull
  public final ShimmerView imageViewEvent;

  @NonNull
  public final ShapeableImageView ivDate;

  @NonNull
  public final ShapeableImageView ivGeo;

  @NonNull
  public final ShapeableImageView ivTime;

  @NonNull
  public final ShimmerView textViewEventDate;

  @NonNull
  public final ShimmerView textViewEventLocation;

  @NonNull
  public final ShimmerView textViewEventName;

  @NonNull
  public final ShimmerView textViewEventTime;

  /**
   * Private, so bind is the only caller, after all twelve lookups succeed.
   */
  private ShimmerFeedItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull ShapeableImageView imageCheckFavorite, @NonNull ConstraintLayout imageConstrainView,
      @NonNull ShimmerView imageViewEvent, @NonNull ShapeableImageView ivDate,
      @NonNull ShapeableImageView ivGeo, @NonNull ShapeableImageView ivTime,
      @NonNull ShimmerView textViewEventDate, @NonNull ShimmerView textViewEventLocation,
      @NonNull ShimmerView textViewEventName, @NonNull ShimmerView textViewEventTime) {
    this.rootView = rootView;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.imageCheckFavorite = imageCheckFavorite;
    this.imageConstrainView = imageConstrainView;
    this.imageViewEvent = imageViewEvent;
    this.ivDate = ivDate;
    this.ivGeo = ivGeo;
    this.ivTime = ivTime;
    this.textViewEventDate = textViewEventDate;
    this.textViewEventLocation = textViewEventLocation;
    this.textViewEventName = textViewEventName;
    this.textViewEventTime = textViewEventTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the card itself reaches bind. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.shimmer_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFeedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Twelve IDs are checked in the order below, guidelines first. If guide_line_right and iv_geo
    // are both missing, only guide_line_right is reported.
    missingId: {
      id = R.id.guide_line_left;
      // findChildViewById searches beneath rootView's children, so an ID on the card itself would
      // not match.
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.image_check_favorite;
      ShapeableImageView imageCheckFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckFavorite == null) {
        break missingId;
      }

      id = R.id.imageConstrainView;
      ConstraintLayout imageConstrainView = ViewBindings.findChildViewById(rootView, id);
      if (imageConstrainView == null) {
        break missingId;
      }

      id = R.id.imageViewEvent;
      // The generic lookup result is assigned to ShimmerView. A view of another type under this ID
      // raises ClassCastException here rather than the missing-view error.
      ShimmerView imageViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEvent == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ShapeableImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_geo;
      ShapeableImageView ivGeo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeo == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ShapeableImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.textViewEventDate;
      ShimmerView textViewEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDate == null) {
        break missingId;
      }

      id = R.id.textViewEventLocation;
      ShimmerView textViewEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventLocation == null) {
        break missingId;
      }

      id = R.id.textViewEventName;
      ShimmerView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.textViewEventTime;
      ShimmerView textViewEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails if the bound root is not a
      // MaterialCardView.
      return new ShimmerFeedItemBinding((MaterialCardView) rootView, guideLineLeft, guideLineRight,
          imageCheckFavorite, imageConstrainView, imageViewEvent, ivDate, ivGeo, ivTime,
          textViewEventDate, textViewEventLocation, textViewEventName, textViewEventTime);
    }
    // Resolves the ID held when the block was left into a readable name such as
    // com.valdarel.feed:id/iv_time for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
