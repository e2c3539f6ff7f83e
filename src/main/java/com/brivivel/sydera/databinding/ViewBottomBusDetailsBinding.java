package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binding for a LinearLayout root with twelve required children; all are non-null once bind
 * returns.
 */
public final class ViewBottomBusDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final SCTextView statusText;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  public final ImageButton refreshButton;

  private ViewBottomBusDetailsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton closeButton, @NonNull final FrameLayout headerFrame,
      @NonNull final LinearLayout detailsContainer, @NonNull final SCTextView titleText,
      @NonNull final FrameLayout mainFrame, @NonNull final LinearLayout actionRow,
      @NonNull final SwitchCompat toggleSwitch, @NonNull final SCTextView statusText,
      @NonNull final LinearLayout topRow, @NonNull final LinearLayout bottomRow,
      @NonNull final UnifiedProgressBar progressBar, @NonNull final ImageButton refreshButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerFrame = headerFrame;
    this.detailsContainer = detailsContainer;
    this.titleText = titleText;
    this.mainFrame = mainFrame;
    this.actionRow = actionRow;
    this.toggleSwitch = toggleSwitch;
    this.statusText = statusText;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBusDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_bottom_bus_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBusDetailsBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // closeButton is looked up with R.id.back_button, so the layout must use that id.
      id = R.id.back_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.status_text;
      SCTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ViewBottomBusDetailsBinding((LinearLayout) rootView, closeButton, headerFrame,
          detailsContainer, titleText, mainFrame, actionRow, toggleSwitch, statusText, topRow,
          bottomRow, progressBar, refreshButton);
    }
    // Reached only through a break, so id always holds the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
