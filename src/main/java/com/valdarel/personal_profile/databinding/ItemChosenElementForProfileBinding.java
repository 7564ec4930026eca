/*
 * Binds the item_chosen_element_for_profile layout, whose LinearLayout root doubles as
 * containerTag, to its delete icon and name text. inflate builds the view and calls bind, which
 * finds both children or throws, naming the first missing id.
 */
package com.valdarel.personal_profile.databinding;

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

import com.valdarel.personal_profile.R;

public final class ItemChosenElementForProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout containerTag;

  @NonNull
  public final ImageView deleteChosenElement;

  @NonNull
  public final TextView nameChosenElement;

  private ItemChosenElementForProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTag, @NonNull ImageView deleteChosenElement,
      @NonNull TextView nameChosenElement) {
    this.rootView = rootView;
    this.containerTag = containerTag;
    this.deleteChosenElement = deleteChosenElement;
    this.nameChosenElement = nameChosenElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChosenElementForProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChosenElementForProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.item_chosen_element_for_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChosenElementForProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before any id is checked.
      LinearLayout containerTag = (LinearLayout) rootView;

      id = R.id.delete_chosen_element;
      ImageView deleteChosenElement = ViewBindings.findChildViewById(rootView, id);
      if (deleteChosenElement == null) {
        break missingId;
      }

      id = R.id.name_chosen_element;
      TextView nameChosenElement = ViewBindings.findChildViewById(rootView, id);
      if (nameChosenElement == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is passed twice, once as root and once as
      // containerTag.
      return new ItemChosenElementForProfileBinding((LinearLayout) rootView, containerTag,
          deleteChosenElement, nameChosenElement);
    }
    // id still holds whichever of the two lookups returned null, delete first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
