/*
 * Binds the fragment_friends view tree, whose root is a SwipeRefreshLayout holding a RecyclerView
 * and an included progress layout. bind first finds the RecyclerView, then the progress_bar view.
 * It hands that view to ProgressLayoutForMembersBinding.bind so the nested layout gets its own
 * binding object. Finally it uses the root itself as the swipe-refresh field.
 */
package com.valdarel.add_member_to_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.add_member_to_event.R;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final ProgressLayoutForMembersBinding progressBar;

  /**
   * Same SwipeRefreshLayout object as rootView, since bind assigns both from the root it was
   * given.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentFriendsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView friendsRecyclerView,
      @NonNull ProgressLayoutForMembersBinding progressBar,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.progressBar = progressBar;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.friendsRecyclerView;
      RecyclerView friendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // A missing view inside the included layout is reported by
      // ProgressLayoutForMembersBinding.bind with its own NullPointerException naming
      // progressBarInvite, not through this method's break.
      ProgressLayoutForMembersBinding binding_progressBar = ProgressLayoutForMembersBinding.bind(progressBar);

      // No lookup is needed because this field is the root itself; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentFriendsBinding((SwipeRefreshLayout) rootView, friendsRecyclerView,
          binding_progressBar, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
