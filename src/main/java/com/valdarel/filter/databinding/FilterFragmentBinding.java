/*
 * Turns the filter_fragment layout into one object that holds typed references to its views, so
 * callers reach each control through a field instead of repeated ID lookups. Either inflate method
 * builds the view tree and hands its root to bind. Bind resolves every required child by ID, wraps
 * the time-of-day child in its own nested binding, and only then calls the private constructor. If
 * a required child is absent, bind stops at the first one in its fixed lookup order and throws a
 * NullPointerException naming that ID, so a returned instance has every field set.
 */
package com.valdarel.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdarel.filter.R;
import com.valdarel.tribe.theme.custom_view.button_view.FilterAppCompatButton;
import com.valdarel.tribe.theme.custom_view.switch_compat.FilterSwitchCompat;
import com.valdarel.tribe.theme.custom_view.text_view.FilterTextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.RangeSlider;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding never picks up views that are added or replaced after bind ran.
 */
public final class FilterFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. Bind casts the passed
   * view to CoordinatorLayout, so a root of any other type cannot produce an instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FilterAppCompatButton btShowEvents;

  @NonNull
  public final TextView btnResetFilter;

  @NonNull
  public final MaterialCheckBox checkBoxAlcohol;

  @NonNull
  public final MaterialCheckBox checkBoxFreeOfPay;

  @NonNull
  public final MaterialCheckBox checkBoxSwitchAge;

  @NonNull
  public final MaterialCheckBox checkBoxSwitchFinished;

  @NonNull
  public final TextView dataRangeError;

  @NonNull
  public final LinearLayout findCityContainer;

  /**
   * The guidelines only position other views, yet bind looks them up and requires them like every
   * other child. A layout without guide_line_left or guide_line_right therefore makes bind throw.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ImageView icCalendarDialog;

  @NonNull
  public final ImageView icSearchLocation;

  @NonNull
  public final ImageView icTimeRangeClear;

  /**
   * Holds a nested binding rather than a view. Bind finds the iv_choose_time_of_day view and
   * passes it to ChooseTimeOfDayViewBinding.bind, so callers reach it through that binding, not as
   * a plain View.
   */
  @NonNull
  public final ChooseTimeOfDayViewBinding ivChooseTimeOfDay;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView locationSearch;

  @NonNull
  public final ImageView pressBack;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ImageView showHideCategory;

  @NonNull
  public final RangeSlider sliderCountOfMembers;

  @NonNull
  public final RangeSlider sliderDuration;

  @NonNull
  public final FilterSwitchCompat switchAge;

  @NonNull
  public final FilterSwitchCompat switchAlcohol;

  @NonNull
  public final FilterSwitchCompat switchFinished;

  @NonNull
  public final FilterSwitchCompat switchFreeOfPay;

  @NonNull
  public final FilterTextView textSwitchAge;

  @NonNull
  public final FilterTextView textSwitchAlcohol;

  @NonNull
  public final FilterTextView textSwitchFinished;

  @NonNull
  public final FilterTextView textSwitchFreeOfPay;

  @NonNull
  public final LinearLayout timeRangeContainer;

  @NonNull
  public final TextView timeRangeText;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final FilterTextView tvCountOfMembers;

  @NonNull
  public final FilterTextView tvCountOfMembersValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvTimeOfEvent;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final FilterTextView tvWhereFind;

  /**
   * Only stores views that bind has already checked for null, and does no lookups or validation of
   * its own. Being private, it is reached only from bind.
   */
  private FilterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FilterAppCompatButton btShowEvents, @NonNull TextView btnResetFilter,
      @NonNull MaterialCheckBox checkBoxAlcohol, @NonNull MaterialCheckBox checkBoxFreeOfPay,
      @NonNull MaterialCheckBox checkBoxSwitchAge, @NonNull MaterialCheckBox checkBoxSwitchFinished,
      @NonNull TextView dataRangeError, @NonNull LinearLayout findCityContainer,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull ImageView icCalendarDialog, @NonNull ImageView icSearchLocation,
      @NonNull ImageView icTimeRangeClear, @NonNull ChooseTimeOfDayViewBinding ivChooseTimeOfDay,
      @NonNull ImageView ivFilter, @NonNull TextView locationSearch, @NonNull ImageView pressBack,
      @NonNull RecyclerView rvCategory, @NonNull ImageView showHideCategory,
      @NonNull RangeSlider sliderCountOfMembers, @NonNull RangeSlider sliderDuration,
      @NonNull FilterSwitchCompat switchAge, @NonNull FilterSwitchCompat switchAlcohol,
      @NonNull FilterSwitchCompat switchFinished, @NonNull FilterSwitchCompat switchFreeOfPay,
      @NonNull FilterTextView textSwitchAge, @NonNull FilterTextView textSwitchAlcohol,
      @NonNull FilterTextView textSwitchFinished, @NonNull FilterTextView textSwitchFreeOfPay,
      @NonNull LinearLayout timeRangeContainer, @NonNull TextView timeRangeText,
      @NonNull TextView tvCategory, @NonNull FilterTextView tvCountOfMembers,
      @NonNull FilterTextView tvCountOfMembersValue, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationValue, @NonNull TextView tvTimeOfEvent,
      @NonNull TextView tvTimeRange, @NonNull FilterTextView tvWhereFind) {
    this.rootView = rootView;
    this.btShowEvents = btShowEvents;
    this.btnResetFilter = btnResetFilter;
    this.checkBoxAlcohol = checkBoxAlcohol;
    this.checkBoxFreeOfPay = checkBoxFreeOfPay;
    this.checkBoxSwitchAge = checkBoxSwitchAge;
    this.checkBoxSwitchFinished = checkBoxSwitchFinished;
    this.dataRangeError = dataRangeError;
    this.findCityContainer = findCityContainer;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.icCalendarDialog = icCalendarDialog;
    this.icSearchLocation = icSearchLocation;
    this.icTimeRangeClear = icTimeRangeClear;
    this.ivChooseTimeOfDay = ivChooseTimeOfDay;
    this.ivFilter = ivFilter;
    this.locationSearch = locationSearch;
    this.pressBack = pressBack;
    this.rvCategory = rvCategory;
    this.showHideCategory = showHideCategory;
    this.sliderCountOfMembers = sliderCountOfMembers;
    this.sliderDuration = sliderDuration;
    this.switchAge = switchAge;
    this.switchAlcohol = switchAlcohol;
    this.switchFinished = switchFinished;
    this.switchFreeOfPay = switchFreeOfPay;
    this.textSwitchAge = textSwitchAge;
    this.textSwitchAlcohol = textSwitchAlcohol;
    this.textSwitchFinished = textSwitchFinished;
    this.textSwitchFreeOfPay = textSwitchFreeOfPay;
    this.timeRangeContainer = timeRangeContainer;
    this.timeRangeText = timeRangeText;
    this.tvCategory = tvCategory;
    this.tvCountOfMembers = tvCountOfMembers;
    this.tvCountOfMembersValue = tvCountOfMembersValue;
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvTimeOfEvent = tvTimeOfEvent;
    this.tvTimeRange = tvTimeRange;
    this.tvWhereFind = tvWhereFind;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout and returns the same object that bind
   * received, so callers can use it without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * does not turn the layout_ attributes on the layout's root element into layout parameters.
   */
  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters that
    // match parent's type. The actual attachment is left to the step below.
    View root = inflater.inflate(R.layout.filter_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment. If a child is missing, bind throws, but the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and returns a binding only when all
   * of them are found. RootView may come from inflate or from elsewhere, as long as it is a
   * CoordinatorLayout that holds these children.
   */
  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before every findChildViewById call,
    // so it still names the failing ID when control leaves the labeled block.
    int id;
    // Labeled block used as a single exit for every failed lookup. Each null check breaks out of
    // it to the shared error path below, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.bt_show_events;
      FilterAppCompatButton btShowEvents = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the search, so when several views are absent only the earliest in
      // this order is reported. For example, if both bt_show_events and tv_where_find are absent,
      // the error names bt_show_events.
      if (btShowEvents == null) {
        break missingId;
      }

      id = R.id.btn_reset_filter;
      TextView btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.check_box_alcohol;
      MaterialCheckBox checkBoxAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAlcohol == null) {
        break missingId;
      }

      id = R.id.check_box_free_of_pay;
      MaterialCheckBox checkBoxFreeOfPay = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFreeOfPay == null) {
        break missingId;
      }

      id = R.id.check_box_switch_age;
      MaterialCheckBox checkBoxSwitchAge = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSwitchAge == null) {
        break missingId;
      }

      id = R.id.check_box_switch_finished;
      MaterialCheckBox checkBoxSwitchFinished = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSwitchFinished == null) {
        break missingId;
      }

      id = R.id.data_range_error;
      TextView dataRangeError = ViewBindings.findChildViewById(rootView, id);
      if (dataRangeError == null) {
        break missingId;
      }

      id = R.id.find_city_container;
      LinearLayout findCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (findCityContainer == null) {
        break missingId;
      }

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

      id = R.id.ic_calendar_dialog;
      ImageView icCalendarDialog = ViewBindings.findChildViewById(rootView, id);
      if (icCalendarDialog == null) {
        break missingId;
      }

      id = R.id.ic_search_location;
      ImageView icSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (icSearchLocation == null) {
        break missingId;
      }

      id = R.id.ic_time_range_clear;
      ImageView icTimeRangeClear = ViewBindings.findChildViewById(rootView, id);
      if (icTimeRangeClear == null) {
        break missingId;
      }

      id = R.id.iv_choose_time_of_day;
      // Looked up as a plain View, because it is only handed on to the nested binding's bind and
      // is not stored itself.
      View ivChooseTimeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTimeOfDay == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside ChooseTimeOfDayViewBinding.bind
      // surfaces here, ahead of the checks on iv_filter and later IDs.
      ChooseTimeOfDayViewBinding binding_ivChooseTimeOfDay = ChooseTimeOfDayViewBinding.bind(ivChooseTimeOfDay);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.location_search;
      TextView locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.press_back;
      ImageView pressBack = ViewBindings.findChildViewById(rootView, id);
      if (pressBack == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.show_hide_category;
      ImageView showHideCategory = ViewBindings.findChildViewById(rootView, id);
      if (showHideCategory == null) {
        break missingId;
      }

      id = R.id.slider_count_of_members;
      RangeSlider sliderCountOfMembers = ViewBindings.findChildViewById(rootView, id);
      if (sliderCountOfMembers == null) {
        break missingId;
      }

      id = R.id.slider_duration;
      RangeSlider sliderDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderDuration == null) {
        break missingId;
      }

      id = R.id.switch_age;
      FilterSwitchCompat switchAge = ViewBindings.findChildViewById(rootView, id);
      if (switchAge == null) {
        break missingId;
      }

      id = R.id.switch_alcohol;
      FilterSwitchCompat switchAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (switchAlcohol == null) {
        break missingId;
      }

      id = R.id.switch_finished;
      FilterSwitchCompat switchFinished = ViewBindings.findChildViewById(rootView, id);
      if (switchFinished == null) {
        break missingId;
      }

      id = R.id.switch_free_of_pay;
      FilterSwitchCompat switchFreeOfPay = ViewBindings.findChildViewById(rootView, id);
      if (switchFreeOfPay == null) {
        break missingId;
      }

      id = R.id.text_switch_age;
      FilterTextView textSwitchAge = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchAge == null) {
        break missingId;
      }

      id = R.id.text_switch_alcohol;
      FilterTextView textSwitchAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchAlcohol == null) {
        break missingId;
      }

      id = R.id.text_switch_finished;
      FilterTextView textSwitchFinished = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchFinished == null) {
        break missingId;
      }

      id = R.id.text_switch_free_of_pay;
      FilterTextView textSwitchFreeOfPay = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchFreeOfPay == null) {
        break missingId;
      }

      id = R.id.time_range_container;
      LinearLayout timeRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeContainer == null) {
        break missingId;
      }

      id = R.id.time_range_text;
      TextView timeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeText == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count_of_members;
      FilterTextView tvCountOfMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOfMembers == null) {
        break missingId;
      }

      id = R.id.tv_count_of_members_value;
      FilterTextView tvCountOfMembersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOfMembersValue == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_time_of_event;
      TextView tvTimeOfEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfEvent == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // This is the last lookup, and once it passes, every view the constructor needs is non-null.
      id = R.id.tv_where_find;
      FilterTextView tvWhereFind = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereFind == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all lookups succeed. A wrongly
      // typed root whose children are all present fails with a ClassCastException rather than the
      // missing-view error.
      return new FilterFragmentBinding((CoordinatorLayout) rootView, btShowEvents, btnResetFilter,
          checkBoxAlcohol, checkBoxFreeOfPay, checkBoxSwitchAge, checkBoxSwitchFinished,
          dataRangeError, findCityContainer, guideLineLeft, guideLineRight, icCalendarDialog,
          icSearchLocation, icTimeRangeClear, binding_ivChooseTimeOfDay, ivFilter, locationSearch,
          pressBack, rvCategory, showHideCategory, sliderCountOfMembers, sliderDuration, switchAge,
          switchAlcohol, switchFinished, switchFreeOfPay, textSwitchAge, textSwitchAlcohol,
          textSwitchFinished, textSwitchFreeOfPay, timeRangeContainer, timeRangeText, tvCategory,
          tvCountOfMembers, tvCountOfMembersValue, tvDuration, tvDurationValue, tvTimeOfEvent,
          tvTimeRange, tvWhereFind);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into a full name of the form package:id/entry, and it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a partly filled binding. The message
    // ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
