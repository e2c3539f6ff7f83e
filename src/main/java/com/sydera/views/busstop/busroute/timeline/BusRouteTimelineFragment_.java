/*
 * Wires BusRouteTimelineFragment to its layout, services and saved state, and gates its UI methods
 * on whether the view still exists. Services and the showGetOfAlert flag are set before the base
 * onCreate runs. Views are looked up by id once the view is created, and all of them are nulled in
 * onDestroyView. isViewDestroyed is the shared flag, true before onCreateView and after
 * onDestroyView. It is checked either at once or inside a runnable handed to b_2.a, at the moment
 * that runnable runs. FragmentBuilder_ creates instances with arguments attached.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.ButtonSetAlertView;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.Date;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BusRouteTimelineFragment_
        extends BusRouteTimelineFragment
        implements a_2, b {

    private View rootView;
    private final c viewFinder = new c();
    /**
     * Volatile, so a write from the lifecycle callbacks is seen by any thread that reads it. It
     * starts true, so guarded calls made before onCreateView are dropped.
     */
    private volatile boolean isViewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.a is called with viewFinder before and with its returned value after, which brackets
        // initServices and the base onCreate.
        c previousViewInjectorHolder = c.a(viewFinder);
        // Runs before super.onCreate, so these fields are already set when the base onCreate runs.
        this.initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewInjectorHolder);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null while there is no root view, that is before onCreateView or after
        // onDestroyView.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins; the timeline layout is inflated only when that call
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_bus_route_timeline, container, false);
        }
        isViewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view reference is dropped and the flag is set, so the guarded methods do nothing
        // until the next onCreateView.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        tripContainer = null;
        busTripView = null;
        userLocationDot = null;
        mainPanel = null;
        scrollView = null;
        noResultsPanel = null;
        buttonSetAlertView = null;
        progressPanel = null;
        lastUpdateTime = null;
        locationAlertText = null;
        isViewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        // Needs an attached activity, because the resources and every getInstance call take it.
        Resources resources_ = getActivity().getResources();
        c.a((b) this);
        // onStart uses this to show or hide the alert button.
        showGetOfAlert = resources_.getBoolean(R.bool.show_get_of_alert);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        // Runs last, so a saved scrollToUserLocation replaces the field's default of true.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewFinder.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 holder) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) holder.a(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) holder.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) holder.a(R.id.progressBar);
        tripContainer = (FrameLayout) holder.a(R.id.busTripViewContainer);
        busTripView = (LinearLayout) holder.a(R.id.busTripView);
        userLocationDot = (ImageView) holder.a(R.id.imgUserLocationDot);
        mainPanel = (ViewGroup) holder.a(R.id.mainPanel);
        scrollView = (ScrollView) holder.a(R.id.scrollView);
        noResultsPanel = (ViewGroup) holder.a(R.id.noResultsPanel);
        buttonSetAlertView = (ButtonSetAlertView) holder.a(R.id.buttonSetAlertView);
        progressPanel = (ViewGroup) holder.a(R.id.progressPanel);
        lastUpdateTime = (SCTextView) holder.a(R.id.lastUpdateTime);
        locationAlertText = (SCTextView) holder.a(R.id.locationAlertText);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that restoreState reads.
        outState.putBoolean("scrollToUserLocation", scrollToUserLocation);
    }

    private void restoreState(Bundle bundle) {
        // There is no bundle on first creation, so the field keeps its default.
        if (null == bundle) {
            return;
        }
        scrollToUserLocation = bundle.getBoolean("scrollToUserLocation");
    }

    @Override
    protected void showToast(final String s) {
        // The check runs inside the runnable when it executes, so the toast is skipped if the view
        // has been destroyed by then.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.showToast(s);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int msgId) {
        // On the main thread the call runs directly, still skipped without a view. From any other
        // thread it goes through b_2.a in a runnable with the same check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isViewDestroyed) {
                super.showToastResource(msgId);
            }
        } else {
            b_2.a("", new Runnable() {

                @Override
                public void run() {
                    if (!isViewDestroyed) {
                        BusRouteTimelineFragment_.super.showToastResource(msgId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorTitle, final String errorMsg) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.showError(errorGroup, errorTitle, errorMsg);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Dropped without a view, because the base method uses progressPanel and busTripView,
        // which are null after onDestroyView.
        if (!isViewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same thread split as showToastResource, so a call from setLastRefreshed's runnable runs
        // directly when it is already on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isViewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {

                @Override
                public void run() {
                    if (!isViewDestroyed) {
                        BusRouteTimelineFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isViewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {

                @Override
                public void run() {
                    if (!isViewDestroyed) {
                        BusRouteTimelineFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showStopDistance(final int stationFrom, final double progress, @Nullable final Location location) {
        // Dropped without a view, because the base method reads the view fields that onDestroyView
        // nulls.
        if (!isViewDestroyed) {
            super.showStopDistance(stationFrom, progress, location);
        }
    }

    @Override
    public void clearSelection() {
        if (!isViewDestroyed) {
            super.clearSelection();
        }
    }

    @Override
    public void showSelectionState(final boolean timesVisible, final boolean update) {
        // Same pattern as the other runnables, but the last argument is 10 instead of 0.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.showSelectionState(timesVisible, update);
                }
            }
        }, 10);
    }

    @Override
    void setLastRefreshed(final Date date) {
        // Overrides the package-private method, so showRoute's call to setLastRefreshed takes this
        // path too.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!isViewDestroyed) {
                    BusRouteTimelineFragment_.super.setLastRefreshed(date);
                }
            }
        }, 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike most overrides here, this and the two that follow call the base method without
        // checking isViewDestroyed.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                BusRouteTimelineFragment_.super.showNetworkAlert(message);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                BusRouteTimelineFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean show) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                BusRouteTimelineFragment_.super.setLoading(show);
            }
        }, 0);
    }

    /**
     * Creates BusRouteTimelineFragment_ instances; b returns the same result as build.
     */
    public static class FragmentBuilder_
            extends org.a.a.a.c {


        @Override
        public Object b() {
            return build();
        }

        public BusRouteTimelineFragment build() {
            BusRouteTimelineFragment_ fragment_ = new BusRouteTimelineFragment_();
            // Each build makes a new fragment and passes the builder's a to setArguments.
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
