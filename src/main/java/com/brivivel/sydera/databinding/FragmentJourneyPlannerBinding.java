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

/**
 * View binding for the journey planner layout, whose root must be a LinearLayout. Three included
 * layouts and a toolbar are held as nested bindings, and all other fields are direct views.
 */
public final class FragmentJourneyPlannerBinding implements ViewBinding {
  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final FavouritePlaceMiniItemView favouritePlaceFirst;

  @NonNull
  public final View divider;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsAlert;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkAlert;

  @NonNull
  public final NoResultsFoundHeaderView noResultsHeader;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SCTextView hintText;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SCButton secondaryButton;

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
  public final FavouritePlaceMiniItemView favouritePlaceSecond;

  /**
   * Returned by getRoot. This is the view the fragment attaches, and every field below is a
   * descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentJourneyPlannerBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView headerText, @NonNull ImageView headerIcon, @NonNull SCTextView messageText,
      @NonNull LinearLayout emptyStateLayout, @NonNull LinearLayout resultsLayout,
      @NonNull FavouritePlaceMiniItemView favouritePlaceFirst, @NonNull View divider,
      @NonNull MyMissingTicketsAlertView missingTicketsAlert,
      @NonNull NoNetworkConnectionAlertView noNetworkAlert,
      @NonNull NoResultsFoundHeaderView noResultsHeader, @NonNull SCButton primaryButton,
      @NonNull TextView statusLabel, @NonNull RecyclerView resultsList,
      @NonNull ConstraintLayout searchLayout, @NonNull SCTextView hintText,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout footerLayout, @NonNull View spacer,
      @NonNull LinearLayout scrollContainer, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout bottomLayout, @NonNull SCButton secondaryButton,
      @NonNull RecyclerView secondaryList, @NonNull LayoutTflJourneyPlannerBinding tflPlannerLayout,
      @NonNull RecyclerView alternativeList, @NonNull SCTextView titleLabel,
      @NonNull ImageView actionIcon, @NonNull ToolbarWithMenuBinding menuToolbar,
      @NonNull ViewJourneyTopPanelBinding topPanel,
      @NonNull FavouritePlaceMiniItemView favouritePlaceSecond) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.messageText = messageText;
    this.emptyStateLayout = emptyStateLayout;
    this.resultsLayout = resultsLayout;
    this.favouritePlaceFirst = favouritePlaceFirst;
    this.divider = divider;
    this.missingTicketsAlert = missingTicketsAlert;
    this.noNetworkAlert = noNetworkAlert;
    this.noResultsHeader = noResultsHeader;
    this.primaryButton = primaryButton;
    this.statusLabel = statusLabel;
    this.resultsList = resultsList;
    this.searchLayout = searchLayout;
    this.hintText = hintText;
    this.sectionLayout = sectionLayout;
    this.footerLayout = footerLayout;
    this.spacer = spacer;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.secondaryButton = secondaryButton;
    this.secondaryList = secondaryList;
    this.tflPlannerLayout = tflPlannerLayout;
    this.alternativeList = alternativeList;
    this.titleLabel = titleLabel;
    this.actionIcon = actionIcon;
    this.menuToolbar = menuToolbar;
    this.topPanel = topPanel;
    this.favouritePlaceSecond = favouritePlaceSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks every child in a fixed order and gives up on the first missing one, so the exception
   * names only that view even when several are absent. No binding is ever returned with a null
   * field.
   */
  @NonNull
  public static FragmentJourneyPlannerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path can report which ID was not found.
    int id;
    // Leaving this block through any break goes straight to the throw. Only a full set of views
    // reaches the constructor call.
    missingId: {
      id = 2131362254;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362257;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131362559;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362611;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = 2131362672;
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = 2131362831;
      FavouritePlaceMiniItemView favouritePlaceFirst = ViewBindings.findChildViewById(rootView, id);
      if (favouritePlaceFirst == null) {
        break missingId;
      }

      id = 2131362989;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363155;
      MyMissingTicketsAlertView missingTicketsAlert = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsAlert == null) {
        break missingId;
      }

      id = 2131363312;
      NoNetworkConnectionAlertView noNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkAlert == null) {
        break missingId;
      }

      id = 2131363316;
      NoResultsFoundHeaderView noResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsHeader == null) {
        break missingId;
      }

      id = 2131363451;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363515;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = 2131363516;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = 2131363517;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131363519;
      SCTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363520;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131363584;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363585;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363586;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131363604;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363618;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363636;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363840;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131363953;
      // An included layout, so it is bound separately. A view missing inside it makes the nested
      // bind throw before the later lookups in this method run.
      View tflPlannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tflPlannerLayout == null) {
        break missingId;
      }
      LayoutTflJourneyPlannerBinding binding_tflPlannerLayout = LayoutTflJourneyPlannerBinding.bind(tflPlannerLayout);

      id = 2131364013;
      RecyclerView alternativeList = ViewBindings.findChildViewById(rootView, id);
      if (alternativeList == null) {
        break missingId;
      }

      // This ID comes from a library resource class rather than from a literal. A layout change
      // that renames this view must keep it matching that library ID, or the lookup fails.
      id = R.id.title;
      SCTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131364032;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131364080;
      // Wrapped in ToolbarWithMenuBinding below, so the field type is the nested binding, not the
      // View found here.
      View menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }
      ToolbarWithMenuBinding binding_menuToolbar = ToolbarWithMenuBinding.bind(menuToolbar);

      id = 2131364090;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      // Any missing view inside the top panel makes this call throw on its own, ahead of the final
      // favourite-place check.
      ViewJourneyTopPanelBinding binding_topPanel = ViewJourneyTopPanelBinding.bind(topPanel);

      id = 2131364261;
      FavouritePlaceMiniItemView favouritePlaceSecond = ViewBindings.findChildViewById(rootView, id);
      if (favouritePlaceSecond == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root has that type. A different root type
      // throws ClassCastException here, after all the lookups have passed.
      return new FragmentJourneyPlannerBinding((LinearLayout) rootView, headerText, headerIcon,
          messageText, emptyStateLayout, resultsLayout, favouritePlaceFirst, divider,
          missingTicketsAlert, noNetworkAlert, noResultsHeader, primaryButton, statusLabel,
          resultsList, searchLayout, hintText, sectionLayout, footerLayout, spacer, scrollContainer,
          scrollView, bottomLayout, secondaryButton, secondaryList, binding_tflPlannerLayout,
          alternativeList, titleLabel, actionIcon, binding_menuToolbar, binding_topPanel,
          favouritePlaceSecond);
    }
    // The name is resolved only on failure, so successful binds pay no resource lookup cost. An ID
    // unknown to the resources would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
