/*
 * Holds typed references to the views of a bus route timeline screen rooted in a ConstraintLayout:
 * a RecyclerView, an alert button set, icons, row and frame layouts, and several text views. bind
 * takes an existing tree, resolves seventeen required descendants in a fixed order and passes
 * them, with the root, to the private constructor. The first ID that resolves to null stops the
 * search and is thrown as a NullPointerException naming that resource. Many fields hold views
 * under IDs that differ from their names, so use the ID mapping in bind, not the field name, when
 * matching a field to the layout.
 */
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

public final class ScreenBusRouteTimelineBinding implements ViewBinding {

  @NonNull
  public final ButtonSetAlertView buttonSet;

  /**
   * Found under R.id.firstStopFrame.
   */
  @NonNull
  public final FrameLayout progressPanel;

  /**
   * Found under R.id.firstStopRow.
   */
  @NonNull
  public final LinearLayout lastUpdatedLayout;

  /**
   * An SCTextView found under R.id.firstStopText; laterBtn comes from R.id.secondStopText.
   */
  @NonNull
  public final SCTextView earlierBtn;

  /**
   * Found under R.id.footerRow.
   */
  @NonNull
  public final LinearLayout navigationBtns;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final FrameLayout lastFrame;

  @NonNull
  public final LinearLayout lastRow;

  /**
   * Found under R.id.middleRow.
   */
  @NonNull
  public final LinearLayout statusLayout;

  /**
   * A plain TextView found under R.id.noteText2, unlike the other text fields, which are
   * SCTextView.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView laterBtn;

  @NonNull
  public final ImageView startIcon;

  /**
   * Found under R.id.stopsList; bind only locates it and attaches no adapter.
   */
  @NonNull
  public final RecyclerView busTripView;

  /**
   * Found under R.id.headerText3.
   */
  @NonNull
  public final SCTextView locationAlertText;

  @NonNull
  public final SCTextView routeText;

  @NonNull
  public final SCTextView textLabel;

  @NonNull
  public final SCTextView titleText;

  private ScreenBusRouteTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView busTripView, @NonNull ButtonSetAlertView buttonSet,
      @NonNull SCTextView locationAlertText, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull SCTextView routeText, @NonNull LinearLayout lastUpdatedLayout,
      @NonNull SCTextView earlierBtn, @NonNull SCTextView laterBtn,
      @NonNull FrameLayout progressPanel, @NonNull LinearLayout statusLayout,
      @NonNull LinearLayout lastRow, @NonNull FrameLayout lastFrame,
      @NonNull LinearLayout navigationBtns, @NonNull TextView noteText, @NonNull SCTextView textLabel,
      @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.busTripView = busTripView;
    this.buttonSet = buttonSet;
    this.locationAlertText = locationAlertText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.routeText = routeText;
    this.lastUpdatedLayout = lastUpdatedLayout;
    this.earlierBtn = earlierBtn;
    this.laterBtn = laterBtn;
    this.progressPanel = progressPanel;
    this.statusLayout = statusLayout;
    this.lastRow = lastRow;
    this.lastFrame = lastFrame;
    this.navigationBtns = navigationBtns;
    this.noteText = noteText;
    this.textLabel = textLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBusRouteTimelineBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Each null lookup breaks out of this block to the throw below; only a complete set of
    // seventeen views reaches the return inside it.
    missingId: {
      id = R.id.stopsList;
      RecyclerView busTripView = ViewBindings.findChildViewById(rootView, id);
      if (busTripView == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      ButtonSetAlertView buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.headerText3;
      SCTextView locationAlertText = ViewBindings.findChildViewById(rootView, id);
      if (locationAlertText == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.routeText;
      SCTextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.firstStopRow;
      LinearLayout lastUpdatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedLayout == null) {
        break missingId;
      }

      id = R.id.firstStopText;
      SCTextView earlierBtn = ViewBindings.findChildViewById(rootView, id);
      if (earlierBtn == null) {
        break missingId;
      }

      id = R.id.secondStopText;
      SCTextView laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.firstStopFrame;
      FrameLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.middleRow;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.lastRow;
      LinearLayout lastRow = ViewBindings.findChildViewById(rootView, id);
      if (lastRow == null) {
        break missingId;
      }

      id = R.id.lastFrame;
      FrameLayout lastFrame = ViewBindings.findChildViewById(rootView, id);
      if (lastFrame == null) {
        break missingId;
      }

      id = R.id.footerRow;
      LinearLayout navigationBtns = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtns == null) {
        break missingId;
      }

      id = R.id.noteText2;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // R.id.text fills textLabel and R.id.title fills titleText, and both are required like every
      // other lookup here.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // seventeen views were found.
      return new ScreenBusRouteTimelineBinding((ConstraintLayout) rootView, busTripView, buttonSet,
          locationAlertText, startIcon, endIcon, routeText, lastUpdatedLayout, earlierBtn, laterBtn,
          progressPanel, statusLayout, lastRow, lastFrame, navigationBtns, noteText, textLabel, titleText);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
