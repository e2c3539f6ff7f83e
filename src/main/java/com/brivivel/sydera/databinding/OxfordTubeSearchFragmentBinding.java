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
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView;

/**
 * Search screen binding with two lists, two favourite-place items and a scroll view; contentLayout
 * is the root itself.
 */
public final class OxfordTubeSearchFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FavouritePlaceMiniItemView favouritePlaceOne;
    @NonNull
    public final FavouritePlaceMiniItemView favouritePlaceTwo;
    @NonNull
    public final NoResultsFoundHeaderView noResultsHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SCTextView text1;
    @NonNull
    public final SCTextView text2;

    /**
     * Arguments are positional. The root LinearLayout is passed twice, first as rootView and then
     * as contentLayout.
     */
    private OxfordTubeSearchFragmentBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull SCTextView sCTextView,
        @NonNull LinearLayout linearLayout2,
        @NonNull FavouritePlaceMiniItemView favouritePlaceMiniItemView,
        @NonNull NoResultsFoundHeaderView noResultsFoundHeaderView,
        @NonNull NestedScrollView nestedScrollView,
        @NonNull LinearLayout linearLayout3,
        @NonNull RecyclerView recyclerView2,
        @NonNull SCTextView sCTextView2,
        @NonNull FavouritePlaceMiniItemView favouritePlaceMiniItemView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.text1 = sCTextView;
        this.container = linearLayout2;
        this.favouritePlaceOne = favouritePlaceMiniItemView;
        this.noResultsHeader = noResultsFoundHeaderView;
        this.scrollView = nestedScrollView;
        this.contentLayout = linearLayout3;
        this.secondRecyclerView = recyclerView2;
        this.text2 = sCTextView2;
        this.favouritePlaceTwo = favouritePlaceMiniItemView2;
    }

    @NonNull
    public static OxfordTubeSearchFragmentBinding bind(@NonNull View view) {
        // i follows each lookup so the exception names the failing ID.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // text1 is bound from the headerText ID, not from a text1 ID.
            i = R.id.headerText;
            SCTextView sCTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.headerText);
            if (sCTextView != null) {
                i = R.id.container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (linearLayout != null) {
                    i = R.id.favouritePlaceOne;
                    FavouritePlaceMiniItemView favouritePlaceMiniItemView = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(view, R.id.favouritePlaceOne);
                    if (favouritePlaceMiniItemView != null) {
                        i = R.id.noResultsHeader;
                        NoResultsFoundHeaderView noResultsFoundHeaderView = (NoResultsFoundHeaderView) ViewBindings.findChildViewById(view, R.id.noResultsHeader);
                        if (noResultsFoundHeaderView != null) {
                            // The scroll view ID comes from com.appsflyer.R rather than the app's
                            // own R; both the lookup and the error name use that ID.
                            i = com.appsflyer.R.id.scrollView;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.scrollView);
                            if (nestedScrollView != null) {
                                // The root is cast here instead of looked up, so a
                                // non-LinearLayout root throws ClassCastException at this point.
                                LinearLayout linearLayout2 = (LinearLayout) view;
                                i = R.id.secondRecyclerView;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.secondRecyclerView);
                                if (recyclerView2 != null) {
                                    i = R.id.text2;
                                    SCTextView sCTextView2 = (SCTextView) ViewBindings.findChildViewById(view, R.id.text2);
                                    if (sCTextView2 != null) {
                                        i = R.id.favouritePlaceTwo;
                                        FavouritePlaceMiniItemView favouritePlaceMiniItemView2 = (FavouritePlaceMiniItemView) ViewBindings.findChildViewById(view, R.id.favouritePlaceTwo);
                                        if (favouritePlaceMiniItemView2 != null) {
                                            // linearLayout2 fills both the root and contentLayout
                                            // slots, so the two fields always reference the same
                                            // view.
                                            return new OxfordTubeSearchFragmentBinding(linearLayout2, recyclerView, sCTextView, linearLayout, favouritePlaceMiniItemView, noResultsFoundHeaderView, nestedScrollView, linearLayout2, recyclerView2, sCTextView2, favouritePlaceMiniItemView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing child in lookup order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
