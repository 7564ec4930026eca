/*
 * Gives typed access to the two icons in the support_bottom_sheet_layout, whose root is a
 * LinearLayout. inflate creates the tree, and bind finds iv_email and then iv_whatsapp. bind
 * builds the binding only if both are present and otherwise throws.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.personal_profile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SupportBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Top view of the sheet, returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivEmail;

  @NonNull
  public final ShapeableImageView ivWhatsapp;

  private SupportBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivEmail, @NonNull ShapeableImageView ivWhatsapp) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivWhatsapp = ivWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout's own top view; it is added to parent
    // only afterwards, when requested.
    View root = inflater.inflate(R.layout.support_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing icon breaks out here, leaving id set to the icon that was not found.
    missingId: {
      id = R.id.iv_email;
      ShapeableImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ShapeableImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      return new SupportBottomSheetLayoutBinding((LinearLayout) rootView, ivEmail, ivWhatsapp);
    }
    // For example, if iv_whatsapp is absent, the message names the full resource name of
    // R.id.iv_whatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
