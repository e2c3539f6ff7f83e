/*
 * Wraps an inflated layout rooted at a LinearLayout and exposes thirty-four of its views as public
 * final fields, one of them a nested ToolbarJourneyPlannerBinding built from an included view. The
 * static bind method walks a fixed list of IDs and casts each found view to the field's type. It
 * then passes the collected references to the private constructor in the same order the fields are
 * declared. If a lookup returns null, the remaining lookups are skipped and bind throws a
 * NullPointerException naming the missing ID. Because the constructor is private, bind is the only
 * way to get an instance.
 */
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
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.JourneyServicesHorizontalBarView;

public final class FragmentTicketForYourJourneyNewBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootLayout;
    /**
     * logoImage comes from R.id.logoImage. It is the first lookup in bind, so a layout missing it
     * reports that ID before any other.
     */
    public final ImageView logoImage;
    /**
     * actionButton is the SCButton with ID R.id.actionButton5, and headerText is the SCTextView
     * with ID R.id.first_text.
     */
    public final SCButton actionButton;
    public final SCTextView headerText;
    /**
     * Here durationCategorySelector is a HorizontalScrollView looked up under
     * R.id.horizontalScroll. The ticket-for-your-journey binding casts the same ID to SCButton, so
     * each layout must put the class its own binding expects at that ID.
     */
    public final HorizontalScrollView durationCategorySelector;
    /**
     * startGuideline (R.id.start_guideline) and endGuideline (R.id.endGuideline2) are
     * ConstraintLayout Guideline objects. They are bound like any other child, so removing either
     * from the layout makes bind throw.
     */
    public final Guideline startGuideline;
    /**
     * summaryLayout is the ConstraintLayout with ID R.id.summaryLayout, and summaryCard is the
     * MaterialCardView with ID R.id.summaryCard.
     */
    public final ConstraintLayout summaryLayout;
    public final MaterialCardView summaryCard;
    /**
     * detailsLayout is found under R.id.headerContainer, not under an ID matching its name, and
     * must be a ConstraintLayout. Renaming that ID in the layout breaks this lookup even though no
     * field here is called headerContainer.
     */
    public final ConstraintLayout detailsLayout;
    /**
     * originText and destinationText come from R.id.originText and R.id.destinationText, the two
     * IDs in this class that match their field names.
     */
    public final SCTextView originText;
    public final SCTextView destinationText;
    /**
     * servicesBar is the JourneyServicesHorizontalBarView with ID R.id.servicesBar.
     */
    public final JourneyServicesHorizontalBarView servicesBar;
    /**
     * durationText reads R.id.duration_text, priceText reads R.id.fourthText, and dateText reads
     * R.id.date_text.
     */
    public final SCTextView durationText;
    public final SCTextView priceText;
    public final SCTextView dateText;
    /**
     * otherOperatorTicketsList is bound from R.id.legsList. The RecyclerViews under R.id.upperList
     * and R.id.lowerList are separate fields, so this class holds three lists in all.
     */
    public final RecyclerView otherOperatorTicketsList;
    /**
     * stopsText comes from R.id.stopsText.
     */
    public final SCTextView stopsText;
    /**
     * otherOperatorsTicketsCard is the MaterialCardView with ID R.id.stopsCard, and bottomLayout
     * is the LinearLayout with ID R.id.stopsLayout.
     */
    public final MaterialCardView otherOperatorsTicketsCard;
    public final LinearLayout bottomLayout;
    /**
     * stopsTitleText comes from R.id.fifthText, stopsIcon from R.id.thirdImage, and stopsCountText
     * from R.id.stops_count_text.
     */
    public final SCTextView stopsTitleText;
    public final ImageView stopsIcon;
    public final SCTextView stopsCountText;
    /**
     * scrollView is the NestedScrollView with ID R.id.resultsScroll, the same ID the journey
     * planner binding uses for its own scroll view.
     */
    public final NestedScrollView scrollView;
    /**
     * otherBrivivelTicketsContainer is the LinearLayout with ID R.id.contentLayout6;
     * moreBrivivelTicketsTitle below is the SCTextView with ID R.id.infoText4.
     */
    public final LinearLayout otherBrivivelTicketsContainer;
    public final SCTextView moreBrivivelTicketsTitle;
    public final Guideline endGuideline;
    /**
     * upperList is the RecyclerView with ID R.id.upperList, and its neighbours upperFirstText and
     * upperSecondText come from R.id.upperFirstText and R.id.upperSecondText.
     */
    public final RecyclerView upperList;
    public final SCTextView upperFirstText;
    public final SCTextView upperSecondText;
    /**
     * ticketsView is the RecyclerView with ID R.id.lowerList, the same ID the older ticket binding
     * uses for its list.
     */
    public final RecyclerView ticketsView;
    /**
     * lowerText is looked up under R.id.arrivalText.
     */
    public final SCTextView lowerText;
    /**
     * toolbarContainer is the Material AppBarLayout with ID R.id.app_bar_layout; the toolbar is
     * found under its own ID and bound separately.
     */
    public final AppBarLayout toolbarContainer;
    /**
     * Nested binding created by passing the view with ID R.id.menuToolbar to
     * ToolbarJourneyPlannerBinding.bind, so toolbar widgets are reached through this object rather
     * than through fields of this class.
     */
    public final ToolbarJourneyPlannerBinding toolbar;
    /**
     * footerFirstText and footerSecondText come from R.id.footerFirstText and
     * R.id.footerSecondText and are the last two lookups in bind.
     */
    public final SCTextView footerFirstText;
    public final SCTextView footerSecondText;

    /**
     * Private and unannotated. bind calls it only after every looked-up view has passed its null
     * check, and it assigns each parameter to the field of the same name.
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
     * id is reassigned just before each lookup. When a lookup yields null, control drops out of
     * every enclosing if and the throw names the ID last assigned. Because there are thirty-four
     * lookups in a fixed order, only the first gap is reported. If both R.id.servicesBar and
     * R.id.footerSecondText are missing, the message names servicesBar, and footerSecondText is
     * reported only once servicesBar is present.
     */
    public static FragmentTicketForYourJourneyNewBinding bind(View view) {
        int id = R.id.logoImage;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.logoImage);
        if (logoImage != null) {
            id = R.id.actionButton5;
            SCButton actionButton = (SCButton) ViewBindings.findChildViewById(view, R.id.actionButton5);
            if (actionButton != null) {
                id = R.id.first_text;
                SCTextView headerText = (SCTextView) ViewBindings.findChildViewById(view, R.id.first_text);
                if (headerText != null) {
                    id = R.id.horizontalScroll;
                    // This cast needs a HorizontalScrollView at R.id.horizontalScroll. A non-null
                    // view of another class throws ClassCastException here, before the null check
                    // is reached.
                    HorizontalScrollView durationCategorySelector = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.horizontalScroll);
                    if (durationCategorySelector != null) {
                        id = R.id.start_guideline;
                        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.start_guideline);
                        if (startGuideline != null) {
                            id = R.id.summaryLayout;
                            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.summaryLayout);
                            if (summaryLayout != null) {
                                id = R.id.summaryCard;
                                MaterialCardView summaryCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.summaryCard);
                                if (summaryCard != null) {
                                    id = R.id.headerContainer;
                                    ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerContainer);
                                    if (detailsLayout != null) {
                                        id = R.id.originText;
                                        SCTextView originText = (SCTextView) ViewBindings.findChildViewById(view, R.id.originText);
                                        if (originText != null) {
                                            id = R.id.destinationText;
                                            SCTextView destinationText = (SCTextView) ViewBindings.findChildViewById(view, R.id.destinationText);
                                            if (destinationText != null) {
                                                id = R.id.servicesBar;
                                                JourneyServicesHorizontalBarView servicesBar = (JourneyServicesHorizontalBarView) ViewBindings.findChildViewById(view, R.id.servicesBar);
                                                if (servicesBar != null) {
                                                    id = R.id.duration_text;
                                                    SCTextView durationText = (SCTextView) ViewBindings.findChildViewById(view, R.id.duration_text);
                                                    if (durationText != null) {
                                                        id = R.id.fourthText;
                                                        SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(view, R.id.fourthText);
                                                        if (priceText != null) {
                                                            id = R.id.date_text;
                                                            SCTextView dateText = (SCTextView) ViewBindings.findChildViewById(view, R.id.date_text);
                                                            if (dateText != null) {
                                                                id = R.id.legsList;
                                                                RecyclerView otherOperatorTicketsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.legsList);
                                                                if (otherOperatorTicketsList != null) {
                                                                    id = R.id.stopsText;
                                                                    SCTextView stopsText = (SCTextView) ViewBindings.findChildViewById(view, R.id.stopsText);
                                                                    if (stopsText != null) {
                                                                        id = R.id.stopsCard;
                                                                        MaterialCardView otherOperatorsTicketsCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.stopsCard);
                                                                        if (otherOperatorsTicketsCard != null) {
                                                                            id = R.id.stopsLayout;
                                                                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stopsLayout);
                                                                            if (bottomLayout != null) {
                                                                                id = R.id.fifthText;
                                                                                SCTextView stopsTitleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.fifthText);
                                                                                if (stopsTitleText != null) {
                                                                                    id = R.id.thirdImage;
                                                                                    ImageView stopsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.thirdImage);
                                                                                    if (stopsIcon != null) {
                                                                                        id = R.id.stops_count_text;
                                                                                        SCTextView stopsCountText = (SCTextView) ViewBindings.findChildViewById(view, R.id.stops_count_text);
                                                                                        if (stopsCountText != null) {
                                                                                            id = R.id.resultsScroll;
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.resultsScroll);
                                                                                            if (scrollView != null) {
                                                                                                id = R.id.contentLayout6;
                                                                                                LinearLayout otherBrivivelTicketsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout6);
                                                                                                if (otherBrivivelTicketsContainer != null) {
                                                                                                    id = R.id.infoText4;
                                                                                                    SCTextView moreBrivivelTicketsTitle = (SCTextView) ViewBindings.findChildViewById(view, R.id.infoText4);
                                                                                                    if (moreBrivivelTicketsTitle != null) {
                                                                                                        id = R.id.endGuideline2;
                                                                                                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.endGuideline2);
                                                                                                        if (endGuideline != null) {
                                                                                                            id = R.id.upperList;
                                                                                                            RecyclerView upperList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.upperList);
                                                                                                            if (upperList != null) {
                                                                                                                id = R.id.upperFirstText;
                                                                                                                SCTextView upperFirstText = (SCTextView) ViewBindings.findChildViewById(view, R.id.upperFirstText);
                                                                                                                if (upperFirstText != null) {
                                                                                                                    id = R.id.upperSecondText;
                                                                                                                    SCTextView upperSecondText = (SCTextView) ViewBindings.findChildViewById(view, R.id.upperSecondText);
                                                                                                                    if (upperSecondText != null) {
                                                                                                                        id = R.id.lowerList;
                                                                                                                        RecyclerView ticketsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.lowerList);
                                                                                                                        if (ticketsView != null) {
                                                                                                                            id = R.id.arrivalText;
                                                                                                                            SCTextView lowerText = (SCTextView) ViewBindings.findChildViewById(view, R.id.arrivalText);
                                                                                                                            if (lowerText != null) {
                                                                                                                                id = R.id.app_bar_layout;
                                                                                                                                AppBarLayout toolbarContainer = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
                                                                                                                                if (toolbarContainer != null) {
                                                                                                                                    id = R.id.menuToolbar;
                                                                                                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.menuToolbar);
                                                                                                                                    if (toolbarView != null) {
                                                                                                                                        // The included toolbar is turned into its own
                                                                                                                                        // binding before the footer lookups run. id still
                                                                                                                                        // holds R.id.menuToolbar while
                                                                                                                                        // ToolbarJourneyPlannerBinding.bind executes, and is
                                                                                                                                        // moved on only afterward.
                                                                                                                                        ToolbarJourneyPlannerBinding toolbar = ToolbarJourneyPlannerBinding.bind(toolbarView);
                                                                                                                                        id = R.id.footerFirstText;
                                                                                                                                        SCTextView footerFirstText = (SCTextView) ViewBindings.findChildViewById(view, R.id.footerFirstText);
                                                                                                                                        if (footerFirstText != null) {
                                                                                                                                            id = R.id.footerSecondText;
                                                                                                                                            SCTextView footerSecondText = (SCTextView) ViewBindings.findChildViewById(view, R.id.footerSecondText);
                                                                                                                                            if (footerSecondText != null) {
                                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                                // every child is found. The argument order must
                                                                                                                                                // match the constructor's parameter list, where many
                                                                                                                                                // neighbours share the SCTextView type, so a swapped
                                                                                                                                                // pair would still compile and bind the wrong text
                                                                                                                                                // view to a field.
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
        // Reached only after a failed lookup; getResourceName converts the int ID to its
        // "package:id/name" form for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root passed to bind.
        return rootLayout;
    }
}
