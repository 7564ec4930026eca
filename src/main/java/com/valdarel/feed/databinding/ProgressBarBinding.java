/*
 * Wraps the progress_bar layout: a ConstraintLayout root holding one LottieAnimationView. It is
 * inflated on its own or bound to an existing subtree, which is how OneTypeEventFragmentBinding
 * embeds it.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.feed.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarItem;

  /**
   * Private, so bind is the only caller, and only after progress_bar_item has been found.
   */
  private ProgressBarBinding(@NonNull ConstraintLayout rootView,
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
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done separately so bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; a missing view throws straight away.
    int id = R.id.progress_bar_item;
    LottieAnimationView progressBarItem = ViewBindings.findChildViewById(rootView, id);
    if (progressBarItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout. This also applies to the
    // progress_bar view passed in by OneTypeEventFragmentBinding.
    return new ProgressBarBinding((ConstraintLayout) rootView, progressBarItem);
  }
}
