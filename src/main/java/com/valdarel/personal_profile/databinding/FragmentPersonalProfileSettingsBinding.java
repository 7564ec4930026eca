/*
 * Holds typed references to the views of the fragment_personal_profile_settings layout, so callers
 * can reach each widget without their own findViewById calls. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up every required child id in turn and, once all
 * are found, passes them to the private constructor. Callers that already hold an inflated root
 * call bind directly. All references are final and set once, so a binding always describes the
 * tree it was built from; a new tree needs a new inflate or bind.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPersonalProfileSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view a fragment or parent attaches,
   * while the public fields below are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RVChosenInterests;

  @NonNull
  public final RecyclerView RVInterests;

  @NonNull
  public final ShapeableImageView addProfessionButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LottieAnimationView avatarProgressBar;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final MaterialCardView cvInterests;

  @NonNull
  public final MaterialCardView cvProfessions;

  @NonNull
  public final MaterialTextView etCalendar;

  @NonNull
  public final AppCompatEditText etProfession;

  @NonNull
  public final TextInputEditText etUserNameNick;

  @NonNull
  public final TextInputEditText etUserSurname;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final MaterialCardView flAvatar;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final ShapeableImageView hideProfessionsButton;

  @NonNull
  public final LinearLayout llMail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final AppCompatTextView llPhone;

  @NonNull
  public final ShapeableImageView logOut;

  @NonNull
  public final ShapeableImageView pressBack;

  @NonNull
  public final LottieAnimationView progressBarProfileSettings;

  /**
   * A ScrollView found by id under the root, so it is a separate view from rootView even though
   * its name suggests a root.
   */
  @NonNull
  public final ScrollView rootLayoutSettings;

  @NonNull
  public final RecyclerView rvAllProfessions;

  @NonNull
  public final RecyclerView rvMyProfessions;

  @NonNull
  public final TextView settingsProfile;

  @NonNull
  public final SwitchCompat switchGeolocation;

  @NonNull
  public final LinearLayout tagsContainerSubInterests;

  @NonNull
  public final LinearLayout tagsContainerSubProfessions;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class with this id.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvDateOfBirth;

  @NonNull
  public final LinearLayout tvDelete;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvMyEmail;

  @NonNull
  public final TextView tvMyEmailInDelete;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvSafety;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final TextInputLayout usernameContainer;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so bind is the only way to obtain an instance and every reference passed here has
   * already been null-checked there.
   */
  private FragmentPersonalProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RVChosenInterests, @NonNull RecyclerView RVInterests,
      @NonNull ShapeableImageView addProfessionButton, @NonNull ShapeableImageView avatar,
      @NonNull LottieAnimationView avatarProgressBar, @NonNull AppCompatButton btSave,
      @NonNull MaterialCardView cvInterests, @NonNull MaterialCardView cvProfessions,
      @NonNull MaterialTextView etCalendar, @NonNull AppCompatEditText etProfession,
      @NonNull TextInputEditText etUserNameNick, @NonNull TextInputEditText etUserSurname,
      @NonNull TextInputEditText etUsername, @NonNull MaterialCardView flAvatar,
      @NonNull ImageView hideButton, @NonNull ShapeableImageView hideProfessionsButton,
      @NonNull LinearLayout llMail, @NonNull LinearLayout llPassword,
      @NonNull AppCompatTextView llPhone, @NonNull ShapeableImageView logOut,
      @NonNull ShapeableImageView pressBack,
      @NonNull LottieAnimationView progressBarProfileSettings,
      @NonNull ScrollView rootLayoutSettings, @NonNull RecyclerView rvAllProfessions,
      @NonNull RecyclerView rvMyProfessions, @NonNull TextView settingsProfile,
      @NonNull SwitchCompat switchGeolocation, @NonNull LinearLayout tagsContainerSubInterests,
      @NonNull LinearLayout tagsContainerSubProfessions, @NonNull View topView,
      @NonNull AppCompatTextView tvDateOfBirth, @NonNull LinearLayout tvDelete,
      @NonNull TextView tvInterest, @NonNull TextView tvMyEmail,
      @NonNull TextView tvMyEmailInDelete, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull TextView tvProfession, @NonNull TextView tvSafety,
      @NonNull AppCompatTextView tvSupport, @NonNull TextInputLayout usernameContainer,
      @NonNull TextView versionTv) {
    // Each argument is stored as is; no view is copied or re-queried later, so the fields stay
    // tied to the exact views bind found.
    this.rootView = rootView;
    this.RVChosenInterests = RVChosenInterests;
    this.RVInterests = RVInterests;
    this.addProfessionButton = addProfessionButton;
    this.avatar = avatar;
    this.avatarProgressBar = avatarProgressBar;
    this.btSave = btSave;
    this.cvInterests = cvInterests;
    this.cvProfessions = cvProfessions;
    this.etCalendar = etCalendar;
    this.etProfession = etProfession;
    this.etUserNameNick = etUserNameNick;
    this.etUserSurname = etUserSurname;
    this.etUsername = etUsername;
    this.flAvatar = flAvatar;
    this.hideButton = hideButton;
    this.hideProfessionsButton = hideProfessionsButton;
    this.llMail = llMail;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.logOut = logOut;
    this.pressBack = pressBack;
    this.progressBarProfileSettings = progressBarProfileSettings;
    this.rootLayoutSettings = rootLayoutSettings;
    this.rvAllProfessions = rvAllProfessions;
    this.rvMyProfessions = rvMyProfessions;
    this.settingsProfile = settingsProfile;
    this.switchGeolocation = switchGeolocation;
    this.tagsContainerSubInterests = tagsContainerSubInterests;
    this.tagsContainerSubProfessions = tagsContainerSubProfessions;
    this.topView = topView;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDelete = tvDelete;
    this.tvInterest = tvInterest;
    this.tvMyEmail = tvMyEmail;
    this.tvMyEmailInDelete = tvMyEmailInDelete;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProfession = tvProfession;
    this.tvSafety = tvSafety;
    this.tvSupport = tvSupport;
    this.usernameContainer = usernameContainer;
    this.versionTv = versionTv;
  }

  /**
   * Returns the same ConstraintLayout on every call, the cast root from bind, for use as a
   * fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: layout params come from the XML alone, and the view is left
   * unattached for the caller to add.
   */
  @NonNull
  public static FragmentPersonalProfileSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced in addView;
   * passing true with null throws a NullPointerException.
   */
  @NonNull
  public static FragmentPersonalProfileSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done by hand below, never by the inflater, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_personal_profile_settings, parent, false);
    // Adding the root before bind means a missing child id is reported only after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root whose children carry all the ids below and whose own class is
   * ConstraintLayout; otherwise a NullPointerException or ClassCastException is thrown and no
   * binding is returned.
   */
  @NonNull
  public static FragmentPersonalProfileSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the one that failed; falling
    // out of this labeled block therefore always means a view was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. For example, if et_calendar were
      // absent, the eight lookups before it succeed, id is set to R.id.et_calendar, the null check
      // breaks, and none of the later ids are checked.
      id = R.id.RV_ChosenInterests;
      // The generic result is cast to the declared local type at this assignment, so a view that
      // has the right id but the wrong class fails here with a ClassCastException, not in the null
      // branch.
      RecyclerView RVChosenInterests = ViewBindings.findChildViewById(rootView, id);
      if (RVChosenInterests == null) {
        break missingId;
      }

      id = R.id.RV_Interests;
      RecyclerView RVInterests = ViewBindings.findChildViewById(rootView, id);
      if (RVInterests == null) {
        break missingId;
      }

      id = R.id.add_profession_button;
      ShapeableImageView addProfessionButton = ViewBindings.findChildViewById(rootView, id);
      if (addProfessionButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_progress_bar;
      LottieAnimationView avatarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (avatarProgressBar == null) {
        break missingId;
      }

      id = R.id.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cv_interests;
      MaterialCardView cvInterests = ViewBindings.findChildViewById(rootView, id);
      if (cvInterests == null) {
        break missingId;
      }

      id = R.id.cv_professions;
      MaterialCardView cvProfessions = ViewBindings.findChildViewById(rootView, id);
      if (cvProfessions == null) {
        break missingId;
      }

      id = R.id.et_calendar;
      MaterialTextView etCalendar = ViewBindings.findChildViewById(rootView, id);
      if (etCalendar == null) {
        break missingId;
      }

      id = R.id.et_profession;
      AppCompatEditText etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.et_user_name_nick;
      TextInputEditText etUserNameNick = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameNick == null) {
        break missingId;
      }

      id = R.id.et_user_surname;
      TextInputEditText etUserSurname = ViewBindings.findChildViewById(rootView, id);
      if (etUserSurname == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      MaterialCardView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.hide_professions_button;
      ShapeableImageView hideProfessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (hideProfessionsButton == null) {
        break missingId;
      }

      id = R.id.ll_mail;
      LinearLayout llMail = ViewBindings.findChildViewById(rootView, id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      AppCompatTextView llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.log_out;
      ShapeableImageView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.press_back;
      ShapeableImageView pressBack = ViewBindings.findChildViewById(rootView, id);
      if (pressBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_profile_settings;
      LottieAnimationView progressBarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfileSettings == null) {
        break missingId;
      }

      // This id belongs to a child, so finding it does not replace the root; the root itself is
      // only cast when the constructor is called.
      id = R.id.root_layout_settings;
      ScrollView rootLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutSettings == null) {
        break missingId;
      }

      id = R.id.rv_all_professions;
      RecyclerView rvAllProfessions = ViewBindings.findChildViewById(rootView, id);
      if (rvAllProfessions == null) {
        break missingId;
      }

      id = R.id.rv_my_professions;
      RecyclerView rvMyProfessions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProfessions == null) {
        break missingId;
      }

      id = R.id.settings_profile;
      TextView settingsProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfile == null) {
        break missingId;
      }

      id = R.id.switch_geolocation;
      SwitchCompat switchGeolocation = ViewBindings.findChildViewById(rootView, id);
      if (switchGeolocation == null) {
        break missingId;
      }

      id = R.id.tags_container_sub_interests;
      LinearLayout tagsContainerSubInterests = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerSubInterests == null) {
        break missingId;
      }

      id = R.id.tags_container_sub_professions;
      LinearLayout tagsContainerSubProfessions = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerSubProfessions == null) {
        break missingId;
      }

      // Like every lookup here, a null result aborts the whole bind; there are no optional views
      // in this layout.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth;
      AppCompatTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      LinearLayout tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_my_email;
      TextView tvMyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEmail == null) {
        break missingId;
      }

      id = R.id.tvMyEmailInDelete;
      TextView tvMyEmailInDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEmailInDelete == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_safety;
      TextView tvSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvSafety == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.username_container;
      TextInputLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The last of the 41 required lookups; reaching the return below means every field has a
      // non-null view.
      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout still passes every lookup and then throws a ClassCastException.
      return new FragmentPersonalProfileSettingsBinding((ConstraintLayout) rootView,
          RVChosenInterests, RVInterests, addProfessionButton, avatar, avatarProgressBar, btSave,
          cvInterests, cvProfessions, etCalendar, etProfession, etUserNameNick, etUserSurname,
          etUsername, flAvatar, hideButton, hideProfessionsButton, llMail, llPassword, llPhone,
          logOut, pressBack, progressBarProfileSettings, rootLayoutSettings, rvAllProfessions,
          rvMyProfessions, settingsProfile, switchGeolocation, tagsContainerSubInterests,
          tagsContainerSubProfessions, topView, tvDateOfBirth, tvDelete, tvInterest, tvMyEmail,
          tvMyEmailInDelete, tvPrivacyPolicy, tvProfession, tvSafety, tvSupport, usernameContainer,
          versionTv);
    }
    // Converts the failing numeric id back into its resource name, giving a message such as one
    // ending in id/et_calendar for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the same failure type as a null view, with
    // the missing id named in the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
