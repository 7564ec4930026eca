/*
 * Binds the views of the create-event fragment layout to typed fields, so a fragment reaches each
 * widget without its own lookups. The two inflate methods inflate the layout resource and pass its
 * root to bind. bind looks up every required child by resource ID in a fixed order and casts it to
 * the field's widget type. It hands all of them to the private constructor, or throws naming the
 * first ID that is absent. The instance holds only final references set once at construction and
 * shares no state, so a new binding is needed for each newly inflated view tree.
 */
package com.valdarel.create_event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdarel.create_event.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Holds one final reference per view with an ID in the bound layout, plus the root. Instances come
 * only from bind, so every field is non-null once an object exists.
 */
public final class FragmentMainCreateEventBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayoutCompat, and returned by getRoot; bind throws
   * ClassCastException if the layout's root is another class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.RV_ChosenTags; the field name keeps the upper-case prefix and drops the
   * underscore, so code must use RVChosenTags exactly.
   */
  @NonNull
  public final RecyclerView RVChosenTags;

  /**
   * Bound from R.id.RV_Tags, found second in bind's lookup order, right after RVChosenTags.
   */
  @NonNull
  public final RecyclerView RVTags;

  @NonNull
  public final LinearLayout addMember;

  @NonNull
  public final ImageView addTag;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton btnCreateEvent;

  @NonNull
  public final CardView cardEndEvent;

  @NonNull
  public final LinearLayout cardEndEventContainer;

  @NonNull
  public final CardView cardEndTimeEvent;

  @NonNull
  public final CardView cardStartEvent;

  @NonNull
  public final LinearLayout cardStartEventContainer;

  @NonNull
  public final CardView cardStartTimeEvent;

  @NonNull
  public final CardView cardViewPhoto;

  @NonNull
  public final MaterialTextView countOfMembers;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputEditText eventDescription;

  /**
   * Guideline is a ConstraintLayout helper view, but bind still requires it, so removing it from
   * the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final MaterialSwitch hasAlcohol;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final ImageView icSearchLocation;

  @NonNull
  public final ShapeableImageView icSearchMember;

  @NonNull
  public final CircleIndicator3 imageIndicator;

  @NonNull
  public final LinearLayout inviteMembers;

  @NonNull
  public final LinearLayout layoutTagSearch;

  /**
   * likeImage1, likeImage2 and likeImage3 map to like_image_1, like_image_2 and like_image_3; all
   * three must exist for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView likeImage1;

  @NonNull
  public final ShapeableImageView likeImage2;

  @NonNull
  public final ShapeableImageView likeImage3;

  @NonNull
  public final MaterialTextView likeTextView;

  @NonNull
  public final LinearLayout locationMapButton;

  /**
   * Looked up under rootView like every other view; it is a separate field from the root, which is
   * a LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout mainContainerCreateEvent;

  @NonNull
  public final TextInputEditText nameEvent;

  @NonNull
  public final TextView nameLocation;

  /**
   * Declared as FrameLayout, so the view with ID progress_bar_tags must be a FrameLayout or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBarTags;

  /**
   * switch18Plus, switchInSearch, switchIsFree, switchPrivateParty and switchSendByInterest are
   * all MaterialSwitch, as is hasAlcohol; each is required by bind.
   */
  @NonNull
  public final MaterialSwitch switch18Plus;

  @NonNull
  public final MaterialSwitch switchInSearch;

  @NonNull
  public final MaterialSwitch switchIsFree;

  @NonNull
  public final MaterialSwitch switchPrivateParty;

  @NonNull
  public final MaterialSwitch switchSendByInterest;

  /**
   * tagLine, viewLine and viewLineTwo are MaterialDivider fields bound from tag_line, view_line
   * and view_line_two.
   */
  @NonNull
  public final MaterialDivider tagLine;

  @NonNull
  public final MaterialCardView tagsContainer;

  @NonNull
  public final ConstraintLayout tagsContainerSub;

  @NonNull
  public final TextInputEditText tagsSearch;

  @NonNull
  public final TextInputLayout tiNameEvent;

  /**
   * The start and end dates are each split across date, month, year and hour MaterialTextView
   * fields, eight in all, each bound from its own ID.
   */
  @NonNull
  public final MaterialTextView tvDateEndEvent;

  /**
   * tvDateStart is an AppCompatTextView, while tvDateStartEvent is a MaterialTextView; the
   * layout's view class must be assignable to the declared type.
   */
  @NonNull
  public final AppCompatTextView tvDateStart;

  @NonNull
  public final MaterialTextView tvDateStartEvent;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final MaterialTextView tvHourEndEvent;

  @NonNull
  public final MaterialTextView tvHourStartEvent;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMembers;

  @NonNull
  public final MaterialTextView tvMonthEndEvent;

  @NonNull
  public final MaterialTextView tvMonthStartEvent;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvYearEndEvent;

  @NonNull
  public final MaterialTextView tvYearStartEvent;

  @NonNull
  public final MaterialTextView typeEventName;

  @NonNull
  public final MaterialDivider viewLine;

  @NonNull
  public final MaterialDivider viewLineTwo;

  /**
   * Bound from R.id.viewPager2 and checked last, so it is reported as missing only if every
   * earlier lookup succeeded.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that only bind can build an instance, after every argument has been checked for
   * null; parameters follow the field order one to one.
   */
  private FragmentMainCreateEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView RVChosenTags, @NonNull RecyclerView RVTags,
      @NonNull LinearLayout addMember, @NonNull ImageView addTag, @NonNull LinearLayout appBar,
      @NonNull ImageView backArrow, @NonNull MaterialButton btnCreateEvent,
      @NonNull CardView cardEndEvent, @NonNull LinearLayout cardEndEventContainer,
      @NonNull CardView cardEndTimeEvent, @NonNull CardView cardStartEvent,
      @NonNull LinearLayout cardStartEventContainer, @NonNull CardView cardStartTimeEvent,
      @NonNull CardView cardViewPhoto, @NonNull MaterialTextView countOfMembers,
      @NonNull ImageView deleteButton, @NonNull TextInputLayout descriptionLayout,
      @NonNull TextInputEditText eventDescription, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull MaterialSwitch hasAlcohol,
      @NonNull ImageView hideButton, @NonNull ImageView icSearchLocation,
      @NonNull ShapeableImageView icSearchMember, @NonNull CircleIndicator3 imageIndicator,
      @NonNull LinearLayout inviteMembers, @NonNull LinearLayout layoutTagSearch,
      @NonNull ShapeableImageView likeImage1, @NonNull ShapeableImageView likeImage2,
      @NonNull ShapeableImageView likeImage3, @NonNull MaterialTextView likeTextView,
      @NonNull LinearLayout locationMapButton,
      @NonNull ConstraintLayout mainContainerCreateEvent, @NonNull TextInputEditText nameEvent,
      @NonNull TextView nameLocation, @NonNull FrameLayout progressBarTags,
      @NonNull MaterialSwitch switch18Plus, @NonNull MaterialSwitch switchInSearch,
      @NonNull MaterialSwitch switchIsFree, @NonNull MaterialSwitch switchPrivateParty,
      @NonNull MaterialSwitch switchSendByInterest, @NonNull MaterialDivider tagLine,
      @NonNull MaterialCardView tagsContainer, @NonNull ConstraintLayout tagsContainerSub,
      @NonNull TextInputEditText tagsSearch, @NonNull TextInputLayout tiNameEvent,
      @NonNull MaterialTextView tvDateEndEvent, @NonNull AppCompatTextView tvDateStart,
      @NonNull MaterialTextView tvDateStartEvent, @NonNull AppCompatTextView tvDescription,
      @NonNull MaterialTextView tvHourEndEvent, @NonNull MaterialTextView tvHourStartEvent,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvMembers,
      @NonNull MaterialTextView tvMonthEndEvent, @NonNull MaterialTextView tvMonthStartEvent,
      @NonNull AppCompatTextView tvTags, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvYearEndEvent, @NonNull MaterialTextView tvYearStartEvent,
      @NonNull MaterialTextView typeEventName, @NonNull MaterialDivider viewLine,
      @NonNull MaterialDivider viewLineTwo, @NonNull ViewPager2 viewPager2) {
    // Each assignment only copies a reference; no view is touched, so the order of these lines has
    // no effect.
    this.rootView = rootView;
    this.RVChosenTags = RVChosenTags;
    this.RVTags = RVTags;
    this.addMember = addMember;
    this.addTag = addTag;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.btnCreateEvent = btnCreateEvent;
    this.cardEndEvent = cardEndEvent;
    this.cardEndEventContainer = cardEndEventContainer;
    this.cardEndTimeEvent = cardEndTimeEvent;
    this.cardStartEvent = cardStartEvent;
    this.cardStartEventContainer = cardStartEventContainer;
    this.cardStartTimeEvent = cardStartTimeEvent;
    this.cardViewPhoto = cardViewPhoto;
    this.countOfMembers = countOfMembers;
    this.deleteButton = deleteButton;
    this.descriptionLayout = descriptionLayout;
    this.eventDescription = eventDescription;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.hasAlcohol = hasAlcohol;
    this.hideButton = hideButton;
    this.icSearchLocation = icSearchLocation;
    this.icSearchMember = icSearchMember;
    this.imageIndicator = imageIndicator;
    this.inviteMembers = inviteMembers;
    this.layoutTagSearch = layoutTagSearch;
    this.likeImage1 = likeImage1;
    this.likeImage2 = likeImage2;
    this.likeImage3 = likeImage3;
    this.likeTextView = likeTextView;
    this.locationMapButton = locationMapButton;
    this.mainContainerCreateEvent = mainContainerCreateEvent;
    this.nameEvent = nameEvent;
    this.nameLocation = nameLocation;
    this.progressBarTags = progressBarTags;
    this.switch18Plus = switch18Plus;
    this.switchInSearch = switchInSearch;
    this.switchIsFree = switchIsFree;
    this.switchPrivateParty = switchPrivateParty;
    this.switchSendByInterest = switchSendByInterest;
    this.tagLine = tagLine;
    this.tagsContainer = tagsContainer;
    this.tagsContainerSub = tagsContainerSub;
    this.tagsSearch = tagsSearch;
    this.tiNameEvent = tiNameEvent;
    this.tvDateEndEvent = tvDateEndEvent;
    this.tvDateStart = tvDateStart;
    this.tvDateStartEvent = tvDateStartEvent;
    this.tvDescription = tvDescription;
    this.tvHourEndEvent = tvHourEndEvent;
    this.tvHourStartEvent = tvHourStartEvent;
    this.tvLocation = tvLocation;
    this.tvMembers = tvMembers;
    this.tvMonthEndEvent = tvMonthEndEvent;
    this.tvMonthStartEvent = tvMonthStartEvent;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvYearEndEvent = tvYearEndEvent;
    this.tvYearStartEvent = tvYearStartEvent;
    this.typeEventName = typeEventName;
    this.viewLine = viewLine;
    this.viewLineTwo = viewLineTwo;
    // After this line every public field is set and, since all are final, none can be replaced
    // later.
    this.viewPager2 = viewPager2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers get the root's own
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: root layout attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentMainCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch below, so no parent
    // is needed.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * with false, parent may be null.
   */
  @NonNull
  public static FragmentMainCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater returns the
    // parent, not the layout root, and bind needs the layout root; the parent is still given so
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_main_create_event, parent, false);
    // Attaches by hand after inflation, which gives the same tree as inflating with true while
    // keeping root pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree that holds these IDs, for example one inflated
   * elsewhere; it needs a LinearLayoutCompat at the root, or the final cast throws.
   */
  @NonNull
  public static FragmentMainCreateEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its ID is reported in the exception below.
    int id;
    // A labeled block rather than a loop: each break jumps past the return, to the code that
    // reports the current value of id.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID whose
      // lookup returned null.
      id = R.id.RV_ChosenTags;
      // findChildViewById is generic, so this assignment casts the found view to RecyclerView; a
      // view of another class with this ID throws ClassCastException instead of breaking out.
      RecyclerView RVChosenTags = ViewBindings.findChildViewById(rootView, id);
      if (RVChosenTags == null) {
        // Leaves the block at once; no later ID is looked up, so only the first absent view is
        // reported.
        break missingId;
      }

      id = R.id.RV_Tags;
      RecyclerView RVTags = ViewBindings.findChildViewById(rootView, id);
      if (RVTags == null) {
        break missingId;
      }

      id = R.id.addMember;
      LinearLayout addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.addTag;
      ImageView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.appBar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_create_event;
      MaterialButton btnCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.card_end_event;
      CardView cardEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardEndEvent == null) {
        break missingId;
      }

      id = R.id.card_end_event_container;
      LinearLayout cardEndEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardEndEventContainer == null) {
        break missingId;
      }

      id = R.id.card_end_time_event;
      CardView cardEndTimeEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardEndTimeEvent == null) {
        break missingId;
      }

      id = R.id.card_start_event;
      CardView cardStartEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardStartEvent == null) {
        break missingId;
      }

      id = R.id.card_start_event_container;
      LinearLayout cardStartEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStartEventContainer == null) {
        break missingId;
      }

      id = R.id.card_start_time_event;
      CardView cardStartTimeEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardStartTimeEvent == null) {
        break missingId;
      }

      id = R.id.card_view_photo;
      CardView cardViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto == null) {
        break missingId;
      }

      id = R.id.countOfMembers;
      MaterialTextView countOfMembers = ViewBindings.findChildViewById(rootView, id);
      if (countOfMembers == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextInputEditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      // Same pattern as the rest: if guide_line_left is absent, id holds R.id.guide_line_left and
      // the message names it.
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

      id = R.id.has_alcohol;
      MaterialSwitch hasAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (hasAlcohol == null) {
        break missingId;
      }

      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.ic_search_location;
      ImageView icSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (icSearchLocation == null) {
        break missingId;
      }

      id = R.id.ic_search_member;
      ShapeableImageView icSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (icSearchMember == null) {
        break missingId;
      }

      // CircleIndicator3 comes from the me.relex.circleindicator library; the view with this ID
      // must be that class or a subclass.
      id = R.id.image_indicator;
      CircleIndicator3 imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.inviteMembers;
      LinearLayout inviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteMembers == null) {
        break missingId;
      }

      id = R.id.layout_tag_search;
      LinearLayout layoutTagSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagSearch == null) {
        break missingId;
      }

      id = R.id.like_image_1;
      ShapeableImageView likeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (likeImage1 == null) {
        break missingId;
      }

      id = R.id.like_image_2;
      ShapeableImageView likeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (likeImage2 == null) {
        break missingId;
      }

      id = R.id.like_image_3;
      ShapeableImageView likeImage3 = ViewBindings.findChildViewById(rootView, id);
      if (likeImage3 == null) {
        break missingId;
      }

      id = R.id.like_textView;
      MaterialTextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.location_map_button;
      LinearLayout locationMapButton = ViewBindings.findChildViewById(rootView, id);
      if (locationMapButton == null) {
        break missingId;
      }

      id = R.id.main_container_create_event;
      ConstraintLayout mainContainerCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerCreateEvent == null) {
        break missingId;
      }

      id = R.id.nameEvent;
      TextInputEditText nameEvent = ViewBindings.findChildViewById(rootView, id);
      if (nameEvent == null) {
        break missingId;
      }

      id = R.id.name_location;
      TextView nameLocation = ViewBindings.findChildViewById(rootView, id);
      if (nameLocation == null) {
        break missingId;
      }

      id = R.id.progress_bar_tags;
      FrameLayout progressBarTags = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTags == null) {
        break missingId;
      }

      id = R.id.switch_18_plus;
      MaterialSwitch switch18Plus = ViewBindings.findChildViewById(rootView, id);
      if (switch18Plus == null) {
        break missingId;
      }

      id = R.id.switch_in_search;
      MaterialSwitch switchInSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchInSearch == null) {
        break missingId;
      }

      id = R.id.switch_is_free;
      MaterialSwitch switchIsFree = ViewBindings.findChildViewById(rootView, id);
      if (switchIsFree == null) {
        break missingId;
      }

      id = R.id.switch_private_party;
      MaterialSwitch switchPrivateParty = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateParty == null) {
        break missingId;
      }

      id = R.id.switch_send_by_interest;
      MaterialSwitch switchSendByInterest = ViewBindings.findChildViewById(rootView, id);
      if (switchSendByInterest == null) {
        break missingId;
      }

      id = R.id.tag_line;
      MaterialDivider tagLine = ViewBindings.findChildViewById(rootView, id);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.tags_container;
      MaterialCardView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_container_sub;
      ConstraintLayout tagsContainerSub = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerSub == null) {
        break missingId;
      }

      id = R.id.tagsSearch;
      TextInputEditText tagsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tagsSearch == null) {
        break missingId;
      }

      id = R.id.ti_nameEvent;
      TextInputLayout tiNameEvent = ViewBindings.findChildViewById(rootView, id);
      if (tiNameEvent == null) {
        break missingId;
      }

      id = R.id.tv_date_end_event;
      MaterialTextView tvDateEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndEvent == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      AppCompatTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_start_event;
      MaterialTextView tvDateStartEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartEvent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hour_end_event;
      MaterialTextView tvHourEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvHourEndEvent == null) {
        break missingId;
      }

      id = R.id.tv_hour_start_event;
      MaterialTextView tvHourStartEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvHourStartEvent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_members;
      AppCompatTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_month_end_event;
      MaterialTextView tvMonthEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEndEvent == null) {
        break missingId;
      }

      id = R.id.tv_month_start_event;
      MaterialTextView tvMonthStartEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthStartEvent == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      AppCompatTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_end_event;
      MaterialTextView tvYearEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvYearEndEvent == null) {
        break missingId;
      }

      id = R.id.tv_year_start_event;
      MaterialTextView tvYearStartEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvYearStartEvent == null) {
        break missingId;
      }

      id = R.id.typeEventName;
      MaterialTextView typeEventName = ViewBindings.findChildViewById(rootView, id);
      if (typeEventName == null) {
        break missingId;
      }

      id = R.id.view_line;
      MaterialDivider viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      MaterialDivider viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Last check; reaching the line after it means every lookup in this block found a non-null
      // view.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts rootView only after all lookups pass, so an absent child is reported before a wrong
      // root class would be.
      return new FragmentMainCreateEventBinding((LinearLayoutCompat) rootView, RVChosenTags,
          RVTags, addMember, addTag, appBar, backArrow, btnCreateEvent, cardEndEvent,
          cardEndEventContainer, cardEndTimeEvent, cardStartEvent, cardStartEventContainer,
          cardStartTimeEvent, cardViewPhoto, countOfMembers, deleteButton, descriptionLayout,
          eventDescription, guideLineLeft, guideLineRight, hasAlcohol, hideButton, icSearchLocation,
          icSearchMember, imageIndicator, inviteMembers, layoutTagSearch, likeImage1, likeImage2,
          likeImage3, likeTextView, locationMapButton, mainContainerCreateEvent, nameEvent,
          nameLocation, progressBarTags, switch18Plus, switchInSearch, switchIsFree,
          switchPrivateParty, switchSendByInterest, tagLine, tagsContainer, tagsContainerSub,
          tagsSearch, tiNameEvent, tvDateEndEvent, tvDateStart, tvDateStartEvent, tvDescription,
          tvHourEndEvent, tvHourStartEvent, tvLocation, tvMembers, tvMonthEndEvent,
          tvMonthStartEvent, tvTags, tvTitle, tvYearEndEvent, tvYearStartEvent, typeEventName,
          viewLine, viewLineTwo, viewPager2);
    }
    // Converts the numeric ID back to its full resource name in package:type/entry form; for
    // example, if addTag and tv_title are both absent, id holds R.id.addTag and the name is
    // com.valdarel.create_event:id/addTag.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message reads Missing
    // required view with ID: followed by that name; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
