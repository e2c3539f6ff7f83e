/*
 * Binds the twelve required children of the view_stop_details layout, including two RecyclerViews,
 * a progress bar, a no-internet view and a custom link-styled text. inflate creates the layout,
 * optionally attaches it to a parent and passes the root to bind. bind looks each child up by id
 * in a fixed order, casts it and hands all of them to the private constructor. The first child not
 * found stops binding with a NullPointerException naming its id, so a returned binding has no null
 * fields.
 */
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

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.brivivel.sydera.views.home.bottomMapViews.NoInternetView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStopDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView busFilterClearImageView;

  /**
   * busFilterRecyclerView and timetableRecyclerView share a type, so their order in the
   * constructor call decides which list is which.
   */
  public final RecyclerView busFilterRecyclerView;

  /**
   * favouriteUnsavedImageView and favouriteSavedImageView are both ImageViews bound from separate
   * ids, and bind fills them in that order.
   */
  public final ImageView favouriteUnsavedImageView;

  public final ImageView favouriteSavedImageView;

  public final FrameLayout noDataView;

  public final SCButton actionButton;

  public final SCTextViewWithCustomLinkStyle notYourTripText;

  public final NoInternetView noInternetView;

  public final ProgressBar progressbar;

  public final ConstraintLayout filterLayout;

  public final SCTextView emptyText;

  public final RecyclerView timetableRecyclerView;

  /**
   * Private; every argument arrives non-null from bind. Positional order must match the parameter
   * list because several arguments share a type.
   */
  private ViewStopDetailsBinding(ConstraintLayout rootView, ImageView busFilterClearImageView,
      RecyclerView busFilterRecyclerView, ImageView favouriteUnsavedImageView,
      ImageView favouriteSavedImageView, FrameLayout noDataView,
      SCButton actionButton,
      SCTextViewWithCustomLinkStyle notYourTripText, NoInternetView noInternetView,
      ProgressBar progressbar, ConstraintLayout filterLayout, SCTextView emptyText,
      RecyclerView timetableRecyclerView) {
    this.rootView = rootView;
    this.busFilterClearImageView = busFilterClearImageView;
    this.busFilterRecyclerView = busFilterRecyclerView;
    this.favouriteUnsavedImageView = favouriteUnsavedImageView;
    this.favouriteSavedImageView = favouriteSavedImageView;
    this.noDataView = noDataView;
    this.actionButton = actionButton;
    this.notYourTripText = notYourTripText;
    this.noInternetView = noInternetView;
    this.progressbar = progressbar;
    this.filterLayout = filterLayout;
    this.emptyText = emptyText;
    this.timetableRecyclerView = timetableRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaches after inflating so bind gets the layout's own root; with attachToParent true, a null
   * parent makes addView throw.
   */
  public static ViewStopDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all twelve ids. Lookups stop at the first absence,
   * so later children are not searched once one is missing.
   */
  public static ViewStopDetailsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.directionImage;
      ImageView busFilterClearImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (busFilterClearImageView == null) {
        break missingId;
      }

      id = R.id.directionsRecycler;
      RecyclerView busFilterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (busFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.directionsViewTicketBottom;
      ImageView favouriteUnsavedImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteUnsavedImageView == null) {
        break missingId;
      }

      id = R.id.directionsViewTicketTop;
      ImageView favouriteSavedImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteSavedImageView == null) {
        break missingId;
      }

      id = R.id.frameView;
      FrameLayout noDataView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.largerTravelBoxOptionsAddMissingStopButton;
      SCButton actionButton = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.notYourTripText;
      SCTextViewWithCustomLinkStyle notYourTripText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(rootView, id);
      if (notYourTripText == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      // The cast fails with ClassCastException if the child with this id is not a NoInternetView.
      NoInternetView noInternetView = (NoInternetView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.stopDetailsData;
      ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.stopDetailsNoTickets;
      SCTextView emptyText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ticketsRecycler;
      RecyclerView timetableRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timetableRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass; a different root type throws
      // ClassCastException here.
      return new ViewStopDetailsBinding((ConstraintLayout) rootView, busFilterClearImageView,
          busFilterRecyclerView, favouriteUnsavedImageView, favouriteSavedImageView, noDataView,
          actionButton, notYourTripText, noInternetView,
          progressbar, filterLayout, emptyText, timetableRecyclerView);
    }
    // id is the last value assigned before the break, e.g. R.id.progressbar when the progress bar
    // is absent, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
