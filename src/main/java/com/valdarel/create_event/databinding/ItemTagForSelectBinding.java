/*
 * Inflates or wraps the item_tag_for_select layout and exposes its check image and tag name text
 * as typed fields. Both inflate overloads end in bind, which looks up each required child by id
 * and builds the instance only when every one is found. Otherwise bind throws with the name of the
 * first missing id. The root is held privately and returned through getRoot.
 */
package com.valdarel.create_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.create_event.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTagForSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemChecked;

  @NonNull
  public final MaterialTextView nameItemTag;

  private ItemTagForSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemChecked, @NonNull MaterialTextView nameItemTag) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.nameItemTag = nameItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagForSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagForSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attaching is left
    // to the explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_for_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagForSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.item_checked;
      ShapeableImageView itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.name_item_tag;
      MaterialTextView nameItemTag = ViewBindings.findChildViewById(rootView, id);
      if (nameItemTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when both
      // children were found.
      return new ItemTagForSelectBinding((LinearLayout) rootView, itemChecked, nameItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
