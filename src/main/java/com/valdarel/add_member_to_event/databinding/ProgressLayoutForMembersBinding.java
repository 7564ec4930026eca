/*
 * Binds the progress_layout_for_members view tree: a ConstraintLayout root with one
 * LottieAnimationView. Besides standalone inflation, FragmentFriendsBinding and
 * FragmentUsersBinding call bind on the view they find under progress_bar, so there this binding's
 * root is that included view.
 */
package com.valdarel.add_member_to_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.add_member_to_event.R;

public final class ProgressLayoutForMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarInvite;

  private ProgressLayoutForMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressBarInvite) {
    this.rootView = rootView;
    this.progressBarInvite = progressBarInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutForMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutForMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout_for_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutForMembersBinding bind(@NonNull View rootView) {
    // With a single view to find there is no labeled block: the lookup result is checked directly
    // and the missing id is reported at once.
    int id = R.id.progressBarInvite;
    LottieAnimationView progressBarInvite = ViewBindings.findChildViewById(rootView, id);
    if (progressBarInvite == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast needs the passed view to be a ConstraintLayout; in the include case that is the
    // view found under progress_bar.
    return new ProgressLayoutForMembersBinding((ConstraintLayout) rootView, progressBarInvite);
  }
}
