/*
 * Binds the user_exist_dialog layout, rooted in a CardView, and exposes its cancel button, info
 * text and title text as final fields. inflate builds the view tree and delegates to bind. bind
 * looks up each child id in a fixed order and either returns a binding with every field set or
 * throws, so no field is ever left null.
 */
package com.valdarel.crud_participant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.crud_participant.R;

public final class UserExistDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView tvDialogInfo;

  @NonNull
  public final TextView tvDialogTitleOops;

  private UserExistDialogBinding(@NonNull CardView rootView, @NonNull TextView buttonCancel,
      @NonNull TextView tvDialogInfo, @NonNull TextView tvDialogTitleOops) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.tvDialogInfo = tvDialogInfo;
    this.tvDialogTitleOops = tvDialogTitleOops;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserExistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserExistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_exist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserExistDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order button_cancel, tv_dialog_info, tv_dialog_title_oops. If several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_info;
      TextView tvDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_oops;
      TextView tvDialogTitleOops = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleOops == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new UserExistDialogBinding((CardView) rootView, buttonCancel, tvDialogInfo,
          tvDialogTitleOops);
    }
    // For a missing tv_dialog_info, getResourceName returns a name of the form
    // package:id/tv_dialog_info. The exception then reads "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
