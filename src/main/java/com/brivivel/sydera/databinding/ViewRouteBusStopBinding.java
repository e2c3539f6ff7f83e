/*
 * Binds the children of the view_route_bus_stop layout. inflate creates the row and passes its
 * root to bind, which resolves thirteen required children by id, casts each to its widget type and
 * builds the binding through the private constructor. Any missing child stops binding with a
 * NullPointerException that names the missing id, so every field of a returned binding is
 * non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.MultiStyleTextField;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRouteBusStopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared ahead of the other fields but looked up last in bind and passed near the end of the
   * constructor call, so field order here does not match argument order.
   */
  @NonNull
  public final MultiStyleTextField liveTime;

  @NonNull
  public final View secondDividerView;

  public final SCTextView busNumber;

  public final MultiStyleTextField firstField;

  public final SCTextView disruptions;

  /**
   * cancelledPointer, alteredPointer, dividerView and secondDividerView are plain Views, so no
   * type is checked on them.
   */
  public final View cancelledPointer;

  public final RelativeLayout container;

  public final View alteredPointer;

  public final MultiStyleTextField destination;

  public final View dividerView;

  public final ImageView iconImage;

  public final MultiStyleTextField time;

  public final LinearLayout itemRoute;

  /**
   * Arguments are positional; several share the MultiStyleTextField or View type, so swapping two
   * of them still compiles but binds the wrong widgets.
   */
  private ViewRouteBusStopBinding(ConstraintLayout rootView, SCTextView busNumber,
      MultiStyleTextField firstField, SCTextView disruptions, View cancelledPointer,
      RelativeLayout container, View alteredPointer, MultiStyleTextField destination, View dividerView,
      ImageView iconImage, MultiStyleTextField time, LinearLayout itemRoute,
      @NonNull MultiStyleTextField liveTime,
      @NonNull View secondDividerView) {
    this.rootView = rootView;
    this.busNumber = busNumber;
    this.firstField = firstField;
    this.disruptions = disruptions;
    this.cancelledPointer = cancelledPointer;
    this.container = container;
    this.alteredPointer = alteredPointer;
    this.destination = destination;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.time = time;
    this.itemRoute = itemRoute;
    this.liveTime = liveTime;
    this.secondDividerView = secondDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root itself, so bind receives the row's root rather than the
   * parent; parent must be non-null when attachToParent is true.
   */
  public static ViewRouteBusStopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_route_bus_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast runs last, after all thirteen lookups succeed.
   */
  public static ViewRouteBusStopBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.busNumber;
      SCTextView busNumber = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (busNumber == null) {
        break missingId;
      }

      id = R.id.busName;
      MultiStyleTextField firstField = (MultiStyleTextField) ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.disruptions;
      SCTextView disruptions = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (disruptions == null) {
        break missingId;
      }

      id = R.id.container1;
      View cancelledPointer = ViewBindings.findChildViewById(rootView, id);
      if (cancelledPointer == null) {
        break missingId;
      }

      id = R.id.container6;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstCheckBox;
      View alteredPointer = ViewBindings.findChildViewById(rootView, id);
      if (alteredPointer == null) {
        break missingId;
      }

      id = R.id.destination2;
      MultiStyleTextField destination = (MultiStyleTextField) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.busOkAction;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.time;
      MultiStyleTextField time = (MultiStyleTextField) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.itemRoute;
      LinearLayout itemRoute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRoute == null) {
        break missingId;
      }

      // Same find-then-break step as the others, compressed onto one line; id is still set first,
      // so the error names liveTime.
      id = R.id.liveTime;      MultiStyleTextField liveTime = (MultiStyleTextField) ViewBindings.findChildViewById(rootView, id);      if (liveTime == null) {        break missingId;      }
      // Last lookup; if it fails, the message names secondDividerView.
      id = R.id.secondDividerView;      View secondDividerView = ViewBindings.findChildViewById(rootView, id);      if (secondDividerView == null) {        break missingId;      }
      return new ViewRouteBusStopBinding((ConstraintLayout) rootView, busNumber, firstField,
          disruptions, cancelledPointer, container, alteredPointer, destination, dividerView, iconImage,
          time, itemRoute,
          liveTime,
          secondDividerView);
    }
    // Reached only through break; e.g. when disruptions is absent, id is R.id.disruptions, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
