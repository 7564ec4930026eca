/*
 * Wraps the event card layout item_events_by_type, giving typed access to its root card and eight
 * child views. Callers either inflate the layout through one of the two inflate overloads or hand
 * an already inflated view to bind. Both paths end in bind, which is the only place an instance is
 * built. bind looks up each child view by ID in a fixed order and fails on the first one it cannot
 * find. The fields are final and never change after construction.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEventsByTypeBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it as MaterialCardView rather than the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageCheckFavorite;

  @NonNull
  public final ConstraintLayout imageConstrainView;

  @NonNull
  public final ShapeableImageView imageViewEvent;

  @NonNull
  public final ShapeableImageView ivPaidEvent;

  @NonNull
  public final MaterialTextView textViewEventDate;

  @NonNull
  public final MaterialTextView textViewEventLocation;

  @NonNull
  public final MaterialTextView textViewEventName;

  @NonNull
  public final MaterialTextView textViewEventTime;

  /**
   * Private, so bind is the only caller, and only after every view has been found non-null.
   */
  private ItemEventsByTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageCheckFavorite, @NonNull ConstraintLayout imageConstrainView,
      @NonNull ShapeableImageView imageViewEvent, @NonNull ShapeableImageView ivPaidEvent,
      @NonNull MaterialTextView textViewEventDate, @NonNull MaterialTextView textViewEventLocation,
      @NonNull MaterialTextView textViewEventName, @NonNull MaterialTextView textViewEventTime) {
    this.rootView = rootView;
    this.imageCheckFavorite = imageCheckFavorite;
    this.imageConstrainView = imageConstrainView;
    this.imageViewEvent = imageViewEvent;
    this.ivPaidEvent = ivPaidEvent;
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
  public static ItemEventsByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. A parent, when given, only supplies layout params for the root.
    // Attaching here would make inflate return the parent instead of the card, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_events_by_type, parent, false);
    // Calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsByTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set just before each lookup, so it always holds the ID being checked when a break
    // happens. The lookup order decides which ID is reported: if both imageViewEvent and
    // ivPaidEvent are absent, the error names imageViewEvent.
    missingId: {
      id = R.id.image_check_favorite;
      // findChildViewById searches beneath rootView's children, not rootView itself.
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
      ShapeableImageView imageViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEvent == null) {
        break missingId;
      }

      id = R.id.ivPaidEvent;
      ShapeableImageView ivPaidEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidEvent == null) {
        break missingId;
      }

      id = R.id.textViewEventDate;
      MaterialTextView textViewEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDate == null) {
        break missingId;
      }

      id = R.id.textViewEventLocation;
      MaterialTextView textViewEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventLocation == null) {
        break missingId;
      }

      id = R.id.textViewEventName;
      MaterialTextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.textViewEventTime;
      MaterialTextView textViewEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // bound root is not a MaterialCardView.
      return new ItemEventsByTypeBinding((MaterialCardView) rootView, imageCheckFavorite,
          imageConstrainView, imageViewEvent, ivPaidEvent, textViewEventDate, textViewEventLocation,
          textViewEventName, textViewEventTime);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, for example
    // com.valdarel.feed:id/ivPaidEvent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
