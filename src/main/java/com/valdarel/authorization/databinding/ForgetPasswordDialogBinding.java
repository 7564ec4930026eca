/*
 * Holds typed references to the views of the password recovery dialog layout, so callers can reach
 * each one without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * finds each required child by id and builds the holder only when every one is present. The card
 * at the root of the layout comes back from getRoot. The public fields are final and set once in
 * the private constructor, so they stay fixed for the holder's lifetime.
 */
package com.valdarel.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.valdarel.authorization.R;
import com.valdarel.tribe.theme.custom_view.text_input.RegistrationTextInput;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ForgetPasswordDialogBinding implements ViewBinding {
    public final MaterialButton btSend;
    /**
     * confirmValue, firstValue and mail all have the RegistrationTextInput type, so only the id
     * used in bind tells them apart.
     */
    public final RegistrationTextInput confirmValue;
    public final MaterialTextView errorTextRecover;
    public final RegistrationTextInput firstValue;
    public final Guideline guideLineLeft;
    public final Guideline guideLineRight;
    public final PinView inputPin;
    public final ShapeableImageView ivDialogTitle;
    public final RegistrationTextInput mail;
    public final ProgressBar progressBar;
    /**
     * Private and typed as CardView. It is exposed only through getRoot, which returns the
     * concrete type instead of a plain View.
     */
    private final CardView rootView;
    public final TextView tvDialogTitle;

    /**
     * Private, so instances come only from bind, which passes this constructor no null argument.
     */
    private ForgetPasswordDialogBinding(CardView rootView, MaterialButton btSend, RegistrationTextInput confirmValue, MaterialTextView errorTextRecover, RegistrationTextInput firstValue, Guideline guideLineLeft, Guideline guideLineRight, PinView inputPin, ShapeableImageView ivDialogTitle, RegistrationTextInput mail, ProgressBar progressBar, TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.confirmValue = confirmValue;
        this.errorTextRecover = errorTextRecover;
        this.firstValue = firstValue;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.inputPin = inputPin;
        this.ivDialogTitle = ivDialogTitle;
        this.mail = mail;
        this.progressBar = progressBar;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ForgetPasswordDialogBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ForgetPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that it returns the dialog's own root and not the
        // parent; the parent is still used to build layout params. Attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.forget_password_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with a NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and builds the holder only on a full match. rootView must
     * be a CardView or the final cast throws ClassCastException. A found view of the wrong class
     * also throws at its own cast.
     */
    public static ForgetPasswordDialogBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup returns null the fall-through
        // reports exactly that one. For example, if bt_send and confirmValue are found but
        // error_text_recover is not, id is R.id.error_text_recover when control reaches the throw.
        int id = R.id.bt_send;
        MaterialButton btSend = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.bt_send);
        if (btSend != null) {
            id = R.id.confirmValue;
            RegistrationTextInput confirmValue = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, R.id.confirmValue);
            if (confirmValue != null) {
                id = R.id.error_text_recover;
                MaterialTextView errorTextRecover = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.error_text_recover);
                if (errorTextRecover != null) {
                    id = R.id.firstValue;
                    RegistrationTextInput firstValue = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, R.id.firstValue);
                    if (firstValue != null) {
                        id = R.id.guide_line_left;
                        Guideline guideLineLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_line_left);
                        if (guideLineLeft != null) {
                            id = R.id.guide_line_right;
                            Guideline guideLineRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_line_right);
                            if (guideLineRight != null) {
                                id = R.id.input_pin;
                                PinView inputPin = (PinView) ViewBindings.findChildViewById(rootView, R.id.input_pin);
                                if (inputPin != null) {
                                    id = R.id.iv_dialog_title;
                                    ShapeableImageView ivDialogTitle = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_title);
                                    if (ivDialogTitle != null) {
                                        id = R.id.mail;
                                        RegistrationTextInput mail = (RegistrationTextInput) ViewBindings.findChildViewById(rootView, R.id.mail);
                                        if (mail != null) {
                                            id = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.tv_dialog_title;
                                                TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_title);
                                                if (tvDialogTitle != null) {
                                                    return new ForgetPasswordDialogBinding((CardView) rootView, btSend, confirmValue, errorTextRecover, firstValue, guideLineLeft, guideLineRight, inputPin, ivDialogTitle, mail, progressBar, tvDialogTitle);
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
        }
        // getResourceName gives the full name, of the form package:id/entry, so the message names
        // the missing view readably instead of as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
