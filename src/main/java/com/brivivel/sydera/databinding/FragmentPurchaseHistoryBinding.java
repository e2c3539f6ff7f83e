/*
 * Binds a ConstraintLayout layout holding an AppBarLayout, a toolbar, two alert views, a
 * RecyclerView, a progress bar, header and footer texts and a noTickets text. bind looks up nine
 * children in order and throws a NullPointerException naming the first absent id. The toolbar is
 * handled differently: its view is found here but wrapped by ToolbarWithoutRefreshBinding.bind, so
 * the field holds a nested binding rather than a View.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final SCTextView footerText;

  /**
   * This is a nested binding object rather than a View, built in bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarWithoutRefreshBinding toolbar;

  @NonNull
  public final SCTextView noTickets;

  /**
   * bind passes arguments in this order, which differs from the field order (headerText comes
   * before noNetworkAlert, and toolbar is second to last). Keep the signature and the call
   * aligned.
   */
  private FragmentPurchaseHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull SCTextView headerText, @NonNull NoNetworkConnectionAlertView noNetworkAlert,
      @NonNull SCTextView footerText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarWithoutRefreshBinding toolbar,
      @NonNull SCTextView noTickets) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.missingTicketsAlert = missingTicketsAlert;
    this.noNetworkAlert = noNetworkAlert;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.noTickets = noTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id is appBar while the field is appbar. footerText below is likewise found under
      // purchaseHistoryFooterText.
      id = R.id.appBar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.missingTicketsAlert;
      MyMissingTicketsAlertView missingTicketsAlert = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = R.id.headerText;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.noNetworkAlert;
      NoNetworkConnectionAlertView noNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlert == null) {
        break missingId;
      }

      id = R.id.purchaseHistoryFooterText;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only needed to build the nested binding in the next
      // step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before noTickets is looked up, so any exception it raises comes ahead
      // of a missing noTickets report.
      ToolbarWithoutRefreshBinding binding_toolbar = ToolbarWithoutRefreshBinding.bind(toolbar);

      id = R.id.noTickets;
      SCTextView noTickets = ViewBindings.findChildViewById(rootView, id);
      if (noTickets == null) {
        break missingId;
      }

      return new FragmentPurchaseHistoryBinding((ConstraintLayout) rootView, appbar,
          missingTicketsAlert, headerText, noNetworkAlert, footerText, progressBar, recyclerView,
          binding_toolbar,
          noTickets);
    }
    // For example, if recyclerView is absent, id is R.id.recyclerView here, and the toolbar and
    // noTickets are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
