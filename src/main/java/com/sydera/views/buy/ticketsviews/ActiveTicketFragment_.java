/*
 * Wraps ActiveTicketFragment with lifecycle wiring. It reads arguments, looks up managers and
 * system services before the base onCreate runs, and uses the base class's root view or inflates
 * the layout. Once the view exists, it binds the child views and the close button. Many overridden
 * display methods are re-routed to the main thread or to a background executor, and most of the
 * main-thread ones check isViewDestroyed when they finally run, so queued work is dropped after
 * onDestroyView. A receiver registered in onCreate and unregistered in onDestroy forwards
 * data-updated broadcasts to onDataUpdated, and lastSeenPage survives recreation through the
 * saved-state bundle.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.home.ticketview.ActiveTicketAdapter_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so that onViewChanged can resolve children through internalFindViewById
 * against rootView.
 */
public final class ActiveTicketFragment_
    extends ActiveTicketFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * Per-instance notifier: onCreate installs it as the current one so that the
     * registerOnViewChangedListener call in init_ attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * init_ adds the single data-updated action before onCreate registers dataReceiver_ with this
     * filter.
     */
    private final IntentFilter dataFilter_ = new IntentFilter();

    // Reacts to the app-wide "data updated" broadcast registered in onCreate
    private final BroadcastReceiver dataReceiver_ = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // No isViewDestroyed check here: the receiver stays registered from onCreate to
            // onDestroy, which spans view teardown and recreation.
            onDataUpdated();
        }

    };
    // Guards deferred UI work from running once the view has been torn down
    private volatile boolean isViewDestroyed;

    public ActiveTicketFragment_() {
        // Starts as true, so any main-thread task that checks the flag and runs before
        // onCreateView is discarded; onCreateView sets it to false.
        isViewDestroyed = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously active notifier so the last line of onCreate can restore it, and
        // later registrations go back to that notifier instead of this fragment's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the managers, arguments and the restored
        // lastSeenPage are already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Paired with unregisterReceiver in onDestroy; both go through getActivity(), so the
        // fragment must be attached at these points.
        getActivity().registerReceiver(dataReceiver_, dataFilter_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView and after onDestroyView; the cast is unchecked, so a
        // wrong target type shows up as a ClassCastException at the caller's assignment.
        return (T)((rootView == null)?null:rootView.findViewById(viewId));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; the screen_active_ticket layout is inflated only
        // if it returns null, with attachToRoot false because the fragment manager adds the
        // returned view to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_active_ticket, container, false);
        }
        // Cleared only once rootView exists, so queued main-thread tasks start applying their
        // changes from here on.
        isViewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every bound view reference releases the old hierarchy while the fragment
        // instance is kept. Setting the flag last makes pending tasks skip their base calls, and
        // onViewChanged rebinds all of these fields for the next view.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        animContainer = null;
        circleInsideImg = null;
        circleContainer = null;
        leftArrowsImg = null;
        rightArrowsImg = null;
        viewPager = null;
        imgBG = null;
        isViewDestroyed = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs from onCreate before super.onCreate, so getActivity() must already be non-null for
        // these lookups.
        uiPrefs = new UIPrefs_(getActivity());
        // Registers on the notifier that onCreate installed, so the later notifyViewChanged in
        // onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        sensorManager = ((SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE));
        tagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        missingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        auditEventManager = NotificationAuditEventManager_.getInstance_(getActivity());
        adapter = ActiveTicketAdapter_.getInstance_(getActivity());
        secureApiManager = MobileSecureApiManager_.getInstance_(getActivity());
        // Reads lastSeenPage back from the saved bundle; on a first launch the bundle is null and
        // the field keeps its default.
        restoreState(savedInstanceState);
        dataFilter_.addAction("com.brivivel.DATA_UPDATED_INFO");
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the base class finishes its own setup before
        // onViewChanged binds the fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActiveTicketFragment_.FragmentBuilder_ builder() {
        // Entry point for creating the fragment with arguments through FragmentBuilder_.
        return new ActiveTicketFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the current view, and the field then
        // stays null.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        animContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.animContainer));
        circleInsideImg = ((ImageView) hasViews.internalFindViewById(R.id.circleInsideImg));
        circleContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.circleContainer));
        leftArrowsImg = ((ImageView) hasViews.internalFindViewById(R.id.leftArrowsImageView));
        rightArrowsImg = ((ImageView) hasViews.internalFindViewById(R.id.rightArrowsImageView));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        imgBG = ((ImageView) hasViews.internalFindViewById(R.id.imgBG));
        {
            // The null check lets a view without btnClose skip the listener instead of failing.
            View view = hasViews.internalFindViewById(R.id.btnClose);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        closeTicket();
                    }

                });
            }
        }
        // setupViews runs last, so every field above is already bound when it uses them.
        setupViews();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is copied only when present, so a missing key leaves its field at its
            // declared value; for example, builder().withTicketPosition(2).build() sets
            // ticketPosition to 2 and leaves ticketToActivateUuid untouched.
            if (args.containsKey("ticketPosition")) {
                ticketPosition = args.getInt("ticketPosition");
            }
            if (args.containsKey("ticketToActivateUuid")) {
                ticketToActivateUuid = args.getString("ticketToActivateUuid");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only lastSeenPage is persisted; restoreState reads the same key back in init_ when the
        // fragment is recreated.
        outState.putInt("lastSeenPage", lastSeenPage);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // getInt yields 0 when the key is absent from the bundle.
            lastSeenPage = savedInstanceState.getInt("lastSeenPage");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while getActivity() is still available, balancing
        // the registration in onCreate.
        getActivity().unregisterReceiver(dataReceiver_);
        super.onDestroy();
    }

    @Override
    protected void showMessage(final String message) {
        // Posts with no delay to the main thread. isViewDestroyed is read inside the task, so a
        // message requested before onDestroyView but run after it is dropped.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.showMessage(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showPosition(final int position) {
        // Same pattern as showMessage: the captured position is applied only if the view still
        // exists when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.showPosition(position);
                }
            }

        }, 0L);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorCode, final String errorMessage, final String title) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.showError(errorCode, errorMessage, title);
                }
            }

        }, 0L);
    }

    @Override
    public void refreshIfVisible() {
        // Runs synchronously on the caller's thread and skips the refresh entirely when no view
        // exists; nothing is posted.
        if (!isViewDestroyed) {
            super.refreshIfVisible();
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are both posted with no delay, so calls made from one thread
        // keep their order on the main queue; for example, show then hide ends in the hidden
        // state.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.showLoading();
                }
            }

        }, 0L);
    }

    @Override
    public void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.hideLoading();
                }
            }

        }, 0L);
    }

    @Override
    protected void showContent() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.showContent();
                }
            }

        }, 0L);
    }

    @Override
    protected void hideContent() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.hideContent();
                }
            }

        }, 0L);
    }

    @Override
    protected void showNoNetwork() {
        // A call on the main thread runs at once, with the flag checked immediately; a call from
        // any other thread is posted and checks the flag when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isViewDestroyed) {
                super.showNoNetwork();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
    
    
                @Override
                public void run() {
                    if (!isViewDestroyed) {
                        ActiveTicketFragment_.super.showNoNetwork();
                    }
                }
    
            }, 0L);
        }
    }

    @Override
    protected void hideNoNetwork() {
        // Uses the same direct-or-post choice as showNoNetwork.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isViewDestroyed) {
                super.hideNoNetwork();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
    
    
                @Override
                public void run() {
                    if (!isViewDestroyed) {
                        ActiveTicketFragment_.super.hideNoNetwork();
                    }
                }
    
            }, 0L);
        }
    }

    @Override
    void setSecureImage(final Bitmap smallImage) {
        // The captured bitmap goes to the base method on the main thread, and only if the view
        // still exists at that point.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.setSecureImage(smallImage);
                }
            }

        }, 0L);
    }

    @Override
    void showStamps(final List<PurchasedTicket.PurchasedTicketStamp> stamps) {
        // Runs the base showStamps on a background executor thread, not the main thread. Any
        // Throwable is passed to the default uncaught exception handler instead of staying inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    if (!isViewDestroyed) {
                        ActiveTicketFragment_.super.showStamps(stamps);
                    }
                }  catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void startRollAnimation() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.startRollAnimation();
                }
            }

        }, 0L);
    }

    @Override
    void getBack() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.getBack();
                }
            }

        }, 0L);
    }

    @Override
    void updateStamps(final List<PurchasedTicket.PurchasedTicketStamp> stamps) {
        // Uses the same direct-or-post choice as showNoNetwork, so a main-thread caller sees the
        // stamps applied before this call returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isViewDestroyed) {
                super.updateStamps(stamps);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
    
    
                @Override
                public void run() {
                    if (!isViewDestroyed) {
                        ActiveTicketFragment_.super.updateStamps(stamps);
                    }
                }
    
            }, 0L);
        }
    }

    @Override
    void setPageDelayed(final int page) {
        // The 200 ms delay lets zero-delay tasks already queued run first. The flag is checked
        // after the delay, which covers a view destroyed in the meantime.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!isViewDestroyed) {
                    ActiveTicketFragment_.super.setPageDelayed(page);
                }
            }

        }, 200L);
    }

    @Override
    public void showTitle(final String title) {
        // Posted without consulting isViewDestroyed, so the base method runs whenever the task is
        // dequeued; showRollAnimation, setRollEnabled and setStartPosition behave the same way.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActiveTicketFragment_.super.showTitle(title);
            }

        }, 0L);
    }

    @Override
    public void showRollAnimation() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActiveTicketFragment_.super.showRollAnimation();
            }

        }, 0L);
    }

    @Override
    public void setRollEnabled(final boolean enabled) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActiveTicketFragment_.super.setRollEnabled(enabled);
            }

        }, 0L);
    }

    @Override
    void setStartPosition() {
        // With its 50 ms delay, this runs before a setPageDelayed posted at the same moment with
        // 200 ms.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActiveTicketFragment_.super.setStartPosition();
            }

        }, 50L);
    }

    @Override
    void getImageForRollAnimation() {
        // Runs on a background thread with no view check; failures go to the default uncaught
        // exception handler, as in showStamps.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActiveTicketFragment_.super.getImageForRollAnimation();
                }  catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void runRollAnimation() {
        // Same background pattern as getImageForRollAnimation, with the base method running off
        // the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActiveTicketFragment_.super.runRollAnimation();
                }  catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build() creates the subclass while the declared type is ActiveTicketFragment, so callers get
     * the base type but all the wiring above.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ActiveTicketFragment_.FragmentBuilder_, ActiveTicketFragment>
    {


        @Override
        public ActiveTicketFragment build() {
            ActiveTicketFragment_ fragment_ = new ActiveTicketFragment_();
            // The arguments bundle is attached before the fragment is returned, so readArguments
            // finds it during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ActiveTicketFragment_.FragmentBuilder_ withTicketPosition(int ticketPosition) {
            // This key must match the one readArguments checks, or ticketPosition stays at its
            // declared value.
            args.putInt("ticketPosition", ticketPosition);
            return this;
        }

        public ActiveTicketFragment_.FragmentBuilder_ withTicketUuid(String ticketToActivateUuid) {
            // A null uuid is still stored under the key, so containsKey is true and readArguments
            // assigns null to ticketToActivateUuid.
            args.putString("ticketToActivateUuid", ticketToActivateUuid);
            return this;
        }

    }

}
