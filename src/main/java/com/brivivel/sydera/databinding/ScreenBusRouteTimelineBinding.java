package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.alert.ButtonSetAlertView;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binding for the bus route timeline screen; all eighteen children are required, and any missing
 * one makes bind throw.
 */
public final class ScreenBusRouteTimelineBinding implements ViewBinding {

  @NonNull
  public final ButtonSetAlertView buttonSet;

  @NonNull
  public final FrameLayout firstStopFrame;

  @NonNull
  public final LinearLayout firstStopRow;

  @NonNull
  public final SCTextView firstStopText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final FrameLayout lastFrame;

  @NonNull
  public final LinearLayout lastRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final TextView noteText;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView secondStopText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final RecyclerView stopsList;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final SCTextView routeText;

  @NonNull
  public final SCTextView textLabel;

  @NonNull
  public final SCTextView titleText;

  private ScreenBusRouteTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stopsList, @NonNull ButtonSetAlertView buttonSet,
      @NonNull SCTextView headerText, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull SCTextView routeText, @NonNull LinearLayout firstStopRow,
      @NonNull SCTextView firstStopText, @NonNull SCTextView secondStopText,
      @NonNull FrameLayout firstStopFrame, @NonNull LinearLayout middleRow,
      @NonNull LinearLayout lastRow, @NonNull FrameLayout lastFrame,
      @NonNull LinearLayout footerRow, @NonNull TextView noteText, @NonNull SCTextView textLabel,
      @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.stopsList = stopsList;
    this.buttonSet = buttonSet;
    this.headerText = headerText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.routeText = routeText;
    this.firstStopRow = firstStopRow;
    this.firstStopText = firstStopText;
    this.secondStopText = secondStopText;
    this.firstStopFrame = firstStopFrame;
    this.middleRow = middleRow;
    this.lastRow = lastRow;
    this.lastFrame = lastFrame;
    this.footerRow = footerRow;
    this.noteText = noteText;
    this.textLabel = textLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in a fixed order and reports the first missing one by resource name.
   */
  @NonNull
  public static ScreenBusRouteTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362133;
      RecyclerView stopsList = ViewBindings.findChildViewById(rootView, id);
      if (stopsList == null) {
        break missingId;
      }

      id = 2131362165;
      ButtonSetAlertView buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = 2131362543;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131363001;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = 2131363002;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = 2131363004;
      SCTextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = 2131363005;
      LinearLayout firstStopRow = ViewBindings.findChildViewById(rootView, id);
      if (firstStopRow == null) {
        break missingId;
      }

      id = 2131363007;
      SCTextView firstStopText = ViewBindings.findChildViewById(rootView, id);
      if (firstStopText == null) {
        break missingId;
      }

      id = 2131363059;
      SCTextView secondStopText = ViewBindings.findChildViewById(rootView, id);
      if (secondStopText == null) {
        break missingId;
      }

      id = 2131363098;
      FrameLayout firstStopFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstStopFrame == null) {
        break missingId;
      }

      id = 2131363265;
      LinearLayout middleRow = ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = 2131363298;
      LinearLayout lastRow = ViewBindings.findChildViewById(rootView, id);
      if (lastRow == null) {
        break missingId;
      }

      id = 2131363483;
      FrameLayout lastFrame = ViewBindings.findChildViewById(rootView, id);
      if (lastFrame == null) {
        break missingId;
      }

      id = 2131363750;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131363751;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The text and title ids come from the imported R class rather than the app's own, so the
      // layout must use those exact ids.
      id = R.id.text;
      SCTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ScreenBusRouteTimelineBinding((ConstraintLayout) rootView, stopsList, buttonSet,
          headerText, startIcon, endIcon, routeText, firstStopRow, firstStopText, secondStopText,
          firstStopFrame, middleRow, lastRow, lastFrame, footerRow, noteText, textLabel, titleText);
    }
    // Reached only after a failed lookup, with id naming the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
