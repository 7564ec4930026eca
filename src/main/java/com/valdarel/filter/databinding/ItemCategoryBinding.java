/*
 * Binds the item_category layout, whose root is a MaterialCardView, into an object that exposes
 * that card, its inner LinearLayoutCompat and a TextView. Inflate builds the view, and bind checks
 * the two children, throwing a NullPointerException that names the first missing ID.
 */
package com.valdarel.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.filter.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView. Bind casts the root itself instead of looking up a child,
   * so no ID check guards it.
   */
  @NonNull
  public final MaterialCardView itemElementCardView;

  @NonNull
  public final LinearLayoutCompat itemElementLinear;

  @NonNull
  public final TextView nameChosenElement;

  private ItemCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemElementCardView,
      @NonNull LinearLayoutCompat itemElementLinear, @NonNull TextView nameChosenElement) {
    this.rootView = rootView;
    this.itemElementCardView = itemElementCardView;
    this.itemElementLinear = itemElementLinear;
    this.nameChosenElement = nameChosenElement;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // Parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a MaterialCardView fails here with a
      // ClassCastException before any child lookup.
      MaterialCardView itemElementCardView = (MaterialCardView) rootView;

      id = R.id.item_element_linear;
      LinearLayoutCompat itemElementLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemElementLinear == null) {
        break missingId;
      }

      id = R.id.name_chosen_element;
      TextView nameChosenElement = ViewBindings.findChildViewById(rootView, id);
      if (nameChosenElement == null) {
        break missingId;
      }

      return new ItemCategoryBinding((MaterialCardView) rootView, itemElementCardView,
          itemElementLinear, nameChosenElement);
    }
    // id still holds whichever of the two lookups returned null, and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
