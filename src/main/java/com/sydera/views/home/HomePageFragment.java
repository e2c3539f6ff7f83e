/*
 * Runs the home screen: the toolbar title shows the chosen location, and the page shows
 * mobile-ticket availability banners, active-ticket counts, the current alert and the favourite
 * sections (home/work shortcut, journeys, bus stops and buses). onStart registers location
 * observers and onStop removes them. onActivate, refresh and onPageVisible re-derive everything on
 * a forced refresh. Favourites go through setAllFavData, which either asks FavouritesManager to
 * load with this fragment as the callback, or calls onFavouriteListReceived directly. Each section
 * is then rebuilt from a new delegate over the manager's local list. The flags
 * journeyResultPending, favouritesUpdating and locationUpdating are shared between these paths to
 * suppress reloads, and a chosen location flows pendingLocation → applyUserLocation →
 * resolveLocation → updateTicketAvailability.
 */
package com.sydera.views.home;

import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.ItineraryManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.OperatorsManagerDB;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.TicketActivationKeeper;
import com.sydera.logic.alerts.Alert;
import com.sydera.logic.alerts.AlertManager;
import com.sydera.logic.location.MyLocation;
import com.sydera.logic.location.MyLocationManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.customeraccount.favourite.FavouriteLocation;
import com.sydera.model.customeraccount.favourite.FavouriteRoutes;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.model.stopevent.Stop;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.utils.ViewUtils;
import com.sydera.utils.cache.CacheableList;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.busstop.BusSearchFragment_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.home.favourites.FavouritesBusStopDelegate;
import com.sydera.views.home.favourites.FavouritesBusesDelegate;
import com.sydera.views.home.favourites.FavouritesCarouselView;
import com.sydera.views.home.favourites.FavouritesHomeDelegate;
import com.sydera.views.home.favourites.FavouritesJourneysDelegate;
import com.sydera.views.home.favourites.FavouritesModel;
import com.sydera.views.home.favourites.FavouritesSingleMainView;
import com.sydera.views.home.favourites.FavouritesWorkDelegate;
import com.sydera.views.home.favourites.buses.FavouritesBusesCarouselDelegate;
import com.sydera.views.home.mytickets.MyTicketsFragment_;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.picker.search.SearchUseMyCurrentLocationDisabledActivity_;
import com.sydera.views.planner.JourneyPlannerNoRoutesFoundFragment_;
import com.sydera.views.planner.JourneyResultListFragment_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Collections;
import java.util.Date;

@EFragment
public class HomePageFragment extends BaseFragmentWithTopBar implements FavouritesManager.OnFavouriteListReceivedListener,ObservableProperty.Observer<FavouriteItemList>{

    @Bean
    LoginManager loginManager;
    @Pref
    UIPrefs_ uiPrefs;
    @Bean
    MyLocationManager myLocationManager;
    @Bean
    AlertManager alertManager;

    @Bean
    OperatorsManagerDB operatorsManager;

    @ViewById(R.id.shortcut)
    FavouritesSingleMainView shortcutView;

    @ViewById(R.id.journeys)
    FavouritesSingleMainView journeysView;

    @ViewById(R.id.bus_stop)
    FavouritesSingleMainView busStopView;

    @ViewById(R.id.buses)
    FavouritesSingleMainView busesView;

    @ViewById(R.id.rl_carousel)
    FavouritesCarouselView busesCarouselView;

    @Bean
    ItineraryManager itineraryManager;

    @Bean
    FavouritesManager favouritesManager;

    @Bean
    SCLocationManager locationManager;

    @Bean
    SecureUserInfoManager secureUserInfoManager;

    @Bean
    MobileSecureApiManager mobileSecureApiManager;

    @ViewById(R.id.mobileTicketAvailableInUserLocationPanel)
    ViewGroup mobileTicketPanel;

    @ViewById(R.id.noMobileTicketAvailableInUserLocationPanel)
    ViewGroup noMobileTicketPanel;

    @ViewById(R.id.alert_container)
    ViewGroup alertPanel;

    @ViewById(R.id.alertText)
    TextView alertText;

    @ViewById(R.id.activeTicketCount)
    SCTextView activeTicketsText;

    @ViewById(R.id.ticketBadge)
    SCTextView newTicketBadge;

    @ViewById(R.id.textView_noTickets)
    SCTextView noTicketsText;

