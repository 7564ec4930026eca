/*
 * Gives typed access to the nine child views of one map_item_dialog row: the event image, the
 * title, date, start time and location texts, their three icons and the container_text layout.
 * inflate creates the tree unattached, adds it to parent only on request and hands the root to
 * bind. bind finds each view by id in a fixed order and either builds the binding with all of them
 * or throws, so no field is ever null.
 */
package com.valdarel.map.databinding;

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

import com.valdarel.map.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one row of the cluster list (map_item_dialog layout): the event image and the texts
 * in container_text with their icons.
 */
public final class MapItemDialogBinding implements ViewBinding {
  /**
   * The view given to bind. It must be a ConstraintLayout, because bind casts it when building the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final MaterialTextView eventDate;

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
   * Private, so instances come only from bind, after every view has been found.
   */
  private MapItemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerText, @NonNull ImageView dateIcon,
      @NonNull MaterialTextView eventDate, @NonNull ShapeableImageView eventIcon,
      @NonNull MaterialTextView eventLocation, @NonNull MaterialTextView eventStartTime,
      @NonNull MaterialTextView eventTitle, @NonNull ImageView locationIcon,
      @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.containerText = containerText;
    this.dateIcon = dateIcon;
    this.eventDate = eventDate;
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
  public static MapItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the row's own root, which bind
    // needs. Attaching is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.map_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is absent the break leaves id on that view. For
    // example, with both dateIcon and timeIcon missing, dateIcon's name is the one reported,
    // because it is checked first.
    missingId: {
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

      id = R.id.eventDate;
      MaterialTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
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

      // Passes the views in the constructor's parameter order. The binding exists only once all
      // nine lookups have succeeded.
      return new MapItemDialogBinding((ConstraintLayout) rootView, containerText, dateIcon,
          eventDate, eventIcon, eventLocation, eventStartTime, eventTitle, locationIcon, timeIcon);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
