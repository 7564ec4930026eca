/*
 * Binds the progress layout, whose root view is itself the LottieAnimationView, so there are no
 * children to look up. bind casts the root and stores it twice, as rootView and as avProgressBar.
 * The participant list binding reaches this class through bind on its included progress view.
 */
package com.valdarel.scan_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.scan_invitation.R;

public final class ProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView avProgressBar;

  private ProgressBarViewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView avProgressBar) {
    this.rootView = rootView;
    this.avProgressBar = avProgressBar;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null would not fail, and the binding would
    // otherwise hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this one object; a root of any other type throws ClassCastException.
    LottieAnimationView avProgressBar = (LottieAnimationView) rootView;

    return new ProgressBarViewBinding((LottieAnimationView) rootView, avProgressBar);
  }
}
