/*
 * Binds the profile_settings_dialog layout, whose root is a CardView, to typed fields for
 * seventeen views: buttons, a country code picker, text inputs and their layouts, a PIN view,
 * guidelines and a title. Inflate produces the tree and hands its root to bind. Bind resolves
 * every view in a fixed order and constructs the object only when all seventeen are present;
 * otherwise it throws a NullPointerException naming the first id not found. Because every field is
 * required, each of these views must stay in the layout even when a particular dialog use shows
 * only some of them. The lookup does not check visibility, so hidden views still satisfy it.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.valdarel.personal_profile.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class ProfileSettingsDialogBinding implements ViewBinding {
  /**
   * The dialog layout's top element must be a CardView; the cast happens in bind after all
   * seventeen lookups pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btRequestPin;

  @NonNull
  public final AppCompatButton btSend;

  /**
   * The element with id country_code_input must be a CountryCodePicker or a subclass; otherwise
   * the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countryCodeInput;

  @NonNull
  public final TextInputEditText etFirstValue;

  /**
   * This number field is an AppCompatEditText, while the other editable fields are
   * TextInputEditText, so code that handles all inputs alike can rely only on their shared
   * EditText methods.
   */
  @NonNull
  public final AppCompatEditText etInputNumber;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final TextInputEditText etSecondValue;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  /**
   * Must be a PinView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PinView inputPin;

  @NonNull
  public final ShapeableImageView ivDialogTitle;

  @NonNull
  public final LinearLayoutCompat phoneContainer;

  /**
   * The field name follows the view id textInputLayout_old_password, so its prefix differs from
   * tilFirstValue and tilSecondValue, although all three are TextInputLayout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutOldPassword;

  @NonNull
  public final TextInputLayout tilFirstValue;

  @NonNull
  public final TextInputLayout tilSecondValue;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so an instance comes only from bind, which has already rejected every null. The
   * constructor just stores the references.
   */
  private ProfileSettingsDialogBinding(@NonNull final CardView rootView,
      @NonNull final AppCompatButton btCancel, @NonNull final AppCompatButton btRequestPin,
      @NonNull final AppCompatButton btSend, @NonNull final CountryCodePicker countryCodeInput,
      @NonNull final TextInputEditText etFirstValue,
      @NonNull final AppCompatEditText etInputNumber,
      @NonNull final TextInputEditText etOldPassword,
      @NonNull final TextInputEditText etSecondValue, @NonNull final Guideline guideLineLeft,
      @NonNull final Guideline guideLineRight, @NonNull final PinView inputPin,
      @NonNull final ShapeableImageView ivDialogTitle,
      @NonNull final LinearLayoutCompat phoneContainer,
      @NonNull final TextInputLayout textInputLayoutOldPassword,
      @NonNull final TextInputLayout tilFirstValue, @NonNull final TextInputLayout tilSecondValue,
      @NonNull final TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRequestPin = btRequestPin;
    this.btSend = btSend;
    this.countryCodeInput = countryCodeInput;
    this.etFirstValue = etFirstValue;
    this.etInputNumber = etInputNumber;
    this.etOldPassword = etOldPassword;
    this.etSecondValue = etSecondValue;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.inputPin = inputPin;
    this.ivDialogTitle = ivDialogTitle;
    this.phoneContainer = phoneContainer;
    this.textInputLayoutOldPassword = textInputLayoutOldPassword;
    this.tilFirstValue = tilFirstValue;
    this.tilSecondValue = tilSecondValue;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the CardView root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent resolve the root's layout_
    // attributes, and it keeps the return value as the CardView root that bind casts.
    View root = inflater.inflate(R.layout.profile_settings_dialog, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup exits this labeled block with id set to the failing view. Reaching the
    // return confirms that all seventeen views exist.
    missingId: {
      // Order matters for the report. For example, if bt_send and tv_dialog_title are both
      // missing, the exception names bt_send because it is checked first.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_request_pin;
      AppCompatButton btRequestPin = ViewBindings.findChildViewById(rootView, id);
      if (btRequestPin == null) {
        break missingId;
      }

      id = R.id.bt_send;
      AppCompatButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.country_code_input;
      CountryCodePicker countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.et_first_value;
      TextInputEditText etFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (etFirstValue == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      AppCompatEditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_second_value;
      TextInputEditText etSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (etSecondValue == null) {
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

      id = R.id.input_pin;
      PinView inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.iv_dialog_title;
      ShapeableImageView ivDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTitle == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayoutCompat phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // The id mixes camel case and underscores, and the lookup must match that resource name
      // exactly.
      id = R.id.textInputLayout_old_password;
      TextInputLayout textInputLayoutOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOldPassword == null) {
        break missingId;
      }

      id = R.id.til_first_value;
      TextInputLayout tilFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstValue == null) {
        break missingId;
      }

      id = R.id.til_second_value;
      TextInputLayout tilSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tilSecondValue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new ProfileSettingsDialogBinding((CardView) rootView, btCancel, btRequestPin, btSend,
          countryCodeInput, etFirstValue, etInputNumber, etOldPassword, etSecondValue,
          guideLineLeft, guideLineRight, inputPin, ivDialogTitle, phoneContainer,
          textInputLayoutOldPassword, tilFirstValue, tilSecondValue, tvDialogTitle);
    }
    // getResourceName turns the failing id into its full name, for example one ending in
    // ":id/input_pin", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
