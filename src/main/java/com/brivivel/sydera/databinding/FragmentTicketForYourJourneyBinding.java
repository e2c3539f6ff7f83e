/*
 * Wraps an inflated layout rooted at a RelativeLayout and exposes twenty-three of its child views
 * as public final fields. Construction goes only through the static bind method. It looks up each
 * child by ID in one fixed sequence, casts each result to the field's declared type, and hands the
 * full set to the private constructor. The first lookup that returns null ends the sequence, and
 * bind throws a NullPointerException whose message carries the resource name of that ID. No child
 * is wrapped in a nested binding; every field holds a view directly.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

public final class FragmentTicketForYourJourneyBinding implements ViewBinding
{
    /**
     * The same object bind received, cast to RelativeLayout; getRoot hands it back.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * backButton is the ImageButton found under R.id.imageButton, and the first lookup in bind.
     */
    @NonNull
    public final ImageButton backButton;
    /**
     * frameContainer is the FrameLayout with ID R.id.frameLayout.
     */
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * firstView, secondView, thirdView and fourthView are typed as plain View, so bind applies no
     * cast to them and any widget class at those IDs satisfies the lookup.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    /**
     * durationCategorySelector is an SCButton taken from the view with ID R.id.horizontalScroll.
     * The HorizontalScrollView field further down comes from the separate ID
     * R.id.horizontalScrollView; the two IDs differ by one word.
     */
    @NonNull
    public final SCButton durationCategorySelector;
    /**
     * durationTicketCategory reads R.id.first_text_view, footerFirstText reads
     * R.id.second_text_view, and footerSecondText reads R.id.thirdTextView. These IDs mix
     * underscore and camel-case styles, so copy them exactly when editing the layout.
     */
    @NonNull
    public final SCTextView durationTicketCategory;
    /**
     * firstImageView comes from R.id.firstImageView and statusImage from R.id.status_image.
     */
    @NonNull
    public final ImageView firstImageView;
    /**
     * headerContainer must be a RelativeLayout at R.id.headerContainer; the newer ticket binding
     * casts that same ID to ConstraintLayout, so each layout file needs the class its own binding
     * expects.
     */
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final SCTextView footerFirstText;
    @NonNull
    public final SCTextView footerSecondText;
    /**
     * noMobileTicketsInAreaText comes from R.id.fourthTextView, titleText from R.id.fifthTextView
     * and secondText from R.id.sixthTextView.
     */
    @NonNull
    public final SCTextView noMobileTicketsInAreaText;
    /**
     * Looked up under R.id.noNetworkAlert; the journey planner binding uses R.id.no_network_alert
     * for its alert view, a different ID.
     */
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkConnectionAlertView;
    /**
     * noTicketsContainer is found under R.id.firstLayout4, and panelTripBreakdown under
     * R.id.secondLayout2.
     */
    @NonNull
    public final LinearLayout noTicketsContainer;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LinearLayout panelTripBreakdown;
    /**
     * progress is the UnifiedProgressBar with ID R.id.progressBar2.
     */
    @NonNull
    public final UnifiedProgressBar progress;
    /**
     * scrollContainer is read from R.id.scrollView4, and ticketsView from R.id.lowerList.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final View fourthView;
    @NonNull
    public final RecyclerView ticketsView;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final SCTextView titleText;
    @NonNull
    public final SCTextView secondText;
    /**
     * Private, so bind is the only caller. By the time it runs, each argument has passed a null
     * check, and it only copies references into fields.
     */
    private FragmentTicketForYourJourneyBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageButton backButton, @NonNull final FrameLayout frameContainer, @NonNull final View firstView, @NonNull final View secondView, @NonNull final View thirdView, @NonNull final SCButton durationCategorySelector, @NonNull final SCTextView durationTicketCategory, @NonNull final ImageView firstImageView, @NonNull final RelativeLayout headerContainer, @NonNull final SCTextView footerFirstText, @NonNull final SCTextView footerSecondText, @NonNull final SCTextView noMobileTicketsInAreaText, @NonNull final NoNetworkConnectionAlertView noNetworkConnectionAlertView, @NonNull final LinearLayout noTicketsContainer, @NonNull final ImageView statusImage, @NonNull final LinearLayout panelTripBreakdown, @NonNull final UnifiedProgressBar progress, @NonNull final NestedScrollView scrollContainer, @NonNull final View fourthView, @NonNull final RecyclerView ticketsView, @NonNull final HorizontalScrollView horizontalScrollView, @NonNull final SCTextView titleText, @NonNull final SCTextView secondText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.frameContainer = frameContainer;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.durationCategorySelector = durationCategorySelector;
        this.durationTicketCategory = durationTicketCategory;
        this.firstImageView = firstImageView;
        this.headerContainer = headerContainer;
        this.footerFirstText = footerFirstText;
        this.footerSecondText = footerSecondText;
        this.noMobileTicketsInAreaText = noMobileTicketsInAreaText;
        this.noNetworkConnectionAlertView = noNetworkConnectionAlertView;
        this.noTicketsContainer = noTicketsContainer;
        this.statusImage = statusImage;
        this.panelTripBreakdown = panelTripBreakdown;
        this.progress = progress;
        this.scrollContainer = scrollContainer;
        this.fourthView = fourthView;
        this.ticketsView = ticketsView;
        this.horizontalScrollView = horizontalScrollView;
        this.titleText = titleText;
        this.secondText = secondText;
    }
    @NonNull
    public static FragmentTicketForYourJourneyBinding bind(@NonNull final View view) {
        int id = R.id.imageButton;
        // Each cast runs before its null check. A null result casts without error, but a view
        // present with the wrong class throws ClassCastException here instead of the
        // NullPointerException below.
        final ImageButton backButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.imageButton);
        if (backButton != null) {
            id = R.id.frameLayout;
            final FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameContainer != null) {
                id = R.id.firstView;
                final View firstView = ViewBindings.findChildViewById(view, R.id.firstView);
                if (firstView != null) {
                    id = R.id.secondView;
                    final View secondView = ViewBindings.findChildViewById(view, R.id.secondView);
                    if (secondView != null) {
                        id = R.id.thirdView;
                        final View thirdView = ViewBindings.findChildViewById(view, R.id.thirdView);
                        if (thirdView != null) {
                            id = R.id.horizontalScroll;
                            // An SCButton is expected under R.id.horizontalScroll, so a view of
                            // another class at that ID fails this cast.
                            final SCButton durationCategorySelector = (SCButton)ViewBindings.findChildViewById(view, R.id.horizontalScroll);
                            if (durationCategorySelector != null) {
                                id = R.id.first_text_view;
                                final SCTextView durationTicketCategory = (SCTextView)ViewBindings.findChildViewById(view, R.id.first_text_view);
                                if (durationTicketCategory != null) {
                                    id = R.id.firstImageView;
                                    final ImageView firstImageView = (ImageView)ViewBindings.findChildViewById(view, R.id.firstImageView);
                                    if (firstImageView != null) {
                                        id = R.id.headerContainer;
                                        final RelativeLayout headerContainer = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.headerContainer);
                                        if (headerContainer != null) {
                                            id = R.id.second_text_view;
                                            final SCTextView footerFirstText = (SCTextView)ViewBindings.findChildViewById(view, R.id.second_text_view);
                                            if (footerFirstText != null) {
                                                id = R.id.thirdTextView;
                                                final SCTextView footerSecondText = (SCTextView)ViewBindings.findChildViewById(view, R.id.thirdTextView);
                                                if (footerSecondText != null) {
                                                    id = R.id.fourthTextView;
                                                    final SCTextView noMobileTicketsInAreaText = (SCTextView)ViewBindings.findChildViewById(view, R.id.fourthTextView);
                                                    if (noMobileTicketsInAreaText != null) {
                                                        id = R.id.noNetworkAlert;
                                                        final NoNetworkConnectionAlertView noNetworkConnectionAlertView = (NoNetworkConnectionAlertView)ViewBindings.findChildViewById(view, R.id.noNetworkAlert);
                                                        if (noNetworkConnectionAlertView != null) {
                                                            id = R.id.firstLayout4;
                                                            final LinearLayout noTicketsContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.firstLayout4);
                                                            if (noTicketsContainer != null) {
                                                                id = R.id.status_image;
                                                                final ImageView statusImage = (ImageView)ViewBindings.findChildViewById(view, R.id.status_image);
                                                                if (statusImage != null) {
                                                                    id = R.id.secondLayout2;
                                                                    final LinearLayout panelTripBreakdown = (LinearLayout)ViewBindings.findChildViewById(view, R.id.secondLayout2);
                                                                    if (panelTripBreakdown != null) {
                                                                        id = R.id.progressBar2;
                                                                        final UnifiedProgressBar progress = (UnifiedProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar2);
                                                                        if (progress != null) {
                                                                            id = R.id.scrollView4;
                                                                            final NestedScrollView scrollContainer = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.scrollView4);
                                                                            if (scrollContainer != null) {
                                                                                id = R.id.fourthView;
                                                                                final View fourthView = ViewBindings.findChildViewById(view, R.id.fourthView);
                                                                                if (fourthView != null) {
                                                                                    id = R.id.lowerList;
                                                                                    final RecyclerView ticketsView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.lowerList);
                                                                                    if (ticketsView != null) {
                                                                                        id = R.id.horizontalScrollView;
                                                                                        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)ViewBindings.findChildViewById(view, R.id.horizontalScrollView);
                                                                                        if (horizontalScrollView != null) {
                                                                                            id = R.id.fifthTextView;
                                                                                            final SCTextView titleText = (SCTextView)ViewBindings.findChildViewById(view, R.id.fifthTextView);
                                                                                            if (titleText != null) {
                                                                                                id = R.id.sixthTextView;
                                                                                                final SCTextView secondText = (SCTextView)ViewBindings.findChildViewById(view, R.id.sixthTextView);
                                                                                                if (secondText != null) {
                                                                                                    // view is cast to RelativeLayout only after every
                                                                                                    // child lookup has succeeded, so a wrong root type
                                                                                                    // shows up as a ClassCastException at this point.
                                                                                                    return new FragmentTicketForYourJourneyBinding((RelativeLayout)view, backButton, frameContainer, firstView, secondView, thirdView, durationCategorySelector, durationTicketCategory, firstImageView, headerContainer, footerFirstText, footerSecondText, noMobileTicketsInAreaText, noNetworkConnectionAlertView, noTicketsContainer, statusImage, panelTripBreakdown, progress, scrollContainer, fourthView, ticketsView, horizontalScrollView, titleText, secondText);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName expands the int ID to its
        // "package:id/name" form so the message identifies the layout entry.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to bind, as ViewBinding requires.
        return this.rootView;
    }
}
