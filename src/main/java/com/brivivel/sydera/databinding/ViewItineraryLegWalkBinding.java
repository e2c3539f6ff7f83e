/*
 * Gives typed access to the six children of R.layout.view_itinerary_leg_walk. inflate inflates
 * that layout into a parent and binds the parent. bind looks up each child by id and passes the
 * results by position to the private constructor. Any absent child stops binding with a
 * NullPointerException that names its id.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItineraryLegWalkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView firstLabel;

  @NonNull
  public final SCTextView secondLabel;

  @NonNull
  public final SCTextView thirdLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  /**
   * Parameters follow lookup order. firstLabel, secondLabel and thirdLabel share a type, so
   * putting them in the wrong positions compiles but mixes up the labels.
   */
  private ViewItineraryLegWalkBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull SCTextView firstLabel, @NonNull SCTextView secondLabel, @NonNull View divider,
      @NonNull ImageView icon, @NonNull SCTextView thirdLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.divider = divider;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItineraryLegWalkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so getRoot later returns that same parent.
    inflater.inflate(R.layout.view_itinerary_leg_walk, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItineraryLegWalkBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // Field names do not follow the ids: firstLabel comes from searchInput, secondLabel from
      // secondLabel2, divider from divider11, icon from icon10 and thirdLabel from third_label.
      // Any change to a layout id must be traced through this mapping.
      id = R.id.searchInput;
      SCTextView firstLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.searchInput);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel2;
      SCTextView secondLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.secondLabel2);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider11);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon10;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon10);
      if (icon == null) {
        break missingId;
      }

      id = R.id.third_label;
      SCTextView thirdLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.third_label);
      if (thirdLabel == null) {
        break missingId;
      }

      return new ViewItineraryLegWalkBinding(rootView, guideline, firstLabel, secondLabel, divider,
          icon, thirdLabel);
    }
    // Example: if guideline and searchInput are found but secondLabel2 is not, id holds
    // R.id.secondLabel2 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
