/*
 * Wraps one inflated fragment_add_member_to_event view tree, rooted in a ConstraintLayout, and
 * exposes eleven child views as final typed fields. These are a ViewPager2, a TabLayout, a
 * TextInputLayout with its TextInputEditText, a RecyclerView, a Lottie animation view, an
 * ImageView, an AppCompatButton, two nested layouts and a TextView. The inflate overloads build
 * the tree and pass its root to bind. bind resolves every child by id in a fixed order and only
 * then calls the private constructor, so a binding is tied to the one tree it was built from.
 */
package com.valdarel.add_member_to_event.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.add_member_to_event.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddMemberToEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's
   * top-level view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 AllUsersAndOnLineUsersListsViewPager;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton inviteUsers;

  /**
   * linRec shares the ConstraintLayout type with the root but is a separate child found by id,
   * while rootView is the view bind was given.
   */
  @NonNull
  public final ConstraintLayout linRec;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView pickedMembersRecyclerView;

  @NonNull
  public final LottieAnimationView progressBarInvite;

  @NonNull
  public final TextInputLayout searchContainerTi;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TabLayout tabLayoutUser;

  @NonNull
  public final TextView title;

  private FragmentAddMemberToEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 AllUsersAndOnLineUsersListsViewPager, @NonNull ImageView backButton,
      @NonNull AppCompatButton inviteUsers, @NonNull ConstraintLayout linRec,
      @NonNull LinearLayoutCompat linearLayout, @NonNull RecyclerView pickedMembersRecyclerView,
      @NonNull LottieAnimationView progressBarInvite, @NonNull TextInputLayout searchContainerTi,
      @NonNull TextInputEditText searchEditText, @NonNull TabLayout tabLayoutUser,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.AllUsersAndOnLineUsersListsViewPager = AllUsersAndOnLineUsersListsViewPager;
    this.backButton = backButton;
    this.inviteUsers = inviteUsers;
    this.linRec = linRec;
    this.linearLayout = linearLayout;
    this.pickedMembersRecyclerView = pickedMembersRecyclerView;
    this.progressBarInvite = progressBarInvite;
    this.searchContainerTi = searchContainerTi;
    this.searchEditText = searchEditText;
    this.tabLayoutUser = tabLayoutUser;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Neither a parent nor attachment is used, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAddMemberToEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMemberToEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to that parent without adding it; the explicit addView below adds it only when asked.
    View root = inflater.inflate(R.layout.fragment_add_member_to_event, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMemberToEventBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one view is reported;
      // a layout missing several of these views fails on each in turn as they are restored.
      id = R.id.AllUsersAndOnLineUsersListsViewPager;
      // The generic lookup's result is cast to the declared type at assignment, so a view with
      // this id but a different class throws ClassCastException instead of reaching the null
      // check.
      ViewPager2 AllUsersAndOnLineUsersListsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (AllUsersAndOnLineUsersListsViewPager == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inviteUsers;
      AppCompatButton inviteUsers = ViewBindings.findChildViewById(rootView, id);
      if (inviteUsers == null) {
        break missingId;
      }

      id = R.id.linRec;
      ConstraintLayout linRec = ViewBindings.findChildViewById(rootView, id);
      if (linRec == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pickedMembersRecyclerView;
      RecyclerView pickedMembersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickedMembersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarInvite;
      LottieAnimationView progressBarInvite = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInvite == null) {
        break missingId;
      }

      id = R.id.search_container_ti;
      TextInputLayout searchContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerTi == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tabLayoutUser;
      TabLayout tabLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutUser == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eleven lookups have succeeded here; the root cast comes last, so a root of the wrong
      // type is only detected after every child is found.
      return new FragmentAddMemberToEventBinding((ConstraintLayout) rootView,
          AllUsersAndOnLineUsersListsViewPager, backButton, inviteUsers, linRec, linearLayout,
          pickedMembersRecyclerView, progressBarInvite, searchContainerTi, searchEditText,
          tabLayoutUser, title);
    }
    // Reached only through a break, with id holding the resource id of the first view not found;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
