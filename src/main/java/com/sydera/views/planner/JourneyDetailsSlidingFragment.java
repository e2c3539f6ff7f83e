/*
 * Shows the details of one itinerary: a departure/arrival/duration/changes summary, a breakdown
 * panel, one TripLegView per leg, ticket price panels and a disruptions button. The itinerary, leg
 * and facilities delegates and the two end locations come from setItinerary, and
 * updateItineraryViews turns them into views once the view fields have been bound. Fields without
 * the private modifier are written from outside this class (view binding, manager injection,
 * arguments and saved state). If the itinerary is still null when views are built, only the alert
 * button is set up. The alert toggle sets or clears alerts through AlertManager, and the panel
 * click handlers send tags and open other screens.
 */
package com.sydera.views.planner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.Constants;
import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.alerts.AlertManager;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.model.itinerary.Situation;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.DateUtils;
import com.sydera.views.alert.AlertAlreadySetConfirmationFragment_;
import com.sydera.views.alert.ButtonSetAlertView;
import com.sydera.views.alert.LocationEnabledCondition;
import com.sydera.views.alert.SetGetOffAlertConfirmationFragment_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.component.DisruptionsAlertView;
import com.sydera.views.common.component.DisruptionsAlertView_;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.planner.ticket.TicketForYourJourneyFragment;
import com.sydera.views.planner.ticket.TicketForYourJourneyFragment_;

import java.util.Date;
import java.util.List;

/**
 * Acts as the alert button's listener and as the disruptions delegate handed to every TripLegView,
 * so both alert toggles and per-leg disruption taps come back to this fragment.
 */
public class JourneyDetailsSlidingFragment extends BaseFragmentWithTopBar implements ButtonSetAlertView.AlertButtonListener, TripLegView.DisruptionsDelegate {

    /**
     * Exactly one of the no-ticket and buy-ticket panels is made visible for multi-leg or
     * non-walking journeys, and both are hidden for a single walking leg.
     */
    ViewGroup noMobileTicketPanel;
    ViewGroup buyMobileTicketPanel;

    View disruptionsButton;
    
    ButtonSetAlertView buttonSetAlertView;

    SCButton buyMobileTicketButton;

    AlertManager alertManager;
    LocationEnabledCondition locationEnabledCondition;

    FacilitiesExpandedView.FacilitiesDisplayer facilitiesDisplayer;

    OnClickOtherOptionListener onClickOtherOptionListener;

    private Itinerary itinerary;

    private TripLegView.TripLegSelectedDelegate tripLegSelectedDelegate;

    /**
     * Start point; setData only reads whether it is the current location, and the buy-ticket flow
     * passes it on as fromLocation.
     */
    private SCLocation location;
    /**
     * This and the four journey parameters below are not used for display; they are only forwarded
     * to the ticket screen in buyMobileTicketPanel.
     */
    FavouriteJourney favouriteJourney;

    private SCLocation destinationLocation;

    Date departureTime;

    DateTimePickerActivity.TargetTimeType timeType;

    Integer numberOfPassengers;

    PassengerClassFilters passengerClassFilters;

    TextView tvTimeDeparts;

    TextView tvTimeArrives;

    TextView tvTripTime;

    TextView tvChanges;

    TextView tvAreMobileTicketPrice;
    
    LinearLayout panelTripBreakdown;

    ViewGroup tripLegsView;

    JourneyDetailsHelper journeyDetailsHelper;

	View imConnectionLineWalking;
	
	View imConnectionLineBus;
	
	ViewGroup tripLegsViewContainer;

	ViewGroup rootView;

    ViewGroup otherOptionsPanel;

    /**
     * Only stores references and draws nothing, so call it before the view is created; if it is
     * called later, the values are used only on the next updateItineraryViews call.
     */
    public void setItinerary(Itinerary itinerary,
                             TripLegView.TripLegSelectedDelegate tripLegSelectedDelegate,
                             FacilitiesExpandedView.FacilitiesDisplayer facilitiesDisplayer,
                             SCLocation currentLocation, SCLocation destinationLocation) {
        this.itinerary = itinerary;
        this.facilitiesDisplayer = facilitiesDisplayer;
        this.tripLegSelectedDelegate = tripLegSelectedDelegate;
        this.location = currentLocation;
        this.destinationLocation = destinationLocation;
    }

