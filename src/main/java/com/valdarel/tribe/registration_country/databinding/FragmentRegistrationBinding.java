/*
 * Binds the inflated fragment_registration layout to typed references: a ScrollView root holding a
 * ConstraintLayout, four RegistrationTextInput fields, a FragmentContainerView, two
 * MaterialTextViews, a MaterialButton and an ImageView. The inflate methods build the view tree
 * and hand it to bind. bind resolves ten required children one after another and constructs the
 * binding only when every lookup succeeds; if any child is absent, it throws a
 * NullPointerException naming the first missing id. The binding keeps the views in final fields
 * and holds no other state.
 */
package com.valdarel.tribe.registration_country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.registration_country.R;
import com.valdarel.tribe.theme.custom_view.text_input.RegistrationTextInput;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRegistrationBinding implements ViewBinding {
    @NonNull
    public final RegistrationTextInput emailInputLayout;
    /**
     * This field only references the container view; nothing here decides which fragment it hosts.
     */
    @NonNull
    public final FragmentContainerView externalApiService;
    @NonNull
    public final MaterialTextView helperTitle;
    @NonNull
    public final MaterialTextView loginLink;
    @NonNull
    public final RegistrationTextInput nameInputLayout;
    @NonNull
    public final RegistrationTextInput passCheckLayout;
    @NonNull
    public final RegistrationTextInput passInputLayout;
    /**
     * This is not the top-level view: it is the child whose id is root. getRoot returns the outer
     * ScrollView, so code that needs the top-level view must call getRoot rather than use this
     * field.
     */
    @NonNull
    public final ConstraintLayout root;
    private final ScrollView rootView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ImageView title;

    private FragmentRegistrationBinding(@NonNull ScrollView rootView, @NonNull RegistrationTextInput emailInputLayout, @NonNull FragmentContainerView externalApiService, @NonNull MaterialTextView helperTitle, @NonNull MaterialTextView loginLink, @NonNull RegistrationTextInput nameInputLayout, @NonNull RegistrationTextInput passCheckLayout, @NonNull RegistrationTextInput passInputLayout, @NonNull ConstraintLayout root, @NonNull MaterialButton submitButton, @NonNull ImageView title) {
        this.rootView = rootView;
        this.emailInputLayout = emailInputLayout;
        this.externalApiService = externalApiService;
        this.helperTitle = helperTitle;
        this.loginLink = loginLink;
        this.nameInputLayout = nameInputLayout;
        this.passCheckLayout = passCheckLayout;
        this.passInputLayout = passInputLayout;
        this.root = root;
        this.submitButton = submitButton;
        this.title = title;
    }

    /**
     * Returns the ScrollView that bind received, not the root field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is added by hand below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegistrationBinding bind(@NonNull View rootView) {
        // Lookups follow the alphabetical order of the ids: email_input_layout,
        // external_api_service, helper_title, login_link, name_input_layout, pass_check_layout,
        // pass_input_layout, root, submit_button, title. A later view is searched only after every
        // earlier one was found.
        int id = R.id.email_input_layout;
        RegistrationTextInput emailInputLayout = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, id);
        if (emailInputLayout != null) {
            id = R.id.external_api_service;
            FragmentContainerView externalApiService = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (externalApiService != null) {
                id = R.id.helper_title;
                MaterialTextView helperTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (helperTitle != null) {
                    id = R.id.login_link;
                    MaterialTextView loginLink = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (loginLink != null) {
                        id = R.id.name_input_layout;
                        RegistrationTextInput nameInputLayout = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, id);
                        if (nameInputLayout != null) {
                            id = R.id.pass_check_layout;
                            RegistrationTextInput passCheckLayout = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, id);
                            if (passCheckLayout != null) {
                                id = R.id.pass_input_layout;
                                RegistrationTextInput passInputLayout = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, id);
                                if (passInputLayout != null) {
                                    id = R.id.root;
                                    // This finds the inner child by its id. The ScrollView passed
                                    // in is the root itself, and it is cast rather than searched
                                    // for.
                                    ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (root != null) {
                                        id = R.id.submit_button;
                                        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                        if (submitButton != null) {
                                            id = R.id.title;
                                            ImageView title = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                // rootView is cast to ScrollView only here, after
                                                // all ten children exist. A layout whose top-level
                                                // view is another class fails at this line with
                                                // ClassCastException.
                                                return new FragmentRegistrationBinding((ScrollView) rootView, emailInputLayout, externalApiService, helperTitle, loginLink, nameInputLayout, passCheckLayout, passInputLayout, root, submitButton, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if pass_check_layout is missing, id was last set to R.id.pass_check_layout,
        // so the message names that resource. In that case pass_input_layout, root, submit_button
        // and title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
