/*
 * Gives typed access to the views of the subscribers_dialog layout, so callers avoid repeated ID
 * lookups. The inflate methods build the view tree and pass its root to bind. bind looks up each
 * required child by ID in a fixed order and hands all of them to the private constructor, which
 * only stores them. The first ID that is not found stops the lookup and throws, so a binding that
 * is returned has every field set. progressBarUsers is a nested binding built from an included
 * child view, not a plain view.
 */
package com.valdarel.personal_profile.databinding;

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

import com.valdarel.personal_profile.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SubscribersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAddSearchFragment;

  @NonNull
  public final ShapeableImageView ivStepBack;

  @NonNull
  public final ProgressBarProfileBinding progressBarUsers;

  @NonNull
  public final RecyclerView rvSubscribers;

  @NonNull
  public final TextInputLayout searchContainerTi;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final SwipeRefreshLayout srUsers;

  @NonNull
  public final AppCompatTextView tvDialogSubscribers;

  @NonNull
  public final AppCompatTextView tvSubscriberCount;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private SubscribersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAddSearchFragment, @NonNull ShapeableImageView ivStepBack,
      @NonNull ProgressBarProfileBinding progressBarUsers, @NonNull RecyclerView rvSubscribers,
      @NonNull TextInputLayout searchContainerTi, @NonNull TextInputEditText searchView,
      @NonNull SwipeRefreshLayout srUsers, @NonNull AppCompatTextView tvDialogSubscribers,
      @NonNull AppCompatTextView tvSubscriberCount) {
    this.rootView = rootView;
    this.ivAddSearchFragment = ivAddSearchFragment;
    this.ivStepBack = ivStepBack;
    this.progressBarUsers = progressBarUsers;
    this.rvSubscribers = rvSubscribers;
    this.searchContainerTi = searchContainerTi;
    this.searchView = searchView;
    this.srUsers = srUsers;
    this.tvDialogSubscribers = tvDialogSubscribers;
    this.tvSubscriberCount = tvSubscriberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree stays detached, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout's own root rather than
    // the parent. That root is the view bind must search.
    View root = inflater.inflate(R.layout.subscribers_dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view while still
      // adding it to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribersDialogBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this block. The return at its end is reached only when all
    // nine children were found.
    missingId: {
      id = R.id.iv_add_search_fragment;
      ShapeableImageView ivAddSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSearchFragment == null) {
        break missingId;
      }

      id = R.id.iv_step_back;
      ShapeableImageView ivStepBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStepBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_users;
      View progressBarUsers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUsers == null) {
        break missingId;
      }
      // Runs only after the include's view was found, so the nested bind gets a non-null view.
      // That call then checks the include's own children.
      ProgressBarProfileBinding binding_progressBarUsers = ProgressBarProfileBinding.bind(progressBarUsers);

      id = R.id.rv_subscribers;
      RecyclerView rvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribers == null) {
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

      id = R.id.sr_users;
      SwipeRefreshLayout srUsers = ViewBindings.findChildViewById(rootView, id);
      if (srUsers == null) {
        break missingId;
      }

      id = R.id.tv_dialog_subscribers;
      AppCompatTextView tvDialogSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubscribers == null) {
        break missingId;
      }

      id = R.id.tv_subscriber_count;
      AppCompatTextView tvSubscriberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberCount == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout.
      return new SubscribersDialogBinding((ConstraintLayout) rootView, ivAddSearchFragment,
          ivStepBack, binding_progressBarUsers, rvSubscribers, searchContainerTi, searchView,
          srUsers, tvDialogSubscribers, tvSubscriberCount);
    }
    // For example, if tv_subscriber_count is absent, id still equals R.id.tv_subscriber_count.
    // getResourceName turns it into the full package:id/name form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and never receive a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
