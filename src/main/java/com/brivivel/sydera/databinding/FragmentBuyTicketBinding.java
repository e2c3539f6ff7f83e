/*
 * Holds typed references to the views of the buy-ticket screen, so screen code can read and update
 * them without doing its own lookups. A caller inflates the layout and passes the root to bind.
 * bind finds each child by ID one after another and throws on the first one that is absent. It
 * also builds a nested ViewJourneyTopPanelBinding for one child, then hands everything to the
 * private constructor in a fixed order. The resulting fields are final and never reassigned, and
 * getRoot returns the root that bind cast to ConstraintLayout at the end.
 */
package com.brivivel.sydera.databinding;

import com.brivivel.sydera.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.picker.area.AreaPickerFieldView;

/**
 * Offers only bind and no inflate helpers, so whoever creates it must already hold an inflated
 * root whose descendants carry every ID that bind checks.
 */
public final class FragmentBuyTicketBinding implements ViewBinding {
    /**
     * Private and exposed only by getRoot; bind sets it from the root cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final SCButton durationCategorySelector;

    /**
     * Typed as plain View, so bind applies no cast and accepts any view class under
     * R.id.ticketFinderOverlay.
     */
    @NonNull
    public final View ticketFinderOverlay;
    /**
     * From here on, bind finds fields under IDs that often differ from their names; this one comes
     * from R.id.header_text. When a layout ID changes, edit the matching lookup in bind, not the
     * field.
     */
    public final SCTextView durationCategoryName;
    /**
     * Must be an ImageView under R.id.icon_image.
     */
    public final ImageView iconImage;
    /**
     * Plain View from R.id.firstView, taken without a cast.
     */
    public final View divider;
    /**
     * Must be a RelativeLayout under R.id.container5.
     */
    public final RelativeLayout durationCategoryAndZoneMapContainer;
    /**
     * Comes from R.id.label_text and must be an SCTextView there.
     */
    public final SCTextView findMobileTicketsTextView;
    /**
     * The view under R.id.horizontalScroll must be an SCButton, or the cast in bind throws
     * ClassCastException.
     */
    public final SCButton passengerClassButton;
    public final SCTextView suggestedRoutesExplanationTextView;
    public final SCButton secondaryButton;
    /**
     * A nested binding rather than a view, built from the child under R.id.progressBar. That ID is
     * distinct from R.id.progressBar5, which supplies the progressBar field.
     */
    public final ViewJourneyTopPanelBinding journeyTopPanel;
    /**
     * The LinearLayout under R.id.contentLayout4.
     */
    public final LinearLayout londonCityChosenContainer;
    public final MyMissingTicketsAlertView missingTicketsAlert;
    public final LinearLayout noInternetConnectionContainer;
    /**
     * Comes from R.id.fourthTextView.
     */
    public final SCTextView messageText;
    public final NoNetworkConnectionAlertView noNetworkAlert;
    public final ImageView statusImage;
    /**
     * notMobileTicketsInAreaContainer and noUserCurrentLocationSetContainer come from
     * R.id.leftLayout and R.id.rightLayout, in that order.
     */
    public final LinearLayout notMobileTicketsInAreaContainer;
    public final LinearLayout noUserCurrentLocationSetContainer;
    public final SCButton btnViewZoneMap;
    /**
     * A plain ProgressBar under R.id.loadingProgress, separate from the UnifiedProgressBar field
     * progressBar.
     */
    public final ProgressBar waitForDynamicTicketProgressBar;
    /**
     * FragmentContainerView under R.id.fragment_container; bind only stores it and adds no
     * fragment to it.
     */
    public final FragmentContainerView fragmentContainer;
    public final NestedScrollView scrollContainer;
    /**
     * AreaPickerFieldView under R.id.areaPicker; the cast in bind needs that class or a subclass.
     */
    public final AreaPickerFieldView selectedArea;
    public final SCTextView amountText;
    /**
     * ConstraintLayout under R.id.summary_layout. The summary texts below are separate lookups
     * from the root, not searches inside this layout.
     */
    public final ConstraintLayout suggestedRoutesLayout;
    public final SCTextView summaryTitle;
    public final SCTextView summaryValue;
    public final SCTextView summaryNote;
    /**
     * ConstraintLayout under R.id.priceLayout; the price texts that follow are also looked up from
     * the root.
     */
    public final ConstraintLayout ticketFinder;
    public final SCTextView priceLabel;
    public final SCTextView priceValue;
    public final SCTextView priceNote;
    public final LinearLayout footerLayout;
    /**
     * A ConstraintLayout Guideline under R.id.startGuideline3, stored like any other view.
     */
    public final Guideline startGuideline;
    /**
     * ticketLayout and the ticket icon, title, badge and subtitle are each found from the root,
     * not inside ticketLayout; the icon comes from R.id.ticketIcon2.
     */
    public final ConstraintLayout ticketLayout;
    public final ImageView ticketIcon;
    public final SCTextView ticketTitle;
    public final ImageView ticketBadge;
    public final SCTextView ticketSubtitle;
    /**
     * RecyclerView under R.id.ticket_list. bind attaches no adapter or layout manager, so the list
     * shows nothing until both are set.
     */
    public final RecyclerView ticketsToBuy;
    /**
     * SCTextView under R.id.empty_text; bind sets no text or visibility on it.
     */
    public final SCTextView emptyText;
    /**
     * UnifiedProgressBar under R.id.progressBar5, not the plain ProgressBar field
     * waitForDynamicTicketProgressBar.
     */
    public final UnifiedProgressBar progressBar;

