/*
 * Binds the scan screen's views: the camera preview, the overlay drawn on it, and the scan result
 * card with its container. inflate builds the layout without attaching it, adds it to parent only
 * on request, and passes the root to bind. bind looks up each view by id in order and fails on the
 * first one absent. The result card becomes a nested ItemScanResultBinding that checks its own
 * children.
 */
package com.valdarel.scan_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.scan_invitation.R;
import com.valdarel.scan_invitation.uikit.CameraOverlayView;

public final class FragmentScanInvitationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraOverlayView cameraOverlay;

  /**
   * Nested binding over the included result card; its root is a CardView.
   */
  @NonNull
  public final ItemScanResultBinding cardScanResult;

  @NonNull
  public final LinearLayout llCardScanResult;

  @NonNull
  public final PreviewView previewCamera;

  private FragmentScanInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull CameraOverlayView cameraOverlay, @NonNull ItemScanResultBinding cardScanResult,
      @NonNull LinearLayout llCardScanResult, @NonNull PreviewView previewCamera) {
    this.rootView = rootView;
    this.cameraOverlay = cameraOverlay;
    this.cardScanResult = cardScanResult;
    this.llCardScanResult = llCardScanResult;
    this.previewCamera = previewCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanInvitationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cameraOverlay;
      CameraOverlayView cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.cardScanResult;
      // The card is found as a plain View. ItemScanResultBinding.bind then casts it to CardView
      // and checks ivAction, ivResult, llInfo, tvDetails and tvTitle, throwing with that inner id
      // if one is absent. All of this happens before llCardScanResult and previewCamera are looked
      // up.
      View cardScanResult = ViewBindings.findChildViewById(rootView, id);
      if (cardScanResult == null) {
        break missingId;
      }
      ItemScanResultBinding binding_cardScanResult = ItemScanResultBinding.bind(cardScanResult);

      id = R.id.llCardScanResult;
      LinearLayout llCardScanResult = ViewBindings.findChildViewById(rootView, id);
      if (llCardScanResult == null) {
        break missingId;
      }

      id = R.id.previewCamera;
      PreviewView previewCamera = ViewBindings.findChildViewById(rootView, id);
      if (previewCamera == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentScanInvitationBinding((FrameLayout) rootView, cameraOverlay,
          binding_cardScanResult, llCardScanResult, previewCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
