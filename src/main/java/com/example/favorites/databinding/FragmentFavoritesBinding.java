/*
 * Inflates the fragment_favorites layout and finds its seven child views once, keeping them in
 * final fields so callers skip repeated findViewById calls. Both inflate overloads end in bind,
 * which checks the views one at a time and throws, naming the first absent id, rather than return
 * a binding with a missing view. The root must be a CoordinatorLayout.
 */
package com.example.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.favorites.FavoritesRecyclerView;
import com.example.favorites.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the fragment_favorites layout: the app bar with the title and the count, and below it
 * the pull-to-refresh list, the empty-list card and the progress bar.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FavoritesRecyclerView favoriteEventRecyclerView;

  @NonNull
  public final MaterialTextView favoritesNumber;

  @NonNull
  public final MaterialTextView favoritesTitle;

  @NonNull
  public final CardView holderCard;

  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FavoritesRecyclerView favoriteEventRecyclerView,
      @NonNull MaterialTextView favoritesNumber, @NonNull MaterialTextView favoritesTitle,
      @NonNull CardView holderCard, @NonNull ProgressBar progressBarProfile,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.favoriteEventRecyclerView = favoriteEventRecyclerView;
    this.favoritesNumber = favoritesNumber;
    this.favoritesTitle = favoritesTitle;
    this.holderCard = holderCard;
    this.progressBarProfile = progressBarProfile;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: with true, inflate returns the parent instead of the layout root,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the absent view.
    int id;
    // A failed lookup breaks out of this block past the return, straight to the exception.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView, so the root's own id never matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.favoriteEventRecyclerView;
      FavoritesRecyclerView favoriteEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoritesNumber;
      MaterialTextView favoritesNumber = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNumber == null) {
        break missingId;
      }

      id = R.id.favoritesTitle;
      MaterialTextView favoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTitle == null) {
        break missingId;
      }

      id = R.id.holder_card;
      CardView holderCard = ViewBindings.findChildViewById(rootView, id);
      if (holderCard == null) {
        break missingId;
      }

      id = R.id.progress_bar_profile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root throws
      // ClassCastException.
      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, appBar,
          favoriteEventRecyclerView, favoritesNumber, favoritesTitle, holderCard,
          progressBarProfile, refreshLayout);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/appBar when the
    // app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
