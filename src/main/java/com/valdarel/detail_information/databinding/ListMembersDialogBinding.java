/*
 * Binds the list_members_dialog layout, which has a ConstraintLayout root, to typed fields and
 * exposes its RecyclerView as mapItemsRecycler. Both inflate overloads end in bind, which looks up
 * the child by id and throws if it is absent.
 */
package com.valdarel.detail_information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.detail_information.R;

public final class ListMembersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mapItemsRecycler;

  private ListMembersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mapItemsRecycler) {
    this.rootView = rootView;
    this.mapItemsRecycler = mapItemsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMembersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMembersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // while parent still supplies layout params. Attaching is done separately so that bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.list_members_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMembersDialogBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Breaking out of the labelled block skips the return and reaches the throw below, carrying
    // the id assigned last.
    missingId: {
      id = R.id.map_items_recycler;
      RecyclerView mapItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapItemsRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ListMembersDialogBinding((ConstraintLayout) rootView, mapItemsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
