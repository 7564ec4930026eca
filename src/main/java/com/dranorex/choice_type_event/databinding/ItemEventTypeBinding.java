/*
 * Binds the event-type item layout to typed view fields for one entry. inflate creates the view
 * tree from the item layout and forwards its root to bind, which finds the four required children
 * in a fixed order before calling the private constructor. A child that cannot be found stops the
 * chain and produces a NullPointerException carrying that child's resource name. getRoot returns
 * the root view, cast to ConstraintLayout.
 */
package com.dranorex.choice_type_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranorex.choice_type_event.R;

public final class ItemEventTypeBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView choiceTypeEvent;

    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout shadowChoiceType;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ItemEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the addView below rather than by the inflater, while parent
        // still supplies layout params; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_event_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventTypeBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error names the missing one
        int id = R.id.choice_type_event;
        // findChildViewById searches the children of rootView; a null here skips the remaining
        // lookups.
        LottieAnimationView choiceTypeEvent = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (choiceTypeEvent != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.shadow_choice_type;
                FrameLayout shadowChoiceType = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (shadowChoiceType != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Reached only when all four views were found; the layout's root element
                        // must be a ConstraintLayout or the cast throws ClassCastException.
                        return new ItemEventTypeBinding((ConstraintLayout) rootView, choiceTypeEvent, description, shadowChoiceType, title);
                    }
                }
            }
        }
        // If shadow_choice_type is missing, id still holds R.id.shadow_choice_type, so the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemEventTypeBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView choiceTypeEvent, @NonNull TextView description, @NonNull FrameLayout shadowChoiceType, @NonNull TextView title) {
        this.rootView = rootView;
        this.choiceTypeEvent = choiceTypeEvent;
        this.description = description;
        this.shadowChoiceType = shadowChoiceType;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
