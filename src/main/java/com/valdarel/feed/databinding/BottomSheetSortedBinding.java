/*
 * Holds typed references to the views of the bottom_sheet_sorted layout: an apply button, a close
 * image, four text views each matched by a check image, and the clear and sorted text views.
 * Callers get an instance in one of two ways: inflate builds the view tree and hands it to bind,
 * or bind is called on a tree that already exists. bind looks up each required id in a fixed
 * order. It either fills every field through the private constructor or throws, so no instance
 * holds a null view.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomSheetSortedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, which returns it
   * typed as the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final ShapeableImageView ivCloseSortedBottomSheet;

  @NonNull
  public final ShapeableImageView ivSortedByAlcoholCheck;

  @NonNull
  public final ShapeableImageView ivSortedByDateCheck;

  @NonNull
  public final ShapeableImageView ivSortedByDistanceCheck;

  @NonNull
  public final ShapeableImageView ivSortedDefaultCheck;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvSorted;

  @NonNull
  public final AppCompatTextView tvSortedByAlcohol;

  @NonNull
  public final AppCompatTextView tvSortedByDate;

  @NonNull
  public final AppCompatTextView tvSortedByDistance;

  @NonNull
  public final AppCompatTextView tvSortedDefault;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after all
   * twelve child lookups have returned non-null views.
   */
  private BottomSheetSortedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btApply, @NonNull ShapeableImageView ivCloseSortedBottomSheet,
      @NonNull ShapeableImageView ivSortedByAlcoholCheck,
      @NonNull ShapeableImageView ivSortedByDateCheck,
      @NonNull ShapeableImageView ivSortedByDistanceCheck,
      @NonNull ShapeableImageView ivSortedDefaultCheck, @NonNull AppCompatTextView tvClear,
      @NonNull AppCompatTextView tvSorted, @NonNull AppCompatTextView tvSortedByAlcohol,
      @NonNull AppCompatTextView tvSortedByDate, @NonNull AppCompatTextView tvSortedByDistance,
      @NonNull AppCompatTextView tvSortedDefault) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.ivCloseSortedBottomSheet = ivCloseSortedBottomSheet;
    this.ivSortedByAlcoholCheck = ivSortedByAlcoholCheck;
    this.ivSortedByDateCheck = ivSortedByDateCheck;
    this.ivSortedByDistanceCheck = ivSortedByDistanceCheck;
    this.ivSortedDefaultCheck = ivSortedDefaultCheck;
    this.tvClear = tvClear;
    this.tvSorted = tvSorted;
    this.tvSortedByAlcohol = tvSortedByAlcohol;
    this.tvSortedByDate = tvSortedByDate;
    this.tvSortedByDistance = tvSortedByDistance;
    this.tvSortedDefault = tvSortedDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the call
    // returns the inflated root rather than parent; that root is what bind needs. Attaching
    // happens separately through addView, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_sheet_sorted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortedBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so a break out of the labelled block leaves it holding the id
    // that failed.
    int id;
    missingId: {
      id = R.id.bt_apply;
      // The search covers views beneath rootView. If a view with this id exists but has another
      // class, the assignment's cast throws ClassCastException instead of breaking out.
      AppCompatButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.iv_close_sorted_bottom_sheet;
      ShapeableImageView ivCloseSortedBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSortedBottomSheet == null) {
        break missingId;
      }

      // Checks run in field order, so only the first gap is reported. For example, a layout
      // lacking both tv_clear and tv_sorted passes the six button and image lookups, breaks at
      // tv_clear and names only tv_clear.
      id = R.id.iv_sorted_by_alcohol_check;
      ShapeableImageView ivSortedByAlcoholCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSortedByAlcoholCheck == null) {
        break missingId;
      }

      id = R.id.iv_sorted_by_date_check;
      ShapeableImageView ivSortedByDateCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSortedByDateCheck == null) {
        break missingId;
      }

      id = R.id.iv_sorted_by_distance_check;
      ShapeableImageView ivSortedByDistanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSortedByDistanceCheck == null) {
        break missingId;
      }

      id = R.id.iv_sorted_default_check;
      ShapeableImageView ivSortedDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSortedDefaultCheck == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_sorted;
      AppCompatTextView tvSorted = ViewBindings.findChildViewById(rootView, id);
      if (tvSorted == null) {
        break missingId;
      }

      id = R.id.tv_sorted_by_alcohol;
      AppCompatTextView tvSortedByAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (tvSortedByAlcohol == null) {
        break missingId;
      }

      id = R.id.tv_sorted_by_date;
      AppCompatTextView tvSortedByDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSortedByDate == null) {
        break missingId;
      }

      id = R.id.tv_sorted_by_distance;
      AppCompatTextView tvSortedByDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSortedByDistance == null) {
        break missingId;
      }

      id = R.id.tv_sorted_default;
      AppCompatTextView tvSortedDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSortedDefault == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new BottomSheetSortedBinding((ConstraintLayout) rootView, btApply,
          ivCloseSortedBottomSheet, ivSortedByAlcoholCheck, ivSortedByDateCheck,
          ivSortedByDistanceCheck, ivSortedDefaultCheck, tvClear, tvSorted, tvSortedByAlcohol,
          tvSortedByDate, tvSortedByDistance, tvSortedDefault);
    }
    // Turns the failing id into its package:type/entry name, such as
    // "com.valdarel.feed:id/bt_apply", so the error points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so every missing required view ends in this exception instead
    // of a null field reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
