/*
 * Holds typed references to the views of the email sign-in layout: two text inputs, the enter
 * button, the error text, the forgotten-password link and a progress bar. Callers get an instance
 * from inflate, which passes the inflated root to bind, or from bind directly. bind requires all
 * six children. If any is missing, it throws a NullPointerException that names the first id it
 * could not find.
 */
package com.valdarel.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.authorization.R;
import com.valdarel.tribe.theme.custom_view.text_input.RegistrationTextInput;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAuthorizationByEmailBinding implements ViewBinding {
    public final MaterialButton btnEnter;
    public final RegistrationTextInput emailInput;
    public final MaterialTextView errorText;
    public final MaterialTextView fogotPassLink;
    public final RegistrationTextInput passInput;
    public final ProgressBar progressBar;
    private final LinearLayout rootView;
    /**
     * Same object as rootView: bind casts the root once and passes it for both, so root and
     * getRoot() are interchangeable.
     */
    public final LinearLayout root;

    /**
     * Private; rootView and root arrive from bind as the same instance.
     */
    private FragmentAuthorizationByEmailBinding(LinearLayout rootView, MaterialButton btnEnter, RegistrationTextInput emailInput, MaterialTextView errorText, MaterialTextView fogotPassLink, RegistrationTextInput passInput, ProgressBar progressBar, LinearLayout root) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.fogotPassLink = fogotPassLink;
        this.passInput = passInput;
        this.progressBar = progressBar;
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAuthorizationByEmailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentAuthorizationByEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's own root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(R.layout.fragment_authorization_by_email, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_enter, email_input, error_text, fogot_pass_link, pass_input and progressBar in
     * that order and stops at the first one that is missing.
     */
    public static FragmentAuthorizationByEmailBinding bind(View rootView) {
        // id tracks the current lookup. For example, if fogot_pass_link is missing, id is
        // R.id.fogot_pass_link when the throw is reached, and later lookups never run.
        int id = R.id.btn_enter;
        MaterialButton btnEnter = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_enter);
        if (btnEnter != null) {
            id = R.id.email_input;
            RegistrationTextInput emailInput = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, R.id.email_input);
            if (emailInput != null) {
                id = R.id.error_text;
                MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
                if (errorText != null) {
                    id = R.id.fogot_pass_link;
                    MaterialTextView fogotPassLink = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.fogot_pass_link);
                    if (fogotPassLink != null) {
                        id = R.id.pass_input;
                        RegistrationTextInput passInput = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, R.id.pass_input);
                        if (passInput != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                            if (progressBar != null) {
                                // The cast runs only after every child is found, so a root that is
                                // not a LinearLayout fails with ClassCastException and not with
                                // the missing-view error.
                                LinearLayout root = (LinearLayout) rootView;
                                return new FragmentAuthorizationByEmailBinding(root, btnEnter, emailInput, errorText, fogotPassLink, passInput, progressBar, root);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; the message carries the full resource name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
