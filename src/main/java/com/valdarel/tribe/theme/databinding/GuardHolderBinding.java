/*
 * Binds the guard_holder layout, giving typed access to two buttons, two text views and the root,
 * which is also exposed under its own field. Views come from a tree made by an inflate overload or
 * passed straight to bind; bind resolves each child by id and throws on the first one missing.
 */
package com.valdarel.tribe.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.theme.R;

public final class GuardHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button authButton;

  @NonNull
  public final ConstraintLayout holderLayout;

  @NonNull
  public final TextView holderTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Button registrationButton;

  private GuardHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Button authButton,
      @NonNull ConstraintLayout holderLayout, @NonNull TextView holderTitle,
      @NonNull TextView infoTitle, @NonNull Button registrationButton) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.holderLayout = holderLayout;
    this.holderTitle = holderTitle;
    this.infoTitle = infoTitle;
    this.registrationButton = registrationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static GuardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root, not the parent, reaches bind; the parent still
    // gives layout params. Setting attachToParent true with a null parent is not allowed, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.guard_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardHolderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id left at the id that was not found.
    missingId: {
      id = R.id.auth_button;
      Button authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      // holderLayout is the root itself, so it needs no lookup and id is not changed here; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout holderLayout = (ConstraintLayout) rootView;

      id = R.id.holder_title;
      TextView holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.registration_button;
      Button registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // rootView and holderLayout end up as the same object.
      return new GuardHolderBinding((ConstraintLayout) rootView, authButton, holderLayout,
          holderTitle, infoTitle, registrationButton);
    }
    // Looks up the name of the failed id so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
