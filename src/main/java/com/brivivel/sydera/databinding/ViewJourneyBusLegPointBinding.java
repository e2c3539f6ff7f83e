/*
 * Holds typed references to the child views of the view_journey_bus_leg_point layout. inflate
 * builds that layout and passes it to bind, which finds each child by id in a fixed order and
 * throws on the first one absent. Only when all are found does it create an instance whose public
 * final fields point into that tree.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.VerticalLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewJourneyBusLegPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id stopCodeText; the field keeps its lowercase l as written.
   */
  @NonNull
  public final SCTextView busWillNotStoplabel;

  /**
   * Filled from the view with id departure_text, the same id the bus leg layout binds to
   * originName; each binding searches only its own tree.
   */
  @NonNull
  public final SCTextView cancelledLabel;

  /**
   * Filled from the view with id headerText4.
   */
  @NonNull
  public final SCTextView expTimeLabel;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Filled from the view with id nameText.
   */
  @NonNull
  public final SCTextView detailText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the view with id arrivalText.
   */
  @NonNull
  public final SCTextView labelText;

  @NonNull
  public final VerticalLineView verticalLine;

  private ViewJourneyBusLegPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView busWillNotStoplabel, @NonNull SCTextView cancelledLabel,
      @NonNull SCTextView expTimeLabel, @NonNull Guideline startGuideline,
      @NonNull SCTextView detailText, @NonNull ImageView iconImage,
      @NonNull SCTextView labelText, @NonNull VerticalLineView verticalLine) {
    this.rootView = rootView;
    this.busWillNotStoplabel = busWillNotStoplabel;
    this.cancelledLabel = cancelledLabel;
    this.expTimeLabel = expTimeLabel;
    this.startGuideline = startGuideline;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, and each id must resolve to a view of the declared class,
   * or a ClassCastException is thrown.
   */
  @NonNull
  public static ViewJourneyBusLegPointBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is stored before the lookup so a failed lookup leaves it set for the error message.
      id = R.id.stopCodeText;
      SCTextView busWillNotStoplabel = ViewBindings.findChildViewById(rootView, id);
      if (busWillNotStoplabel == null) {
        break missingId;
      }

      id = R.id.departure_text;
      SCTextView cancelledLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLabel == null) {
        break missingId;
      }

      id = R.id.headerText4;
      SCTextView expTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expTimeLabel == null) {
        break missingId;
      }

      id = R.id.startGuideline2;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.nameText;
      SCTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrivalText;
      SCTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.timelineView;
      VerticalLineView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root cast is the last check made.
      return new ViewJourneyBusLegPointBinding((ConstraintLayout) rootView, busWillNotStoplabel,
          cancelledLabel, expTimeLabel, startGuideline, detailText, iconImage, labelText,
          verticalLine);
    }
    // Turns the remaining id into its full resource name, for example a name ending in
    // id/pointIcon when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewJourneyBusLegPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.view_journey_bus_leg_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
