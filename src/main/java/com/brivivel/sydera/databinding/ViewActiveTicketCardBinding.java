/*
 * Binds an active-ticket card layout with a RelativeLayout root to typed fields, including
 * buttons, text views, a DottedLineView and one nested LayoutTicketMiddlePartBinding. inflate
 * creates the layout unattached, optionally adds it to a parent and then calls bind. bind looks up
 * eleven required children in a fixed order and throws on the first one that is missing.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewActiveTicketCardBinding implements ViewBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView ticketIcon;
    /**
     * Filled from the child with ID ticketTitleText; no ID named titleText is looked up.
     */
    @NonNull
    public final SCTextView titleText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final DottedLineView dottedLine;
    @NonNull
    public final LayoutTicketMiddlePartBinding middlePartBinding;
    @NonNull
    public final SCButton primaryButton;
    @NonNull
    public final SCButton secondaryButton;
    /**
     * Filled from the child with ID actionButton; no tertiaryButton ID is looked up.
     */
    @NonNull
    public final SCButton tertiaryButton;
    @NonNull
    public final SCTextView detailText;
    /**
     * Filled from the child with ID validityText; no priceText ID is looked up.
     */
    @NonNull
    public final SCTextView priceText;
    @NonNull
    public final SCTextView statusText;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Stores each argument unchanged. The three SCTextView parameters after the buttons map to
     * detailText, priceText and statusText, in that order.
     */
    private ViewActiveTicketCardBinding(@NonNull RelativeLayout relativeLayout, @NonNull Barrier barrier2, @NonNull ImageView imageView, @NonNull SCTextView sCTextView, @NonNull DottedLineView dottedLineView, @NonNull LayoutTicketMiddlePartBinding layoutTicketMiddlePartBinding, @NonNull SCButton sCButton, @NonNull SCButton sCButton2, @NonNull SCButton sCButton3, @NonNull SCTextView sCTextView2, @NonNull SCTextView sCTextView3, @NonNull SCTextView sCTextView4) {
        this.rootView = relativeLayout;
        this.barrier = barrier2;
        this.ticketIcon = imageView;
        this.titleText = sCTextView;
        this.dottedLine = dottedLineView;
        this.middlePartBinding = layoutTicketMiddlePartBinding;
        this.primaryButton = sCButton;
        this.secondaryButton = sCButton2;
        this.tertiaryButton = sCButton3;
        this.detailText = sCTextView2;
        this.priceText = sCTextView3;
        this.statusText = sCTextView4;
    }

    @NonNull
    public static ViewActiveTicketCardBinding bind(@NonNull View view) {
        // i records the ID of each lookup before it is made, so when one returns null the throw
        // names it. A card missing only statusText gets through ten lookups and reports
        // R.id.statusText.
        int i = R.id.barrier;
        Barrier barrier2 = ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier2 != null) {
            i = R.id.ticketIcon;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ticketIcon);
            if (imageView != null) {
                i = R.id.ticketTitleText;
                SCTextView sCTextView = ViewBindings.findChildViewById(view, R.id.ticketTitleText);
                if (sCTextView != null) {
                    i = R.id.dottedLine;
                    DottedLineView dottedLineView = ViewBindings.findChildViewById(view, R.id.dottedLine);
                    if (dottedLineView != null) {
                        i = R.id.middlePartBinding;
                        View middlePartView = ViewBindings.findChildViewById(view, R.id.middlePartBinding);
                        if (middlePartView != null) {
                            // The middle-part binding is built right away, so any failure inside
                            // it is raised before the button and text lookups run.
                            LayoutTicketMiddlePartBinding bind = LayoutTicketMiddlePartBinding.bind(middlePartView);
                            i = R.id.primaryButton;
                            SCButton sCButton = ViewBindings.findChildViewById(view, R.id.primaryButton);
                            if (sCButton != null) {
                                i = R.id.secondaryButton;
                                SCButton sCButton2 = ViewBindings.findChildViewById(view, R.id.secondaryButton);
                                if (sCButton2 != null) {
                                    i = R.id.actionButton;
                                    SCButton sCButton3 = ViewBindings.findChildViewById(view, R.id.actionButton);
                                    if (sCButton3 != null) {
                                        i = R.id.detailText;
                                        SCTextView sCTextView2 = ViewBindings.findChildViewById(view, R.id.detailText);
                                        if (sCTextView2 != null) {
                                            i = R.id.validityText;
                                            SCTextView sCTextView3 = ViewBindings.findChildViewById(view, R.id.validityText);
                                            if (sCTextView3 != null) {
                                                i = R.id.statusText;
                                                SCTextView sCTextView4 = ViewBindings.findChildViewById(view, R.id.statusText);
                                                if (sCTextView4 != null) {
                                                    // The root is cast to RelativeLayout only here,
                                                    // after all lookups succeed, so a wrong root type
                                                    // shows up as ClassCastException only on an
                                                    // otherwise complete layout.
                                                    return new ViewActiveTicketCardBinding((RelativeLayout) view, barrier2, imageView, sCTextView, dottedLineView, bind, sCButton, sCButton2, sCButton3, sCTextView2, sCTextView3, sCTextView4);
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
        // Only reached when a lookup returned null; the message uses the resource name for the ID
        // left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewActiveTicketCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so bind receives the layout's own root rather than the
        // parent. When z is true the view is then added manually, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_active_ticket_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout missing a required child has already been added
        // to the parent when the exception is thrown.
        return bind(inflate);
    }
}
