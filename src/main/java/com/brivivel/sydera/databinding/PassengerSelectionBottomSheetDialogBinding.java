/*
 * Holds typed references to the views of a passenger selection bottom sheet whose root is a
 * ConstraintLayout. The static bind method looks up eight required descendants by ID, in a fixed
 * order, under a view tree that already exists. It passes them, together with the root, to the
 * private constructor. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that view's resource, so a layout missing several views reports only
 * the earliest one in the order. There is no inflate method here, so the tree must be built before
 * bind is called.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.picker.passengers.PassengersSelectorView;

public final class PassengerSelectionBottomSheetDialogBinding implements ViewBinding {

  /**
   * Holds the SCButton found under R.id.dateTimePickerBottomSheetDialogSetup.
   */
  @NonNull
  public final SCButton button;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.overlayView; the overlay field is a different view.
   */
  @NonNull
  public final View backdrop;

  /**
   * Not looked up: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SCTextView detailsText;

  @NonNull
  public final SCTextView headerText;

  /**
   * Holds the ImageView found under R.id.closeButton.
   */
  @NonNull
  public final ImageView image;

  /**
   * Holds the view found under R.id.detailsField, not the one under R.id.overlayView.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final PassengersSelectorView passengersSelector;

  @NonNull
  public final ProgressBar progressBar;

  private PassengerSelectionBottomSheetDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView image,
      @NonNull SCButton button,
      @NonNull SCTextView headerText,
      @NonNull ConstraintLayout container,
      @NonNull PassengersSelectorView passengersSelector,
      @NonNull ProgressBar progressBar,
      @NonNull View overlay,
      @NonNull SCTextView detailsText,
      @NonNull View backdrop) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.headerText = headerText;
    this.container = container;
    this.passengersSelector = passengersSelector;
    this.progressBar = progressBar;
    this.overlay = overlay;
    this.detailsText = detailsText;
    this.backdrop = backdrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerSelectionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the ID just tried, which the code after the block
    // uses for the error message.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.closeButton;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.dateTimePickerBottomSheetDialogSetup;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nameText;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.passengersSelector;
      PassengersSelectorView passengersSelector = ViewBindings.findChildViewById(rootView, id);
      if (passengersSelector == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.detailsField;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.details_text;
      SCTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      return new PassengerSelectionBottomSheetDialogBinding((ConstraintLayout) rootView, image,
          button, headerText, container, passengersSelector, progressBar, overlay, detailsText,
          backdrop);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
