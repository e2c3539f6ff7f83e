/*
 * Ties the view_bottom_bus_details layout, rooted in a LinearLayout, to twelve typed child fields:
 * two image buttons, header and details containers, title and status text, a row with a switch,
 * two further rows and a progress bar. inflate creates the layout and hands the result to bind.
 * bind finds each child by id in a fixed order and throws on the first missing one, so every field
 * of a returned instance is set. Several fields are bound to ids whose names differ from the field
 * names, so the lookups in bind, not the field names, decide which layout views they hold.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewBottomBusDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addBusToFavouritesButton;

  @NonNull
  public final FrameLayout headerFrame;

  /**
   * Bound to R.id.details_container, not to an id matching the field name.
   */
  @NonNull
  public final LinearLayout busDetailsContainerLayout;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final FrameLayout noInternetLayout;

  /**
   * Bound to R.id.action_row; toggleSwitch is looked up separately by its own id, not read from
   * this container.
   */
  @NonNull
  public final LinearLayout followBusContainer;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * Bound to R.id.status_text.
   */
  @NonNull
  public final SCTextView noBusInformation;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final UnifiedProgressBar progressBar;

  /**
   * Bound to R.id.refresh_button, so the view with that id in the layout supplies this field.
   */
  @NonNull
  public final ImageButton removeBusFromFavouritesButton;

  private ViewBottomBusDetailsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton addBusToFavouritesButton, @NonNull final FrameLayout headerFrame,
      @NonNull final LinearLayout busDetailsContainerLayout, @NonNull final SCTextView titleText,
      @NonNull final FrameLayout noInternetLayout, @NonNull final LinearLayout followBusContainer,
      @NonNull final SwitchCompat toggleSwitch, @NonNull final SCTextView noBusInformation,
      @NonNull final LinearLayout topRow, @NonNull final LinearLayout bottomRow,
      @NonNull final UnifiedProgressBar progressBar, @NonNull final ImageButton removeBusFromFavouritesButton) {
    this.rootView = rootView;
    this.addBusToFavouritesButton = addBusToFavouritesButton;
    this.headerFrame = headerFrame;
    this.busDetailsContainerLayout = busDetailsContainerLayout;
    this.titleText = titleText;
    this.noInternetLayout = noInternetLayout;
    this.followBusContainer = followBusContainer;
    this.toggleSwitch = toggleSwitch;
    this.noBusInformation = noBusInformation;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.progressBar = progressBar;
    this.removeBusFromFavouritesButton = removeBusFromFavouritesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBusDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while parent still supplies layout params for that root.
    final View root = inflater.inflate(R.layout.view_bottom_bus_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added before bind runs, so if bind then throws, the root stays in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBusDetailsBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // addBusToFavouritesButton is looked up with R.id.back_button, so the layout must use that id.
      id = R.id.back_button;
      ImageButton addBusToFavouritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addBusToFavouritesButton == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout busDetailsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (busDetailsContainerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      FrameLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      // followBusContainer comes from R.id.action_row, so giving that row another id in the layout
      // breaks this lookup.
      id = R.id.action_row;
      LinearLayout followBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (followBusContainer == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.status_text;
      SCTextView noBusInformation = ViewBindings.findChildViewById(rootView, id);
      if (noBusInformation == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twelve children were found.
      id = R.id.refresh_button;
      ImageButton removeBusFromFavouritesButton = ViewBindings.findChildViewById(rootView, id);
      if (removeBusFromFavouritesButton == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is changed to
      // another type.
      return new ViewBottomBusDetailsBinding((LinearLayout) rootView, addBusToFavouritesButton, headerFrame,
          busDetailsContainerLayout, titleText, noInternetLayout, followBusContainer, toggleSwitch, noBusInformation, topRow,
          bottomRow, progressBar, removeBusFromFavouritesButton);
    }
    // Example: if status_text is absent, id holds that value here and the message ends in
    // id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