    private FragmentBuyTicketBinding(ConstraintLayout rootView,
            SCTextView durationCategoryName,
            ImageView iconImage,
            View divider,
            RelativeLayout durationCategoryAndZoneMapContainer,
            SCTextView findMobileTicketsTextView,
            SCButton passengerClassButton,
            SCTextView suggestedRoutesExplanationTextView,
            SCButton secondaryButton,
            ViewJourneyTopPanelBinding journeyTopPanel,
            LinearLayout londonCityChosenContainer,
            MyMissingTicketsAlertView missingTicketsAlert,
            LinearLayout noInternetConnectionContainer,
            SCTextView messageText,
            NoNetworkConnectionAlertView noNetworkAlert,
            ImageView statusImage,
            LinearLayout notMobileTicketsInAreaContainer,
            LinearLayout noUserCurrentLocationSetContainer,
            SCButton btnViewZoneMap,
            ProgressBar waitForDynamicTicketProgressBar,
            FragmentContainerView fragmentContainer,
            NestedScrollView scrollContainer,
            AreaPickerFieldView selectedArea,
            SCTextView amountText,
            ConstraintLayout suggestedRoutesLayout,
            SCTextView summaryTitle,
            SCTextView summaryValue,
            SCTextView summaryNote,
            ConstraintLayout ticketFinder,
            SCTextView priceLabel,
            SCTextView priceValue,
            SCTextView priceNote,
            LinearLayout footerLayout,
            Guideline startGuideline,
            ConstraintLayout ticketLayout,
            ImageView ticketIcon,
            SCTextView ticketTitle,
            ImageView ticketBadge,
            SCTextView ticketSubtitle,
            RecyclerView ticketsToBuy,
            SCTextView emptyText,
            UnifiedProgressBar progressBar,
      @NonNull SCButton durationCategorySelector,
      @NonNull View ticketFinderOverlay) {
        // Plain assignments with no checks; bind has already rejected every null.
        this.rootView = rootView;
        this.durationCategoryName = durationCategoryName;
        this.iconImage = iconImage;
        this.divider = divider;
        this.durationCategoryAndZoneMapContainer = durationCategoryAndZoneMapContainer;
        this.findMobileTicketsTextView = findMobileTicketsTextView;
        this.passengerClassButton = passengerClassButton;
        this.suggestedRoutesExplanationTextView = suggestedRoutesExplanationTextView;
        this.secondaryButton = secondaryButton;
        this.journeyTopPanel = journeyTopPanel;
        this.londonCityChosenContainer = londonCityChosenContainer;
        this.missingTicketsAlert = missingTicketsAlert;
        this.noInternetConnectionContainer = noInternetConnectionContainer;
        this.messageText = messageText;
        this.noNetworkAlert = noNetworkAlert;
        this.statusImage = statusImage;
        this.notMobileTicketsInAreaContainer = notMobileTicketsInAreaContainer;
        this.noUserCurrentLocationSetContainer = noUserCurrentLocationSetContainer;
        this.btnViewZoneMap = btnViewZoneMap;
        this.waitForDynamicTicketProgressBar = waitForDynamicTicketProgressBar;
        this.fragmentContainer = fragmentContainer;
        this.scrollContainer = scrollContainer;
        this.selectedArea = selectedArea;
        this.amountText = amountText;
        this.suggestedRoutesLayout = suggestedRoutesLayout;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.summaryNote = summaryNote;
        this.ticketFinder = ticketFinder;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.priceNote = priceNote;
        this.footerLayout = footerLayout;
        this.startGuideline = startGuideline;
        this.ticketLayout = ticketLayout;
        this.ticketIcon = ticketIcon;
        this.ticketTitle = ticketTitle;
        this.ticketBadge = ticketBadge;
        this.ticketSubtitle = ticketSubtitle;
        this.ticketsToBuy = ticketsToBuy;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.durationCategorySelector = durationCategorySelector;
        this.ticketFinderOverlay = ticketFinderOverlay;
    }

