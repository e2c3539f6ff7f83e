/*
 * Holds typed references to the views of a journey results layout so callers reach them without
 * doing their own lookups. The static bind method finds each required child under a LinearLayout
 * root, wraps the topPanel child in its own ViewJourneyTopPanelBinding, and passes everything to
 * the private constructor. An instance therefore exists only once every view has been found. A
 * missing child stops binding with a NullPointerException naming that resource, and getRoot hands
 * back the root the layout was bound from.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

public final class ScreenJourneyResultsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final SCButton updateBtn;

  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final SCTextView textviewBlueError;

  @NonNull
  public final FavouritePlaceMiniItemView homeItem;

  @NonNull
  public final FavouritePlaceMiniItemView workItem;

  @NonNull
  public final ListView itineraryListView;

  @NonNull
  public final NoResultsFoundHeaderView noResultsView;

  @NonNull
  public final RecyclerView listSearchResults;

  @NonNull
  public final ScrollView journeyScrollView;

  @NonNull
  public final SCTextView btnEditFavourites;

  @NonNull
  public final LinearLayout topPanelLayout;

  /**
   * Nested binding built from the view with id topPanel; that view's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ViewJourneyTopPanelBinding layoutTopPanel;

  private ScreenJourneyResultsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorMessage, @NonNull SCButton updateBtn,
      @NonNull LinearLayout searchGroup, @NonNull SCTextView textviewBlueError,
      @NonNull FavouritePlaceMiniItemView homeItem,
      @NonNull FavouritePlaceMiniItemView workItem, @NonNull ListView itineraryListView,
      @NonNull NoResultsFoundHeaderView noResultsView, @NonNull RecyclerView listSearchResults,
      @NonNull ScrollView journeyScrollView, @NonNull SCTextView btnEditFavourites,
      @NonNull LinearLayout topPanelLayout, @NonNull ViewJourneyTopPanelBinding layoutTopPanel) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.updateBtn = updateBtn;
    this.searchGroup = searchGroup;
    this.textviewBlueError = textviewBlueError;
    this.homeItem = homeItem;
    this.workItem = workItem;
    this.itineraryListView = itineraryListView;
    this.noResultsView = noResultsView;
    this.listSearchResults = listSearchResults;
    this.journeyScrollView = journeyScrollView;
    this.btnEditFavourites = btnEditFavourites;
    this.topPanelLayout = topPanelLayout;
    this.layoutTopPanel = layoutTopPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order that differs from the constructor's, and the first id that comes
   * back null is the one reported. For example, if both firstTextView and button6 are absent, the
   * error names firstTextView.
   */
  @NonNull
  public static ScreenJourneyResultsListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, because the error
    // path after the block reads it to name whichever view was missing.
    int id;
    // Each failed lookup breaks out of this block instead of returning, and falling out of it is
    // the only way to reach the throw below. A pass where every check succeeds returns before
    // that.
    missingId: {
      id = R.id.firstTextView;
      SCTextView textviewBlueError = ViewBindings.findChildViewById(rootView, id);
      if (textviewBlueError == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      SCTextView btnEditFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFavourites == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.favouritePlaceOne;
      FavouritePlaceMiniItemView homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView itineraryListView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryListView == null) {
        break missingId;
      }

      id = R.id.noResultsHeader;
      NoResultsFoundHeaderView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.resultsScroll;
      ScrollView journeyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (journeyScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout topPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPanelLayout == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView listSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResults == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // Looked up as a plain View because it is not stored itself; only the binding built from it
      // on the next line is kept in the new instance.
      View layoutTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPanel == null) {
        break missingId;
      }
      ViewJourneyTopPanelBinding binding_layoutTopPanel = ViewJourneyTopPanelBinding.bind(layoutTopPanel);

      id = R.id.button6;
      SCButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.favouritePlaceTwo;
      FavouritePlaceMiniItemView workItem = ViewBindings.findChildViewById(rootView, id);
      if (workItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException rather than the missing-view error.
      return new ScreenJourneyResultsListBinding((LinearLayout) rootView, errorMessage,
          updateBtn, searchGroup, textviewBlueError, homeItem, workItem, itineraryListView,
          noResultsView, listSearchResults, journeyScrollView, btnEditFavourites, topPanelLayout,
          binding_layoutTopPanel);
    }
    // Turns the numeric id left by the last assignment into its package-qualified resource name
    // for the message; a failed button6 lookup, for instance, reports the name of that id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
