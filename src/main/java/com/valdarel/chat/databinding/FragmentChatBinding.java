package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdarel.chat.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds references to the root view and the child views of the {@code fragment_chat} layout, so
 * that they don't need to be looked up each time that they are used.
 */
public final class FragmentChatBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull private final ConstraintLayout rootView;

  /** The view with ID {@code AllUsersAndOnLineUsersListsViewPager}. */
  @NonNull public final ViewPager2 AllUsersAndOnLineUsersListsViewPager;

  /** The view with ID {@code btnClear}. */
  @NonNull public final ShapeableImageView btnClear;

  /** The view with ID {@code searchEditText}. */
  @NonNull public final AppCompatEditText searchEditText;

  /** The view with ID {@code searchIcon}. */
  @NonNull public final ShapeableImageView searchIcon;

  /** The view with ID {@code searchLayout}. */
  @NonNull public final LinearLayout searchLayout;

  /** The view with ID {@code tabLayout}. */
  @NonNull public final TabLayout tabLayout;

  /**
   * Only bind calls this, once all six child views were found, so none of these fields is null.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 AllUsersAndOnLineUsersListsViewPager, @NonNull ShapeableImageView btnClear,
      @NonNull AppCompatEditText searchEditText, @NonNull ShapeableImageView searchIcon,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.AllUsersAndOnLineUsersListsViewPager = AllUsersAndOnLineUsersListsViewPager;
    this.btnClear = btnClear;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Passing false makes inflate return the layout
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order, and the first missing view ends the block with id naming it for
    // the message below.
    missingId: {
      id = R.id.AllUsersAndOnLineUsersListsViewPager;
      // The field keeps the leading capital of its view ID unchanged.
      ViewPager2 AllUsersAndOnLineUsersListsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (AllUsersAndOnLineUsersListsViewPager == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ShapeableImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the missing-view message.
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ShapeableImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout. It is reached
      // only after every child lookup succeeded.
      return new FragmentChatBinding((ConstraintLayout) rootView,
          AllUsersAndOnLineUsersListsViewPager, btnClear, searchEditText, searchIcon, searchLayout,
          tabLayout);
    }
    // For example, the message reads "Missing required view with ID:
    // com.valdarel.chat:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