    void updateItineraryViews() {
        // The resource flag only controls visibility; the button is still set up and its checked
        // state refreshed either way.
        boolean setAlert = getResources().getBoolean(R.bool.show_get_of_alert);
        buttonSetAlertView.setVisibility(setAlert ? View.VISIBLE : View.GONE);
        buttonSetAlertView.setUp(this, locationEnabledCondition);
        // Runs before the null check, but does nothing while itinerary is null.
        updateAlertButtonState();

        if (itinerary == null) return;

        //Trip Summary from itinerary
        tvTimeDeparts.setText(DateUtils.format("HH:mm", new Date(itinerary.getTripStart().getTime() + Constants.BUS_NOW_BUFFER)));
        tvTimeArrives.setText(DateUtils.format("HH:mm", new Date(itinerary.getTripEnd().getTime() + Constants.BUS_NOW_BUFFER)));
        tvTripTime.setText(DateUtils.formatDuration(itinerary.getTotalTripTime()));
        tvChanges.setText(journeyDetailsHelper.getChangesText(itinerary));

        journeyDetailsHelper.fillTripBreakdown(itinerary, panelTripBreakdown);

        //Add each leg
        int legCount = itinerary.getLegs().size();
        // Each leg gets its neighbour and position flags: with 3 legs, i=0 has previousLeg null
        // and firstLeg true, and i=2 has lastLeg true; a 1-leg trip is both first and last.
        for (int i = 0; i < legCount; i++) {
            ItineraryLeg currentLeg = itinerary.getLegs().get(i);
            ItineraryLeg previousLeg = i > 0 ? itinerary.getLegs().get(i - 1) : null;
            boolean lastLeg = (i == legCount - 1);
            boolean firstLeg = (i == 0);
            TripLegView view = TripLegView_.create(getContext());
            // location and destinationLocation are dereferenced here, so both must have been
            // passed to setItinerary before any itinerary has legs.
            view.setData(currentLeg, previousLeg, lastLeg, firstLeg, this,
					facilitiesDisplayer, tripLegSelectedDelegate,
					location.isCurrentLocation(), destinationLocation.isCurrentLocation());
			// The provider reads the container's top each time it is asked, not once here, so it
			// reflects the layout at the moment the leg view needs it.
			view.setAdditionalMariginProvider(() -> tripLegsViewContainer.getTop());
            tripLegsView.addView(view);
        }

        // only set mobile ticket button and price label if prices are > 0 and the journey is not a single walking leg
        if(legCount == 1 && itinerary.getLegs().get(0).getTransportMode() == ItineraryLeg.TransportMode.Walk) {
            otherOptionsPanel.setVisibility(View.GONE);
            noMobileTicketPanel.setVisibility(View.GONE);
            View fakeView = new View(getContext());
            fakeView.setBackgroundColor(0xFFFFFFFF);
            fakeView.setMinimumHeight(400);
            tripLegsView.addView(fakeView);
            buyMobileTicketPanel.setVisibility(View.GONE);
        } else {
            // Both the overall and the mobile lowest price must be positive; if either is 0, the
            // generic label and the no-ticket panel are shown instead.
            if (itinerary.getTicketLowestPrice() > 0F && itinerary.getTicketMobileLowestPrice() > 0F) {
                noMobileTicketPanel.setVisibility(View.GONE);
                // Prices use two decimals in the default locale, so 2.5 is shown as "2.50".
                tvAreMobileTicketPrice.setText(getContext().getString(R.string.all_ticket_option_from,
                        String.format("%.2f", itinerary.getTicketLowestPrice())));
                buyMobileTicketButton.setText(getContext().getString(R.string.buy_mobile_tickets_from,
                        String.format("%.2f",itinerary.getTicketMobileLowestPrice())));
                buyMobileTicketPanel.setVisibility(View.VISIBLE);
            } else {
                tvAreMobileTicketPrice.setText(getContext().getString(R.string.all_ticket_option));
                noMobileTicketPanel.setVisibility(View.VISIBLE);
                buyMobileTicketPanel.setVisibility(View.GONE);
            }
            // The other-options panel is shown in both priced and unpriced cases; only the single
            // walking leg hides it.
            otherOptionsPanel.setVisibility(View.VISIBLE);
        }

        //Show Disruptions button if we have any disruptions
        disruptionsButton.setVisibility(itinerary.getDisruptions() == null || itinerary.getDisruptions().size() <= 0 ? View.GONE : View.VISIBLE);
    }

