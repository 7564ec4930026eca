/*
 * Binds the search_message_item layout: a LinearLayout root with text views for name, mail and
 * time, read and sent images, an avatar and a nested LinearLayout. The two inflate overloads build
 * the tree and pass its root to bind. bind resolves all seven children by id before constructing
 * the instance, so a binding is never created with a field unset.
 */
package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.chat.R;

public final class SearchMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field carries the exact name of the id bind reads it from, capitalised as in R.id.Mail.
   */
  @NonNull
  public final TextView Mail;

  @NonNull
  public final TextView Name;

  @NonNull
  public final ImageView ReadMessage;

  @NonNull
  public final ImageView SentMessage;

  @NonNull
  public final TextView Time;

  @NonNull
  public final ImageView avatar;

  /**
   * UserChatItemBinding reads the same id, R.id.messageLayout, as a MyMessageLinearLayout; here
   * the view only has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout messageLayout;

  private SearchMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView Mail,
      @NonNull TextView Name, @NonNull ImageView ReadMessage, @NonNull ImageView SentMessage,
      @NonNull TextView Time, @NonNull ImageView avatar, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.Mail = Mail;
    this.Name = Name;
    this.ReadMessage = ReadMessage;
    this.SentMessage = SentMessage;
    this.Time = Time;
    this.avatar = avatar;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.search_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups follow the order Mail, Name, ReadMessage, SentMessage, Time, avatar, messageLayout.
    // That order decides which id a failure reports when several views are missing.
    missingId: {
      id = R.id.Mail;
      TextView Mail = ViewBindings.findChildViewById(rootView, id);
      if (Mail == null) {
        break missingId;
      }

      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.ReadMessage;
      ImageView ReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (ReadMessage == null) {
        break missingId;
      }

      id = R.id.SentMessage;
      ImageView SentMessage = ViewBindings.findChildViewById(rootView, id);
      if (SentMessage == null) {
        break missingId;
      }

      id = R.id.Time;
      TextView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      // FragmentSearchMessageInChatBinding looks up the same id constant, but each lookup searches
      // only its own rootView.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      return new SearchMessageItemBinding((LinearLayout) rootView, Mail, Name, ReadMessage,
          SentMessage, Time, avatar, messageLayout);
    }
    // For example, with both Time and avatar absent, the block ends at Time, so only Time is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
