/*
 * Binds the date-picker screen's layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind finds the button, three NumberPicker controls and the
 * toolbar by id and keeps them with the root. Callers then reach the widgets through these final
 * fields instead of repeated lookups. The root of the layout must be a PercentRelativeLayout.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;

public final class ActivityLostPropertyDatePickerBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it as the concrete PercentRelativeLayout type rather
   * than a plain View.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final SCButton button;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NumberPicker thirdPicker;

  private ActivityLostPropertyDatePickerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull SCButton button, @NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker, @NonNull Toolbar toolbar,
      @NonNull NumberPicker thirdPicker) {
    this.rootView = rootView;
    this.button = button;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.toolbar = toolbar;
    this.thirdPicker = thirdPicker;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPropertyDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the view is neither attached nor given layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPropertyDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters suited to it, while false keeps
    // it from attaching, so attachment happens only in the next step when asked.
    View root = inflater.inflate(R.layout.activity_lost_property_date_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPropertyDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstPicker;
      NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.secondPicker;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.thirdPicker;
      NumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
      if (thirdPicker == null) {
        break missingId;
      }

      // The cast requires the root to be a PercentRelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLostPropertyDatePickerBinding((PercentRelativeLayout) rootView, button,
          firstPicker, secondPicker, toolbar, thirdPicker);
    }
    // Turns the numeric id of the first missing view into its resource name, so the error names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
