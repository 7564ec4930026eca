/*
 * Binds one inflated picked_mamber_grid view tree: a CardView root holding two ImageViews and a
 * TextView. inflate builds the tree and passes it to bind, which looks for avatar, btnCancel and
 * tvName in that order. bind reports the first missing one by resource name; if all are found, it
 * builds the binding through the private constructor.
 */
package com.valdarel.add_member_to_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.add_member_to_event.R;

public final class PickedMamberGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to CardView, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvName;

  private PickedMamberGridBinding(@NonNull CardView rootView, @NonNull ImageView avatar,
      @NonNull ImageView btnCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnCancel = btnCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickedMamberGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickedMamberGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picked_mamber_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickedMamberGridBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a missing btnCancel, for example, leaves
      // id at R.id.btnCancel and tvName is never checked.
      return new PickedMamberGridBinding((CardView) rootView, avatar, btnCancel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
