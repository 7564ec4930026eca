/*
 * Holds typed references to the authorization pager screen under a NestedScrollView root: a
 * ViewPager2, a TabLayout, a container for the social sign-in fragment and a registration link.
 * bind requires the pager, social_api and tabLayout. It accepts a missing reg_link, so regLink is
 * the only reference here that can be null.
 */
package com.valdarel.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdarel.authorization.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ViewpagerAuthorizationBinding implements ViewBinding {
    public final ViewPager2 pager;
    /**
     * Null whenever the layout has no reg_link view; callers must check it before use.
     */
    public final MaterialTextView regLink;
    private final NestedScrollView rootView;
    public final FragmentContainerView socialApi;
    public final TabLayout tabLayout;

    private ViewpagerAuthorizationBinding(NestedScrollView rootView, ViewPager2 pager, MaterialTextView regLink, FragmentContainerView socialApi, TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.regLink = regLink;
        this.socialApi = socialApi;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ViewpagerAuthorizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewpagerAuthorizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this layout's own root and not the parent; attaching is
        // then done by hand.
        View root = inflater.inflate(R.layout.viewpager_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewpagerAuthorizationBinding bind(View rootView) {
        // The regLink lookup below does not update id because its absence never leads to the
        // throw; id moves from pager straight to social_api.
        int id = R.id.pager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager != null) {
            // optional view, may be absent in some layout variants
            MaterialTextView regLink = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.reg_link);
            id = R.id.social_api;
            FragmentContainerView socialApi = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.social_api);
            if (socialApi != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                if (tabLayout != null) {
                    // regLink is passed through as found, possibly null. The root cast throws
                    // ClassCastException if the root is not a NestedScrollView.
                    return new ViewpagerAuthorizationBinding((NestedScrollView) rootView, pager, regLink, socialApi, tabLayout);
                }
            }
        }
        // Only a missing pager, social_api or tabLayout reaches this point; the message names that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
