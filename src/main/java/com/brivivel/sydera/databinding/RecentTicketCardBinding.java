/*
 * Holds typed references to the views of a recent ticket card whose root is a CardView. Unlike the
 * bindings that inflate into a parent, inflate here builds the card as its own tree and binds that
 * new root. It attaches the card to the parent only when asked. bind resolves ten required
 * descendants in a fixed order, casts the root to CardView and throws, naming the first ID it
 * cannot find. Several fields hold views under differently named IDs, so check the ID in bind
 * before renaming or reusing a field.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class RecentTicketCardBinding implements ViewBinding {

  @NonNull
  public final SCButton button;

  /**
   * Holds the ImageView found under R.id.tryAgainButton.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final View divider;

  /**
   * Holds the ImageView found under R.id.arrow_icon; thirdIcon comes from R.id.checkIcon.
   */
  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  private final CardView rootView;

  @NonNull
  public final SCTextView dateText;

  @NonNull
  public final SCTextView statusText;

  /**
   * Found under R.id.seventhText; statusText comes from R.id.eighthText.
   */
  @NonNull
  public final SCTextView subtitleText;

  /**
   * Found under R.id.trafficSituationDetails.
   */
  @NonNull
  public final SCTextView titleText;

  /**
   * Found under R.id.footerIcon.
   */
  @NonNull
  public final ImageView statusIcon;

  private RecentTicketCardBinding(@NonNull CardView rootView, @NonNull SCButton button,
      @NonNull View divider, @NonNull SCTextView titleText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull SCTextView subtitleText, @NonNull SCTextView dateText, @NonNull ImageView statusIcon,
      @NonNull SCTextView statusText) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the card detached.
    View root = inflater.inflate(R.layout.recent_ticket_card, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater, so bind below gets the card itself
      // rather than the parent; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTicketCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primaryButton3;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.trafficSituationDetails;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.seventhText;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      SCTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.eighthText;
      SCTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after all ten lookups
      // have succeeded.
      return new RecentTicketCardBinding((CardView) rootView, button, divider, titleText, firstIcon,
          secondIcon, thirdIcon, subtitleText, dateText, statusIcon, statusText);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