    /**
     * Set by handleJourneyResult when a favourite journey result opens a tab; the next forced
     * onPageVisible skips one favourites reload and then clears it.
     */
    private boolean journeyResultPending = false;
    /**
     * True from applyUserLocation until resolveLocation finishes; while set, updateLocationState
     * hides the ticket panels instead of checking availability.
     */
    private boolean locationUpdating = false;
    /**
     * Kept in fields so onStop can remove the same observer instances that
     * setUpMyLocationListeners registered in onStart.
     */
    private ObservableProperty.Observer<MyLocation> myLocationObserver;
    private ObservableNonNullProperty.Observer<Boolean> processingObserver;
    /**
     * Created lazily once in updateAlertPanel and reused on every later call, so each registration
     * passes the same instance that onStop removes.
     */
    private ObservableNonNullProperty.Observer<Boolean> alertObserver;

    /**
     * A location chosen from outside this fragment; the next updateLocationState applies it and
     * then sets it back to null.
     */
    SCLocation pendingLocation;

    /**
     * Only stores the value; the UI does not change until updateLocationState runs.
     */
    public void setUserNewLocation(SCLocation location) {
        pendingLocation = location;
    }

    @Override
    public String getTitle() {
        // The title follows the location manager's current value and falls back to the "set
        // location" prompt while no location is known.
        MyLocation location = myLocationManager.getMyLocation().get();
        return location != null ? location.getDisplayName() : getString(R.string.set_location);
    }

    @Override
    public String getGoogleTagName() {
        // Resources are looked up only while the fragment is added and not detached; otherwise the
        // current title text is returned as the tag.
        if(isAdded() && !isDetached()){
            return getResources().getString(R.string.tag_home_screen);
        }
        return getTitle();
    }

    /**
     * Queries whether the fragment supports the display of a logo.
     *
     * @return `true` if a logo can be displayed, `false` otherwise.
     */
    @Override
    public boolean hasLogo() {
        return true;
    }

    @Click(R.id.buttonMobileTickets)
    void openMyTickets() {
        // A logged-in user goes straight to tickets. Otherwise the login screen opens with
        // myTicketsPending set, and onResume finishes the navigation once loggedInObserver has
        // recorded a login.
        if (secureUserInfoManager.isLoggedIn()) {
            if(getNavigationProvider() != null) { getNavigationProvider().transitToFragmentBuilder(MyTicketsFragment_.builder()); }
        } else {

            // The observer is registered at click time rather than at creation, and is removed
            // only in onDestroy.
            if(loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().addObserver(loggedInObserver);
            }

            myTicketsPending = true;
            LoginRegisterActivity_.intent(this).title("My tickets").start();
        }
    }

    /**
     * Only records the latest login state; it does not navigate itself, because onResume reads
     * loggedIn together with myTicketsPending.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> prop, @NonNull Boolean update) {
            Log.d(logTag, "update: logged in:" + update);
            loggedIn = update;
        }
    };

    boolean myTicketsPending = false;
    boolean loggedIn = false;

    @Click(R.id.buttonMobileTimetables)
    void openBusSearch() {
        // Opens bus search with the timetable option switched on, when a navigation provider is
        // present.
        BusSearchFragment_.FragmentBuilder_ builder = BusSearchFragment_.createBuilder().withShowTimetable(true);
        if(getNavigationProvider() != null) { getNavigationProvider().transitToFragmentBuilder(builder);}
    }

    private boolean favouritesUpdating = false;

    private FavouriteItemList getLocalFavouriteItemList(){
        return favouritesManager.getLocalFavouriteItemList();
    }


    /**
     * Takes the same path as activation, always with a forced refresh.
     */
    void refresh() {
        onPageVisible(true);
    }

    /**
     * A network load happens only when asked for and the manager reports that a refresh is
     * required. Otherwise the callback runs synchronously with null, which is harmless because the
     * section builders read the manager's local list and ignore the argument.
     */
    private void setAllFavData(boolean makeNetworkCall) {
        if(makeNetworkCall && favouritesManager.isRefreshRequired()){
            favouritesManager.loadFavourites(this);
        }else{
            onFavouriteListReceived((FavouriteItemList)null);
        }
    }

    @Override
    public void onFavouriteListReceived(FavouriteItemList favouriteItemList) {

        // The load callback can arrive after the fragment is removed, when getString and the views
        // are no longer usable, so it stops here.
        if(!isAdded()){
            return;
        }

        // Sections rebuild in a fixed order: shortcut, journeys, buses, then bus stops. Clearing
        // favouritesUpdating lets the next forced onPageVisible start another load.
        getFavShortcut();
        getFavJourneys();
        getBuses();
        favouritesUpdating = false;
        getBusStop();
        favouritesUpdating = false;
    }

