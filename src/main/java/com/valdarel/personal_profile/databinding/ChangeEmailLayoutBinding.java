/*
 * Holds typed references to the root and eight identified children of an inflated
 * change_email_layout tree, so callers read fields instead of repeating view lookups. Both inflate
 * overloads hand the inflated root to bind. bind can also be used on a tree inflated some other
 * way. It resolves each child by ID and passes the results to the private constructor. A binding
 * is created only when every lookup succeeds, so each public field of an existing instance refers
 * to a real view.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.personal_profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangeEmailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete ConstraintLayout
   * type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btChangeEmail;

  @NonNull
  public final TextInputEditText etConfirmNewEmail;

  @NonNull
  public final TextInputEditText etNewEmail;

  @NonNull
  public final ShapeableImageView ivMail;

  @NonNull
  public final ShapeableImageView ivStepBack;

  @NonNull
  public final TextInputLayout tilConfirmNewEmail;

  @NonNull
  public final TextInputLayout tilNewEmail;

  @NonNull
  public final AppCompatTextView tvChangeEmail;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded; it just
   * stores the references it is given.
   */
  private ChangeEmailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btChangeEmail, @NonNull TextInputEditText etConfirmNewEmail,
      @NonNull TextInputEditText etNewEmail, @NonNull ShapeableImageView ivMail,
      @NonNull ShapeableImageView ivStepBack, @NonNull TextInputLayout tilConfirmNewEmail,
      @NonNull TextInputLayout tilNewEmail, @NonNull AppCompatTextView tvChangeEmail) {
    this.rootView = rootView;
    this.btChangeEmail = btChangeEmail;
    this.etConfirmNewEmail = etConfirmNewEmail;
    this.etNewEmail = etNewEmail;
    this.ivMail = ivMail;
    this.ivStepBack = ivStepBack;
    this.tilConfirmNewEmail = tilConfirmNewEmail;
    this.tilNewEmail = tilNewEmail;
    this.tvChangeEmail = tvChangeEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // that match the parent's type. Attaching is done by hand below, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.change_email_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // A failed lookup jumps past the return to the shared error code below, and id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.bt_change_email;
      MaterialButton btChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btChangeEmail == null) {
        break missingId;
      }

      id = R.id.et_confirm_new_email;
      TextInputEditText etConfirmNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewEmail == null) {
        break missingId;
      }

      id = R.id.et_new_email;
      TextInputEditText etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ShapeableImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_step_back;
      ShapeableImageView ivStepBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStepBack == null) {
        break missingId;
      }

      id = R.id.til_confirm_new_email;
      TextInputLayout tilConfirmNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmNewEmail == null) {
        break missingId;
      }

      id = R.id.til_new_email;
      TextInputLayout tilNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilNewEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      AppCompatTextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ChangeEmailLayoutBinding((ConstraintLayout) rootView, btChangeEmail,
          etConfirmNewEmail, etNewEmail, ivMail, ivStepBack, tilConfirmNewEmail, tilNewEmail,
          tvChangeEmail);
    }
    // For example, if bt_change_email is found but et_confirm_new_email is not, id still holds
    // R.id.et_confirm_new_email, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
