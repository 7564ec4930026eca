/*
 * Binds the user_chat_item layout: a LinearLayout root with message and time text views, an
 * event-owner card and image, a MyMessageLinearLayout, a user avatar and an included group
 * element. inflate builds the tree from R.layout.user_chat_item and delegates to bind, which
 * resolves each child by id. The group element is found as a plain View and then bound through
 * GroupElementInChatsBinding.bind, so this class exposes it as a nested binding rather than a
 * view.
 */
package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.chat.R;
import com.valdarel.chat.presentation.views.MyMessageLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class UserChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Message;

  @NonNull
  public final TextView Time;

  @NonNull
  public final CardView cvEventOwner;

  /**
   * Its views are reached as groupElement.groupImageInChat and groupElement.tvUserNameMessage, and
   * groupElement.getRoot() is the included view itself.
   */
  @NonNull
  public final GroupElementInChatsBinding groupElement;

  @NonNull
  public final ShapeableImageView ivEventOwner;

  @NonNull
  public final MyMessageLinearLayout messageLayout;

  @NonNull
  public final ShapeableImageView userAvatar;

  private UserChatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView Message,
      @NonNull TextView Time, @NonNull CardView cvEventOwner,
      @NonNull GroupElementInChatsBinding groupElement, @NonNull ShapeableImageView ivEventOwner,
      @NonNull MyMessageLinearLayout messageLayout, @NonNull ShapeableImageView userAvatar) {
    this.rootView = rootView;
    this.Message = Message;
    this.Time = Time;
    this.cvEventOwner = cvEventOwner;
    this.groupElement = groupElement;
    this.ivEventOwner = ivEventOwner;
    this.messageLayout = messageLayout;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.Message;
      TextView Message = ViewBindings.findChildViewById(rootView, id);
      if (Message == null) {
        break missingId;
      }

      id = R.id.Time;
      TextView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      id = R.id.cv_event_owner;
      CardView cvEventOwner = ViewBindings.findChildViewById(rootView, id);
      if (cvEventOwner == null) {
        break missingId;
      }

      id = R.id.group_element;
      // Held as a plain View, since only its presence is checked here; the nested bind checks its
      // type.
      View groupElement = ViewBindings.findChildViewById(rootView, id);
      if (groupElement == null) {
        break missingId;
      }
      // The nested bind searches only inside the included view and runs before iv_event_owner is
      // looked up, so if both are faulty the nested failure wins. It throws its own
      // NullPointerException naming group_image_in_chat or tv_user_name_message, or a
      // ClassCastException if the included root isn't a LinearLayout.
      GroupElementInChatsBinding binding_groupElement = GroupElementInChatsBinding.bind(groupElement);

      id = R.id.iv_event_owner;
      ShapeableImageView ivEventOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivEventOwner == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      // Cast to MyMessageLinearLayout here, while SearchMessageItemBinding reads the same id as a
      // LinearLayout.
      MyMessageLinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The nested binding, not the raw View, goes to the constructor.
      return new UserChatItemBinding((LinearLayout) rootView, Message, Time, cvEventOwner,
          binding_groupElement, ivEventOwner, messageLayout, userAvatar);
    }
    // Only ids looked up directly in this method are reported here; failures inside the nested
    // bind propagate from that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
