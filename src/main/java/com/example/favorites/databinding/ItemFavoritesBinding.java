/*
 * Binds one favorites row: inflates item_favorites, finds its twelve child views and keeps them in
 * final fields. Both inflate overloads pass the inflated root to bind, which looks the views up in
 * alphabetical order of field name and throws at the first absent id rather than return a partial
 * binding. The row root must be a ConstraintLayout.
 */
package com.example.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.favorites.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one favorites row (item_favorites layout): the event image, the texts in
 * container_text with their icons, the deleted label and the alcohol and delete icons.
 */
public final class ItemFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alcoholIcon;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MaterialTextView eventDate;

  @NonNull
  public final MaterialTextView eventDeleted;

  @NonNull
  public final ShapeableImageView eventIcon;

  @NonNull
  public final MaterialTextView eventLocation;

  @NonNull
  public final MaterialTextView eventStartTime;

  @NonNull
  public final MaterialTextView eventTitle;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so no field is null.
   */
  private ItemFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alcoholIcon,
      @NonNull LinearLayout containerText, @NonNull ImageView dateIcon,
      @NonNull ImageView deleteIcon, @NonNull MaterialTextView eventDate,
      @NonNull MaterialTextView eventDeleted, @NonNull ShapeableImageView eventIcon,
      @NonNull MaterialTextView eventLocation, @NonNull MaterialTextView eventStartTime,
      @NonNull MaterialTextView eventTitle, @NonNull ImageView locationIcon,
      @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.alcoholIcon = alcoholIcon;
    this.containerText = containerText;
    this.dateIcon = dateIcon;
    this.deleteIcon = deleteIcon;
    this.eventDate = eventDate;
    this.eventDeleted = eventDeleted;
    this.eventIcon = eventIcon;
    this.eventLocation = eventLocation;
    this.eventStartTime = eventStartTime;
    this.eventTitle = eventTitle;
    this.locationIcon = locationIcon;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the row root are ignored; the
    // three-argument form with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: inflate with true returns the parent, which bind would
    // then cast to ConstraintLayout and fail on.
    View root = inflater.inflate(R.layout.item_favorites, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. In a RecyclerView
      // adapter pass false, since RecyclerView adds row views itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesBinding bind(@NonNull View rootView) {
    // Last id tried; getResourceName reads it after a break.
    int id;
    // When several views are absent, the error names the first in lookup order, for example
    // alcoholIcon before timeIcon.
    missingId: {
      id = R.id.alcoholIcon;
      ImageView alcoholIcon = ViewBindings.findChildViewById(rootView, id);
      if (alcoholIcon == null) {
        break missingId;
      }

      // Field names are the ids in camel case: container_text becomes containerText, and
      // event_deleted becomes eventDeleted.
      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.eventDate;
      MaterialTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_deleted;
      MaterialTextView eventDeleted = ViewBindings.findChildViewById(rootView, id);
      if (eventDeleted == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ShapeableImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      MaterialTextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventStartTime;
      MaterialTextView eventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (eventStartTime == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      MaterialTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFavoritesBinding((ConstraintLayout) rootView, alcoholIcon, containerText,
          dateIcon, deleteIcon, eventDate, eventDeleted, eventIcon, eventLocation, eventStartTime,
          eventTitle, locationIcon, timeIcon);
    }
    // Turns the numeric id back into its package:type/entry name, for example one ending in
    // id/event_deleted.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException because the @NonNull field for this view could not be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
