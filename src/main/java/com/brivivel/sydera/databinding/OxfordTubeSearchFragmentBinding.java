/*
 * Binds a search screen with a LinearLayout root, two RecyclerViews, an error message area, two
 * FavouritePlaceMiniItemViews, a no-results header, a NestedScrollView, an edit-favourites text
 * and a ContentLoadingProgressBar. bind walks the children in a fixed order, ten lookups in all,
 * and returns a binding only when every one is found. The first absent child ends it with a
 * NullPointerException naming that child's ID.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

/**
 * Search screen binding with two lists, two favourite-place items and a scroll view; searchPanel
 * is the root itself.
 */
public final class OxfordTubeSearchFragmentBinding implements ViewBinding {
    /**
     * errorMessageLayout is the child with ID container.
     */
    @NonNull
    public final LinearLayout errorMessageLayout;
    /**
     * homeItem is bound from favouritePlaceOne, and workItem from favouritePlaceTwo.
     */
    @NonNull
    public final FavouritePlaceMiniItemView homeItem;
    @NonNull
    public final FavouritePlaceMiniItemView workItem;
    @NonNull
    public final NoResultsFoundHeaderView noResultsHeader;
    @NonNull
    public final RecyclerView suggestionsListView;
    @NonNull
    public final RecyclerView defaultSuggestionsListView;
    @NonNull
    public final LinearLayout searchPanel;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SCTextView errorMessageText;
    /**
     * editFavouritesBtn is an SCTextView found under the ID text2.
     */
    @NonNull
    public final SCTextView editFavouritesBtn;
    /**
     * loadingView is the last child bind looks for.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingView;

    /**
     * Arguments are positional. The root LinearLayout is passed twice, first as rootView and then
     * as searchPanel.
     */
    private OxfordTubeSearchFragmentBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull RecyclerView suggestionsListView,
        @NonNull SCTextView sCTextView,
        @NonNull LinearLayout linearLayout2,
        @NonNull FavouritePlaceMiniItemView favouritePlaceMiniItemView,
        @NonNull NoResultsFoundHeaderView noResultsFoundHeaderView,
        @NonNull NestedScrollView nestedScrollView,
        @NonNull LinearLayout linearLayout3,
        @NonNull RecyclerView recyclerView2,
        @NonNull SCTextView sCTextView2,
        @NonNull FavouritePlaceMiniItemView favouritePlaceMiniItemView2,
        @NonNull ContentLoadingProgressBar loadingView) {
        this.rootView = linearLayout;
        this.suggestionsListView = suggestionsListView;
        this.errorMessageText = sCTextView;
        this.errorMessageLayout = linearLayout2;
        this.homeItem = favouritePlaceMiniItemView;
        this.noResultsHeader = noResultsFoundHeaderView;
        this.scrollView = nestedScrollView;
        this.searchPanel = linearLayout3;
        this.defaultSuggestionsListView = recyclerView2;
        this.editFavouritesBtn = sCTextView2;
        this.workItem = favouritePlaceMiniItemView2;
        this.loadingView = loadingView;
    }

    @NonNull
    public static OxfordTubeSearchFragmentBinding bind(@NonNull View view) {
        // As in the other nested binds, i is set to each ID before its lookup, so the throw at the
        // end reports the one that failed.
        int i = R.id.recyclerView;
        RecyclerView suggestionsListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (suggestionsListView != null) {
            // errorMessageText is bound from the headerText ID, not from a errorMessageText ID.
            i = R.id.headerText;
            SCTextView sCTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.headerText);
            if (sCTextView != null) {
                i = R.id.container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (linearLayout != null) {
                    i = R.id.favouritePlaceOne;
                    // favouritePlaceOne must be found before the scroll view and lists are
                    // searched; if it is missing, none of the later lookups runs.
                    FavouritePlaceMiniItemView favouritePlaceMiniItemView = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(view, R.id.favouritePlaceOne);
                    if (favouritePlaceMiniItemView != null) {
                        i = R.id.noResultsHeader;
                        NoResultsFoundHeaderView noResultsFoundHeaderView = (NoResultsFoundHeaderView) ViewBindings.findChildViewById(view, R.id.noResultsHeader);
                        if (noResultsFoundHeaderView != null) {
                            // The scrollView ID is read from a different R class than every other
                            // ID here; the lookup and the error name both use that same constant.
                            i = com.appsflyer.R.id.scrollView;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.scrollView);
                            if (nestedScrollView != null) {
                                // The root cast happens here, before the remaining lookups, so a
                                // root that is not a LinearLayout throws ClassCastException even
                                // if later children are missing.
                                LinearLayout linearLayout2 = (LinearLayout) view;
                                i = R.id.secondRecyclerView;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.secondRecyclerView);
                                if (recyclerView2 != null) {
                                    i = R.id.text2;
                                    SCTextView sCTextView2 = (SCTextView) ViewBindings.findChildViewById(view, R.id.text2);
                                    if (sCTextView2 != null) {
                                        i = R.id.favouritePlaceTwo;
                                        FavouritePlaceMiniItemView favouritePlaceMiniItemView2 = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(view, R.id.favouritePlaceTwo);
                                        // Unlike the earlier steps, loadingView is looked up even
                                        // when favouritePlaceTwo was not found, so i is chosen up
                                        // front: it names favouritePlaceTwo if that lookup failed,
                                        // and loadingView otherwise. For example, with
                                        // favouritePlaceTwo present and loadingView absent, i
                                        // becomes R.id.loadingView and the message reports it.
                                        i = favouritePlaceMiniItemView2 == null ? R.id.favouritePlaceTwo : R.id.loadingView;
                                        ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.loadingView);
                                        // Both results are checked together. Failing either one
                                        // falls through to the throw, with i already pointing at
                                        // the correct ID.
                                        if (favouritePlaceMiniItemView2 != null && loadingView != null) {
                                            // linearLayout2 fills both the root and searchPanel
                                            // slots, so the two fields always reference the same
                                            // view.
                                            return new OxfordTubeSearchFragmentBinding(linearLayout2, suggestionsListView, sCTextView, linearLayout, favouritePlaceMiniItemView, noResultsFoundHeaderView, nestedScrollView, linearLayout2, recyclerView2, sCTextView2, favouritePlaceMiniItemView2, loadingView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName produces the full resource name for the message, for example one ending
        // in id/favouritePlaceTwo when that child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
