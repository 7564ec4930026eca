/*
 * Maps the application_to_private_event_item layout to typed fields: a ConstraintLayout root with
 * a ShapeableImageView, a LottieAnimationView, three AppCompatTextViews and a
 * TextViewWithGradient. inflate builds the row from that layout and calls bind, which checks six
 * ids in order and either returns a binding with every view set or throws for the first id it
 * cannot find.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;
import com.valdarel.personal_profile.utils.TextViewWithGradient;
import com.google.android.material.imageview.ShapeableImageView;

public final class ApplicationToPrivateEventItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView applicantPhoto;

    @NonNull
    public final LottieAnimationView progress;

    @NonNull
    public final AppCompatTextView tvApplicantName;

    @NonNull
    public final AppCompatTextView tvApplicantNickName;

    @NonNull
    public final AppCompatTextView tvCancel;

    /**
     * Typed with TextViewWithGradient from the utils package, so the view under tvConfirm must be
     * that class for bind to succeed.
     */
    @NonNull
    public final TextViewWithGradient tvConfirm;

    private ApplicationToPrivateEventItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView applicantPhoto, @NonNull LottieAnimationView progress,
            @NonNull AppCompatTextView tvApplicantName,
            @NonNull AppCompatTextView tvApplicantNickName,
            @NonNull AppCompatTextView tvCancel,
            @NonNull TextViewWithGradient tvConfirm) {
        this.rootView = rootView;
        this.applicantPhoto = applicantPhoto;
        this.progress = progress;
        this.tvApplicantName = tvApplicantName;
        this.tvApplicantNickName = tvApplicantNickName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplicationToPrivateEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the row is created standalone, without layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplicationToPrivateEventItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while still returning the row root; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.application_to_private_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplicationToPrivateEventItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Checks run applicantPhoto, progress, tv_applicant_name, tvApplicantNickName, tvCancel,
        // tvConfirm; if only tvCancel were absent, id would be R.id.tvCancel at the break and the
        // message would name it.
        missingId: {
            id = R.id.applicantPhoto;
            ShapeableImageView applicantPhoto = ViewBindings.findChildViewById(rootView, id);
            if (applicantPhoto == null) {
                break missingId;
            }

            id = R.id.progress;
            LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_applicant_name;
            AppCompatTextView tvApplicantName = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicantName == null) {
                break missingId;
            }

            id = R.id.tvApplicantNickName;
            AppCompatTextView tvApplicantNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicantNickName == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            // The lookup result is cast to TextViewWithGradient on assignment; a view of a
            // different class with this id throws ClassCastException rather than reaching the null
            // check.
            TextViewWithGradient tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast to ConstraintLayout requires the layout's root to be that type.
            return new ApplicationToPrivateEventItemBinding((ConstraintLayout) rootView,
                    applicantPhoto, progress, tvApplicantName, tvApplicantNickName, tvCancel,
                    tvConfirm);
        }
        // getResourceName turns the failing id into a readable name, which the
        // NullPointerException then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
