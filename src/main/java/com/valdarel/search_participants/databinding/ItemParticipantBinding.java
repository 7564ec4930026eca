/*
 * Gives typed access to one participant item: the avatarIm and ticketSent images and the phone
 * number and user name text views. inflate builds the item tree and passes it to bind. bind looks
 * the views up by id in a fixed order and either returns a complete binding or throws naming the
 * first id not found. Fields are final and assigned once through the private constructor.
 */
package com.valdarel.search_participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.search_participants.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIm;

  @NonNull
  public final ShapeableImageView ticketSent;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserName;

  private ItemParticipantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIm,
      @NonNull ShapeableImageView ticketSent, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatarIm = avatarIm;
    this.ticketSent = ticketSent;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root and not parent comes back for bind; parent
    // still supplies layout params, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If avatarIm and tvUserName are both absent, the exception names avatarIm, since lookups stop
   * at the first failure.
   */
  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.avatarIm;
      ImageView avatarIm = ViewBindings.findChildViewById(rootView, id);
      if (avatarIm == null) {
        break missingId;
      }

      id = R.id.ticket_sent;
      ShapeableImageView ticketSent = ViewBindings.findChildViewById(rootView, id);
      if (ticketSent == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the item layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemParticipantBinding((ConstraintLayout) rootView, avatarIm, ticketSent,
          tvPhoneNumber, tvUserName);
    }
    // Turns the id stored at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
