/*
 * Gives typed access to the named views of the fragment_add_participant layout: a back arrow,
 * delete and save buttons, four text inputs with their containers, three labels, a title, a
 * warning text and an embedded progress-bar layout. inflate builds the tree from a LayoutInflater
 * and hands the root to bind, and bind can also be used on a view that is already inflated. bind
 * resolves all seventeen children before it calls the private constructor, so an instance exists
 * only when every view was found. A layout missing any of these ids fails at once with a
 * NullPointerException naming that id.
 */
package com.valdarel.crud_participant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.crud_participant.R;
import com.valdarel.tribe.core.databinding.LoadingProgressBarBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddParticipantBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns ConstraintLayout rather than the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView arrowLeft;

  @NonNull
  public final AppCompatButton buttonDeleted;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TextInputEditText firstName;

  /**
   * The TextInputLayout fields are separate objects from the TextInputEditText fields with the
   * matching name. Error and hint display belong to the layout type, while entered text is read
   * from the edit text.
   */
  @NonNull
  public final TextInputLayout firstNameContainerTi;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameContainerTi;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneContainerTi;

  /**
   * Holds a nested binding for the loading progress layout, not a View, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final LoadingProgressBarBinding progressBar;

  @NonNull
  public final TextInputEditText telegram;

  @NonNull
  public final TextInputLayout telegramContainerTi;

  @NonNull
  public final TextView titleFragment;

  @NonNull
  public final TextView warningMessage;

  private FragmentAddParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView arrowLeft, @NonNull AppCompatButton buttonDeleted,
      @NonNull AppCompatButton buttonSave, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameContainerTi, @NonNull TextView labelFirstName,
      @NonNull TextView labelLastName, @NonNull TextView labelPhone,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameContainerTi,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneContainerTi,
      @NonNull LoadingProgressBarBinding progressBar, @NonNull TextInputEditText telegram,
      @NonNull TextInputLayout telegramContainerTi, @NonNull TextView titleFragment,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.buttonDeleted = buttonDeleted;
    this.buttonSave = buttonSave;
    this.firstName = firstName;
    this.firstNameContainerTi = firstNameContainerTi;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelPhone = labelPhone;
    this.lastName = lastName;
    this.lastNameContainerTi = lastNameContainerTi;
    this.phone = phone;
    this.phoneContainerTi = phoneContainerTi;
    this.progressBar = progressBar;
    this.telegram = telegram;
    this.telegramContainerTi = telegramContainerTi;
    this.titleFragment = titleFragment;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the layout root. When attachToParent is true the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddParticipantBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any missing view breaks out of this labelled block, which jumps past the constructor to the
    // throw below. At that point id is still set to the last id tried, which is the id that
    // failed.
    missingId: {
      id = R.id.arrow_left;
      ShapeableImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.button_deleted;
      AppCompatButton buttonDeleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleted == null) {
        break missingId;
      }

      id = R.id.button_save;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_container_ti;
      TextInputLayout firstNameContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainerTi == null) {
        break missingId;
      }

      id = R.id.label_first_name;
      TextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.label_last_name;
      TextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_container_ti;
      TextInputLayout lastNameContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainerTi == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container_ti;
      TextInputLayout phoneContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainerTi == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress_bar id is looked up as a plain View because its field type is a binding, not
      // a widget.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view goes through LoadingProgressBarBinding.bind before the remaining lookups
      // run. id still names progress_bar during this step.
      LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

      id = R.id.telegram;
      TextInputEditText telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.telegram_container_ti;
      TextInputLayout telegramContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (telegramContainerTi == null) {
        break missingId;
      }

      id = R.id.title_fragment;
      TextView titleFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleFragment == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. For example,
      // labelFirstName, labelLastName and labelPhone are all TextViews, so swapping two of them
      // would compile but wire the wrong views. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentAddParticipantBinding((ConstraintLayout) rootView, arrowLeft,
          buttonDeleted, buttonSave, firstName, firstNameContainerTi, labelFirstName, labelLastName,
          labelPhone, lastName, lastNameContainerTi, phone, phoneContainerTi, binding_progressBar,
          telegram, telegramContainerTi, titleFragment, warningMessage);
    }
    // Example: if every lookup through telegram_container_ti succeeds but title_fragment is
    // absent, id holds R.id.title_fragment here. The message then ends with a name of the form
    // package:id/title_fragment. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
