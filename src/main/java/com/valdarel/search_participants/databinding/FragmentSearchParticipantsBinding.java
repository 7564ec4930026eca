/*
 * Holds typed references to the views of the search-participants fragment layout, so callers need
 * no id lookups of their own. Either inflate overload builds the view tree and hands it to bind.
 * bind finds every required view by id and wraps the included progress view in its own
 * ProgressLayoutBinding. It returns a binding only when all views are present, and otherwise
 * throws naming the first missing id. Every field is final and set once by the private
 * constructor, so a binding always matches the single view tree it was built from.
 */
package com.valdarel.search_participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.search_participants.R;
import com.valdarel.search_participants.presentation.SearchParticipantsRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSearchParticipantsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so a layout with a different
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatButton btnAddNewParticipant;

  /**
   * A nested binding rather than a raw view, giving direct access to the included layout's
   * animation view.
   */
  @NonNull
  public final ProgressLayoutBinding participantProgress;

  @NonNull
  public final SearchParticipantsRecyclerView participantsRv;

  @NonNull
  public final SwipeRefreshLayout refreshParticipants;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  @NonNull
  public final TextInputLayout searchContainerTi;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final TextView titleFragment;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private FragmentSearchParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull AppCompatButton btnAddNewParticipant,
      @NonNull ProgressLayoutBinding participantProgress,
      @NonNull SearchParticipantsRecyclerView participantsRv,
      @NonNull SwipeRefreshLayout refreshParticipants,
      @NonNull LinearLayoutCompat searchContainer, @NonNull TextInputLayout searchContainerTi,
      @NonNull TextInputEditText searchView, @NonNull TextView titleFragment,
      @NonNull View view) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnAddNewParticipant = btnAddNewParticipant;
    this.participantProgress = participantProgress;
    this.participantsRv = participantsRv;
    this.refreshParticipants = refreshParticipants;
    this.searchContainer = searchContainer;
    this.searchContainerTi = searchContainerTi;
    this.searchView = searchView;
    this.titleFragment = titleFragment;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to create layout params; attaching is done by
    // the addView below, so bind always receives the inflated root itself and never parent.
    View root = inflater.inflate(R.layout.fragment_search_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because lookups run in a fixed order, if both searchView and view are missing, the exception
   * names only searchView, the earlier one.
   */
  @NonNull
  public static FragmentSearchParticipantsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnAddNewParticipant;
      AppCompatButton btnAddNewParticipant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewParticipant == null) {
        break missingId;
      }

      id = R.id.participantProgress;
      View participantProgress = ViewBindings.findChildViewById(rootView, id);
      if (participantProgress == null) {
        break missingId;
      }
      // Binding the included view here means a missing progress_bar_item inside it throws from
      // ProgressLayoutBinding.bind with that inner id, before any later view in this method is
      // checked.
      ProgressLayoutBinding binding_participantProgress = ProgressLayoutBinding.bind(participantProgress);

      id = R.id.participants_rv;
      SearchParticipantsRecyclerView participantsRv = ViewBindings.findChildViewById(rootView, id);
      if (participantsRv == null) {
        break missingId;
      }

      id = R.id.refreshParticipants;
      SwipeRefreshLayout refreshParticipants = ViewBindings.findChildViewById(rootView, id);
      if (refreshParticipants == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayoutCompat searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_container_ti;
      TextInputLayout searchContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerTi == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_fragment;
      TextView titleFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleFragment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every argument passed to the constructor is
      // non-null.
      return new FragmentSearchParticipantsBinding((ConstraintLayout) rootView, backArrow,
          btnAddNewParticipant, binding_participantProgress, participantsRv, refreshParticipants,
          searchContainer, searchContainerTi, searchView, titleFragment, view);
    }
    // Resolves the numeric id to its full resource name, so the message identifies the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