    @Override
    public void onPageHidden2() {
        // Ticket-related views are hidden while the page is off screen so stale counts are not
        // shown on return; onPageVisible re-derives them.
        hideTicketPanels();
        setActiveTicketCount(0);
        setNewTicketBadgeVisible(false);
        noTicketsText.setVisibility(View.GONE);
    }

    @Override
    public boolean onActivate() {
        appSeeUtils.startScreen("homePage");
        // The base class result decides whether onPageVisible does a full refresh, and that result
        // is passed back unchanged.
        return onPageVisible(super.onActivate());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so each start/stop cycle adds and removes one
        // pair of location observers.
        setUpMyLocationListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticket status update runs on a background scheduler and delivers on the main thread;
        // only errors are logged. addDisposable ties the subscription to the fragment's
        // disposables.
        addDisposable(TicketActivationKeeper.updateTicketStatus(getContext().getApplicationContext())
            .subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((result, error) -> {
                if (error != null) {
                    Log.e(logTag, "", error);
                }
            }));

        // Finishes the navigation deferred by openMyTickets, only when a login was observed while
        // it was pending. The flag is cleared first so later resumes do not open tickets again.
        if (getNavigationProvider() != null && myTicketsPending && loggedIn) {
            myTicketsPending = false;
            getNavigationProvider().transitToFragmentBuilder(MyTicketsFragment_.builder());
        }
    }

    /**
     * Returns its argument so onActivate can pass the base result through; with false it does
     * nothing at all.
     */
    boolean onPageVisible(boolean forceRefresh) {

        if (forceRefresh) {
            updateAlertPanel();
            // The favourites reload is skipped right after a favourite journey result, or while a
            // load or save is marked in progress. The flag is set before the call because
            // setAllFavData may call back synchronously and clear it again.
            if (!journeyResultPending && !favouritesUpdating){
                favouritesUpdating = true;
                setAllFavData(true);
            }

            journeyResultPending = false;

            // The fragment observes the favourites list on every forced visit; onStop removes it
            // again.
            favouritesManager.getListObservableProperty().addObserver(this);

            updateLocationState();


            // With no tickets, only the empty text shows. Otherwise the badge follows the
            // new-ticket flag before the count is set. For example, 2 active tickets plus a new
            // one: the badge is made visible, then setActiveTicketCount(2) hides it and shows the
            // active-count text with 2.
            if (ticketManager.hasNoTickets()) {
                noTicketsText.setVisibility(View.VISIBLE);
                setNewTicketBadgeVisible(false);
                if (activeTicketsText != null) {
                    activeTicketsText.setVisibility(View.GONE);
                }
            } else {
                noTicketsText.setVisibility(View.GONE);
                setNewTicketBadgeVisible(ticketManager.isHasNewTicket());
                int showing = ticketManager.getActiveTickets(null).size();
                setActiveTicketCount(showing);
            }

            screenTracker.trackScreen();

        }

        return forceRefresh;

    }

    /**
     * Three cases in priority order: apply and clear a pending location; check availability when a
     * location is known and none is being resolved; otherwise hide both panels.
     */
    public void updateLocationState() {
        if (pendingLocation != null) {
            applyUserLocation(pendingLocation);
            pendingLocation = null;
        } else if (myLocationManager.getMyLocation().get() != null && !locationUpdating) {
            updateTicketAvailability();
        } else {
            hideTicketPanels();
        }
    }

    @Override
    public void onChevronOrTitleClick() {
        if (getContext() != null) {
            // Opens the location picker for a result, but only while the fragment has a context.
            MyLocationPickerActivity_.intent(this).startForResult(1008);
        }
    }

