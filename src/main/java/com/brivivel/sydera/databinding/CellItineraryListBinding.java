/*
 * Binds the cell_itinerary_list layout, whose views are inflated straight into a caller-supplied
 * parent. inflate adds the layout to parent and then binds parent itself, so the binding's root is
 * that parent, typed as View. bind can also be called on any view that already holds these
 * children. It resolves sixteen child ids in a fixed order and returns a binding only when all
 * exist; otherwise it throws a NullPointerException naming the first missing id. Several fields
 * take their view from an id whose name differs from the field name.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.planner.HorizontalTripBreakdownView;

public final class CellItineraryListBinding implements ViewBinding {
  /**
   * This is a plain View rather than a layout class because bind stores rootView without a cast,
   * so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout datePanel;

  @NonNull
  public final SCButton detailsButton;

  @NonNull
  public final SCTextView fare;

  @NonNull
  public final SCTextView departureExpectedTimeCancelled;

  @NonNull
  public final SCTextView operatorLabel;

  @NonNull
  public final SCTextView platformLabel;

  @NonNull
  public final SCTextView possibleDisruptionLabel;

  @NonNull
  public final SCTextView departureExpectedTime;

  @NonNull
  public final SCTextView departureTime;

  @NonNull
  public final SCTextView originLabel;

  @NonNull
  public final SCTextView destinationLabel;

  @NonNull
  public final SCTextView arrivalTime;

  @NonNull
  public final HorizontalTripBreakdownView tripBreakdown;

  @NonNull
  public final SCTextView duration;

  @NonNull
  public final SCTextView noteLabel;

  private CellItineraryListBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull LinearLayout datePanel, @NonNull SCButton detailsButton, @NonNull SCTextView fare,
      @NonNull SCTextView departureExpectedTimeCancelled, @NonNull SCTextView operatorLabel,
      @NonNull SCTextView platformLabel, @NonNull SCTextView possibleDisruptionLabel,
      @NonNull SCTextView departureExpectedTime, @NonNull SCTextView departureTime,
      @NonNull SCTextView originLabel, @NonNull SCTextView destinationLabel,
      @NonNull SCTextView arrivalTime, @NonNull HorizontalTripBreakdownView tripBreakdown,
      @NonNull SCTextView duration, @NonNull SCTextView noteLabel) {
    this.rootView = rootView;
    this.card = card;
    this.datePanel = datePanel;
    this.detailsButton = detailsButton;
    this.fare = fare;
    this.departureExpectedTimeCancelled = departureExpectedTimeCancelled;
    this.operatorLabel = operatorLabel;
    this.platformLabel = platformLabel;
    this.possibleDisruptionLabel = possibleDisruptionLabel;
    this.departureExpectedTime = departureExpectedTime;
    this.departureTime = departureTime;
    this.originLabel = originLabel;
    this.destinationLabel = destinationLabel;
    this.arrivalTime = arrivalTime;
    this.tripBreakdown = tripBreakdown;
    this.duration = duration;
    this.noteLabel = noteLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellItineraryListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent;
    // the @NonNull annotation itself is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is ignored;
    // the layout lands inside parent and is found from there.
    inflater.inflate(R.layout.cell_itinerary_list, parent);
    // Binding parent, not the inflated layout, makes parent the value getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static CellItineraryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, not field order, so fare is the first id reported if missing
      // and note_label the last.
      id = R.id.fare;
      SCTextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      // departureExpectedTimeCancelled is taken from the id changes_label, so search the layout by
      // id, not by field name.
      id = R.id.changes_label;
      SCTextView departureExpectedTimeCancelled = ViewBindings.findChildViewById(rootView, id);
      if (departureExpectedTimeCancelled == null) {
        break missingId;
      }

      id = R.id.operator_label;
      SCTextView operatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (operatorLabel == null) {
        break missingId;
      }

      id = R.id.details_button;
      SCButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.platform_label;
      SCTextView platformLabel = ViewBindings.findChildViewById(rootView, id);
      if (platformLabel == null) {
        break missingId;
      }

      // The datePanel field is bound from the id itinerary_container.
      id = R.id.itinerary_container;
      LinearLayout datePanel = ViewBindings.findChildViewById(rootView, id);
      if (datePanel == null) {
        break missingId;
      }

      // possibleDisruptionLabel comes from the id walk_label.
      id = R.id.walk_label;
      SCTextView possibleDisruptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (possibleDisruptionLabel == null) {
        break missingId;
      }

      // departureExpectedTime comes from the id status_label, while departureTime below uses
      // departure_time.
      id = R.id.status_label;
      SCTextView departureExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (departureExpectedTime == null) {
        break missingId;
      }

      id = R.id.departure_time;
      SCTextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.origin_label;
      SCTextView originLabel = ViewBindings.findChildViewById(rootView, id);
      if (originLabel == null) {
        break missingId;
      }

      // card is looked up late, after origin_label, so a missing card is reported only when the
      // ten ids before it are all present.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.destination_label;
      SCTextView destinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationLabel == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      SCTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      // The declared type comes from the generic return of findChildViewById, so a view of another
      // class with this id fails with ClassCastException at this assignment.
      id = R.id.trip_breakdown;
      HorizontalTripBreakdownView tripBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tripBreakdown == null) {
        break missingId;
      }

      id = R.id.duration;
      SCTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.note_label;
      SCTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // rootView is passed uncast, and the constructor arguments follow field order, which differs
      // from the lookup order above.
      return new CellItineraryListBinding(rootView, card, datePanel, detailsButton, fare,
          departureExpectedTimeCancelled, operatorLabel, platformLabel, possibleDisruptionLabel, departureExpectedTime, departureTime,
          originLabel, destinationLabel, arrivalTime, tripBreakdown, duration, noteLabel);
    }
    // Example: if walk_label is absent but the six ids before it are found, id still holds
    // R.id.walk_label, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
