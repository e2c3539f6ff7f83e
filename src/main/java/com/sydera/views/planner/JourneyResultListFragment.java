/*
 * Lists suggested routes for one origin, destination, date and passenger mix, and lets the user
 * open details, buy tickets, view disruptions or follow an outbound deep link. Once views are
 * bound, the saved itineraries feed an inner adapter whose rows are an optional load-earlier
 * header, the itineraries and a load-later footer. More itineraries are fetched in the background
 * and merged on the UI thread. The favourite button tracks whether this journey is saved: it stays
 * disabled until the first favourites list arrives, and every add or remove ends by reloading that
 * list. Logged-out toggles wait for login and complete on resume.
 */
package com.sydera.views.planner;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.ItineraryManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TicketManager;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.deeplinking.DeepLinkingLinkBuilder;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryQuery;
import com.sydera.model.tickets.PassengerClass;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.DateUtils;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.BlueErrorAlertFragment;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.DisruptionsAlertView;
import com.sydera.views.common.component.DisruptionsAlertView_;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.planner.ticket.TicketForYourJourneyFragment;
import com.sydera.views.planner.ticket.TicketForYourJourneyFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Each itinerary cell calls back through the delegate into the detail, ticket, disruption and
 * deep-link methods below. Favourites lists arrive through onFavouriteListReceived.
 */
