/*
 * Holds typed references to the views of an active ticket screen rooted in a ConstraintLayout: a
 * RecyclerView, an image, texts, a button and a progress bar. It has no inflate method. bind takes
 * an existing tree, resolves seven required descendants in a fixed order and hands them, with the
 * root, to the private constructor. The first ID that resolves to null stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ScreenActiveTicketBinding implements ViewBinding {

  /**
   * Holds the SCButton found under R.id.actionButton8.
   */
  @NonNull
  public final SCButton loginButton;

  @NonNull
  public final SCTextView footerText;

  /**
   * Found under R.id.headerText5.
   */
  @NonNull
  public final SCTextView noTicketsDescription;

  @NonNull
  public final ImageView imageView;

  /**
   * A UnifiedProgressBar found under R.id.progressBar3.
   */
  @NonNull
  public final UnifiedProgressBar progressBar;

  /**
   * Found under R.id.recyclerView; this class only locates it and attaches no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView activeTickets;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView title;

  private ScreenActiveTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeTickets, @NonNull ImageView imageView,
      @NonNull SCTextView noTicketsDescription, @NonNull SCButton loginButton,
      @NonNull SCTextView footerText, @NonNull UnifiedProgressBar progressBar,
      @NonNull SCTextView title) {
    this.rootView = rootView;
    this.activeTickets = activeTickets;
    this.imageView = imageView;
    this.noTicketsDescription = noTicketsDescription;
    this.loginButton = loginButton;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenActiveTicketBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labelled block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView activeTickets = ViewBindings.findChildViewById(rootView, id);
      if (activeTickets == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.headerText5;
      SCTextView noTicketsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsDescription == null) {
        break missingId;
      }

      id = R.id.actionButton8;
      SCButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.footerText4;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new ScreenActiveTicketBinding((ConstraintLayout) rootView, activeTickets, imageView,
          noTicketsDescription, loginButton, footerText, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
