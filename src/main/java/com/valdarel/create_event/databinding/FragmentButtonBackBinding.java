/*
 * Binds the fragment_button_back layout, whose root is a CardView, to two MaterialTextView buttons
 * (btNo, btYes), left and right Guidelines and a title TextView. Either inflate overload inflates
 * the layout and delegates to bind, which is the sole caller of the private constructor and checks
 * each child in declaration order. A missing child ends binding with a NullPointerException naming
 * it, so a returned instance never has a null field.
 */
package com.valdarel.create_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.create_event.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentButtonBackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView btNo;

  @NonNull
  public final MaterialTextView btYes;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final TextView tvDialogTitle;

  private FragmentButtonBackBinding(@NonNull CardView rootView, @NonNull MaterialTextView btNo,
      @NonNull MaterialTextView btYes, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the CardView root is created without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would make inflate return
    // parent rather than the CardView that bind expects.
    View root = inflater.inflate(R.layout.fragment_button_back, parent, false);
    // parent must be non-null on this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_no;
      MaterialTextView btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      MaterialTextView btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; the cast assumes the layout root is a
      // CardView and throws ClassCastException otherwise.
      return new FragmentButtonBackBinding((CardView) rootView, btNo, btYes, guideLineLeft,
          guideLineRight, tvDialogTitle);
    }
    // If bt_no and bt_yes are both found but guide_line_right is absent, id holds guide_line_right
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
