/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes fourteen of its children as
 * public final fields, two of them as nested bindings. Instances come only from the static bind
 * method. It looks up each required child by ID in a fixed order, hands the two included views to
 * their own binding classes, and passes everything to the private constructor. If a lookup finds
 * nothing, bind stops there and throws a NullPointerException naming the missing ID, so callers
 * receive either a populated binding or an exception.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

public final class FragmentTicketFinderJourneyPlannerBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same object that was passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * primaryText is filled from the view with ID R.id.firstTextView, and errorMessage below from
     * R.id.secondTextView. Field names and layout IDs differ throughout this class, so trace a
     * field back to the layout by its ID, not its name.
     */
    @NonNull
    public final SCTextView primaryText;
    @NonNull
    public final SCTextView errorMessage;
    /**
     * searchGroup is the LinearLayout with ID R.id.first_layout, and thirdLayout and fourthLayout
     * further down come from R.id.third_layout and R.id.bottom_layout.
     */
    @NonNull
    public final LinearLayout searchGroup;
    /**
     * pickLocationButton is a LinearLayout found under R.id.second_layout, not a Button subclass,
     * so any click listener for it is set on that layout.
     */
    @NonNull
    public final LinearLayout pickLocationButton;
    /**
     * homeItem and workItem are both FavouritePlaceMiniItemView instances, looked up under
     * R.id.favouritePlaceOne and R.id.favouritePlaceTwo.
     */
    @NonNull
    public final FavouritePlaceMiniItemView homeItem;
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkConnectionAlertView;
    @NonNull
    public final NoResultsFoundHeaderView noResultsView;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final RecyclerView placesList;
    /**
     * Nested binding for an included layout. bind finds the view with ID R.id.toolbarBinding and
     * passes it to ToolbarBackBtnAndTitleInTheCenterBinding.bind instead of storing the raw view.
     */
    @NonNull
    public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;
    /**
     * Built the same way, from the view with ID R.id.topPanel through
     * ViewJourneyTopPanelBinding.bind.
     */
    @NonNull
    public final ViewJourneyTopPanelBinding topPanel;
    @NonNull
    public final FavouritePlaceMiniItemView workItem;
    /**
     * Private, so instances come only from bind, which has already null-checked every looked-up
     * view; the constructor only stores each reference.
     */
    private FragmentTicketFinderJourneyPlannerBinding(@NonNull final LinearLayout rootView, @NonNull final SCTextView primaryText, @NonNull final SCTextView errorMessage, @NonNull final LinearLayout searchGroup, @NonNull final LinearLayout pickLocationButton, @NonNull final FavouritePlaceMiniItemView homeItem, @NonNull final NoNetworkConnectionAlertView noNetworkConnectionAlertView, @NonNull final NoResultsFoundHeaderView noResultsView, @NonNull final LinearLayout thirdLayout, @NonNull final NestedScrollView scrollView, @NonNull final LinearLayout fourthLayout, @NonNull final RecyclerView placesList, @NonNull final ToolbarBackBtnAndTitleInTheCenterBinding toolbar, @NonNull final ViewJourneyTopPanelBinding topPanel, @NonNull final FavouritePlaceMiniItemView workItem) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.errorMessage = errorMessage;
        this.searchGroup = searchGroup;
        this.pickLocationButton = pickLocationButton;
        this.homeItem = homeItem;
        this.noNetworkConnectionAlertView = noNetworkConnectionAlertView;
        this.noResultsView = noResultsView;
        this.thirdLayout = thirdLayout;
        this.scrollView = scrollView;
        this.fourthLayout = fourthLayout;
        this.placesList = placesList;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
        this.workItem = workItem;
    }
    @NonNull
    public static FragmentTicketFinderJourneyPlannerBinding bind(@NonNull final View rootView) {
        int id = R.id.firstTextView;
        SCTextView primaryText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.firstTextView);
        if (primaryText != null) {
            id = R.id.secondTextView;
            SCTextView errorMessage = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.secondTextView);
            if (errorMessage != null) {
                id = R.id.first_layout;
                LinearLayout searchGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.first_layout);
                if (searchGroup != null) {
                    id = R.id.second_layout;
                    LinearLayout pickLocationButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.second_layout);
                    if (pickLocationButton != null) {
                        id = R.id.favouritePlaceOne;
                        FavouritePlaceMiniItemView homeItem = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(rootView, R.id.favouritePlaceOne);
                        if (homeItem != null) {
                            id = R.id.no_network_alert;
                            NoNetworkConnectionAlertView noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(rootView, R.id.no_network_alert);
                            if (noNetworkConnectionAlertView != null) {
                                id = R.id.noResultsHeader;
                                NoResultsFoundHeaderView noResultsView = (NoResultsFoundHeaderView) ViewBindings.findChildViewById(rootView, R.id.noResultsHeader);
                                if (noResultsView != null) {
                                    id = R.id.third_layout;
                                    LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.third_layout);
                                    if (thirdLayout != null) {
                                        id = R.id.resultsScroll;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.resultsScroll);
                                        if (scrollView != null) {
                                            id = R.id.bottom_layout;
                                            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
                                            if (fourthLayout != null) {
                                                id = R.id.secondaryList;
                                                RecyclerView placesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.secondaryList);
                                                if (placesList != null) {
                                                    id = R.id.toolbarBinding;
                                                    View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarBinding);
                                                    if (toolbarView != null) {
                                                        // The included toolbar view is converted to its own
                                                        // binding right away, and id is moved on to
                                                        // R.id.topPanel only after this call returns.
                                                        ToolbarBackBtnAndTitleInTheCenterBinding toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbarView);
                                                        id = R.id.topPanel;
                                                        View topPanelView = ViewBindings.findChildViewById(rootView, R.id.topPanel);
                                                        if (topPanelView != null) {
                                                            ViewJourneyTopPanelBinding topPanel = ViewJourneyTopPanelBinding.bind(topPanelView);
                                                            id = R.id.favouritePlaceTwo;
                                                            FavouritePlaceMiniItemView workItem = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(rootView, R.id.favouritePlaceTwo);
                                                            if (workItem != null) {
                                                                // rootView is cast to LinearLayout here, so a root
                                                                // of another class fails with ClassCastException
                                                                // even when every child is present.
                                                                return new FragmentTicketFinderJourneyPlannerBinding((LinearLayout) rootView, primaryText, errorMessage, searchGroup, pickLocationButton, homeItem, noNetworkConnectionAlertView, noResultsView, thirdLayout, scrollView, fourthLayout, placesList, toolbar, topPanel, workItem);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int ID into its
        // "package:id/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind.
        return this.rootView;
    }
}
