/*
 * Holds typed references to the 30 child views of a LinearLayout-rooted screen, found once by bind
 * and exposed as final fields. bind resolves each child in a fixed order through
 * ViewBindings.findChildViewById, using ID constants from the R class imported below, and stops at
 * the first ID it cannot find with a NullPointerException naming it. Three included layouts
 * (tflPlannerLayout, menuToolbar, topPanel) are found as plain Views and handed to their own
 * binding classes' bind methods, so those fields hold nested bindings whose lookups run in the
 * middle of this walk. The private constructor only stores what bind passes in.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

public final class FragmentJourneyPlannerBinding implements ViewBinding {
  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final LinearLayout recentJourneysPanel;

  @NonNull
  public final FavouritePlaceMiniItemView homeItem;

  @NonNull
  public final View divider;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlert;

  @NonNull
  public final NoResultsFoundHeaderView noResultsView;

  @NonNull
  public final SCButton seeAllRecentJourneysButton;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ConstraintLayout searchGroup;

  @NonNull
  public final SCTextView hintText;

  @NonNull
  public final LinearLayout recentTicketsGroup;

  @NonNull
  public final LinearLayout scJourneyGroup;

  @NonNull
  public final View scPlannerDivider;

  @NonNull
  public final LinearLayout scTitleGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SCButton planJourneyBtn;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final LayoutTflJourneyPlannerBinding tflPlannerLayout;

  @NonNull
  public final RecyclerView alternativeList;

  @NonNull
  public final SCTextView titleLabel;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ToolbarWithMenuBinding menuToolbar;

  @NonNull
  public final ViewJourneyTopPanelBinding topPanel;

  @NonNull
  public final FavouritePlaceMiniItemView workItem;

  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameters are matched by position to the call at the end of bind. Many share a type (three
   * RecyclerViews, two SCButtons, two FavouritePlaceMiniItemViews, several LinearLayouts and
   * SCTextViews), so swapping two of them still compiles but wires the wrong view to a field.
   */
  private FragmentJourneyPlannerBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView headerText, @NonNull ImageView chevron, @NonNull SCTextView messageText,
      @NonNull LinearLayout errorMessage, @NonNull LinearLayout recentJourneysPanel,
      @NonNull FavouritePlaceMiniItemView homeItem, @NonNull View divider,
      @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull NoNetworkConnectionAlertView noNetworkAlert,
      @NonNull NoResultsFoundHeaderView noResultsView, @NonNull SCButton seeAllRecentJourneysButton,
      @NonNull TextView statusLabel, @NonNull RecyclerView resultsList,
      @NonNull ConstraintLayout searchGroup, @NonNull SCTextView hintText,
      @NonNull LinearLayout recentTicketsGroup, @NonNull LinearLayout scJourneyGroup, @NonNull View scPlannerDivider,
      @NonNull LinearLayout scTitleGroup, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout bottomLayout, @NonNull SCButton planJourneyBtn,
      @NonNull RecyclerView secondaryList, @NonNull LayoutTflJourneyPlannerBinding tflPlannerLayout,
      @NonNull RecyclerView alternativeList, @NonNull SCTextView titleLabel,
      @NonNull ImageView actionIcon, @NonNull ToolbarWithMenuBinding menuToolbar,
      @NonNull ViewJourneyTopPanelBinding topPanel,
      @NonNull FavouritePlaceMiniItemView workItem) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.chevron = chevron;
    this.messageText = messageText;
    this.errorMessage = errorMessage;
    this.recentJourneysPanel = recentJourneysPanel;
    this.homeItem = homeItem;
    this.divider = divider;
    this.missingTicketsAlert = missingTicketsAlert;
    this.noNetworkAlert = noNetworkAlert;
    this.noResultsView = noResultsView;
    this.seeAllRecentJourneysButton = seeAllRecentJourneysButton;
    this.statusLabel = statusLabel;
    this.resultsList = resultsList;
    this.searchGroup = searchGroup;
    this.hintText = hintText;
    this.recentTicketsGroup = recentTicketsGroup;
    this.scJourneyGroup = scJourneyGroup;
    this.scPlannerDivider = scPlannerDivider;
    this.scTitleGroup = scTitleGroup;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.planJourneyBtn = planJourneyBtn;
    this.secondaryList = secondaryList;
    this.tflPlannerLayout = tflPlannerLayout;
    this.alternativeList = alternativeList;
    this.titleLabel = titleLabel;
    this.actionIcon = actionIcon;
    this.menuToolbar = menuToolbar;
    this.topPanel = topPanel;
    this.workItem = workItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyPlannerBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still names the view that was not found.
    int id;
    // Each break leaves this labelled block for the error lines below it, and the success path
    // returns from inside it, so those lines run only on a miss.
    missingId: {
      id = R.id.firstTextView;
      // IDs come from the R class in this file's imports, so each R.id constant used here must be
      // declared there. findChildViewById also casts the result to the declared type, and a view
      // of another class under this ID throws ClassCastException.
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      // The field and ID names differ: the ImageView under R.id.headerIcon is stored as chevron.
      // Renaming either one means updating this lookup and the field.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout recentJourneysPanel = ViewBindings.findChildViewById(rootView, id);
      if (recentJourneysPanel == null) {
        break missingId;
      }

      id = R.id.favouritePlaceOne;
      // homeItem and workItem (favouritePlaceTwo, near the end) have the same custom type and are
      // told apart only by their IDs.
      FavouritePlaceMiniItemView homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Declared as plain View, so any view class with this ID is accepted; only null fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.missingTicketsAlert;
      MyMissingTicketsAlertView missingTicketsAlert = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = R.id.no_network_alert;
      NoNetworkConnectionAlertView noNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlert == null) {
        break missingId;
      }

      id = R.id.noResultsHeader;
      NoResultsFoundHeaderView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.third_button;
      SCButton seeAllRecentJourneysButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllRecentJourneysButton == null) {
        break missingId;
      }

      id = R.id.status_label;
      // Declared as a plain TextView, unlike the SCTextView fields, so the view under status_label
      // only needs to be a TextView.
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.results_list;
      // One of three RecyclerViews along with secondaryList and alternativeList. All three are
      // required even if one stays empty at run time.
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      SCTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout recentTicketsGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentTicketsGroup == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout scJourneyGroup = ViewBindings.findChildViewById(rootView, id);
      if (scJourneyGroup == null) {
        break missingId;
      }

      id = R.id.spacer;
      View scPlannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (scPlannerDivider == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      LinearLayout scTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (scTitleGroup == null) {
        break missingId;
      }

      id = R.id.resultsScroll;
      // The ID is resultsScroll but the field is scrollView; both must keep matching the layout
      // for bind to succeed.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.planJourneyButton;
      SCButton planJourneyBtn = ViewBindings.findChildViewById(rootView, id);
      if (planJourneyBtn == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.tflPlannerLayout;
      // Found as a plain View because its children are resolved by the nested binding on the next
      // line.
      View tflPlannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tflPlannerLayout == null) {
        break missingId;
      }
      // The nested bind runs before alternativeList and the later IDs are checked, and it can
      // throw its own missing-view exception. That exception names an ID inside the included
      // layout, not one of the IDs in this method.
      LayoutTflJourneyPlannerBinding binding_tflPlannerLayout = LayoutTflJourneyPlannerBinding.bind(tflPlannerLayout);

      id = R.id.alternativeList;
      RecyclerView alternativeList = ViewBindings.findChildViewById(rootView, id);
      if (alternativeList == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.menuToolbar;
      View menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }
      // Same pattern as tflPlannerLayout: a missing ID inside the menu toolbar layout is reported
      // from ToolbarWithMenuBinding.bind before topPanel and favouritePlaceTwo are looked up.
      ToolbarWithMenuBinding binding_menuToolbar = ToolbarWithMenuBinding.bind(menuToolbar);

      id = R.id.topPanel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      // The third nested binding; only favouritePlaceTwo is checked after it, so a fault inside
      // the top panel hides whether that last view exists.
      ViewJourneyTopPanelBinding binding_topPanel = ViewJourneyTopPanelBinding.bind(topPanel);

      id = R.id.favouritePlaceTwo;
      FavouritePlaceMiniItemView workItem = ViewBindings.findChildViewById(rootView, id);
      if (workItem == null) {
        break missingId;
      }

      // The order must match the constructor's parameters. The three binding_ objects, not the raw
      // included views, fill the tflPlannerLayout, menuToolbar and topPanel slots.
      return new FragmentJourneyPlannerBinding((LinearLayout) rootView, headerText, chevron,
          messageText, errorMessage, recentJourneysPanel, homeItem, divider,
          missingTicketsAlert, noNetworkAlert, noResultsView, seeAllRecentJourneysButton, statusLabel,
          resultsList, searchGroup, hintText, recentTicketsGroup, scJourneyGroup, scPlannerDivider, scTitleGroup,
          scrollView, bottomLayout, planJourneyBtn, secondaryList, binding_tflPlannerLayout,
          alternativeList, titleLabel, actionIcon, binding_menuToolbar, binding_topPanel,
          workItem);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing
    // planJourneyButton produces a message ending in ":id/planJourneyButton".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers can use every field without null checks. A layout that
    // lacks any required view fails here when the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
