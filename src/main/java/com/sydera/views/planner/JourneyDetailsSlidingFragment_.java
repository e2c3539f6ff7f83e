/*
 * Concrete form of the journey details fragment, built only through FragmentBuilder_ with five
 * journey parameters stored as arguments. onCreate injects the manager singletons and reads the
 * arguments, then saved state. onCreateView supplies the view_trip_details layout when the base
 * class returns none, and onViewCreated triggers onViewChanged. That method binds every view field
 * and click listener, then calls updateItineraryViews. onDestroyView drops all view references and
 * sets viewDestroyed_. Most UI helpers are posted to the main thread and skipped once the view is
 * gone, so background callers can use them.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.AlertManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.ButtonSetAlertView;
import com.sydera.views.alert.LocationEnabledCondition_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.network.NoNetworkConnectionAlertView;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;

import java.util.Date;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JourneyDetailsSlidingFragment_
    extends JourneyDetailsSlidingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; notifying it runs onViewChanged once views
     * exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Volatile because it is read inside tasks posted from other threads; it starts true so UI
     * work posted before the view exists is dropped.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside init_ attaches to it, then
        // puts the previous one back so other fragments created later are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the base class and anything it calls already
        // see the managers and journey parameters.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times find
        // no views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout from the base class takes priority, and view_trip_details is inflated only as a
        // fallback; the container is not attached because the framework adds the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.view_trip_details, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every view field lets the destroyed hierarchy be collected while the fragment
        // instance lives on, for example on a back stack.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        tvTimeDeparts = null;
        tvTimeArrives = null;
        tvTripTime = null;
        tvChanges = null;
        tvAreMobileTicketPrice = null;
        panelTripBreakdown = null;
        tripLegsView = null;
        imConnectionLineWalking = null;
        imConnectionLineBus = null;
        tripLegsViewContainer = null;
        rootView = null;
        otherOptionsPanel = null;
        noMobileTicketPanel = null;
        buyMobileTicketPanel = null;
        disruptionsButton = null;
        buttonSetAlertView = null;
        buyMobileTicketButton = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // onCreate runs after the fragment is attached, so getActivity is available here for the
        // system service and each getInstance call.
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
        journeyDetailsHelper = JourneyDetailsHelper_.getInstance(getActivity());
        alertManager = AlertManager_.getInstance(getActivity());
        locationEnabledCondition = LocationEnabledCondition_.create(getActivity());
        // Saved state is applied after arguments, so after recreation the saved values replace the
        // argument values.
        restoreState((savedInstanceState));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged through the notifier after the base class has handled the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static JourneyDetailsSlidingFragment_.FragmentBuilder_ builder() {
        return new JourneyDetailsSlidingFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is looked up in the content view; an id absent from the layout leaves its field
        // null.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        tvTimeDeparts = ((TextView) hasViews.internalFindViewById(R.id.tvTimeDeparts));
        tvTimeArrives = ((TextView) hasViews.internalFindViewById(R.id.tvTimeArrives));
        tvTripTime = ((TextView) hasViews.internalFindViewById(R.id.tvTripTime));
        tvChanges = ((TextView) hasViews.internalFindViewById(R.id.tvChanges));
        tvAreMobileTicketPrice = ((TextView) hasViews.internalFindViewById(R.id.tvAreMobileTicketPrice));
        panelTripBreakdown = ((LinearLayout) hasViews.internalFindViewById(R.id.panelTripBreakdown));
        tripLegsView = ((ViewGroup) hasViews.internalFindViewById(R.id.tripLegsView));
        imConnectionLineWalking = ((View) hasViews.internalFindViewById(R.id.imConnectionLineWalking));
        imConnectionLineBus = ((View) hasViews.internalFindViewById(R.id.imConnectionLineBus));
        tripLegsViewContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.tripLegsViewContainer));
        rootView = ((ViewGroup) hasViews.internalFindViewById(R.id.rootView));
        otherOptionsPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.otherOptionsPanel));
        noMobileTicketPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.noMobileTicketAvailablePanel));
        buyMobileTicketPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.buyMobileTicketPanel));
        disruptionsButton = ((View) hasViews.internalFindViewById(R.id.disruptionsButton));
        buttonSetAlertView = ((ButtonSetAlertView) hasViews.internalFindViewById(R.id.buttonSetAlertView));
        buyMobileTicketButton = ((SCButton) hasViews.internalFindViewById(R.id.btnBuyMobileTicket));
        {
            // A click listener is attached only when the view exists, so a layout without these
            // ids simply has no handler.
            View view = hasViews.internalFindViewById(R.id.otherOptionsPanel);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneyDetailsSlidingFragment_.this.otherOptionsPanel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.disruptionsButton);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneyDetailsSlidingFragment_.this.disruptionsButton();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.buyMobileTicketPanel);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneyDetailsSlidingFragment_.this.buyMobileTicketPanel();
                    }

                }
                );
            }
        }
        // Called last, because updateItineraryViews reads the view fields bound just above.
        updateItineraryViews();
    }

    private void injectFragmentArguments_() {
        // Only keys that are present are copied, so a parameter the builder never set keeps its
        // default of null.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("favouriteJourney")) {
                favouriteJourney = ((FavouriteJourney) args_.getSerializable("favouriteJourney"));
            }
            if (args_.containsKey("departureTime")) {
                departureTime = ((java.util.Date) args_.getSerializable("departureTime"));
            }
            if (args_.containsKey("timeType")) {
                timeType = ((DateTimePickerActivity.TargetTimeType) args_.getSerializable("timeType"));
            }
            if (args_.containsKey("numberOfPassengers")) {
                numberOfPassengers = ((Integer) args_.getSerializable("numberOfPassengers"));
            }
            if (args_.containsKey("passengerClassFilters")) {
                passengerClassFilters = ((PassengerClassFilters) args_.getSerializable("passengerClassFilters"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values are stored even when null, so restoreState reads them back as null.
        outState.putSerializable("favouriteJourney", favouriteJourney);
        outState.putSerializable("departureTime", departureTime);
        outState.putSerializable("timeType", timeType);
        outState.putSerializable("numberOfPassengers", numberOfPassengers);
        outState.putSerializable("passengerClassFilters", passengerClassFilters);
    }

    private void restoreState(Bundle savedInstanceState) {
        // A first creation has no saved bundle, so argument values stay as injected.
        if (savedInstanceState == null) {
            return ;
        }
        // Each key is read without a presence check; Bundle.getSerializable gives null for a
        // missing key, which would replace the argument value.
        favouriteJourney = ((FavouriteJourney) savedInstanceState.getSerializable("favouriteJourney"));
        departureTime = ((java.util.Date) savedInstanceState.getSerializable("departureTime"));
        timeType = ((DateTimePickerActivity.TargetTimeType) savedInstanceState.getSerializable("timeType"));
        numberOfPassengers = ((Integer) savedInstanceState.getSerializable("numberOfPassengers"));
        passengerClassFilters = ((PassengerClassFilters) savedInstanceState.getSerializable("passengerClassFilters"));
    }

    @Override
    protected void showToast(final String message) {
        // Always posted with no delay, even on the main thread, and the destroyed check happens
        // when the task runs rather than when it is posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    JourneyDetailsSlidingFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the toast runs at once if the view is alive; from other threads it is
        // posted and checked again when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        JourneyDetailsSlidingFragment_.super.showToastResource(resId);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String operationName, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    JourneyDetailsSlidingFragment_.super.showError(errorGroup, operationName, message);
                }
            }

        }
        , 0);
    }

    /**
     * Runs directly on the calling thread, but only while the view exists.
     */
    @Override
    public void onPageHidden() {
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    /**
     * Posted to the main thread like the toolbar progress methods below; each one does nothing if
     * the view has been destroyed by the time it runs.
     */
    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    JourneyDetailsSlidingFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    JourneyDetailsSlidingFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    JourneyDetailsSlidingFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    JourneyDetailsSlidingFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same main-thread shortcut as showToastResource: inline when already on the main thread,
        // posted otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        JourneyDetailsSlidingFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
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
                        JourneyDetailsSlidingFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void showNetworkAlert(final String title) {
        // Unlike the other posted helpers, the network alert and loading calls carry no
        // viewDestroyed_ check, so they reach the base class even after the view is gone.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneyDetailsSlidingFragment_.super.showNetworkAlert(title);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneyDetailsSlidingFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneyDetailsSlidingFragment_.super.setLoading(loading);
            }

        }
        , 0);
    }

    /**
     * Collects the five journey parameters into the inherited args bundle, one setter each, and
     * each setter returns the builder for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<JourneyDetailsSlidingFragment_.FragmentBuilder_, JourneyDetailsSlidingFragment>
    {


        @Override
        public JourneyDetailsSlidingFragment build() {
            // Always creates this subclass, so the returned fragment gets the injection and view
            // binding above.
            JourneyDetailsSlidingFragment_ fragment_ = new JourneyDetailsSlidingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public JourneyDetailsSlidingFragment_.FragmentBuilder_ favouriteJourney(FavouriteJourney favouriteJourney) {
            // The keys written here must match the ones read in injectFragmentArguments_ and used
            // in onSaveInstanceState and restoreState.
            args.putSerializable("favouriteJourney", favouriteJourney);
            return this;
        }

        public JourneyDetailsSlidingFragment_.FragmentBuilder_ departureTime(Date departureTime) {
            args.putSerializable("departureTime", departureTime);
            return this;
        }

        public JourneyDetailsSlidingFragment_.FragmentBuilder_ timeType(DateTimePickerActivity.TargetTimeType timeType) {
            args.putSerializable("timeType", timeType);
            return this;
        }

        public JourneyDetailsSlidingFragment_.FragmentBuilder_ numberOfPassengers(Integer numberOfPassengers) {
            args.putSerializable("numberOfPassengers", numberOfPassengers);
            return this;
        }

        public JourneyDetailsSlidingFragment_.FragmentBuilder_ passengerClassFilters(PassengerClassFilters passengerClassFilters) {
            args.putSerializable("passengerClassFilters", passengerClassFilters);
            return this;
        }

    }

}
