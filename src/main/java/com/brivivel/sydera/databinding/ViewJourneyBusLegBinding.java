/*
 * Holds typed references to the child views of the view_journey_bus_leg layout, so callers reach
 * them through fields instead of their own findViewById calls. inflate builds the tree from that
 * layout and hands it to bind, and bind also accepts a tree inflated elsewhere. bind looks up each
 * child by resource id in a fixed order and calls the private constructor only once all of them
 * are found. That constructor stores the views in public final fields, and getRoot returns the
 * ConstraintLayout it was given. A binding holds no other state, so it stays tied to the one tree
 * it was built from.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.VerticalLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ViewJourneyBusLegBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessibilityIcon;

  /**
   * Filled from the view with id busNumberText, so searching the layout for this field's name
   * finds nothing.
   */
  @NonNull
  public final SCTextView routeNumber;

  /**
   * Filled from the view with id subtitleText.
   */
  @NonNull
  public final SCTextView agencyName;

  /**
   * Filled from the view with id departure_text; other layouts bind that same id to differently
   * named fields, and each binding searches only its own tree.
   */
  @NonNull
  public final SCTextView originName;

  /**
   * Filled from the view with id relativeLayout, which must be an SCTextView in this layout.
   */
  @NonNull
  public final SCTextView originTime;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView fromText;

  /**
   * Filled from the view with id headerText4.
   */
  @NonNull
  public final SCTextView cancelledLabel;

  /**
   * Filled from the view with id infoCard, which must be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView stayOnThisBusCard;

  @NonNull
  public final LinearLayout facilitiesContainer;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Filled from the view with id lineNameText.
   */
  @NonNull
  public final SCTextView facilitiesToggle;

  /**
   * Filled from the view with id liveIcon.
   */
  @NonNull
  public final ImageView sydeRaIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SCTextView legDetails;

  /**
   * Filled from the view with id stops_list; this binding only holds the RecyclerView, and setting
   * its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView legPoints;

  @NonNull
  public final MaterialCardView ticketNotAvailableCard;

  @NonNull
  public final ImageView legTypeIcon;

  @NonNull
  public final SCTextView priorityUpdatesText;

  @NonNull
  public final CardView facilitiesCard;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final CardView serviceCancelledCard;

  @NonNull
  public final SCTextView statusText;

  /**
   * Filled from the view with id stopIcon.
   */
  @NonNull
  public final ImageView originAlteredIcon;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final SCTextView durationText;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final CardView timeDifferenceContainer;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final SCTextView timeDifferenceText;

  @NonNull
  public final SCTextView expTimeLabel;

  @NonNull
  public final SCTextView originBusWillNotStopLabel;

  /**
   * Filled from the view with id trackingCard.
   */
  @NonNull
  public final MaterialCardView liveTimesCard;

  /**
   * Filled from the view with id arrivalText, which must be an SCTextView even though it is used
   * under a button-like name.
   */
  @NonNull
  public final SCTextView showOnMapButton;

  @NonNull
  public final SCTextView arrivalTimeText;

  /**
   * Filled from the view with id timelineView, which must be a VerticalLineView here; the walk leg
   * layout uses the same id for a different view type.
   */
  @NonNull
  public final VerticalLineView legLineView;

  @NonNull
  public final CardView priorityUpdatesCard;

  @NonNull
  public final ImageView alteredIcon;

  @NonNull
  public final View bottomDivider;

  /**
   * Only assigns its arguments, in the same order bind passes them; a new field needs a matching
   * parameter here and a matching argument in that call.
   */
  private ViewJourneyBusLegBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessibilityIcon, @NonNull SCTextView routeNumber,
      @NonNull SCTextView agencyName, @NonNull SCTextView originName,
      @NonNull SCTextView originTime, @NonNull Guideline endGuideline,
      @NonNull SCTextView fromText, @NonNull SCTextView cancelledLabel,
      @NonNull MaterialCardView stayOnThisBusCard, @NonNull LinearLayout facilitiesContainer,
      @NonNull Guideline startGuideline, @NonNull SCTextView facilitiesToggle,
      @NonNull ImageView sydeRaIcon, @NonNull ImageView moreIcon, @NonNull View separatorView,
      @NonNull SCTextView legDetails, @NonNull RecyclerView legPoints,
      @NonNull MaterialCardView ticketNotAvailableCard, @NonNull ImageView legTypeIcon,
      @NonNull SCTextView priorityUpdatesText, @NonNull CardView facilitiesCard,
      @NonNull View serviceDivider, @NonNull CardView serviceCancelledCard,
      @NonNull SCTextView statusText, @NonNull ImageView originAlteredIcon,
      @NonNull ImageView ticketIcon, @NonNull SCTextView durationText,
      @NonNull ImageView timeIcon, @NonNull CardView timeDifferenceContainer, @NonNull View timeDivider,
      @NonNull SCTextView timeDifferenceText, @NonNull SCTextView expTimeLabel,
      @NonNull SCTextView originBusWillNotStopLabel, @NonNull MaterialCardView liveTimesCard,
      @NonNull SCTextView showOnMapButton, @NonNull SCTextView arrivalTimeText,
      @NonNull VerticalLineView legLineView, @NonNull CardView priorityUpdatesCard,
      @NonNull ImageView alteredIcon, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.accessibilityIcon = accessibilityIcon;
    this.routeNumber = routeNumber;
    this.agencyName = agencyName;
    this.originName = originName;
    this.originTime = originTime;
    this.endGuideline = endGuideline;
    this.fromText = fromText;
    this.cancelledLabel = cancelledLabel;
    this.stayOnThisBusCard = stayOnThisBusCard;
    this.facilitiesContainer = facilitiesContainer;
    this.startGuideline = startGuideline;
    this.facilitiesToggle = facilitiesToggle;
    this.sydeRaIcon = sydeRaIcon;
    this.moreIcon = moreIcon;
    this.separatorView = separatorView;
    this.legDetails = legDetails;
    this.legPoints = legPoints;
    this.ticketNotAvailableCard = ticketNotAvailableCard;
    this.legTypeIcon = legTypeIcon;
    this.priorityUpdatesText = priorityUpdatesText;
    this.facilitiesCard = facilitiesCard;
    this.serviceDivider = serviceDivider;
    this.serviceCancelledCard = serviceCancelledCard;
    this.statusText = statusText;
    this.originAlteredIcon = originAlteredIcon;
    this.ticketIcon = ticketIcon;
    this.durationText = durationText;
    this.timeIcon = timeIcon;
    this.timeDifferenceContainer = timeDifferenceContainer;
    this.timeDivider = timeDivider;
    this.timeDifferenceText = timeDifferenceText;
    this.expTimeLabel = expTimeLabel;
    this.originBusWillNotStopLabel = originBusWillNotStopLabel;
    this.liveTimesCard = liveTimesCard;
    this.showOnMapButton = showOnMapButton;
    this.arrivalTimeText = arrivalTimeText;
    this.legLineView = legLineView;
    this.priorityUpdatesCard = priorityUpdatesCard;
    this.alteredIcon = alteredIcon;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns the exact instance bind received, with the ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The tree need not come from inflate, but it must contain every required id with a compatible
   * view type, and its root must be a ConstraintLayout.
   */
  @NonNull
  public static ViewJourneyBusLegBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Leaving this block early by break skips the constructor call and falls through to the error
    // path; reaching its end is impossible because the block ends with a return.
    missingId: {
      // Each lookup first stores the id in the shared variable, so whichever lookup fails leaves
      // its own id there for the message below.
      id = R.id.accessibilityIcon;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here instead of returning null.
      ImageView accessibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityIcon == null) {
        // Stops at the first absent view, so only one missing id is reported even if several are
        // absent.
        break missingId;
      }

      id = R.id.busNumberText;
      SCTextView routeNumber = ViewBindings.findChildViewById(rootView, id);
      if (routeNumber == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SCTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.departure_text;
      SCTextView originName = ViewBindings.findChildViewById(rootView, id);
      if (originName == null) {
        break missingId;
      }

      // The view found here is assigned to an SCTextView, so any other view class under this id
      // fails with ClassCastException.
      id = R.id.relativeLayout;
      SCTextView originTime = ViewBindings.findChildViewById(rootView, id);
      if (originTime == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child and must be present even though they only
      // position other views.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.fromText;
      SCTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.headerText4;
      SCTextView cancelledLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLabel == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView stayOnThisBusCard = ViewBindings.findChildViewById(rootView, id);
      if (stayOnThisBusCard == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout facilitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline2;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.lineNameText;
      SCTextView facilitiesToggle = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesToggle == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView sydeRaIcon = ViewBindings.findChildViewById(rootView, id);
      if (sydeRaIcon == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.stopsCountText;
      SCTextView legDetails = ViewBindings.findChildViewById(rootView, id);
      if (legDetails == null) {
        break missingId;
      }

      id = R.id.stops_list;
      RecyclerView legPoints = ViewBindings.findChildViewById(rootView, id);
      if (legPoints == null) {
        break missingId;
      }

      id = R.id.operatorCard;
      MaterialCardView ticketNotAvailableCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketNotAvailableCard == null) {
        break missingId;
      }

      id = R.id.routeIcon;
      ImageView legTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (legTypeIcon == null) {
        break missingId;
      }

      id = R.id.route_text;
      SCTextView priorityUpdatesText = ViewBindings.findChildViewById(rootView, id);
      if (priorityUpdatesText == null) {
        break missingId;
      }

      id = R.id.serviceCard;
      CardView facilitiesCard = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesCard == null) {
        break missingId;
      }

      id = R.id.serviceDivider;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = R.id.statusCard;
      CardView serviceCancelledCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceCancelledCard == null) {
        break missingId;
      }

      id = R.id.statusText;
      SCTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      ImageView originAlteredIcon = ViewBindings.findChildViewById(rootView, id);
      if (originAlteredIcon == null) {
        break missingId;
      }

      id = R.id.ticketIcon;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.durationText;
      SCTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeCard;
      CardView timeDifferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeDifferenceContainer == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.timeText;
      SCTextView timeDifferenceText = ViewBindings.findChildViewById(rootView, id);
      if (timeDifferenceText == null) {
        break missingId;
      }

      id = R.id.timeLabelText;
      SCTextView expTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expTimeLabel == null) {
        break missingId;
      }

      id = R.id.toText;
      SCTextView originBusWillNotStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (originBusWillNotStopLabel == null) {
        break missingId;
      }

      id = R.id.trackingCard;
      MaterialCardView liveTimesCard = ViewBindings.findChildViewById(rootView, id);
      if (liveTimesCard == null) {
        break missingId;
      }

      id = R.id.arrivalText;
      SCTextView showOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showOnMapButton == null) {
        break missingId;
      }

      id = R.id.arrivalTimeText;
      SCTextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.timelineView;
      VerticalLineView legLineView = ViewBindings.findChildViewById(rootView, id);
      if (legLineView == null) {
        break missingId;
      }

      id = R.id.warningCard;
      CardView priorityUpdatesCard = ViewBindings.findChildViewById(rootView, id);
      if (priorityUpdatesCard == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView alteredIcon = ViewBindings.findChildViewById(rootView, id);
      if (alteredIcon == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, and that check comes after the child lookups.
      return new ViewJourneyBusLegBinding((ConstraintLayout) rootView, accessibilityIcon,
          routeNumber, agencyName, originName, originTime, endGuideline,
          fromText, cancelledLabel, stayOnThisBusCard, facilitiesContainer, startGuideline, facilitiesToggle, sydeRaIcon,
          moreIcon, separatorView, legDetails, legPoints, ticketNotAvailableCard, legTypeIcon, priorityUpdatesText,
          facilitiesCard, serviceDivider, serviceCancelledCard, statusText, originAlteredIcon, ticketIcon,
          durationText, timeIcon, timeDifferenceContainer, timeDivider, timeDifferenceText, expTimeLabel, originBusWillNotStopLabel,
          liveTimesCard, showOnMapButton, arrivalTimeText, legLineView, priorityUpdatesCard, alteredIcon,
          bottomDivider);
    }
    // For example, if the layout lacks stops_list, the earlier lookups succeed, id is left at
    // R.id.stops_list, and getResourceName yields a name of the form package:id/stops_list.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static ViewJourneyBusLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can use the parent to build layout
    // params without adding the view yet.
    View root = inflater.inflate(R.layout.view_journey_bus_leg, parent, false);
    // Attaching happens here instead of in inflate, so root is the inflated layout itself and not
    // the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so a failed lookup in bind throws after the
    // parent has gained the child.
    return bind(root);
  }
}