	/**
	 * Checks the button against AlertManager by itinerary id; with no itinerary the button keeps
	 * its state.
	 */
	private void updateAlertButtonState(){
		if (itinerary != null)
			buttonSetAlertView.setUpUIWhenAlertSet(alertManager.isAlertForItinerary(itinerary.getItineraryId()));
	}
	
    @Override
    public void onSituationsSelected(List<Situation> situations) {
        // Used both by leg views, with their own situations, and by the disruptions button, with
        // the whole itinerary's list.
        DisruptionsAlertView disruptionsAlertView = DisruptionsAlertView_.builder().build();
        disruptionsAlertView.setSituations(situations);
        getNavigationProvider().showAlert(disruptionsAlertView, true);
    }

	@Override
    public void onStop() {
		// Releases the alert button before the base class stops.
		buttonSetAlertView.release();
        super.onStop();
    }

	@Override
	public String getButtonText() {
		return getString(R.string.remove_alert);
	}
	
	/**
	 * Checked with no current alert sets alerts and shows a confirmation; checked while any alert
	 * exists shows the already-set notice; unchecked clears this itinerary's alert. In every case
	 * the button is refreshed against AlertManager afterwards.
	 */
	@Override
	public void onAlertToggled(boolean isChecked) {
		if (isChecked) {
			if (alertManager.getCurrentAlert() == null){
				alertManager.setAlertsForItinerary(itinerary);
				// Joins the alight stop names with newlines only between entries: legs alighting
				// at A and B give "A\nB".
				StringBuilder stringBuilder = new StringBuilder();
				boolean firstAlightPointNote = true;

				//add alight stops to string
                for(ItineraryLeg leg : itinerary.getLegsWithAlight()) {
					if(!firstAlightPointNote)
						stringBuilder.append("\n");
					stringBuilder.append(leg.getLegAlight().getName());
					firstAlightPointNote = false;
                }

				// The stop count shown is one less than the itinerary's maximum leg stop count, so
				// a maximum of 5 gives 4.
				getNavigationProvider().showAlert(SetGetOffAlertConfirmationFragment_.builder().stopsCount(itinerary.getMaximumLegStopsCount() - 1).alightStopNames(stringBuilder.toString()).build(), false);
			}else{
                if(getNavigationProvider() != null) {
                    getNavigationProvider().showAlert(AlertAlreadySetConfirmationFragment_.builder().build(), false);
                }
            }
		} else {
			alertManager.clearAlertForItinerary(itinerary.getItineraryId());
		}
		updateAlertButtonState();
	}

    /**
     * Click handler for the other-options panel; the tag is sent only if a tag manager exists, and
     * the listener is called only if one was set.
     */
    void otherOptionsPanel() {
        BrivivelTagManager stm = getBrivivelTagManager();
        if (stm != null) {
            stm.sendTag("allTicketOptionsRoutesPageClickEvent", null);
        }

        if (onClickOtherOptionListener != null)
            onClickOtherOptionListener.onOtherOptionSelected();
    }

    /**
     * Click handler for the disruptions button; it is only visible when the list is non-empty.
     */
    void disruptionsButton() {
        onSituationsSelected(itinerary.getDisruptions());
    }

    /**
     * Click handler for the buy panel; it sends a tag, then opens the ticket screen with the
     * journey parameters and the itinerary.
     */
    void buyMobileTicketPanel() {
        BrivivelTagManager stm = getBrivivelTagManager();
        if (stm != null) {
            stm.sendTag("mobileTicketsJourneyDetailsPageClickEvent", null);
        }

        TicketForYourJourneyFragment_.FragmentBuilder_ fragmentBuilder_ =
                TicketForYourJourneyFragment_
                .builder()
                .favouriteJourney(favouriteJourney)
                .departureTime(departureTime)
                .fromLocation(location)
                .toLocation(destinationLocation)
                .numberOfPassengers(numberOfPassengers)
                .itinerary(itinerary)
                .passengerClassFilters(passengerClassFilters)
                .timeType(timeType);

        TicketForYourJourneyFragment ticketForYourJourneyFragment = fragmentBuilder_.build();
        getNavigationProvider().showFragment(ticketForYourJourneyFragment);

    }

    public void setOnClickOtherOptionListener(OnClickOtherOptionListener onClickOtherOptionListener) {
        this.onClickOtherOptionListener = onClickOtherOptionListener;
    }

    /**
     * Callback for the owner when the user asks for all ticket options.
     */
    public interface OnClickOtherOptionListener {
        void onOtherOptionSelected();
    }
}
