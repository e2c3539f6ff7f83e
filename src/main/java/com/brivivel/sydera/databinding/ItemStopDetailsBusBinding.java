/*
 * Binds a stop-details row. inflate produces the view tree, and bind resolves twelve required
 * children under a ConstraintLayout root, stopping at the first one that is absent. The resulting
 * final fields give the row's icons, name, time texts, live-icons view, details layout, status,
 * divider and cancellation text to the code that fills the row. contentLayout is not a separate
 * child but the root itself, so rootView and contentLayout refer to one object.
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

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.LiveIconsAnimateView;
import com.brivivel.sydera.views.common.component.MultiStyleTextField;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStopDetailsBusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView busIcon;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final SCTextView nameText;

  /**
   * This is the same object as rootView under a second name; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SCTextView timeText;

  @NonNull
  public final MultiStyleTextField secondField;

  @NonNull
  public final LiveIconsAnimateView liveIconsView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MultiStyleTextField firstTimeView;

  @NonNull
  public final MultiStyleTextField secondTimeView;

  @NonNull
  public final SCTextView statusText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SCTextView canceledTextView;

  private ItemStopDetailsBusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView busIcon, @NonNull ImageView stopIcon, @NonNull SCTextView nameText,
      @NonNull ConstraintLayout contentLayout, @NonNull SCTextView timeText,
      @NonNull MultiStyleTextField secondField, @NonNull LiveIconsAnimateView liveIconsView,
      @NonNull LinearLayout detailsLayout, @NonNull MultiStyleTextField firstTimeView,
      @NonNull MultiStyleTextField secondTimeView, @NonNull SCTextView statusText,
      @NonNull View dividerView,
      @NonNull SCTextView canceledTextView) {
    this.rootView = rootView;
    this.busIcon = busIcon;
    this.stopIcon = stopIcon;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.secondField = secondField;
    this.liveIconsView = liveIconsView;
    this.detailsLayout = detailsLayout;
    this.firstTimeView = firstTimeView;
    this.secondTimeView = secondTimeView;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.canceledTextView = canceledTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopDetailsBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind receives the
    // row root, not the parent.
    View root = inflater.inflate(R.layout.item_stop_details_bus, parent, false);
    // A true attachToParent with a null parent throws, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopDetailsBusBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The order of the steps below sets which view is reported when several are absent: only the
    // first failing id is kept in id.
    missingId: {
      id = R.id.busIcon;
      ImageView busIcon = ViewBindings.findChildViewById(rootView, id);
      if (busIcon == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      SCTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so this step can fail only with
      // ClassCastException, never through the missing-id path. At this point id still holds the
      // nameText id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.timeText;
      SCTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.second_field;
      MultiStyleTextField secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.liveIconsView;
      LiveIconsAnimateView liveIconsView = ViewBindings.findChildViewById(rootView, id);
      if (liveIconsView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.firstTimeView;
      MultiStyleTextField firstTimeView = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeView == null) {
        break missingId;
      }

      id = R.id.secondTimeView;
      MultiStyleTextField secondTimeView = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeView == null) {
        break missingId;
      }

      id = R.id.statusText;
      SCTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // A view under this id that is not an SCTextView throws ClassCastException here rather than
      // taking the missing-id path; only a null result breaks out of the block.
      id = R.id.canceledTextView;      SCTextView canceledTextView = (SCTextView) ViewBindings.findChildViewById(rootView, id);      if (canceledTextView == null) {        break missingId;      }
      // This is reached only when all twelve lookups return a view; contentLayout and the first
      // argument are the same root object.
      return new ItemStopDetailsBusBinding((ConstraintLayout) rootView, busIcon, stopIcon, nameText,
          contentLayout, timeText, secondField, liveIconsView, detailsLayout, firstTimeView,
          secondTimeView, statusText, dividerView,
          canceledTextView);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view. For example, if busIcon through timeText are present but second_field is
    // absent, the message ends with id/second_field, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
