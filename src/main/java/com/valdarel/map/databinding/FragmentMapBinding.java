/*
 * Gives typed access to the six child views of the fragment_map layout. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required view by id and
 * fails if one is absent. bind can also be called directly on a root that was inflated elsewhere.
 * All fields are set once by the private constructor, so a binding always holds every view or is
 * never created.
 */
package com.valdarel.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.map.R;
import com.google.android.material.slider.RangeSlider;

/**
 * Views of the fragment_map layout: the container the map fragment is put into, the category
 * list, the radius slider and the location and zoom buttons.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCurrentLocation;

  @NonNull
  public final AppCompatImageButton buttonZoomIn;

  @NonNull
  public final AppCompatImageButton buttonZoomOut;

  @NonNull
  public final RecyclerView filterAdapter;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RangeSlider sliderRadius;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCurrentLocation, @NonNull AppCompatImageButton buttonZoomIn,
      @NonNull AppCompatImageButton buttonZoomOut, @NonNull RecyclerView filterAdapter,
      @NonNull FragmentContainerView map, @NonNull RangeSlider sliderRadius) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.filterAdapter = filterAdapter;
    this.map = map;
    this.sliderRadius = sliderRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot to the view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the call returns the layout's own root rather
    // than parent, which bind needs; attaching is then done by hand. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. The line after the block is reached only through a break.
    missingId: {
      id = R.id.btn_current_location;
      AppCompatImageButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.buttonZoomIn;
      AppCompatImageButton buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.buttonZoomOut;
      AppCompatImageButton buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.filterAdapter;
      RecyclerView filterAdapter = ViewBindings.findChildViewById(rootView, id);
      if (filterAdapter == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.slider_radius;
      RangeSlider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, btnCurrentLocation, buttonZoomIn,
          buttonZoomOut, filterAdapter, map, sliderRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
