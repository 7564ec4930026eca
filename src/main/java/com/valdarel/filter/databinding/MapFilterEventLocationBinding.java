/*
 * Holds typed references to the views of the map_filter_event_location layout so callers need no
 * id lookups of their own. Both inflate overloads funnel into bind, which finds every required
 * child by id and either builds the binding or throws naming the first id it could not find. The
 * root ConstraintLayout is shared: getRoot returns it, and it is also exposed as mainContainer.
 */
package com.valdarel.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.filter.R;
import com.valdarel.filter.presentation.map_choice.MapRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, so every public view field is non-null once a binding is
 * returned.
 */
public final class MapFilterEventLocationBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot; the constructor receives the same object
   * as mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCurrentLocation;

  @NonNull
  public final Button buttonZoomIn;

  @NonNull
  public final Button buttonZoomOut;

  @NonNull
  public final FrameLayout frameShadow;

  @NonNull
  public final AppCompatImageButton ivBtnBack;

  @NonNull
  public final MaterialButton ivBtnConfirm;

  @NonNull
  public final LottieAnimationView loadAnimation;

  /**
   * Same object as rootView, taken from the root by cast rather than found by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MapRecyclerView mapRecyclerView;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final TextInputLayout searchContainerTi;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout searchLocation;

  @NonNull
  public final RangeSlider sliderRadius;

  /**
   * Private so that only bind, after all lookups have succeeded, can create a binding; it just
   * stores each reference.
   */
  private MapFilterEventLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCurrentLocation, @NonNull Button buttonZoomIn,
      @NonNull Button buttonZoomOut, @NonNull FrameLayout frameShadow,
      @NonNull AppCompatImageButton ivBtnBack, @NonNull MaterialButton ivBtnConfirm,
      @NonNull LottieAnimationView loadAnimation, @NonNull ConstraintLayout mainContainer,
      @NonNull FragmentContainerView map, @NonNull MapRecyclerView mapRecyclerView,
      @NonNull CardView searchContainer, @NonNull TextInputLayout searchContainerTi,
      @NonNull TextInputEditText searchEditText, @NonNull ImageView searchImage,
      @NonNull ConstraintLayout searchLocation, @NonNull RangeSlider sliderRadius) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.frameShadow = frameShadow;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnConfirm = ivBtnConfirm;
    this.loadAnimation = loadAnimation;
    this.mainContainer = mainContainer;
    this.map = map;
    this.mapRecyclerView = mapRecyclerView;
    this.searchContainer = searchContainer;
    this.searchContainerTi = searchContainerTi;
    this.searchEditText = searchEditText;
    this.searchImage = searchImage;
    this.searchLocation = searchLocation;
    this.sliderRadius = sliderRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the layout is inflated without a parent and the
   * caller must add the root to a hierarchy.
   */
  @NonNull
  public static MapFilterEventLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFilterEventLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. That way root is
    // the inflated layout itself, because LayoutInflater returns the parent instead when it
    // attaches.
    View root = inflater.inflate(R.layout.map_filter_event_location, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFilterEventLocationBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path after the block can name the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. The lookups run in a fixed order and stop at the first null, so if several
    // views are absent only the earliest one is reported.
    missingId: {
      id = R.id.btn_current_location;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing has this id, which is the signal checked after each lookup.
      AppCompatImageButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.buttonZoomIn;
      Button buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.buttonZoomOut;
      Button buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.frame_shadow;
      FrameLayout frameShadow = ViewBindings.findChildViewById(rootView, id);
      if (frameShadow == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageButton ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_confirm;
      MaterialButton ivBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnConfirm == null) {
        break missingId;
      }

      id = R.id.loadAnimation;
      LottieAnimationView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapRecyclerView;
      MapRecyclerView mapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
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

      id = R.id.slider_radius;
      RangeSlider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views.
      return new MapFilterEventLocationBinding((ConstraintLayout) rootView, btnCurrentLocation,
          buttonZoomIn, buttonZoomOut, frameShadow, ivBtnBack, ivBtnConfirm, loadAnimation,
          mainContainer, map, mapRecyclerView, searchContainer, searchContainerTi, searchEditText,
          searchImage, searchLocation, sliderRadius);
    }
    // Converts the numeric id back to its resource name, for example the name of searchImage when
    // that lookup failed, so the exception message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
