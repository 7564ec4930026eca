/*
 * Holds typed references to the phone-number sign-in layout: a clear button, an enter button, a
 * CountryCodePicker and the number field. inflate passes the inflated root to bind. bind requires
 * all four children and builds the holder, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.valdarel.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.authorization.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;

public final class FragmentAuthorizationByNumberBinding implements ViewBinding {
    public final ShapeableImageView btnClear;
    public final Button btnEnter;
    public final CountryCodePicker countryCodeInput;
    public final EditText phoneNumberInput;
    private final LinearLayout rootView;
    /**
     * Holds the same LinearLayout as rootView, because bind passes one cast object for both.
     */
    public final LinearLayout root;

    private FragmentAuthorizationByNumberBinding(LinearLayout rootView, ShapeableImageView btnClear, Button btnEnter, CountryCodePicker countryCodeInput, EditText phoneNumberInput, LinearLayout root) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnEnter = btnEnter;
        this.countryCodeInput = countryCodeInput;
        this.phoneNumberInput = phoneNumberInput;
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAuthorizationByNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAuthorizationByNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false lets the parent supply layout params while the inflater still returns the layout's
        // own root for bind.
        View root = inflater.inflate(R.layout.fragment_authorization_by_number, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_clear, btn_enter, country_code_input and phone_number_input in that order, each
     * nested inside the previous success.
     */
    public static FragmentAuthorizationByNumberBinding bind(View rootView) {
        // id follows each lookup. For example, with btn_clear and btn_enter found but
        // country_code_input missing, id is R.id.country_code_input at the throw.
        int id = R.id.btn_clear;
        ShapeableImageView btnClear = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.btn_enter;
            Button btnEnter = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_enter);
            if (btnEnter != null) {
                id = R.id.country_code_input;
                CountryCodePicker countryCodeInput = (CountryCodePicker) ViewBindings.findChildViewById(rootView, R.id.country_code_input);
                if (countryCodeInput != null) {
                    id = R.id.phone_number_input;
                    EditText phoneNumberInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.phone_number_input);
                    if (phoneNumberInput != null) {
                        // Cast only after all four children are found; a root of another type
                        // throws ClassCastException.
                        LinearLayout root = (LinearLayout) rootView;
                        return new FragmentAuthorizationByNumberBinding(root, btnClear, btnEnter, countryCodeInput, phoneNumberInput, root);
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
