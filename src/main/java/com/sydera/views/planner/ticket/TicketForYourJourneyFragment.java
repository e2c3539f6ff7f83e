/*
 * Shows one planned journey (origin, destination, date, passenger description), lists the ticket
 * groups offered for its itinerary behind an All/Daily/Weekly filter, and lets the user save the
 * journey as a favourite or put tickets in the basket. refreshJourneyView fills the card, calls
 * loadTickets and starts a favourites load. A successful ticket response goes to setUpTicketsView,
 * which builds a new adapter, stores the groups by duration and reapplies the chosen filter
 * through selectFilter and setUpTicketList. A favourite tap needs login: when logged out it
 * watches the login observable and starts the login screen, and onResume later retries the toggle
 * through retryPendingFavourite. Adding or deleting a favourite sets favouriteActionSucceeded and
 * reloads the list, whose callback updates the button and shows one confirmation toast.
 */
package com.sydera.views.planner.ticket;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager;
import com.sydera.logic.BasketErrorCode;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TicketManager;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.model.tickets.TicketsForItinerariesResponse;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.utils.DateUtils;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.infoscreens.TicketAddedFragment_;
import com.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment_;
import com.sydera.views.buy.infoscreens.ToManyTicketsFragment_;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.common.BlueErrorAlertFragment;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCButtonBlueSolidAndStrokSelector;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.planner.JourneyDetailsHelper;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TicketForYourJourneyFragment extends BaseFragmentWithTopBar implements FavouritesManager.OnFavouriteListReceivedListener {

    /**
     * Set to true only after an add or delete returns without errors. setButtonSelected reads and
     * clears it when the favourites list comes back, so each action gives one toast.
     */
    private boolean favouriteActionSucceeded = false;

    TextView    originView;
    TextView    destinationView;
    TextView    dateView;
    TextView    descriptionView;
    ImageButton favouriteButton;
    LinearLayout journeyContainer;
    ProgressBar progressBar5;

    ViewGroup filterContainer;
    SCButtonBlueSolidAndStrokSelector allFilterButton;
    SCButtonBlueSolidAndStrokSelector dailyFilterButton;
    SCButtonBlueSolidAndStrokSelector weeklyFilterButton;

    RecyclerView ticketsList;
    FavouritesManager favouritesManager;
    LinearLayoutManager layoutManager;
    TicketForYourJourneyAdapter adapter;
    /**
     * Ticket groups of the first itinerary in the last response, keyed by duration category. It is
     * null before tickets load or when the response has no itinerary; selectFilter and
     * setUpTicketList skip the list rebuild while it is null.
     */
    private Map<DurationCategoryCode, List<TicketGroup>> ticketGroupsByDuration;

    TicketManager ticketManager;

    JourneyDetailsHelper journeyDetailsHelper;

    SCLocation originLocation;

    SCLocation destinationLocation;

    Integer passengerCount;

    PassengerClassFilters passengerClassFilters;

    Itinerary itinerary;

    Date travelDate;

    DateTimePickerActivity.TargetTimeType targetTimeType;

    FavouriteJourney favouriteJourney;

    SecureUserInfoManager secureUserInfoManager;

    LoginManager loginManager;

    /**
     * Copies the login state into loggedIn for retryPendingFavourite. handleFavouriteClick
     * registers it, and it removes itself once the value is true. onDestroy removes it in every
     * case.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> property, @NonNull Boolean value) {
            Log.d(logTag, "update: logged in:" + value);
            loggedIn = value;
            // stop observing once the user has logged in
            if (loginManager != null && loggedInObserver != null && loggedIn) {
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
            }
        }
    };

    /**
     * Set when a favourite tap starts the login screen, and cleared when the toggle finally runs.
     * Together with loggedIn it decides whether onResume retries the toggle.
     */
    boolean waitingForLogin = false;
    boolean loggedIn = false;
    /**
     * Kept across setUpTicketsView calls, so reloading tickets keeps the user's filter. Null means
     * the All button is chosen on the first load.
     */
    private SCButtonBlueSolidAndStrokSelector selectedFilterButton = null;
    /**
     * Both flags true means the All filter. selectFilter sets them, and setUpTicketList reads
     * them.
     */
    boolean showWeekly = true;
    boolean showDaily = true;

    @Override
    public String getTitle() {
        return getString(R.string.ticket_for_your_journey);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.startScreen("ticketsForJourney");
        sendOpenScreenTag();
        // Runs on every resume, including the return from the login screen, and does nothing
        // unless a favourite tap was waiting and login has since succeeded.
        retryPendingFavourite();
    }

    @Override
    public void onDestroy() {
        // The observer is only removed on its own after a true value. If the user backs out of
        // login, it would otherwise stay registered past this fragment.
        if (loginManager != null && loggedInObserver != null) {
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
        super.onDestroy();
    }

    // ----------------------------------------------------------------------------------
    // region JOURNEYS CARD
    // ----------------------------------------------------------------------------------

    void refreshJourneyView() {
        // The progress bar is hidden in setUpTicketsView or when loading tickets fails, so if
        // itinerary or passengerClassFilters is null it stays visible.
        setProgressVisible(true);
        if (getNavigationProvider() != null) {
            getNavigationProvider().refreshTopBar();
        }
        // Journey details and tickets load only when an itinerary is set. The text fields below
        // still need originLocation, destinationLocation, travelDate and passengerClassFilters to
        // be non-null, because none of them is checked here.
        if (itinerary != null) {
            journeyContainer.removeAllViews();
            journeyDetailsHelper.fillJourneyDetails(itinerary, journeyContainer);
            if (passengerClassFilters != null) {
                loadTickets(itinerary, passengerClassFilters);
            }
        }

        // A current-location entry puts its name into the Current_location_x format string instead
        // of showing the plain name.
        if (originLocation.isCurrentLocation()) {
            originView.setText(String.format(getString(R.string.Current_location_x), originLocation.getName()));
        } else {
            originView.setText(originLocation.getName());
        }

        if (destinationLocation.isCurrentLocation()) {
            destinationView.setText(String.format(getString(R.string.Current_location_x), destinationLocation.getName()));
        } else {
            destinationView.setText(destinationLocation.getName());
        }

        // Pattern: short weekday, day of month without padding, short month name, two-digit year.
        dateView.setText(DateUtils.formatDate("E d MMM yy", travelDate));
        descriptionView.setText(passengerClassFilters.getDescription(getActivity()));

        // Rebuilt on each refresh from the current fields. It is the value matched by
        // containsJourney and getFavouriteUUID and the data that addFavouriteJourney saves.
        // Leaving is true only for the Leave target type.
        this.favouriteJourney = new FavouriteJourney();
        this.favouriteJourney.setOriginLocation(originLocation);
        this.favouriteJourney.setDestinationLocation(destinationLocation);
        this.favouriteJourney.setPassengerClassFilters(passengerClassFilters);
        this.favouriteJourney.setLeaving(targetTimeType == DateTimePickerActivity.TargetTimeType.Leave);

        favouritesManager.loadFavourites(this);
        // The button stays disabled until the favourites list arrives; setButtonSelected enables
        // it again, so a tap cannot toggle against an unknown state.
        favouriteButton.setEnabled(false);
    }

    void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar5.setVisibility(View.VISIBLE);
        } else {
            progressBar5.setVisibility(View.GONE);
        }
    }

    void handleFavouriteClick() {
        // Login is checked with secureUserInfoManager, not with the loggedIn field, which only the
        // observer updates.
        if (secureUserInfoManager.isLoggedIn()) {
            onFavouriteToggled();
        } else {
            // Skips the observer when a true value has already been seen. waitingForLogin lets
            // onResume finish the toggle after login.
            if (!loggedIn && loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().addObserver(loggedInObserver, new BaseObservableProperty.Option[0]);
            }
            waitingForLogin = true;
            LoginRegisterActivity_.intent((Fragment) this).googleTagName(getGoogleTagName()).start();
        }
    }

    @Override
    public void onFavouriteListReceived(FavouriteItemList list) {
        boolean toBeSelected = false;
        // A null or empty list leaves the button unselected.
        if (list != null && list.size() > 0) {
            toBeSelected = list.containsJourney(favouriteJourney);
        }
        setButtonSelected(toBeSelected);
    }

    private void onFavouriteToggled() {
        waitingForLogin = false;
        // Offline, no change is made, and the alert text depends on whether the tap meant add or
        // remove.
        if (networkStatus.isOnline()) {
            if (favouriteButton.isSelected()) {
                deleteFavouriteJourney();
            } else {
                requestAddFavourite();
            }
        } else {
            getNavigationProvider().showFragment(BlueErrorAlertFragment_.builder().message(getString(favouriteButton.isSelected() ?
                    R.string.please_connect_to_remove_favourites : R.string.please_connect_to_add_favourites)).build(), false);
        }
    }

    private void retryPendingFavourite() {
        if (waitingForLogin && loggedIn) {
            // Loads the list again before toggling, so add or delete is chosen from the account's
            // real state. If the journey is already saved, the button is set selected and the
            // toggle deletes it. onFavouriteToggled clears waitingForLogin, so this runs once.
            favouritesManager.loadFavourites(list -> {
                onFavouriteListReceived(list);
                onFavouriteToggled();
            });
        }
    }

    private void requestAddFavourite() {
        // The journey list is capped at eight. With seven saved, this add makes the eighth; with
        // eight saved, the alert is shown instead.
        if (favouritesManager.getLocalFavouriteItemList().getFavouriteData(FavouriteTag.journeys).size() < 8) {
            addFavouriteJourney();
        } else {
            BlueErrorAlertFragment fragment = BlueErrorAlertFragment_.builder()
                    .title(String.format(getString(R.string.you_cant_add_any_more_favourite_s), getString(R.string.journeys)))
                    .message(String.format(getString(R.string.remove_some_s_favourite_to_make_space), getString(R.string.journeys))).build();
            getNavigationProvider().showFragment(fragment, false);
        }
    }

    void deleteFavouriteJourney() {
        showFavouriteProgress();
        // The favourite's UUID comes from the local list by matching favouriteJourney. Success or
        // failure, the list reloads afterwards, so the button shows the result.
        CustomerFavouritesResponse resp = favouritesManager.deleteFavourite(favouritesManager.getLocalFavouriteItemList().getFavouriteUUID(favouriteJourney));
        if (resp.hasErrors()) {
            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "deleteFavouriteJourney: response error:" + resp.getError().toString());
            favouriteActionSucceeded = false;
        } else {
            favouriteActionSucceeded = true;
        }
        // The reload calls back onFavouriteListReceived, which re-selects the button and shows the
        // removed toast only if the delete succeeded.
        favouritesManager.loadFavourites(this);
    }

    void addFavouriteJourney() {
        showFavouriteProgress();
        // Saves the fields copied in refreshJourneyView, not the current field values, which may
        // have changed since.
        CustomerFavouritesResponse resp = favouritesManager.saveFavouriteJourney(favouriteJourney.getOriginLocation(),
                favouriteJourney.getDestinationLocation(),
                favouriteJourney.getPassengerClassFilters(), favouriteJourney.isLeaving());

        if (resp.hasErrors()) {
            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "addFavouriteJourney: response error:" + resp.getError().toString());
            favouriteActionSucceeded = false;
        } else {
            favouriteActionSucceeded = true;
        }
        // The reload updates the button and, on success, shows the saved toast.
        favouritesManager.loadFavourites(this);
    }

    void setButtonSelected(boolean selected) {
        // Also re-enables the button that refreshJourneyView disabled, once the first list
        // arrives.
        if (!favouriteButton.isEnabled()) {
            favouriteButton.setEnabled(true);
        }
        hideFavouriteProgress();
        favouriteButton.setSelected(selected);
        // favouriteActionSucceeded is reset once the toast is shown, so later list reloads do not
        // show the saved or removed toast again.
        if (favouriteActionSucceeded) {
            favouriteActionSucceeded = false;
            if (selected) {
                showToastResource(R.string.favourite_confirm_saved);
            } else {
                showToastResource(R.string.favourite_confirm_removed);
            }
        }
    }

    // endregion

    // ----------------------------------------------------------------------------------
    // region TICKET
    // ----------------------------------------------------------------------------------

    void loadTickets(@NonNull Itinerary itinerary, @NonNull PassengerClassFilters passengerClassFilters) {

        // The response is read right after the call. An itinerary-type response with errors is
        // reported to Crashlytics, but only when Fabric is initialized. An error-free response
        // goes to setUpTicketsView.
        TicketsResponse ticketsResponse = ticketManager.getTicketsForItineraries(itinerary, passengerClassFilters);

        if (ticketsResponse instanceof TicketsForItinerariesResponse) {
            if (ticketsResponse.hasErrors()) {
                if (Fabric.isInitialized())
                    Crashlytics.logException(new IllegalStateException("Unhandled error return by server", ticketsResponse.getError().toException()));
                Log.e(logTag, "Unhandled error return by server", ticketsResponse.getError().toException());
                setProgressVisible(false);
                showToastResource(R.string.error_network_problem);
            } else {
                Log.i(logTag, "getTmpTickets: ticket:");
                setUpTicketsView((TicketsForItinerariesResponse) ticketsResponse);
            }
        } else {
            // For any other response type only errors are handled. Without errors, nothing is
            // shown and the progress bar stays visible.
            if (ticketsResponse.hasErrors()) {
                Log.e(logTag, "get tickets for itieneriers return error: ", ticketsResponse.getError().toException());
                setProgressVisible(false);
                showToastResource(R.string.error_network_problem);
            }
        }
    }

    void setUpTicketsView(TicketsForItinerariesResponse ticketsForItinerariesResponse) {
        if (ticketsForItinerariesResponse == null) {
            return;
        }

        // Hidden first. updateFilterVisibility shows it again when the response has at least two
        // duration categories.
        setFilterHidden(true);

        layoutManager = new LinearLayoutManager(getContext());
        ticketsList.setLayoutManager(layoutManager);
        setProgressVisible(false);

        // A multi-ticket add goes through this fragment's addTicketsToBasket. A single group opens
        // its terms-and-conditions screen, sliding in from the bottom.
        AddYourJourneyTicketToBasketListener addToBasketListener = new AddYourJourneyTicketToBasketListener() {
            @Override
            public void addTicketsToBasket(List<Ticket> tickets, TicketForYourJourneyAddedObserver observer) {
                TicketForYourJourneyFragment.this.addTicketsToBasket(tickets, observer);
            }

            @Override
            public void addToBasket(TicketGroup group) {
                getNavigationProvider().showFragmentAnimated(TicketsTermsAndConditionsFragment_.builder().ticketGroup(group).build(),
                        FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
            }
        };

        // A new adapter is built each time tickets load, so earlier row state is not kept.
        adapter = new TicketForYourJourneyAdapter(getActivity(), passengerClassFilters);
        adapter.setAddToBasketListener(addToBasketListener);

        TicketsForItinerariesResponse.ItinerariesList itinerariesList = ticketsForItinerariesResponse.getItinerariesList();
        // Only the first itinerary's groups are used. An empty or missing list sets the map to
        // null, which leaves the adapter with no groups.
        if (itinerariesList != null && itinerariesList.getItinerary() != null && !itinerariesList.getItinerary().isEmpty()) {
            // only the first itinerary's ticket groups are shown
            TicketsForItinerariesResponse.Itinerary responseItinerary =
                    (TicketsForItinerariesResponse.Itinerary) ticketsForItinerariesResponse.getItinerariesList().getItinerary().get(0);
            ticketGroupsByDuration = responseItinerary.getTicketGroupsByNameMap();
        } else {
            ticketGroupsByDuration = null;
        }

        // Fills the list with the current flags. setUpFirstFilterSelection then rebuilds it once
        // more with the selected filter.
        setUpTicketList();

        ticketsList.setAdapter(adapter);
        ticketsList.setNestedScrollingEnabled(false);
        // The list takes focus only if none of its rows wants it.
        ticketsList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        setUpFirstFilterSelection();
    }

    private void setUpTicketList() {
        if (ticketGroupsByDuration != null) {
            // Flattens the chosen categories into one list in the map's key order.
            List<TicketGroup> ticketGroups = new ArrayList<>();
            Set<DurationCategoryCode> durations = ticketGroupsByDuration.keySet();
            updateFilterVisibility(durations);
            if (!durations.isEmpty()) {
                for (DurationCategoryCode durationCategoryCode : durations) {
                    // && binds tighter than ||: a group stays if it is weekly and weekly is shown,
                    // or not weekly and daily is shown. For example, the Daily filter keeps every
                    // non-weekly category and drops WeeklyTicket.
                    if (showWeekly && durationCategoryCode == DurationCategoryCode.WeeklyTicket
                            || showDaily && durationCategoryCode != DurationCategoryCode.WeeklyTicket) {
                        List<TicketGroup> durationTicketGroups = ticketGroupsByDuration.get(durationCategoryCode);
                        if (durationTicketGroups != null && !durationTicketGroups.isEmpty()) {
                            ticketGroups.addAll(durationTicketGroups);
                        }
                    }
                }
            }
            // With a null map the adapter keeps its old groups, but it is still told to redraw.
            adapter.setTicketInfos(ticketGroups);
        }

        notifyTicketsChanged();
    }

    void notifyTicketsChanged() {
        adapter.notifyDataSetChanged();
    }

    private void updateFilterVisibility(Set<DurationCategoryCode> durations) {
        if (durations == null) {
            return;
        }
        // With zero or one category, such as only WeeklyTicket, a filter would change nothing, so
        // the bar is hidden.
        if (durations.size() < 2) {
            setFilterHidden(true);
        } else {
            setFilterHidden(false);
        }
    }

    void setFilterHidden(boolean hidden) {
        if (filterContainer != null) {
            filterContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    private void setUpFirstFilterSelection() {
        if (selectedFilterButton == null) {
            // The first load defaults to All. Later loads reselect the stored button.
            selectedFilterButton = allFilterButton;
        }
        selectFilter(selectedFilterButton);
    }

    void selectFilter(SCButtonBlueSolidAndStrokSelector filterButton) {
        if (filterButton == null) {
            return;
        }

        // Choosing the selected button again just deselects and reselects it; the event is still
        // sent and the list rebuilt.
        if (selectedFilterButton != null) {
            selectedFilterButton.setSelected(false);
        }

        selectedFilterButton = filterButton;
        selectedFilterButton.setSelected(true);

        // Each known id sends its own analytics event and sets both flags. A button with any other
        // id changes only which button is selected.
        if (filterButton.getId() == R.id.btnFilterDaily) {
            getBrivivelTagManager().sendEvent("buyTicketFilterClickEvent", BrivivelTagManager.Tag.builder().ticketFilter("Day").build());
            showWeekly = false;
            showDaily = true;
        }

        if (filterButton.getId() == R.id.btnFilterWeekly) {
            getBrivivelTagManager().sendEvent("buyTicketFilterClickEvent", BrivivelTagManager.Tag.builder().ticketFilter("Weekly").build());
            showWeekly = true;
            showDaily = false;
        }

        if (filterButton.getId() == R.id.btnFilterAll) {
            getBrivivelTagManager().sendEvent("buyTicketFilterClickEvent", BrivivelTagManager.Tag.builder().ticketFilter("All").build());
            showWeekly = true;
            showDaily = true;
        }

        // Before tickets load, only the selection and the flags change; the list follows on the
        // first load.
        if (ticketGroupsByDuration != null) {
            setUpTicketList();
        }
    }

    void addTicketsToBasket(List<Ticket> activeTickets, AddYourJourneyTicketToBasketListener.TicketForYourJourneyAddedObserver observer) {

        if (networkStatus.isOnline()) {
            // Each selected ticket is sent by UUID. The comma-joined string, for example "a,b" for
            // two tickets, feeds both analytics calls.
            List<String> ticketsUuids = new ArrayList<>();
            for (Ticket ticket : activeTickets) {
                ticketsUuids.add(ticket.getTicketUuid());
            }

            String ticketIds = TextUtils.join(",", ticketsUuids);
            getBrivivelTagManager().sendEvent("addToBasketFromYourJourneyClickEvent", BrivivelTagManager.Tag.builder().ticketIds(ticketIds).build());
            analyticsAppsFlyerManager.trackEvent("addToBasketFromYourJourneyClickEvent", AnalyticsAppsFlyerManager.AppsFlyerTagBuilder.builder().ticketID(ticketIds).build());
            // The basket result picks the screen: OK shows the added count, MB1 or MB3 the
            // no-longer-exists screen, MB10 the too-many screen, a discount error the matching
            // message, and anything else a network toast.
            BasketErrorCode resp = cacheTicketManager.addTicketsByUuid(ticketsUuids);
            if (resp.equals(BasketErrorCode.OK)) {
                getNavigationProvider().showFragment(TicketAddedFragment_.builder().ticketCount(ticketsUuids.size()).build(), true);
            } else if (resp.equals(BasketErrorCode.MB1) || resp.equals(BasketErrorCode.MB3)) {
                getNavigationProvider().showFragment(TicketNoLongerExistsFragment_.builder().build(), true);
            } else if (resp.equals(BasketErrorCode.MB10)) {
                if (getNavigationProvider() != null) {
                    getNavigationProvider().showFragment(ToManyTicketsFragment_.builder().build(), true);
                }
            } else if (resp.isDiscountTypeError()) {
                BlueErrorAlertFragment blueError = BlueErrorAlertFragment_.builder().message(
                        errorManager.lookupErrorByGroup(ErrorCodes.ErrorGroup.discounts, resp.getMBaseError(), getString(R.string.error_network_problem)))
                        .tagName("ticketDiscountAlert").build();
                getNavigationProvider().showFragment(blueError, false);
            } else {
                showToastResource(R.string.error_network_problem);
            }
            // The caller's observer is told after every online attempt, success or failure, but
            // not when offline.
            if (observer != null) {
                observer.onTicketsAdded();
            }
        } else {
            // Offline, nothing is sent and the list is only redrawn before the alert is shown.
            notifyTicketsChanged();
            BlueErrorAlertFragment offlineAlert = BlueErrorAlertFragment_.builder()
                    .message(getString(R.string.you_must_have_an_internet_connection_to_buy_ticket))
                    .tagName("addingOfflineAlert").build();

            getNavigationProvider().showFragment(offlineAlert, false);
        }
    }

    // - endregion
}
