/*
 * Subclass of TicketForYourJourneyFragment that fills the fragment's fields, binds its views and
 * moves chosen base-class methods onto the right thread. In onCreate it reads builder arguments
 * and any saved Bundle into fields and fetches singleton managers through the activity.
 * onViewCreated then fires onViewChanged, which looks up views, attaches click handlers and calls
 * refreshJourneyView. Most UI overrides run their super call on the main thread only while a view
 * exists, and loading tickets, basket adds and favourite changes run their super call on a
 * background executor. The isDestroyed flag, set by onCreateView and onDestroyView, is the state
 * that the lifecycle methods and these wrappers share.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.TicketManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketsForItinerariesResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButtonBlueSolidAndStrokSelector;
import com.sydera.views.network.NoNetworkConnectionAlertView;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.planner.JourneyDetailsHelper_;

import java.util.Date;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class TicketForYourJourneyFragment_
    extends TicketForYourJourneyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment. During onCreate it is made the current notifier so the
     * registration in initInjections attaches this fragment to it, and onViewCreated fires it to
     * bind views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * View returned from onCreateView and searched by internalFindViewById. It is null before
     * onCreateView and again after onDestroyView.
     */
    private View rootView;
    // true while there is no view; UI calls are dropped then
    private volatile boolean isDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier and returns the one it replaced. The
        // later call puts that one back, so only the registration done during this setup goes to
        // this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the base onCreate already sees arguments,
        // restored state and managers.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view every lookup returns null, which is why onViewChanged null-checks each
        // button before attaching a listener.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is used if it supplies one. Otherwise the layout is inflated with
        // attachToRoot false, because the fragment framework attaches the returned view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_journey_planner_buy_ticket, container, false);
        }
        // From here on, the guarded wrappers below let their super calls run.
        isDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the base class can still reach its views while they are being torn
        // down, and only then are the references dropped.
        super.onDestroyView();
        rootView = null;
        ticketsList = null;
        weeklyFilterButton = null;
        dailyFilterButton = null;
        allFilterButton = null;
        filterContainer = null;
        progressBar5 = null;
        tripBreakdownPanel = null;
        favouriteButton = null;
        descriptionView = null;
        dateView = null;
        destinationView = null;
        originView = null;
        progressBar = null;
        noNetworkAlertView = null;
        missingTicketsAlertView = null;
        // Set last. Runnables already queued on the main thread read the flag when they run, so a
        // task posted before this point is still skipped once the view is gone.
        isDestroyed = true;
    }

    /**
     * Order matters. The listener is registered first, then arguments are read, then managers are
     * fetched, and restoreState comes last so saved values overwrite the arguments. getActivity()
     * must be non-null here, which holds during onCreate.
     */
    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Copies builder arguments into fields. For example, builder().passengerCount(2) leaves
        // passengerCount equal to 2 after this call.
        injectExtras_();
        // The input method manager is taken from the activity's system services. The managers that
        // follow each come from their own getInstance_ with the activity as context.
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
        favouritesManager = FavouritesManager_.getInstance_(getActivity());
        ticketManager = TicketManager_.getInstance_(getActivity());
        journeyDetailsHelper = JourneyDetailsHelper_.getInstance_(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        // On a recreated fragment this replaces the argument values with the saved ones, including
        // the four flags that have no argument key.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged with this fragment as the view source, after the base onViewCreated
        // has finished.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * Entry point for building the fragment with typed arguments; see FragmentBuilder_.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        originView = ((TextView) hasViews.internalFindViewById(R.id.tvFrom));
        destinationView = ((TextView) hasViews.internalFindViewById(R.id.tvTo));
        dateView = ((TextView) hasViews.internalFindViewById(R.id.tvTripDate));
        descriptionView = ((TextView) hasViews.internalFindViewById(R.id.tvPassengers));
        favouriteButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnFav));
        tripBreakdownPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.panelTripBreakdown));
        progressBar5 = ((ProgressBar) hasViews.internalFindViewById(R.id.waitForTicketProgressBar));
        filterContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.filterButtonPanel));
        allFilterButton = ((SCButtonBlueSolidAndStrokSelector) hasViews.internalFindViewById(R.id.btnFilterAll));
        dailyFilterButton = ((SCButtonBlueSolidAndStrokSelector) hasViews.internalFindViewById(R.id.btnFilterDaily));
        weeklyFilterButton = ((SCButtonBlueSolidAndStrokSelector) hasViews.internalFindViewById(R.id.btnFilterWeekly));
        ticketsList = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        // Listeners are attached only to views that were found, so a layout without a button does
        // not throw here.
        if (favouriteButton!= null) {
            favouriteButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TicketForYourJourneyFragment_.this.handleFavouriteClick();
                }

            });
        }
        if (allFilterButton!= null) {
            allFilterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All three filter buttons call the same selectFilter and pass the clicked
                    // view, so selectFilter tells the filters apart by that view.
                    TicketForYourJourneyFragment_.this.selectFilter(((SCButtonBlueSolidAndStrokSelector) view));
                }

            });
        }
        if (dailyFilterButton!= null) {
            dailyFilterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TicketForYourJourneyFragment_.this.selectFilter(((SCButtonBlueSolidAndStrokSelector) view));
                }

            });
        }
        if (weeklyFilterButton!= null) {
            weeklyFilterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TicketForYourJourneyFragment_.this.selectFilter(((SCButtonBlueSolidAndStrokSelector) view));
                }

            });
        }
        // Called only after every view is bound and every listener is set, so the refresh can use
        // any of them.
        refreshJourneyView();
    }

    /**
     * Only keys present in the arguments are copied, so an absent key leaves the field at its
     * default. The key strings match the ones written by FragmentBuilder_ and onSaveInstanceState.
     */
    private void injectExtras_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("locationFrom")) {
                // Locations are stored through Parcels wrapping, so they are unwrapped here with
                // the same key.
                originLocation = ((SCLocation) Parcels.unwrap(args_.getParcelable("locationFrom")));
            }
            if (args_.containsKey("locationTo")) {
                destinationLocation = ((SCLocation) Parcels.unwrap(args_.getParcelable("locationTo")));
            }
            if (args_.containsKey("numberOfPassengers")) {
                // A key that is present but holds null gives a null Integer, not zero.
                passengerCount = ((Integer) args_.getSerializable("numberOfPassengers"));
            }
            if (args_.containsKey("passengerClassFilters")) {
                passengerClassFilters = ((PassengerClassFilters) args_.getSerializable("passengerClassFilters"));
            }
            if (args_.containsKey("itinerary")) {
                itinerary = ((Itinerary) args_.getSerializable("itinerary"));
            }
            if (args_.containsKey("departureTime")) {
                travelDate = ((Date) args_.getSerializable("departureTime"));
            }
            if (args_.containsKey("timeType")) {
                targetTimeType = ((DateTimePickerActivity.TargetTimeType) args_.getSerializable("timeType"));
            }
            if (args_.containsKey("favouriteJourney")) {
                favouriteJourney = ((com.sydera.model.customeraccount.favourite.FavouriteJourney) args_.getSerializable("favouriteJourney"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("locationFrom", Parcels.wrap(originLocation));
        outState.putParcelable("locationTo", Parcels.wrap(destinationLocation));
        outState.putSerializable("numberOfPassengers", passengerCount);
        outState.putSerializable("passengerClassFilters", passengerClassFilters);
        outState.putSerializable("itinerary", itinerary);
        outState.putSerializable("departureTime", travelDate);
        outState.putSerializable("timeType", targetTimeType);
        outState.putSerializable("favouriteJourney", favouriteJourney);
        // The key names differ from the field names: waitingForLogin goes under
        // wasFavButtonClicked, and the three keys below hold loggedIn, showWeekly and showDaily.
        outState.putBoolean("wasFavButtonClicked", waitingForLogin);
        outState.putBoolean("isLoggedIn", loggedIn);
        outState.putBoolean("showWeeklyTicket", showWeekly);
        outState.putBoolean("showDailyTicket", showDaily);
    }

    /**
     * A null Bundle means a first creation, so the argument values stay as they are.
     */
    private void restoreState(Bundle instanceState) {
        if (instanceState == null) {
            return ;
        }
        // Overwrites unconditionally. A value saved as null comes back as null, and a missing
        // boolean key reads as false.
        originLocation = ((SCLocation) Parcels.unwrap(instanceState.getParcelable("locationFrom")));
        destinationLocation = ((SCLocation) Parcels.unwrap(instanceState.getParcelable("locationTo")));
        passengerCount = ((Integer) instanceState.getSerializable("numberOfPassengers"));
        passengerClassFilters = ((PassengerClassFilters) instanceState.getSerializable("passengerClassFilters"));
        itinerary = ((Itinerary) instanceState.getSerializable("itinerary"));
        travelDate = ((Date) instanceState.getSerializable("departureTime"));
        targetTimeType = ((DateTimePickerActivity.TargetTimeType) instanceState.getSerializable("timeType"));
        favouriteJourney = ((com.sydera.model.customeraccount.favourite.FavouriteJourney) instanceState.getSerializable("favouriteJourney"));
        waitingForLogin = instanceState.getBoolean("wasFavButtonClicked");
        loggedIn = instanceState.getBoolean("isLoggedIn");
        showWeekly = instanceState.getBoolean("showWeeklyTicket");
        showDaily = instanceState.getBoolean("showDailyTicket");
    }

    /**
     * Always posts to the main thread, even when already on it. The toast therefore appears after
     * the current main-thread work, and the view check happens when the task runs.
     */
    @Override
    protected void showToast(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int messageId) {
        // On the main thread the super call runs at once if the view exists. From any other thread
        // it is posted and checked when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isDestroyed) {
                TicketForYourJourneyFragment_.super.showToastResource(messageId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!isDestroyed) {
                        TicketForYourJourneyFragment_.super.showToastResource(messageId);
                    }
                }

            }, 0L);
        }
    }

    /**
     * Collects typed values into the args Bundle under the keys injectExtras_ reads. Each setter
     * returns the builder so calls can chain.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public TicketForYourJourneyFragment build() {
            // Builds the subclass rather than the base fragment, so the injection and thread
            // wrappers in this class apply to the result.
            TicketForYourJourneyFragment_ fragment_ = new TicketForYourJourneyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ fromLocation(SCLocation fromLocation) {
            // Wrapped with Parcels so injectExtras_ can unwrap it under the same key.
            args.putParcelable("locationFrom", Parcels.wrap(fromLocation));
            return this;
        }

        public FragmentBuilder_ toLocation(SCLocation toLocation) {
            args.putParcelable("locationTo", Parcels.wrap(toLocation));
            return this;
        }

        public FragmentBuilder_ passengerCount(Integer passengerCount) {
            // Stored as a Serializable, matching the getSerializable cast in injectExtras_ and
            // restoreState.
            args.putSerializable("numberOfPassengers", passengerCount);
            return this;
        }

        public FragmentBuilder_ passengerClassFilters(PassengerClassFilters passengerClassFilters) {
            args.putSerializable("passengerClassFilters", passengerClassFilters);
            return this;
        }

        public FragmentBuilder_ itinerary(Itinerary itinerary) {
            args.putSerializable("itinerary", itinerary);
            return this;
        }

        public FragmentBuilder_ departureTime(Date departureTime) {
            args.putSerializable("departureTime", departureTime);
            return this;
        }

        public FragmentBuilder_ timeType(DateTimePickerActivity.TargetTimeType timeType) {
            args.putSerializable("timeType", timeType);
            return this;
        }

        public FragmentBuilder_ favouriteJourney(FavouriteJourney favouriteJourney) {
            args.putSerializable("favouriteJourney", favouriteJourney);
            return this;
        }

    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String message, final String localisedMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.showError(errorGroup, message, localisedMessage);
                }
            }

        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs on the caller's thread with no posting, and is skipped only when there is no view.
        if (!isDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.showFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.showToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.hideToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Same pattern as showToastResource: a direct call on the main thread, otherwise a post,
        // with the view check in both paths.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isDestroyed) {
                TicketForYourJourneyFragment_.super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!isDestroyed) {
                        TicketForYourJourneyFragment_.super.showToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        // Mirrors showToolbarBasket, so a show and a hide issued from the same thread keep their
        // order.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isDestroyed) {
                TicketForYourJourneyFragment_.super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!isDestroyed) {
                        TicketForYourJourneyFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    void setProgressVisible(final boolean loading_) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.setProgressVisible(loading_);
                }
            }

        }, 0L);
    }

    @Override
    void setButtonSelected(final boolean selected) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.setButtonSelected(selected);
                }
            }

        }, 0L);
    }

    @Override
    void setUpTicketsView(final TicketsForItinerariesResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.setUpTicketsView(response);
                }
            }

        }, 0L);
    }

    @Override
    void notifyTicketsChanged() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.notifyTicketsChanged();
                }
            }

        }, 0L);
    }

    @Override
    void setFilterHidden(final boolean hide) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isDestroyed) {
                    TicketForYourJourneyFragment_.super.setFilterHidden(hide);
                }
            }

        }, 0L);
    }

    @Override
    public void showNetworkAlert(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TicketForYourJourneyFragment_.super.showNetworkAlert(message);
            }

        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TicketForYourJourneyFragment_.super.hideNetworkAlert();
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TicketForYourJourneyFragment_.super.setLoading(loading);
            }

        }, 0L);
    }

    @Override
    void deleteFavouriteJourney() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TicketForYourJourneyFragment_.super.deleteFavouriteJourney();
                } catch (Throwable e) {
                    // Any Throwable from the base method is handed to the default
                    // uncaught-exception handler with the worker thread, so a failure reaches the
                    // same handler as a crash on any other thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void addFavouriteJourney() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TicketForYourJourneyFragment_.super.addFavouriteJourney();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadTickets(@NonNull final Itinerary itinerary, @NonNull final PassengerClassFilters filters) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TicketForYourJourneyFragment_.super.loadTickets(itinerary, filters);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void addTicketsToBasket(final List<Ticket> tickets, final AddYourJourneyTicketToBasketListener.TicketForYourJourneyAddedObserver observer) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TicketForYourJourneyFragment_.super.addTicketsToBasket(tickets, observer);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
