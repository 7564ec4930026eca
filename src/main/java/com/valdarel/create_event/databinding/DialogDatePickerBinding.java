/*
 * Binds the dialog_date_picker layout, whose root is a LinearLayout, to eleven typed views: day,
 * month and year NumberPickers, ok and cancel Buttons, two MaterialCardViews and four
 * MaterialTextViews. Callers create it through either inflate overload or by passing an already
 * inflated root to bind. Every path ends in bind, which alone calls the private constructor.
 * Because bind refuses to return until all eleven lookups succeed, code holding an instance can
 * use any field without null checks, and getRoot hands back the same LinearLayout the views were
 * found under.
 */
package com.valdarel.create_event.databinding;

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

import com.valdarel.create_event.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialCardView cardBottomDatePicker;

  @NonNull
  public final MaterialCardView cardTopDatePicker;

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

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull MaterialCardView cardBottomDatePicker, @NonNull MaterialCardView cardTopDatePicker,
      @NonNull NumberPicker dayPicker, @NonNull NumberPicker monthPicker, @NonNull Button okButton,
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
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root carries no container layout
    // parameters and stays detached until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the LinearLayout as the returned view; passing true
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field declaration order, so when several views are absent only the earliest
    // is reported: with both day_picker and year_picker missing, the block breaks at day_picker
    // and the message names it.
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout; another root type would throw
      // ClassCastException here even though all children were found.
      return new DialogDatePickerBinding((LinearLayout) rootView, cancelButton,
          cardBottomDatePicker, cardTopDatePicker, dayPicker, monthPicker, okButton,
          tvStartEndEvent, tvTopNumberDate, tvTopNumberYear, tvTopTextMonth, yearPicker);
    }
    // getResourceName turns the failing int id into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
