/*
 * Sets up a bus-stop screen fragment and routes its UI calls to the main thread. onCreate installs
 * this instance's view-change notifier, obtains the input method service and the manager and
 * use-case singletons, restores three saved fields, and then puts the previous notifier back.
 * onCreateView supplies the root view. onViewCreated fires the notifier, and onViewChanged then
 * binds the child views and click handlers. The volatile viewDestroyed_ flag is cleared when the
 * view is created and set again in onDestroyView. Most UI overrides check this flag before calling
 * the parent, either on the main thread or in a task posted to it. addFavouriteStop instead runs
 * on a background executor.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.busstop.detail.StopUIModel;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.Date;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class BusesAndStopsMainFragment_ extends BusesAndStopsMainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: registrations made while it is installed in onCreate land here, and
     * it is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so UI calls made before onCreateView are dropped. It is volatile because it is
     * written on the main thread and read inside tasks queued from other threads.
     */
    private volatile boolean viewDestroyed_ = true;
    private View rootView_;

    public BusesAndStopsMainFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, so that notifier can be restored after
        // super.onCreate.
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so injected fields and restored state already exist when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because rootView_ is null then.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        } else {
            return rootView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view. Only when it returns null is screen_busesandstops
        // inflated, unattached (false), because the fragment framework attaches the returned view
        // itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.screen_busesandstops, container, false);
        }
        // Cleared only once rootView_ exists, so UI tasks queued from now on reach the parent
        // methods.
        viewDestroyed_ = false;
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view field is nulled before the flag is set. Any view method that runs
        // afterwards finds the flag true and skips the parent call.
        rootView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        gpsEnabledContainer = null;
        gpsDisabledContainer = null;
        noStopsView = null;
        gpsDisabledTextView = null;
        nearbyStopsList = null;
        lastRefreshedText = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Needs getActivity() to be non-null, which holds during onCreate because the fragment is
        // attached by then.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        this.cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        this.appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        this.networkManager = NetworkManager_.getInstance(getActivity());
        this.errorManager = ErrorManager_.getInstance(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        this.databaseManager = DatabaseManager_.getInstance(getActivity());
        this.notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        this.favouritesManager = FavouritesManager_.getInstance(getActivity());
        this.locationManager = SCLocationManager_.getInstance(getActivity());
        this.nearbyBusStopUseCase = GetNearbyBusStopUseCase_.getInstance(getActivity());
        this.loginManager = LoginManager_.getInstance(getActivity());
        // Runs last. When there is no saved bundle it returns at once and the fields keep their
        // defaults.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so onViewChanged binds the fields against the fully
        // created root view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a builder whose build() creates this class with the collected arguments.
     */
    public static BusesAndStopsMainFragment_.FragmentBuilder_ builder() {
        return new BusesAndStopsMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is not in the inflated layout, and the matching field
        // then stays null.
        missingTicketsAlertView = ((com.sydera.views.alert.MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        gpsEnabledContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.hasLocationEnabledPanel));
        gpsDisabledContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.hasLocationDisabledPanel));
        noStopsView = ((ViewGroup) hasViews.internalFindViewById(R.id.noBusStopsNearbyPanel));
        gpsDisabledTextView = ((SCTextView) hasViews.internalFindViewById(R.id.btnNearbyBusRefresh));
        nearbyStopsList = ((LinearLayout) hasViews.internalFindViewById(R.id.nearbyBusViewContainer));
        lastRefreshedText = ((SCTextView) hasViews.internalFindViewById(R.id.lastUpdateTime));
        {
            // view2 and view3 are two different buttons that both open the bus stop search.
            View view = hasViews.internalFindViewById(R.id.nearbyMapView);
            View view1 = hasViews.internalFindViewById(R.id.findABus);
            View view2 = hasViews.internalFindViewById(R.id.findABusStop);
            View view3 = hasViews.internalFindViewById(R.id.btnFindBusInAnotherArea);
            View view4 = hasViews.internalFindViewById(R.id.btnAllowGPSAccess);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openNearbyMap();
                    }

                }
                );
            }
            if (view1 != null) {
                view1 .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openBusSearch();
                    }

                }
                );
            }
            if (view2 != null) {
                view2 .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openBusStopSearch();
                    }

                }
                );
            }
            if (view3 != null) {
                view3 .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openBusStopSearch();
                    }

                }
                );
            }
            // The bound field is reused here instead of a new lookup. Despite its name, tapping it
            // refreshes the nearby stops.
            if (gpsDisabledTextView!= null) {
                gpsDisabledTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        refreshNearbyStops();
                    }

                }
                );
            }
            // The GPS-access button opens the location settings.
            if (view4 != null) {
                view4 .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openLocationSettings();
                    }

                }
                );
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones in restoreState. The "showFullScreenLoading" key stores
        // isFirstShow, and pendingFavourite is wrapped with Parceler so it can go into the bundle.
        outState.putBoolean("showFullScreenLoading", isFirstShow);
        outState.putParcelable("stopwWhichUserWantToAddToFavourite", Parcels.wrap(pendingFavourite));
        outState.putBoolean("isLoggedIn", isLoggedIn);
    }

    private void restoreState(Bundle savedInstanceState) {
        // The bundle is null on first creation, and then nothing is restored.
        if (savedInstanceState == null) {
            return;
        } else {
            isFirstShow = savedInstanceState.getBoolean("showFullScreenLoading");
            // Unwraps the Parceler wrapper back into the StopUIModel that was saved under the same
            // key.
            pendingFavourite = ((StopUIModel) Parcels.unwrap(savedInstanceState.getParcelable("stopwWhichUserWantToAddToFavourite")));
            isLoggedIn = savedInstanceState.getBoolean("isLoggedIn");
            return;
        }
    }

    @Override
    protected void showToast(final String toastMessage) {
        // A delay of 0 still posts the task to the main thread, even when the caller is already on
        // it. The viewDestroyed_ check is made when the task runs, not when it is queued.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    com.sydera.views.busstop.BusesAndStopsMainFragment_.super.showToast(toastMessage);
                }
            }

        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringResId) {
        // On the main thread the parent runs at once. From any other thread the call is posted.
        // Both paths check viewDestroyed_ first.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                BusesAndStopsMainFragment_.super.showToastResource(stringResId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusesAndStopsMainFragment_.super.showToastResource(stringResId);
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String defaultMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    com.sydera.views.busstop.BusesAndStopsMainFragment_.super.showError(errorGroup, errorCode, defaultMessage);
                }
            }

        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs on the calling thread with no posting; only the viewDestroyed_ check applies.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.showFavouriteProgress();
                }
            }

        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.showToolbarProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.hideToolbarProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                BusesAndStopsMainFragment_.super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusesAndStopsMainFragment_.super.showToolbarBasket();
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                BusesAndStopsMainFragment_.super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusesAndStopsMainFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0);
        }
    }

    @Override
    void retryPendingFavourite() {
        // Posted with a 500 ms delay. The flag is read when the task fires, so a view destroyed
        // during the wait skips the retry.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.retryPendingFavourite();
                }
            }

        }, 500);
    }

    @Override
    public void showNearbyStops(@NonNull final List<StopUIModel> stops) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                BusesAndStopsMainFragment_.super.showNearbyStops(stops);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusesAndStopsMainFragment_.super.showNearbyStops(stops);
                    }
                }

            }, 0);
        }
    }

    @Override
    void hideLoadingIndicator() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.hideLoadingIndicator();
                }
            }

        }, 0);
    }

    @Override
    public void showOverlay(final OverlayFragment overlayFragment) {
        // Also delayed by 500 ms, and skipped if the view is gone by the time the task fires.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.showOverlay(overlayFragment);
                }
            }

        }, 500);
    }

    @Override
    void updateLastRefreshed(final Date refreshedTime) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusesAndStopsMainFragment_.super.updateLastRefreshed(refreshedTime);
                }
            }

        }, 0);
    }

    @Override
    public void showNetworkAlert(final String networkIssueMessage) {
        // This method, hideNetworkAlert and setLoading post to the main thread without any
        // viewDestroyed_ check, so the parent method runs whenever the task fires.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BusesAndStopsMainFragment_.super.showNetworkAlert(networkIssueMessage);
            }

        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BusesAndStopsMainFragment_.super.hideNetworkAlert();
            }

        }, 0);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BusesAndStopsMainFragment_.super.setLoading(isLoading);
            }

        }, 0);
    }

    @Override
    void addFavouriteStop(final StopUIModel stop) {
        // Task arguments are an empty id, no delay and an empty serial, so the parent method runs
        // off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BusesAndStopsMainFragment_.super.addFavouriteStop(stop);
                }
                catch (Throwable e) {
                    // Any Throwable is handed to the default uncaught exception handler rather
                    // than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds instances of this subclass rather than of the plain fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder {

        @Override
        public BusesAndStopsMainFragment build() {
            // setArguments attaches the bundle that the builder has collected.
            BusesAndStopsMainFragment_ fragment = new BusesAndStopsMainFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
