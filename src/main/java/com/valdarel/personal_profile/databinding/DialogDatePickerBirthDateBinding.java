/*
 * Looks up and keeps typed references to the LinearLayout root and eleven identified children of
 * an inflated dialog_date_picker_birth_date tree. The views include three NumberPickers, two
 * buttons, two cards and four text views. Either inflate overload passes its root to bind. bind
 * can also wrap a tree inflated elsewhere. It finds each child by ID and passes them all to the
 * private constructor, or throws a NullPointerException naming the first ID it could not find. The
 * class sets no picker ranges, values, text or listeners, so any such setup has to happen after a
 * binding exists.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.personal_profile.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogDatePickerBirthDateBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialCardView cardBottomDatePicker;

  @NonNull
  public final MaterialCardView cardTopDatePicker;

  /**
   * The three pickers are bound as they come from the layout. Min, max and displayed values are
   * left to the layout or to code that uses this binding.
   */
  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final Button okButton;

  @NonNull
  public final MaterialTextView tvStartEndEvent;

  @NonNull
  public final MaterialTextView tvTopNumberDate;

  @NonNull
  public final MaterialTextView tvTopNumberYear;

  @NonNull
  public final MaterialTextView tvTopTextMonth;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Only bind calls this, after all eleven lookups have succeeded; it stores each reference
   * unchanged.
   */
  private DialogDatePickerBirthDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull MaterialCardView cardBottomDatePicker,
      @NonNull MaterialCardView cardTopDatePicker, @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker monthPicker, @NonNull Button okButton,
      @NonNull MaterialTextView tvStartEndEvent, @NonNull MaterialTextView tvTopNumberDate,
      @NonNull MaterialTextView tvTopNumberYear, @NonNull MaterialTextView tvTopTextMonth,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardBottomDatePicker = cardBottomDatePicker;
    this.cardTopDatePicker = cardTopDatePicker;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.okButton = okButton;
    this.tvStartEndEvent = tvStartEndEvent;
    this.tvTopNumberDate = tvTopNumberDate;
    this.tvTopNumberYear = tvTopNumberYear;
    this.tvTopTextMonth = tvTopTextMonth;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params. Attaching is kept out of this
    // call because inflate would then return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_date_picker_birth_date, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBirthDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // IDs are tried in alphabetical order of name, from cancel_button to year_picker. With both
      // ok_button and day_picker missing, the error names day_picker because it is checked first.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_bottom_date_picker;
      MaterialCardView cardBottomDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomDatePicker == null) {
        break missingId;
      }

      id = R.id.card_top_date_picker;
      MaterialCardView cardTopDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDatePicker == null) {
        break missingId;
      }

      id = R.id.day_picker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_start_end_event;
      MaterialTextView tvStartEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndEvent == null) {
        break missingId;
      }

      id = R.id.tv_top_number_date;
      MaterialTextView tvTopNumberDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumberDate == null) {
        break missingId;
      }

      id = R.id.tv_top_number_year;
      MaterialTextView tvTopNumberYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumberYear == null) {
        break missingId;
      }

      id = R.id.tv_top_text_month;
      MaterialTextView tvTopTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextMonth == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another type throws
      // ClassCastException here.
      return new DialogDatePickerBirthDateBinding((LinearLayout) rootView, cancelButton,
          cardBottomDatePicker, cardTopDatePicker, dayPicker, monthPicker, okButton,
          tvStartEndEvent, tvTopNumberDate, tvTopNumberYear, tvTopTextMonth, yearPicker);
    }
    // id still holds the ID that failed when control reaches this point. getResourceName turns it
    // into a package:type/entry name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
