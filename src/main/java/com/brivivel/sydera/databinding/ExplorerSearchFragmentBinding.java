/*
 * Collects the views of a bottom-sheet search screen with a LinearLayout root: a handle and title,
 * three header or alert views, a results container and a RecyclerView. bind looks up the eight
 * children in a fixed order and either returns a binding holding all of them or throws an
 * exception naming the first id it could not find. There is no inflate method, so the caller must
 * inflate the layout first.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.search.LocationDisableHeaderView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;

public final class ExplorerSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final LocationDisableHeaderView headerView;

  @NonNull
  public final MyMissingTicketsAlertView missingTicketsView;

  @NonNull
  public final NoNetworkConnectionAlertView noNetworkView;

  @NonNull
  public final NoResultsFoundHeaderView noResultsHeader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView resultsList;

  private ExplorerSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull TextView bottomSheetTitle,
      @NonNull LocationDisableHeaderView headerView,
      @NonNull MyMissingTicketsAlertView missingTicketsView,
      @NonNull NoNetworkConnectionAlertView noNetworkView,
      @NonNull NoResultsFoundHeaderView noResultsHeader,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.headerView = headerView;
    this.missingTicketsView = missingTicketsView;
    this.noNetworkView = noNetworkView;
    this.noResultsHeader = noResultsHeader;
    this.contentLayout = contentLayout;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplorerSearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Each step stores its id before searching, so the order of these blocks decides which view is
    // reported when several are absent. For example, if both noNetworkAlert and searchResultsList
    // are missing, the message names noNetworkAlert, because it is checked first.
    missingId: {
      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.locationDisableHeader;
      // headerView comes from R.id.locationDisableHeader and missingTicketsView from
      // R.id.missing_tickets_alert; the lookups follow these ids, not the field names.
      LocationDisableHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.missing_tickets_alert;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      MyMissingTicketsAlertView missingTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (missingTicketsView == null) {
        break missingId;
      }

      id = R.id.noNetworkAlert;
      NoNetworkConnectionAlertView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.noResultsFound;
      NoResultsFoundHeaderView noResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsHeader == null) {
        break missingId;
      }

      // contentLayout is looked up under searchAddressListContainer. It is therefore a child
      // LinearLayout, a different view from the root LinearLayout returned by getRoot.
      id = R.id.searchAddressListContainer;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.searchResultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new ExplorerSearchFragmentBinding((LinearLayout) rootView, bottomSheetHandle,
          bottomSheetTitle, headerView, missingTicketsView, noNetworkView,
          noResultsHeader, contentLayout, resultsList);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
