/*
 * Holds typed references to the views of the feed_fragment layout: two RecyclerViews, a search
 * field inside its TextInputLayout and container, a SwipeRefreshLayout, a map button, an options
 * image, and a nested binding for the included no_connect_feed view. inflate builds the tree and
 * passes it to bind. bind resolves the required ids in order and wraps the included view in
 * NoConnectingLayoutBinding. It then either constructs a fully populated instance or throws,
 * naming the first missing id. feedLayout is the root view itself rather than a looked-up child.
 */
package com.valdarel.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.feed.R;
import com.valdarel.tribe.core.databinding.NoConnectingLayoutBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton fabToMap;

  @NonNull
  public final ConstraintLayout feedLayout;

  @NonNull
  public final RecyclerView filterAdapter;

  /**
   * Nested binding over the included layout, so that layout's views are reached through this field
   * rather than through lookups in this class.
   */
  @NonNull
  public final NoConnectingLayoutBinding noConnectFeed;

  @NonNull
  public final ShapeableImageView options;

  @NonNull
  public final RecyclerView recyclerviewListOfItem;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  @NonNull
  public final TextInputLayout searchContainerTi;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFeed;

  private FeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton fabToMap, @NonNull ConstraintLayout feedLayout,
      @NonNull RecyclerView filterAdapter, @NonNull NoConnectingLayoutBinding noConnectFeed,
      @NonNull ShapeableImageView options, @NonNull RecyclerView recyclerviewListOfItem,
      @NonNull LinearLayoutCompat searchContainer, @NonNull TextInputLayout searchContainerTi,
      @NonNull TextInputEditText searchView, @NonNull SwipeRefreshLayout swipeRefreshFeed) {
    this.rootView = rootView;
    this.fabToMap = fabToMap;
    this.feedLayout = feedLayout;
    this.filterAdapter = filterAdapter;
    this.noConnectFeed = noConnectFeed;
    this.options = options;
    this.recyclerviewListOfItem = recyclerviewListOfItem;
    this.searchContainer = searchContainer;
    this.searchContainerTi = searchContainerTi;
    this.searchView = searchView;
    this.swipeRefreshFeed = swipeRefreshFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the inflated root and not parent;
    // with attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.fabToMap;
      AppCompatImageButton fabToMap = ViewBindings.findChildViewById(rootView, id);
      if (fabToMap == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so feedLayout and getRoot() return the same
      // object, and this step never triggers the missing-id exception; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout feedLayout = (ConstraintLayout) rootView;

      id = R.id.filterAdapter;
      RecyclerView filterAdapter = ViewBindings.findChildViewById(rootView, id);
      if (filterAdapter == null) {
        break missingId;
      }

      id = R.id.no_connect_feed;
      // Looked up as a plain View because only its presence is checked here; its typed access
      // comes from the nested binding made next.
      View noConnectFeed = ViewBindings.findChildViewById(rootView, id);
      if (noConnectFeed == null) {
        break missingId;
      }
      // Built only after the included view was found, so the nested binding never receives null.
      NoConnectingLayoutBinding binding_noConnectFeed = NoConnectingLayoutBinding.bind(noConnectFeed);

      id = R.id.options;
      ShapeableImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.recyclerview_list_of_item;
      // Resolved after the nested binding, so if both no_connect_feed and this list are missing,
      // only no_connect_feed is reported.
      RecyclerView recyclerviewListOfItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewListOfItem == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayoutCompat searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_container_ti;
      TextInputLayout searchContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerTi == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_feed;
      SwipeRefreshLayout swipeRefreshFeed = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshFeed == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView appears twice in the arguments, once as
      // the root and once, already cast, as feedLayout.
      return new FeedFragmentBinding((ConstraintLayout) rootView, fabToMap, feedLayout, filterAdapter,
          binding_noConnectFeed, options, recyclerviewListOfItem, searchContainer, searchContainerTi,
          searchView, swipeRefreshFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
