/*
 * Holds typed references to the views of the journey top panel, whose root is a LinearLayout. The
 * class has no inflate method, so callers inflate or obtain the tree themselves and pass its root
 * to bind. bind finds each child by id, stops at the first one absent, and otherwise builds an
 * instance whose root is also exposed through the topPanel field.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import com.brivivel.sydera.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewJourneyTopPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id first_button, which must be an SCButton.
   */
  @NonNull
  public final SCButton clearIcon;

  /**
   * Filled from the view with id firstEditText, while origin comes from secondEditText; the lookup
   * order puts destination first.
   */
  @NonNull
  public final SCEditTextFullStyle destination;

  @NonNull
  public final SCEditTextFullStyle origin;

  @NonNull
  public final CardView inputCard;

  @NonNull
  public final View dividerView;

  /**
   * Filled from the view with id second_button.
   */
  @NonNull
  public final SCButton dateBtn;

  /**
   * Filled from the view with id sixthImage, which must be an ImageView.
   */
  @NonNull
  public final ImageView swapBtn;

  @NonNull
  public final SCButton passengersBtn;

  @NonNull
  public final LinearLayout topPanel;

  private ViewJourneyTopPanelBinding(@NonNull LinearLayout rootView, @NonNull SCButton clearIcon,
      @NonNull SCEditTextFullStyle destination, @NonNull SCEditTextFullStyle origin,
      @NonNull CardView inputCard, @NonNull View dividerView, @NonNull SCButton dateBtn,
      @NonNull ImageView swapBtn, @NonNull SCButton passengersBtn, @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.destination = destination;
    this.origin = origin;
    this.inputCard = inputCard;
    this.dividerView = dividerView;
    this.dateBtn = dateBtn;
    this.swapBtn = swapBtn;
    this.passengersBtn = passengersBtn;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout whose children carry every required id with a compatible
   * class; there is no inflate here, so creating the tree is the caller's job.
   */
  @NonNull
  public static ViewJourneyTopPanelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed lookup leaves the missing id in place for
      // the error message.
      id = R.id.first_button;
      SCButton clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      SCEditTextFullStyle destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      SCEditTextFullStyle origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.inputCard;
      CardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.second_button;
      SCButton dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView swapBtn = ViewBindings.findChildViewById(rootView, id);
      if (swapBtn == null) {
        break missingId;
      }

      id = R.id.passengersBtn;
      SCButton passengersBtn = ViewBindings.findChildViewById(rootView, id);
      if (passengersBtn == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field.
      LinearLayout topPanel = (LinearLayout) rootView;
      // The root cast above runs only after every child lookup succeeded, so a missing child is
      // reported before a wrong root type.
      return new ViewJourneyTopPanelBinding(topPanel, clearIcon, destination, origin,
          inputCard, dividerView, dateBtn, swapBtn, passengersBtn, topPanel);
    }
    // Resolves the remaining id to its full resource name, for example one ending in
    // id/passengersBtn if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
