/*
 * Binds the inflated fragment_confirmation layout to typed references: a LinearLayout root, four
 * EditText code fields and five TextViews. The inflate methods build the view tree and pass it to
 * bind. bind resolves nine required children in a fixed order and constructs the binding only if
 * all of them are found; otherwise it throws a NullPointerException naming the first missing id.
 * Callers reach the children through the public final fields and the root through getRoot.
 */
package com.valdarel.tribe.registration_country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.tribe.registration_country.R;

public final class FragmentConfirmationBinding implements ViewBinding {
    /**
     * code1 to code4 are four separate EditText views, and nothing in this class links or joins
     * their contents.
     */
    @NonNull
    public final EditText code1;
    @NonNull
    public final EditText code2;
    @NonNull
    public final EditText code3;
    @NonNull
    public final EditText code4;
    @NonNull
    public final TextView confirmEmailTitle;
    @NonNull
    public final TextView description;
    /**
     * Held as a TextView, not an EditText, because that is the class bind casts it to.
     */
    @NonNull
    public final TextView inputEmail;
    @NonNull
    public final TextView retryCode;
    /**
     * This field is private and reached through getRoot, which returns it as a LinearLayout
     * because bind casts the root view to that class.
     */
    private final LinearLayout rootView;
    @NonNull
    public final TextView targetEmail;

    private FragmentConfirmationBinding(@NonNull LinearLayout rootView, @NonNull EditText code1, @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4, @NonNull TextView confirmEmailTitle, @NonNull TextView description, @NonNull TextView inputEmail, @NonNull TextView retryCode, @NonNull TextView targetEmail) {
        this.rootView = rootView;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.confirmEmailTitle = confirmEmailTitle;
        this.description = description;
        this.inputEmail = inputEmail;
        this.retryCode = retryCode;
        this.targetEmail = targetEmail;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, because attaching is done by hand below. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmationBinding bind(@NonNull View rootView) {
        // Lookups run in this order: code_1, code_2, code_3, code_4, confirm_email_title,
        // description, input_email, retry_code, target_email. Each lookup runs only if all earlier
        // ones succeeded, so only the first missing view is reported even when several are absent.
        int id = R.id.code_1;
        EditText code1 = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (code1 != null) {
            id = R.id.code_2;
            EditText code2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (code2 != null) {
                id = R.id.code_3;
                EditText code3 = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (code3 != null) {
                    id = R.id.code_4;
                    EditText code4 = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (code4 != null) {
                        id = R.id.confirm_email_title;
                        TextView confirmEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (confirmEmailTitle != null) {
                            id = R.id.description;
                            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (description != null) {
                                id = R.id.input_email;
                                TextView inputEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (inputEmail != null) {
                                    id = R.id.retry_code;
                                    TextView retryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (retryCode != null) {
                                        id = R.id.target_email;
                                        TextView targetEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (targetEmail != null) {
                                            // rootView is cast to LinearLayout only after all nine
                                            // children were found. A root of another class
                                            // therefore surfaces here as ClassCastException rather
                                            // than as the missing-view error.
                                            return new FragmentConfirmationBinding((LinearLayout) rootView, code1, code2, code3, code4, confirmEmailTitle, description, inputEmail, retryCode, targetEmail);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last one assigned, which is the one whose lookup failed. For example, if
        // retry_code is missing, id equals R.id.retry_code, the message names that resource, and
        // target_email is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
