/*
 * Wraps the progress layout, whose one required view is a Lottie animation, in a typed binding. It
 * can be inflated on its own or bound to an existing tree, as the fragment binding does for its
 * included progress view. bind fails fast with the resource name of progress_bar_item when that
 * view is absent.
 */
package com.valdarel.search_participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.search_participants.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarItem;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressBarItem) {
    this.rootView = rootView;
    this.progressBarItem = progressBarItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.progress_bar_item;
    LottieAnimationView progressBarItem = ViewBindings.findChildViewById(rootView, id);
    if (progressBarItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast; when called from the fragment binding,
    // rootView is the included view found there by id.
    return new ProgressLayoutBinding((ConstraintLayout) rootView, progressBarItem);
  }
}
