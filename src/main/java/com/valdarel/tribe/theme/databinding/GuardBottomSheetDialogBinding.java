/*
 * Binds the guard_bottom_sheet_dialog layout, holding its LinearLayout root and four child views
 * as final typed fields. Both inflate overloads create the view tree and pass it to bind, which
 * finds each child in order and either builds the binding or throws naming the first id it could
 * not find.
 */
package com.valdarel.tribe.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.theme.R;
import com.google.android.material.button.MaterialButton;

public final class GuardBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authBtn;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private GuardBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView authBtn,
      @NonNull MaterialButton button, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.authBtn = authBtn;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; the caller is left to add getRoot to a container.
   */
  @NonNull
  public static GuardBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflated root itself comes back, not the parent; the
    // parent, when given, only shapes the layout params. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.guard_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in field order and stop at the first null; id then holds that view's id
    // for the message below.
    missingId: {
      id = R.id.auth_btn;
      TextView authBtn = ViewBindings.findChildViewById(rootView, id);
      if (authBtn == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast fails if the root is not a
      // LinearLayout.
      return new GuardBottomSheetDialogBinding((LinearLayout) rootView, authBtn, button, imageView,
          textView);
    }
    // Reports the missing view by resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
