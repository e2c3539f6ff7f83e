/*
 * Holds typed references to a purchased-ticket card's ten child views: nine SCTextViews and one
 * SCButton. inflate builds the tree from R.layout.item_purchased_ticket_card, optionally adds it
 * to parent, and passes the root to bind. bind runs the lookups in a fixed order, each one
 * overwriting id, and leaves the labelled block at the first null, so the error names exactly that
 * id. Several fields are read from ids whose names differ from the field, so the mapping in bind
 * is the one to check when editing the layout.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPurchasedTicketCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView channel;

  @NonNull
  public final SCTextView price;

  @NonNull
  public final SCTextView date;

  @NonNull
  public final SCTextView status;

  @NonNull
  public final SCTextView ticketNumber;

  @NonNull
  public final SCTextView ticketType;

  @NonNull
  public final SCTextView validFrom;

  @NonNull
  public final SCButton action;

  @NonNull
  public final SCTextView ticketSavings;

  @NonNull
  public final SCTextView validity;

  private ItemPurchasedTicketCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView channel, @NonNull SCTextView price,
      @NonNull SCTextView date, @NonNull SCTextView status, @NonNull SCTextView ticketNumber,
      @NonNull SCTextView ticketType, @NonNull SCTextView validFrom, @NonNull SCButton action,
      @NonNull SCTextView ticketSavings, @NonNull SCTextView validity) {
    this.rootView = rootView;
    this.channel = channel;
    this.price = price;
    this.date = date;
    this.status = status;
    this.ticketNumber = ticketNumber;
    this.ticketType = ticketType;
    this.validFrom = validFrom;
    this.action = action;
    this.ticketSavings = ticketSavings;
    this.validity = validity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedTicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind, with layout params
    // taken from parent.
    View root = inflater.inflate(R.layout.item_purchased_ticket_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasedTicketCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // channel is read from R.id.passengers.
      id = R.id.passengers;
      SCTextView channel = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      // price is read from R.id.container, which must be an SCTextView in this layout or the cast
      // throws.
      id = R.id.container;
      SCTextView price = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // date is read from R.id.cellSearchRowTxtDurationDescription.
      id = R.id.cellSearchRowTxtDurationDescription;
      SCTextView date = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // status is read from R.id.toolbarView.
      id = R.id.toolbarView;
      SCTextView status = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      SCTextView ticketNumber = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticketType;
      SCTextView ticketType = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.validFrom;
      SCTextView validFrom = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      // action is the only SCButton and is read from R.id.arrival_text; a view of another type
      // there throws ClassCastException.
      id = R.id.arrival_text;
      SCButton action = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // ticketSavings is looked up before validity even though its id is larger, so on a missing view
      // the order of checks decides which id is named.
      id = R.id.validTo;
      SCTextView ticketSavings = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketSavings == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means all ten lookups returned a view.
      id = R.id.validity;
      SCTextView validity = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemPurchasedTicketCardBinding((ConstraintLayout) rootView, channel, price,
          date, status, ticketNumber, ticketType, validFrom, action, ticketSavings, validity);
    }
    // id names the failed lookup; for example, if validFrom is found but action is not, the
    // message names R.id.arrival_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
