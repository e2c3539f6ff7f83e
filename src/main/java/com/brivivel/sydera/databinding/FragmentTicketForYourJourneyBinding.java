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

import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

/**
 * Holds the views of a fragment layout whose root is a RelativeLayout. All 23 child fields are
 * required and are filled only by bind().
 */
public final class FragmentTicketForYourJourneyBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Typed as plain View, so no subclass cast is applied when this field is bound.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final SCButton durationCategorySelector;
    @NonNull
    public final SCTextView durationTicketCategory;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final SCTextView footerFirstText;
    @NonNull
    public final SCTextView footerSecondText;
    @NonNull
    public final SCTextView noMobileTicketsInAreaText;
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkConnectionAlertView;
    @NonNull
    public final LinearLayout noTicketsContainer;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LinearLayout panelTripBreakdown;
    @NonNull
    public final UnifiedProgressBar progress;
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
     * Private; instances come only from bind() after every view has been checked as present.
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
    /**
     * Resolves each required child of view in a fixed ID order. The first one missing ends the
     * search and throws, naming that ID, so a partly filled binding never escapes.
     */
    @NonNull
    public static FragmentTicketForYourJourneyBinding bind(@NonNull final View view) {
        // id always holds the ID of the latest lookup. A failure at any depth therefore reports
        // exactly the view that was absent.
        int id = 2131362085;
        // The cast after each lookup only holds if the view is null or of the stated type. A view
        // of another type under this ID throws ClassCastException and is not reported as missing.
        final ImageButton backButton = (ImageButton)ViewBindings.findChildViewById(view, 2131362085);
        if (backButton != null) {
            id = 2131362086;
            final FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(view, 2131362086);
            if (frameContainer != null) {
                id = 2131362490;
                final View firstView = ViewBindings.findChildViewById(view, 2131362490);
                if (firstView != null) {
                    id = 2131362497;
                    final View secondView = ViewBindings.findChildViewById(view, 2131362497);
                    if (secondView != null) {
                        id = 2131362498;
                        final View thirdView = ViewBindings.findChildViewById(view, 2131362498);
                        if (thirdView != null) {
                            id = 2131362537;
                            final SCButton durationCategorySelector = (SCButton)ViewBindings.findChildViewById(view, 2131362537);
                            if (durationCategorySelector != null) {
                                id = 2131362542;
                                final SCTextView durationTicketCategory = (SCTextView)ViewBindings.findChildViewById(view, 2131362542);
                                if (durationTicketCategory != null) {
                                    id = 2131362855;
                                    final ImageView firstImageView = (ImageView)ViewBindings.findChildViewById(view, 2131362855);
                                    if (firstImageView != null) {
                                        id = 2131362951;
                                        final RelativeLayout headerContainer = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362951);
                                        if (headerContainer != null) {
                                            id = 2131362956;
                                            final SCTextView footerFirstText = (SCTextView)ViewBindings.findChildViewById(view, 2131362956);
                                            if (footerFirstText != null) {
                                                id = 2131362965;
                                                final SCTextView footerSecondText = (SCTextView)ViewBindings.findChildViewById(view, 2131362965);
                                                if (footerSecondText != null) {
                                                    id = 2131363292;
                                                    final SCTextView noMobileTicketsInAreaText = (SCTextView)ViewBindings.findChildViewById(view, 2131363292);
                                                    if (noMobileTicketsInAreaText != null) {
                                                        id = 2131363293;
                                                        final NoNetworkConnectionAlertView noNetworkConnectionAlertView = (NoNetworkConnectionAlertView)ViewBindings.findChildViewById(view, 2131363293);
                                                        if (noNetworkConnectionAlertView != null) {
                                                            id = 2131363302;
                                                            final LinearLayout noTicketsContainer = (LinearLayout)ViewBindings.findChildViewById(view, 2131363302);
                                                            if (noTicketsContainer != null) {
                                                                id = 2131363303;
                                                                final ImageView statusImage = (ImageView)ViewBindings.findChildViewById(view, 2131363303);
                                                                if (statusImage != null) {
                                                                    id = 2131363395;
                                                                    final LinearLayout panelTripBreakdown = (LinearLayout)ViewBindings.findChildViewById(view, 2131363395);
                                                                    if (panelTripBreakdown != null) {
                                                                        id = 2131363480;
                                                                        final UnifiedProgressBar progress = (UnifiedProgressBar)ViewBindings.findChildViewById(view, 2131363480);
                                                                        if (progress != null) {
                                                                            id = 2131363601;
                                                                            final NestedScrollView scrollContainer = (NestedScrollView)ViewBindings.findChildViewById(view, 2131363601);
                                                                            if (scrollContainer != null) {
                                                                                id = 2131363655;
                                                                                final View fourthView = ViewBindings.findChildViewById(view, 2131363655);
                                                                                if (fourthView != null) {
                                                                                    id = 2131364012;
                                                                                    final RecyclerView ticketsView = (RecyclerView)ViewBindings.findChildViewById(view, 2131364012);
                                                                                    if (ticketsView != null) {
                                                                                        id = 2131364139;
                                                                                        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)ViewBindings.findChildViewById(view, 2131364139);
                                                                                        if (horizontalScrollView != null) {
                                                                                            id = 2131364160;
                                                                                            final SCTextView titleText = (SCTextView)ViewBindings.findChildViewById(view, 2131364160);
                                                                                            if (titleText != null) {
                                                                                                id = 2131364170;
                                                                                                final SCTextView secondText = (SCTextView)ViewBindings.findChildViewById(view, 2131364170);
                                                                                                if (secondText != null) {
                                                                                                    // view itself must be a RelativeLayout; the
                                                                                                    // unchecked cast throws ClassCastException
                                                                                                    // otherwise.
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
        // Reached only when a lookup returned null. An id with no matching resource makes
        // getResourceName throw Resources.NotFoundException before the NullPointerException is
        // built.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
