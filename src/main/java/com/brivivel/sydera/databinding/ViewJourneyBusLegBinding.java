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
 * Holds typed references to every child of the bus-leg layout, all resolved once in bind so
 * callers never look views up by id themselves.
 */
public final class ViewJourneyBusLegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessibilityIcon;

  @NonNull
  public final SCTextView busNumberText;

  @NonNull
  public final SCTextView busOperatorText;

  @NonNull
  public final SCTextView departureText;

  @NonNull
  public final SCTextView departureTimeText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView fromText;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SCTextView lineNameText;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SCTextView stopsCountText;

  @NonNull
  public final RecyclerView stopsList;

  @NonNull
  public final MaterialCardView operatorCard;

  @NonNull
  public final ImageView legTypeIcon;

  @NonNull
  public final SCTextView routeText;

  @NonNull
  public final CardView serviceCard;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final SCTextView statusText;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final SCTextView durationText;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final CardView timeCard;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final SCTextView timeText;

  @NonNull
  public final SCTextView timeLabelText;

  @NonNull
  public final SCTextView toText;

  @NonNull
  public final MaterialCardView trackingCard;

  @NonNull
  public final SCTextView arrivalText;

  @NonNull
  public final SCTextView arrivalTimeText;

  @NonNull
  public final VerticalLineView legLineView;

  @NonNull
  public final CardView warningCard;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final View bottomDivider;

  private ViewJourneyBusLegBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessibilityIcon, @NonNull SCTextView busNumberText,
      @NonNull SCTextView busOperatorText, @NonNull SCTextView departureText,
      @NonNull SCTextView departureTimeText, @NonNull Guideline endGuideline,
      @NonNull SCTextView fromText, @NonNull SCTextView headerText,
      @NonNull MaterialCardView infoCard, @NonNull LinearLayout infoLayout,
      @NonNull Guideline startGuideline, @NonNull SCTextView lineNameText,
      @NonNull ImageView liveIcon, @NonNull ImageView moreIcon, @NonNull View separatorView,
      @NonNull SCTextView stopsCountText, @NonNull RecyclerView stopsList,
      @NonNull MaterialCardView operatorCard, @NonNull ImageView legTypeIcon,
      @NonNull SCTextView routeText, @NonNull CardView serviceCard,
      @NonNull View serviceDivider, @NonNull CardView statusCard,
      @NonNull SCTextView statusText, @NonNull ImageView stopIcon,
      @NonNull ImageView ticketIcon, @NonNull SCTextView durationText,
      @NonNull ImageView timeIcon, @NonNull CardView timeCard, @NonNull View timeDivider,
      @NonNull SCTextView timeText, @NonNull SCTextView timeLabelText,
      @NonNull SCTextView toText, @NonNull MaterialCardView trackingCard,
      @NonNull SCTextView arrivalText, @NonNull SCTextView arrivalTimeText,
      @NonNull VerticalLineView legLineView, @NonNull CardView warningCard,
      @NonNull ImageView warningIcon, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.accessibilityIcon = accessibilityIcon;
    this.busNumberText = busNumberText;
    this.busOperatorText = busOperatorText;
    this.departureText = departureText;
    this.departureTimeText = departureTimeText;
    this.endGuideline = endGuideline;
    this.fromText = fromText;
    this.headerText = headerText;
    this.infoCard = infoCard;
    this.infoLayout = infoLayout;
    this.startGuideline = startGuideline;
    this.lineNameText = lineNameText;
    this.liveIcon = liveIcon;
    this.moreIcon = moreIcon;
    this.separatorView = separatorView;
    this.stopsCountText = stopsCountText;
    this.stopsList = stopsList;
    this.operatorCard = operatorCard;
    this.legTypeIcon = legTypeIcon;
    this.routeText = routeText;
    this.serviceCard = serviceCard;
    this.serviceDivider = serviceDivider;
    this.statusCard = statusCard;
    this.statusText = statusText;
    this.stopIcon = stopIcon;
    this.ticketIcon = ticketIcon;
    this.durationText = durationText;
    this.timeIcon = timeIcon;
    this.timeCard = timeCard;
    this.timeDivider = timeDivider;
    this.timeText = timeText;
    this.timeLabelText = timeLabelText;
    this.toText = toText;
    this.trackingCard = trackingCard;
    this.arrivalText = arrivalText;
    this.arrivalTimeText = arrivalTimeText;
    this.legLineView = legLineView;
    this.warningCard = warningCard;
    this.warningIcon = warningIcon;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required child of rootView in a fixed order and throws on the first one not
   * found, so a returned binding never holds a null view. rootView must be a ConstraintLayout or
   * the final cast fails with ClassCastException.
   */
  @NonNull
  public static ViewJourneyBusLegBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was missing,
    // which the code after the block turns into a readable resource name.
    missingId: {
      // Each id is assigned before its lookup so that id always names the view being searched when
      // a break happens; moving the assignment after the lookup would report the previous view
      // instead.
      id = 2131361946;
      ImageView accessibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityIcon == null) {
        break missingId;
      }

      id = 2131362120;
      SCTextView busNumberText = ViewBindings.findChildViewById(rootView, id);
      if (busNumberText == null) {
        break missingId;
      }

      id = 2131362126;
      SCTextView busOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (busOperatorText == null) {
        break missingId;
      }

      id = 2131362202;
      SCTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = 2131362204;
      SCTextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child; removing one from the layout makes bind
      // throw even though it draws nothing.
      id = 2131362424;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362538;
      SCTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = 2131362629;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362652;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = 2131362653;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362796;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362822;
      SCTextView lineNameText = ViewBindings.findChildViewById(rootView, id);
      if (lineNameText == null) {
        break missingId;
      }

      id = 2131362848;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = 2131362906;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131363016;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131363020;
      SCTextView stopsCountText = ViewBindings.findChildViewById(rootView, id);
      if (stopsCountText == null) {
        break missingId;
      }

      id = 2131363025;
      // The list is found but given no adapter or layout manager here; callers must set those
      // before it shows any stops.
      RecyclerView stopsList = ViewBindings.findChildViewById(rootView, id);
      if (stopsList == null) {
        break missingId;
      }

      id = 2131363053;
      MaterialCardView operatorCard = ViewBindings.findChildViewById(rootView, id);
      if (operatorCard == null) {
        break missingId;
      }

      id = 2131363367;
      ImageView legTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (legTypeIcon == null) {
        break missingId;
      }

      id = 2131363368;
      SCTextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = 2131363475;
      CardView serviceCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceCard == null) {
        break missingId;
      }

      id = 2131363526;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = 2131363668;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = 2131363686;
      SCTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363689;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = 2131363731;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = 2131363738;
      SCTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131363741;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = 2131363754;
      CardView timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = 2131363755;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = 2131363756;
      SCTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363757;
      SCTextView timeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelText == null) {
        break missingId;
      }

      id = 2131363825;
      SCTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = 2131363980;
      MaterialCardView trackingCard = ViewBindings.findChildViewById(rootView, id);
      if (trackingCard == null) {
        break missingId;
      }

      id = 2131364016;
      SCTextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = 2131364027;
      SCTextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = 2131364200;
      // This is a custom view class; if the layout declares a different class under this id, the
      // assignment throws ClassCastException instead of breaking out.
      VerticalLineView legLineView = ViewBindings.findChildViewById(rootView, id);
      if (legLineView == null) {
        break missingId;
      }

      id = 2131364222;
      CardView warningCard = ViewBindings.findChildViewById(rootView, id);
      if (warningCard == null) {
        break missingId;
      }

      id = 2131364227;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = 2131364270;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast is only reached after every child was found; all forty-one views go to the
      // constructor in the same order as its parameters.
      return new ViewJourneyBusLegBinding((ConstraintLayout) rootView, accessibilityIcon,
          busNumberText, busOperatorText, departureText, departureTimeText, endGuideline,
          fromText, headerText, infoCard, infoLayout, startGuideline, lineNameText, liveIcon,
          moreIcon, separatorView, stopsCountText, stopsList, operatorCard, legTypeIcon, routeText,
          serviceCard, serviceDivider, statusCard, statusText, stopIcon, ticketIcon,
          durationText, timeIcon, timeCard, timeDivider, timeText, timeLabelText, toText,
          trackingCard, arrivalText, arrivalTimeText, legLineView, warningCard, warningIcon,
          bottomDivider);
    }
    // Turns the numeric id into its resource name so the error reads as a layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, so a layout edit that drops or
    // renames an id fails here at bind time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching first, then attaches by hand if asked, so bind always receives the
   * layout's own root and not the parent. parent must be non-null when attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static ViewJourneyBusLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent as the root; with true, bind
    // would search the parent and the root cast would fail.
    View root = inflater.inflate(R.layout.view_journey_bus_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
