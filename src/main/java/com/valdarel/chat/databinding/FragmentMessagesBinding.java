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
import com.valdarel.chat.presentation.views.MessageRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds references to the root view and the child views of the {@code fragment_messages} layout,
 * so that they don't need to be looked up each time that they are used.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull private final ConstraintLayout rootView;

  /** The view with ID {@code currentChatRecyclerView}. */
  @NonNull public final MessageRecyclerView currentChatRecyclerView;

  /** The view with ID {@code cv_group_chat_avatar_message}. */
  @NonNull public final MaterialCardView cvGroupChatAvatarMessage;

  /** The view with ID {@code et_message}. */
  @NonNull public final TextInputEditText etMessage;

  /** The view with ID {@code iV_send_message}. */
  @NonNull public final ShapeableImageView iVSendMessage;

  /** The view with ID {@code iv_chat_avatar}. */
  @NonNull public final ShapeableImageView ivChatAvatar;

  /** The view with ID {@code iv_go_back_button}. */
  @NonNull public final ShapeableImageView ivGoBackButton;

  /** The view with ID {@code iv_group_chat_avatar_message}. */
  @NonNull public final ShapeableImageView ivGroupChatAvatarMessage;

  /** The view with ID {@code iv_group_chat_message}. */
  @NonNull public final ShapeableImageView ivGroupChatMessage;

  /** The view with ID {@code iv_online_status}. */
  @NonNull public final ShapeableImageView ivOnlineStatus;

  /** The view with ID {@code iv_scroll_down}. */
  @NonNull public final ShapeableImageView ivScrollDown;

  /** The view with ID {@code iv_title_background}. */
  @NonNull public final View ivTitleBackground;

  /** The view with ID {@code searchMessage}. */
  @NonNull public final ShapeableImageView searchMessage;

  /** The view with ID {@code tv_name}. */
  @NonNull public final TextView tvName;

  /** The view with ID {@code tv_nick_name}. */
  @NonNull public final TextView tvNickName;

  /** The view with ID {@code tv_unread_message_count}. */
  @NonNull public final TextView tvUnreadMessageCount;

  /**
   * Only bind calls this, after all fifteen child views were found, so every field is non-null for
   * the life of the binding.
   */
  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageRecyclerView currentChatRecyclerView,
      @NonNull MaterialCardView cvGroupChatAvatarMessage, @NonNull TextInputEditText etMessage,
      @NonNull ShapeableImageView iVSendMessage, @NonNull ShapeableImageView ivChatAvatar,
      @NonNull ShapeableImageView ivGoBackButton,
      @NonNull ShapeableImageView ivGroupChatAvatarMessage,
      @NonNull ShapeableImageView ivGroupChatMessage, @NonNull ShapeableImageView ivOnlineStatus,
      @NonNull ShapeableImageView ivScrollDown, @NonNull View ivTitleBackground,
      @NonNull ShapeableImageView searchMessage, @NonNull TextView tvName,
      @NonNull TextView tvNickName, @NonNull TextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.currentChatRecyclerView = currentChatRecyclerView;
    this.cvGroupChatAvatarMessage = cvGroupChatAvatarMessage;
    this.etMessage = etMessage;
    this.iVSendMessage = iVSendMessage;
    this.ivChatAvatar = ivChatAvatar;
    this.ivGoBackButton = ivGoBackButton;
    this.ivGroupChatAvatarMessage = ivGroupChatAvatarMessage;
    this.ivGroupChatMessage = ivGroupChatMessage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivScrollDown = ivScrollDown;
    this.ivTitleBackground = ivTitleBackground;
    this.searchMessage = searchMessage;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  /**
   * Always returns the ConstraintLayout given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create suitable layout params. False keeps the
    // returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id naming the view that was missing. Lookups follow field
    // order, so with several absent views only the first is reported.
    missingId: {
      id = R.id.currentChatRecyclerView;
      // The found view is cast to MessageRecyclerView on assignment. A different view class under
      // this ID throws ClassCastException instead of the missing-view message.
      MessageRecyclerView currentChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.cv_group_chat_avatar_message;
      MaterialCardView cvGroupChatAvatarMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupChatAvatarMessage == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // The field keeps the capital V from its view ID as it stands.
      id = R.id.iV_send_message;
      ShapeableImageView iVSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (iVSendMessage == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      ShapeableImageView ivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_go_back_button;
      ShapeableImageView ivGoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBackButton == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_avatar_message;
      ShapeableImageView ivGroupChatAvatarMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChatAvatarMessage == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_message;
      ShapeableImageView ivGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ShapeableImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_scroll_down;
      ShapeableImageView ivScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollDown == null) {
        break missingId;
      }

      id = R.id.iv_title_background;
      // Declared as plain View, so any view class under this ID is accepted here.
      View ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBackground == null) {
        break missingId;
      }

      id = R.id.searchMessage;
      ShapeableImageView searchMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_unread_message_count;
      TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout. It is checked
      // only after all fifteen children were found.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, currentChatRecyclerView,
          cvGroupChatAvatarMessage, etMessage, iVSendMessage, ivChatAvatar, ivGoBackButton,
          ivGroupChatAvatarMessage, ivGroupChatMessage, ivOnlineStatus, ivScrollDown,
          ivTitleBackground, searchMessage, tvName, tvNickName, tvUnreadMessageCount);
    }
    // Every id here comes from R, so the name always resolves. For example, the message reads
    // "Missing required view with ID: com.valdarel.chat:id/et_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
