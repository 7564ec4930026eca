/*
 * Binds the item_tag_for_select_profile layout, which has a LinearLayout root holding an ImageView
 * and a TextView, to two typed fields. Inflate builds the tree and passes it to bind. Bind finds
 * item_checked and then name_item_tag under the root and throws a NullPointerException naming the
 * first one missing.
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

public final class ItemTagForSelectProfileBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout; bind casts it only after both child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView nameItemTag;

  private ItemTagForSelectProfileBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView itemChecked, @NonNull final TextView nameItemTag) {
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
  public static ItemTagForSelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagForSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_for_select_profile, parent, false);
    // With attachToParent true, parent must be non-null or addView throws before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagForSelectProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If both views are absent, the error names item_checked because it is looked up first.
      id = R.id.item_checked;
      ImageView itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.name_item_tag;
      TextView nameItemTag = ViewBindings.findChildViewById(rootView, id);
      if (nameItemTag == null) {
        break missingId;
      }

      return new ItemTagForSelectProfileBinding((LinearLayout) rootView, itemChecked,
          nameItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
