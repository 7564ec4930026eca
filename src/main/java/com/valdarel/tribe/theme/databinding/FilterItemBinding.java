/*
 * Wraps a view tree built from the filter_item layout and exposes its root plus three child views
 * as typed fields, each resolved once when the binding is made. Callers either inflate a new tree
 * through an inflate overload or hand an existing root to bind; both paths end in bind, which
 * looks up every child by id and fails at once if one is absent.
 */
package com.valdarel.tribe.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.theme.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageItemCategory;

  @NonNull
  public final CardView itemCategory;

  @NonNull
  public final TextView tvFilterName;

  private FilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageItemCategory, @NonNull CardView itemCategory,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.imageItemCategory = imageItemCategory;
    this.itemCategory = itemCategory;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, because LayoutInflater would otherwise return the parent
    // rather than the new root, and bind needs the root; the parent still supplies layout params.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.image_item_category;
      ImageView imageItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageItemCategory == null) {
        break missingId;
      }

      id = R.id.item_category;
      CardView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.tv_filterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FilterItemBinding((ConstraintLayout) rootView, imageItemCategory, itemCategory,
          tvFilterName);
    }
    // Turns the failed numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
