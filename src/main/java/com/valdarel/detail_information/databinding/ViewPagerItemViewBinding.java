/*
 * Binds the view_pager_item_view layout, whose whole content is a single ImageView. The root view
 * and ivEvent therefore refer to the same object. The inflate overloads end in bind, which does no
 * child lookup and only casts the root.
 */
package com.valdarel.detail_information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdarel.detail_information.R;

public final class ViewPagerItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEvent;

  private ViewPagerItemViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivEvent) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerItemViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the ImageView itself, so the cast replaces a search by id.
    ImageView ivEvent = (ImageView) rootView;

    return new ViewPagerItemViewBinding((ImageView) rootView, ivEvent);
  }
}
