/*
 * Binds the item_chosen_element layout, whose root is a CardView, to its delete ImageView and name
 * MaterialTextView. Either inflate overload or a direct bind call yields an instance. bind only
 * builds one after both children are found, so the two public fields are never null.
 */
package com.valdarel.create_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.create_event.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemChosenElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteChosenElement;

  @NonNull
  public final MaterialTextView nameChosenElement;

  private ItemChosenElementBinding(@NonNull CardView rootView,
      @NonNull ImageView deleteChosenElement, @NonNull MaterialTextView nameChosenElement) {
    this.rootView = rootView;
    this.deleteChosenElement = deleteChosenElement;
    this.nameChosenElement = nameChosenElement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChosenElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChosenElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent here with attachToParent false gives the root the parent's layout
    // parameters without adding it to that parent.
    View root = inflater.inflate(R.layout.item_chosen_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChosenElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // delete_chosen_element is checked first, so if both children are absent the error names
    // delete_chosen_element.
    missingId: {
      id = R.id.delete_chosen_element;
      ImageView deleteChosenElement = ViewBindings.findChildViewById(rootView, id);
      if (deleteChosenElement == null) {
        break missingId;
      }

      id = R.id.name_chosen_element;
      MaterialTextView nameChosenElement = ViewBindings.findChildViewById(rootView, id);
      if (nameChosenElement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; another root type throws
      // ClassCastException here.
      return new ItemChosenElementBinding((CardView) rootView, deleteChosenElement,
          nameChosenElement);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
