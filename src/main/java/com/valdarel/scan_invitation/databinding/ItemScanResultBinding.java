/*
 * Binds the scan result card, whose CardView root holds two ShapeableImageViews, an info
 * container, and title and details text. It can be inflated standalone or bound to an already
 * inflated card, as the scan screen binding does for its included card. bind checks the five child
 * ids in order and throws on the first one absent.
 */
package com.valdarel.scan_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.scan_invitation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemScanResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivAction;

  @NonNull
  public final ShapeableImageView ivResult;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private ItemScanResultBinding(@NonNull CardView rootView, @NonNull ShapeableImageView ivAction,
      @NonNull ShapeableImageView ivResult, @NonNull LinearLayout llInfo,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivResult = ivResult;
    this.llInfo = llInfo;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A break leaves id holding the absent view's id, since each id is stored before its lookup;
    // only the first absent one is reported.
    missingId: {
      id = R.id.ivAction;
      ShapeableImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ShapeableImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException instead
      // of the missing-view error.
      return new ItemScanResultBinding((CardView) rootView, ivAction, ivResult, llInfo, tvDetails,
          tvTitle);
    }
    // The resource name carries package, type and entry, for example ending in id/tvDetails when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
