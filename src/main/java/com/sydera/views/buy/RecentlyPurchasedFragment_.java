/*
 * Extends RecentlyPurchasedFragment to inject its managers, inflate and bind its views, and gate
 * its display methods on whether a view currently exists. onCreate fills the manager fields before
 * the parent's onCreate runs. onCreateView inflates the layout if the parent returned none and
 * marks the view live, and onDestroyView drops every view reference and marks it dead. Most
 * display methods hand a Runnable to b_2.a, and that Runnable calls the parent method only while
 * viewDestroyed is false, so work arriving after teardown is dropped. loadRecentTickets is instead
 * handed to org.a.a.a_2.a with the same check inside the task.
 */
package com.sydera.views.buy;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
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
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class RecentlyPurchasedFragment_ extends RecentlyPurchasedFragment implements a_2, b {
    private final c callbackHolder = new c();
    /**
     * Root returned by onCreateView; null before that and after onDestroyView, which makes a(int)
     * return null in those windows.
     */
    private View rootView;
    /**
     * Starts true, is cleared in onCreateView and is set again in onDestroyView; volatile so a
     * write made on one thread is seen by Runnables reading it on any other.
     */
    private volatile boolean viewDestroyed = true;

    /**
     * Builds this subclass rather than the plain parent, so the injected fields and the overrides
     * below are what the host runs.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {
        @Override
        public Object b() {
            return build();
        }

        public RecentlyPurchasedFragment build() {
            RecentlyPurchasedFragment_ fragment = new RecentlyPurchasedFragment_();
            // Whatever the inherited field a holds is passed to setArguments unchanged.
            fragment.setArguments(a);
            return fragment;
        }
    }

    /**
     * Dependencies are injected before super.onCreate so the parent's onCreate already sees
     * non-null managers. The value returned by the first c.a call is handed back to c.a once the
     * parent finishes, bracketing both steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousCallbackHolder = c.a(callbackHolder);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousCallbackHolder);
    }

    /**
     * Finds a child of the root by id and returns null when there is no root. The cast to T is
     * unchecked, so a wrong expected type fails with ClassCastException at the caller's
     * assignment.
     */
    @Override
    public <T extends View> T a(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view; fragment_recently_purchased_layout is inflated only
        // when it returns null, with attachToRoot false so the host attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recently_purchased_layout, container, false);
        }
        // Marked live only once a root exists; from here on, queued Runnables stop being skipped.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Every bound view field is cleared after the parent's teardown so the fragment keeps no
        // reference to the discarded hierarchy. viewDestroyed is set last, after which deferred UI
        // calls do nothing.
        super.onDestroyView();
        rootView = null;
        myMissingTicketsAlertView = null;
        noNetworkConnectionAlertView = null;
        progressBar = null;
        viewPager = null;
        mainRecentlyPurchasedRelativeLayout = null;
        chevronRight = null;
        chevronLeft = null;
        viewDestroyed = true;
    }

    /**
     * Each manager comes from getInstance(getActivity()), so this needs an attached activity; it
     * is called only from onCreate, ahead of the parent's onCreate.
     */
    private void initDependencies(Bundle savedInstanceState) {
        c.a(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditEventManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callbackHolder.a(this);
    }

    /**
     * Assigns each bound view field from finder.a by resource id, wires the chevrons to page
     * forward and back, and calls setupPager last so it runs after viewPager is assigned. A field
     * stays null when its id is absent, which is why each chevron is null-checked before a
     * listener is attached.
     */
    @Override
    public void a(a_2 finder) {
        myMissingTicketsAlertView = (MyMissingTicketsAlertView) finder.a(R.id.myMissingTicketsAlertView);
        noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) finder.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) finder.a(R.id.progressBar);
        viewPager = (ViewPager) finder.a(R.id.viewPager);
        mainRecentlyPurchasedRelativeLayout = (ViewGroup) finder.a(R.id.mainRecentlyPurchasedRelativeLayout);
        chevronRight = (ImageView) finder.a(R.id.chevronRight);
        chevronLeft = (ImageView) finder.a(R.id.chevronLeft);

        if (chevronRight != null) {
            chevronRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecentlyPurchasedFragment_.this.showNextPage();
                }
            });
        }
        if (chevronLeft != null) {
            chevronLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecentlyPurchasedFragment_.this.showPreviousPage();
                }
            });
        }
        setupPager();
    }

    /**
     * Always deferred through b_2.a, even on the main thread. The view check runs when the
     * Runnable does, not when it is queued, so a toast requested just before teardown is dropped.
     */
    @Override
    protected void showToast(String message) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the parent is called at once if the view is live. From any other
        // thread the call is wrapped for b_2.a, and the check is repeated inside because the view
        // can be destroyed in between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                        RecentlyPurchasedFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    /**
     * Deferred like showToast; the three arguments are final so the Runnable can capture them.
     */
    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String failMessage) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.showError(errorGroup, errorCode, failMessage);
                }
            }
        }, 0);
    }

    /**
     * Runs synchronously on the caller's thread and is skipped once the view is gone.
     */
    @Override
    public void onPageHidden() {
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    /**
     * This method and the three favourite and toolbar progress methods after it are all deferred
     * and checked the same way as showToast.
     */
    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    /**
     * Both basket toggles use the same main-thread shortcut as showToastResource.
     */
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
                    if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                        RecentlyPurchasedFragment_.super.showToolbarBasket();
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
                    if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                        RecentlyPurchasedFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    /**
     * Handed to org.a.a.a_2.a in an a_3 keyed by downloadDataInBuySectionID instead of b_2.a. The
     * view check is made inside the task, so a load requested before teardown is skipped if the
     * task starts afterwards.
     */
    @Override
    protected void loadRecentTickets() {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("downloadDataInBuySectionID", 0, "") {
            @Override
            public void a() {
                try {
                    if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                        RecentlyPurchasedFragment_.super.loadRecentTickets();
                    }
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is passed to the default uncaught-exception
                    // handler for the thread running the task instead of being thrown out of a().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The result is shown only if the view still exists when the Runnable runs.
     */
    @Override
    void showRecentTickets(final TicketsResponse ticketResponse) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!RecentlyPurchasedFragment_.this.viewDestroyed) {
                    RecentlyPurchasedFragment_.super.showRecentTickets(ticketResponse);
                }
            }
        }, 0);
    }

    /**
     * Unlike the methods above, this and the next two call the parent without consulting
     * viewDestroyed.
     */
    @Override
    public void showNetworkAlert(final String message) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                RecentlyPurchasedFragment_.super.showNetworkAlert(message);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                RecentlyPurchasedFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                RecentlyPurchasedFragment_.super.setLoading(loading);
            }
        }, 0);
    }
}
