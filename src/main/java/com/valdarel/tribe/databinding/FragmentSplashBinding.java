/*
 * Gives typed access to fragment_splash. inflate creates the view tree, and bind finds the
 * LottieAnimationView with id launcher_lottie_animation and pairs it with the root
 * ConstraintLayout. If the animation view is absent, bind throws a NullPointerException whose
 * message carries the id's resource name instead of returning a partial binding.
 */
package com.valdarel.tribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.tribe.R;

/**
 * Holds typed references to the views of fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView launcherLottieAnimation;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView launcherLottieAnimation) {
    this.rootView = rootView;
    this.launcherLottieAnimation = launcherLottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.launcher_lottie_animation;
      LottieAnimationView launcherLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (launcherLottieAnimation == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new FragmentSplashBinding((ConstraintLayout) rootView, launcherLottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
