/*
 * Binds the fragment_users view tree: a SwipeRefreshLayout root containing an included progress
 * layout and a RecyclerView. bind resolves the include through
 * ProgressLayoutForMembersBinding.bind and takes the root as the swipe field. It then finds the
 * RecyclerView and builds the binding through the private constructor.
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

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressLayoutForMembersBinding progressBar;

  /**
   * Same object as rootView; bind assigns both from the root it was given.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToGetUsers;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private FragmentUsersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressLayoutForMembersBinding progressBar,
      @NonNull SwipeRefreshLayout swipeToGetUsers, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipeToGetUsers = swipeToGetUsers;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout's bind checks for progressBarInvite and throws its own
      // NullPointerException if it is absent, before usersRecyclerView is even looked up.
      ProgressLayoutForMembersBinding binding_progressBar = ProgressLayoutForMembersBinding.bind(progressBar);

      // This cast runs before usersRecyclerView is looked up, so a root of the wrong type throws
      // ClassCastException even if the recycler view is also missing.
      SwipeRefreshLayout swipeToGetUsers = (SwipeRefreshLayout) rootView;

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      return new FragmentUsersBinding((SwipeRefreshLayout) rootView, binding_progressBar,
          swipeToGetUsers, usersRecyclerView);
    }
    // id holds R.id.progress_bar or R.id.usersRecyclerView here, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
