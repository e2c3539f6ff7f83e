/*
 * Binds a CoordinatorLayout root holding five FavouritesItemsContainerView sections, three title
 * texts, two rows, an icon with a text, and a toolbar with its own nested ToolbarWithMenuBinding.
 * bind looks the twelve direct views up by id, each only after the previous one is found, then
 * finds the toolbar view and binds it. Everything then goes to the private constructor. A lookup
 * that returns null ends the chain with a NullPointerException naming the id that failed.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.home.favourites.view.FavouritesItemsContainerView;

public final class FragmentMyFavouritesBinding implements ViewBinding {

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final SCTextView emptyText;

    @NonNull
    public final FavouritesItemsContainerView favouritesSection1;

    @NonNull
    public final FavouritesItemsContainerView favouritesSection2;

    @NonNull
    public final FavouritesItemsContainerView favouritesSection3;

    @NonNull
    public final FavouritesItemsContainerView favouritesSection4;

    @NonNull
    public final FavouritesItemsContainerView favouritesSection5;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarWithMenuBinding toolbar;

    @NonNull
    public final SCTextView titleOne;

    @NonNull
    public final SCTextView titleThree;

    @NonNull
    public final SCTextView titleTwo;

    /**
     * Parameters follow bind's lookup order, not field declaration order. Several share a type:
     * five FavouritesItemsContainerView, four SCTextView and two LinearLayout. A swapped argument
     * in bind would still compile and store the wrong view.
     */
    private FragmentMyFavouritesBinding(@NonNull CoordinatorLayout rootView, @NonNull FavouritesItemsContainerView favouritesSection1, @NonNull SCTextView titleOne, @NonNull SCTextView titleTwo, @NonNull SCTextView titleThree, @NonNull LinearLayout rowOne, @NonNull ImageView emptyIcon, @NonNull SCTextView emptyText, @NonNull FavouritesItemsContainerView favouritesSection2, @NonNull FavouritesItemsContainerView favouritesSection3, @NonNull FavouritesItemsContainerView favouritesSection4, @NonNull LinearLayout rowTwo, @NonNull FavouritesItemsContainerView favouritesSection5, @NonNull ToolbarWithMenuBinding toolbar) {
        this.rootView = rootView;
        this.favouritesSection1 = favouritesSection1;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.rowOne = rowOne;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.favouritesSection2 = favouritesSection2;
        this.favouritesSection3 = favouritesSection3;
        this.favouritesSection4 = favouritesSection4;
        this.rowTwo = rowTwo;
        this.favouritesSection5 = favouritesSection5;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentMyFavouritesBinding bind(@NonNull View view) {
        View toolbarView;
        int id = R.id.favouritesSection1;
        FavouritesItemsContainerView favouritesSection1 = (FavouritesItemsContainerView) ViewBindings.findChildViewById(view, id);
        if (favouritesSection1 != null) {
            id = R.id.titleOne;
            SCTextView titleOne = (SCTextView) ViewBindings.findChildViewById(view, id);
            if (titleOne != null) {
                id = R.id.titleTwo;
                SCTextView titleTwo = (SCTextView) ViewBindings.findChildViewById(view, id);
                if (titleTwo != null) {
                    id = R.id.titleThree;
                    SCTextView titleThree = (SCTextView) ViewBindings.findChildViewById(view, id);
                    if (titleThree != null) {
                        id = R.id.rowOne;
                        LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (rowOne != null) {
                            id = R.id.emptyIcon;
                            ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (emptyIcon != null) {
                                id = R.id.emptyText;
                                SCTextView emptyText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                if (emptyText != null) {
                                    id = R.id.favouritesSection2;
                                    FavouritesItemsContainerView favouritesSection2 = (FavouritesItemsContainerView) ViewBindings.findChildViewById(view, id);
                                    if (favouritesSection2 != null) {
                                        id = R.id.favouritesSection3;
                                        FavouritesItemsContainerView favouritesSection3 = (FavouritesItemsContainerView) ViewBindings.findChildViewById(view, id);
                                        if (favouritesSection3 != null) {
                                            id = R.id.favouritesSection4;
                                            FavouritesItemsContainerView favouritesSection4 = (FavouritesItemsContainerView) ViewBindings.findChildViewById(view, id);
                                            if (favouritesSection4 != null) {
                                                id = R.id.rowTwo;
                                                LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (rowTwo != null) {
                                                    id = R.id.favouritesSection5;
                                                    FavouritesItemsContainerView favouritesSection5 = (FavouritesItemsContainerView) ViewBindings.findChildViewById(view, id);
                                                    if (favouritesSection5 != null && (toolbarView = ViewBindings.findChildViewById(view, (id = R.id.toolbarBinding))) != null) {
                                                        // ToolbarWithMenuBinding.bind runs only here, after
                                                        // the twelve other lookups and the toolbar lookup
                                                        // have all succeeded. The root is then cast to
                                                        // CoordinatorLayout.
                                                        return new FragmentMyFavouritesBinding((CoordinatorLayout) view, favouritesSection1, titleOne, titleTwo, titleThree, rowOne, emptyIcon, emptyText, favouritesSection2, favouritesSection3, favouritesSection4, rowTwo, favouritesSection5, ToolbarWithMenuBinding.bind(toolbarView));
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
        // Reached on any failed lookup, with id still holding the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
