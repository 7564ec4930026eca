/*
 * Binds the views of the fragment_send_invitation layout to typed fields, so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated tree to bind directly. bind
 * resolves seventeen child ids in a fixed order and wraps the progress_bar view in its own
 * LoadingProgressBarBinding. Only then does it call the private constructor, so every field of a
 * returned object is non-null. If an id is absent, the first one missing in that order is reported
 * by name through a NullPointerException.
 */
package com.valdarel.send_invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.send_invitation.R;
import com.valdarel.send_invitation.presentation.custom_view.CustomGroup;
import com.valdarel.send_invitation.presentation.custom_view.CustomShapeableImageView;
import com.valdarel.send_invitation.presentation.custom_view.CustomTextView;
import com.valdarel.tribe.core.databinding.LoadingProgressBarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is set once in the constructor and never reassigned, so one instance stays
 * tied to the single view tree it was built from.
 */
public final class FragmentSendInvitationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final ImageView arrowLeft;

    @NonNull
    public final CustomShapeableImageView avatarImg;

    @NonNull
    public final Button checkTelegram;

    @NonNull
    public final Button checkWatsApp;

    @NonNull
    public final MaterialButton editParticipant;

    @NonNull
    public final CustomGroup groupTicket;

    @NonNull
    public final CustomShapeableImageView imageTelegram;

    @NonNull
    public final CustomShapeableImageView imageTelegramCheck;

    @NonNull
    public final CustomShapeableImageView imageWhatsApp;

    @NonNull
    public final CustomShapeableImageView imageWhatsAppCheck;

    /**
     * Holds the binding of the included progress_bar view rather than the view itself, so callers
     * reach that view's children through this object.
     */
    @NonNull
    public final LoadingProgressBarBinding progressBar;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final AppCompatButton sendQrButton;

    @NonNull
    public final CustomTextView telegramUserName;

    @NonNull
    public final TextView titleFragment;

    @NonNull
    public final CustomTextView userName;

    @NonNull
    public final CustomTextView userPhone;

    /**
     * Private, so the only way to obtain an instance is bind, which calls this only after all
     * seventeen lookups have succeeded.
     */
    private FragmentSendInvitationBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView arrowLeft,

                                          @NonNull CustomShapeableImageView avatarImg,
                                          @NonNull Button checkTelegram,
                                          @NonNull Button checkWatsApp,
                                          @NonNull MaterialButton editParticipant,
                                          @NonNull CustomGroup groupTicket,
                                          @NonNull CustomShapeableImageView imageTelegram,
                                          @NonNull CustomShapeableImageView imageTelegramCheck,
                                          @NonNull CustomShapeableImageView imageWhatsApp,
                                          @NonNull CustomShapeableImageView imageWhatsAppCheck,
                                          @NonNull LoadingProgressBarBinding progressBar,
                                          @NonNull ImageView qrImage,
                                          @NonNull AppCompatButton sendQrButton,
                                          @NonNull CustomTextView telegramUserName,
                                          @NonNull TextView titleFragment,
                                          @NonNull CustomTextView userName,
                                          @NonNull CustomTextView userPhone) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;

        this.avatarImg = avatarImg;
        this.checkTelegram = checkTelegram;
        this.checkWatsApp = checkWatsApp;
        this.editParticipant = editParticipant;
        this.groupTicket = groupTicket;

        this.imageTelegram = imageTelegram;
        this.imageTelegramCheck = imageTelegramCheck;
        this.imageWhatsApp = imageWhatsApp;
        this.imageWhatsAppCheck = imageWhatsAppCheck;
        this.progressBar = progressBar;

        this.qrImage = qrImage;
        this.sendQrButton = sendQrButton;
        this.telegramUserName = telegramUserName;

        this.titleFragment = titleFragment;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    /**
     * Returns the same tree that was passed to bind, cast to ConstraintLayout there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
     * so sizing is settled by whatever the caller later adds the view to.
     */
    @NonNull
    public static FragmentSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentSendInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams from parent without
        // adding the view, so attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_send_invitation, parent, false);
        // Attaching happens before bind, so a missing view still throws after the root has already
        // been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree came from fragment_send_invitation. A tree from another layout
     * fails the first lookup or the cast at the end.
     */
    @NonNull
    public static FragmentSendInvitationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // The labeled block gives each null check a single exit to the error path below, and skips
        // it when every view is found.
        missingId:
        {
            // Each step stores the id before looking it up. If arrowLeft is found but avatarImg is
            // not, id is left as R.id.avatarImg and the message names that view.
            id = R.id.arrow_left;
            // Searches rootView's descendants for the id and yields null when none carries it,
            // which is what each check tests.
            ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeft == null) {
                break missingId;
            }


            id = R.id.avatarImg;
            CustomShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.checkTelegram;
            Button checkTelegram = ViewBindings.findChildViewById(rootView, id);
            if (checkTelegram == null) {
                break missingId;
            }

            id = R.id.checkWatsApp;
            Button checkWatsApp = ViewBindings.findChildViewById(rootView, id);
            if (checkWatsApp == null) {
                break missingId;
            }

            id = R.id.editParticipant;
            MaterialButton editParticipant = ViewBindings.findChildViewById(rootView, id);
            if (editParticipant == null) {
                break missingId;
            }

            id = R.id.groupTicket;
            CustomGroup groupTicket = ViewBindings.findChildViewById(rootView, id);
            if (groupTicket == null) {
                break missingId;
            }

            id = R.id.imageTelegram;
            CustomShapeableImageView imageTelegram = ViewBindings.findChildViewById(rootView, id);
            if (imageTelegram == null) {
                break missingId;
            }

            id = R.id.imageTelegramCheck;
            CustomShapeableImageView imageTelegramCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageTelegramCheck == null) {
                break missingId;
            }

            id = R.id.imageWhatsApp;
            CustomShapeableImageView imageWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (imageWhatsApp == null) {
                break missingId;
            }

            id = R.id.imageWhatsAppCheck;
            CustomShapeableImageView imageWhatsAppCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageWhatsAppCheck == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Fetched as a plain View because only its binding is kept, not the view itself.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Runs the included layout's own bind, so any view missing inside progress_bar is
            // reported by that class rather than by this one.
            LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

            id = R.id.qrImage;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }

            id = R.id.sendQrButton;
            AppCompatButton sendQrButton = ViewBindings.findChildViewById(rootView, id);
            if (sendQrButton == null) {
                break missingId;
            }

            id = R.id.telegramUserName;
            CustomTextView telegramUserName = ViewBindings.findChildViewById(rootView, id);
            if (telegramUserName == null) {
                break missingId;
            }

            id = R.id.title_fragment;
            TextView titleFragment = ViewBindings.findChildViewById(rootView, id);
            if (titleFragment == null) {
                break missingId;
            }

            id = R.id.userName;
            CustomTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userPhone;
            CustomTextView userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. Throws ClassCastException if the root is not
            // a ConstraintLayout, even though every child was found.
            return new FragmentSendInvitationBinding((ConstraintLayout) rootView, arrowLeft, avatarImg, checkTelegram, checkWatsApp, editParticipant, groupTicket, imageTelegram, imageTelegramCheck, imageWhatsApp, imageWhatsAppCheck, binding_progressBar, qrImage, sendQrButton, telegramUserName, titleFragment, userName, userPhone);
        }
        // Turns the numeric id into its resource name, so the message names the view instead of
        // printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException on purpose, matching the non-null promise that a
        // half-built binding would break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
