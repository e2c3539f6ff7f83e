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
 * View binding for the buy-ticket screen. Every child view is required, and the root must be a
 * ConstraintLayout.
 */
public final class FragmentBuyTicketBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final SCButton durationCategorySelector;

    @NonNull
    public final View ticketFinderOverlay;
    public final SCTextView durationCategoryName;
    public final ImageView iconImage;
    public final View divider;
    public final RelativeLayout durationCategoryAndZoneMapContainer;
    public final SCTextView findMobileTicketsTextView;
    public final SCButton passengerClassButton;
    public final SCTextView suggestedRoutesExplanationTextView;
    public final SCButton secondaryButton;
    /**
     * A binding of an included layout rather than a plain view, so its own children are checked
     * when it is bound.
     */
    public final ViewJourneyTopPanelBinding journeyTopPanel;
    public final LinearLayout londonCityChosenContainer;
    public final MyMissingTicketsAlertView missingTicketsAlert;
    public final LinearLayout noInternetConnectionContainer;
    public final SCTextView messageText;
    public final NoNetworkConnectionAlertView noNetworkAlert;
    public final ImageView statusImage;
    public final LinearLayout notMobileTicketsInAreaContainer;
    public final LinearLayout noUserCurrentLocationSetContainer;
    public final SCButton btnViewZoneMap;
    public final ProgressBar waitForDynamicTicketProgressBar;
    public final FragmentContainerView fragmentContainer;
    public final NestedScrollView scrollContainer;
    public final AreaPickerFieldView selectedArea;
    public final SCTextView amountText;
    public final ConstraintLayout suggestedRoutesLayout;
    public final SCTextView summaryTitle;
    public final SCTextView summaryValue;
    public final SCTextView summaryNote;
    public final ConstraintLayout ticketFinder;
    public final SCTextView priceLabel;
    public final SCTextView priceValue;
    public final SCTextView priceNote;
    public final LinearLayout footerLayout;
    public final Guideline startGuideline;
    public final ConstraintLayout ticketLayout;
    public final ImageView ticketIcon;
    public final SCTextView ticketTitle;
    public final ImageView ticketBadge;
    public final SCTextView ticketSubtitle;
    public final RecyclerView ticketsToBuy;
    public final SCTextView emptyText;
    public final UnifiedProgressBar progressBar;

    /**
     * Private constructor; instances come only from bind, which has already checked every view for
     * null.
     */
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
     * Looks up each required child by its resource ID and throws at the first one that is missing.
     * Views earlier in the order are checked first, so the error names only the first absent ID.
     * Each cast throws ClassCastException if the layout declares a different view type under that
     * ID.
     */
    public static FragmentBuyTicketBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
        SCTextView durationCategoryName = (SCTextView) ViewBindings.findChildViewById(rootView, 2131362114);
        if (durationCategoryName == null) {
            // The resource name is fetched only when building the message, so a missing view costs
            // nothing extra on the normal path.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362114));
        }

        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362260);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362260));
        }

        // Kept as a plain View so any view type is accepted under this ID.
        View divider = ViewBindings.findChildViewById(rootView, 2131362490);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362490));
        }

        RelativeLayout durationCategoryAndZoneMapContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362536);
        if (durationCategoryAndZoneMapContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362536));
        }

        SCTextView findMobileTicketsTextView = (SCTextView) ViewBindings.findChildViewById(rootView, 2131362541);
        if (findMobileTicketsTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362541));
        }

        SCButton passengerClassButton = (SCButton) ViewBindings.findChildViewById(rootView, 2131362537);
        if (passengerClassButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362537));
        }

        SCTextView suggestedRoutesExplanationTextView = (SCTextView) ViewBindings.findChildViewById(rootView, 2131362717);
        if (suggestedRoutesExplanationTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362717));
        }

        SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById(rootView, 2131362718);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362718));
        }

        // The included panel is found as a plain View first, so a missing include fails with the
        // same message as any other missing view.
        View journeyTopPanelView = ViewBindings.findChildViewById(rootView, 2131362974);
        if (journeyTopPanelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362974));
        }
        // Binding the include checks that panel's own required children, and can throw from inside
        // it.
        ViewJourneyTopPanelBinding journeyTopPanel = ViewJourneyTopPanelBinding.bind(journeyTopPanelView);

        LinearLayout londonCityChosenContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363086);
        if (londonCityChosenContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363086));
        }

        MyMissingTicketsAlertView missingTicketsAlert = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(rootView, 2131363219);
        if (missingTicketsAlert == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363219));
        }

        LinearLayout noInternetConnectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363290);
        if (noInternetConnectionContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363290));
        }

        SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363292);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363292));
        }

        NoNetworkConnectionAlertView noNetworkAlert = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(rootView, 2131363293);
        if (noNetworkAlert == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363293));
        }

        ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363303);
        if (statusImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363303));
        }

        LinearLayout notMobileTicketsInAreaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363306);
        if (notMobileTicketsInAreaContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363306));
        }

        LinearLayout noUserCurrentLocationSetContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363325);
        if (noUserCurrentLocationSetContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363325));
        }

        SCButton btnViewZoneMap = (SCButton) ViewBindings.findChildViewById(rootView, 2131363403);
        if (btnViewZoneMap == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363403));
        }

        ProgressBar waitForDynamicTicketProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363481);
        if (waitForDynamicTicketProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363481));
        }

        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131363523);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363523));
        }

        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363601);
        if (scrollContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363601));
        }

        AreaPickerFieldView selectedArea = (AreaPickerFieldView) ViewBindings.findChildViewById(rootView, 2131363645);
        if (selectedArea == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363645));
        }

        SCTextView amountText = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363733);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363733));
        }

        ConstraintLayout suggestedRoutesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363828);
        if (suggestedRoutesLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363828));
        }

        SCTextView summaryTitle = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363829);
        if (summaryTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363829));
        }

        SCTextView summaryValue = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363830);
        if (summaryValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363830));
        }

        SCTextView summaryNote = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363831);
        if (summaryNote == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363831));
        }

        ConstraintLayout ticketFinder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363833);
        if (ticketFinder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363833));
        }

        SCTextView priceLabel = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363835);
        if (priceLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363835));
        }

        SCTextView priceValue = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363946);
        if (priceValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363946));
        }

        SCTextView priceNote = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363947);
        if (priceNote == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363947));
        }

        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363965);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363965));
        }

        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131363966);
        if (startGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363966));
        }

        ConstraintLayout ticketLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363967);
        if (ticketLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363967));
        }

        ImageView ticketIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131363968);
        if (ticketIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363968));
        }

        SCTextView ticketTitle = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363969);
        if (ticketTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363969));
        }

        ImageView ticketBadge = (ImageView) ViewBindings.findChildViewById(rootView, 2131363970);
        if (ticketBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363970));
        }

        SCTextView ticketSubtitle = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363971);
        if (ticketSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363971));
        }

        RecyclerView ticketsToBuy = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131364011);
        if (ticketsToBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131364011));
        }

        SCTextView emptyText = (SCTextView) ViewBindings.findChildViewById(rootView, 2131364129);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131364129));
        }

        UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(rootView, 2131364221);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131364221));
        }
        SCButton durationCategorySelector = (SCButton) ViewBindings.findChildViewById(rootView, R.id.durationCategorySelector);
        if (durationCategorySelector == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.durationCategorySelector));
        }

        View ticketFinderOverlay = ViewBindings.findChildViewById(rootView, R.id.ticketFinderOverlay);
        if (ticketFinderOverlay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketFinderOverlay));
        }

        // Casts rootView to ConstraintLayout; a layout whose root is another type fails here,
        // after all the child lookups have passed.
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

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
