/*
 * Wires services, fragment arguments, saved state and views into the nearby stops map fragment,
 * and defers many of its UI calls. onCreate fetches each service through its getInstance method,
 * reads the arguments and restores saved state before the base onCreate runs. After onViewCreated
 * the notifier calls a(hasViews), which looks up the alert views and progress bar and then starts
 * loadStops. Many UI methods are handed to b_2.a as Runnables, and most of these skip their work
 * once viewDestroyed_ is set. reloadStops runs its body through org.a.a.a_2 under an id, and
 * FragmentBuilder_ stores the arguments that readArguments reads back.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.BusServiceManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.utils.cache.DataCache_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.io.Serializable;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class NearbyStopsMapFragment_
    extends NearbyStopsMapFragment
    implements a_2, b
{

    /**
     * Notifier that delivers the bound views to a(hasViews) after onViewCreated.
     */
    private final c onViewChangedNotifier_ = new c();
    private View rootView;
    /**
     * Starts true and becomes true again in onDestroyView; only onCreateView clears it. Volatile
     * so a write is seen by reads made on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.a is called with this fragment's notifier before injection and with its own earlier
        // return value afterwards; injectServices makes its registration in between.
        c previousNotifier = c.a(onViewChangedNotifier_);
        // Injection must come before super.onCreate, because the base onCreate calls
        // setUpMapIfNeeded, whose map callback reads locationManager, stops and selectedLocation.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups made at those
        // times yield null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // inflate the xml layout if the superclass returned no view
            rootView = inflater.inflate(R.layout.screen_nearby_stops, container, false);
        }
        // Cleared here so that guarded UI work runs again once a view exists.
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are released while the fragment itself lives on, and setting
        // viewDestroyed_ turns queued UI runnables into no-ops.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        viewDestroyed_ = true;
    }

    /**
     * Arguments are read first and restoreState runs last, so a saved stopsListId and
     * mapInitialized overwrite the argument value and the default; selectedLocation is only ever
     * taken from arguments.
     */
    private void injectServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Read the fragment arguments before the services are injected
        this.readArguments();
        // getActivity must be non-null for these lookups, which holds here because this runs from
        // onCreate.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        // locationManager and dataCache must be set before loadStops, and busServiceManager before
        // reloadStops.
        locationManager = SCLocationManager_.getInstance(getActivity());
        dataCache = DataCache_.getInstance(getActivity());
        busServiceManager = BusServiceManager_.getInstance(getActivity());
        // Restore the instance state immediately after the injection of the services
        this.restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls a(hasViews) with this fragment as the view source, which binds the views and then
        // starts loadStops.
        onViewChangedNotifier_.a((a_2) this);
    }

    /**
     * Creates the fragment with arguments, e.g. builder().withStopsListId(id).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // An id missing from the layout yields null here, since lookups go through a(int).
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        // Runs after the views are bound, once for each view creation.
        loadStops();
    }

    // region OnCreate Processing
    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is read only if present, so missing arguments leave the fields null.
            if (args.containsKey("stopsListId")) {
                this.stopsListId = ((Serializable) args.getSerializable("stopsListId"));
            }
            if (args.containsKey("selectedLocation")) {
                // The parcelable goes through org.parceler.e.a before the cast; FragmentBuilder_
                // passes the SCLocation through the same call when storing it.
                this.selectedLocation = ((SCLocation) org.parceler.e.a(args.getParcelable("selectedLocation")));
            }
        }
    }
    // endregion OnCreate

    // region OnSavedInstanceState Processing
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // selectedLocation is not written here; after recreation it is read again from the
        // arguments by readArguments.
        outState.putSerializable("stopsListId", stopsListId);
        outState.putBoolean("mapInitialized", mapInitialized);

    }

    private void restoreState(Bundle uiState) {
        // With no saved state the defaults and argument values are kept.
        if (uiState == null) {return;}
        this.stopsListId = ((Serializable) uiState.getSerializable("stopsListId"));
        this.mapInitialized = uiState.getBoolean("mapInitialized");

    }
    // endregion OnSavedInstanceState Processing

    @Override
    protected void showToast(final String message) {
        // Even on the main thread the toast goes through b_2.a, and it is dropped if the view has
        // been destroyed by the time the runnable runs.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    NearbyStopsMapFragment_ .super.showToast(message);
                }
            }

        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the call runs at once; from any other thread it goes through b_2.a.
        // Both paths skip it once the view is destroyed.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        NearbyStopsMapFragment_ .super.showToastResource(resId);
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String tag, final String message) {
        // The parameters are final so that the anonymous runnable can capture them.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    NearbyStopsMapFragment_ .super.showError(errorGroup, tag, message);
                }
            }

        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs directly, without b_2.a, but only while a view exists.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    NearbyStopsMapFragment_ .super.showFavouriteProgress();
                }
            }

        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    NearbyStopsMapFragment_ .super.hideFavouriteProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    NearbyStopsMapFragment_ .super.showToolbarProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    NearbyStopsMapFragment_ .super.hideToolbarProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same thread check as showToastResource.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        NearbyStopsMapFragment_ .super.showToolbarBasket();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        NearbyStopsMapFragment_ .super.hideToolbarBasket();
                    }
                }

            }, 0);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                // Unlike the toast and progress methods, this runnable calls through without
                // checking viewDestroyed_, as do hideNetworkAlert and setLoading.
                NearbyStopsMapFragment_ .super.showNetworkAlert(message);
            }

        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                NearbyStopsMapFragment_ .super.hideNetworkAlert();
            }

        }, 0);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                NearbyStopsMapFragment_ .super.setLoading(isLoading);
            }

        }, 0);
    }

    @Override
    protected void setUpMapIfNeeded(final boolean keepZoom) {
        // Every map setup goes through b_2.a, including the calls made from the base onCreate and
        // reloadStops.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                NearbyStopsMapFragment_ .super.setUpMapIfNeeded(keepZoom);
            }

        }, 0);
    }

    @Override
    void reloadStops() {
        // The base reloadStops, which fetches stops and redraws the map, runs inside an
        // org.a.a.a_2.a_3 task with id "id_find_nearby_bus_stops"; the base onPause passes that
        // same id to org.a.a.a_2.a.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("id_find_nearby_bus_stops", 0, "") {


            @Override
            public void a() {
                try {
                    NearbyStopsMapFragment_ .super.reloadStops();
                } catch (Throwable e) {
                    // A Throwable from the fetch or redraw goes to the default uncaught exception
                    // handler instead of propagating out of a().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments in the inherited bundle a; its keys must match the ones readArguments
     * looks for.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            // Returns the same kind of fragment that build() makes.
            return build();
        }

        public NearbyStopsMapFragment build() {
            // Builds the injecting subclass, so the services and views are wired when it is shown.
            NearbyStopsMapFragment_ fragment_ = new NearbyStopsMapFragment_();
            fragment_.setArguments(this.a);
            return fragment_;
        }

        public FragmentBuilder_ withStopsListId(Serializable stopsListId) {
            this.a.putSerializable("stopsListId", stopsListId);
            return this;
        }

        public FragmentBuilder_ withSelectedLocation(SCLocation selectedLocation) {
            // Goes through org.parceler.e.a before being stored, matching the read in
            // readArguments.
            this.a.putParcelable("selectedLocation", org.parceler.e.a(selectedLocation));
            return this;
        }

    }

}
