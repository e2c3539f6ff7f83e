/*
 * Subclass of BusRouteMapFragment that looks up its managers, supplies and binds its view, starts
 * the map and wraps its UI-facing methods behind the viewDestroyed flag. onCreate sets a notifier
 * through org.a.a.c.c.a around injection and the superclass's onCreate. onCreateView supplies the
 * content view, and a(a_2) binds three views and then calls initMap. A few wrappers call the
 * superclass directly on the main thread (onPageHidden on any thread); otherwise the call goes
 * into a Runnable handed to org.a.a.b_2.a, and most of these skip it once the view is destroyed.
 * FragmentBuilder_ only creates the fragment and attaches its inherited a as the arguments; this
 * subclass reads none of them.
 */
package com.sydera.views.busstop.busroute.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;

import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.sckml.Kml;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;

import org.a.a.c.a_2;

public final class BusRouteMapFragment_
    extends BusRouteMapFragment
    implements org.a.a.c.a_2, org.a.a.c.b
{

    /**
     * Owned by this instance: onCreate passes it to the static c.a, and onViewCreated calls its a
     * method with this fragment.
     */
    private final org.a.a.c.c onViewChangedNotifier_ = new org.a.a.c.c();
    private android.view.View contentView_;
    // true while there is no view; UI calls are skipped then
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Kept and passed back after super.onCreate, so the value set for this fragment's creation
        // does not outlast it.
        org.a.a.c.c previousNotifier = org.a.a.c.c.a(onViewChangedNotifier_);
        // Runs before super.onCreate, so BusRouteMapFragment.onCreate, which creates or recovers
        // mapFragment, already finds the managers assigned.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c.a(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T a(int id) {
        // Null until onCreateView and again after onDestroyView. The unchecked cast means a wrong
        // view type only fails where the caller assigns the result.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
        android.os.Bundle savedInstanceState) {
        // screen_bus_route_map is inflated only if the superclass returned no view, with
        // attachToRoot false so the fragment system attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.sydera.R.layout.screen_bus_route_map, container, false);
        }
        viewDestroyed = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only the three views bound in a(a_2) are cleared; mapFragment and googleMap belong to
        // the superclass and are left as they are.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        // Set after the references are cleared, so a Runnable that reaches its check later skips
        // the superclass call.
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.a.a.c.c.a((org.a.a.c.b) this);
        // Every lookup uses getActivity(), so the fragment must be attached when onCreate runs, or
        // this line throws a NullPointerException.
        inputMethodManager = (android.view.inputmethod.InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The superclass finishes onViewCreated before the notifier is given this fragment.
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    public static BusRouteMapFragment_.FragmentBuilder_ builder() {
        return new BusRouteMapFragment_.FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // A view missing from the layout leaves its field null, since hasViews.a returns whatever
        // the lookup finds.
        missingTicketsAlertView = hasViews.a(com.sydera.R.id.myMissingTicketsAlertView);
        noNetworkAlertView = hasViews.a(com.sydera.R.id.noNetworkConnectionAlertView);
        progressBar = hasViews.a(com.sydera.R.id.progressBar);
        // initMap calls into mapFragment, which BusRouteMapFragment.onCreate assigns, so this
        // point must not be reached before onCreate.
        initMap();
    }

    @Override
    protected void showToast(final String msg) {
        // Always handed off, even on the main thread; the flag is read when the Runnable runs, so
        // a view destroyed in between drops the toast.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BusRouteMapFragment_.super.showToast(msg);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resourceId) {
        // On the main thread the check and call happen at once; otherwise they are wrapped in a
        // Runnable for org.a.a.b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resourceId);
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        BusRouteMapFragment_.super.showToastResource(resourceId);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String statusCode, final String errorMsgToShow) {
        // The parameters are final so the Runnable can capture them, and the error is shown only
        // if the view still exists when it runs.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BusRouteMapFragment_.super.showError(group, statusCode, errorMsgToShow);
                }
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // No thread check: the call runs on the caller's thread, and only while a view exists.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Same deferred pattern as showToast; the hide and toolbar-progress wrappers below match
        // it.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BusRouteMapFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BusRouteMapFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BusRouteMapFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BusRouteMapFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Main-thread calls change the basket before returning; others go through the Runnable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        BusRouteMapFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        BusRouteMapFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void showKml(final Kml kml) {
        // On the main thread the KML is drawn before the call returns, and once the view is gone
        // neither path reaches the superclass's use of googleMap.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showKml(kml);
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        BusRouteMapFragment_.super.showKml(kml);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The builder has no setters of its own, so build attaches the inherited a unchanged.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return build();
        }

        public BusRouteMapFragment build() {
            // Always the generated subclass, so injection, view binding and the wrappers apply,
            // though the declared return type is BusRouteMapFragment.
            BusRouteMapFragment_ fragment_ = new BusRouteMapFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

    @Override
    public void showNetworkAlert(final String message) {
        // This wrapper and the two after it call the superclass inside the Runnable with no
        // viewDestroyed check, whatever the flag holds.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                BusRouteMapFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                BusRouteMapFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        // isLoading is captured as a final boolean and forwarded unchanged.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                BusRouteMapFragment_.super.setLoading(isLoading);
            }

        }
        , 0);
    }

}
