/*
 * Wraps a bus stop search result screen with lifecycle glue: building it with a selected location,
 * reading that location and the injected helpers in onCreate, binding views and click handlers
 * once the view exists, and saving or restoring two fields across recreation. The volatile
 * isViewDestroyed_ flag is shared by the lifecycle methods and the UI methods below. Most UI
 * methods are re-run on the main thread and dropped if the view is gone by then. addFavourite is
 * instead pushed onto a background executor. The calls depend on the order onCreate, then
 * onCreateView, then onViewCreated, then onDestroyView.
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
import com.sydera.logic.network.NetworkManager_;
import com.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.busstop.detail.StopUIModel;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.Date;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class BusStopSearchResultFragment_
    extends BusStopSearchResultFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance: init_ registers this fragment on it, and onViewCreated
     * fires it so onViewChanged can bind views from the inflated layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it is non-null only between onCreateView and onDestroyView, and
     * internalFindViewById relies on that window.
     */
    private View contentView_;
    /**
     * Starts true so UI calls made before onCreateView are dropped. It is volatile because posted
     * tasks read it on the main thread while other threads may schedule them.
     */
    private volatile boolean isViewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside init_ lands on
        // onViewChangedNotifier_. The previous notifier is restored afterwards so other instances
        // being created are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected helpers, selectedLocation and restored state
        // are already set when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when there is no view yet or it was destroyed, so
        // onViewChanged must null-check every lookup.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the base class supply its own view. The screen_bus_search_result layout is inflated
        // only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // the container itself.
            contentView_ = inflater.inflate(R.layout.screen_bus_search_result, container, false);
        }
        isViewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound view so the fragment holds no references to a destroyed
        // hierarchy; onViewChanged rebinds them if a new view is created.
        contentView_ = null;
        myMissingTicketsAlertView = null;
        noNetworkConnectionAlertView = null;
        progressBar = null;
        buttonPickLocation = null;
        lastUpdateTime = null;
        nearbyBusViewContainer = null;
        noBusStopsNearbyPanel = null;
        // Set last, after the base teardown, so any UI task that is already queued sees the flag
        // and returns instead of touching the cleared views.
        isViewDestroyed_ = true;
    }

    /**
     * Performs injection: it registers for view binding, reads the arguments, fetches the input
     * method service and assigns each helper field from its factory with the hosting activity.
     * getActivity() must be non-null here, which holds during onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        observeProgress();
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        databaseManager = DatabaseManager_.b(getActivity());
        notificationAuditEventManager = NotificationAuditEventManager_.a(getActivity());
        getNearbyBusStopUseCase = GetNearbyBusStopUseCase_.a(getActivity());
        favouritesManager = FavouritesManager_.a(getActivity());
        loginManager = LoginManager_.a(getActivity());
        // Restoring comes last so saved values override anything set earlier in init_.
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        // The bundle is null on a first creation, and then the fields keep their defaults.
        if (savedInstanceState == null) {
            return ;
        }
        // The keys must match those written in onSaveInstanceState. The stop is unwrapped with
        // Parceler because it was wrapped the same way when saved.
        stopwWhichUserWantToAddToFavourite = Parcels.unwrap(savedInstanceState.getParcelable("stopwWhichUserWantToAddToFavourite"));
        // getBoolean yields false if the key is absent.
        isLoggedIn = savedInstanceState.getBoolean("isLoggedIn");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier after the base handling so onViewChanged, and through it initViews,
        // run with contentView_ already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BusStopSearchResultFragment_.FragmentBuilder_ builder() {
        return new BusStopSearchResultFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each cast lookup yields null if the layout lacks that id, and the fields then stay null.
        myMissingTicketsAlertView = ((MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkConnectionAlertView = ((NoNetworkConnectionAlertView) finder.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progressBar));
        buttonPickLocation = ((SCTextView) finder.internalFindViewById(R.id.buttonPickLocation));
        lastUpdateTime = ((SCTextView) finder.internalFindViewById(R.id.lastUpdateTime));
        nearbyBusViewContainer = ((LinearLayout) finder.internalFindViewById(R.id.nearbyBusViewContainer));
        noBusStopsNearbyPanel = ((LinearLayout) finder.internalFindViewById(R.id.noBusStopsNearbyPanel));
        // These two views are looked up only to attach click handlers and are not kept in fields.
        View view_btnFindBusStopsInAnotherArea = finder.internalFindViewById(R.id.btnFindBusStopsInAnotherArea);
        View view_locationMapView = finder.internalFindViewById(R.id.locationMapView);

        if (view_locationMapView != null) {
            view_locationMapView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // A tap on the map view calls observeResults.
                    BusStopSearchResultFragment_.this.observeResults();
                }

            });
        }
        if (buttonPickLocation!= null) {
            buttonPickLocation.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The pick-location button opens the search.
                    BusStopSearchResultFragment_.this.openSearch();
                }

            });
        }
        if (view_btnFindBusStopsInAnotherArea!= null) {
            view_btnFindBusStopsInAnotherArea.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // This button leads back to the search through goBackToSearch.
                    BusStopSearchResultFragment_.this.goBackToSearch();
                }

            });
        }
        // Runs after all fields are bound and all listeners attached, so initViews can use any of
        // them.
        initViews();
    }

    /**
     * Reads the selected location from the fragment arguments.
     */
    private void observeProgress() {
        // Arguments may be absent when the fragment is created without the builder, and then
        // selectedLocation is left untouched.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("selectedLocation")) {
                // The value was wrapped by FragmentBuilder_.selectedLocation; for example,
                // builder().selectedLocation(loc).build() stores loc here during onCreate.
                selectedLocation = Parcels.unwrap(args.getParcelable("selectedLocation"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the two fields that restoreState reads back, under the same keys.
        super.onSaveInstanceState(outState);
        outState.putParcelable("stopwWhichUserWantToAddToFavourite", Parcels.wrap(stopwWhichUserWantToAddToFavourite));
        outState.putBoolean("isLoggedIn", isLoggedIn);
    }

    @Override
    protected void showToast(final String text) {
        // Always posts to the main thread, even when called from it, so the toast is shown on a
        // later loop pass rather than inline.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // By the time the task runs the view may have been destroyed; if onDestroyView ran
                // after the post, nothing is shown.
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.showToast(text);
            }

        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread it runs at once (with the destroyed-view check); from any other
        // thread it is posted with the same check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (isViewDestroyed_) {
                return ;
            }
            super.showToastResource(resId);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (isViewDestroyed_) {
                        return ;
                    }
                    BusStopSearchResultFragment_.super.showToastResource(resId);
                }

            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String code, final String message) {
        // Posted so that error display can be requested from any thread; dropped if the view is
        // gone when it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.showError(group, code, message);
            }

        }, 0);
    }

    @Override
    public void onPageHidden() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.onPageHidden();
            }

        }, 0);
    }

    @Override
    public void showFavouriteProgress() {
        // Posted to the main thread and skipped if the view was destroyed in the meantime. The
        // hide counterpart below follows the same pattern, so both run in the order they were
        // posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.showFavouriteProgress();
            }

        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.hideFavouriteProgress();
            }

        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.showToolbarProgress();
            }

        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.hideToolbarProgress();
            }

        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same split as showToastResource: direct on the main thread, posted otherwise, and
        // skipped in either case once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (isViewDestroyed_) {
                return ;
            }
            super.showToolbarBasket();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (isViewDestroyed_) {
                        return ;
                    }
                    BusStopSearchResultFragment_.super.showToolbarBasket();
                }

            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (isViewDestroyed_) {
                return ;
            }
            super.hideToolbarBasket();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (isViewDestroyed_) {
                        return ;
                    }
                    BusStopSearchResultFragment_.super.hideToolbarBasket();
                }

            }, 0);
        }
    }

    @Override
    void addPendingFavouriteStop() {
        // Posted with a 500 ms delay rather than 0, so the base method runs at least half a second
        // later. The destroyed check is made when it runs, which covers a view torn down during
        // the wait.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.addPendingFavouriteStop();
            }

        }, 500);
    }

    @Override
    public void showOverlay(final OverlayFragment newOverlay) {
        // Overlays are shown only via the main thread, and never after the view is destroyed.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (isViewDestroyed_) {
                    return ;
                }
                BusStopSearchResultFragment_.super.showOverlay(newOverlay);
            }

        }, 0);
    }

    @Override
    void showLastRefreshed(final Date time) {
        // Applies the refresh time directly when already on the main thread, so a call from there
        // updates the label inline.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (isViewDestroyed_) {
                return ;
            }
            super.showLastRefreshed(time);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (isViewDestroyed_) {
                        return ;
                    }
                    BusStopSearchResultFragment_.super.showLastRefreshed(time);
                }

            }, 0);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Posts the base method to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BusStopSearchResultFragment_.super.showNetworkAlert(message);
            }

        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BusStopSearchResultFragment_.super.hideNetworkAlert();
            }

        }, 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posts the loading state to the main thread so callers on any thread can toggle it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BusStopSearchResultFragment_.super.setLoading(loading);
            }

        }, 0);
    }

    @Override
    void addFavourite(final StopUIModel model) {
        // Wraps the base addFavourite in a background task with an empty id, zero delay and empty
        // serial, so the call returns at once and the work runs off the main thread.
        BackgroundExecutor.Task reportTask = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                {
                    try {
                        BusStopSearchResultFragment_.super.addFavourite(model);
                    } catch (Throwable throwable) {
                        // A failure in the background call is handed to the default
                        // uncaught-exception handler instead of vanishing inside the executor.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    }
                }
            }

        }
        ;
        BackgroundExecutor.execute(reportTask);
    }

    /**
     * Builder that collects arguments in its bundle and produces the fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BusStopSearchResultFragment_.FragmentBuilder_, BusStopSearchResultFragment>
    {


        @Override
        public BusStopSearchResultFragment build() {
            // Always creates this subclass, so the lifecycle hooks above apply even though the
            // declared return type is the base fragment.
            BusStopSearchResultFragment_ fragment = new BusStopSearchResultFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public BusStopSearchResultFragment_.FragmentBuilder_ selectedLocation(SCLocation selectedLocation) {
            // The key "selectedLocation" must match the one read in observeProgress. Parceler
            // wraps the location so it fits in the bundle.
            args.putParcelable("selectedLocation", Parcels.wrap(selectedLocation));
            return this;
        }

    }

}
