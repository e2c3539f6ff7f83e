/*
 * Binds a search screen layout: a LinearLayout root holding two RecyclerViews, two LinearLayout
 * containers, two alert views, a no-results header, a search input within a search bar, and two
 * SCTextViews. There is no inflate method; bind takes an already inflated root and looks up the
 * eleven children. It returns a binding with every field set, or throws a NullPointerException
 * naming the missing child. Compared with OldStyleOxfordTubeSearchFragmentBinding, it has a
 * secondContainer in place of a card.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.component.SCEditText;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;

public final class OldStyleSearchFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MyMissingTicketsAlertView missingTicketsAlert;
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkAlert;
    @NonNull
    public final NoResultsFoundHeaderView noResultsHeader;
    /**
     * suggestionsListView is the child with ID recyclerView, and defaultSuggestionsListView, two
     * lines down, is the one with ID secondRecyclerView. Both are RecyclerViews, so only these IDs
     * tell them apart.
     */
    @NonNull
    public final RecyclerView suggestionsListView;
    @NonNull
    public final RecyclerView defaultSuggestionsListView;
    /**
     * secondContainer is a second LinearLayout, distinct from container; both are required.
     */
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCEditText searchInput;
    @NonNull
    public final RelativeLayout searchBar;
    @NonNull
    public final SCTextView text1;
    @NonNull
    public final SCTextView text2;

    /**
     * The three LinearLayout parameters are root, container and secondContainer, in first, third
     * and seventh position. The two RecyclerViews are second and eleventh, and the two SCTextViews
     * tenth and twelfth, so bind's argument list must stay aligned with these positions.
     */
    private OldStyleSearchFragmentBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull RecyclerView suggestionsListView,
        @NonNull LinearLayout linearLayout2,
        @NonNull MyMissingTicketsAlertView myMissingTicketsAlertView,
        @NonNull NoNetworkConnectionAlertView noNetworkConnectionAlertView,
        @NonNull NoResultsFoundHeaderView noResultsFoundHeaderView,
        @NonNull LinearLayout linearLayout3,
        @NonNull SCEditText sCEditText,
        @NonNull RelativeLayout relativeLayout,
        @NonNull SCTextView sCTextView,
        @NonNull RecyclerView recyclerView2,
        @NonNull SCTextView sCTextView2) {
        this.rootView = linearLayout;
        this.suggestionsListView = suggestionsListView;
        this.container = linearLayout2;
        this.missingTicketsAlert = myMissingTicketsAlertView;
        this.noNetworkAlert = noNetworkConnectionAlertView;
        this.noResultsHeader = noResultsFoundHeaderView;
        this.secondContainer = linearLayout3;
        this.searchInput = sCEditText;
        this.searchBar = relativeLayout;
        this.text1 = sCTextView;
        this.defaultSuggestionsListView = recyclerView2;
        this.text2 = sCTextView2;
    }

    @NonNull
    public static OldStyleSearchFragmentBinding bind(@NonNull View view) {
        // i starts at the first ID and is advanced before each lookup, so at the throw it holds
        // the ID of the child that was not found. For example, if every child through searchInput
        // exists but searchBar is missing, the message names searchBar.
        int i = R.id.recyclerView;
        // Order of checks runs from suggestionsListView to text2; binding stops at the first child not
        // found.
        RecyclerView suggestionsListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (suggestionsListView != null) {
            i = R.id.container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (linearLayout != null) {
                i = R.id.missingTicketsAlert;
                MyMissingTicketsAlertView myMissingTicketsAlertView = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(view, R.id.missingTicketsAlert);
                if (myMissingTicketsAlertView != null) {
                    i = R.id.noNetworkAlert;
                    NoNetworkConnectionAlertView noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(view, R.id.noNetworkAlert);
                    if (noNetworkConnectionAlertView != null) {
                        i = R.id.noResultsHeader;
                        NoResultsFoundHeaderView noResultsFoundHeaderView = (NoResultsFoundHeaderView) ViewBindings.findChildViewById(view, R.id.noResultsHeader);
                        if (noResultsFoundHeaderView != null) {
                            i = R.id.secondContainer;
                            // secondContainer is looked up as a LinearLayout; a view of another
                            // type under this ID makes the cast throw ClassCastException rather
                            // than return null.
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondContainer);
                            if (linearLayout2 != null) {
                                i = R.id.searchInput;
                                // The SCEditText is stored in the field searchInput, matching its
                                // ID.
                                SCEditText sCEditText = (SCEditText) ViewBindings.findChildViewById(view, R.id.searchInput);
                                if (sCEditText != null) {
                                    i = R.id.searchBar;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchBar);
                                    if (relativeLayout != null) {
                                        i = R.id.text1;
                                        SCTextView sCTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.text1);
                                        if (sCTextView != null) {
                                            i = R.id.secondRecyclerView;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.secondRecyclerView);
                                            if (recyclerView2 != null) {
                                                i = R.id.text2;
                                                SCTextView sCTextView2 = (SCTextView) ViewBindings.findChildViewById(view, R.id.text2);
                                                if (sCTextView2 != null) {
                                                    // All lookups succeeded. The root cast to
                                                    // LinearLayout throws ClassCastException if the
                                                    // bound view has another type.
                                                    return new OldStyleSearchFragmentBinding((LinearLayout) view, suggestionsListView, linearLayout, myMissingTicketsAlertView, noNetworkConnectionAlertView, noResultsFoundHeaderView, linearLayout2, sCEditText, relativeLayout, sCTextView, recyclerView2, sCTextView2);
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
        // getResourceName turns the integer ID into its full package:id/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
