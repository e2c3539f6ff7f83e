package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

/**
 * Holds the views of a fragment layout whose root is a LinearLayout. Every field is final, is set
 * once by bind(), and is never null once bind() has returned.
 */
public final class FragmentTicketFinderJourneyPlannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCTextView primaryText;
    @NonNull
    public final SCTextView errorMessage;
    @NonNull
    public final LinearLayout searchGroup;
    @NonNull
    public final LinearLayout pickLocationButton;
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
     * This field holds a nested binding for an included layout, not a view. It is built from the
     * child view found under its own ID.
     */
    @NonNull
    public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;
    @NonNull
    public final ViewJourneyTopPanelBinding topPanel;
    @NonNull
    public final FavouritePlaceMiniItemView workItem;
    /**
     * Private, so the only way to get an instance is through bind(), which has already checked
     * every view for null.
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
    /**
     * Looks up every required child of rootView by ID, in a fixed order, and stops at the first
     * one that is missing. Throws NullPointerException naming that ID, so no binding is ever
     * returned with a field left empty.
     */
    @NonNull
    public static FragmentTicketFinderJourneyPlannerBinding bind(@NonNull final View rootView) {
        // id is reset before each lookup so it always names the view that was being looked for.
        // The error after the nested checks depends on that to report the right resource.
        int id = 2131362254;
        SCTextView primaryText = (SCTextView) ViewBindings.findChildViewById(rootView, 2131362254);
        if (primaryText != null) {
            id = 2131362559;
            SCTextView errorMessage = (SCTextView) ViewBindings.findChildViewById(rootView, 2131362559);
            if (errorMessage != null) {
                id = 2131362611;
                LinearLayout searchGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362611);
                if (searchGroup != null) {
                    id = 2131362672;
                    LinearLayout pickLocationButton = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362672);
                    if (pickLocationButton != null) {
                        id = 2131362831;
                        FavouritePlaceMiniItemView homeItem = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(rootView, 2131362831);
                        if (homeItem != null) {
                            id = 2131363312;
                            NoNetworkConnectionAlertView noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(rootView, 2131363312);
                            if (noNetworkConnectionAlertView != null) {
                                id = 2131363316;
                                NoResultsFoundHeaderView noResultsView = (NoResultsFoundHeaderView) ViewBindings.findChildViewById(rootView, 2131363316);
                                if (noResultsView != null) {
                                    id = 2131363584;
                                    LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363584);
                                    if (thirdLayout != null) {
                                        id = 2131363604;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363604);
                                        if (scrollView != null) {
                                            id = 2131363618;
                                            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363618);
                                            if (fourthLayout != null) {
                                                id = 2131363840;
                                                RecyclerView placesList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363840);
                                                if (placesList != null) {
                                                    id = 2131364076;
                                                    // This is looked up as a plain View because it is
                                                    // the root of an included layout. It is handed to
                                                    // that layout's own bind(), which can throw for its
                                                    // own missing children.
                                                    View toolbarView = ViewBindings.findChildViewById(rootView, 2131364076);
                                                    if (toolbarView != null) {
                                                        ToolbarBackBtnAndTitleInTheCenterBinding toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbarView);
                                                        id = 2131364090;
                                                        View topPanelView = ViewBindings.findChildViewById(rootView, 2131364090);
                                                        if (topPanelView != null) {
                                                            ViewJourneyTopPanelBinding topPanel = ViewJourneyTopPanelBinding.bind(topPanelView);
                                                            id = 2131364261;
                                                            FavouritePlaceMiniItemView workItem = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(rootView, 2131364261);
                                                            if (workItem != null) {
                                                                // rootView is cast to LinearLayout with no check, so
                                                                // a root of any other type throws ClassCastException
                                                                // here and not the NullPointerException below.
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
        // Reached only when some lookup came back null. getResourceName throws
        // Resources.NotFoundException if id names no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
