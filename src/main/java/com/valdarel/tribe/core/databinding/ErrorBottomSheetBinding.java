/*
 * Binds the error_bottom_sheet layout. inflate builds the view tree and hands it to bind, which
 * looks up six child views by id and returns a binding holding them with the root LinearLayout. If
 * any id is absent, bind throws a NullPointerException naming that resource. Callers then reach
 * the retry row, its progress bar, the geolocation switch and the error texts through the public
 * fields.
 */
package com.valdarel.tribe.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.core.R;

/**
 * Holds typed references to the views of error_bottom_sheet.
 */
public final class ErrorBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout, so
   * the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRetryConnect;

  @NonNull
  public final ProgressBar progressRetryConnect;

  @NonNull
  public final SwitchCompat switchGeolocationError;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvRetry;

  private ErrorBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRetryConnect, @NonNull ProgressBar progressRetryConnect, @NonNull SwitchCompat switchGeolocationError, @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorName, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llRetryConnect = llRetryConnect;
    this.progressRetryConnect = progressRetryConnect;
    this.switchGeolocationError = switchGeolocationError;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorName = tvErrorName;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root view itself is returned, not the parent; it is added
    // by hand below, and bind still works on the sheet's own root.
    View root = inflater.inflate(R.layout.error_bottom_sheet, parent, false);
    // An attachToParent of true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this labelled block, so the code
    // after the block knows which view was missing.
    missingId: {
      id = R.id.ll_retry_connect;
      // Searches the root's descendants for a view with this id, returning null if none is found.
      LinearLayout llRetryConnect = ViewBindings.findChildViewById(rootView, id);
      if (llRetryConnect == null) {
        break missingId;
      }

      id = R.id.progress_retry_connect;
      ProgressBar progressRetryConnect = ViewBindings.findChildViewById(rootView, id);
      if (progressRetryConnect == null) {
        break missingId;
      }

      id = R.id.switch_geolocation_error;
      SwitchCompat switchGeolocationError = ViewBindings.findChildViewById(rootView, id);
      if (switchGeolocationError == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ErrorBottomSheetBinding((LinearLayout) rootView, llRetryConnect, progressRetryConnect, switchGeolocationError, tvErrorDescription, tvErrorName, tvRetry);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tv_retry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
