/*
 * Binds an inflated delete_account_dialog tree, keeping its CardView root and five identified
 * children as typed fields. The inflate overloads create the root and pass it to bind. bind looks
 * up each child by ID and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException that names the missing ID.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.personal_profile.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, the layout's root type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDelete;

  /**
   * The two Guideline fields are required like the others, so removing either from the layout
   * makes bind throw even though nothing here reads them.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final TextView tvDialogTitle;

  private DeleteAccountDialogBinding(@NonNull CardView rootView, @NonNull TextView btCancel,
      @NonNull TextView btDelete, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so that bind below sees the
    // CardView root rather than the parent.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // The first ID not found ends the sequence, so later IDs are never checked. If bt_cancel is
      // missing, the error names bt_cancel even when bt_delete is also absent.
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Casting to CardView ties bind to a layout whose root is a CardView.
      return new DeleteAccountDialogBinding((CardView) rootView, btCancel, btDelete, guideLineLeft,
          guideLineRight, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
