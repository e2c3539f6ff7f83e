/*
 * Binds a nearby bus-stop details row whose ConstraintLayout root holds a header and the route,
 * direction, stop name and live-time views. bind checks each child in a fixed order and reports
 * the first missing id through the exception, and the constructor only stores what it found. The
 * root itself fills both rootView and contentLayout, so those two fields always refer to the same
 * object.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.MultiStyleTextField;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewNearbyBusStopDetailsRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final MultiStyleTextField busRouteForLineId;

  @NonNull
  public final MultiStyleTextField towardsForLineId;

  @NonNull
  public final MultiStyleTextField busStopName;

  @NonNull
  public final SCTextView liveTimeIcon;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static ViewNearbyBusStopDetailsRowBinding bind(@NonNull View view) {
    // headerLayout comes from R.id.title_text and headerText from R.id.optionsLayout; the ids
    // differ from the field names, so the layout must keep these ids on a LinearLayout and an
    // SCTextView respectively.
    int i = R.id.title_text;
    LinearLayout headerLayout = ViewBindings.findChildViewById(view, R.id.title_text);
    if (headerLayout != null) {
      i = R.id.optionsLayout;
      SCTextView headerText = ViewBindings.findChildViewById(view, R.id.optionsLayout);
      if (headerText != null) {
        // The cast comes after the two header lookups, so a root that is not a ConstraintLayout is
        // only reported once those children exist; nothing is looked up for contentLayout because
        // it is the root.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        i = R.id.modeIcon;
        ImageView modeIcon = ViewBindings.findChildViewById(view, R.id.modeIcon);
        if (modeIcon != null) {
          i = R.id.busRouteForLineId;
          MultiStyleTextField busRouteForLineId = ViewBindings.findChildViewById(view, R.id.busRouteForLineId);
          if (busRouteForLineId != null) {
            i = R.id.towardsForLineId;
            MultiStyleTextField towardsForLineId = ViewBindings.findChildViewById(view, R.id.towardsForLineId);
            if (towardsForLineId != null) {
              i = R.id.bus_stop_name;
              MultiStyleTextField busStopName = ViewBindings.findChildViewById(view, R.id.bus_stop_name);
              if (busStopName != null) {
                i = R.id.live_time_icon;
                // Here the live-time view is a text view, not an animated icon.
                SCTextView liveTimeIcon = ViewBindings.findChildViewById(view, R.id.live_time_icon);
                // The same constraintLayout is passed twice, filling rootView and contentLayout.
                if (liveTimeIcon != null)
                  return new ViewNearbyBusStopDetailsRowBinding(constraintLayout, headerLayout, headerText, constraintLayout, modeIcon, busRouteForLineId, towardsForLineId, busStopName, liveTimeIcon);
              } 
            } 
          } 
        } 
      } 
    } 
    // i names the lookup that returned null; if every lookup succeeded the method has already
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @NonNull
  public static ViewNearbyBusStopDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by a manual addView when requested; a null parent with
    // attachToParent true fails there.
    View view = inflater.inflate(R.layout.view_nearby_bus_stop_details_row, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  private ViewNearbyBusStopDetailsRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull SCTextView headerText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView modeIcon, @NonNull MultiStyleTextField busRouteForLineId, @NonNull MultiStyleTextField towardsForLineId, @NonNull MultiStyleTextField busStopName, @NonNull SCTextView liveTimeIcon) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.modeIcon = modeIcon;
    this.busRouteForLineId = busRouteForLineId;
    this.towardsForLineId = towardsForLineId;
    this.busStopName = busStopName;
    this.liveTimeIcon = liveTimeIcon;
  }
}
