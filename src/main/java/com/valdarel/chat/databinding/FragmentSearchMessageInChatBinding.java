/*
 * Holds typed references to the views of the fragment_search_message_in_chat layout, so callers
 * can reach them without repeated lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind resolves every required child by id and builds the instance, and it can
 * also be called on a root view inflated elsewhere. All references are final and are set once in
 * the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.valdarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.chat.R;

public final class FragmentSearchMessageInChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind stores here the view it was given, after
   * casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView countFindMessage;

  @NonNull
  public final TextView eMail;

  @NonNull
  public final ImageView goBackButton;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentSearchMessageInChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView btnClear, @NonNull TextView countFindMessage,
      @NonNull TextView eMail, @NonNull ImageView goBackButton,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView infoText, @NonNull TextView name,
      @NonNull ImageView onlineStatus, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull ImageView searchImage,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnClear = btnClear;
    this.countFindMessage = countFindMessage;
    this.eMail = eMail;
    this.goBackButton = goBackButton;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.name = name;
    this.onlineStatus = onlineStatus;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMessageInChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to apply to and
    // the root is left unattached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMessageInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become layout params for it.
    // Attaching is always deferred to the next step, so addView runs at most once.
    View root = inflater.inflate(R.layout.fragment_search_message_in_chat, parent, false);
    // A true attachToParent requires a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up each required id within rootView in declaration order and stops at the first view it
   * can't find. A view found under an id but of another class fails with ClassCastException at its
   * assignment. rootView itself must be a LinearLayout, or the cast on the return throws.
   */
  @NonNull
  public static FragmentSearchMessageInChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.countFindMessage;
      TextView countFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (countFindMessage == null) {
        break missingId;
      }

      id = R.id.eMail;
      TextView eMail = ViewBindings.findChildViewById(rootView, id);
      if (eMail == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      ImageView goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new FragmentSearchMessageInChatBinding((LinearLayout) rootView, avatar, btnClear,
          countFindMessage, eMail, goBackButton, infoLayout, infoText, name, onlineStatus,
          recyclerView, searchEditText, searchImage, searchLayout);
    }
    // id still holds the last id tried, which is the one that failed. For example, if avatar and
    // btnClear resolve but countFindMessage doesn't, the message ends with id/countFindMessage, in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the method never returns a binding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
