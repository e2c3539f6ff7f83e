/*
 * Gives typed access to the view_leg_details layout, a MaterialCardView root with eleven child
 * views. inflate creates the layout unattached, adds it to parent only when asked, and passes the
 * root to bind. bind searches the ids one by one in field order, stops at the first that returns
 * null, and throws a NullPointerException carrying that id's resource name. Only a complete set of
 * views reaches the private constructor, so every public field is non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewLegDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * departureTime and arrivalTime come from departure_time and arrival_time, which use underscores
   * while most other ids here are camel case. The ids must match the layout exactly.
   */
  @NonNull
  public final SCTextView departureTime;

  @NonNull
  public final SCTextView arrivalTime;

  /**
   * clockIcon is bound to departureIcon, timeLabel to subtitleText and busIcon to legIcon, so
   * these field names do not match their ids.
   */
  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final SCTextView timeLabel;

  @NonNull
  public final ImageView busIcon;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * serviceName, operatorName and arrowIcon are bound to ids with the same names.
   */
  @NonNull
  public final SCTextView serviceName;

  @NonNull
  public final SCTextView operatorName;

  /**
   * detailsLayout must be a LinearLayout or a subclass in the layout, or assigning the result of
   * findChildViewById throws ClassCastException.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * legInfo is read from stopCount and busLabel from arrivalText.
   */
  @NonNull
  public final SCTextView legInfo;

  @NonNull
  public final SCTextView busLabel;

  private ViewLegDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull SCTextView departureTime, @NonNull SCTextView arrivalTime,
      @NonNull ImageView clockIcon, @NonNull SCTextView timeLabel,
      @NonNull ImageView busIcon, @NonNull ImageView arrowIcon, @NonNull SCTextView serviceName,
      @NonNull SCTextView operatorName, @NonNull LinearLayout detailsLayout,
      @NonNull SCTextView legInfo, @NonNull SCTextView busLabel) {
    this.rootView = rootView;
    this.departureTime = departureTime;
    this.arrivalTime = arrivalTime;
    this.clockIcon = clockIcon;
    this.timeLabel = timeLabel;
    this.busIcon = busIcon;
    this.arrowIcon = arrowIcon;
    this.serviceName = serviceName;
    this.operatorName = operatorName;
    this.detailsLayout = detailsLayout;
    this.legInfo = legInfo;
    this.busLabel = busLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLegDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the card root itself rather than parent, and
    // parent is still used for layout params. When attaching is requested, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_leg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLegDetailsBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // id is set before each lookup so that a break leaves the failing id behind. For example, if
    // departure_time and arrival_time are found but departureIcon is missing, the exception names
    // departureIcon and the remaining eight ids are never searched.
    missingId: {
      id = R.id.departure_time;
      SCTextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      SCTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SCTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.legIcon;
      ImageView busIcon = ViewBindings.findChildViewById(rootView, id);
      if (busIcon == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.serviceName;
      SCTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.operatorName;
      SCTextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.stopCount;
      SCTextView legInfo = ViewBindings.findChildViewById(rootView, id);
      if (legInfo == null) {
        break missingId;
      }

      id = R.id.arrivalText;
      SCTextView busLabel = ViewBindings.findChildViewById(rootView, id);
      if (busLabel == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every lookup succeeds, so a root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new ViewLegDetailsBinding((MaterialCardView) rootView, departureTime, arrivalTime,
          clockIcon, timeLabel, busIcon, arrowIcon, serviceName, operatorName, detailsLayout,
          legInfo, busLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
