/*
 * Gives typed access to the single RecyclerView of the list_items_dialog layout. inflate builds
 * the tree without attaching it, adds it to parent only when asked, and passes the root to bind.
 * bind looks up map_items_recycler and, if it is absent, throws NullPointerException with the id's
 * resource name from getResourceName.
 */
package com.valdarel.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.map.R;

/**
 * Views of the list_items_dialog layout: the list of the events of one map cluster.
 */
public final class ListItemsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mapItemsRecycler;

  private ListItemsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mapItemsRecycler) {
    this.rootView = rootView;
    this.mapItemsRecycler = mapItemsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, not parent. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_items_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_items_recycler;
      RecyclerView mapItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapItemsRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, even after
      // the child was found.
      return new ListItemsDialogBinding((LinearLayout) rootView, mapItemsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
