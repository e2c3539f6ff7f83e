/*
 * Gives typed access to the children of a ConstraintLayout root: an action button, a title, a
 * separator, a PassengersSelectorView, a progress bar, a loading overlay, footer text and a
 * background view. bind looks each up by id and throws a NullPointerException naming the first id
 * it cannot find. It builds the instance only after every lookup succeeds. The container field is
 * not a separate child but the root itself, so container and getRoot return the same object.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.picker.passengers.PassengersSelectorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPassengerSelectionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final PassengersSelectorView passengersSelector;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final SCTextView footerText;

  @NonNull
  public final View backgroundView;

  /**
   * bind passes arguments in this parameter order, which differs from the field order above
   * (titleText comes second here). A new view must be added to both in matching positions.
   */
  private FragmentPassengerSelectionBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton actionButton, @NonNull SCTextView titleText,
      @NonNull ConstraintLayout container, @NonNull View separator,
      @NonNull PassengersSelectorView passengersSelector, @NonNull ProgressBar progressBar,
      @NonNull View loadingOverlay, @NonNull SCTextView footerText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.separator = separator;
    this.titleText = titleText;
    this.passengersSelector = passengersSelector;
    this.progressBar = progressBar;
    this.loadingOverlay = loadingOverlay;
    this.footerText = footerText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerSelectionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout id differs from the field name: the view found under passengerSelectionButton
      // is exposed as actionButton.
      id = R.id.passengerSelectionButton;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root layout is also exposed as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // container needs no lookup and no null check, so its place between two lookups has no
      // effect on which missing id gets reported.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.passengersSelector;
      PassengersSelectorView passengersSelector = ViewBindings.findChildViewById(rootView, id);
      if (passengersSelector == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.footerText;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // rootView is cast twice, once for container and once here. A root of another type therefore
      // fails with ClassCastException at the first cast, after actionButton and titleText are
      // found but before separator is looked up.
      return new FragmentPassengerSelectionBottomSheetDialogBinding((ConstraintLayout) rootView,
          actionButton, titleText, container, separator, passengersSelector, progressBar,
          loadingOverlay, footerText, backgroundView);
    }
    // id holds the last id assigned before the break. For example, if progressBar is absent, id is
    // R.id.progressBar and the message names that resource, while loadingOverlay and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
