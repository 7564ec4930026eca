/*
 * Binds the camera overlay layout's two text views, tvBasket and tvTitle, to typed fields. Unlike
 * the other bindings, inflate attaches the layout straight into the given parent and binds the
 * parent itself. As a result, getRoot returns that parent, and both views are looked up under it.
 */
package com.valdarel.scan_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.scan_invitation.R;

public final class CameraOverlayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBasket;

  @NonNull
  public final TextView tvTitle;

  private CameraOverlayViewBinding(@NonNull View rootView, @NonNull TextView tvBasket,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBasket = tvBasket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate call attaches the layout to parent and returns
    // parent, so a parent is required; a null one fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.camera_overlay_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraOverlayViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the first
    // view that is absent.
    missingId: {
      id = R.id.tvBasket;
      TextView tvBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CameraOverlayViewBinding((View) rootView, tvBasket, tvTitle);
    }
    // getResourceName gives the full name, such as one ending in id/tvTitle, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
