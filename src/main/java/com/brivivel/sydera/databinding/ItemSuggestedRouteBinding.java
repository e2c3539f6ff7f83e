/*
 * Binds a suggested-route card. bind resolves eight required children under a CardView root: a
 * title, a trip breakdown view and six further texts for duration, departure, arrival, price,
 * changes and details. It keeps them as final fields. inflate builds the card from its layout and
 * delegates to bind, so both entry points share the same lookups and the same failure when a child
 * is absent.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.planner.HorizontalTripBreakdownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSuggestedRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is bound from the route_title_text id, so the field name and the layout id differ;
   * a layout change must keep that id.
   */
  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final HorizontalTripBreakdownView tripBreakdownView;

  @NonNull
  public final SCTextView durationText;

  @NonNull
  public final SCTextView departureText;

  @NonNull
  public final SCTextView arrivalText;

  @NonNull
  public final SCTextView priceText;

  @NonNull
  public final SCTextView changesText;

  @NonNull
  public final SCTextView detailsText;

  private ItemSuggestedRouteBinding(@NonNull CardView rootView, @NonNull SCTextView titleText,
      @NonNull HorizontalTripBreakdownView tripBreakdownView, @NonNull SCTextView durationText,
      @NonNull SCTextView departureText, @NonNull SCTextView arrivalText,
      @NonNull SCTextView priceText, @NonNull SCTextView changesText,
      @NonNull SCTextView detailsText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tripBreakdownView = tripBreakdownView;
    this.durationText = durationText;
    this.departureText = departureText;
    this.arrivalText = arrivalText;
    this.priceText = priceText;
    this.changesText = changesText;
    this.detailsText = detailsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater build layout params for the card
    // while bind still receives the card itself as the root.
    View root = inflater.inflate(R.layout.item_suggested_route, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestedRouteBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Every step writes id before its lookup, so breaking out leaves id set to the view that was
    // not found. For example, if price_text is absent, id holds the price_text id, and
    // changes_text and details_text are never looked up.
    missingId: {
      id = R.id.route_title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trip_breakdown_view;
      HorizontalTripBreakdownView tripBreakdownView = ViewBindings.findChildViewById(rootView, id);
      if (tripBreakdownView == null) {
        break missingId;
      }

      id = R.id.duration_text;
      SCTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.departure_text;
      SCTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.arrival_text;
      SCTextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.price_text;
      SCTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.changes_text;
      SCTextView changesText = ViewBindings.findChildViewById(rootView, id);
      if (changesText == null) {
        break missingId;
      }

      id = R.id.details_text;
      SCTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView; a different root type throws
      // ClassCastException even when all eight children were found.
      return new ItemSuggestedRouteBinding((CardView) rootView, titleText, tripBreakdownView,
          durationText, departureText, arrivalText, priceText, changesText, detailsText);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
