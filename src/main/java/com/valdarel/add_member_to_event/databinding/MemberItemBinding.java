/*
 * Holds typed references to the views of one inflated member_item row: a LinearLayout root with
 * five ImageViews and two TextViews. inflate creates the row and hands it to bind. bind looks up
 * all seven children by id before constructing the binding, so any instance a caller receives has
 * every field filled.
 */
package com.valdarel.add_member_to_event.databinding;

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

import com.valdarel.add_member_to_event.R;

public final class MemberItemBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the view it is given to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * alreadyInvited, ok, stroke and waitToConfirm are separate ImageViews in the row; this class
   * only exposes them and sets no visibility or image of its own.
   */
  @NonNull
  public final ImageView alreadyInvited;

  @NonNull
  public final ImageView avatarIm;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final ImageView stroke;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView waitToConfirm;

  private MemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView alreadyInvited,
      @NonNull ImageView avatarIm, @NonNull ImageView ok, @NonNull ImageView stroke,
      @NonNull TextView tvFirstName, @NonNull TextView tvUserName,
      @NonNull ImageView waitToConfirm) {
    this.rootView = rootView;
    this.alreadyInvited = alreadyInvited;
    this.avatarIm = avatarIm;
    this.ok = ok;
    this.stroke = stroke;
    this.tvFirstName = tvFirstName;
    this.tvUserName = tvUserName;
    this.waitToConfirm = waitToConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Seven lookups run in declaration order, and the first that returns null ends the block
      // with id still set to that view's id; for example, a row lacking only waitToConfirm passes
      // six checks and the message names waitToConfirm.
      id = R.id.alreadyInvited;
      ImageView alreadyInvited = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInvited == null) {
        break missingId;
      }

      id = R.id.avatarIm;
      ImageView avatarIm = ViewBindings.findChildViewById(rootView, id);
      if (avatarIm == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.stroke;
      ImageView stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.waitToConfirm;
      ImageView waitToConfirm = ViewBindings.findChildViewById(rootView, id);
      if (waitToConfirm == null) {
        break missingId;
      }

      // The root cast is the last step, taken only after all seven children were found.
      return new MemberItemBinding((LinearLayout) rootView, alreadyInvited, avatarIm, ok, stroke,
          tvFirstName, tvUserName, waitToConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
