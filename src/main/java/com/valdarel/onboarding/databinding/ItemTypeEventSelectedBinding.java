/*
 * Binds the item_type_event_selected layout, whose ConstraintLayout root holds an ImageButton and
 * a LottieAnimationView, to typed fields. inflate builds the tree from that layout and calls bind;
 * bind checks the two ids in turn and throws if either is absent, so a constructed binding never
 * holds a null view.
 */
package com.valdarel.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.onboarding.R;

public final class ItemTypeEventSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton itemClearButton;

    @NonNull
    public final LottieAnimationView lavItemTypeEvent;

    private ItemTypeEventSelectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton itemClearButton, @NonNull LottieAnimationView lavItemTypeEvent) {
        this.rootView = rootView;
        this.itemClearButton = itemClearButton;
        this.lavItemTypeEvent = lavItemTypeEvent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeEventSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeEventSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the returned root as the
        // item itself, which bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_type_event_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeEventSelectedBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // itemClearButton is checked before lavItemTypeEvent, so when both are missing the error
        // names itemClearButton.
        missingId: {
            id = R.id.itemClearButton;
            ImageButton itemClearButton = ViewBindings.findChildViewById(rootView, id);
            if (itemClearButton == null) {
                break missingId;
            }

            id = R.id.lavItemTypeEvent;
            LottieAnimationView lavItemTypeEvent = ViewBindings.findChildViewById(rootView, id);
            if (lavItemTypeEvent == null) {
                break missingId;
            }

            return new ItemTypeEventSelectedBinding((ConstraintLayout) rootView, itemClearButton,
                    lavItemTypeEvent);
        }
        // Reached only by a break, with id naming the view that was not found; getResourceName
        // gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
