/*
 * Wraps the progress_bar_chats layout, a ConstraintLayout root around a single
 * LottieAnimationView, so callers get the animation view as a field. inflate creates the tree and
 * defers to bind. bind fails with a NullPointerException naming progress_bar_chats_item if that
 * child can't be found.
 */
package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.chat.R;

public final class ProgressBarChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarChatsItem;

  private ProgressBarChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressBarChatsItem) {
    this.rootView = rootView;
    this.progressBarChatsItem = progressBarChatsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.progress_bar_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarChatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar_chats_item;
      LottieAnimationView progressBarChatsItem = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChatsItem == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the animation view exists. rootView must
      // still be a ConstraintLayout for the cast.
      return new ProgressBarChatsBinding((ConstraintLayout) rootView, progressBarChatsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