@EFragment
public class JourneyResultListFragment
        extends BaseFragmentWithTopBar
        implements FavouritesManager.OnFavouriteListReceivedListener, ItineraryListCellView.ItineraryInfoViewDelegate {

    @Inject
    FavouritesManager favouritesManager;

    @Inject
    ItineraryManager itineraryManager;

    @Inject
    TicketManager ticketManager;

    @Inject
    LoginManager loginManager;

    @Inject
    SecureUserInfoManager secureUserInfoManager;

    /**
     * Holds the list read from savedItineraries. When that list is non-null the adapter keeps the
     * same object, so itineraries loaded later are inserted here too and are seen by
     * showJourneyDeepLink.
     */
    private  List<Itinerary> itineraries;

    @FragmentArg
    SCLocation originLocation;
    @FragmentArg
    SCLocation destinationLocation;

    @FragmentArg
    Integer passengerCount;

    @FragmentArg
    PassengerClassFilters passengerClassFilters;

    @FragmentArg
    Date travelDate;

    @FragmentArg
    DateTimePickerActivity.TargetTimeType targetTimeType;

    boolean journeyFlag;

    @FragmentArg
    Serializable savedItineraries;

    @FragmentArg
    FavouriteJourney favouriteJourney;

    @ViewById
    ListView resultsList;
    JourneyResultListAdapter resultsAdapter;

    @ViewById
    TextView originText;
    @ViewById
    TextView destinationText;
    @ViewById
    TextView dateText;
    @ViewById
    TextView passengerText;

    @ViewById
    ImageButton favouriteButton;

    /**
     * Set while an earlier (Before) or later (After) page is being fetched, so loadMoreIfNeeded
     * starts at most one request per direction. Both are handed to the header and footer cells in
     * getView.
     */
    ObservableProperty<Boolean> moreBeforeLoading = new ObservableProperty<>(false);
    ObservableProperty<Boolean> moreAfterLoading = new ObservableProperty<>(false);

    /**
     * Set by the background add or remove call and read once by setButtonSelected, which shows the
     * saved or removed toast only after a successful operation and then clears it.
     */
    private boolean favouriteOperationSucceeded = false;

    @AfterViews
    void populateViews() {
        // Must run before the adapter is built, since the adapter takes this list as its backing
        // data.
        itineraries = itineraryManager.retrieveItinerariesFrom(savedItineraries);
        // A location flagged as the current location is shown through the Current_location_x
        // format string with its name inserted; any other location shows just its name.
        if (originLocation.isCurrentLocation()) {
            originText.setText(String.format(getString(R.string.Current_location_x), originLocation.getName()));
        } else {
            originText.setText(originLocation.getName());
        }
        if (destinationLocation.isCurrentLocation()) {
            destinationText.setText(String.format(getString(R.string.Current_location_x), destinationLocation.getName()));
        } else {
            destinationText.setText(destinationLocation.getName());
        }
        dateText.setText(DateUtils.formatDate("E d MMM yy", this.travelDate));
        passengerText.setText(passengerClassFilters.getDescription(getActivity()));

        // create the favourite data
        favouriteJourney = new FavouriteJourney();
        // favouriteJourney was replaced by a new object just above, so any value passed in as an
        // argument is dropped. isLeaving is true only for a Leave target time and false for any
        // other or null type.
        favouriteJourney.setOriginLocation(originLocation);
        favouriteJourney.setDestinationLocation(destinationLocation);
        favouriteJourney.setPassengerClassFilters(passengerClassFilters);
        favouriteJourney.setLeaving(DateTimePickerActivity.TargetTimeType.Leave.equals(targetTimeType));

        resultsAdapter = new JourneyResultListAdapter(itineraries);
        resultsList.setAdapter(resultsAdapter);
        resultsList.setItemsCanFocus(true);

        // The button stays disabled until this request answers through onFavouriteListReceived,
        // whose setButtonSelected enables it, so a tap can't act on an unknown favourite state.
        favouritesManager.loadFavourites(this);
        favouriteButton.setEnabled(false);
    }

    /**
     * Index is an adapter position. Position 0 is the load-earlier header only while hasHeader is
     * true; the last position is always the load-later footer. A direction whose loading flag is
     * already set is skipped. When both cases match, as in a list holding only a header and a
     * footer, the header case wins.
     */
    void loadMoreIfNeeded(int index) {
        if (resultsAdapter.hasHeader && index == 0 && moreBeforeLoading.get() == false) {
            moreBeforeLoading.set(true);
            loadMore(ItineraryQuery.MoreItinerariesType.Before);
        } else if (index == resultsAdapter.getCount() - 1 && moreAfterLoading.get() == false) {
            moreAfterLoading.set(true);
            loadMore(ItineraryQuery.MoreItinerariesType.After);
        }
    }

    @Background
    void loadMore(ItineraryQuery.MoreItinerariesType moreItinerariesType) {
        Itinerary targetItinerary;
        // The anchor for Before is the first real row, at position 1 behind the header. For After
        // it is the last real row, just above the footer. Example: three itineraries with a header
        // give a count of 5, so After uses position 3, which is data index 2.
        if (moreItinerariesType == ItineraryQuery.MoreItinerariesType.Before)
            targetItinerary = resultsAdapter.getItineraryAt(1);
        else
            targetItinerary = resultsAdapter.getItineraryAt(resultsAdapter.getCount() - 2);


        // Missing passenger filters fall back to the default set. A null result is turned into an
        // empty list so appendItineraries can test its size.
        List<Itinerary> newItineraries = itineraryManager.findMoreItineraries(originLocation, destinationLocation, targetTimeType,
                moreItinerariesType, targetItinerary,
                passengerClassFilters == null ? PassengerClassFilters.getDefault() : passengerClassFilters);

        appendItineraries(newItineraries == null ? new ArrayList<Itinerary>() : newItineraries, moreItinerariesType);
    }


    @UiThread
    void appendItineraries(List<Itinerary> newItineraries, ItineraryQuery.MoreItinerariesType moreItinerariesType) {
        // Runs on the UI thread because it changes the adapter's list and triggers
        // notifyDataSetChanged.
        if (!newItineraries.isEmpty())
            resultsAdapter.addItineraries(newItineraries, moreItinerariesType);
        if (moreItinerariesType == ItineraryQuery.MoreItinerariesType.Before) {
            moreBeforeLoading.set(false);

            // Fewer than five earlier itineraries is taken as the start of the results, so the
            // header row is dropped for good and no further Before loads happen. An empty After
            // result only clears its flag, and the footer stays.
            if (newItineraries.size() < 5)
                resultsAdapter.removeHeaderRow();
        } else
            moreAfterLoading.set(false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.suggested_routes);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.trackScreen("suggestedRoutes");
        sendOpenScreenTag();
        resumePendingFavourite();
    }

    @Override
    public void onDestroy() {
        // The observer is still registered if the user went to login and no logged-in change
        // arrived. Removing it here stops the login observable from calling into a destroyed
        // fragment.
        if (loginManager != null && loggedInObserver != null) {
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
        super.onDestroy();
    }

    /**
     * Rows map as an optional header at 0, then the itineraries, then one footer at getCount() -
     * 1. The header and footer share view type 1 and return null from getItineraryAt.
     */
    class JourneyResultListAdapter extends BaseAdapter {

        private List<Itinerary> items;
        private boolean hasHeader = true;
        /**
         * Set to false once the first itinerary is not on today's date or two neighbours differ,
         * and never set back to true. It decides whether the first itinerary row shows a date
         * panel.
         */
        private boolean sameDate = true;

        @Override
        public Object getItem(int position) {
            return getItineraryAt(position);
        }

        public JourneyResultListAdapter(List<Itinerary> itineraries) {
            this.items = itineraries;
            updateDateFlags();
        }

        private void updateDateFlags() {

            // With zero or one itinerary the flag is left as it is, so a single itinerary never
            // clears it.
            if (this.items == null || this.items.size() <= 1)
                return;

            // Today's date is formatted in the pattern the itinerary date is compared against. If
            // the first itinerary isn't today, the neighbour scan is skipped. The scan compares
            // neighbours with contains rather than equals and skips null entries.
            if (!DateUtils.formatDate("EEE d MMM yy", new Date()).equals(items.get(0).getDateInMonthYearFormat())) {
                sameDate = false;
            } else {
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i - 1) != null && items.get(i) != null && !items.get(i - 1).getDateInMonthYearFormat().contains(items.get(i).getDateInMonthYearFormat())) {
                        sameDate = false;
                        break;
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // Adds one row for the header while it exists and one for the footer, which is always
            // there. Three itineraries give 5 rows with a header and 4 without; an empty or null
            // list still gives 2 or 1.
            return (items != null ? items.size() : 0) + (hasHeader ? 1 : 0) + 1;
        }

        private int toDataIndex(int position) {
            return position - (hasHeader ? 1 : 0);
        }

        public void addItineraries(List<Itinerary> newItineraries, ItineraryQuery.MoreItinerariesType insertType) {
            if (items == null) {
                items = new ArrayList<>();
            }

            // Before results go in at index 0 in their own order, and After results go at the end.
            // Example: items A, B with new X, Y loaded Before give X, Y, A, B.
            int startIndex =
                    insertType == ItineraryQuery.MoreItinerariesType.Before ? 0 : items.size();

            for (int i = startIndex; i < newItineraries.size() + startIndex; i++) {
                items.add(i, newItineraries.get(i - startIndex));
            }

            // The date flags are recomputed over the merged list before the list view is told to
            // redraw.
            updateDateFlags();
            notifyDataSetChanged();
        }

        public Itinerary getItineraryAt(int position) {
            if (isHeaderPosition(position)) {
                return null;
            }

            return items.get(toDataIndex(position));
        }

        private boolean isHeaderPosition(int position) {
            // Both the header and the footer count as header positions here, so code that needs
            // only the top row also checks position 0.
            return (hasHeader && position == 0) || position == getCount() - 1;
        }


        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeaderPosition(position)) {
                return 1;
            } else {
                return 0;
            }
        }


        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void removeHeaderRow() {
            // Clearing the flag shifts every data index down by one, since toDataIndex and
            // getCount both read it.
            hasHeader = false;
            notifyDataSetChanged();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (isHeaderPosition(position)) {
                ItineraryListHeaderCell cell = null;
                // A recycled view is reused only when it has the matching cell class; otherwise a
                // new cell is built.
                if (convertView != null && convertView instanceof ItineraryListHeaderCell) {
                    cell = (ItineraryListHeaderCell) convertView;
                } else {
                    cell = ItineraryListHeaderCell_.build(getContext());
                }

                // Position 0 reaches this branch only while the header exists, so it gets the
                // Before type. The footer gets After, and each one gets its own loading flag.
                if (position == 0) {
                    cell.setType(ItineraryQuery.MoreItinerariesType.Before, moreBeforeLoading);
                } else {
                    cell.setType(ItineraryQuery.MoreItinerariesType.After, moreAfterLoading);
                }
                return cell;

            } else {
                ItineraryListCellView cell = null;
                if (convertView != null && convertView instanceof ItineraryListCellView) {
                    cell = (ItineraryListCellView) convertView;
                } else {
                    cell = ItineraryListCellView_.build(getContext());
                }
                // The last argument is true only for the final itinerary in the list.
                cell.setData(getItineraryAt(position), JourneyResultListFragment.this, CollectionUtils.isLastIndex(items, toDataIndex(position)));

                // The first itinerary row shows a date panel when the results don't all fall on
                // today. That row is position 0 once the header is gone, or position 1 under the
                // header. Any later row also shows the panel when its date differs from the
                // previous itinerary's, whatever sameDate says.
                if (position == 0 && !isHeaderPosition(position) && !sameDate) {
                    cell.showDatePanel();
                } else if (isHeaderPosition(0) && position == 1 && !sameDate) {
                    cell.showDatePanel();
                } else if (position > 0 && ((isHeaderPosition(position - 1) && !sameDate)
                        || (!isHeaderPosition(position - 1) && !getItineraryAt(position - 1).getDateInMonthYearFormat().equals(getItineraryAt(position).getDateInMonthYearFormat())
                ))) {
                    cell.showDatePanel();
                }

                return cell;
            }
        }

    }


    @Override
    public void onItineraryDetails(Itinerary itinerary) {

        // Google tag sent
        BrivivelTagManager tagManager = getBrivivelTagManager();
        if (tagManager != null) {
            tagManager.sendTag("fullJourneyDetailsClickEvent", null);
        }

        // The details screen gets the same journey, date and passenger arguments as this list. Its
        // other-options action is pointed back at showJourneyDeepLink.
        JourneyDetailsFragment journeyDetailsFragment = JourneyDetailsFragment_.builder()
                .favouriteJourney(favouriteJourney)
                .travelDate(travelDate)
                .targetTimeType(targetTimeType)
                .passengerCount(passengerCount)
                .passengerClassFilters(passengerClassFilters)
                .build();
        journeyDetailsFragment.setShowOtherOptionsClickedListener(this::showJourneyDeepLink);
        journeyDetailsFragment.setItinerary(itinerary);
        journeyDetailsFragment.setLocationFrom(originLocation);
        journeyDetailsFragment.setLocationTo(destinationLocation);

        getNavigationProvider().transitToFragment(journeyDetailsFragment);
        getNavigationProvider().updateActionBar();

    }

    /**
     * Builds an outbound deep link from the search. It carries the travel date, the count for each
     * of five passenger classes, and for each end either a stop label or, if reading the label
     * hits a null, coordinates.
     */
    public void showJourneyDeepLink() {

        DeepLinkingLinkBuilder deepLinkingLinkBuilder = new DeepLinkingLinkBuilder();
        deepLinkingLinkBuilder.setDateTime(travelDate);

        deepLinkingLinkBuilder.setTicketsYoungPerson(passengerClassFilters.get(PassengerClass.Code.YoungPerson));
        deepLinkingLinkBuilder.setTicketsAdult(passengerClassFilters.get(PassengerClass.Code.Adult));
        deepLinkingLinkBuilder.setTicketsConcession(passengerClassFilters.get(PassengerClass.Code.Concession));
        deepLinkingLinkBuilder.setTicketsStudent(passengerClassFilters.get(PassengerClass.Code.Student));
        deepLinkingLinkBuilder.setTicketsChild(passengerClassFilters.get(PassengerClass.Code.Child));

        try {
            // The name is set before the stop lookup, so it is kept even when the lookup fails.
            // The destination stop is the alight stop of the last leg of the last itinerary.
            deepLinkingLinkBuilder.setToName(destinationLocation.getName());
            deepLinkingLinkBuilder.setToBusStop(itineraries.get(itineraries.size() - 1).getLegs()
                    .get(itineraries.get(itineraries.size() - 1).getLegs().size() - 1).getLegAlight().getStop().getStopLabel());
        } catch (NullPointerException e) {
            // Coordinates are written with five decimals in Locale.US, so the separator is always
            // a dot: 1.5 becomes 1.50000. With no geocode, neither coordinate is set.
            GeoCode geoCode = destinationLocation.getGeocode();
            if (geoCode != null) {
                deepLinkingLinkBuilder.setToLatitude(String.format(Locale.US, "%.5f", geoCode.getLatitude()));
                deepLinkingLinkBuilder.setToLongitude(String.format(Locale.US, "%.5f", geoCode.getLongitude()));
            }
        }

        try {
            deepLinkingLinkBuilder.setFromName(originLocation.getName());
            // The origin stop is the board stop of the first leg of the first itinerary.
            deepLinkingLinkBuilder.setFromBusStop(itineraries.get(0).getLegs().get(0).getLegBoard().getStop().getStopLabel());
        } catch (NullPointerException e) {
            GeoCode geoCode = originLocation.getGeocode();
            if (geoCode != null) {
                deepLinkingLinkBuilder.setFromLatitude(String.format(Locale.US, "%.5f", geoCode.getLatitude()));
                deepLinkingLinkBuilder.setFromLongitude(String.format(Locale.US, "%.5f", geoCode.getLongitude()));
            }
        }

        // Without a navigation provider no overlay is shown and the built link is dropped.
        if (getNavigationProvider() != null) {
            getNavigationProvider().displayOverlay(JourneyPlannerOutsideAlertFragment_.builder().deepLink(deepLinkingLinkBuilder.build(getContext())).build(), true);
        }
    }

    @Override
    public void onDisruptionsRequested(Itinerary itinerary) {
        DisruptionsAlertView alert = DisruptionsAlertView_.builder().build();
        alert.setSituations(itinerary.getDisruptions());
        getNavigationProvider().displayOverlay(alert, true);
    }


    @Override
    public void onBuyMobileTicketRequested(Itinerary itinerary) {
        // Google tag sent
        BrivivelTagManager tagManager = getBrivivelTagManager();
        if (tagManager != null) {
            tagManager.sendTag("mobileTicketsRoutesPageClickEvent", null);
        }

        // The ticket screen gets the chosen itinerary plus the full search as builder arguments,
        // including the origin and destination that the details screen receives by setter.
        TicketForYourJourneyFragment fragment = TicketForYourJourneyFragment_.builder().favouriteJourney(favouriteJourney)
                .travelDate(travelDate).originLocation(originLocation).destinationLocation(destinationLocation)
                .passengerCount(passengerCount).itinerary(itinerary).passengerClassFilters(passengerClassFilters)
                .targetTimeType(targetTimeType)
                .build();
        getNavigationProvider().transitToFragment(fragment);
    }

    @Override
    public void onOtherOptionsRequested() {
        // Google tag sent
        BrivivelTagManager tagManager = getBrivivelTagManager();
        if (tagManager != null) {
            // This tag carries the screen name, while the other tags in this class are sent with
            // null.
            BrivivelTagManager.Tag tag = BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build();

            tagManager.sendTag("allTicketOptionsJourneyDetailsPageClickEvent", tag);
        }

        showJourneyDeepLink();
    }


    //region Favourites

    @Click(R.id.favouriteButton)
    void toggleFavourite() {
        // A logged-in user toggles at once. Otherwise the login observer is registered unless
        // loggedIn is already true, the request is parked in awaitingLogin, and the login screen
        // starts. onResume later completes the toggle through resumePendingFavourite.
        if (secureUserInfoManager.isLoggedIn()) {
            performFavouriteToggle();
        } else {
            if(!loggedIn && loginManager != null && loggedInObserver!=null) {
                loginManager.getLoggedInObservable().addObserver(loggedInObserver);//listen for logged in
            }

            awaitingLogin = true;
            LoginRegisterActivity_.intent(this).googleTagName(getGoogleTagName()).start();
        }
    }

    private void performFavouriteToggle()
    {
        // Cleared first, so a later resume won't repeat this toggle.
        awaitingLogin = false;
        if(networkUtils.isOnline()) {
            // The button's selected state stands for the current favourite state: selected means
            // remove and unselected means add. When offline, the message names whichever of the
            // two would have run.
            if (favouriteButton.isSelected()) {
                removeFavourite();
            } else {
                addFavouriteOrWarn();
            }
        } else {
            getNavigationProvider().displayOverlay(BlueErrorAlertFragment_
                .builder()
                .message(getString(favouriteButton.isSelected() ? R.string.please_connect_to_remove_favourites : R.string.please_connect_to_add_favourites)).build(), false);
        }
    }

    /**
     * Copies each login change into loggedIn and unregisters itself once the value is true.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> observableNonNullProperty, @NonNull Boolean loggedIn) {
            //sync local variable with property
            Log.d(logTag, "update: logged in:"+loggedIn);
            JourneyResultListFragment.this.loggedIn = loggedIn;
            if(loginManager !=null && loggedInObserver!=null && (JourneyResultListFragment.this.loggedIn)) { //stop listening for when we're logged in
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
            }

        }
    };
    boolean awaitingLogin = false;//tracks if we're waiting for login to complete
    boolean loggedIn = false;//sync with observable

    //detect when we get back to the fragment and continue the pending operation
    private void resumePendingFavourite() {
        // Called on every resume, but it only acts when a toggle was parked and a login has since
        // been seen. The favourites list is reloaded first, so the selected state that picks add
        // or remove matches the account that just logged in.
        if(awaitingLogin && loggedIn) {
            favouritesManager.loadFavourites(new FavouritesManager.OnFavouriteListReceivedListener() {
                @Override
                public void onFavouriteListReceived(FavouriteItemList favourites) {
                    favouriteButton.setSelected(favourites != null && favourites.size() > 0 && favourites.containsJourney(favouriteJourney));
                    performFavouriteToggle();
                }
            });
        }
    }

    //Adds favourite unless at limit
    private void addFavouriteOrWarn() {
        // The limit counts journey favourites in the locally held list. With 8 or more, nothing is
        // stored and an overlay asks the user to remove some.
        if(favouritesManager.getLocalFavouriteItemList().getFavouriteData(FavouriteTag.journeys).size() < 8) {
            addFavouriteJourney();
        } else {//warn that they've reached the max they can add
            BlueErrorAlertFragment alertFragment = BlueErrorAlertFragment_
                    .builder()
                    .title(String.format(getString(R.string.you_cant_add_any_more_favourite_s), getString(R.string.journeys)))
                    .message(String.format(getString(R.string.remove_some_s_favourite_to_make_space), getString(R.string.journeys)))
                    .build();
            getNavigationProvider().displayOverlay(alertFragment, false);
        }
    }

    //delete journey selected as a favourite
    @Background
    void removeFavourite() {
        // The UUID is found by matching favouriteJourney in the local list. Either outcome ends by
        // reloading favourites, which resets the button and hides the progress through
        // setButtonSelected.
        showFavouriteProgress();
        CustomerFavouritesResponse response = favouritesManager.deleteRepeatingFavourites(
                favouritesManager.getLocalFavouriteItemList().getFavouriteUUID(favouriteJourney));

        if(response.hasErrors()) {
            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "deleteFavouriteJourney: response error:" + response.getError().toString());
            favouriteOperationSucceeded = false;
        } else {
            favouriteOperationSucceeded = true;
        }
        favouritesManager.loadFavourites(this);
    }

    //adds custom journey to favourites
    @Background
    void addFavouriteJourney() {
        // Stores the journey from its separate parts. Like removeFavourite, it reloads favourites
        // afterwards, so the button reflects the fresh list.
        showFavouriteProgress();
        CustomerFavouritesResponse response = favouritesManager.storeJourney(favouriteJourney.getOriginLocation(),favouriteJourney.getDestinationLocation(),
                favouriteJourney.getPassengerClassFilters(),favouriteJourney.isLeaving());

        if(response.hasErrors()){
            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "addFavouriteJourney: response error:" + response.getError().toString());
            favouriteOperationSucceeded = false;
        } else {
            favouriteOperationSucceeded = true;
        }
       favouritesManager.loadFavourites(this);
    }

    //what to do when we get a list of favourites, show button on/off
    @UiThread
    void setButtonSelected(boolean selected) {
        // The first favourites answer enables the button that populateViews disabled.
        if(!favouriteButton.isEnabled()) {
            favouriteButton.setEnabled(true);
        }

        hideFavouriteProgress();

        favouriteButton.setSelected(selected);

        // Example: after a successful add, the reloaded list contains the journey, so selected is
        // true and the saved toast appears. After a failed call the flag is false, and only the
        // network error toast shown earlier remains.
        if(favouriteOperationSucceeded) {
            if(selected) {
                showToastResource(R.string.favourite_confirm_saved);
            } else {
                showToastResource(R.string.favourite_confirm_removed);
            }
            favouriteOperationSucceeded = false;
        }
    }


    /**
     * Also receives the list after every add or remove. A null or empty list means the journey is
     * not a favourite.
     */
    @UiThread
    @Override
    public void onFavouriteListReceived(FavouriteItemList favourites) {
        boolean selected = false;

        if(favourites != null && favourites.size() > 0) {
            selected = favourites.containsJourney(favouriteJourney);
        }

        setButtonSelected(selected);
    }
    //endregion
}
