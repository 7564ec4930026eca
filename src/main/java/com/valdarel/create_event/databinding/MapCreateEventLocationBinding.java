/*
 * Binds the map_create_event_location screen layout to ten required children. These are three
 * image buttons, a Lottie animation, the map fragment container, a MapRecyclerView, the search
 * input layout and its edit text, a search image and a nested search ConstraintLayout. inflate
 * builds the tree from the layout resource and passes it to bind, which resolves the children in a
 * fixed order. The binding is constructed only when every child is present. Callers reach the top
 * view through getRoot and each child through its public final field.
 */
package com.valdarel.create_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.create_event.MapRecyclerView;
import com.valdarel.create_event.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MapCreateEventLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCurrentLocation;

  @NonNull
  public final AppCompatImageButton ivBtnBack;

  @NonNull
  public final AppCompatImageButton ivBtnConfirm;

  @NonNull
  public final LottieAnimationView loadAnimation;

  /**
   * Holds only the container view; any fragment placed inside it is not reached through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MapRecyclerView mapRecyclerView;

  @NonNull
  public final TextInputLayout searchContainerTi;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ImageView searchImage;

  /**
   * A ConstraintLayout nested under the root, which is itself a ConstraintLayout; the two are
   * separate views.
   */
  @NonNull
  public final ConstraintLayout searchLocation;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private MapCreateEventLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCurrentLocation, @NonNull AppCompatImageButton ivBtnBack,
      @NonNull AppCompatImageButton ivBtnConfirm, @NonNull LottieAnimationView loadAnimation,
      @NonNull FragmentContainerView map, @NonNull MapRecyclerView mapRecyclerView,
      @NonNull TextInputLayout searchContainerTi, @NonNull TextInputEditText searchEditText,
      @NonNull ImageView searchImage, @NonNull ConstraintLayout searchLocation) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnConfirm = ivBtnConfirm;
    this.loadAnimation = loadAnimation;
    this.map = map;
    this.mapRecyclerView = mapRecyclerView;
    this.searchContainerTi = searchContainerTi;
    this.searchEditText = searchEditText;
    this.searchImage = searchImage;
    this.searchLocation = searchLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCreateEventLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCreateEventLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens solely through the
    // addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.map_create_event_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCreateEventLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the failed entry. For
    // example, if map is absent, the four earlier lookups succeed, id equals R.id.map at the
    // break, and the message names map. The five lookups after it are never tried.
    missingId: {
      id = R.id.btn_current_location;
      AppCompatImageButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageButton ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_confirm;
      AppCompatImageButton ivBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnConfirm == null) {
        break missingId;
      }

      id = R.id.loadAnimation;
      LottieAnimationView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapRecyclerView;
      // The generic lookup result is cast to MapRecyclerView on assignment, so a view with this id
      // of another type throws ClassCastException rather than reaching the null check.
      MapRecyclerView mapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_container_ti;
      TextInputLayout searchContainerTi = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerTi == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_location;
      ConstraintLayout searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast still throws if the root is
      // not a ConstraintLayout.
      return new MapCreateEventLocationBinding((ConstraintLayout) rootView, btnCurrentLocation,
          ivBtnBack, ivBtnConfirm, loadAnimation, map, mapRecyclerView, searchContainerTi,
          searchEditText, searchImage, searchLocation);
    }
    // Only reached by a break, so id names the one child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
