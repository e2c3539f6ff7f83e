/*
 * Creates and binds the layout old_style_oxford_tube_search_fragment: a LinearLayout root with a
 * card, two RecyclerViews, a container, two alert views, a no-results header, a search input
 * inside a search bar, and two SCTextViews. inflate builds the tree and passes its root to bind,
 * which looks up eleven children one by one and builds the binding only if all are present. A
 * missing child ends bind with a NullPointerException naming its ID, so no partly filled binding
 * is ever returned.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.component.SCEditText;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView;

public final class OldStyleOxfordTubeSearchFragmentBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MyMissingTicketsAlertView missingTicketsAlert;
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkAlert;
    @NonNull
    public final NoResultsFoundHeaderView noResultsHeader;
    @NonNull
    public final RecyclerView suggestionsListView;
    @NonNull
    public final RecyclerView defaultSuggestionsListView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCEditText searchView;
    @NonNull
    public final RelativeLayout searchBar;
    @NonNull
    public final SCTextView text1;
    @NonNull
    public final SCTextView text2;

    /**
     * Parameters are positional, and several share a type. The assignments map the third parameter
     * to suggestionsListView and the eleventh to defaultSuggestionsListView, and the tenth and
     * twelfth to text1 and text2. A reordered call would therefore compile and swap views without
     * any error.
     */
    private OldStyleOxfordTubeSearchFragmentBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull CardView cardView,
        @NonNull RecyclerView suggestionsListView,
        @NonNull LinearLayout linearLayout2,
        @NonNull MyMissingTicketsAlertView myMissingTicketsAlertView,
        @NonNull NoNetworkConnectionAlertView noNetworkConnectionAlertView,
        @NonNull NoResultsFoundHeaderView noResultsFoundHeaderView,
        @NonNull SCEditText sCEditText,
        @NonNull RelativeLayout relativeLayout,
        @NonNull SCTextView sCTextView,
        @NonNull RecyclerView recyclerView2,
        @NonNull SCTextView sCTextView2) {
        this.rootView = linearLayout;
        this.card = cardView;
        this.suggestionsListView = suggestionsListView;
        this.container = linearLayout2;
        this.missingTicketsAlert = myMissingTicketsAlertView;
        this.noNetworkAlert = noNetworkConnectionAlertView;
        this.noResultsHeader = noResultsFoundHeaderView;
        // The field searchView holds the SCEditText that bind finds under the ID searchInput.
        this.searchView = sCEditText;
        this.searchBar = relativeLayout;
        this.text1 = sCTextView;
        this.defaultSuggestionsListView = recyclerView2;
        this.text2 = sCTextView2;
    }

    @NonNull
    public static OldStyleOxfordTubeSearchFragmentBinding bind(@NonNull View view) {
        // i is overwritten with each ID just before its lookup, so at the throw it names the
        // lookup that returned null. For example, with card, recyclerView and container present
        // but missingTicketsAlert absent, i is R.id.missingTicketsAlert and the message shows that
        // name.
        int i = R.id.card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (cardView != null) {
            i = R.id.recyclerView;
            // suggestionsListView comes from the recyclerView ID; defaultSuggestionsListView comes
            // further down from secondRecyclerView.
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
                                i = R.id.searchInput;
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
                                                    // This line is reached only after all eleven lookups
                                                    // returned non-null. The root is cast to
                                                    // LinearLayout here, and that cast throws
                                                    // ClassCastException when bind is given a view of
                                                    // another type.
                                                    return new OldStyleOxfordTubeSearchFragmentBinding((LinearLayout) view, cardView, suggestionsListView, linearLayout, myMissingTicketsAlertView, noNetworkConnectionAlertView, noResultsFoundHeaderView, sCEditText, relativeLayout, sCTextView, recyclerView2, sCTextView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static OldStyleOxfordTubeSearchFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that the returned view is the layout's own root, which
        // bind expects. If z is true, the root is added to viewGroup afterwards, which requires
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.old_style_oxford_tube_search_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any addView, so a failed bind leaves the inflated root already
        // attached to viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
