/*
 * Extends HomePageFragment with the lifecycle wiring, view binding and thread routing its base
 * class relies on. onCreate runs initServices, which fills every collaborator field from the
 * activity and restores two saved flags, then registers a broadcast receiver whose only job is to
 * call refreshActiveTickets. onCreateView keeps or inflates the root view and clears
 * viewDestroyed, and a(a_2) binds view fields by id, attaches click listeners to base-class
 * actions and finishes with initViews. Most UI overrides check viewDestroyed before delegating to
 * super, many of them inside a Runnable given to b_2.a, while data operations go to org.a.a.a_2.a
 * with their exceptions sent to the default uncaught handler.
 */
package com.sydera.views.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.ItineraryManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.OperatorsManagerDB_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.AlertManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.MyLocationManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.utils.cache.CacheableList;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.home.favourites.FavouritesCarouselView;
import com.sydera.views.home.favourites.FavouritesModel;
import com.sydera.views.home.favourites.FavouritesSingleMainView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.Date;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;
import org.parceler.Parcels;

/**
 * Final subclass whose instances are made by FragmentBuilder_.build(); the a(int) and a(a_2)
 * methods below are its implementations of the two interfaces.
 */
public final class HomePageFragment_
        extends HomePageFragment
        implements a_2, b {

    /**
     * Root of the current view hierarchy: set in onCreateView, null before that and after
     * onDestroyView, which is the case a(int) checks for.
     */
    private View rootView;
    /**
     * One instance for the fragment's whole life; onCreate passes it to c.a, and onViewCreated
     * passes this fragment to it.
     */
    private final c onViewChangedNotifier_ = new c();

    /**
     * Gets its single action inside initServices, which onCreate calls before registerReceiver, so
     * the filter is complete by the time it is registered.
     */
    private final IntentFilter dataUpdateFilter = new IntentFilter();

    /**
     * Registered in onCreate and unregistered in onDestroy; every matching broadcast triggers
     * refreshActiveTickets, and the intent contents are ignored.
     */
    private final BroadcastReceiver dataUpdateReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent){
            HomePageFragment_.this.refreshActiveTickets();
        }
    };

    // true while no view is attached; UI calls are skipped then
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The result of c.a is saved and passed back to c.a once registration is done, bracketing
        // initServices and super.onCreate, during which initServices calls c.a with this fragment.
        c previousNotifier = c.a(onViewChangedNotifier_);
        // Runs before super.onCreate so the base class already finds its managers, preferences and
        // restored flags in place.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Must follow initServices, because the filter's action is added there; onDestroy undoes
        // this registration.
        getActivity().registerReceiver(dataUpdateReceiver, dataUpdateFilter);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Gives null instead of throwing when no view exists, so a lookup before onCreateView or
        // after onDestroyView yields null; the cast to T is unchecked, so a wrong type shows up as
        // a ClassCastException where the caller assigns the result.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A non-null view from the base class is kept as is; only a null result falls back to
        // inflating screen_home.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; container only supplies layout parameters here.
            rootView = inflater.inflate(R.layout.screen_home, container, false);
        }
        // Cleared only here, so the guarded UI methods below act only between onCreateView and
        // onDestroyView.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The base class runs first, while the bound fields still point at the views; each
        // reference is then dropped so the old hierarchy is not held after its view is gone.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        alertPanel = null;
        alertText = null;
        shortcutView = null;
        journeysView = null;
        busStopView = null;
        busesView = null;
        busesCarouselView = null;
        mobileTicketPanel = null;
        noMobileTicketPanel = null;
        activeTicketsText = null;
        newTicketBadge = null;
        noTicketsText = null;
        // Set last; a Runnable queued earlier that runs after this point skips its UI work.
        viewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        // Every collaborator is obtained from getActivity(), so this method needs the fragment
        // attached, as it is when onCreate calls it.
        uiPrefs = new UIPrefs_(getActivity());
        c.a((b) this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        databaseManager = DatabaseManager_.b(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.a(getActivity());
        myLocationManager = MyLocationManager_.a(getActivity());
        alertManager = AlertManager_.a(getActivity());
        operatorsManager = OperatorsManagerDB_.a(getActivity());
        itineraryManager = ItineraryManager_.a(getActivity());
        favouritesManager = FavouritesManager_.a(getActivity());
        locationManager = SCLocationManager_.a(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.a(getActivity());
        mobileSecureApiManager = MobileSecureApiManager_.a(getActivity());
        loginManager = LoginManager_.a(getActivity());
        // Runs after all managers are set; on a first start the bundle is null and both flags keep
        // their defaults.
        restoreState(savedInstanceState);

        dataUpdateFilter.addAction("com.brivivel.DATA_UPDATED_INFO");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the base class has already handled the view before
        // this fragment is passed to the notifier.
        onViewChangedNotifier_.a((a_2)this);
    }

    /**
     * Returns a new builder for this fragment.
     */
    public static FragmentBuilder_ updateAlertPanel() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // Every field is looked up through hasViews by id; an id missing from the layout gives
        // null, and that view then simply gets no listener below.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        alertPanel = ((ViewGroup) hasViews.a(R.id.getOffTheBusAlertsPanel));
        alertText = ((TextView) hasViews.a(R.id.getOffAlertText));
        shortcutView = ((FavouritesSingleMainView) hasViews.a(R.id.shortcutContainer));
        journeysView = ((FavouritesSingleMainView) hasViews.a(R.id.journeysContainer));
        busStopView = ((FavouritesSingleMainView) hasViews.a(R.id.busStopsContainer));
        busesView = ((FavouritesSingleMainView) hasViews.a(R.id.favouritesBusesContainer));
        busesCarouselView = ((FavouritesCarouselView) hasViews.a(R.id.favouritesBusesCarousel));
        mobileTicketPanel = ((ViewGroup) hasViews.a(R.id.ticketAvailableInYourLocationPanel));
        noMobileTicketPanel = ((ViewGroup) hasViews.a(R.id.noMobileTicketAvailableInYourLocationPanel));
        activeTicketsText = ((SCTextView) hasViews.a(R.id.myTicketActive));
        newTicketBadge = ((SCTextView) hasViews.a(R.id.myTicketNew));
        noTicketsText = ((SCTextView) hasViews.a(R.id.myTicketPending));
        // These five views are only kept as locals because they are needed just to attach click
        // listeners.
        View iconMoreView = hasViews.a(R.id.iconMore);
        View myTicketsView = hasViews.a(R.id.myTickets);
        View timetablesView = hasViews.a(R.id.timetables);
        View iconCrossTaiylView = hasViews.a(R.id.iconCrossTAIYL);
        View iconCrossNmtaiylView = hasViews.a(R.id.iconCrossNMTAIYL);
        {
            // alertPanel is read back from the field bound above, so this null check also covers a
            // layout without getOffTheBusAlertsPanel.
            View view = alertPanel;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        HomePageFragment_.this.showAlertOptions();
                    }

                }
                );
            }
        }
        if (iconMoreView!= null) {
            iconMoreView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HomePageFragment_.this.showAlertActionDialog();
                }

            }
            );
        }
        if (myTicketsView!= null) {
            myTicketsView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HomePageFragment_.this.openMyTickets();
                }

            }
            );
        }
        if (timetablesView!= null) {
            timetablesView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HomePageFragment_.this.openBusSearch();
                }

            }
            );
        }
        {
            View view = mobileTicketPanel;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        HomePageFragment_.this.openTripsTab();
                    }

                }
                );
            }
        }
        if (iconCrossTaiylView!= null) {
            iconCrossTaiylView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HomePageFragment_.this.dismissTicketAvailablePanel();
                }

            }
            );
        }
        {
            View view = noMobileTicketPanel;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        HomePageFragment_.this.onNoMobileTicketPanelClicked();
                    }

                }
                );
            }
        }
        if (iconCrossNmtaiylView!= null) {
            iconCrossNmtaiylView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HomePageFragment_.this.dismissNoMobileTicketPanel();
                }

            }
            );
        }
        // Called last so the base class sees every bound field and listener in place.
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in restoreState; a bundle lacking them restores both
        // flags as false.
        outState.putBoolean("wasMyTicketsSelectedForUnLoggedUser", this.myTicketsPending);
        outState.putBoolean("isLoggedIn", this.loggedIn);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Null on a first creation, which leaves myTicketsPending and loggedIn unchanged.
        if (savedInstanceState == null) {
            return;
        }
        this.myTicketsPending = savedInstanceState.getBoolean("wasMyTicketsSelectedForUnLoggedUser");
        this.loggedIn = savedInstanceState.getBoolean("isLoggedIn");
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, undoing the registerReceiver call made on the same
        // activity in onCreate.
        getActivity().unregisterReceiver(dataUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first; each case handles one request code, and any other code leaves the
        // method with no action.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1020:
                Bundle _dataBundle_;
                // A missing intent or missing extras gives an empty Bundle, so the journey comes
                // out as null and the flag as false instead of throwing.
                if ((data!= null)&&(data.getExtras()!= null)) {
                    _dataBundle_ = data.getExtras();
                } else {
                    _dataBundle_ = new Bundle();
                }
                FavouriteJourney journey = (FavouriteJourney)_dataBundle_.getSerializable("extra_data");
                boolean goToPlanTable = _dataBundle_.getBoolean("extra_go_to_plan_table");
                handleJourneyResult(goToPlanTable, journey);
                break;
            case 1008:
                Bundle _dataBundle_0;
                if ((data!= null)&&(data.getExtras()!= null)) {
                    _dataBundle_0 = data.getExtras();
                } else {
                    _dataBundle_0 = new Bundle();
                }
                // The location is stored with Parcels.wrap, so it is unwrapped back to an
                // SCLocation; applyUserLocation is overridden below to skip its work once the view
                // is gone.
                SCLocation location = Parcels.unwrap(_dataBundle_0.getParcelable("UserLocation"));
                applyUserLocation(location);
                break;
            case 1010:
                Bundle _dataBundle_1;
                if ((data!= null)&&(data.getExtras()!= null)) {
                    _dataBundle_1 = data.getExtras();
                } else {
                    _dataBundle_1 = new Bundle();
                }
                // Same pattern with the HomeLocation key; setHomeLocation is not overridden in
                // this class and so runs without the viewDestroyed guard.
                SCLocation location0 = Parcels.unwrap(_dataBundle_1.getParcelable("HomeLocation"));
                setHomeLocation(location0);
                break;
            case 1011:
                Bundle _dataBundle_2;
                if ((data!= null)&&(data.getExtras()!= null)) {
                    _dataBundle_2 = data.getExtras();
                } else {
                    _dataBundle_2 = new Bundle();
                }
                // WorkLocation counterpart of the case above, handed to setWorkLocation.
                SCLocation location1 = Parcels.unwrap(_dataBundle_2.getParcelable("WorkLocation"));
                setWorkLocation(location1);
                break;
        }
    }

    @Override
    protected void showToast(final String text) {
        // Always handed to b_2.a with a delay of 0, even on the main thread, and viewDestroyed is
        // read when the Runnable runs rather than when showToast was called.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                // viewDestroyed is volatile, so this read sees the latest lifecycle write
                // whichever thread runs the Runnable.
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showToast(text);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(final @StringRes int stringResource) {
        // On the main thread the base method runs at once and is skipped if the view is gone; from
        // any other thread the call is queued like showToast.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(stringResource);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!HomePageFragment_.this.viewDestroyed) {
                        HomePageFragment_.super.showToastResource(stringResource);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String groupError, final String errorMessage) {
        // Uses the same deferred viewDestroyed check; group, groupError and errorMessage are
        // captured as finals for the Runnable.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showError(group, groupError, errorMessage);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Guarded only, not queued: it runs on the calling thread and is dropped once the view has
        // been destroyed.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Queued like showToast; if the view is destroyed before the Runnable runs, the base
        // progress method is never reached.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        // The toolbar progress pair follows the same queued and guarded pattern as the favourite
        // progress pair above.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same main-thread shortcut as showToastResource, shared by hideToolbarBasket below.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!HomePageFragment_.this.viewDestroyed) {
                        HomePageFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!HomePageFragment_.this.viewDestroyed) {
                        HomePageFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    void applyUserLocation(final SCLocation location) {
        // Guard only; a location arriving after onDestroyView, including one delivered through
        // onActivityResult, is discarded.
        if (!viewDestroyed) {
            super.applyUserLocation(location);
        }
    }

    @Override
    void showLocationUpdatedAlert() {
        // Same main-thread shortcut as showToastResource.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showLocationUpdatedAlert();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!HomePageFragment_.this.viewDestroyed) {
                        HomePageFragment_.super.showLocationUpdatedAlert();
                    }
                }
            }, 0);
        }
    }

    @Override
    void showLoadingTitle() {
        // Queued and guarded; showLoadingTitle and hideLoadingTitle share this form.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showLoadingTitle();
                }
            }
        }, 0);
    }

    @Override
    void hideLoadingTitle() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.hideLoadingTitle();
                }
            }
        }, 0);
    }

    @Override
    public void refresh() {
        // On the main thread refresh runs immediately if a view exists; from any other thread it
        // is queued, with the guard checked when the Runnable runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.refresh();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!HomePageFragment_.this.viewDestroyed) {
                        HomePageFragment_.super.refresh();
                    }
                }
            }, 0);
        }
    }

    @Override
    void setActiveTicketCount(final int count) {
        // count is captured as a final, so the queued Runnable passes the value from the moment of
        // the call.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.setActiveTicketCount(count);
                }
            }
        }, 0);
    }

    @Override
    void goBack() {
        // Queued and guarded like the others, so a goBack requested after onDestroyView has no
        // effect.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.goBack();
                }
            }
        }, 0);
    }

    @Override
    void setUpFavShortcut(final FavouritesDelegate delegate, final FavouritesDelegate completeDelegate) {
        // Both delegates are captured for the Runnable; nothing is set up if the view is gone by
        // the time it runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.setUpFavShortcut(delegate, completeDelegate);
                }
            }
        }, 0);
    }

    @Override
    void showSuccessMessage(final int mess, final String title) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showSuccessMessage(mess, title);
                }
            }
        }, 0);
    }

    @Override
    void setUpFavJourneys(final FavouritesDelegate delegate) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.setUpFavJourneys(delegate);
                }
            }
        }, 0);
    }

    @Override
    void showJourneyResults(final FavouriteJourney favouriteJourney, final CacheableList<Itinerary> busList, final Date today) {
        // favouriteJourney, busList and today are captured together, so the base class receives
        // the values from the original call.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showJourneyResults(favouriteJourney, busList, today);
                }
            }
        }, 0);
    }

    @Override
    void setUpBusStop(final FavouritesDelegate delegate) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.setUpBusStop(delegate);
                }
            }
        }, 0);
    }

    @Override
    void setUpBuses(final FavouritesCarouselDelegate carouselDelegate, final FavouritesDelegate delegate) {
        // Both delegates reach the base setUpBuses only if the view still exists when the Runnable
        // runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.setUpBuses(carouselDelegate, delegate);
                }
            }
        }, 0);
    }

    @Override
    void showTicketPanel(final boolean show) {
        // show is captured as a final; hideTicketPanels below is queued and guarded in the same
        // way.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.showTicketPanel(show);
                }
            }
        }, 0);
    }

    @Override
    void hideTicketPanels() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment_.this.viewDestroyed) {
                    HomePageFragment_.super.hideTicketPanels();
                }
            }
        }, 0);
    }

    @Override
    public void showNetworkAlert(final String errorMessage) {
        // Queued without the viewDestroyed guard, so the base showNetworkAlert runs whatever the
        // view state; hideNetworkAlert and setLoading below follow the same form.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                HomePageFragment_.super.showNetworkAlert(errorMessage);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                HomePageFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean loadingShouldAppear) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                HomePageFragment_.super.setLoading(loadingShouldAppear);
            }
        }, 0);
    }

    @Override
    void resolveLocation(final SCLocation location) {
        // Hands the work to org.a.a.a_2.a as an a_3 built with an empty string, 0 and an empty
        // string; its a() calls the base method and passes any Throwable to the default uncaught
        // exception handler with the current thread, so no exception escapes a().
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.resolveLocation(location);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    void updateActiveTicketCount() {
        // Same hand-off as resolveLocation, with no viewDestroyed check, as in every method from
        // here to the end of the class.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.updateActiveTicketCount();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public void removeHomeFavourite() {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.removeHomeFavourite();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public void removeWorkFavourite() {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.removeWorkFavourite();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    void saveHomeLocation(final SCLocation location) {
        // saveHomeLocation and saveWorkLocation share this pattern; location is captured as a
        // final for the a_3 body.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.saveHomeLocation(location);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    void saveWorkLocation(final SCLocation location) {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.saveWorkLocation(location);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public void planJourney(final FavouriteJourney journey) {
        // The journey reference is captured, so changes made to that object before a() runs are
        // what the base planJourney sees.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.planJourney(journey);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public void removeJourneyFavourite(final FavouritesModel favoriteModel) {
        // The three remove methods for journeys, bus stops and routes each pass their
        // FavouritesModel to the base class through this same hand-off.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.removeJourneyFavourite(favoriteModel);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public void removeBusStopFavourite(final FavouritesModel favoriteModel) {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.removeBusStopFavourite(favoriteModel);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public void removeRouteFavourite(final FavouritesModel favoriteModel) {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    HomePageFragment_.super.removeRouteFavourite(favoriteModel);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    /**
     * A fluent builder for {@link HomePageFragment} fragment.
     */
    public static class FragmentBuilder_
            extends org.a.a.a.c {


        /**
         * Build the instance of {@link HomePageFragment} with settings
         * from this builder.
         */
        public HomePageFragment build() {
            // Each build returns a new instance carrying the arguments held in the inherited field
            // a, typed as HomePageFragment for the caller.
            HomePageFragment_ fragment_ = new HomePageFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        @Override
        public Object b() {
            // Delegates to build, so each call to either method produces a new fragment.
            return build();
        }

    }
}
