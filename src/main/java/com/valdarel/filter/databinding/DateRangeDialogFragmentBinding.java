/*
 * Keeps typed references to the views of the date_range_dialog_fragment layout, whose root is a
 * CardView. The inflate overloads build the view tree from that layout and pass its root to bind.
 * bind resolves twelve descendants by id, one after another, and only then calls the private
 * constructor. If any lookup comes back null, bind stops and throws a NullPointerException
 * carrying the name of that id. A caller therefore gets either a binding with every field filled
 * or no binding at all.
 */
package com.valdarel.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.filter.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DateRangeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Container nested inside the card. It is looked up by id like the other children, so the layout
   * must give it the data_range_card_view id.
   */
  @NonNull
  public final ConstraintLayout dataRangeCardView;

  /**
   * From and Till each come as a TextInputLayout plus a separate TextInputEditText field. Both
   * members of a pair are looked up by their own ids, so the edit text is reached directly rather
   * than through the layout.
   */
  @NonNull
  public final TextInputLayout etCalendarDialogFrom;

  @NonNull
  public final TextInputEditText etCalendarDialogFromEditText;

  @NonNull
  public final TextInputLayout etCalendarDialogTill;

  @NonNull
  public final TextInputEditText etCalendarDialogTillEditText;

  /**
   * The two guidelines are held like any other child, and bind requires both ids to be present.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ImageView ivCalendarInDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInputRange;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MaterialDivider viewLine;

  /**
   * Reached only from bind once all lookups succeed, so each field is non-null from construction
   * on.
   */
  private DateRangeDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout dataRangeCardView, @NonNull TextInputLayout etCalendarDialogFrom,
      @NonNull TextInputEditText etCalendarDialogFromEditText,
      @NonNull TextInputLayout etCalendarDialogTill,
      @NonNull TextInputEditText etCalendarDialogTillEditText, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull ImageView ivCalendarInDialog,
      @NonNull TextView tvCancel, @NonNull TextView tvInputRange, @NonNull TextView tvOk,
      @NonNull MaterialDivider viewLine) {
    this.rootView = rootView;
    this.dataRangeCardView = dataRangeCardView;
    this.etCalendarDialogFrom = etCalendarDialogFrom;
    this.etCalendarDialogFromEditText = etCalendarDialogFromEditText;
    this.etCalendarDialogTill = etCalendarDialogTill;
    this.etCalendarDialogTillEditText = etCalendarDialogTillEditText;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.ivCalendarInDialog = ivCalendarInDialog;
    this.tvCancel = tvCancel;
    this.tvInputRange = tvInputRange;
    this.tvOk = tvOk;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the CardView root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DateRangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the CardView itself. With true it
    // would return the parent, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.date_range_dialog_fragment, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, from data_range_card_view through view_line. Only the first
   * missing id is reported, even if several are absent.
   */
  @NonNull
  public static DateRangeDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed. For
    // example, if tv_input_range is found but tv_ok is not, the message names tv_ok, and view_line
    // is never searched.
    missingId: {
      id = R.id.data_range_card_view;
      ConstraintLayout dataRangeCardView = ViewBindings.findChildViewById(rootView, id);
      if (dataRangeCardView == null) {
        break missingId;
      }

      id = R.id.et_calendar_dialog_from;
      TextInputLayout etCalendarDialogFrom = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarDialogFrom == null) {
        break missingId;
      }

      id = R.id.et_calendar_dialog_from_editText;
      TextInputEditText etCalendarDialogFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarDialogFromEditText == null) {
        break missingId;
      }

      id = R.id.et_calendar_dialog_till;
      TextInputLayout etCalendarDialogTill = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarDialogTill == null) {
        break missingId;
      }

      id = R.id.et_calendar_dialog_till_editText;
      TextInputEditText etCalendarDialogTillEditText = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarDialogTillEditText == null) {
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

      id = R.id.iv_calendar_in_dialog;
      ImageView ivCalendarInDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarInDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_range;
      TextView tvInputRange = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRange == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_line;
      MaterialDivider viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, even after all twelve
      // children were found.
      return new DateRangeDialogFragmentBinding((CardView) rootView, dataRangeCardView,
          etCalendarDialogFrom, etCalendarDialogFromEditText, etCalendarDialogTill,
          etCalendarDialogTillEditText, guideLineLeft, guideLineRight, ivCalendarInDialog, tvCancel,
          tvInputRange, tvOk, viewLine);
    }
    // getResourceName maps the integer id back to its full resource name, so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
