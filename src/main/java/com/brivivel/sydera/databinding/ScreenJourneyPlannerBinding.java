/*
 * Wraps the inflated journey-planner screen, whose root is a LinearLayout, exposing its buttons,
 * lists, progress and status views, alert views, scroll container and a nested toolbar binding.
 * bind looks up each child by ID in a fixed order inside a labeled block; a null result leaves
 * that ID in id and breaks out, and the code after the block throws a NullPointerException
 * carrying the ID's resource name. The toolbar is handled differently: its view is found like the
 * others, then wrapped by ToolbarWithMenuBinding.bind, and only that nested binding is stored. All
 * fields are final and assigned once in the private constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenJourneyPlannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several field names differ from their IDs; for example, this button comes from addTicketButton
   * and ticketList comes from alternativeList, so check bind before assuming which view a field
   * holds.
   */
  @NonNull
  public final SCButton seeAllRecentJourneysButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView recentJourneysRecyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final SCTextView emptyText;

  @NonNull
  public final LinearLayout recentTicketsGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView journeyScrollView;

  @NonNull
  public final SCButton buttonPlanJourney;

  @NonNull
  public final RecyclerView ticketList;

  /**
   * A binding object for the toolbar's subtree, not a View; its views are reached through that
   * binding's own fields or getRoot.
   */
  @NonNull
  public final ToolbarWithMenuBinding toolbar;

  private ScreenJourneyPlannerBinding(@NonNull LinearLayout rootView,
      @NonNull SCButton seeAllRecentJourneysButton, @NonNull LinearLayout contentLayout,
      @NonNull View emptyView, @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull NoNetworkConnectionAlertView noNetworkAlert, @NonNull ProgressBar progressBar,
      @NonNull TextView statusText, @NonNull RecyclerView recentJourneysRecyclerView,
      @NonNull LinearLayout headerLayout, @NonNull FrameLayout bannerLayout,
      @NonNull SCTextView emptyText, @NonNull LinearLayout recentTicketsGroup, @NonNull View divider,
      @NonNull NestedScrollView journeyScrollView, @NonNull SCButton buttonPlanJourney,
      @NonNull RecyclerView ticketList, @NonNull ToolbarWithMenuBinding toolbar) {
    this.rootView = rootView;
    this.seeAllRecentJourneysButton = seeAllRecentJourneysButton;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.missingTicketsAlert = missingTicketsAlert;
    this.noNetworkAlert = noNetworkAlert;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.recentJourneysRecyclerView = recentJourneysRecyclerView;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.emptyText = emptyText;
    this.recentTicketsGroup = recentTicketsGroup;
    this.divider = divider;
    this.journeyScrollView = journeyScrollView;
    this.buttonPlanJourney = buttonPlanJourney;
    this.ticketList = ticketList;
    this.toolbar = toolbar;
  }

  /**
   * findChildViewById searches only below rootView, and a root that is not a ViewGroup returns
   * null on the first lookup, so that case ends with the addTicketButton ID in the exception
   * message rather than a ClassCastException.
   */
  public static ScreenJourneyPlannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addTicketButton;
      SCButton seeAllRecentJourneysButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllRecentJourneysButton == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.missing_tickets_alert;
      // Custom view types are enforced by the generic cast at assignment, so a different view
      // class under this ID throws ClassCastException instead of breaking out.
      MyMissingTicketsAlertView missingTicketsAlert = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = R.id.noNetworkAlert;
      NoNetworkConnectionAlertView noNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlert == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView recentJourneysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentJourneysRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      SCTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout recentTicketsGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentTicketsGroup == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView journeyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (journeyScrollView == null) {
        break missingId;
      }

      id = R.id.planJourneyButton;
      SCButton buttonPlanJourney = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlanJourney == null) {
        break missingId;
      }

      id = R.id.alternativeList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.menuToolbar;
      // Kept as a plain View so the lookup places no type constraint on it; typed access comes
      // from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after every other lookup has passed; any exception from the nested bind
      // propagates from here before the outer binding exists.
      ToolbarWithMenuBinding toolbarBinding = ToolbarWithMenuBinding.bind(toolbar);

      // The root cast happens here, after all lookups, so a ViewGroup root of the wrong type
      // surfaces as ClassCastException only once every child has been found.
      return new ScreenJourneyPlannerBinding((LinearLayout) rootView, seeAllRecentJourneysButton,
          contentLayout, emptyView, missingTicketsAlert, noNetworkAlert, progressBar, statusText,
          recentJourneysRecyclerView, headerLayout, bannerLayout, emptyText, recentTicketsGroup, divider,
          journeyScrollView, buttonPlanJourney, ticketList, toolbarBinding);
    }
    // Example: if progressBar2 is absent, the lookups stop there and the message ends with that
    // ID's resource name; later IDs such as status_label are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
