/*
 * Binds the group_element_in_chats layout: a LinearLayout root holding a ShapeableImageView and a
 * TextView. inflate builds the view tree and passes it to bind, which looks up both children.
 * UserChatItemBinding also calls bind directly on the view it finds under group_element, so a
 * missing view here surfaces through that caller.
 */
package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GroupElementInChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView groupImageInChat;

  @NonNull
  public final TextView tvUserNameMessage;

  private GroupElementInChatsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView groupImageInChat, @NonNull TextView tvUserNameMessage) {
    this.rootView = rootView;
    this.groupImageInChat = groupImageInChat;
    this.tvUserNameMessage = tvUserNameMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupElementInChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupElementInChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.group_element_in_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupElementInChatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.group_image_in_chat;
      ShapeableImageView groupImageInChat = ViewBindings.findChildViewById(rootView, id);
      if (groupImageInChat == null) {
        break missingId;
      }

      id = R.id.tv_user_name_message;
      TextView tvUserNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameMessage == null) {
        break missingId;
      }

      // Both children were found. rootView must be a LinearLayout for this cast, and that holds
      // also when this class is bound from UserChatItemBinding.
      return new GroupElementInChatsBinding((LinearLayout) rootView, groupImageInChat,
          tvUserNameMessage);
    }
    // id is group_image_in_chat when the image is absent, or tv_user_name_message when only the
    // text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
