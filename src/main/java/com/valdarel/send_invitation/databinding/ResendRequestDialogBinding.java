/*
 * Gives typed access to the four text views of the resend_request_dialog layout, whose root is a
 * CardView. The inflate overloads feed into bind, which looks up the views in order and builds an
 * instance only when all four exist. Otherwise it throws naming the first missing id.
 */
package com.valdarel.send_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.send_invitation.R;

/**
 * Fields are final and set only by the private constructor, so each one refers to a view of the
 * tree passed to bind.
 */
public final class ResendRequestDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView buttonApply;

    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView tvDialogInfo;

    @NonNull
    public final TextView tvDialogInfoTitle;

    private ResendRequestDialogBinding(@NonNull CardView rootView,
                                          @NonNull TextView buttonApply,
                                          @NonNull TextView buttonCancel,
                                          @NonNull TextView tvDialogInfo,
                                          @NonNull TextView tvDialogInfoTitle) {
        this.rootView = rootView;
        this.buttonApply = buttonApply;
        this.buttonCancel = buttonCancel;
        this.tvDialogInfo = tvDialogInfo;
        this.tvDialogInfoTitle = tvDialogInfoTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResendRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResendRequestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for LayoutParams. The inflater never attaches here, and a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.resend_request_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResendRequestDialogBinding bind(@NonNull View rootView) {
        int id;
        // id outlives this block, so after a break it still names the view whose lookup returned
        // null, for example R.id.button_cancel when buttonApply was found but that one was not.
        missingId:
        {
            id = R.id.buttonApply;
            TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonApply == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_info;
            TextView tvDialogInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogInfo == null) {
                break missingId;
            }

            id = R.id.tv_dialog_info_title;
            TextView tvDialogInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogInfoTitle == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException when a tree of another layout is passed
            // in, even if all four ids resolve.
            return new ResendRequestDialogBinding((CardView) rootView, buttonApply, buttonCancel, tvDialogInfo, tvDialogInfoTitle);
        }
        // getResourceName yields a readable name for the failing id, which the message below
        // appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
