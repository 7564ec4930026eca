/*
 * Holds typed references to the views of the filtered_list_of_item layout: a LinearLayout
 * container, a RecyclerView and two MaterialTextViews, all under a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind resolves the four ids in order and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.google.android.material.textview.MaterialTextView;

public final class FilteredListOfItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerEvents;

  @NonNull
  public final RecyclerView recyclerviewFilteredEvents;

  @NonNull
  public final MaterialTextView tvAll;

  @NonNull
  public final MaterialTextView tvTypeEventName;

  private FilteredListOfItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerEvents,
      @NonNull RecyclerView recyclerviewFilteredEvents, @NonNull MaterialTextView tvAll,
      @NonNull MaterialTextView tvTypeEventName) {
    this.rootView = rootView;
    this.llContainerEvents = llContainerEvents;
    this.recyclerviewFilteredEvents = recyclerviewFilteredEvents;
    this.tvAll = tvAll;
    this.tvTypeEventName = tvTypeEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilteredListOfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilteredListOfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what bind gets; attaching through addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filtered_list_of_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilteredListOfItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the id of the first missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.ll_container_events;
      LinearLayout llContainerEvents = ViewBindings.findChildViewById(rootView, id);
      if (llContainerEvents == null) {
        break missingId;
      }

      id = R.id.recyclerview_filtered_events;
      RecyclerView recyclerviewFilteredEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFilteredEvents == null) {
        break missingId;
      }

      id = R.id.tv_all;
      MaterialTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_type_event_name;
      MaterialTextView tvTypeEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEventName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; llContainerEvents is a separate
      // child LinearLayout found by id, not the root.
      return new FilteredListOfItemBinding((LinearLayout) rootView, llContainerEvents,
          recyclerviewFilteredEvents, tvAll, tvTypeEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
