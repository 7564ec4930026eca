package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.chat.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references to the root view and the child views of the {@code choose_chat_item} layout,
 * so that they don't need to be looked up each time that they are used.
 */
public final class ChooseChatItemBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull private final ConstraintLayout rootView;

  /** The view with ID {@code cv_group_chat_avatar}. */
  @NonNull public final MaterialCardView cvGroupChatAvatar;

  /** The view with ID {@code iv_group_chat}. */
  @NonNull public final ShapeableImageView ivGroupChat;

  /** The view with ID {@code iv_group_chat_avatar}. */
  @NonNull public final ShapeableImageView ivGroupChatAvatar;

  /** The view with ID {@code iv_readMessage}. */
  @NonNull public final ShapeableImageView ivReadMessage;

  /** The view with ID {@code iv_sentMessage}. */
  @NonNull public final ShapeableImageView ivSentMessage;

  /** The view with ID {@code iv_single_chat_avatar}. */
  @NonNull public final ShapeableImageView ivSingleChatAvatar;

  /** The view with ID {@code online_status}. */
  @NonNull public final ShapeableImageView onlineStatus;

  /** The view with ID {@code tv_message}. */
  @NonNull public final TextView tvMessage;

  /** The view with ID {@code tv_not_read_message}. */
  @NonNull public final TextView tvNotReadMessage;

  /** The view with ID {@code tv_time}. */
  @NonNull public final TextView tvTime;

  /** The view with ID {@code tv_userName}. */
  @NonNull public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every child view was found, so no field of this binding
   * is ever null.
   */
  private ChooseChatItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvGroupChatAvatar,
      @NonNull ShapeableImageView ivGroupChat,
      @NonNull ShapeableImageView ivGroupChatAvatar,
      @NonNull ShapeableImageView ivReadMessage,
      @NonNull ShapeableImageView ivSentMessage,
      @NonNull ShapeableImageView ivSingleChatAvatar,
      @NonNull ShapeableImageView onlineStatus,
      @NonNull TextView tvMessage,
      @NonNull TextView tvNotReadMessage,
      @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvGroupChatAvatar = cvGroupChatAvatar;
    this.ivGroupChat = ivGroupChat;
    this.ivGroupChatAvatar = ivGroupChatAvatar;
    this.ivReadMessage = ivReadMessage;
    this.ivSentMessage = ivSentMessage;
    this.ivSingleChatAvatar = ivSingleChatAvatar;
    this.onlineStatus = onlineStatus;
    this.tvMessage = tvMessage;
    this.tvNotReadMessage = tvNotReadMessage;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Always returns the same ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a parent's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseChatItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // keeps the return value as the layout's own root rather than the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.choose_chat_item, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseChatItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup skips the return and falls through to the throw below, with id still naming
    // the missing view. Lookups run in field order, so when several views are absent only the
    // first one is reported.
    missingId:
    {
      id = R.id.cv_group_chat_avatar;
      MaterialCardView cvGroupChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_chat;
      ShapeableImageView ivGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChat == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_avatar;
      ShapeableImageView ivGroupChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_readMessage;
      ShapeableImageView ivReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMessage == null) {
        break missingId;
      }

      id = R.id.iv_sentMessage;
      ShapeableImageView ivSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSentMessage == null) {
        break missingId;
      }

      id = R.id.iv_single_chat_avatar;
      ShapeableImageView ivSingleChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleChatAvatar == null) {
        break missingId;
      }

      id = R.id.online_status;
      ShapeableImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_not_read_message;
      TextView tvNotReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReadMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout. It is only
      // reached after all eleven children were found.
      return new ChooseChatItemBinding((ConstraintLayout) rootView, cvGroupChatAvatar, ivGroupChat,
          ivGroupChatAvatar, ivReadMessage, ivSentMessage, ivSingleChatAvatar, onlineStatus,
          tvMessage, tvNotReadMessage, tvTime, tvUserName);
    }
    // The id always comes from R, so the name resolves. For example, the message reads "Missing
    // required view with ID: com.valdarel.chat:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