    void applyUserLocation(SCLocation location) {
        // Old availability panels are hidden while the new location resolves. Resetting the banner
        // preference to true makes the new location show a banner even if the user dismissed one
        // earlier.
        hideTicketPanels();
        if (location != null) {
            locationUpdating = true;
            uiPrefs.isShowTicketAvailableInUserLocationBanner().put(true);
            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.set_location));
            }
            showLoadingTitle();
            resolveLocation(location);
        }
    }

    void resolveLocation(SCLocation location) {

        // updateCurrentCity returns null when it cannot resolve the location, which only produces
        // a toast. The loading title and locationUpdating are reset either way.
        MyLocation myLocation = myLocationManager.updateCurrentCity(location);

        if (myLocation == null) {
            showToastResource(R.string.error_cant_resolve_location);
        }

        hideLoadingTitle();
        locationUpdating = false;

        // The success overlay depends on the manager's stored location rather than the returned
        // value, so it can still appear when a previous location remains after a failed resolve.
        if (myLocationManager.getMyLocation().get() != null) {
            showLocationUpdatedAlert();
        }
        // Availability is recalculated in every case; its own checks hide the panels when no
        // ticket area can be found.
        updateTicketAvailability();
    }

    void showLocationUpdatedAlert() {
        final String locationUpdatedAlert = "locationUpdatedAlert";
        // Requires an attached fragment because getString and the overlay both need one; otherwise
        // nothing is shown.
        if (getNavigationProvider() != null && isAdded()) {
            final String title = getString(R.string.location_updated);
            getNavigationProvider().displayOverlay(OperationSuccessFragment_.builder()
                    .title(title)
                    .alertName(locationUpdatedAlert)
                    .build(), false);
        }
    }

    void showLoadingTitle() {
        if (toolbar != null) {
            toolbar.showLoading();
        }
    }

    void hideLoadingTitle() {
        if (toolbar != null) {
            toolbar.hideLoading();
        }
    }

    /**
     * Steps: return if the banner preference is off; hide both panels when the area code is null
     * or blank; hide them when no dynamic settings are cached. Otherwise show the panel that
     * matches whether the cached settings report the operator code for that area as available.
     */
    public void updateTicketAvailability() {
        final boolean isShowTicketAvailableInUserLocationBanner = uiPrefs.isShowTicketAvailableInUserLocationBanner().get();
        // A dismissed banner returns here without touching the panels; onPageHidden2 and
        // applyUserLocation hide them on their own paths.
        if (!isShowTicketAvailableInUserLocationBanner) {
            return;
        }

        String ticketAreaCode = secureUserInfoManager.getTicketAreaCodeFromMyLocation();
        if (ticketAreaCode == null || ticketAreaCode.trim().equals("")) {
            hideTicketPanels();
            return;
        }

        String opcoCode = operatorsManager.findOpcoCode(ticketAreaCode);
        // Only cached settings are read here, with no fetch, so the panels stay hidden until a
        // settings response has been cached.
        DynamicSettingsResponse settingsCache = mobileSecureApiManager.getDynamicSettingsFromCache();
        if (settingsCache != null) {
            showTicketPanel(settingsCache.isOpcoCodeAvailable(opcoCode));
        } else {
            hideTicketPanels();
        }
    }

    private void setNewTicketBadgeVisible(boolean visible){
        if(newTicketBadge != null){
            newTicketBadge.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    /**
     * A default Realm instance is opened for the count and closed in finally, so it is released
     * even if getActiveTickets throws.
     */
    void updateActiveTicketCount(){
        Realm realm = Realm.getDefaultInstance();
        try {
            int count = ticketManager.getActiveTickets(realm).size();
            setActiveTicketCount(count);
        } finally {
            if (Collections.singletonList(realm).get(0) != null){ realm.close(); }
        }
    }

    /**
     * A positive count shows the "x active" text and hides the new-ticket badge. Zero or a
     * negative count hides only the count text and leaves the badge as it was.
     */
    void setActiveTicketCount(int count){
        if(count > 0) {
            setNewTicketBadgeVisible(false);

            if (activeTicketsText != null) {
                activeTicketsText.setVisibility(View.VISIBLE);
                activeTicketsText.setText(String.format(getString(R.string.x_active), count));
            }
        } else {

            if (activeTicketsText != null) {
                activeTicketsText.setVisibility(View.GONE);
            }
        }
    }

    void refreshActionBar() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().updateActionBar();
        }
    }

    @Click(R.id.locationAlertContainer)
    void showAlertOptions() {
        showAlertActionDialog();
    }

    /**
     * Shows or hides the alert panel from the manager's current alert, then registers
     * alertObserver on the UI thread. Because that observer calls this method, each alert change
     * redraws the panel and registers the same instance again.
     */
    private void updateAlertPanel() {
        Alert alert = alertManager.getCurrentAlert();
        if (alertPanel != null) {
            if (alert == null) {
                alertPanel.setVisibility(View.GONE);
            } else {
                alertPanel.setVisibility(View.VISIBLE);
                if (alertText != null) {
                    alertText.setText(alert.getDescription(getContext()));
                }
            }
        }
        if (alertObserver == null) {
            alertObserver = (prop, update) -> updateAlertPanel();
        }
        alertManager.getCurrentAlertChanged().addObserver(alertObserver, BaseObservableProperty.Option.OnUiThread);
    }

    private void openCurrentAlert() {
        Alert alert = alertManager.getCurrentAlert();
        if (alert != null) {
            // The alert builds its own click intent for the host activity; with no current alert
            // nothing happens.
            Intent intent = alert.intentForAlertClick(getActivity());
            getActivity().startActivity(intent);
        }
    }

    void showAlertActionDialog() {
        // A two-action sheet: "view" opens the current alert's intent, and "delete" asks for
        // confirmation first.
        new SCAlertDialogBuilder(getContext())
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.view)) {
                    @Override
                    public void onAction() {
                        openCurrentAlert();
                    }
                })
                .addAction(new SCAlertDialogBuilder.SCAlertAction(getString(R.string.delete)) {
                    @Override
                    public void onAction() {
                        confirmDeleteAlert();
                    }
                })
                .show();
    }

    void confirmDeleteAlert() {
        // Only the positive answer asks the alert manager to dismiss the current alert; the
        // negative one just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.do_you_want_to_delete_alert)
                .setPositiveButton(R.string.yes, (dialog, which) -> alertManager.dismissCurrentAlert())
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void setUpMyLocationListeners() {
        // Changes in processing state only refresh the action bar. Location changes also rerun
        // updateLocationState so the banners follow the new location; both callbacks run on the UI
        // thread.
        processingObserver = myLocationManager.getProcessing().addObserver((prop, update) -> {
            if (getNavigationProvider() != null) {
                getNavigationProvider().updateActionBar();
            }
        }, BaseObservableProperty.Option.OnUiThread);

        myLocationObserver = myLocationManager.getMyLocation().addObserver((prop, oldVal, newVal) -> {
            if (getNavigationProvider() != null) {
                getNavigationProvider().updateActionBar();
            }
            updateLocationState();
        }, BaseObservableProperty.Option.OnUiThread);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes the observer instances stored in onStart and updateAlertPanel, and the
        // favourites list observer added in onPageVisible.
        myLocationManager.getProcessing().removeObserver(processingObserver);
        myLocationManager.getMyLocation().removeObserver(myLocationObserver);
        alertManager.getCurrentAlertChanged().removeObserver(alertObserver);
        favouritesManager.getListObservableProperty().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loggedInObserver is removed only on destroy, so a login finished in the login activity,
        // while this fragment is stopped, is still recorded for onResume.
        loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
    }

    @Override
    public void onChanged(ObservableProperty<FavouriteItemList> property, FavouriteItemList oldVal, FavouriteItemList newVal) {
        // A change to the manager's list rebuilds the sections from local data without a network
        // call, so this observer cannot start another load of its own.
        setAllFavData(false);
    }

    /**
     * New home and work delegates are created on every call and told that favourites changed
     * before the view gets them, so the shortcut rows reflect the current local list.
     */
    void getFavShortcut() {

        FavouritesDelegate homeDelegate = getFavouritesHomeDelegate();
        FavouritesDelegate workDelegate = getFavouritesWorkDelegate();
        homeDelegate.onFavouritesChanged();
        workDelegate.onFavouritesChanged();

        setUpFavShortcut(homeDelegate, workDelegate);
    }

    void setUpFavShortcut(FavouritesDelegate homeDelegate, FavouritesDelegate workDelegate) {

        if (shortcutView != null) {
            shortcutView.setData(homeDelegate, workDelegate);
            shortcutView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    FavouritesDelegate getFavouritesWorkDelegate() {
        return new FavouritesWorkDelegate(this, this.favouritesManager);
    }

    @NonNull
    FavouritesDelegate getFavouritesHomeDelegate() {
        return new FavouritesHomeDelegate(this, this.favouritesManager);
    }

    public void setHomeLocation(SCLocation location) {
        // Marks favourites as updating so a forced onPageVisible during the save does not also
        // start a reload; the flag is cleared in onFavouriteListReceived.
        favouritesUpdating = true;
        saveHomeLocation(location);
    }

    void saveHomeLocation(SCLocation location) {

        if (location != null) {
            if(shortcutView != null) {
                shortcutView.showRowProgress(FavouritesSingleMainView.ChildIndex.HOME.getChildIndex());
            }
            // The store call returns its response directly. On error a toast is shown and the
            // error logged, but the shortcut is rebuilt and the row progress hidden either way;
            // the success overlay appears only without errors.
            final CustomerFavouritesResponse data = favouritesManager.storeHomeLocation(location);

            if (data.hasErrors()) {
                showToastResource(R.string.error_network_problem);
                Log.e(logTag, "storeUserHomeLocation: response :" + data.getError().toString());
            }
            getFavShortcut();

            if(shortcutView != null) {
                shortcutView.hideRowProgress(FavouritesSingleMainView.ChildIndex.HOME.getChildIndex());
            }
            if (!data.hasErrors()) {
                showSuccessMessage(R.string.fav_home_updated, "homeUpdatedAlert");
            }
        }
    }

    /**
     * Needs location enabled and a current device location. It builds a "current location"
     * SCLocation from latitude and longitude, then plans a journey that leaves now with default
     * passenger filters, to the first favourite under the tag. With no favourites under the tag it
     * returns without feedback; without a usable location it opens the location-disabled screen.
     */
    public void planJourneyFromCurrentLocation(FavouriteTag tag){

        if( locationManager.isLocationEnabled() &&
                locationManager.getCurrentUserLocation() != null) {

            Location data =  locationManager.getCurrentUserLocation();
            SCLocation currentLocation = new SCLocation();

            if(data != null) {
                GeoCode location = new GeoCode();
                location.setLatitude(data.getLatitude());
                location.setLongitude(data.getLongitude());
                currentLocation.setGeocode(location);

                String displayName = getString(R.string.current_location);
                currentLocation.setFullText(displayName);
                currentLocation.setCurrentLocation(true);

                FavouriteItemList FavouriteItemList = favouritesManager.getLocalFavouriteItemList();
                if(FavouriteItemList.getFavouriteData(tag) != null &&
                        FavouriteItemList.getFavouriteData(tag).size()>0){
                    // Only the first entry under the tag is used, and it is cast to
                    // FavouriteLocation, so the tag must hold location favourites.
                    FavouriteLocation location1 = (FavouriteLocation)FavouriteItemList.getFavouriteData(tag).get(0);
                    FavouriteJourney journey = new FavouriteJourney();
                    journey.setOriginLocation(currentLocation);
                    journey.setDestinationLocation(location1.getScLocation());
                    journey.setLeaving(true);
                    journey.setPassengerClassFilters(PassengerClassFilters.getDefault());
                    showFavouriteProgress();
                    planJourney(journey);
                }
                return;
            }
        }
        // no usable current location
        SearchUseMyCurrentLocationDisabledActivity_.
                intent(this.getActivity()).startForResult(666);
    }

    public void removeHomeFavourite() {
        if(shortcutView != null) {
            shortcutView.showRowProgress(FavouritesSingleMainView.ChildIndex.HOME.getChildIndex());
        }
        // The favourite is found by the home UUID in the local list. The shortcut is rebuilt after
        // the delete, and the success message is shown without checking any result.
        favouritesManager.deleteFavourite(getLocalFavouriteItemList().getFavouriteHomeUUID());
        getFavShortcut();
        if(shortcutView != null) {
            shortcutView.hideRowProgress(FavouritesSingleMainView.ChildIndex.HOME.getChildIndex());
        }
        showSuccessMessage(R.string.fav_home_removed, "homeRemovedAlert");
    }

    public void removeWorkFavourite() {
        if(shortcutView != null) {
            shortcutView.showRowProgress(FavouritesSingleMainView.ChildIndex.WORK.getChildIndex());
        }
        // Same as removeHomeFavourite, keyed on the work UUID and the work row.
        favouritesManager.deleteFavourite(getLocalFavouriteItemList().getFavouriteWorkUUID());
        getFavShortcut();
        if(shortcutView != null) {
            shortcutView.hideRowProgress(FavouritesSingleMainView.ChildIndex.WORK.getChildIndex());
        }
        showSuccessMessage(R.string.fav_work_removed, "workRemovedAlert");
    }

    public void setWorkLocation(SCLocation location) {
        // Marks favourites as updating for the same reason as setHomeLocation before saving.
        favouritesUpdating = true;
        saveWorkLocation(location);
    }

    void saveWorkLocation(SCLocation location) {

        if (location != null) {
            if(shortcutView != null) {
                shortcutView.showRowProgress(FavouritesSingleMainView.ChildIndex.WORK.getChildIndex());
            }
            // Error handling matches saveHomeLocation: the rebuild and progress hiding always
            // happen, and the success overlay appears only without errors.
            final CustomerFavouritesResponse data = favouritesManager.storeWorkLocation(location);
            if (data.hasErrors()) {
                showToastResource(R.string.error_network_problem);
                Log.e(logTag, "storeUserWorkLocation: response :" + data.getError().toString());
            }
            getFavShortcut();
            if(shortcutView != null) {
                shortcutView.hideRowProgress(FavouritesSingleMainView.ChildIndex.WORK.getChildIndex());
            }
            if (!data.hasErrors()) {
                showSuccessMessage(R.string.fav_work_updated, "workUpdatedAlert");
            }
        }
    }

    void showSuccessMessage(int string, String alert) {
        // No overlay is shown when there is no navigation provider; alert names the overlay.
        if (getNavigationProvider() != null) {
            final String title = getString(string);
            getNavigationProvider().displayOverlay(OperationSuccessFragment_.builder().title(title).alertName(alert).build(), false);
        }
    }

    void getFavJourneys() {

        // A new journeys delegate is created and refreshed on every call, as in getFavShortcut.
        FavouritesDelegate favouriteJourneysDelegate = getFavouritesJourneysDelegate();
        favouriteJourneysDelegate.onFavouritesChanged();

        setUpFavJourneys(favouriteJourneysDelegate);
    }

    void setUpFavJourneys(FavouritesDelegate delegate) {

        if (journeysView != null) {

            journeysView.setData(delegate);
            journeysView.setVisibility(View.VISIBLE);
        }
    }

    FavouritesDelegate getFavouritesJourneysDelegate() {
        return new FavouritesJourneysDelegate(this, this.favouritesManager, this.networkManager);
    }


    public void planJourney(FavouriteJourney journey) {
        // The search always targets leaving at the current time. findItineraries is called
        // directly on the calling thread and its result goes straight to showJourneyResults.
        Date date = new Date(System.currentTimeMillis());

        CacheableList<Itinerary> itineraries = itineraryManager.findItineraries(
                journey.getOriginLocation(),
                journey.getDestinationLocation(),
                date,
                DateTimePickerActivity.TargetTimeType.Leave,
                journey.getPassengerClassFilters()
        );

        showJourneyResults(journey, itineraries, date);
    }

    void showJourneyResults(FavouriteJourney journey, final CacheableList<Itinerary> itineraries, Date date) {
        hideFavouriteProgress();
        // A non-empty result opens the list in a separate activity, passing the cache id rather
        // than the itineraries and taking the passenger count from the filters' total. A null or
        // empty result shows the no-routes overlay instead.
        if (itineraries != null && itineraries.size() > 0) {
            final JourneyResultListFragment_.FragmentBuilder_ builder = JourneyResultListFragment_.builder()
                    .date(date)
                    .passengersCount(journey.getPassengerClassFilters().getTotalQuantity())
                    .passengerClassFilters(journey.getPassengerClassFilters())
                    .origin(journey.getOriginLocation())
                    .destination(journey.getDestinationLocation())
                    .itinerariesCacheId(itineraries.getCacheId())
                    .fromFavourites(true);

            SingleFragmentActivity_.intentFor(HomePageFragment.this).fragmentBuilder(new SerializableFragmentBuilder(builder)).startForResult(1020);
        } else if(getNavigationProvider() != null) {
            final JourneyPlannerNoRoutesFoundFragment_.FragmentBuilder_ builder = JourneyPlannerNoRoutesFoundFragment_.builder();
            getNavigationProvider().displayOverlay(builder.build(), false);
        }
    }

    public void removeJourneyFavourite(FavouritesModel data) {

        // Only journey models are handled; any other object type is ignored without feedback.
        if(data.getObject() instanceof FavouriteJourney){
            showFavouriteProgress();
            FavouriteJourney favouriteJourney = (FavouriteJourney)data.getObject();
            favouritesManager.deleteFavourite(this.getLocalFavouriteItemList().getFavouriteUUID(favouriteJourney));
            getFavJourneys();
            hideFavouriteProgress();
            showToastResource(R.string.favourite_confirm_removed);
        }
    }

    void handleJourneyResult(boolean isFavourite, FavouriteJourney data) {
        // Does nothing for a non-favourite result. Otherwise it sets journeyResultPending so the
        // next forced onPageVisible skips the favourites reload, then opens the tab with the
        // journey.
        if (isFavourite) {
            journeyResultPending = true;
            if (getNavigationProvider() != null) {
                getNavigationProvider().openTab(2, data);
            }
        }
    }

    void getBusStop() {
        Log.d(logTag, "getBusStop");

        // A new bus-stop delegate is created and refreshed on every call before the view gets it.
        FavouritesDelegate delegate = getFavouritesBusStopDelegate();
        delegate.onFavouritesChanged();

        setUpBusStop(delegate);
    }

    void setUpBusStop(FavouritesDelegate delegate) {

        if (busStopView != null) {

            busStopView.setData(delegate);
            busStopView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    FavouritesDelegate getFavouritesBusStopDelegate() {
        return new FavouritesBusStopDelegate(this, this.favouritesManager);
    }

    public void removeBusStopFavourite(FavouritesModel data) {

        // Only Stop models are handled; the stop's UUID is looked up in the local list before the
        // delete.
        if(data.getObject() instanceof Stop){
            showFavouriteProgress();
            Stop stop = (Stop)data.getObject();
            favouritesManager.deleteFavourite(this.getLocalFavouriteItemList().getFavouriteUUID(stop));
            getBusStop();
            hideFavouriteProgress();
            showToastResource(R.string.favourite_confirm_removed);
        }
    }

    void getBuses() {
        FavouritesDelegate delegate = null;
        FavouritesCarouselDelegate carouselDelegate = null;

        // When route favourites exist, a reset carousel delegate is used and the plain delegate
        // stays null. Otherwise only the plain delegate is built, and setUpBuses picks the view by
        // which one is non-null.
        boolean isRouteData = favouritesManager.hasFavourites(FavouriteTag.routes);
        if(isRouteData){

            carouselDelegate = getFavouritesBusesCarouselDelegate();
            carouselDelegate.onCarouselReset();

        }else {

            delegate = getFavouritesBusesDelegate();
            delegate.onFavouritesChanged();
        }

        setUpBuses(carouselDelegate, delegate);
    }

    void setUpBuses(FavouritesCarouselDelegate carouselDelegate, FavouritesDelegate delegate) {

        // Both bus views must be bound; exactly one of them is made visible.
        if (busesCarouselView != null && busesView != null) {

            if(carouselDelegate != null){
                busesCarouselView.setUpData(carouselDelegate);
                busesCarouselView.setVisibility(View.VISIBLE);
                busesView.setVisibility(View.GONE);
            }else {
                busesView.setData(delegate);
                busesCarouselView.setVisibility(View.GONE);
                busesView.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    FavouritesDelegate getFavouritesBusesDelegate() {
        return new FavouritesBusesDelegate(this);
    }

    @NonNull
    FavouritesCarouselDelegate getFavouritesBusesCarouselDelegate() {
        return new FavouritesBusesCarouselDelegate(this, this.favouritesManager);
    }


    public void removeRouteFavourite(FavouritesModel data){

        if(data.getObject() instanceof FavouriteRoutes){
            showFavouriteProgress();
            FavouriteRoutes languageService = (FavouriteRoutes)data.getObject();
            // The route's UUID is looked up by its toService form, then the bus section is
            // rebuilt.
            favouritesManager.deleteFavourite(this.getLocalFavouriteItemList().getFavouriteUUID(languageService.toService()));
            getBuses();
            showToastResource(R.string.favourite_confirm_removed);
            hideFavouriteProgress();
        }
    }

    void openTripsTab() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().openTabForResult(3);
        }
    }

    @Click(R.id.dismissMobileTicketPanelButton)
    void dismissMobileTicketPanel() {
        // Storing false in either dismiss handler makes updateTicketAvailability return early
        // until applyUserLocation sets it back to true.
        ViewUtils.collapseView(mobileTicketPanel);
        uiPrefs.isShowTicketAvailableInUserLocationBanner().put(false);
    }

    @Click(R.id.clickablePartOfNoMobileTicketsPanel)
    void onNoMobileTicketPanelClicked() {
        // Clicking the no-ticket panel only writes a log line.
        Log.i(logTag, "onClickiNoMobileTicketAvailableInYourLocationPanel: click on panel noMobileTicketAvailableInYourLocationPanel");
    }

    @Click(R.id.dismisToolTipButton)
    void dismissNoMobileTicketPanel() {
        ViewUtils.collapseView(noMobileTicketPanel);
        uiPrefs.isShowTicketAvailableInUserLocationBanner().put(false);
    }

    void showTicketPanel(boolean mobileTicketAvailable) {

        // Needs both panels bound. The other panel is hidden at once while the chosen one expands
        // through ViewUtils.
        if (noMobileTicketPanel != null && mobileTicketPanel != null) {

            if (mobileTicketAvailable) {
                noMobileTicketPanel.setVisibility(View.GONE);
                ViewUtils.expandView(mobileTicketPanel);
            } else {
                mobileTicketPanel.setVisibility(View.GONE);
                ViewUtils.expandView(noMobileTicketPanel);
            }
        }
    }

    void hideTicketPanels() {

        if (noMobileTicketPanel != null) {
            noMobileTicketPanel.setVisibility(View.GONE);
        }

        if (mobileTicketPanel != null) {
            mobileTicketPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Counts again only when tickets exist; otherwise the count text is left as it is.
     */
    void refreshActiveTickets(){
        if (!ticketManager.hasNoTickets()) {
            updateActiveTicketCount();
        }
    }

}
