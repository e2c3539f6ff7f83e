package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.JourneyServicesHorizontalBarView;

/**
 * Holds the views of a fragment layout whose root is a LinearLayout. It has 34 child fields plus
 * one nested toolbar binding.
 */
public final class FragmentTicketForYourJourneyNewBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ImageView logoImage;
    public final SCButton actionButton;
    public final SCTextView headerText;
    public final HorizontalScrollView durationCategorySelector;
    /**
     * Guidelines are bound like any other view, so removing either guideline from the layout makes
     * bind() throw.
     */
    public final Guideline startGuideline;
    public final ConstraintLayout summaryLayout;
    public final MaterialCardView summaryCard;
    public final ConstraintLayout detailsLayout;
    public final SCTextView originText;
    public final SCTextView destinationText;
    public final JourneyServicesHorizontalBarView servicesBar;
    public final SCTextView durationText;
    public final SCTextView priceText;
    public final SCTextView dateText;
    public final RecyclerView otherOperatorTicketsList;
    public final SCTextView stopsText;
    public final MaterialCardView otherOperatorsTicketsCard;
    public final LinearLayout bottomLayout;
    public final SCTextView stopsTitleText;
    public final ImageView stopsIcon;
    public final SCTextView stopsCountText;
    public final NestedScrollView scrollView;
    public final LinearLayout otherBrivivelTicketsContainer;
    public final SCTextView moreBrivivelTicketsTitle;
    public final Guideline endGuideline;
    public final RecyclerView upperList;
    public final SCTextView upperFirstText;
    public final SCTextView upperSecondText;
    public final RecyclerView ticketsView;
    public final SCTextView lowerText;
    public final AppBarLayout toolbarContainer;
    /**
     * This is a nested binding for the included toolbar layout, built from the view found under
     * its ID. It is not the toolbar view itself.
     */
    public final ToolbarJourneyPlannerBinding toolbar;
    public final SCTextView footerFirstText;
    public final SCTextView footerSecondText;

    /**
     * Private; the argument order must match the call in bind() exactly. Several parameters share
     * a type (SCTextView, RecyclerView, MaterialCardView), so a swap would still compile and
     * quietly bind the wrong views.
     */
    private FragmentTicketForYourJourneyNewBinding(
            LinearLayout rootLayout, ImageView logoImage, SCButton actionButton, SCTextView headerText,
            HorizontalScrollView durationCategorySelector, Guideline startGuideline, ConstraintLayout summaryLayout,
            MaterialCardView summaryCard, ConstraintLayout detailsLayout, SCTextView originText,
            SCTextView destinationText, JourneyServicesHorizontalBarView servicesBar, SCTextView durationText,
            SCTextView priceText, SCTextView dateText, RecyclerView otherOperatorTicketsList, SCTextView stopsText,
            MaterialCardView otherOperatorsTicketsCard, LinearLayout bottomLayout, SCTextView stopsTitleText, ImageView stopsIcon,
            SCTextView stopsCountText, NestedScrollView scrollView, LinearLayout otherBrivivelTicketsContainer, SCTextView moreBrivivelTicketsTitle,
            Guideline endGuideline, RecyclerView upperList, SCTextView upperFirstText, SCTextView upperSecondText,
            RecyclerView ticketsView, SCTextView lowerText, AppBarLayout toolbarContainer,
            ToolbarJourneyPlannerBinding toolbar, SCTextView footerFirstText, SCTextView footerSecondText) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.durationCategorySelector = durationCategorySelector;
        this.startGuideline = startGuideline;
        this.summaryLayout = summaryLayout;
        this.summaryCard = summaryCard;
        this.detailsLayout = detailsLayout;
        this.originText = originText;
        this.destinationText = destinationText;
        this.servicesBar = servicesBar;
        this.durationText = durationText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.otherOperatorTicketsList = otherOperatorTicketsList;
        this.stopsText = stopsText;
        this.otherOperatorsTicketsCard = otherOperatorsTicketsCard;
        this.bottomLayout = bottomLayout;
        this.stopsTitleText = stopsTitleText;
        this.stopsIcon = stopsIcon;
        this.stopsCountText = stopsCountText;
        this.scrollView = scrollView;
        this.otherBrivivelTicketsContainer = otherBrivivelTicketsContainer;
        this.moreBrivivelTicketsTitle = moreBrivivelTicketsTitle;
        this.endGuideline = endGuideline;
        this.upperList = upperList;
        this.upperFirstText = upperFirstText;
        this.upperSecondText = upperSecondText;
        this.ticketsView = ticketsView;
        this.lowerText = lowerText;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.footerFirstText = footerFirstText;
        this.footerSecondText = footerSecondText;
    }

    /**
     * Looks up each required child in a fixed ID order and throws on the first one missing. The
     * order only decides which ID a failure reports when more than one view is absent.
     */
    public static FragmentTicketForYourJourneyNewBinding bind(View view) {
        // id is updated before every lookup so the final error names the view that was not found,
        // however deep in the nesting it failed.
        int id = 2131361910;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, 2131361910);
        if (logoImage != null) {
            id = 2131362174;
            SCButton actionButton = (SCButton) ViewBindings.findChildViewById(view, 2131362174);
            if (actionButton != null) {
                id = 2131362448;
                SCTextView headerText = (SCTextView) ViewBindings.findChildViewById(view, 2131362448);
                if (headerText != null) {
                    id = 2131362537;
                    // This ID is cast to HorizontalScrollView here, while another binding casts
                    // the same number to SCButton. Each cast only holds within the layout view
                    // belongs to.
                    HorizontalScrollView durationCategorySelector = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131362537);
                    if (durationCategorySelector != null) {
                        id = 2131362592;
                        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, 2131362592);
                        if (startGuideline != null) {
                            id = 2131362664;
                            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362664);
                            if (summaryLayout != null) {
                                id = 2131362665;
                                MaterialCardView summaryCard = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362665);
                                if (summaryCard != null) {
                                    id = 2131362951;
                                    ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362951);
                                    if (detailsLayout != null) {
                                        id = 2131362953;
                                        SCTextView originText = (SCTextView) ViewBindings.findChildViewById(view, 2131362953);
                                        if (originText != null) {
                                            id = 2131362955;
                                            SCTextView destinationText = (SCTextView) ViewBindings.findChildViewById(view, 2131362955);
                                            if (destinationText != null) {
                                                id = 2131362964;
                                                JourneyServicesHorizontalBarView servicesBar = (JourneyServicesHorizontalBarView) ViewBindings.findChildViewById(view, 2131362964);
                                                if (servicesBar != null) {
                                                    id = 2131363171;
                                                    SCTextView durationText = (SCTextView) ViewBindings.findChildViewById(view, 2131363171);
                                                    if (durationText != null) {
                                                        id = 2131363369;
                                                        SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(view, 2131363369);
                                                        if (priceText != null) {
                                                            id = 2131363372;
                                                            SCTextView dateText = (SCTextView) ViewBindings.findChildViewById(view, 2131363372);
                                                            if (dateText != null) {
                                                                id = 2131363373;
                                                                RecyclerView otherOperatorTicketsList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363373);
                                                                if (otherOperatorTicketsList != null) {
                                                                    id = 2131363374;
                                                                    SCTextView stopsText = (SCTextView) ViewBindings.findChildViewById(view, 2131363374);
                                                                    if (stopsText != null) {
                                                                        id = 2131363375;
                                                                        MaterialCardView otherOperatorsTicketsCard = (MaterialCardView) ViewBindings.findChildViewById(view, 2131363375);
                                                                        if (otherOperatorsTicketsCard != null) {
                                                                            id = 2131363376;
                                                                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363376);
                                                                            if (bottomLayout != null) {
                                                                                id = 2131363407;
                                                                                SCTextView stopsTitleText = (SCTextView) ViewBindings.findChildViewById(view, 2131363407);
                                                                                if (stopsTitleText != null) {
                                                                                    id = 2131363567;
                                                                                    ImageView stopsIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363567);
                                                                                    if (stopsIcon != null) {
                                                                                        id = 2131363578;
                                                                                        SCTextView stopsCountText = (SCTextView) ViewBindings.findChildViewById(view, 2131363578);
                                                                                        if (stopsCountText != null) {
                                                                                            id = 2131363604;
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363604);
                                                                                            if (scrollView != null) {
                                                                                                id = 2131363650;
                                                                                                LinearLayout otherBrivivelTicketsContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363650);
                                                                                                if (otherBrivivelTicketsContainer != null) {
                                                                                                    id = 2131363732;
                                                                                                    SCTextView moreBrivivelTicketsTitle = (SCTextView) ViewBindings.findChildViewById(view, 2131363732);
                                                                                                    if (moreBrivivelTicketsTitle != null) {
                                                                                                        id = 2131363736;
                                                                                                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, 2131363736);
                                                                                                        if (endGuideline != null) {
                                                                                                            id = 2131363836;
                                                                                                            RecyclerView upperList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363836);
                                                                                                            if (upperList != null) {
                                                                                                                id = 2131363960;
                                                                                                                SCTextView upperFirstText = (SCTextView) ViewBindings.findChildViewById(view, 2131363960);
                                                                                                                if (upperFirstText != null) {
                                                                                                                    id = 2131364002;
                                                                                                                    SCTextView upperSecondText = (SCTextView) ViewBindings.findChildViewById(view, 2131364002);
                                                                                                                    if (upperSecondText != null) {
                                                                                                                        id = 2131364012;
                                                                                                                        RecyclerView ticketsView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364012);
                                                                                                                        if (ticketsView != null) {
                                                                                                                            id = 2131364016;
                                                                                                                            SCTextView lowerText = (SCTextView) ViewBindings.findChildViewById(view, 2131364016);
                                                                                                                            if (lowerText != null) {
                                                                                                                                id = 2131364078;
                                                                                                                                AppBarLayout toolbarContainer = (AppBarLayout) ViewBindings.findChildViewById(view, 2131364078);
                                                                                                                                if (toolbarContainer != null) {
                                                                                                                                    id = 2131364080;
                                                                                                                                    // This is fetched as a plain View because it roots
                                                                                                                                    // an included layout.
                                                                                                                                    // ToolbarJourneyPlannerBinding.bind checks that
                                                                                                                                    // layout's own children and may throw on its own.
                                                                                                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131364080);
                                                                                                                                    if (toolbarView != null) {
                                                                                                                                        ToolbarJourneyPlannerBinding toolbar = ToolbarJourneyPlannerBinding.bind(toolbarView);
                                                                                                                                        id = 2131364094;
                                                                                                                                        SCTextView footerFirstText = (SCTextView) ViewBindings.findChildViewById(view, 2131364094);
                                                                                                                                        if (footerFirstText != null) {
                                                                                                                                            id = 2131364272;
                                                                                                                                            SCTextView footerSecondText = (SCTextView) ViewBindings.findChildViewById(view, 2131364272);
                                                                                                                                            if (footerSecondText != null) {
                                                                                                                                                // The root view is cast to LinearLayout with no
                                                                                                                                                // check, so a different root type fails with
                                                                                                                                                // ClassCastException.
                                                                                                                                                return new FragmentTicketForYourJourneyNewBinding(
                                                                                                                                                        (LinearLayout) view, logoImage, actionButton, headerText, durationCategorySelector, startGuideline,
                                                                                                                                                        summaryLayout, summaryCard, detailsLayout, originText, destinationText, servicesBar,
                                                                                                                                                        durationText, priceText, dateText, otherOperatorTicketsList, stopsText, otherOperatorsTicketsCard, bottomLayout,
                                                                                                                                                        stopsTitleText, stopsIcon, stopsCountText, scrollView, otherBrivivelTicketsContainer, moreBrivivelTicketsTitle,
                                                                                                                                                        endGuideline, upperList, upperFirstText, upperSecondText, ticketsView, lowerText,
                                                                                                                                                        toolbarContainer, toolbar, footerFirstText, footerSecondText);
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
        // Runs only after some lookup came back null. It turns the numeric id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
