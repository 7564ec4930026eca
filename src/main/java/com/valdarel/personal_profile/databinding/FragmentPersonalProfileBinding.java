/*
 * Binds fragment_personal_profile, a FrameLayout root, to twenty-seven typed fields. inflate
 * builds the tree and calls bind, which looks up the ids in the order the fields are declared,
 * alphabetical by field name. bind stops at the first absent id and throws with its resource name,
 * calling the private constructor only when all are found. Two lookups, guard_holder and
 * no_connect_profile, wrap included layouts in binding classes from two other packages, so those
 * fields reach the included layouts' own children. The inner ConstraintLayout under root_layout is
 * a separate field from the FrameLayout returned by getRoot.
 */
package com.valdarel.personal_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarel.personal_profile.R;
import com.valdarel.tribe.core.databinding.NoConnectingLayoutBinding;
import com.valdarel.tribe.theme.databinding.GuardHolderBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPersonalProfileBinding implements ViewBinding {
    /**
     * The FrameLayout root; getRoot returns exactly this object, which is the view bind was called
     * with.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Despite its btn prefix this is a ShapeableImageView, as are btnSettingsOval and
     * pressBackButton. Code that needs Button or AppCompatButton methods on it will not compile.
     */
    @NonNull
    public final ShapeableImageView btnMessage;

    @NonNull
    public final AppCompatButton btnPromotion;

    @NonNull
    public final AppCompatButton btnSettings;

    @NonNull
    public final ShapeableImageView btnSettingsOval;

    /**
     * btnSubscribe and btnUnsubscribe come from separate ids, and bind requires both to be present
     * in the layout at the same time.
     */
    @NonNull
    public final AppCompatButton btnSubscribe;

    @NonNull
    public final AppCompatButton btnUnsubscribe;

    /**
     * The text fields here are all MaterialTextView, so the views under these ids must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final MaterialTextView events;

    @NonNull
    public final MaterialCardView flAvatar;

    @NonNull
    public final MaterialTextView followingsCount;

    /**
     * Nested binding for the included guard_holder layout, typed by a class from another package;
     * it stands in for the raw view.
     */
    @NonNull
    public final GuardHolderBinding guardHolder;

    /**
     * Guideline helpers from ConstraintLayout; bind treats them like any other required child, so
     * removing either guideline from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideLineLeft;

    @NonNull
    public final Guideline guideLineRight;

    /**
     * Plain View: bind requires only that some view carries hidden_view, whatever its class.
     */
    @NonNull
    public final View hiddenView;

    @NonNull
    public final MaterialTextView idProfile;

    @NonNull
    public final ShapeableImageView ivAvatarProfile;

    @NonNull
    public final MaterialTextView name;

    /**
     * Nested binding for the included no_connect_profile layout, built the same way as
     * guardHolder.
     */
    @NonNull
    public final NoConnectingLayoutBinding noConnectProfile;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ShapeableImageView pressBackButton;

    @NonNull
    public final LottieAnimationView progressBarProfile;

    /**
     * An inner ConstraintLayout found below the root. It is not rootView, which stays a
     * FrameLayout and is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final MaterialTextView subscribers;

    @NonNull
    public final MaterialTextView subscribersCount;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialTextView tvProfession;

    @NonNull
    public final MaterialTextView yearsUser;

    /**
     * Private and positional. bind passes its locals in field order, so swapping two arguments of
     * the same type, such as name and events, would still compile but bind the wrong views.
     */
    private FragmentPersonalProfileBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView btnMessage, @NonNull AppCompatButton btnPromotion,
            @NonNull AppCompatButton btnSettings, @NonNull ShapeableImageView btnSettingsOval,
            @NonNull AppCompatButton btnSubscribe, @NonNull AppCompatButton btnUnsubscribe,
            @NonNull MaterialTextView events, @NonNull MaterialCardView flAvatar,
            @NonNull MaterialTextView followingsCount, @NonNull GuardHolderBinding guardHolder,
            @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
            @NonNull View hiddenView, @NonNull MaterialTextView idProfile,
            @NonNull ShapeableImageView ivAvatarProfile, @NonNull MaterialTextView name,
            @NonNull NoConnectingLayoutBinding noConnectProfile, @NonNull ViewPager2 pager,
            @NonNull ShapeableImageView pressBackButton, @NonNull LottieAnimationView progressBarProfile,
            @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvCategories,
            @NonNull MaterialTextView subscribers, @NonNull MaterialTextView subscribersCount,
            @NonNull TabLayout tabLayout, @NonNull MaterialTextView tvProfession,
            @NonNull MaterialTextView yearsUser) {
        this.rootView = rootView;
        this.btnMessage = btnMessage;
        this.btnPromotion = btnPromotion;
        this.btnSettings = btnSettings;
        this.btnSettingsOval = btnSettingsOval;
        this.btnSubscribe = btnSubscribe;
        this.btnUnsubscribe = btnUnsubscribe;
        this.events = events;
        this.flAvatar = flAvatar;
        this.followingsCount = followingsCount;
        this.guardHolder = guardHolder;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.hiddenView = hiddenView;
        this.idProfile = idProfile;
        this.ivAvatarProfile = ivAvatarProfile;
        this.name = name;
        this.noConnectProfile = noConnectProfile;
        this.pager = pager;
        this.pressBackButton = pressBackButton;
        this.progressBarProfile = progressBarProfile;
        this.rootLayout = rootLayout;
        this.rvCategories = rvCategories;
        this.subscribers = subscribers;
        this.subscribersCount = subscribersCount;
        this.tabLayout = tabLayout;
        this.tvProfession = tvProfession;
        this.yearsUser = yearsUser;
    }

    /**
     * Returns the FrameLayout that bind received and cast, not the inner rootLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching waits for the explicit addView below,
        // which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_personal_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is set before each lookup, so a break leaves it naming the failed view. If every view
        // up to idProfile resolves but iv_avatar_profile does not, the exception names
        // iv_avatar_profile, and the remaining twelve ids are never searched. guard_holder has
        // already been wrapped by then and is discarded.
        missingId: {
            id = R.id.btn_message;
            ShapeableImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnMessage == null) {
                break missingId;
            }

            id = R.id.btn_promotion;
            AppCompatButton btnPromotion = ViewBindings.findChildViewById(rootView, id);
            if (btnPromotion == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.btnSettingsOval;
            ShapeableImageView btnSettingsOval = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingsOval == null) {
                break missingId;
            }

            id = R.id.btn_subscribe;
            AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.btn_unsubscribe;
            AppCompatButton btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnUnsubscribe == null) {
                break missingId;
            }

            id = R.id.events;
            MaterialTextView events = ViewBindings.findChildViewById(rootView, id);
            if (events == null) {
                break missingId;
            }

            id = R.id.fl_avatar;
            MaterialCardView flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.followings_count;
            MaterialTextView followingsCount = ViewBindings.findChildViewById(rootView, id);
            if (followingsCount == null) {
                break missingId;
            }

            // The included layout's root is first looked up as a plain View, because only its
            // nested binding, not the view itself, is kept.
            id = R.id.guard_holder;
            View guardHolder = ViewBindings.findChildViewById(rootView, id);
            if (guardHolder == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never sees null; the binding it
            // returns fills the guardHolder field.
            GuardHolderBinding binding_guardHolder = GuardHolderBinding.bind(guardHolder);

            id = R.id.guide_line_left;
            Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideLineLeft == null) {
                break missingId;
            }

            id = R.id.guide_line_right;
            Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
            if (guideLineRight == null) {
                break missingId;
            }

            id = R.id.hidden_view;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }

            id = R.id.id_profile;
            MaterialTextView idProfile = ViewBindings.findChildViewById(rootView, id);
            if (idProfile == null) {
                break missingId;
            }

            id = R.id.iv_avatar_profile;
            ShapeableImageView ivAvatarProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarProfile == null) {
                break missingId;
            }

            id = R.id.name;
            MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.no_connect_profile;
            View noConnectProfile = ViewBindings.findChildViewById(rootView, id);
            if (noConnectProfile == null) {
                break missingId;
            }
            // Same pattern as guard_holder; a missing no_connect_profile breaks out before this
            // wrapping runs.
            NoConnectingLayoutBinding binding_noConnectProfile = NoConnectingLayoutBinding.bind(noConnectProfile);

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.press_back_button;
            ShapeableImageView pressBackButton = ViewBindings.findChildViewById(rootView, id);
            if (pressBackButton == null) {
                break missingId;
            }

            id = R.id.progress_bar_profile;
            LottieAnimationView progressBarProfile = ViewBindings.findChildViewById(rootView, id);
            if (progressBarProfile == null) {
                break missingId;
            }

            // findChildViewById searches below rootView only, so root_layout must be a descendant;
            // the id on the FrameLayout root itself would not be found.
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.rv_categories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.subscribers;
            MaterialTextView subscribers = ViewBindings.findChildViewById(rootView, id);
            if (subscribers == null) {
                break missingId;
            }

            id = R.id.subscribers_count;
            MaterialTextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
            if (subscribersCount == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_profession;
            MaterialTextView tvProfession = ViewBindings.findChildViewById(rootView, id);
            if (tvProfession == null) {
                break missingId;
            }

            id = R.id.years_user;
            MaterialTextView yearsUser = ViewBindings.findChildViewById(rootView, id);
            if (yearsUser == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups succeed; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new FragmentPersonalProfileBinding((FrameLayout) rootView, btnMessage, btnPromotion,
                    btnSettings, btnSettingsOval, btnSubscribe, btnUnsubscribe, events, flAvatar,
                    followingsCount, binding_guardHolder, guideLineLeft, guideLineRight, hiddenView,
                    idProfile, ivAvatarProfile, name, binding_noConnectProfile, pager, pressBackButton,
                    progressBarProfile, rootLayout, rvCategories, subscribers, subscribersCount,
                    tabLayout, tvProfession, yearsUser);
        }
        // Reached only through a break. It converts id to its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
