/*
 * Holds direct references to the views of the choose_time_of_day_view layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up twelve child views by id in a fixed order and passes them, with the
 * root, to the private constructor. Binding fails with a NullPointerException naming the first id
 * not found, so a returned instance has every field set. The root must be a LinearLayoutCompat,
 * because bind casts it.
 */
package com.valdarel.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.filter.R;

public final class ChooseTimeOfDayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The containers, image views and text views come in sets keyed by the suffixes Day, Evening,
   * Morning and Night. All twelve are found beneath rootView by bind.
   */
  @NonNull
  public final LinearLayoutCompat chooseDay;

  @NonNull
  public final LinearLayoutCompat chooseEvening;

  @NonNull
  public final LinearLayoutCompat chooseMorning;

  @NonNull
  public final LinearLayoutCompat chooseNight;

  @NonNull
  public final ImageView ivCheckDay;

  @NonNull
  public final ImageView ivCheckEvening;

  @NonNull
  public final ImageView ivCheckMorning;

  @NonNull
  public final ImageView ivCheckNight;

  @NonNull
  public final TextView textCheckDay;

  @NonNull
  public final TextView textCheckEvening;

  @NonNull
  public final TextView textCheckMorning;

  @NonNull
  public final TextView textCheckNight;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * left null.
   */
  private ChooseTimeOfDayViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat chooseDay, @NonNull LinearLayoutCompat chooseEvening,
      @NonNull LinearLayoutCompat chooseMorning, @NonNull LinearLayoutCompat chooseNight,
      @NonNull ImageView ivCheckDay, @NonNull ImageView ivCheckEvening,
      @NonNull ImageView ivCheckMorning, @NonNull ImageView ivCheckNight,
      @NonNull TextView textCheckDay, @NonNull TextView textCheckEvening,
      @NonNull TextView textCheckMorning, @NonNull TextView textCheckNight) {
    this.rootView = rootView;
    this.chooseDay = chooseDay;
    this.chooseEvening = chooseEvening;
    this.chooseMorning = chooseMorning;
    this.chooseNight = chooseNight;
    this.ivCheckDay = ivCheckDay;
    this.ivCheckEvening = ivCheckEvening;
    this.ivCheckMorning = ivCheckMorning;
    this.ivCheckNight = ivCheckNight;
    this.textCheckDay = textCheckDay;
    this.textCheckEvening = textCheckEvening;
    this.textCheckMorning = textCheckMorning;
    this.textCheckNight = textCheckNight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChooseTimeOfDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTimeOfDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by addView below, so bind always receives
    // the layout's own root rather than the parent, which inflate returns when attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.choose_time_of_day_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null. The constructor is reached only when
   * all twelve succeed.
   */
  @NonNull
  public static ChooseTimeOfDayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the lookup that
    // failed. For example, if choose_day is found but choose_evening is not, id is
    // R.id.choose_evening when control reaches the throw.
    missingId: {
      id = R.id.choose_day;
      LinearLayoutCompat chooseDay = ViewBindings.findChildViewById(rootView, id);
      if (chooseDay == null) {
        break missingId;
      }

      id = R.id.choose_evening;
      LinearLayoutCompat chooseEvening = ViewBindings.findChildViewById(rootView, id);
      if (chooseEvening == null) {
        break missingId;
      }

      id = R.id.choose_morning;
      LinearLayoutCompat chooseMorning = ViewBindings.findChildViewById(rootView, id);
      if (chooseMorning == null) {
        break missingId;
      }

      id = R.id.choose_night;
      LinearLayoutCompat chooseNight = ViewBindings.findChildViewById(rootView, id);
      if (chooseNight == null) {
        break missingId;
      }

      id = R.id.iv_check_day;
      ImageView ivCheckDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDay == null) {
        break missingId;
      }

      id = R.id.iv_check_evening;
      ImageView ivCheckEvening = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckEvening == null) {
        break missingId;
      }

      id = R.id.iv_check_morning;
      ImageView ivCheckMorning = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMorning == null) {
        break missingId;
      }

      id = R.id.iv_check_night;
      ImageView ivCheckNight = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNight == null) {
        break missingId;
      }

      id = R.id.text_check_day;
      TextView textCheckDay = ViewBindings.findChildViewById(rootView, id);
      if (textCheckDay == null) {
        break missingId;
      }

      id = R.id.text_check_evening;
      TextView textCheckEvening = ViewBindings.findChildViewById(rootView, id);
      if (textCheckEvening == null) {
        break missingId;
      }

      id = R.id.text_check_morning;
      TextView textCheckMorning = ViewBindings.findChildViewById(rootView, id);
      if (textCheckMorning == null) {
        break missingId;
      }

      id = R.id.text_check_night;
      TextView textCheckNight = ViewBindings.findChildViewById(rootView, id);
      if (textCheckNight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when
      // every child was found.
      return new ChooseTimeOfDayViewBinding((LinearLayoutCompat) rootView, chooseDay,
          chooseEvening, chooseMorning, chooseNight, ivCheckDay, ivCheckEvening, ivCheckMorning,
          ivCheckNight, textCheckDay, textCheckEvening, textCheckMorning, textCheckNight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
