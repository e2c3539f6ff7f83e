/*
 * Binds the favourites items container layout, which is inflated straight into a parent. inflate
 * attaches the layout's views to that parent and binds the parent as the root. bind resolves a
 * CardView, the items LinearLayout, an action SCButton, a footer LinearLayout, a FrameLayout and
 * the title text, in that order. If any of them is absent, it throws a NullPointerException naming
 * the first missing ID. Callers reach the item list, footer and button through the public final
 * fields.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewFavouritesItemsContainerBinding implements ViewBinding {

    @NonNull
    public final SCButton actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final SCTextView titleText;

    /**
     * The view passed to bind; through inflate this is the parent group.
     */
    @NonNull
    private final View rootView;

    private ViewFavouritesItemsContainerBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull LinearLayout itemsLayout, @NonNull SCButton actionButton, @NonNull LinearLayout footerLayout, @NonNull FrameLayout frameLayout, @NonNull SCTextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.itemsLayout = itemsLayout;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ViewFavouritesItemsContainerBinding bind(@NonNull View view) {
        // Each lookup first sets id, so a failure reports the right view; e.g. if the items layout
        // is found but actionButton9 is not, the message names actionButton9.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.itemsLayout;
            LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (itemsLayout != null) {
                id = R.id.actionButton9;
                SCButton actionButton = (SCButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = R.id.footerLayout;
                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (footerLayout != null) {
                        id = R.id.frameLayout2;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.title;
                            SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                // The constructor puts the card first and the title last, which
                                // differs from the field order; arguments are positional and must
                                // follow the constructor.
                                return new ViewFavouritesItemsContainerBinding(view, cardView, itemsLayout, actionButton, footerLayout, frameLayout, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns the numeric id into the
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFavouritesItemsContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating with a non-null parent attaches the layout's views to viewGroup, so the
            // bind call searches viewGroup.
            layoutInflater.inflate(R.layout.view_favourites_items_container, viewGroup);
            return bind(viewGroup);
        }
        // Thrown before inflation when viewGroup is null.
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
