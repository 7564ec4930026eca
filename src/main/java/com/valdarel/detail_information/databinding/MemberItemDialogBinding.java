/*
 * Binds the member_item_dialog layout, which has a LinearLayout root, to typed fields for an
 * avatar image and two text views. Both inflate overloads inflate the layout without attaching and
 * pass the root to bind. bind resolves every child by id and either returns a complete binding or
 * throws naming the first child it could not find.
 */
package com.valdarel.detail_information.databinding;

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

import com.valdarel.detail_information.R;

public final class MemberItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIm;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvUserName;

  private MemberItemDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIm,
      @NonNull TextView tvFirstName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatarIm = avatarIm;
    this.tvFirstName = tvFirstName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the returned view is the layout root itself. A
    // requested attach is then done by hand.
    View root = inflater.inflate(R.layout.member_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemDialogBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The lookups run in a fixed order: avatarIm, tvFirstName, tvUserName. Each step reassigns id
    // before searching. If tvFirstName is absent, id still holds R.id.tvFirstName when the block
    // exits, and tvUserName is never searched.
    missingId: {
      id = R.id.avatarIm;
      ImageView avatarIm = ViewBindings.findChildViewById(rootView, id);
      if (avatarIm == null) {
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

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new MemberItemDialogBinding((LinearLayout) rootView, avatarIm, tvFirstName,
          tvUserName);
    }
    // getResourceName turns the integer id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
