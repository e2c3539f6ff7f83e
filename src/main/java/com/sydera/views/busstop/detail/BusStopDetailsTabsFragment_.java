/*
 * Sets up the bus stop details screen: onCreate injects singleton services, reads the fragment
 * arguments and restores saved flags; onCreateView inflates the layout; onViewChanged binds the
 * view references, wires the favourite button and calls setUpTabs. Many UI methods are overridden
 * to run on the main thread through UiThreadExecutor, most of them skipping their work once
 * viewDestroyed_ is set. removeFavourite and addFavouriteStop run on BackgroundExecutor.
 * FragmentBuilder_ writes stopLabel, searchedLocation and minsWalkFromYourCurrentLocation into the
 * arguments under the same keys that readArguments reads back.
 */
package com.sydera.views.busstop.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class BusStopDetailsTabsFragment_
    extends BusStopDetailsTabsFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * True whenever no view exists, before onCreateView and after onDestroyView. Posted tasks
     * check it before touching views; volatile because background and UI threads both read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed while injecting, so the listener registration in
        // injectServices goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed.
        return (rootView == null)?null:((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply the view; otherwise the screen layout is inflated unattached,
        // leaving attachment to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_bus_stop_details_tabs, container, false);
        }
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the base class disposes the details request while the view
        // references are still set.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        tabsBar = null;
        fragmentContainer = null;
        busStopName = null;
        distanceText = null;
        busDetailsPanel = null;
        noBusesText = null;
        btnFav = null;
        progressPanel = null;
        mainDetailsLayout = null;
        viewDestroyed_ = true;
    }

    /**
     * getActivity must be non-null here. Saved state is applied last, so restored flags overwrite
     * the defaults and argument values.
     */
    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        favouritesManager = FavouritesManager_.getInstance_(getActivity());
        busStopDetailsUseCase = GetBusStopDetailsUseCase_.getInstance_(getActivity());
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, binding views only after the base class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Every view is bound before setUpTabs, which needs tabsBar and btnFav.
     */
    @Override
    public void onViewChanged(HasViews activity) {
        missingTicketsAlertView = activity.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = activity.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = activity.internalFindViewById(R.id.progressBar);
        tabsBar = activity.internalFindViewById(R.id.tabsPanel);
        fragmentContainer = activity.internalFindViewById(R.id.fragmentContainer);
        busStopName = activity.internalFindViewById(R.id.busStopName);
        distanceText = activity.internalFindViewById(R.id.distance);
        busDetailsPanel = activity.internalFindViewById(R.id.busDetailsPanel);
        noBusesText = activity.internalFindViewById(R.id.noBusesText);
        btnFav = activity.internalFindViewById(R.id.btnFav);
        progressPanel = activity.internalFindViewById(R.id.progressPanel);
        mainDetailsLayout = activity.internalFindViewById(R.id.mainDetailsLayout);
        // The layout may lack the button, so the click is wired only if it was found.
        if (btnFav!= null) {
            btnFav.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BusStopDetailsTabsFragment_.this.btnFav();
                }

            }
            );
        }
        setUpTabs();
    }

    /**
     * Missing keys leave the field defaults: null label and location, false for the walking-text
     * flag.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("stopLabel")) {
                stopLabel = args.getString("stopLabel");
            }
            if (args.containsKey("searchedLocation")) {
                // The builder wraps the location with Parcels, so it is unwrapped to the model
                // type here.
                searchedLocation = ((SCLocation) Parcels.unwrap(args.getParcelable("searchedLocation")));
            }
            if (args.containsKey("minsWalkFromYourCurrentLocation")) {
                minsWalkFromYourCurrentLocation = args.getBoolean("minsWalkFromYourCurrentLocation");
            }
        }
    }

    /**
     * Only four flags are kept; stopLabel comes back through the arguments and stopModel is
     * requested again in onResume.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("wasFavButtonClicked", wasFavButtonClicked);
        outState.putBoolean("isLoggedIn", isLoggedIn);
        outState.putInt("currentSelectedTab", currentSelectedTab);
        outState.putBoolean("wasViewDisplayed", wasViewDisplayed);
    }

    /**
     * The bundle is null on first creation, leaving the field defaults.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        wasFavButtonClicked = savedInstanceState.getBoolean("wasFavButtonClicked");
        isLoggedIn = savedInstanceState.getBoolean("isLoggedIn");
        currentSelectedTab = savedInstanceState.getInt("currentSelectedTab");
        wasViewDisplayed = savedInstanceState.getBoolean("wasViewDisplayed");
    }

    /**
     * Always posted to the UI thread, even when already on it, and skipped if the view is gone by
     * then.
     */
    @Override
    protected void showToast(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.showToast(text);
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringResource) {
        // On the main thread it runs at once; from other threads it is posted. Either way nothing
        // happens without a view.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(stringResource);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusStopDetailsTabsFragment_.super.showToastResource(stringResource);
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Posted to the UI thread and dropped if the view has been destroyed.
     */
    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String message, final String descriptor) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.showError(group, message, descriptor);
                }
            }

        }
        , 0L);
    }

    /**
     * The reload touches the progress views, so it is skipped when no view exists.
     */
    @Override
    public void onPageHidden() {
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    /**
     * The favourite and toolbar progress methods below are always posted to the UI thread, so the
     * background add and remove can call them safely, and they are ignored once the view is gone.
     */
    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusStopDetailsTabsFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusStopDetailsTabsFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    public void showStopDetails(@Nullable final StopUIModel stopModel) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showStopDetails(stopModel);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BusStopDetailsTabsFragment_.super.showStopDetails(stopModel);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    void applyPendingFavourite() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.applyPendingFavourite();
                }
            }

        }
        , 500L);
    }

    @Override
    void setButtonSelected(final boolean isSelected) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.setButtonSelected(isSelected);
                }
            }

        }
        , 0L);
    }

    @Override
    void hideProgressPanel() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BusStopDetailsTabsFragment_.super.hideProgressPanel();
                }
            }

        }
        , 0L);
    }

    @Override
    public void showNetworkAlert(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BusStopDetailsTabsFragment_.super.showNetworkAlert(text);
            }

        }
        , 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BusStopDetailsTabsFragment_.super.hideNetworkAlert();
            }

        }
        , 0L);
    }

    @Override
    public void setLoading(final boolean active) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BusStopDetailsTabsFragment_.super.setLoading(active);
            }

        }
        , 0L);
    }

    @Override
    void removeFavourite() {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BusStopDetailsTabsFragment_.super.removeFavourite();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    @Override
    void addFavouriteStop() {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BusStopDetailsTabsFragment_.super.addFavouriteStop();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    /**
     * Collects arguments in a Bundle; build attaches them to a new subclass instance so injection
     * and view binding take place.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BusStopDetailsTabsFragment>
    {


        @Override
        public BusStopDetailsTabsFragment build() {
            BusStopDetailsTabsFragment_ fragment_ = new BusStopDetailsTabsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ stopLabel(String stopLabel) {
            args.putString("stopLabel", stopLabel);
            return this;
        }

        public FragmentBuilder_ searchedLocation(SCLocation searchedLocation) {
            // SCLocation is wrapped with Parcels so it can be stored in the Bundle; readArguments
            // unwraps it under the same key.
            args.putParcelable("searchedLocation", Parcels.wrap(searchedLocation));
            return this;
        }

        public FragmentBuilder_ minsWalkFromYourCurrentLocation(boolean minsWalkFromYourCurrentLocation) {
            args.putBoolean("minsWalkFromYourCurrentLocation", minsWalkFromYourCurrentLocation);
            return this;
        }

    }

}
