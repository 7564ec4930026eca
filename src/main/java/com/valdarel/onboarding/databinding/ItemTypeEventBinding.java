/*
 * Wraps the item_type_event layout, a ConstraintLayout root holding a FrameLayout, a
 * LottieAnimationView and a MaterialTextView, as typed fields. inflate creates the view tree and
 * hands it to bind; bind can also be called on an existing tree, and either returns a complete
 * binding or throws naming the first missing id.
 */
package com.valdarel.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.onboarding.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTypeEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerLavItem;

    @NonNull
    public final LottieAnimationView lavItemTypeEvent;

    @NonNull
    public final MaterialTextView tvTitle;

    private ItemTypeEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerLavItem, @NonNull LottieAnimationView lavItemTypeEvent,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.containerLavItem = containerLavItem;
        this.lavItemTypeEvent = lavItemTypeEvent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is created detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the item root itself; attaching, if asked
        // for, happens below through parent, which then may not be null.
        View root = inflater.inflate(R.layout.item_type_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeEventBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in the order container_lav_item, lavItemTypeEvent, tvTitle; if the first two
        // exist and tvTitle does not, id holds R.id.tvTitle at the break and that name appears in
        // the exception.
        missingId: {
            id = R.id.container_lav_item;
            FrameLayout containerLavItem = ViewBindings.findChildViewById(rootView, id);
            if (containerLavItem == null) {
                break missingId;
            }

            id = R.id.lavItemTypeEvent;
            // findChildViewById is generic, so the result is cast to LottieAnimationView on
            // assignment; a view of another type under this id throws ClassCastException instead
            // of reaching the null check.
            LottieAnimationView lavItemTypeEvent = ViewBindings.findChildViewById(rootView, id);
            if (lavItemTypeEvent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise the cast throws.
            return new ItemTypeEventBinding((ConstraintLayout) rootView, containerLavItem,
                    lavItemTypeEvent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
