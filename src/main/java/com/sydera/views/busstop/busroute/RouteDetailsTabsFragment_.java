/*
 * Subclass of RouteDetailsTabsFragment that fills in its launch arguments and manager instances,
 * supplies and binds its views, and wraps its UI-facing methods behind the viewDestroyed flag.
 * onCreate reads the arguments Bundle and looks up the managers before the superclass creates
 * itself. onCreateView supplies the content view, and a(a_2) then looks up each view by id, wires
 * the favourite button and calls prepareTabs. A few wrappers call the superclass directly on the
 * main thread (onPageHidden on any thread); otherwise the call goes into a Runnable handed to
 * org.a.a.b_2.a, and most of these skip the call once the view is gone. FragmentBuilder_ writes
 * the same argument keys that readArguments reads.
 */
package com.sydera.views.busstop.busroute;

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
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;

import java.util.Date;

import org.a.a.c.a_2;

public final class RouteDetailsTabsFragment_
    extends RouteDetailsTabsFragment
    implements org.a.a.c.a_2, org.a.a.c.b
{

    /**
     * Owned by this instance: onCreate passes it to the static org.a.a.c.c.a, and onViewCreated
     * calls its a method with this fragment.
     */
    private final org.a.a.c.c onViewChangedNotifier_ = new org.a.a.c.c();
    private android.view.View contentView_;
    // true while there is no view; UI calls are skipped then
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The value returned here is kept and passed back to c.a after super.onCreate, so the
        // earlier value is in place again once injection and the superclass's creation have run.
        org.a.a.c.c previousNotifier = org.a.a.c.c.a(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass already finds the argument fields and
        // manager instances assigned when it creates itself.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c.a(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T a(int id) {
        // Returns null before onCreateView or after onDestroyView. The cast to T is unchecked, so
        // a view of the wrong type at an id only fails as a ClassCastException where the caller
        // assigns the result.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
        android.os.Bundle savedInstanceState) {
        // The superclass may supply its own view. Only when it returns null is
        // screen_route_details_tabs inflated, with attachToRoot false, so the container only
        // provides layout parameters and the fragment system adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.sydera.R.layout.screen_route_details_tabs, container, false);
        }
        // Cleared only once contentView_ holds a view, so any wrapper checking the flag after this
        // point has a hierarchy to work on.
        viewDestroyed = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first so the superclass can still reach the bound views. The
        // references are then dropped, and the flag is set last, so Runnables that run afterwards
        // skip their calls.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        towardsText = null;
        favButton = null;
        tabsBar = null;
        tabContentContainer = null;
        contentContainer = null;
        progressBar2 = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.a.a.c.c.a((org.a.a.c.b) this);
        readArguments();
        // Every lookup goes through getActivity(), so injection relies on the fragment being
        // attached when onCreate runs; with no activity this line would throw a
        // NullPointerException.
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
        // Runs after super.onViewCreated, so the superclass's own setup is done before the
        // notifier is given this fragment.
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    public static RouteDetailsTabsFragment_.FragmentBuilder_ builder() {
        return new RouteDetailsTabsFragment_.FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // Each lookup goes through hasViews.a, so an id missing from the layout leaves its field
        // null. When hasViews is this fragment, the lookups search contentView_ through a(int).
        missingTicketsAlertView = hasViews.a(com.sydera.R.id.myMissingTicketsAlertView);
        noNetworkAlertView = hasViews.a(com.sydera.R.id.noNetworkConnectionAlertView);
        progressBar = hasViews.a(com.sydera.R.id.progressBar);
        towardsText = hasViews.a(com.sydera.R.id.towards);
        favButton = hasViews.a(com.sydera.R.id.btnFav);
        tabsBar = hasViews.a(com.sydera.R.id.tabsPanel);
        tabContentContainer = hasViews.a(com.sydera.R.id.fragmentContainer);
        contentContainer = hasViews.a(com.sydera.R.id.towardsPanel);
        progressBar2 = hasViews.a(com.sydera.R.id.topProgressBar);
        // Guarded because btnFav may be absent, in which case no click listener is attached.
        if (favButton != null) {
            favButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    saveFavourite();
                }

            }
            );
        }
        // Called after all nine fields are assigned, so prepareTabs sees the bound tab bar and
        // containers.
        prepareTabs();
    }

    private void readArguments() {
        // Each key is copied only when present, so a missing key leaves its field untouched, and a
        // null Bundle skips them all. Example: a builder given only setServiceId("X") yields
        // routeCode "X" and leaves the other five fields as they were.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("serviceId")) {
                routeCode = args.getString("serviceId");
            }
            if (args.containsKey("busesNo")) {
                // "busesNo" fills destinationName and "busesTowards" fills routeDescription; these
                // keys must match the strings FragmentBuilder_ writes.
                destinationName = args.getString("busesNo");
            }
            if (args.containsKey("busesTowards")) {
                routeDescription = args.getString("busesTowards");
            }
            if (args.containsKey("showTimetableOnStart")) {
                openTimetable = args.getBoolean("showTimetableOnStart");
            }
            if (args.containsKey("departureTime")) {
                // Cast after getSerializable, so a value of another type under this key throws
                // ClassCastException during onCreate.
                travelDate = ((java.util.Date) args.getSerializable("departureTime"));
            }
            if (args.containsKey("nearestBusStop")) {
                stop = ((Stop) args.getSerializable("nearestBusStop"));
            }
        }
    }

    @Override
    protected void showToast(final String msg) {
        // Always handed off as a Runnable, even on the main thread. The flag is checked when the
        // Runnable runs, not when showToast is called, so a view destroyed in between suppresses
        // the toast.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    RouteDetailsTabsFragment_.super.showToast(msg);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resourceId) {
        // On the main thread the flag is checked and the call made at once; from any other thread
        // the same check and call are wrapped in a Runnable for org.a.a.b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resourceId);
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        RouteDetailsTabsFragment_.super.showToastResource(resourceId);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String statusCode, final String errorMsgToShow) {
        // The parameters are final so the anonymous Runnable can capture them. The error reaches
        // the superclass only if the view still exists when the Runnable runs.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    RouteDetailsTabsFragment_.super.showError(group, statusCode, errorMsgToShow);
                }
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // No thread check: the call runs on whatever thread calls it, and only while a view
        // exists.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Like showToast, this is always handed off and checked at run time; the hide and
        // toolbar-progress wrappers below follow the same pattern.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    RouteDetailsTabsFragment_.super.showFavouriteProgress();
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
                    RouteDetailsTabsFragment_.super.hideFavouriteProgress();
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
                    RouteDetailsTabsFragment_.super.showToolbarProgress();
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
                    RouteDetailsTabsFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // The basket wrappers use the same main-thread shortcut as showToastResource, so a
        // main-thread call changes the basket before the method returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        RouteDetailsTabsFragment_.super.showToolbarBasket();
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
                        RouteDetailsTabsFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    void setTopProgressBarVisibility(final int visibility) {
        // visibility is captured and passed unchanged to the superclass when the Runnable runs.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    RouteDetailsTabsFragment_.super.setTopProgressBarVisibility(visibility);
                }
            }

        }
        , 0);
    }

    @Override
    public void showRoute(final BusRouteUIModel routeModel) {
        // On the main thread the route is applied before showRoute returns; callers on other
        // threads only get it through the Runnable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showRoute(routeModel);
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        RouteDetailsTabsFragment_.super.showRoute(routeModel);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void setButtonSelected(final boolean selected, final boolean showToast) {
        // Both flags are captured together, so an off-thread call keeps selected and showToast
        // paired in the Runnable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.setButtonSelected(selected, showToast);
            }
        } else {
            org.a.a.b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        RouteDetailsTabsFragment_.super.setButtonSelected(selected, showToast);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The setters fill the inherited field a, and build passes it to setArguments, so each key set
     * here is what readArguments finds in onCreate.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return build();
        }

        public RouteDetailsTabsFragment build() {
            // Always instantiates the generated subclass, so the injection and wrappers above
            // apply, even though the declared return type is the base class.
            RouteDetailsTabsFragment_ fragment_ = new RouteDetailsTabsFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        /**
         * Each setter writes one key and returns this for chaining. Calling a setter twice keeps
         * only the last value, since the Bundle key is overwritten.
         */
        public RouteDetailsTabsFragment_.FragmentBuilder_ setServiceId(String serviceId) {
            a.putString("serviceId", serviceId);
            return this;
        }

        public RouteDetailsTabsFragment_.FragmentBuilder_ setBusesNo(String busesNo) {
            a.putString("busesNo", busesNo);
            return this;
        }

        public RouteDetailsTabsFragment_.FragmentBuilder_ setBusesTowards(String busesTowards) {
            a.putString("busesTowards", busesTowards);
            return this;
        }

        public RouteDetailsTabsFragment_.FragmentBuilder_ setShowTimetableOnStart(boolean showTimetableOnStart) {
            a.putBoolean("showTimetableOnStart", showTimetableOnStart);
            return this;
        }

        public RouteDetailsTabsFragment_.FragmentBuilder_ setDepartureTime(Date departureTime) {
            a.putSerializable("departureTime", departureTime);
            return this;
        }

    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike the earlier wrappers, this one and the two after it call the superclass inside
        // the Runnable with no viewDestroyed check, whatever the flag holds.
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                RouteDetailsTabsFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        org.a.a.b_2.a("", new Runnable() {


            @Override
            public void run() {
                RouteDetailsTabsFragment_.super.hideNetworkAlert();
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
                RouteDetailsTabsFragment_.super.setLoading(isLoading);
            }

        }
        , 0);
    }

}
