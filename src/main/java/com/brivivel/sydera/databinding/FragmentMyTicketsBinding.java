/*
 * Gives typed access to the views of a ticket-list screen whose root is a ConstraintLayout, so
 * callers reach each child without their own lookups. The static bind method is the only way to
 * build an instance. It looks up every required child under a given root in a fixed order, wraps
 * three included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. If any lookup returns null, bind stops there and throws with the resource name of
 * that id, so a returned binding has every field set. getRoot returns the same root view that bind
 * was given.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

public final class FragmentMyTicketsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which meets the ViewBinding contract for
   * callers that attach or inspect the whole hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id ticketList. No adapter or layout manager is set here, so code
   * that uses the binding must attach them.
   */
  @NonNull
  public final RecyclerView ticketList;

  /**
   * Bound to the view with id ticket_count_text. The id is spelled differently from the field, so
   * a search for the field name will not find the layout id.
   */
  @NonNull
  public final SCTextView ticketCountText;

  @NonNull
  public final SCTextView ticketDateText;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final RecyclerView downloadingList;

  @NonNull
  public final SCTextView downloadingStatusText;

  /**
   * A nested binding, not a view. bind finds the included root with id pendingTicketHeader and
   * passes it to ViewDownloadingPendingTicketHeaderBinding.bind, so this field exposes that
   * header's own children.
   */
  @NonNull
  public final ViewDownloadingPendingTicketHeaderBinding pendingTicketHeader;

  @NonNull
  public final SCTextView downloadingEmptyText;

  @NonNull
  public final SCTextView downloadingActionText;

  @NonNull
  public final ConstraintLayout loggedOutLayout;

  @NonNull
  public final RecyclerView loggedOutList;

  @NonNull
  public final SCTextView loggedOutText;

  /**
   * Also a nested binding, built by ViewMyTicketsLoggedOutBinding.bind from the view with id
   * loggedOutViewBinding.
   */
  @NonNull
  public final ViewMyTicketsLoggedOutBinding loggedOutViewBinding;

  /**
   * Bound to the view with id missing_tickets_alert.
   */
  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final SCTextView missingTicketsText;

  @NonNull
  public final SCTextView missingTicketsActionText;

  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  /**
   * Bound to the view with id scrollView2, not scrollView, so renaming the layout id means
   * changing the lookup in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlert;

  /**
   * Bound to the view with id loadingProgress.
   */
  @NonNull
  public final UnifiedProgressBar progressBar;

  /**
   * A nested binding, created by ViewRefreshPendingTicketsHeaderBinding.bind from the view with id
   * refreshHeaderBinding.
   */
  @NonNull
  public final ViewRefreshPendingTicketsHeaderBinding refreshHeaderBinding;

  /**
   * Bound to the view with id top_guideline. It is required like every other child, so a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Guideline topGuideline;

  /**
   * Bound to the view with id footerLayout4.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView footerIconImage;

  @NonNull
  public final SCTextView footerTitleText;

  @NonNull
  public final ImageView footerSecondIconImage;

  @NonNull
  public final SCTextView footerSubtitleText;

  @NonNull
  public final SCTextView footerActionText;

  private FragmentMyTicketsBinding(@NonNull ConstraintLayout rootLayout, @NonNull SCTextView headerText,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView ticketList,
      @NonNull SCTextView ticketCountText, @NonNull SCTextView ticketDateText,
      @NonNull ConstraintLayout downloadingLayout, @NonNull RecyclerView downloadingList,
      @NonNull SCTextView downloadingStatusText,
      @NonNull ViewDownloadingPendingTicketHeaderBinding pendingTicketHeader,
      @NonNull SCTextView downloadingEmptyText, @NonNull SCTextView downloadingActionText,
      @NonNull ConstraintLayout loggedOutLayout, @NonNull RecyclerView loggedOutList,
      @NonNull SCTextView loggedOutText, @NonNull ViewMyTicketsLoggedOutBinding loggedOutViewBinding,
      @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull SCTextView missingTicketsText, @NonNull SCTextView missingTicketsActionText,
      @NonNull ConstraintLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull NestedScrollView scrollView, @NonNull NoNetworkConnectionAlertView noNetworkAlert,
      @NonNull UnifiedProgressBar progressBar,
      @NonNull ViewRefreshPendingTicketsHeaderBinding refreshHeaderBinding,
      @NonNull Guideline topGuideline, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView footerIconImage, @NonNull SCTextView footerTitleText,
      @NonNull ImageView footerSecondIconImage, @NonNull SCTextView footerSubtitleText,
      @NonNull SCTextView footerActionText) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.ticketList = ticketList;
    this.ticketCountText = ticketCountText;
    this.ticketDateText = ticketDateText;
    this.downloadingLayout = downloadingLayout;
    this.downloadingList = downloadingList;
    this.downloadingStatusText = downloadingStatusText;
    this.pendingTicketHeader = pendingTicketHeader;
    this.downloadingEmptyText = downloadingEmptyText;
    this.downloadingActionText = downloadingActionText;
    this.loggedOutLayout = loggedOutLayout;
    this.loggedOutList = loggedOutList;
    this.loggedOutText = loggedOutText;
    this.loggedOutViewBinding = loggedOutViewBinding;
    this.missingTicketsAlert = missingTicketsAlert;
    this.missingTicketsText = missingTicketsText;
    this.missingTicketsActionText = missingTicketsActionText;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.scrollView = scrollView;
    this.noNetworkAlert = noNetworkAlert;
    this.progressBar = progressBar;
    this.refreshHeaderBinding = refreshHeaderBinding;
    this.topGuideline = topGuideline;
    this.footerLayout = footerLayout;
    this.footerIconImage = footerIconImage;
    this.footerTitleText = footerTitleText;
    this.footerSecondIconImage = footerSecondIconImage;
    this.footerSubtitleText = footerSubtitleText;
    this.footerActionText = footerActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the binding from an already inflated root. The fixed order of the lookups decides which
   * id is reported when more than one view is missing.
   */
  @NonNull
  public static FragmentMyTicketsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that could not be found.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. For
    // example, if headerText is found but contentLayout is not, the second check breaks with id
    // equal to R.id.contentLayout and the exception names that resource. The label has the same
    // name as the local string after the block; Java allows this because labels have their own
    // namespace.
    missingId: {
      id = R.id.headerText;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. The result is assigned to a typed variable, so a view of another class with this
      // id fails with a ClassCastException here rather than returning null.
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ticketList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.ticket_count_text;
      SCTextView ticketCountText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountText == null) {
        break missingId;
      }

      id = R.id.ticketDateText;
      SCTextView ticketDateText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateText == null) {
        break missingId;
      }

      id = R.id.downloadingLayout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.downloadingList;
      RecyclerView downloadingList = ViewBindings.findChildViewById(rootView, id);
      if (downloadingList == null) {
        break missingId;
      }

      id = R.id.downloadingStatusText;
      SCTextView downloadingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (downloadingStatusText == null) {
        break missingId;
      }

      id = R.id.pendingTicketHeader;
      // The included root is looked up as a plain View because its own binding class performs the
      // typed lookups of its children on the next step.
      View pendingTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (pendingTicketHeader == null) {
        break missingId;
      }
      // If a child inside the included header is missing, this nested bind throws its own
      // exception before any later view of this screen is checked.
      ViewDownloadingPendingTicketHeaderBinding binding_pendingTicketHeader = ViewDownloadingPendingTicketHeaderBinding.bind(pendingTicketHeader);

      id = R.id.downloadingEmptyText;
      SCTextView downloadingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (downloadingEmptyText == null) {
        break missingId;
      }

      id = R.id.downloadingActionText;
      SCTextView downloadingActionText = ViewBindings.findChildViewById(rootView, id);
      if (downloadingActionText == null) {
        break missingId;
      }

      id = R.id.loggedOutLayout;
      ConstraintLayout loggedOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutLayout == null) {
        break missingId;
      }

      id = R.id.loggedOutList;
      RecyclerView loggedOutList = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutList == null) {
        break missingId;
      }

      id = R.id.loggedOutText;
      SCTextView loggedOutText = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutText == null) {
        break missingId;
      }

      id = R.id.loggedOutViewBinding;
      View loggedOutViewBinding = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutViewBinding == null) {
        break missingId;
      }
      // Follows the same pattern as the pending-ticket header. A child missing from the logged-out
      // layout surfaces as an exception from ViewMyTicketsLoggedOutBinding.bind, not from the
      // break below.
      ViewMyTicketsLoggedOutBinding binding_loggedOutViewBinding = ViewMyTicketsLoggedOutBinding.bind(loggedOutViewBinding);

      id = R.id.missing_tickets_alert;
      MyMissingTicketsAlertView missingTicketsAlert = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = R.id.missingTicketsText;
      SCTextView missingTicketsText = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsText == null) {
        break missingId;
      }

      id = R.id.missingTicketsActionText;
      SCTextView missingTicketsActionText = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsActionText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ConstraintLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refreshList;
      RecyclerView refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.noNetworkAlert;
      NoNetworkConnectionAlertView noNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlert == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshHeaderBinding;
      View refreshHeaderBinding = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderBinding == null) {
        break missingId;
      }
      // The third nested binding. A failure inside the refresh header stops bind here, before the
      // guideline and footer views are looked up.
      ViewRefreshPendingTicketsHeaderBinding binding_refreshHeaderBinding = ViewRefreshPendingTicketsHeaderBinding.bind(refreshHeaderBinding);

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.footerLayout4;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerIconImage;
      ImageView footerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (footerIconImage == null) {
        break missingId;
      }

      id = R.id.footerTitleText;
      SCTextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleText == null) {
        break missingId;
      }

      id = R.id.footerSecondIconImage;
      ImageView footerSecondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (footerSecondIconImage == null) {
        break missingId;
      }

      id = R.id.footerSubtitleText;
      SCTextView footerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitleText == null) {
        break missingId;
      }

      id = R.id.footerActionText;
      SCTextView footerActionText = ViewBindings.findChildViewById(rootView, id);
      if (footerActionText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the given view is not a ConstraintLayout,
      // ClassCastException is thrown, and only after all children have been found.
      return new FragmentMyTicketsBinding((ConstraintLayout) rootView, headerText, contentLayout,
          ticketList, ticketCountText, ticketDateText, downloadingLayout, downloadingList,
          downloadingStatusText, binding_pendingTicketHeader, downloadingEmptyText,
          downloadingActionText, loggedOutLayout, loggedOutList, loggedOutText,
          binding_loggedOutViewBinding, missingTicketsAlert, missingTicketsText,
          missingTicketsActionText, refreshLayout, refreshList, scrollView, noNetworkAlert,
          progressBar, binding_refreshHeaderBinding, topGuideline, footerLayout, footerIconImage,
          footerTitleText, footerSecondIconImage, footerSubtitleText, footerActionText);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message, and itself throws Resources.NotFoundException if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
