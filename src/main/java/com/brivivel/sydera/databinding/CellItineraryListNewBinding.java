/*
 * Holds typed references to the children of the cell_itinerary_list_new layout, so callers reach
 * each view through a field instead of repeated id lookups. A binding comes either from inflate,
 * which inflates the layout, optionally attaches it and then calls bind, or from bind directly on
 * an already inflated root. bind resolves twenty-four child views in a fixed order and builds the
 * instance only when all are found, so every public field is non-null once construction succeeds.
 * The fields are final, so a binding keeps pointing at the same view objects for its whole
 * lifetime.
 */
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
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.JourneyServicesHorizontalBarView;

/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot without
 * knowing this concrete class.
 */
public final class CellItineraryListNewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView arrivalExpectedTime;

  @NonNull
  public final SCTextView cancelledLabel;

  @NonNull
  public final SCTextView departureExpectedTime;

  @NonNull
  public final View buyTicketButton;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final SCTextView eighthLabel;

  @NonNull
  public final SCTextView fourthLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SCTextView journeyDuration;

  @NonNull
  public final LinearLayout datePanel;

  @NonNull
  public final SCTextView journeyDurationLabel;

  @NonNull
  public final SCTextView ninthLabel;

  @NonNull
  public final SCTextView plusOneDayLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SCTextView possibleDisruptionLabel;

  @NonNull
  public final SCTextView secondLabel;

  @NonNull
  public final JourneyServicesHorizontalBarView servicesBar;

  @NonNull
  public final CardView ticketNotAvailableLabel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final SCTextView sixthLabel;

  @NonNull
  public final SCTextView thirdLabel;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView mapCard;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and checks nothing.
   */
  private CellItineraryListNewBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView arrivalExpectedTime,
      @NonNull SCTextView cancelledLabel,
      @NonNull SCTextView departureExpectedTime, @NonNull View buyTicketButton,
      @NonNull CardView bottomCard, @NonNull SCTextView eighthLabel,
      @NonNull SCTextView fourthLabel,
      @NonNull ConstraintLayout contentLayout,
      @NonNull SCTextView journeyDuration,
      @NonNull LinearLayout datePanel, @NonNull SCTextView journeyDurationLabel,
      @NonNull SCTextView ninthLabel,
      @NonNull SCTextView plusOneDayLabel,
      @NonNull Guideline guideline, @NonNull SCTextView possibleDisruptionLabel,
      @NonNull SCTextView secondLabel,
      @NonNull JourneyServicesHorizontalBarView servicesBar,
      @NonNull CardView ticketNotAvailableLabel, @NonNull ConstraintLayout footerLayout,
      @NonNull SCTextView sixthLabel,
      @NonNull SCTextView thirdLabel, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView mapCard, @NonNull ConstraintLayout summaryLayout) {
    this.rootView = rootView;
    this.arrivalExpectedTime = arrivalExpectedTime;
    this.cancelledLabel = cancelledLabel;
    this.departureExpectedTime = departureExpectedTime;
    this.buyTicketButton = buyTicketButton;
    this.bottomCard = bottomCard;
    this.eighthLabel = eighthLabel;
    this.fourthLabel = fourthLabel;
    this.contentLayout = contentLayout;
    this.journeyDuration = journeyDuration;
    this.datePanel = datePanel;
    this.journeyDurationLabel = journeyDurationLabel;
    this.ninthLabel = ninthLabel;
    this.plusOneDayLabel = plusOneDayLabel;
    this.guideline = guideline;
    this.possibleDisruptionLabel = possibleDisruptionLabel;
    this.secondLabel = secondLabel;
    this.servicesBar = servicesBar;
    this.ticketNotAvailableLabel = ticketNotAvailableLabel;
    this.footerLayout = footerLayout;
    this.sixthLabel = sixthLabel;
    this.thirdLabel = thirdLabel;
    this.endGuideline = endGuideline;
    this.mapCard = mapCard;
    this.summaryLayout = summaryLayout;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is then added to it
   * directly.
   */
  @NonNull
  public static CellItineraryListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, while
    // parent, when given, still supplies the layout parameters for the root's attributes;
    // attaching is done separately below so that bind always receives the root itself.
    View root = inflater.inflate(R.layout.cell_itinerary_list_new, parent, false);
    // addView appends the root as the parent's last child, using the layout parameters produced
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose children carry all twenty-four ids with views of the
   * declared types; otherwise the call throws.
   */
  @NonNull
  public static CellItineraryListNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it still knows which lookup
    // came back empty.
    int id;
    // Each step sets id before searching and breaks out on a null result, so leaving the block
    // early means id names the first view not found; a full pass returns from inside and never
    // reaches the code after the block.
    missingId: {
      id = R.id.cellItineraryListTxtAirportButton;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException instead of breaking out.
      SCTextView arrivalExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalExpectedTime == null) {
        break missingId;
      }

      id = R.id.cellItineraryListTxtAirportHeader;
      SCTextView cancelledLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLabel == null) {
        break missingId;
      }

      id = R.id.cellItineraryListTxtAirportInfo;
      SCTextView departureExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (departureExpectedTime == null) {
        break missingId;
      }

      id = R.id.cellItineraryVTemp;
      View buyTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketButton == null) {
        break missingId;
      }

      id = R.id.cellSearchRowMapRv;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtDepartureTime;
      SCTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtDepartureTimeSuffix;
      SCTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtDurationDescription;
      SCTextView journeyDuration = ViewBindings.findChildViewById(rootView, id);
      if (journeyDuration == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout datePanel = ViewBindings.findChildViewById(rootView, id);
      if (datePanel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtDurationHoursPart;
      SCTextView journeyDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyDurationLabel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtDurationMinutesPart;
      SCTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtDurationMinutesPartInBetween;
      SCTextView plusOneDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (plusOneDayLabel == null) {
        break missingId;
      }

      // For example, if only the two guideline views were absent, the search stops here and the
      // message names start_guideline, never endGuideline2, because the checks run top to bottom.
      id = R.id.start_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtArrivalTime;
      SCTextView possibleDisruptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (possibleDisruptionLabel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtArrivalTimeSuffixSameDay;
      SCTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowVBar;
      JourneyServicesHorizontalBarView servicesBar = ViewBindings.findChildViewById(rootView, id);
      if (servicesBar == null) {
        break missingId;
      }

      id = R.id.detailsLayoutTopView;
      CardView ticketNotAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketNotAvailableLabel == null) {
        break missingId;
      }

      id = R.id.footerLayout2;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtPriceDescription;
      SCTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.cellSearchRowTxtPrice;
      SCTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.endGuideline2;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.mapCard;
      MaterialCardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.itemRoute;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // yields ClassCastException rather than the missing-id message.
      return new CellItineraryListNewBinding((LinearLayout) rootView,
          arrivalExpectedTime, cancelledLabel,
          departureExpectedTime, buyTicketButton, bottomCard,
          eighthLabel, fourthLabel, contentLayout,
          journeyDuration, datePanel, journeyDurationLabel,
          ninthLabel, plusOneDayLabel,
          guideline, possibleDisruptionLabel, secondLabel,
          servicesBar, ticketNotAvailableLabel, footerLayout, sixthLabel,
          thirdLabel, endGuideline, mapCard, summaryLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
