/*
 * Binds the inflated fragment_external_api_auth layout to typed references: a ConstraintLayout
 * root, two MaterialButtons and a TextView. Either inflate method builds the view tree and passes
 * it to bind. bind looks up each required child by id and either constructs the binding or throws
 * an exception naming the first missing view. All view fields are final, so a binding keeps the
 * views that were present when it was built.
 */
package com.valdarel.tribe.external_api_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.external_api_auth.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentExternalApiAuthBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnSignWithGoogle;
    @NonNull
    public final MaterialButton btnSignWithVk;
    /**
     * This field is private and reached through getRoot. It is typed as ConstraintLayout because
     * bind casts the inflated root to that class.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSign;

    private FragmentExternalApiAuthBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSignWithGoogle, @NonNull MaterialButton btnSignWithVk, @NonNull TextView tvSign) {
        this.rootView = rootView;
        this.btnSignWithGoogle = btnSignWithGoogle;
        this.btnSignWithVk = btnSignWithVk;
        this.tvSign = tvSign;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentExternalApiAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExternalApiAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; attaching is
        // done separately below. When attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_external_api_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExternalApiAuthBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one lookup returns null it still holds the
        // id that failed. For example, if btn_sign_with_vk is absent, id is left at
        // R.id.btn_sign_with_vk and the message reports that resource's name.
        int id = R.id.btn_sign_with_google;
        MaterialButton btnSignWithGoogle = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSignWithGoogle != null) {
            id = R.id.btn_sign_with_vk;
            MaterialButton btnSignWithVk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSignWithVk != null) {
                id = R.id.tv_sign;
                TextView tvSign = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSign != null) {
                    return new FragmentExternalApiAuthBinding((ConstraintLayout) rootView, btnSignWithGoogle, btnSignWithVk, tvSign);
                }
            }
        }
        // This point is reached only when a lookup returned null. A view of the wrong class fails
        // earlier, at its cast, with ClassCastException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
