/*
 * Binds the fragment_confirmation_change layout to typed fields. The inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up each required child by id in
 * a fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not find. Every field is final and set once by the private constructor, so a caller gets
 * all ten child views or none, and getRoot returns the same view bind received, cast to
 * ConstraintLayout.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;

public final class FragmentConfirmationChangeBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which is how the ViewBinding interface
     * exposes the whole layout to its user.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of four edit texts, code1 to code4, bound from ids code_1 to code_4; bind resolves
     * them in that numeric order before any other child.
     */
    @NonNull
    public final AppCompatEditText code1;

    @NonNull
    public final AppCompatEditText code2;

    @NonNull
    public final AppCompatEditText code3;

    @NonNull
    public final AppCompatEditText code4;

    @NonNull
    public final AppCompatTextView confirmEmailTitle;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView inputEmail;

    /**
     * Declared as LottieAnimationView, so the view under progress_bar_confirm_code must be that
     * class or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView progressBarConfirmCode;

    /**
     * Unlike the other text fields this is a plain TextView, so bind accepts any TextView subclass
     * under retry_code.
     */
    @NonNull
    public final TextView retryCode;

    @NonNull
    public final AppCompatTextView targetEmail;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check
     * there.
     */
    private FragmentConfirmationChangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText code1, @NonNull AppCompatEditText code2,
            @NonNull AppCompatEditText code3, @NonNull AppCompatEditText code4,
            @NonNull AppCompatTextView confirmEmailTitle, @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView inputEmail, @NonNull LottieAnimationView progressBarConfirmCode,
            @NonNull TextView retryCode, @NonNull AppCompatTextView targetEmail) {
        this.rootView = rootView;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.confirmEmailTitle = confirmEmailTitle;
        this.description = description;
        this.inputEmail = inputEmail;
        this.progressBarConfirmCode = progressBarConfirmCode;
        this.retryCode = retryCode;
        this.targetEmail = targetEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmationChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmationChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view, so the returned root is the layout itself and not the parent; attaching
        // is left to the next step.
        View root = inflater.inflate(R.layout.fragment_confirmation_change, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmationChangeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each lookup sets id before searching, so on any break id still holds the one that
        // failed. If code_1 and code_2 resolve but code_3 does not, control leaves the block with
        // id equal to R.id.code_3, and code_4 and the later views are never searched.
        missingId: {
            id = R.id.code_1;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when none carries the id.
            AppCompatEditText code1 = ViewBindings.findChildViewById(rootView, id);
            if (code1 == null) {
                break missingId;
            }

            id = R.id.code_2;
            AppCompatEditText code2 = ViewBindings.findChildViewById(rootView, id);
            if (code2 == null) {
                break missingId;
            }

            id = R.id.code_3;
            AppCompatEditText code3 = ViewBindings.findChildViewById(rootView, id);
            if (code3 == null) {
                break missingId;
            }

            id = R.id.code_4;
            AppCompatEditText code4 = ViewBindings.findChildViewById(rootView, id);
            if (code4 == null) {
                break missingId;
            }

            id = R.id.confirm_email_title;
            AppCompatTextView confirmEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailTitle == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.input_email;
            AppCompatTextView inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.progress_bar_confirm_code;
            LottieAnimationView progressBarConfirmCode = ViewBindings.findChildViewById(rootView, id);
            if (progressBarConfirmCode == null) {
                break missingId;
            }

            id = R.id.retry_code;
            TextView retryCode = ViewBindings.findChildViewById(rootView, id);
            if (retryCode == null) {
                break missingId;
            }

            id = R.id.target_email;
            AppCompatTextView targetEmail = ViewBindings.findChildViewById(rootView, id);
            if (targetEmail == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentConfirmationChangeBinding((ConstraintLayout) rootView, code1, code2,
                    code3, code4, confirmEmailTitle, description, inputEmail, progressBarConfirmCode,
                    retryCode, targetEmail);
        }
        // Reached only through a break. It turns the numeric id into its full resource name for
        // the message; getResourceName throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
