/*
 * Wraps one inflated fragment_add_member_confirm view tree and holds final, typed references to
 * its CardView root and six child views: two MaterialTextView buttons, two Guidelines and two
 * TextViews. Either inflate overload creates the tree and hands its root to bind. bind looks up
 * each child by id and passes them all to the private constructor. bind can also be called on a
 * tree inflated elsewhere, and every field is set once, so each inflated tree needs its own
 * instance.
 */
package com.valdarel.add_member_to_event.databinding;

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

import com.valdarel.add_member_to_event.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddMemberConfirmBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it is given to
   * CardView, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView buttonNo;

  @NonNull
  public final MaterialTextView buttonYes;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final TextView inviteConditions;

  @NonNull
  public final TextView tvDialogTitle;

  private FragmentAddMemberConfirmBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView buttonNo, @NonNull MaterialTextView buttonYes,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull TextView inviteConditions, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.inviteConditions = inviteConditions;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMemberConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMemberConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_member_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMemberConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a null result leaves it holding exactly the missing
      // view's id; for example, if buttonNo exists but buttonYes does not, the message names
      // buttonYes and the later views are never checked.
      id = R.id.buttonNo;
      MaterialTextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      MaterialTextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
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

      id = R.id.inviteConditions;
      TextView inviteConditions = ViewBindings.findChildViewById(rootView, id);
      if (inviteConditions == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new FragmentAddMemberConfirmBinding((CardView) rootView, buttonNo, buttonYes,
          guideLineLeft, guideLineRight, inviteConditions, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
