/*
 * Binds the progress_bar_profile layout, a ConstraintLayout root with one Lottie animation view,
 * into a single-field object. Inflate builds the tree and passes it to bind. Bind finds
 * progress_bar_item under the root and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;

public final class ProgressBarProfileBinding implements ViewBinding {
  /**
   * The layout root must be a ConstraintLayout; bind casts it after the single lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarItem;

  private ProgressBarProfileBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView progressBarItem) {
    this.rootView = rootView;
    this.progressBarItem = progressBarItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_profile, parent, false);
    // A null parent together with attachToParent true makes addView throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, any error message always names progress_bar_item.
    missingId: {
      id = R.id.progress_bar_item;
      LottieAnimationView progressBarItem = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItem == null) {
        break missingId;
      }

      return new ProgressBarProfileBinding((ConstraintLayout) rootView, progressBarItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
