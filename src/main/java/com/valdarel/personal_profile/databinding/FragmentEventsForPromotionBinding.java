/*
 * Binds fragment_events_for_promotion to typed fields, following the same path: inflate builds the
 * tree, and bind resolves eight children by id in declaration order. bind returns a complete
 * instance or throws with the name of the first missing id. Two children are handled differently.
 * progressBarPromo is an included layout, so its root view is wrapped in a
 * ProgressBarProfileBinding, and that nested binding is stored instead of the raw view. topView is
 * kept as a bare View with no narrower type. getRoot returns the view passed to bind, cast to
 * ConstraintLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEventsForPromotionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivStepBack;

    /**
     * Holds a nested binding rather than a View; the included layout's own children are reached
     * through this object.
     */
    @NonNull
    public final ProgressBarProfileBinding progressBarPromo;

    @NonNull
    public final RecyclerView rvPromoEvents;

    @NonNull
    public final TextInputLayout searchContainerTi;

    /**
     * Looked up from rootView, not from searchContainerTi, so the search covers the whole tree
     * wherever the edit text sits.
     */
    @NonNull
    public final TextInputEditText searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshPromo;

    /**
     * Bare View: bind asks for no subclass, so any view type under the topView id satisfies it.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final AppCompatTextView tvDialogSubscribers;

    private FragmentEventsForPromotionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivStepBack, @NonNull ProgressBarProfileBinding progressBarPromo,
            @NonNull RecyclerView rvPromoEvents, @NonNull TextInputLayout searchContainerTi,
            @NonNull TextInputEditText searchView, @NonNull SwipeRefreshLayout swipeRefreshPromo,
            @NonNull View topView, @NonNull AppCompatTextView tvDialogSubscribers) {
        this.rootView = rootView;
        this.ivStepBack = ivStepBack;
        this.progressBarPromo = progressBarPromo;
        this.rvPromoEvents = rvPromoEvents;
        this.searchContainerTi = searchContainerTi;
        this.searchView = searchView;
        this.swipeRefreshPromo = swipeRefreshPromo;
        this.topView = topView;
        this.tvDialogSubscribers = tvDialogSubscribers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventsForPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventsForPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater reads layout params from parent without attaching, so bind receives the
        // layout's own root; attaching happens only on request, just below.
        View root = inflater.inflate(R.layout.fragment_events_for_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventsForPromotionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The same early-exit scheme as in the other bindings. If rvPromoEvents is missing, id is
        // R.id.rvPromoEvents when the block exits. ProgressBarProfileBinding.bind has already run
        // for progressBarPromo by then, but its result is discarded.
        missingId: {
            id = R.id.iv_step_back;
            ShapeableImageView ivStepBack = ViewBindings.findChildViewById(rootView, id);
            if (ivStepBack == null) {
                break missingId;
            }

            id = R.id.progressBarPromo;
            View progressBarPromo = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPromo == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view;
            // its result, not the raw view, is what the constructor gets.
            ProgressBarProfileBinding binding_progressBarPromo = ProgressBarProfileBinding.bind(progressBarPromo);

            id = R.id.rvPromoEvents;
            RecyclerView rvPromoEvents = ViewBindings.findChildViewById(rootView, id);
            if (rvPromoEvents == null) {
                break missingId;
            }

            id = R.id.search_container_ti;
            TextInputLayout searchContainerTi = ViewBindings.findChildViewById(rootView, id);
            if (searchContainerTi == null) {
                break missingId;
            }

            id = R.id.searchView;
            TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshPromo;
            SwipeRefreshLayout swipeRefreshPromo = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshPromo == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_dialog_subscribers;
            AppCompatTextView tvDialogSubscribers = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSubscribers == null) {
                break missingId;
            }

            // All eight lookups succeeded; the cast throws ClassCastException if the layout's root
            // is not a ConstraintLayout.
            return new FragmentEventsForPromotionBinding((ConstraintLayout) rootView, ivStepBack,
                    binding_progressBarPromo, rvPromoEvents, searchContainerTi, searchView,
                    swipeRefreshPromo, topView, tvDialogSubscribers);
        }
        // The message carries the full resource name of the first id not found, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
