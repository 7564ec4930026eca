/*
 * Binds fragment_events_in_profile, whose root is a FrameLayout, to three children: an included
 * progress layout wrapped as a ProgressBarProfileBinding, a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the tree and passes its root to bind. bind resolves the ids in that order and
 * either returns the instance or throws, naming the first id it could not find.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.personal_profile.R;

public final class FragmentEventsInProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding for the included pbEvents layout, not a View; its children are reached
     * through this object's own fields.
     */
    @NonNull
    public final ProgressBarProfileBinding pbEvents;

    @NonNull
    public final RecyclerView rvEventsInProfile;

    @NonNull
    public final SwipeRefreshLayout srEvents;

    private FragmentEventsInProfileBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBarProfileBinding pbEvents, @NonNull RecyclerView rvEventsInProfile,
            @NonNull SwipeRefreshLayout srEvents) {
        this.rootView = rootView;
        this.pbEvents = pbEvents;
        this.rvEventsInProfile = rvEventsInProfile;
        this.srEvents = srEvents;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventsInProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventsInProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done explicitly afterwards,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_events_in_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventsInProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // With only three lookups, a missing srEvents still means pbEvents was wrapped and
        // rvEventsInProfile found before the block exits with id equal to R.id.srEvents.
        missingId: {
            id = R.id.pbEvents;
            View pbEvents = ViewBindings.findChildViewById(rootView, id);
            if (pbEvents == null) {
                break missingId;
            }
            // Only a non-null view reaches the nested bind, and the wrapped binding is what gets
            // stored.
            ProgressBarProfileBinding binding_pbEvents = ProgressBarProfileBinding.bind(pbEvents);

            id = R.id.rv_events_in_profile;
            RecyclerView rvEventsInProfile = ViewBindings.findChildViewById(rootView, id);
            if (rvEventsInProfile == null) {
                break missingId;
            }

            id = R.id.srEvents;
            SwipeRefreshLayout srEvents = ViewBindings.findChildViewById(rootView, id);
            if (srEvents == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; anything else throws
            // ClassCastException here.
            return new FragmentEventsInProfileBinding((FrameLayout) rootView, binding_pbEvents,
                    rvEventsInProfile, srEvents);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
