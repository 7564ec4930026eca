/*
 * Wraps the one_type_event_fragment screen layout, giving typed access to its ConstraintLayout
 * root, its app bar, its image and text controls, its list and its refresh container. The
 * progress_bar child is held as a nested ProgressBarBinding rather than as a view. Both inflate
 * overloads lead to bind. bind finds each child by ID in a fixed order and delegates the
 * progress_bar subtree to ProgressBarBinding.bind partway through. Instances are immutable once
 * built.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class OneTypeEventFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView filter;

  @NonNull
  public final ShapeableImageView pressBack;

  /**
   * Holds a nested binding rather than a view. Its getRoot is the ConstraintLayout that carries
   * the ID progress_bar in this layout.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvEventsAll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOneTypeEvent;

  @NonNull
  public final AppCompatTextView tvEventType;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvWearToSearch;

  /**
   * Private, so only bind constructs it, after every child and the nested binding exist.
   */
  private OneTypeEventFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ShapeableImageView filter,
      @NonNull ShapeableImageView pressBack, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvEventsAll, @NonNull SwipeRefreshLayout swipeRefreshOneTypeEvent,
      @NonNull AppCompatTextView tvEventType, @NonNull AppCompatTextView tvSort,
      @NonNull AppCompatTextView tvWearToSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filter = filter;
    this.pressBack = pressBack;
    this.progressBar = progressBar;
    this.rvEventsAll = rvEventsAll;
    this.swipeRefreshOneTypeEvent = swipeRefreshOneTypeEvent;
    this.tvEventType = tvEventType;
    this.tvSort = tvSort;
    this.tvWearToSearch = tvWearToSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTypeEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTypeEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the value handed to bind is the inflated root and not
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.one_type_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTypeEventFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Nine IDs are checked in order, and the first missing one is reported. For example, if both
    // filter and tv_sort are absent, only filter appears in the error.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filter;
      ShapeableImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.press_back;
      ShapeableImageView pressBack = ViewBindings.findChildViewById(rootView, id);
      if (pressBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because only ProgressBarBinding.bind needs its concrete type.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the five lookups that follow. If progress_bar_item is missing inside this
      // subtree, ProgressBarBinding throws its own NullPointerException naming that ID, and
      // rv_events_all onward are never checked. If the view is not a ConstraintLayout, a
      // ClassCastException is thrown instead.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rv_events_all;
      RecyclerView rvEventsAll = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsAll == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_one_type_event;
      SwipeRefreshLayout swipeRefreshOneTypeEvent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshOneTypeEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      AppCompatTextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_wear_to_search;
      AppCompatTextView tvWearToSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvWearToSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new OneTypeEventFragmentBinding((ConstraintLayout) rootView, appBar, filter, pressBack,
          binding_progressBar, rvEventsAll, swipeRefreshOneTypeEvent, tvEventType, tvSort,
          tvWearToSearch);
    }
    // Turns the ID left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
