/*
 * Holds typed references to the SMS code layout: the PinView that takes the code and an edit
 * button image. bind requires both children and throws a NullPointerException naming the first id
 * it fails on. inflate reaches bind with the inflated root of the layout.
 */
package com.valdarel.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.valdarel.authorization.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSmsVerificationBinding implements ViewBinding {
    public final PinView firstPinView;
    public final ShapeableImageView ivEditBtn;
    private final LinearLayout rootView;

    private FragmentSmsVerificationBinding(LinearLayout rootView, PinView firstPinView, ShapeableImageView ivEditBtn) {
        this.rootView = rootView;
        this.firstPinView = firstPinView;
        this.ivEditBtn = ivEditBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSmsVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSmsVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root; attaching, if asked for, happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sms_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSmsVerificationBinding bind(View rootView) {
        // If firstPinView is absent, the message names it even when iv_edit_btn is also missing,
        // since the check stops at the first miss.
        int id = R.id.firstPinView;
        PinView firstPinView = (PinView) ViewBindings.findChildViewById(rootView, R.id.firstPinView);
        if (firstPinView != null) {
            id = R.id.iv_edit_btn;
            ShapeableImageView ivEditBtn = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_edit_btn);
            if (ivEditBtn != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new FragmentSmsVerificationBinding((LinearLayout) rootView, firstPinView, ivEditBtn);
            }
        }
        // Builds the message from the full resource name of whichever id was last set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
