/*
 * Gives typed access to the add_to_private_event_fragment layout: a ConstraintLayout root with a
 * RecyclerView, two included sub-layouts, a ShapeableImageView, a SwipeRefreshLayout, a plain View
 * and three text views. inflate creates the tree and calls bind, which looks up each id in order
 * and stops at the first one missing. The two included children are wrapped in their own binding
 * classes, ItemEventBinding and ProgressBarProfileBinding, and those bindings are stored instead
 * of the raw views, so callers reach the inner views through the nested objects.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.personal_profile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AddToPrivateEventFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView applicationAdapter;

    /**
     * Holds the nested binding for the event_view_card include rather than the view itself.
     */
    @NonNull
    public final ItemEventBinding eventViewCard;

    @NonNull
    public final ShapeableImageView ivStepBack;

    @NonNull
    public final ProgressBarProfileBinding progressBarUsers;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshAddToPrivate;

    /**
     * Kept as plain View, so no cast to a widget class is applied to it during bind.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final AppCompatTextView tvApplication;

    @NonNull
    public final AppCompatTextView tvApplicationCount;

    @NonNull
    public final AppCompatTextView tvDialogSubscribers;

    private AddToPrivateEventFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView applicationAdapter, @NonNull ItemEventBinding eventViewCard,
            @NonNull ShapeableImageView ivStepBack,
            @NonNull ProgressBarProfileBinding progressBarUsers,
            @NonNull SwipeRefreshLayout swipeRefreshAddToPrivate, @NonNull View topView,
            @NonNull AppCompatTextView tvApplication,
            @NonNull AppCompatTextView tvApplicationCount,
            @NonNull AppCompatTextView tvDialogSubscribers) {
        this.rootView = rootView;
        this.applicationAdapter = applicationAdapter;
        this.eventViewCard = eventViewCard;
        this.ivStepBack = ivStepBack;
        this.progressBarUsers = progressBarUsers;
        this.swipeRefreshAddToPrivate = swipeRefreshAddToPrivate;
        this.topView = topView;
        this.tvApplication = tvApplication;
        this.tvApplicationCount = tvApplicationCount;
        this.tvDialogSubscribers = tvDialogSubscribers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToPrivateEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToPrivateEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the fragment root as the returned view; if attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.add_to_private_event_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToPrivateEventFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups follow field order; a break leaves id on the failed lookup, so for example a
        // tree with applicationAdapter but no event_view_card reports event_view_card.
        missingId: {
            id = R.id.applicationAdapter;
            RecyclerView applicationAdapter = ViewBindings.findChildViewById(rootView, id);
            if (applicationAdapter == null) {
                break missingId;
            }

            id = R.id.event_view_card;
            View eventViewCard = ViewBindings.findChildViewById(rootView, id);
            if (eventViewCard == null) {
                break missingId;
            }
            // The included card is bound as soon as it is found; if ItemEventBinding.bind throws,
            // iv_step_back and every later id are never looked up.
            ItemEventBinding binding_eventViewCard = ItemEventBinding.bind(eventViewCard);

            id = R.id.iv_step_back;
            ShapeableImageView ivStepBack = ViewBindings.findChildViewById(rootView, id);
            if (ivStepBack == null) {
                break missingId;
            }

            id = R.id.progress_bar_users;
            View progressBarUsers = ViewBindings.findChildViewById(rootView, id);
            if (progressBarUsers == null) {
                break missingId;
            }
            // Same pattern for the progress bar include: the raw view found under
            // progress_bar_users is passed to ProgressBarProfileBinding.bind and only the
            // resulting binding is kept.
            ProgressBarProfileBinding binding_progressBarUsers =
                    ProgressBarProfileBinding.bind(progressBarUsers);

            id = R.id.swipe_refresh_add_to_private;
            // The lookup's result type is inferred from the SwipeRefreshLayout variable, so a view
            // of another class under this id fails with ClassCastException, not a null.
            SwipeRefreshLayout swipeRefreshAddToPrivate = ViewBindings.findChildViewById(rootView,
                    id);
            if (swipeRefreshAddToPrivate == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_application;
            AppCompatTextView tvApplication = ViewBindings.findChildViewById(rootView, id);
            if (tvApplication == null) {
                break missingId;
            }

            id = R.id.tv_application_count;
            AppCompatTextView tvApplicationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicationCount == null) {
                break missingId;
            }

            id = R.id.tv_dialog_subscribers;
            AppCompatTextView tvDialogSubscribers = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSubscribers == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; the two nested bindings are passed in
            // place of the views they wrap.
            return new AddToPrivateEventFragmentBinding((ConstraintLayout) rootView,
                    applicationAdapter, binding_eventViewCard, ivStepBack,
                    binding_progressBarUsers, swipeRefreshAddToPrivate, topView, tvApplication,
                    tvApplicationCount, tvDialogSubscribers);
        }
        // getResourceName converts the failing id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
