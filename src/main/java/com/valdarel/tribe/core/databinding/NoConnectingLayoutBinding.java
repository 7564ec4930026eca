/*
 * Gives typed access to the views of no_connecting_layout. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id and assembles the binding, or throws a
 * NullPointerException naming the first id it could not find. The constructor is private, so bind
 * is the only way to get an instance, and every field holds a view once one exists. The root
 * ConstraintLayout is kept twice, as rootView for getRoot and as noConnectingLayout.
 */
package com.valdarel.tribe.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.core.R;

/**
 * Holds typed references to the views of no_connecting_layout. noConnectingLayout and the root are the
 * same view.
 */
public final class NoConnectingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ConstraintLayout noConnectingLayout;

  @NonNull
  public final ProgressBar progressRetry;

  @NonNull
  public final TextView tvRetry;

  private NoConnectingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRetry, @NonNull ConstraintLayout noConnectingLayout, @NonNull ProgressBar progressRetry, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.noConnectingLayout = noConnectingLayout;
    this.progressRetry = progressRetry;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // next step, and a true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.no_connecting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before the null check, so a break leaves id on the first missing
    // view. If ll_retry is found but progress_retry is not, the message names progress_retry.
    missingId: {
      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout noConnectingLayout = (ConstraintLayout) rootView;

      id = R.id.progress_retry;
      ProgressBar progressRetry = ViewBindings.findChildViewById(rootView, id);
      if (progressRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new NoConnectingLayoutBinding((ConstraintLayout) rootView, llRetry, noConnectingLayout, progressRetry, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
