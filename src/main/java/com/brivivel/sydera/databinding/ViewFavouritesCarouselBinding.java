/*
 * Binds the favourites carousel layout, which is inflated straight into a parent. inflate attaches
 * the layout's views to the given parent and binds that parent as the root. bind finds the left
 * and right arrow containers, the RecyclerView list, a CardView, a ConstraintLayout content area
 * and the header text, in that order. It throws a NullPointerException naming the first ID it
 * cannot find. Callers then drive the list and the arrows through the public final fields.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewFavouritesCarouselBinding implements ViewBinding {

    @NonNull
    public final RecyclerView busesCarousel;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SCTextView headerText;

    @NonNull
    public final LinearLayout arrowLeft;

    @NonNull
    public final LinearLayout arrowRight;

    /**
     * This is the view passed to bind; when built through inflate it is the parent group.
     */
    @NonNull
    private final View rootView;

    private ViewFavouritesCarouselBinding(@NonNull View rootView, @NonNull LinearLayout arrowLeft, @NonNull LinearLayout arrowRight, @NonNull RecyclerView busesCarousel, @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout, @NonNull SCTextView headerText) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.busesCarousel = busesCarousel;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
    }

    @NonNull
    public static ViewFavouritesCarouselBinding bind(@NonNull View view) {
        // The lookups run left arrow, right arrow, list, card, content, header, and id follows the
        // current lookup; e.g. a missing CardView reports card_view even though both arrows and
        // the list were found.
        int id = R.id.leftContainer;
        LinearLayout arrowLeft = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (arrowLeft != null) {
            id = R.id.rightContainer;
            LinearLayout arrowRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (arrowRight != null) {
                id = R.id.carouselList;
                RecyclerView busesCarousel = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (busesCarousel != null) {
                    id = R.id.card_view;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                    if (cardView != null) {
                        id = R.id.container;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            id = R.id.headerText6;
                            SCTextView headerText = (SCTextView) ViewBindings.findChildViewById(view, id);
                            if (headerText != null) {
                                // The constructor takes the arrows first and the root first of
                                // all, so arguments are positional and this order must match its
                                // signature.
                                return new ViewFavouritesCarouselBinding(view, arrowLeft, arrowRight, busesCarousel, cardView, contentLayout, headerText);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one lookup returned null; the message holds that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFavouritesCarouselBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating with a parent attaches the layout's views to viewGroup, so the bind call
            // below searches viewGroup.
            layoutInflater.inflate(R.layout.view_favourites_carousel, viewGroup);
            return bind(viewGroup);
        }
        // Thrown only when viewGroup is null, before anything is inflated.
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
