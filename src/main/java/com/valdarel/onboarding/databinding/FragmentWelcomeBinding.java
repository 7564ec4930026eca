/*
 * Holds typed handles to the welcome screen views: a LinearLayout root with two
 * ShapeableImageViews, a ViewPager2, a RecyclerView and two MaterialTextViews. A caller gets an
 * instance from inflate, which builds R.layout.fragment_welcome and passes the result to bind, or
 * calls bind on a view tree it already holds. bind looks up each child once, in a fixed order, and
 * gives up at the first id it cannot find, so a returned instance has every field set.
 */
package com.valdarel.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdarel.onboarding.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWelcomeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivBtnGo;

    @NonNull
    public final ShapeableImageView ivTitle;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RecyclerView rvBottomSelectedChoice;

    @NonNull
    public final MaterialTextView tvLine1;

    @NonNull
    public final MaterialTextView tvLine2;

    private FragmentWelcomeBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivBtnGo, @NonNull ShapeableImageView ivTitle,
            @NonNull ViewPager2 pager, @NonNull RecyclerView rvBottomSelectedChoice,
            @NonNull MaterialTextView tvLine1, @NonNull MaterialTextView tvLine2) {
        this.rootView = rootView;
        this.ivBtnGo = ivBtnGo;
        this.ivTitle = ivTitle;
        this.pager = pager;
        this.rvBottomSelectedChoice = rvBottomSelectedChoice;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root is left
     * detached and gets no layout params from a container.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when attachToParent is true:
        // parent, if given, only supplies layout params, and adding is done separately so that
        // root, not parent, is the view passed to bind.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each break leaves the block with id set to the lookup that failed; for example, if
        // iv_btn_go is found but iv_title is not, id still equals R.id.iv_title and the exception
        // names that view.
        missingId: {
            id = R.id.iv_btn_go;
            ShapeableImageView ivBtnGo = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnGo == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rv_bottom_selected_choice;
            RecyclerView rvBottomSelectedChoice = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomSelectedChoice == null) {
                break missingId;
            }

            id = R.id.tv_line_1;
            MaterialTextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine1 == null) {
                break missingId;
            }

            id = R.id.tv_line_2;
            MaterialTextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine2 == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentWelcomeBinding((LinearLayout) rootView, ivBtnGo, ivTitle, pager,
                    rvBottomSelectedChoice, tvLine1, tvLine2);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
