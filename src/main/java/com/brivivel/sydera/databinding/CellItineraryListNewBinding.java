package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.JourneyServicesHorizontalBarView;

/**
 * Holds every view of the itinerary row layout, found once so callers skip repeated lookups. All
 * fields are set together in bind, so an instance never has some of them null.
 */
public final class CellItineraryListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView cellItineraryListTxtAirportButton;

  @NonNull
  public final SCTextView cellItineraryListTxtAirportHeader;

  @NonNull
  public final SCTextView cellItineraryListTxtAirportInfo;

  @NonNull
  public final View cellItineraryVTemp;

  @NonNull
  public final CardView cellSearchRowMapRv;

  @NonNull
  public final SCTextView cellSearchRowTxtDepartureTime;

  @NonNull
  public final SCTextView cellSearchRowTxtDepartureTimeSuffix;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SCTextView cellSearchRowTxtDurationDescription;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SCTextView cellSearchRowTxtDurationHoursPart;

  @NonNull
  public final SCTextView cellSearchRowTxtDurationMinutesPart;

  @NonNull
  public final SCTextView cellSearchRowTxtDurationMinutesPartInBetween;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SCTextView cellSearchRowTxtArrivalTime;

  @NonNull
  public final SCTextView cellSearchRowTxtArrivalTimeSuffixSameDay;

  @NonNull
  public final JourneyServicesHorizontalBarView cellSearchRowVBar;

  @NonNull
  public final CardView detailsLayoutTopView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final SCTextView cellSearchRowTxtPriceDescription;

  @NonNull
  public final SCTextView cellSearchRowTxtPrice;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView mapCard;

  @NonNull
  public final ConstraintLayout summaryLayout;

  private CellItineraryListNewBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView cellItineraryListTxtAirportButton,
      @NonNull SCTextView cellItineraryListTxtAirportHeader,
      @NonNull SCTextView cellItineraryListTxtAirportInfo, @NonNull View cellItineraryVTemp,
      @NonNull CardView cellSearchRowMapRv, @NonNull SCTextView cellSearchRowTxtDepartureTime,
      @NonNull SCTextView cellSearchRowTxtDepartureTimeSuffix,
      @NonNull ConstraintLayout contentLayout,
      @NonNull SCTextView cellSearchRowTxtDurationDescription,
      @NonNull LinearLayout detailsLayout, @NonNull SCTextView cellSearchRowTxtDurationHoursPart,
      @NonNull SCTextView cellSearchRowTxtDurationMinutesPart,
      @NonNull SCTextView cellSearchRowTxtDurationMinutesPartInBetween,
      @NonNull Guideline guideline, @NonNull SCTextView cellSearchRowTxtArrivalTime,
      @NonNull SCTextView cellSearchRowTxtArrivalTimeSuffixSameDay,
      @NonNull JourneyServicesHorizontalBarView cellSearchRowVBar,
      @NonNull CardView detailsLayoutTopView, @NonNull ConstraintLayout footerLayout,
      @NonNull SCTextView cellSearchRowTxtPriceDescription,
      @NonNull SCTextView cellSearchRowTxtPrice, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView mapCard, @NonNull ConstraintLayout summaryLayout) {
    this.rootView = rootView;
    this.cellItineraryListTxtAirportButton = cellItineraryListTxtAirportButton;
    this.cellItineraryListTxtAirportHeader = cellItineraryListTxtAirportHeader;
    this.cellItineraryListTxtAirportInfo = cellItineraryListTxtAirportInfo;
    this.cellItineraryVTemp = cellItineraryVTemp;
    this.cellSearchRowMapRv = cellSearchRowMapRv;
    this.cellSearchRowTxtDepartureTime = cellSearchRowTxtDepartureTime;
    this.cellSearchRowTxtDepartureTimeSuffix = cellSearchRowTxtDepartureTimeSuffix;
    this.contentLayout = contentLayout;
    this.cellSearchRowTxtDurationDescription = cellSearchRowTxtDurationDescription;
    this.detailsLayout = detailsLayout;
    this.cellSearchRowTxtDurationHoursPart = cellSearchRowTxtDurationHoursPart;
    this.cellSearchRowTxtDurationMinutesPart = cellSearchRowTxtDurationMinutesPart;
    this.cellSearchRowTxtDurationMinutesPartInBetween = cellSearchRowTxtDurationMinutesPartInBetween;
    this.guideline = guideline;
    this.cellSearchRowTxtArrivalTime = cellSearchRowTxtArrivalTime;
    this.cellSearchRowTxtArrivalTimeSuffixSameDay = cellSearchRowTxtArrivalTimeSuffixSameDay;
    this.cellSearchRowVBar = cellSearchRowVBar;
    this.detailsLayoutTopView = detailsLayoutTopView;
    this.footerLayout = footerLayout;
    this.cellSearchRowTxtPriceDescription = cellSearchRowTxtPriceDescription;
    this.cellSearchRowTxtPrice = cellSearchRowTxtPrice;
    this.endGuideline = endGuideline;
    this.mapCard = mapCard;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the row layout and binds it. When attachToParent is true, parent must be non-null, or
   * the addView call throws.
   */
  @NonNull
  public static CellItineraryListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the parent only supplies layout
    // params here. The manual addView below does the attaching, and the root is still returned for
    // binding.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and throws if any is absent. rootView must itself
   * be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CellItineraryListNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block to the shared error path. Only a complete set of
    // views reaches the constructor.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported.
      id = 2131361980;
      SCTextView cellItineraryListTxtAirportButton = ViewBindings.findChildViewById(rootView, id);
      if (cellItineraryListTxtAirportButton == null) {
        break missingId;
      }

      id = 2131361982;
      SCTextView cellItineraryListTxtAirportHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellItineraryListTxtAirportHeader == null) {
        break missingId;
      }

      id = 2131361983;
      SCTextView cellItineraryListTxtAirportInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellItineraryListTxtAirportInfo == null) {
        break missingId;
      }

      id = 2131362046;
      View cellItineraryVTemp = ViewBindings.findChildViewById(rootView, id);
      if (cellItineraryVTemp == null) {
        break missingId;
      }

      id = 2131362186;
      CardView cellSearchRowMapRv = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowMapRv == null) {
        break missingId;
      }

      id = 2131362187;
      SCTextView cellSearchRowTxtDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtDepartureTime == null) {
        break missingId;
      }

      id = 2131362206;
      SCTextView cellSearchRowTxtDepartureTimeSuffix = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtDepartureTimeSuffix == null) {
        break missingId;
      }

      id = 2131362208;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362391;
      SCTextView cellSearchRowTxtDurationDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtDurationDescription == null) {
        break missingId;
      }

      id = 2131362392;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362415;
      SCTextView cellSearchRowTxtDurationHoursPart = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtDurationHoursPart == null) {
        break missingId;
      }

      id = 2131362418;
      SCTextView cellSearchRowTxtDurationMinutesPart = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtDurationMinutesPart == null) {
        break missingId;
      }

      id = 2131362419;
      SCTextView cellSearchRowTxtDurationMinutesPartInBetween = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtDurationMinutesPartInBetween == null) {
        break missingId;
      }

      id = 2131362592;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362971;
      SCTextView cellSearchRowTxtArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtArrivalTime == null) {
        break missingId;
      }

      id = 2131362972;
      SCTextView cellSearchRowTxtArrivalTimeSuffixSameDay = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtArrivalTimeSuffixSameDay == null) {
        break missingId;
      }

      id = 2131362976;
      JourneyServicesHorizontalBarView cellSearchRowVBar = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowVBar == null) {
        break missingId;
      }

      id = 2131363263;
      CardView detailsLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutTopView == null) {
        break missingId;
      }

      id = 2131363264;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363452;
      SCTextView cellSearchRowTxtPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtPriceDescription == null) {
        break missingId;
      }

      id = 2131363456;
      SCTextView cellSearchRowTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchRowTxtPrice == null) {
        break missingId;
      }

      id = 2131363736;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131363994;
      MaterialCardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = 2131364015;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // This cast is the one point that checks the root's type. All child lookups have already
      // succeeded by here.
      return new CellItineraryListNewBinding((LinearLayout) rootView,
          cellItineraryListTxtAirportButton, cellItineraryListTxtAirportHeader,
          cellItineraryListTxtAirportInfo, cellItineraryVTemp, cellSearchRowMapRv,
          cellSearchRowTxtDepartureTime, cellSearchRowTxtDepartureTimeSuffix, contentLayout,
          cellSearchRowTxtDurationDescription, detailsLayout, cellSearchRowTxtDurationHoursPart,
          cellSearchRowTxtDurationMinutesPart, cellSearchRowTxtDurationMinutesPartInBetween,
          guideline, cellSearchRowTxtArrivalTime, cellSearchRowTxtArrivalTimeSuffixSameDay,
          cellSearchRowVBar, detailsLayoutTopView, footerLayout, cellSearchRowTxtPriceDescription,
          cellSearchRowTxtPrice, endGuideline, mapCard, summaryLayout);
    }
    // Turns the numeric id into its resource name, so the message names the layout entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
