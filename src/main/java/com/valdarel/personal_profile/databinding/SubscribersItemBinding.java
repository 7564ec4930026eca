/*
 * Gives typed access to the views of one subscribers_item layout, such as a row in a list. inflate
 * creates the tree and passes its root to bind. bind finds eight required children by ID in a
 * fixed order and passes them to the private constructor. If any child is absent, bind throws
 * instead of returning a binding with empty fields.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;
import com.valdarel.personal_profile.utils.TextViewWithGradient;
import com.google.android.material.imageview.ShapeableImageView;

public final class SubscribersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivSendMessage;

  /**
   * Typed as LottieAnimationView, so callers can drive an animation on it directly without
   * casting.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ShapeableImageView subscribersPhoto;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Declared with the app's own TextViewWithGradient type. The layout element under tv_subscribe
   * must therefore be that class or a subclass, or the assignment from findChildViewById fails.
   */
  @NonNull
  public final TextViewWithGradient tvSubscribe;

  @NonNull
  public final AppCompatTextView tvSubscriberName;

  @NonNull
  public final AppCompatTextView tvSubscriberNickName;

  /**
   * Reachable only through bind, which has already verified that every view exists.
   */
  private SubscribersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivSendMessage, @NonNull LottieAnimationView progress,
      @NonNull ShapeableImageView subscribersPhoto, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull TextViewWithGradient tvSubscribe,
      @NonNull AppCompatTextView tvSubscriberName,
      @NonNull AppCompatTextView tvSubscriberNickName) {
    this.rootView = rootView;
    this.ivSendMessage = ivSendMessage;
    this.progress = progress;
    this.subscribersPhoto = subscribersPhoto;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscriberName = tvSubscriberName;
    this.tvSubscriberNickName = tvSubscriberNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's root. If parent is given, it still supplies
    // layout params, and attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.subscribers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribersItemBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried ID, which the error message reports after a break.
    int id;
    // Null results jump past the return to the throw below, so only a full set of views reaches
    // the constructor.
    missingId: {
      id = R.id.iv_send_message;
      ShapeableImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscribers_photo;
      ShapeableImageView subscribersPhoto = ViewBindings.findChildViewById(rootView, id);
      if (subscribersPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextViewWithGradient tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscriber_name;
      AppCompatTextView tvSubscriberName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberName == null) {
        break missingId;
      }

      id = R.id.tv_subscriber_nick_name;
      AppCompatTextView tvSubscriberNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberNickName == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a ConstraintLayout.
      return new SubscribersItemBinding((ConstraintLayout) rootView, ivSendMessage, progress,
          subscribersPhoto, tvCancel, tvConfirm, tvSubscribe, tvSubscriberName,
          tvSubscriberNickName);
    }
    // If, say, tv_confirm is missing, the loop stops there with id equal to R.id.tv_confirm. Its
    // resource name is then added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
