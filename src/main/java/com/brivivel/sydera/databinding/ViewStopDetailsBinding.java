package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.brivivel.sydera.views.home.bottomMapViews.NoInternetView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the stop details panel; all twelve children are required, including the custom
 * NoInternetView.
 */
public final class ViewStopDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView directionImage;

  public final RecyclerView directionsRecycler;

  public final ImageView directionsViewTicketBottom;

  public final ImageView directionsViewTicketTop;

  public final FrameLayout frameView;

  public final SCButton largerTravelBoxOptionsAddMissingStopButton;

  public final SCTextViewWithCustomLinkStyle notYourTripText;

  public final NoInternetView noInternetLayout;

  public final ProgressBar progressbar;

  public final ConstraintLayout stopDetailsData;

  public final SCTextView stopDetailsNoTickets;

  public final RecyclerView ticketsRecycler;

  private ViewStopDetailsBinding(ConstraintLayout rootView, ImageView directionImage,
      RecyclerView directionsRecycler, ImageView directionsViewTicketBottom,
      ImageView directionsViewTicketTop, FrameLayout frameView,
      SCButton largerTravelBoxOptionsAddMissingStopButton,
      SCTextViewWithCustomLinkStyle notYourTripText, NoInternetView noInternetLayout,
      ProgressBar progressbar, ConstraintLayout stopDetailsData, SCTextView stopDetailsNoTickets,
      RecyclerView ticketsRecycler) {
    this.rootView = rootView;
    this.directionImage = directionImage;
    this.directionsRecycler = directionsRecycler;
    this.directionsViewTicketBottom = directionsViewTicketBottom;
    this.directionsViewTicketTop = directionsViewTicketTop;
    this.frameView = frameView;
    this.largerTravelBoxOptionsAddMissingStopButton = largerTravelBoxOptionsAddMissingStopButton;
    this.notYourTripText = notYourTripText;
    this.noInternetLayout = noInternetLayout;
    this.progressbar = progressbar;
    this.stopDetailsData = stopDetailsData;
    this.stopDetailsNoTickets = stopDetailsNoTickets;
    this.ticketsRecycler = ticketsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind sees the panel root, then adds it to the parent only when
   * asked.
   */
  public static ViewStopDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558949, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twelve children in order and throws naming the first missing one; a wrong view type
   * fails with ClassCastException at its cast.
   */
  public static ViewStopDetailsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = 2131362122;
      ImageView directionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (directionImage == null) {
        break missingId;
      }

      id = 2131362124;
      RecyclerView directionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (directionsRecycler == null) {
        break missingId;
      }

      id = 2131362666;
      ImageView directionsViewTicketBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (directionsViewTicketBottom == null) {
        break missingId;
      }

      id = 2131362667;
      ImageView directionsViewTicketTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (directionsViewTicketTop == null) {
        break missingId;
      }

      id = 2131362712;
      FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = 2131362775;
      SCButton largerTravelBoxOptionsAddMissingStopButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (largerTravelBoxOptionsAddMissingStopButton == null) {
        break missingId;
      }

      id = 2131363289;
      SCTextViewWithCustomLinkStyle notYourTripText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(rootView, id);
      if (notYourTripText == null) {
        break missingId;
      }

      id = 2131363291;
      // Cast to the custom NoInternetView, so the layout must declare that class at this ID.
      NoInternetView noInternetLayout = (NoInternetView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = 2131363484;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = 2131363773;
      ConstraintLayout stopDetailsData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopDetailsData == null) {
        break missingId;
      }

      id = 2131363776;
      SCTextView stopDetailsNoTickets = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (stopDetailsNoTickets == null) {
        break missingId;
      }

      id = 2131364023;
      RecyclerView ticketsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecycler == null) {
        break missingId;
      }

      // Two RecyclerView and two ImageView parameters sit close together, so keeping the argument
      // order aligned with the constructor matters.
      return new ViewStopDetailsBinding((ConstraintLayout) rootView, directionImage,
          directionsRecycler, directionsViewTicketBottom, directionsViewTicketTop, frameView,
          largerTravelBoxOptionsAddMissingStopButton, notYourTripText, noInternetLayout,
          progressbar, stopDetailsData, stopDetailsNoTickets, ticketsRecycler);
    }
    // The resource name comes from the root's resources and is the last ID assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
