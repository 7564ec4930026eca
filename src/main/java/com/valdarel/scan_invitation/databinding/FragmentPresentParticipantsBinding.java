/*
 * Binds the participant list screen's views to typed fields, so callers reach the search field,
 * back arrow, top bar, swipe-to-refresh container, list and progress view without per-view
 * lookups. inflate creates the layout unattached, optionally adds it to a parent, then hands the
 * root to bind. bind finds each view by id in a fixed order and stops at the first one absent. The
 * progress view is wrapped in its own ProgressBarViewBinding, so that binding's rules apply to it
 * as well.
 */
package com.valdarel.scan_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.scan_invitation.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPresentParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edSearchView;

  @NonNull
  public final TextInputLayout ilSearchContainer;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayoutCompat llSearchContainer;

  /**
   * Nested binding for the included progress view; its root and its animation view are the same
   * object.
   */
  @NonNull
  public final ProgressBarViewBinding participantProgress;

  @NonNull
  public final SwipeRefreshLayout refreshParticipants;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View vwTopBar;

  private FragmentPresentParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSearchView, @NonNull TextInputLayout ilSearchContainer,
      @NonNull ImageView ivBackArrow, @NonNull LinearLayoutCompat llSearchContainer,
      @NonNull ProgressBarViewBinding participantProgress,
      @NonNull SwipeRefreshLayout refreshParticipants, @NonNull RecyclerView rvParticipants,
      @NonNull TextView tvTopBarTitle, @NonNull View vwTopBar) {
    this.rootView = rootView;
    this.edSearchView = edSearchView;
    this.ilSearchContainer = ilSearchContainer;
    this.ivBackArrow = ivBackArrow;
    this.llSearchContainer = llSearchContainer;
    this.participantProgress = participantProgress;
    this.refreshParticipants = refreshParticipants;
    this.rvParticipants = rvParticipants;
    this.tvTopBarTitle = tvTopBarTitle;
    this.vwTopBar = vwTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params,
    // while the attach decision is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_present_participants, parent, false);
    // attachToParent true needs a non-null parent; with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentParticipantsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in this order and the first absent view ends the block, so later views are never
    // checked and only that first id appears in the message.
    missingId: {
      id = R.id.edSearchView;
      TextInputEditText edSearchView = ViewBindings.findChildViewById(rootView, id);
      if (edSearchView == null) {
        break missingId;
      }

      id = R.id.ilSearchContainer;
      TextInputLayout ilSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (ilSearchContainer == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.llSearchContainer;
      LinearLayoutCompat llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.participantProgress;
      // Found as a plain View, then wrapped by ProgressBarViewBinding.bind, which casts it to
      // LottieAnimationView; any other view type here throws ClassCastException rather than the
      // missing-view error.
      View participantProgress = ViewBindings.findChildViewById(rootView, id);
      if (participantProgress == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_participantProgress = ProgressBarViewBinding.bind(participantProgress);

      id = R.id.refreshParticipants;
      SwipeRefreshLayout refreshParticipants = ViewBindings.findChildViewById(rootView, id);
      if (refreshParticipants == null) {
        break missingId;
      }

      id = R.id.rvParticipants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tvTopBarTitle;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.vwTopBar;
      View vwTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vwTopBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding some other root throws
      // ClassCastException.
      return new FragmentPresentParticipantsBinding((ConstraintLayout) rootView, edSearchView,
          ilSearchContainer, ivBackArrow, llSearchContainer, binding_participantProgress,
          refreshParticipants, rvParticipants, tvTopBarTitle, vwTopBar);
    }
    // For example, a layout lacking rvParticipants yields "Missing required view with ID: "
    // followed by a resource name ending in id/rvParticipants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
