/*
 * Subclass of ActiveTicketFragment that fills in its dependencies, views and arguments, and routes
 * most of its view calls through Runnables guarded by viewDestroyed. onCreate reads arguments,
 * fetches system services and singleton managers, creates the adapter and restores lastSeenPage.
 * onViewCreated then binds views by id, wires the arrow and close buttons, and calls
 * setupRecyclerView. A receiver registered in onCreate and unregistered in onDestroy reloads the
 * tickets when the data-updated broadcast arrives. viewDestroyed is set false in onCreateView and
 * true in onDestroyView, and most overridden view methods check it so that queued work is dropped
 * once the view is gone. FragmentBuilder_ stores ticketPosition and ticketToActivateUuid in the
 * argument bundle that readArguments later reads.
 */
package com.sydera.views.buy.ticketsviews.active;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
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
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.home.ticketview.ActiveTicketAdapter_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class ActiveTicketFragment_
        extends ActiveTicketFragment
        implements a_2, b {

    private View rootView;

    /**
     * Made current during onCreate and passed this in onViewCreated.
     */
    private final c viewInjector = new c();

    /**
     * Its action is added in injectViews, which runs before registerReceiver in onCreate, so the
     * receiver is registered with that action already in place.
     */
    private final IntentFilter dataUpdateFilter = new IntentFilter();

    /**
     * Every matching broadcast calls refreshPresenter, which does nothing until the presenter
     * exists.
     */
    private final BroadcastReceiver dataUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshPresenter();
        }
    };

    /**
     * Starts true so guarded Runnables skip work until onCreateView has produced a view. It is
     * volatile so that a Runnable reads the latest lifecycle value whichever thread runs it.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is put back at the end, so the swap only lasts for this
        // onCreate.
        c previousViewInjector = c.a(viewInjector);
        injectViews(savedInstanceState);
        // Injection runs before super.onCreate, so the adapter, managers and restored lastSeenPage
        // are set before the base class's own onCreate.
        super.onCreate(savedInstanceState);
        getActivity().registerReceiver(dataUpdateReceiver, dataUpdateFilter);
        c.a(previousViewInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null when there is no view, so bindings attempted before onCreateView or after
        // onDestroyView get null, and the null checks in the binding method skip the listeners.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The base class's view is used if it provides one. The layout is only inflated when it
        // returns null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_active_ticket, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference. adapter and layoutManager are kept, which is why showTickets
        // and scrollToPosition check recyclerView rather than those fields.
        this.rootView = null;
        this.missingTicketsAlertView = null;
        this.noNetworkAlertView = null;
        this.progressBar = null;
        this.toolbar2 = null;
        this.leftArrows = null;
        this.rightArrows = null;
        this.recyclerView = null;
        viewDestroyed = true;
    }

    private void injectViews(Bundle savedInstanceState) {
        c.a((b) this);
        readArguments();
        // These string names are the values of Context.INPUT_METHOD_SERVICE and
        // Context.SENSOR_SERVICE.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.sensorManager = (SensorManager) getActivity().getSystemService("sensor");
        this.brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        this.cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        this.appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        this.networkManager = NetworkManager_.getInstance(getActivity());
        this.errorManager = ErrorManager_.getInstance(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        this.databaseManager = DatabaseManager_.getInstance(getActivity());
        this.notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        // The adapter is created here in onCreate, before any view exists, so the same adapter
        // instance outlives a view recreation.
        this.adapter = ActiveTicketAdapter_.createInstance(getActivity());
        // Runs after readArguments, so a restored lastSeenPage is set alongside, not instead of,
        // the argument ticketPosition. showTickets gives the saved page priority.
        restoreState(savedInstanceState);
        dataUpdateFilter.addAction("com.brivivel.DATA_UPDATED_INFO");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the base class's onViewCreated has run.
        viewInjector.a((a_2) this);
    }

    public static ActiveTicketFragment_.FragmentBuilder_ builder() {
        return new ActiveTicketFragment_.FragmentBuilder_();
    }

    @Override
    public void a(a_2 finder) {
        this.missingTicketsAlertView = (MyMissingTicketsAlertView) finder.a(R.id.myMissingTicketsAlertView);
        this.noNetworkAlertView = (NoNetworkConnectionAlertView) finder.a(R.id.noNetworkConnectionAlertView);
        this.progressBar = (ProgressBar) finder.a(R.id.progressBar);
        this.toolbar2 = (ViewGroup) finder.a(R.id.activeTicketToolbar);
        this.leftArrows = (ImageView) finder.a(R.id.leftArrowsImageView);
        this.rightArrows = (ImageView) finder.a(R.id.rightArrowsImageView);
        this.recyclerView = (RecyclerView) finder.a(R.id.recyclerView);

        // The close button is only kept as a local, for wiring its click listener.
        View view1 = finder.a(R.id.btnClose);

        if (rightArrows != null) {
            rightArrows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActiveTicketFragment_.this.scrollToNext();
                }
            });
        }
        if (leftArrows != null) {
            leftArrows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActiveTicketFragment_.this.scrollToPrevious();
                }
            });
        }
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActiveTicketFragment_.this.closeScreen();
                }
            });
        }

        // Called last, because setupRecyclerView reads the recyclerView and adapter fields that
        // are set above.
        setupRecyclerView();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // These keys must match the ones FragmentBuilder_ writes. A missing key leaves the
            // field's default in place, such as -1 for ticketPosition.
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
        // Stores lastSeenPage, which onPause fills from the fully visible card.
        outState.putInt("lastSeenPage", lastSeenPage);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        // Bundle.getInt returns 0 when the key is absent, so a state bundle without the key
        // restores page 0.
        lastSeenPage = savedInstanceState.getInt("lastSeenPage");
    }

    @Override
    public void onDestroy() {
        // Unregisters through the activity before super.onDestroy, matching the registration made
        // in onCreate.
        getActivity().unregisterReceiver(dataUpdateReceiver);
        super.onDestroy();
    }

    @Override
    protected void showToast(final String message) {
        // The Runnable always goes through b_2.a and checks viewDestroyed when it runs rather than
        // when it is queued.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int message) {
        // On the main thread the call runs at once if the view still exists. From any other thread
        // it is wrapped in a guarded Runnable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(message);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ActiveTicketFragment_.super.showToastResource(message);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup aErrorGroup, final String aErrorCode, final String aMessage) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.showError(aErrorGroup, aErrorCode, aMessage);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs synchronously, and is skipped once the view has been destroyed.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ActiveTicketFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ActiveTicketFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showOnboarding() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.showOnboarding();
                }
            }
        }, 0);
    }

    @Override
    public void getBack() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.getBack();
                }
            }
        }, 0);
    }

    @Override
    public void showTickets(final List<PurchasedTicket.PurchasedTicketStamp> ticketStampList) {
        // A call on the main thread runs showTickets immediately. Calls from other threads are
        // queued with the same viewDestroyed guard.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showTickets(ticketStampList);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ActiveTicketFragment_.super.showTickets(ticketStampList);
                    }
                }
            }, 0);
        }
    }

    @Override
    void scrollToPosition(final int atPosition) {
        // Passes 200 where every other wrapper passes 0. The base method's own recyclerView null
        // check still applies when it runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    ActiveTicketFragment_.super.scrollToPosition(atPosition);
                }
            }
        }, 200);
    }

    @Override
    public void showNetworkAlert(final String aMessage) {
        // Unlike the wrappers above, the network alert and loading calls do not check
        // viewDestroyed before calling the base class.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ActiveTicketFragment_.super.showNetworkAlert(aMessage);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ActiveTicketFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean aLoading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ActiveTicketFragment_.super.setLoading(aLoading);
            }
        }, 0);
    }

    /**
     * Fills the inherited argument bundle a. create attaches that bundle to a new fragment, and b
     * returns the same result as create.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {

        @Override
        public Object b() {
            return create();
        }

        public ActiveTicketFragment create() {
            ActiveTicketFragment_ fragment_ = new ActiveTicketFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        /**
         * Per the base class, -1 opens the last ticket and -2 scrolls to the last ticket through
         * scrollToPosition.
         */
        public ActiveTicketFragment_.FragmentBuilder_ withTicketPosition(int ticketPosition) {
            a.putInt("ticketPosition", ticketPosition);
            return this;
        }

        public ActiveTicketFragment_.FragmentBuilder_ withTicketUuid(String ticketUuid) {
            // Stored under "ticketToActivateUuid", not "ticketUuid", because readArguments reads
            // that key.
            a.putString("ticketToActivateUuid", ticketUuid);
            return this;
        }
    }
}
