/*
 * Binds the own_chat_item layout, whose ConstraintLayout root holds an avatar, two status images,
 * a MyMessageLinearLayout and two text views. inflate creates the tree from R.layout.own_chat_item
 * and hands its root to bind. bind resolves the six children and passes them, with the root, to
 * the private constructor. Fields are final, so the binding keeps referring to the same views for
 * its lifetime.
 */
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
import com.valdarel.chat.presentation.views.MyMessageLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class OwnChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id R.id.Avatar that bind reads it from.
   */
  @NonNull
  public final ShapeableImageView Avatar;

  @NonNull
  public final ShapeableImageView ivReadMessage;

  @NonNull
  public final ShapeableImageView ivSendMessage;

  /**
   * Typed as MyMessageLinearLayout, so the view under messageField must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyMessageLinearLayout messageField;

  @NonNull
  public final TextView tvMyMessage;

  @NonNull
  public final TextView tvMyMessageTime;

  private OwnChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView Avatar,
      @NonNull ShapeableImageView ivReadMessage, @NonNull ShapeableImageView ivSendMessage,
      @NonNull MyMessageLinearLayout messageField, @NonNull TextView tvMyMessage,
      @NonNull TextView tvMyMessageTime) {
    this.rootView = rootView;
    this.Avatar = Avatar;
    this.ivReadMessage = ivReadMessage;
    this.ivSendMessage = ivSendMessage;
    this.messageField = messageField;
    this.tvMyMessage = tvMyMessage;
    this.tvMyMessageTime = tvMyMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until the caller adds the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.own_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in field order, and the first null ends the block with id naming the
   * missing view.
   */
  @NonNull
  public static OwnChatItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.Avatar;
      ShapeableImageView Avatar = ViewBindings.findChildViewById(rootView, id);
      if (Avatar == null) {
        break missingId;
      }

      id = R.id.iv_read_message;
      ShapeableImageView ivReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMessage == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ShapeableImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.messageField;
      MyMessageLinearLayout messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.tv_my_message;
      TextView tvMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_my_message_time;
      TextView tvMyMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessageTime == null) {
        break missingId;
      }

      // The cast requires the root of own_chat_item to be a ConstraintLayout, and getRoot returns
      // that same object.
      return new OwnChatItemBinding((ConstraintLayout) rootView, Avatar, ivReadMessage,
          ivSendMessage, messageField, tvMyMessage, tvMyMessageTime);
    }
    // For example, if iv_read_message is missing, Avatar has already been found and id was last
    // set to R.id.iv_read_message, so that name is reported. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
