/*
 * Ties the view_bottom_service_details layout, rooted in a LinearLayout, to thirteen typed child
 * fields. These include buttons, a ConstraintLayout, three row layouts, a progress bar, a
 * RecyclerView and several text views. inflate builds the layout without attaching it, adds it to
 * the parent if asked, then calls bind. bind resolves the ids one by one in a fixed order and
 * throws on the first absent view. The constructor's parameter order differs from the field
 * declaration order, and bind passes its arguments in the parameter order.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewBottomServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Bound to R.id.headerFrame and typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final ImageView iconView;

  /**
   * Bound to R.id.mainFrame rather than to R.id.headerFrame, which mapContainer uses.
   */
  @NonNull
  public final FrameLayout headerFrame;

  /**
   * Bound to R.id.status_text.
   */
  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * secondRow and thirdRow come from R.id.top_row and R.id.bottom_row, while firstRow has its own
   * first_row id.
   */
  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SCTextView footerText;

  @NonNull
  public final SCTextView titleText;

  /**
   * titleText sits third in this parameter list though it is declared last among the fields; the
   * argument order in bind follows this list.
   */
  private ViewBottomServiceDetailsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton backButton, @NonNull final ConstraintLayout mapContainer,
      @NonNull final SCTextView titleText, @NonNull final ImageView iconView,
      @NonNull final FrameLayout headerFrame, @NonNull final SCTextView subtitleText,
      @NonNull final LinearLayout firstRow, @NonNull final LinearLayout secondRow,
      @NonNull final LinearLayout thirdRow, @NonNull final UnifiedProgressBar progressBar,
      @NonNull final ImageButton refreshButton, @NonNull final RecyclerView recyclerView,
      @NonNull final SCTextView footerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mapContainer = mapContainer;
    this.titleText = titleText;
    this.iconView = iconView;
    this.headerFrame = headerFrame;
    this.subtitleText = subtitleText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomServiceDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the layout's own root for bind while still using parent for its layout
    // params; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    final View root = inflater.inflate(R.layout.view_bottom_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomServiceDetailsBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      // A view with this id that is not a ConstraintLayout throws ClassCastException at this
      // assignment, not the missing-view error.
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.status_text;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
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

      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footerText;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all thirteen
      // lookups have succeeded.
      return new ViewBottomServiceDetailsBinding((LinearLayout) rootView, backButton, mapContainer,
          titleText, iconView, headerFrame, subtitleText, firstRow, secondRow, thirdRow,
          progressBar, refreshButton, recyclerView, footerText);
    }
    // With the footer missing, id holds R.id.footerText and the message ends in id/footerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
