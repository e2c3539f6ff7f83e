/*
 * Binds BusStopDetailsTimesFragment to its layout and services. onCreate fills the service fields
 * from getActivity() singletons. onCreateView inflates screen_bus_stop_details_times when the
 * parent returns no view. a(a_2) looks up the child views and then calls renderIfNotRendered.
 * viewDestroyed_ is shared by the UI overrides: most wrap the parent call in a Runnable passed to
 * b_2.a and skip it once the view is gone, and a few call the parent directly when already on the
 * main looper thread. onDestroyView nulls every view field, and FragmentBuilder_ creates instances
 * with their arguments.
 */
package com.sydera.views.busstop.detail;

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
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BusStopDetailsTimesFragment_ extends BusStopDetailsTimesFragment implements a_2, b {
    private final c onViewChangedNotifier_ = new c();
    private View rootView;
    /**
     * Volatile so that a write in onDestroyView is seen by whichever thread runs the Runnables
     * below. It starts true, so UI calls made before onCreateView are dropped.
     */
    private volatile boolean viewDestroyed_ = true;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initServices runs before super.onCreate, so every service field is set by the time the
        // parent's onCreate runs.
        c previousNotifier = c.a(this.onViewChangedNotifier_);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        // getActivity() must be non-null here; it is dereferenced for every service.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        this.cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        this.appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        this.networkManager = NetworkManager_.getInstance(getActivity());
        this.errorManager = ErrorManager_.getInstance(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        this.databaseManager = DatabaseManager_.getInstance(getActivity());
        this.notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; the layout is inflated only when the parent returned null.
        // viewDestroyed_ turns false only once a view exists.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);

        if(this.rootView == null){
            this.rootView = inflater.inflate(R.layout.screen_bus_stop_details_times, container, false);
        }

        this.viewDestroyed_ = false;
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView has already reset stopsRendered. Nulling the view fields drops
        // references to destroyed views, and viewDestroyed_ is set last.
        this.rootView = null;
        this.missingTicketsAlertView = null;
        this.noNetworkAlertView = null;
        this.progressBar = null;
        this.container = null;
        this.lastUpdateTime = null;
        this.viewDestroyed_ = true;
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null when no view exists, for example after onDestroyView, so the lookups below
        // then leave the fields null.
        return this.rootView == null? null : rootView.findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        this.missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
        this.noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView);
        this.progressBar = (ProgressBar) hasViews.a(R.id.progressBar);
        this.container = (LinearLayout) hasViews.a(R.id.viewContainer);
        this.lastUpdateTime = (SCTextView) hasViews.a(R.id.lastUpdateTime);
        // Called only after container and lastUpdateTime are assigned, because setStops
        // dereferences both.
        renderIfNotRendered();
    }

    @Override
    protected void showToast(final String message) {
        // Always deferred with a 0L delay. The destroyed check runs when the Runnable runs, so a
        // toast queued just before destruction is dropped.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.showToast(message);
                }

            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringResourceId) {
        // On the main looper thread the parent is called directly, still guarded by the flag; from
        // any other thread the call is wrapped like showToast.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if(!this.viewDestroyed_) {
                super.showToastResource(stringResourceId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                        BusStopDetailsTimesFragment_.super.showToastResource(stringResourceId);
                    }

                }
            }, 0L);
        }

    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup dao, final String alertMsgKey, final String genericMsgKey) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.showError(dao, alertMsgKey, genericMsgKey);
                }

            }
        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs synchronously; it only skips the parent when the view is gone.
        if(!this.viewDestroyed_) {
            super.onPageHidden();
        }

    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.showFavouriteProgress();
                }

            }
        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.hideFavouriteProgress();
                }

            }
        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.showToolbarProgress();
                }

            }
        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.hideToolbarProgress();
                }

            }
        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if(!this.viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                        BusStopDetailsTimesFragment_.super.showToolbarBasket();
                    }

                }
            }, 0L);
        }

    }

    @Override
    protected void hideToolbarBasket() {
        // setStops reaches this through updateLastRefreshed, so the same thread rule applies
        // there.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if(!this.viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                        BusStopDetailsTimesFragment_.super.hideToolbarBasket();
                    }

                }
            }, 0L);
        }

    }

    @Override
    void updateLastRefreshed(final StopUIModel stops) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if(!BusStopDetailsTimesFragment_.this.viewDestroyed_) {
                    BusStopDetailsTimesFragment_.super.updateLastRefreshed(stops);
                }

            }
        }, 0L);
    }

    @Override
    public void showNetworkAlert(final String alertMessage) {
        // Unlike the overrides above, this and the next two run the parent call with no
        // viewDestroyed_ check.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                BusStopDetailsTimesFragment_.super.showNetworkAlert(alertMessage);
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                BusStopDetailsTimesFragment_.super.hideNetworkAlert();
            }
        }, 0L);
    }

    @Override
    public void setLoading(final boolean loading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                BusStopDetailsTimesFragment_.super.setLoading(loading);
            }
        }, 0L);
    }

    /**
     * build() creates this subclass rather than the base class, so the injection and view binding
     * above apply to every built fragment.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {
        public FragmentBuilder_() {
        }

        public BusStopDetailsTimesFragment build() {
            BusStopDetailsTimesFragment_ fragment_ = new BusStopDetailsTimesFragment_();
            // The builder's argument Bundle becomes the fragment's arguments.
            fragment_.setArguments(this.a);
            return fragment_;
        }

        @Override
        public Object b() {
            return this.build();
        }
    }
}
