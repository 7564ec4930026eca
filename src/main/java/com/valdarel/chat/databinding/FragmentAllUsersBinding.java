package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.chat.R;

/**
 * Holds references to the root view and the child views of the {@code fragment_all_users}
 * layout, so that they don't need to be looked up each time that they are used.
 */
public final class FragmentAllUsersBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull private final ConstraintLayout rootView;

  /** The view with ID {@code allUsersListRecyclerView}. */
  @NonNull public final RecyclerView allUsersListRecyclerView;

  /** The binding of the included layout with ID {@code progress_bar_chats}. */
  @NonNull public final ProgressBarChatsBinding progressBarChats;

  /** The view with ID {@code swipeRefreshLayout}. */
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after every lookup succeeded, so none of these fields is null.
   */
  private FragmentAllUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allUsersListRecyclerView,
      @NonNull ProgressBarChatsBinding progressBarChats,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.allUsersListRecyclerView = allUsersListRecyclerView;
    this.progressBarChats = progressBarChats;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_all_users, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllUsersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the missing view and jumps to the throw below.
    missingId: {
      id = R.id.allUsersListRecyclerView;
      RecyclerView allUsersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allUsersListRecyclerView == null) {
        break missingId;
      }

      // For an included layout, the include's id sits on the included root view. That view is
      // looked up here as a plain View.
      id = R.id.progress_bar_chats;
      View progressBarChats = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChats == null) {
        break missingId;
      }
      // This runs before swipeRefreshLayout is looked up.
      ProgressBarChatsBinding binding_progressBarChats = ProgressBarChatsBinding.bind(progressBarChats);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAllUsersBinding((ConstraintLayout) rootView, allUsersListRecyclerView,
          binding_progressBarChats, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
