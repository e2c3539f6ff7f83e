/*
 * Extends the journey result list fragment with its wiring. It fills the service fields from
 * singleton getInstance calls, reads journey parameters from the fragment arguments and then from
 * any saved state, inflates the results layout, binds its views and click handlers, and calls
 * populateViews once they are bound. UI-facing overrides are routed to the main thread, and most
 * of them are dropped while viewPending is true. loadMore and the favourite add and remove calls
 * run the base method on a background executor. A nested builder packs the arguments that
 * injectFragmentArguments reads back.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.ItineraryManager_;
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
import com.sydera.model.itinerary.ItineraryQuery;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class JourneyResultListFragment_
    extends JourneyResultListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; onViewCreated fires it so that onViewChanged
     * binds the views of the new layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // true while there is no view; UI updates are skipped then
    private volatile boolean viewPending = true;
    /**
     * The view returned from onCreateView; internalFindViewById searches only inside it and
     * returns null once onDestroyView has cleared it.
     */
    private View rootView;

    /**
     * Runs inside onCreate while this fragment's notifier is the current one, so the registration
     * below lands on onViewChangedNotifier_. Arguments are read before restoreState, so a value in
     * a saved bundle replaces the argument value: a travelDate saved on recreation wins over the
     * departureTime argument. Needs getActivity() to be non-null.
     */
    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments();
        inputMethodManager = ((android.view.inputmethod.InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        itineraryManager = ItineraryManager_.getInstance(getActivity());
        favouritesManager = FavouritesManager_.getInstance(getActivity());
        ticketManager = TicketManager_.getInstance_(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance(getActivity());
        loginManager = LoginManager_.getInstance(getActivity());
        restoreState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; only when it returns null is the results layout
        // inflated here, without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_journey_results_list, container, false);
        }
        // From here on, queued UI tasks are allowed to call into the base class.
        viewPending = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference and raising viewPending again stops tasks still queued on
        // the main thread from touching views of the destroyed layout; onViewChanged binds fresh
        // ones when a view is created again.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        originText = null;
        destinationText = null;
        dateText = null;
        passengerText = null;
        resultsList = null;
        favouriteButton = null;
        viewPending = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, after the base class has
        // finished its own onViewCreated work.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of injection and the base onCreate,
        // then puts back whatever was current before, so listeners registered meanwhile attach
        // here and not to another object's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Entry point for creating the fragment with arguments; see FragmentBuilder_.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Writes the same keys that restoreState reads, so each field listed here survives
        // recreation; savedItineraries is set only from the arguments.
        savedInstanceState.putParcelable("locationFrom", Parcels.wrap(originLocation));
        savedInstanceState.putParcelable("locationTo", Parcels.wrap(destinationLocation));
        // passengerCount is stored as a Serializable, matching the Integer cast used when it is
        // read back.
        savedInstanceState.putSerializable("numberOfPassengers", passengerCount);
        savedInstanceState.putSerializable("passengerClassFilters", passengerClassFilters);
        savedInstanceState.putSerializable("departureTime", travelDate);
        savedInstanceState.putSerializable("timeType", targetTimeType);
        // isLeaving is kept under the switchTableOnEdit key, the same key the arguments and
        // builder use, and awaitingLogin under wasFavButtonClicked.
        savedInstanceState.putBoolean("switchTableOnEdit", isLeaving);
        savedInstanceState.putSerializable("favouriteJourney", favouriteJourney);
        savedInstanceState.putBoolean("wasFavButtonClicked", awaitingLogin);
        savedInstanceState.putBoolean("isLoggedIn", loggedIn);
    }

    /**
     * Does nothing on a fresh start with a null bundle; otherwise it overwrites every listed
     * field, including those already taken from the arguments.
     */
    private void restoreState(Bundle instanceState) {
        if (instanceState == null) {
            return;
        }
        // Parcels.unwrap reverses the Parcels.wrap done in onSaveInstanceState for the location
        // objects.
        originLocation = Parcels.unwrap(instanceState.getParcelable("locationFrom"));
        destinationLocation = Parcels.unwrap(instanceState.getParcelable("locationTo"));
        passengerCount = ((Integer) instanceState.getSerializable("numberOfPassengers"));
        passengerClassFilters = ((PassengerClassFilters) instanceState.getSerializable("passengerClassFilters"));
        travelDate = ((Date) instanceState.getSerializable("departureTime"));
        targetTimeType = ((DateTimePickerActivity.TargetTimeType) instanceState.getSerializable("timeType"));
        isLeaving = instanceState.getBoolean("switchTableOnEdit");
        favouriteJourney = ((FavouriteJourney) instanceState.getSerializable("favouriteJourney"));
        awaitingLogin = instanceState.getBoolean("wasFavButtonClicked");
        loggedIn = instanceState.getBoolean("isLoggedIn");
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields null
        // and onViewChanged leaves the view fields null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private void injectFragmentArguments() {
        // Each key is applied only if present, so a missing key leaves the field at the value the
        // base class gives it, while a key present with a null value still writes null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("locationFrom")) {
                originLocation = Parcels.unwrap(arguments.getParcelable("locationFrom"));
            }
            if (arguments.containsKey("locationTo")) {
                destinationLocation = Parcels.unwrap(arguments.getParcelable("locationTo"));
            }
            if (arguments.containsKey("numberOfPassengers")) {
                passengerCount = ((Integer) arguments.getSerializable("numberOfPassengers"));
            }
            if (arguments.containsKey("passengerClassFilters")) {
                passengerClassFilters = ((PassengerClassFilters) arguments.getSerializable("passengerClassFilters"));
            }
            if (arguments.containsKey("departureTime")) {
                travelDate = ((Date) arguments.getSerializable("departureTime"));
            }
            if (arguments.containsKey("timeType")) {
                targetTimeType = ((DateTimePickerActivity.TargetTimeType) arguments.getSerializable("timeType"));
            }
            if (arguments.containsKey("switchTableOnEdit")) {
                isLeaving = arguments.getBoolean("switchTableOnEdit");
            }
            if (arguments.containsKey("itinerariesCacheId")) {
                // The cache id is kept as a plain Serializable with no narrower type.
                savedItineraries = ((Serializable) arguments.getSerializable("itinerariesCacheId"));
            }
            if (arguments.containsKey("favouriteJourney")) {
                favouriteJourney = ((FavouriteJourney) arguments.getSerializable("favouriteJourney"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id maps to that view type in the layout; an id the layout lacks
        // gives null.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        originText = ((TextView) hasViews.internalFindViewById(R.id.tvFrom));
        destinationText = ((TextView) hasViews.internalFindViewById(R.id.tvTo));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.tvTripDate));
        passengerText = ((TextView) hasViews.internalFindViewById(R.id.tvPassengers));
        resultsList = ((ListView) hasViews.internalFindViewById(R.id.itineraryListView));
        favouriteButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnFav));
        // Click handlers are attached only to views that were found, so a layout without the
        // button or the list still binds the rest.
        if (favouriteButton != null) {
            favouriteButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JourneyResultListFragment_.this.toggleFavourite();
                }

            }
            );
        }
        if (resultsList!= null) {
            resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passes the tapped row position to loadMoreIfNeeded, for example 5 for the
                    // sixth row; the row view and row id are ignored.
                    JourneyResultListFragment_.this.loadMoreIfNeeded(i);
                }

            }
            );
        }
        // Runs last, after every field above is bound and both listeners are set.
        populateViews();
    }

    @Override
    protected void showToast(final String text) {
        // Always posted to the main thread with no delay, even when already on it, so the toast
        // appears after the current work finishes; viewPending is checked when the task runs, not
        // when it is posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewPending) {
                    JourneyResultListFragment_.super.showToast(text);
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resourceId) {
        // Unlike showToast, this runs at once when called on the main thread and posts only from
        // other threads; either way it is skipped while there is no view.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewPending) {
                super.showToastResource(resourceId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewPending) {
                        JourneyResultListFragment_.super.showToastResource(resourceId);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessage) {
        // Same posting pattern as showToast; all three arguments are final so the posted task can
        // use them later.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewPending) {
                    JourneyResultListFragment_.super.showError(errorGroup, errorCode, errorMessage);
                }
            }

        }
        , 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs on the calling thread without posting, but only while a view exists.
        if (!viewPending) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // The favourite and toolbar progress methods below all post with no delay and check
        // viewPending again when they run, so calls made from background work after the view is
        // gone are ignored.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewPending) {
                    JourneyResultListFragment_.super.showFavouriteProgress();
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
                if (!viewPending) {
                    JourneyResultListFragment_.super.hideFavouriteProgress();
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
                if (!viewPending) {
                    JourneyResultListFragment_.super.showToolbarProgress();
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
                if (!viewPending) {
                    JourneyResultListFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Same main-thread shortcut as showToastResource, applied to showing the basket;
        // hideToolbarBasket follows the same pattern.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewPending) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewPending) {
                        JourneyResultListFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewPending) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewPending) {
                        JourneyResultListFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    void appendItineraries(final List<Itinerary> itineraries, final ItineraryQuery.MoreItinerariesType moreItineraryType) {
        // Lets background loading hand results over from any thread; the base appendItineraries
        // always runs on the main thread and is dropped if the view is gone by then.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewPending) {
                    JourneyResultListFragment_.super.appendItineraries(itineraries, moreItineraryType);
                }
            }

        }
        , 0L);
    }

    @Override
    void setButtonSelected(final boolean selected) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewPending) {
                    JourneyResultListFragment_.super.setButtonSelected(selected);
                }
            }

        }
        , 0L);
    }

    @Override
    public void showNetworkAlert(final String title) {
        // Unlike the methods above, the network alert and loading methods post without checking
        // viewPending, so they reach the base class even when no view exists.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneyResultListFragment_.super.showNetworkAlert(title);
            }

        }
        , 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneyResultListFragment_.super.hideNetworkAlert();
            }

        }
        , 0L);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneyResultListFragment_.super.setLoading(isLoading);
            }

        }
        , 0L);
    }

    @Override
    void loadMore(final ItineraryQuery.MoreItinerariesType moreItineraryType) {
        // Runs the base loadMore off the main thread with no delay; any Throwable from it is
        // handed to the default uncaught exception handler with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    JourneyResultListFragment_.super.loadMore(moreItineraryType);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void removeFavourite() {
        // Same background pattern as loadMore, used for removing a favourite.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    JourneyResultListFragment_.super.removeFavourite();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void addFavouriteJourney() {
        // Same background pattern, used for adding the current journey as a favourite.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    JourneyResultListFragment_.super.addFavouriteJourney();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments in args through chained setters; build() makes a new
     * JourneyResultListFragment_ and attaches them, and injectFragmentArguments reads them back in
     * onCreate under the same keys.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, JourneyResultListFragment>
    {


        @Override
        public JourneyResultListFragment build() {
            // Creates this subclass and not the base class, so the injection and thread routing
            // above are in place.
            JourneyResultListFragment_ fragment_ = new JourneyResultListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ locationFrom(SCLocation locationFrom) {
            // Locations are wrapped with Parcels so a model object fits in a Bundle;
            // injectFragmentArguments unwraps them.
            args.putParcelable("locationFrom", Parcels.wrap(locationFrom));
            return this;
        }

        public FragmentBuilder_ locationTo(SCLocation locationTo) {
            args.putParcelable("locationTo", Parcels.wrap(locationTo));
            return this;
        }

        public FragmentBuilder_ numberOfPassengers(Integer numberOfPassengers) {
            args.putSerializable("numberOfPassengers", numberOfPassengers);
            return this;
        }

        public FragmentBuilder_ passengerClassFilters(PassengerClassFilters passengerClassFilters) {
            args.putSerializable("passengerClassFilters", passengerClassFilters);
            return this;
        }

        public FragmentBuilder_ departureTime(Date departureTime) {
            args.putSerializable("departureTime", departureTime);
            return this;
        }

        /**
         * Stored as a plain boolean and read back into isLeaving.
         */
        public FragmentBuilder_ switchTableOnEdit(boolean switchTableOnEdit) {
            args.putBoolean("switchTableOnEdit", switchTableOnEdit);
            return this;
        }

        public FragmentBuilder_ itinerariesCacheId(Serializable itinerariesCacheId) {
            args.putSerializable("itinerariesCacheId", itinerariesCacheId);
            return this;
        }

    }

}