    /**
     * Looks up every child below rootView in constructor-parameter order. It throws
     * NullPointerException for the first ID not found, with a message holding that ID's resource
     * name from getResourceName. Once one lookup throws, later IDs are never checked, so fixing
     * one missing view can reveal the next.
     */
    public static FragmentBuyTicketBinding bind(@NonNull View rootView) {
        // The explicit cast means a view of the wrong class under an ID throws ClassCastException
        // here, before the null check, while null itself passes the cast. findChildViewById
        // searches the root's children and their descendants, not the root itself.
        SCTextView durationCategoryName = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
        if (durationCategoryName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_text));
        }

        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_image));
        }

        // No cast here, so any view class under R.id.firstView passes.
        View divider = ViewBindings.findChildViewById(rootView, R.id.firstView);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstView));
        }

        RelativeLayout durationCategoryAndZoneMapContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container5);
        if (durationCategoryAndZoneMapContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container5));
        }

        SCTextView findMobileTicketsTextView = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.label_text);
        if (findMobileTicketsTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text));
        }

        SCButton passengerClassButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.horizontalScroll);
        if (passengerClassButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.horizontalScroll));
        }

        SCTextView suggestedRoutesExplanationTextView = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText4);
        if (suggestedRoutesExplanationTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText4));
        }

        SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.secondaryButton2);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryButton2));
        }

        // The panel child is fetched as a plain View and null-checked before the nested bind, so a
        // missing panel is reported under R.id.progressBar.
        View journeyTopPanelView = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (journeyTopPanelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        // The nested binding is created from the panel view, not from rootView, and the field
        // stores the binding rather than the raw view.
        ViewJourneyTopPanelBinding journeyTopPanel = ViewJourneyTopPanelBinding.bind(journeyTopPanelView);

        LinearLayout londonCityChosenContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout4);
        if (londonCityChosenContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentLayout4));
        }

        // Custom MyMissingTicketsAlertView under R.id.missing_tickets_alert; the cast needs that
        // class or a subclass.
        MyMissingTicketsAlertView missingTicketsAlert = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(rootView, R.id.missing_tickets_alert);
        if (missingTicketsAlert == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.missing_tickets_alert));
        }

        LinearLayout noInternetConnectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
        if (noInternetConnectionContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomLayout));
        }

        SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.fourthTextView);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fourthTextView));
        }

        NoNetworkConnectionAlertView noNetworkAlert = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(rootView, R.id.noNetworkAlert);
        if (noNetworkAlert == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.noNetworkAlert));
        }

        ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_image);
        if (statusImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status_image));
        }

        LinearLayout notMobileTicketsInAreaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leftLayout);
        if (notMobileTicketsInAreaContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leftLayout));
        }

        LinearLayout noUserCurrentLocationSetContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rightLayout);
        if (noUserCurrentLocationSetContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rightLayout));
        }

        SCButton btnViewZoneMap = (SCButton) ViewBindings.findChildViewById(rootView, R.id.actionButton10);
        if (btnViewZoneMap == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton10));
        }

        ProgressBar waitForDynamicTicketProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
        if (waitForDynamicTicketProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingProgress));
        }

        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_container));
        }

        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView4);
        if (scrollContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollView4));
        }

        AreaPickerFieldView selectedArea = (AreaPickerFieldView) ViewBindings.findChildViewById(rootView, R.id.areaPicker);
        if (selectedArea == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.areaPicker));
        }

        SCTextView amountText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.amountText);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.amountText));
        }

        ConstraintLayout suggestedRoutesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.summary_layout);
        if (suggestedRoutesLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summary_layout));
        }

        SCTextView summaryTitle = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.summaryTitle);
        if (summaryTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summaryTitle));
        }

        SCTextView summaryValue = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.summaryValue);
        if (summaryValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summaryValue));
        }

        SCTextView summaryNote = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.summaryNote);
        if (summaryNote == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summaryNote));
        }

        ConstraintLayout ticketFinder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.priceLayout);
        if (ticketFinder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceLayout));
        }

        SCTextView priceLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.priceLabel);
        if (priceLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceLabel));
        }

        SCTextView priceValue = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.priceValue);
        if (priceValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceValue));
        }

        SCTextView priceNote = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.priceNote);
        if (priceNote == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceNote));
        }

        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footerLayout3);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footerLayout3));
        }

        // A Guideline is a View, so findChildViewById finds it like any other child.
        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline3);
        if (startGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.startGuideline3));
        }

        ConstraintLayout ticketLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ticketLayout);
        if (ticketLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketLayout));
        }

        ImageView ticketIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ticketIcon2);
        if (ticketIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketIcon2));
        }

        SCTextView ticketTitle = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.ticketTitle);
        if (ticketTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketTitle));
        }

        ImageView ticketBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ticketBadge);
        if (ticketBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketBadge));
        }

        SCTextView ticketSubtitle = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.ticketSubtitle);
        if (ticketSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketSubtitle));
        }

        RecyclerView ticketsToBuy = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ticket_list);
        if (ticketsToBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticket_list));
        }

        SCTextView emptyText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_text));
        }

        // Stored in progressBar; R.id.progressBar itself was already used for the journey panel
        // above.
        UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar5);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar5));
        }
        // Looked up after progressBar, but passed last to the constructor together with
        // ticketFinderOverlay.
        SCButton durationCategorySelector = (SCButton) ViewBindings.findChildViewById(rootView, R.id.durationCategorySelector);
        if (durationCategorySelector == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.durationCategorySelector));
        }

        // Only the null check applies here, because a plain View needs no cast.
        View ticketFinderOverlay = ViewBindings.findChildViewById(rootView, R.id.ticketFinderOverlay);
        if (ticketFinderOverlay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketFinderOverlay));
        }

        // The arguments must line up with the constructor's parameter order. Many share a type,
        // such as SCTextView, LinearLayout or ConstraintLayout, so swapping two would still
        // compile and store the wrong views in the fields. The root is cast to ConstraintLayout
        // only here, after every child was found.
        return new FragmentBuyTicketBinding((ConstraintLayout) rootView, durationCategoryName, iconImage, divider, durationCategoryAndZoneMapContainer,
                findMobileTicketsTextView, passengerClassButton, suggestedRoutesExplanationTextView, secondaryButton, journeyTopPanel, londonCityChosenContainer,
                missingTicketsAlert, noInternetConnectionContainer, messageText, noNetworkAlert, statusImage, notMobileTicketsInAreaContainer, noUserCurrentLocationSetContainer,
                btnViewZoneMap, waitForDynamicTicketProgressBar, fragmentContainer, scrollContainer, selectedArea, amountText, suggestedRoutesLayout,
                summaryTitle, summaryValue, summaryNote, ticketFinder, priceLabel, priceValue, priceNote,
                footerLayout, startGuideline, ticketLayout, ticketIcon, ticketTitle, ticketBadge, ticketSubtitle,
                ticketsToBuy, emptyText, progressBar,
                durationCategorySelector,
                ticketFinderOverlay);
    }

    /**
     * Returns the same object bind received as rootView, already typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
