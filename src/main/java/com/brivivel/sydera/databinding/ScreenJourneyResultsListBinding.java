package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

/**
 * Holds typed references to the journey results layout's views, all looked up once in bind();
 * every field is non-null after construction.
 */
public final class ScreenJourneyResultsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPanelLayout;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SCTextView headerText;

  @NonNull
  public final FavouritePlaceMiniItemView favouritePlaceOne;

  @NonNull
  public final FavouritePlaceMiniItemView favouritePlaceTwo;

  @NonNull
  public final ListView journeyList;

  @NonNull
  public final NoResultsFoundHeaderView noResultsHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView resultsScroll;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final LinearLayout topPanelLayout;

  /**
   * A binding for the included top panel, not a View; its own views are reached through it.
   */
  @NonNull
  public final ViewJourneyTopPanelBinding topPanel;

  private ScreenJourneyResultsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPanelLayout, @NonNull SCButton actionButton,
      @NonNull LinearLayout contentLayout, @NonNull SCTextView headerText,
      @NonNull FavouritePlaceMiniItemView favouritePlaceOne,
      @NonNull FavouritePlaceMiniItemView favouritePlaceTwo, @NonNull ListView journeyList,
      @NonNull NoResultsFoundHeaderView noResultsHeader, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView resultsScroll, @NonNull SCTextView subtitleText,
      @NonNull LinearLayout topPanelLayout, @NonNull ViewJourneyTopPanelBinding topPanel) {
    this.rootView = rootView;
    this.bottomPanelLayout = bottomPanelLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.favouritePlaceOne = favouritePlaceOne;
    this.favouritePlaceTwo = favouritePlaceTwo;
    this.journeyList = journeyList;
    this.noResultsHeader = noResultsHeader;
    this.recyclerView = recyclerView;
    this.resultsScroll = resultsScroll;
    this.subtitleText = subtitleText;
    this.topPanelLayout = topPanelLayout;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenJourneyResultsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the id that failed, so the message
    // after the block names that view.
    missingId: {
      id = 2131362254;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362559;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362611;
      LinearLayout bottomPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelLayout == null) {
        break missingId;
      }

      id = 2131362672;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362831;
      FavouritePlaceMiniItemView favouritePlaceOne = ViewBindings.findChildViewById(rootView, id);
      if (favouritePlaceOne == null) {
        break missingId;
      }

      id = 2131362943;
      ListView journeyList = ViewBindings.findChildViewById(rootView, id);
      if (journeyList == null) {
        break missingId;
      }

      id = 2131363316;
      NoResultsFoundHeaderView noResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsHeader == null) {
        break missingId;
      }

      id = 2131363604;
      ScrollView resultsScroll = ViewBindings.findChildViewById(rootView, id);
      if (resultsScroll == null) {
        break missingId;
      }

      id = 2131363618;
      LinearLayout topPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPanelLayout == null) {
        break missingId;
      }

      id = 2131363840;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364090;
      // The included top panel is looked up as a plain View and then bound, so a missing include
      // is reported by this id before ViewJourneyTopPanelBinding.bind runs.
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      ViewJourneyTopPanelBinding binding_topPanel = ViewJourneyTopPanelBinding.bind(topPanel);

      id = 2131364186;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364261;
      FavouritePlaceMiniItemView favouritePlaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (favouritePlaceTwo == null) {
        break missingId;
      }

      return new ScreenJourneyResultsListBinding((LinearLayout) rootView, bottomPanelLayout,
          actionButton, contentLayout, headerText, favouritePlaceOne, favouritePlaceTwo, journeyList,
          noResultsHeader, recyclerView, resultsScroll, subtitleText, topPanelLayout,
          binding_topPanel);
    }
    // id holds the last id tried, which is the missing one; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
