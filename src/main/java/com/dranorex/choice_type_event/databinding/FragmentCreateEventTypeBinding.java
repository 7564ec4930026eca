/*
 * Binds the create-event-type fragment layout to typed view fields. inflate builds the view tree
 * from the layout resource and passes its root to bind, which looks up the five required children
 * by id and hands them to the private constructor. Lookups run in a fixed order and stop at the
 * first view that is absent, which ends in a NullPointerException naming that view's resource. The
 * built object only holds the references, and getRoot returns the root cast to ConstraintLayout.
 */
package com.dranorex.choice_type_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.dranorex.choice_type_event.R;

public final class FragmentCreateEventTypeBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView createEvent;

    @NonNull
    public final Group rootFragmentGroup;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tvLine1;

    @NonNull
    public final MaterialTextView tvLine2;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentCreateEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateEventTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the explicit addView below does the attaching;
        // parent still shapes the root's layout params. Passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_create_event_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateEventTypeBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error names the missing one
        int id = R.id.create_event;
        // Each lookup searches only the children of rootView, and a null result skips every later
        // lookup.
        MaterialTextView createEvent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (createEvent != null) {
            id = R.id.root_fragment_group;
            Group rootFragmentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (rootFragmentGroup != null) {
                id = R.id.tv_line_1;
                MaterialTextView tvLine1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLine1 != null) {
                    id = R.id.tv_line_2;
                    MaterialTextView tvLine2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLine2 != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // Only reached when all five lookups succeeded; the cast requires the
                            // layout's root element to be a ConstraintLayout, otherwise a
                            // ClassCastException is thrown here.
                            return new FragmentCreateEventTypeBinding((ConstraintLayout) rootView, createEvent, rootFragmentGroup, tvLine1, tvLine2, viewPager);
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup: if tv_line_2 is missing, id still equals
        // R.id.tv_line_2 and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private FragmentCreateEventTypeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView createEvent, @NonNull Group rootFragmentGroup, @NonNull MaterialTextView tvLine1, @NonNull MaterialTextView tvLine2, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.createEvent = createEvent;
        this.rootFragmentGroup = rootFragmentGroup;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
