/*
 * Gives typed access to the views of the view_journey_walk_leg_point layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up four
 * child views by id in a fixed order and throws if any is absent, so an instance exists only when
 * every field is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.VerticalLineView;

public final class ViewJourneyWalkLegPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names differ from the ids they come from: guideline is startGuideline2, label is
   * nameText, icon is pointIcon and verticalLine is timelineView.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SCTextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final VerticalLineView verticalLine;

  private ViewJourneyWalkLegPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull SCTextView label, @NonNull ImageView icon,
      @NonNull VerticalLineView verticalLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.label = label;
    this.icon = icon;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneyWalkLegPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root instead of parent,
    // so bind always gets that root. When attaching is requested, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_journey_walk_leg_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneyWalkLegPointBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // Each lookup stores its id before searching, so on break id names the first view not found.
    // For example, if startGuideline2 is found but nameText is not, the exception reports nameText
    // and the later ids are never searched.
    missingId: {
      id = R.id.startGuideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nameText;
      SCTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.timelineView;
      VerticalLineView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException here and not the missing-view error.
      return new ViewJourneyWalkLegPointBinding((ConstraintLayout) rootView, guideline, label,
          icon, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
