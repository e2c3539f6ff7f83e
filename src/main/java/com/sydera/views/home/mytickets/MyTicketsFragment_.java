/*
 * Wraps MyTicketsFragment with the wiring its superclass relies on. It fills in managers, the
 * adapter and the use case from the hosting activity, binds view fields by resource id, attaches
 * click handlers, and listens for the data-updated broadcast, which calls refresh. Most UI methods
 * are overridden to route the superclass call through b_2.a; buyAgainTicket and
 * loadTicketsFromDatabase go through org.a.a.a_2.a instead. The volatile isViewDestroyed flag is
 * cleared in onCreateView and set again in onDestroyView, and most deferred calls check it so they
 * are skipped once the view is gone. FragmentBuilder_ builds instances and carries the
 * start-refresh flag in the arguments.
 */
package com.sydera.views.home.mytickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase_;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.home.ticketview.MyTicketsExpandableListAdapter_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MyTicketsFragment_ extends MyTicketsFragment
    implements a_2, b
{

    /**
     * Passed to c.a around service injection in onCreate and handed this fragment in
     * onViewCreated; one instance lives as long as the fragment.
     */
    private final c viewInjector = new c();
    /**
     * Starts with no actions; its single action is added in injectServices, which must run before
     * onCreate registers the receiver with it.
     */
    private final IntentFilter intentFilter = new IntentFilter();
    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts can arrive even while no
     * view exists.
     */
    private final BroadcastReceiver dataUpdatedReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent)
        {
            refresh();
        }

    }
;
    /**
     * Volatile so a write made by a lifecycle method is visible to any thread that reads it,
     * including inside the Runnables below.
     */
    private volatile boolean isViewDestroyed;
    private View rootView;

    public MyTicketsFragment_()
    {
        // Starts true, so guarded calls that arrive before onCreateView are skipped.
        isViewDestroyed = true;
    }

    public void onCreate(Bundle bundle)
    {
        // Service injection is bracketed by these two c.a calls; the value returned by the first
        // is handed back by the second.
        c previousNotifier = c.a(viewInjector);
        // Runs before super.onCreate so the fields are already set when the superclass runs. It
        // also runs before registerReceiver because it adds the action the filter matches; without
        // it the receiver would match nothing.
        injectServices(bundle);
        super.onCreate(bundle);
        getActivity().registerReceiver(dataUpdatedReceiver, intentFilter);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int i)
    {
        // Returns null before onCreateView and after onDestroyView, when rootView is null, instead
        // of throwing.
        if (rootView == null)
        {
            return null;
        } else
        {
            return rootView.findViewById(i);
        }
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The superclass may supply its own view; only a null result leads to inflating
        // fragment_my_tickets_layout. attachToRoot is false because the fragment manager adds the
        // returned view to the container itself.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
	    if (rootView == null) {
	        rootView = layoutinflater.inflate(R.layout.fragment_my_tickets_layout, viewgroup, false);
	    }
        // Cleared only after rootView is set, so the guarded calls don't run before a root exists.
        isViewDestroyed = false;
        return rootView;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping every view reference lets the destroyed hierarchy be collected while the
        // fragment instance lives on; a(a_2) assigns these fields again.
        rootView = null;
	    missingTicketsAlertView = null;
	    noNetworkAlertView = null;
	    progressBar = null;
	    emptyView = null;
	    ticketsList = null;
	    pendingTicketsLabel = null;
	    downloadingContainer = null;
	    pendingContainer = null;
	    headerContainer = null;
        isViewDestroyed = true;
    }

    private void injectServices(Bundle bundle)
    {
        c.a((b) this);
        // Copies the start-refresh flag from the arguments into fromPurchase.
        getDownloadingHeader();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        ticketsAdapter = MyTicketsExpandableListAdapter_.createInstance(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(getActivity());
        updateTicketStatusUseCase = UpdateTicketStatusWithServerTimeSingleUseCase_.create(getActivity());
        // This is the only action the receiver registered in onCreate matches.
        intentFilter.addAction("com.brivivel.DATA_UPDATED_INFO");
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewInjector.a((a_2) this);
    }

    /**
     * Returns a new FragmentBuilder_ on each call; this is how the fragment is created with
     * arguments.
     */
    public static FragmentBuilder_ getPendingTicketHeader()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 views)
    {
	    // Each id is resolved through views.a. A view absent from the layout leaves its field
	    // null, and the null checks below mean it simply gets no listener.
	    missingTicketsAlertView = (MyMissingTicketsAlertView) views.a(R.id.myMissingTicketsAlertView);
	    noNetworkAlertView = (NoNetworkConnectionAlertView) views.a(R.id.noNetworkConnectionAlertView);
	    progressBar = (ProgressBar) views.a(R.id.progressBar);
	    emptyView = (ViewGroup) views.a(R.id.emptyViewContainer);
	    ticketsList = (ExpandableListView) views.a(R.id.ticketsExpandableListView);
	    pendingTicketsLabel = (SCTextView) views.a(R.id.amountOfPendingTickets);
	    downloadingContainer = (ViewGroup) views.a(R.id.downloadingTicketsContainer);
	    pendingContainer = (ViewGroup) views.a(R.id.refreshTicketsContainer);
	    headerContainer = (ViewGroup) views.a(R.id.howToUseCardView);
        View howToUseTextView = views.a(R.id.howToUseTextView);
        View buyTicketsTextView = views.a(R.id.buyTicketsTextView);
        View refreshButton = views.a(R.id.btnRefreshMyTickets);
        View getHelpLayout = views.a(R.id.getHelpLayout);
        if (howToUseTextView != null)
        {
            howToUseTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    openHowToUseTicket();
                }

            }
);
        }
	    // The header card and the how-to-use text both open the same screen.
	    if (headerContainer != null) {
		    headerContainer.setOnClickListener(new View.OnClickListener() {

			    @Override
			    public void onClick(View v) {
				    openHowToUseTicket();
			    }
		    });
	    }
        if (buyTicketsTextView != null)
        {
            buyTicketsTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onNoTicketsCardClick();
                }

            }
);
        }
        if (refreshButton != null)
        {
            refreshButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    refreshTickets();
                }
            }
);
        }
        if (getHelpLayout != null)
        {
            getHelpLayout.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    openPaymentHelp();
                }

            }
);
        }
        // Runs after every field above is assigned, so the list setup can use ticketsList and the
        // containers.
        setUpTicketList();
    }

    private void getDownloadingHeader()
    {
        Bundle bundle = getArguments();
        // A missing bundle or key leaves fromPurchase unchanged. The key must match, letter for
        // letter, the one FragmentBuilder_.setStartRefreshAfterCreate writes.
        if (bundle != null)
        {
            if (bundle.containsKey("startPandingTicketRefreshAfterCreate"))
                fromPurchase = bundle.getBoolean("startPandingTicketRefreshAfterCreate");
        }
    }

    public void onDestroy()
    {
        // Pairs with the registration in onCreate. unregisterReceiver throws
        // IllegalArgumentException for a receiver that isn't registered, so the two calls must
        // stay balanced.
        getActivity().unregisterReceiver(dataUpdatedReceiver);
        super.onDestroy();
    }

    protected void showToast(final String message)
    {
        // Hands the superclass call to b_2.a with a delay of 0. The flag is checked inside the
        // Runnable because the view may be destroyed by the time it runs.
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.showToast(message);
            }
        }
, 0L);
    }

    protected void showToastResource(@StringRes final int resId)
    {
        // On the main thread the superclass runs directly with no hand-off; from any other thread
        // it goes through b_2.a, as in showToast.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!isViewDestroyed)
                super.showToastResource(resId);
        } else
        {
            b_2.a("", new Runnable() {
                public void run()
                {
                    if (!isViewDestroyed)
                        MyTicketsFragment_.super.showToastResource(resId);
                }

            }
, 0L);
            return;
        }
    }

    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message)
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.showError(errorGroup, title, message);
            }
        }
, 0L);
    }

    public void onPageHidden()
    {
        // Called directly with no hand-off, and skipped when no view exists.
        if (!isViewDestroyed)
            super.onPageHidden();
    }

    public void showFavouriteProgress()
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.showFavouriteProgress();
            }
        }
, 0L);
    }

    public void hideFavouriteProgress()
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.hideFavouriteProgress();
            }
        }
, 0L);
    }

    protected void showToolbarProgress()
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.showToolbarProgress();
            }
        }
, 0L);
    }

    protected void hideToolbarProgress()
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.hideToolbarProgress();
            }
        }
, 0L);
    }

    protected void showToolbarBasket()
    {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!isViewDestroyed)
                super.showToolbarBasket();
        } else
        {
            b_2.a("", new Runnable() {
                public void run()
                {
                    if (!isViewDestroyed)
                        MyTicketsFragment_.super.showToolbarBasket();
                }

            }
, 0L);
            return;
        }
    }

    protected void hideToolbarBasket()
    {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!isViewDestroyed)
                super.hideToolbarBasket();
        } else
        {
            b_2.a("", new Runnable() {
                public void run()
                {
                    if (!isViewDestroyed)
                        MyTicketsFragment_.super.hideToolbarBasket();
                }

            }
, 0L);
            return;
        }
    }

    void showEmptyState()
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.showEmptyState();
            }
        }
, 0L);
    }

    void showTickets(final List<PurchasedTicket.PurchasedTicketStamp> stamps)
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                if (!isViewDestroyed)
                    MyTicketsFragment_.super.showTickets(stamps);
            }

        }
, 0L);
    }

    public void showNetworkAlert(final String message)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                MyTicketsFragment_.super.showNetworkAlert(message);
            }
        }
, 0L);
    }

    public void hideNetworkAlert()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                MyTicketsFragment_.super.hideNetworkAlert();
            }
        }
, 0L);
    }

    public void setLoading(final boolean isLoading)
    {
        b_2.a("", new Runnable() {
            public void run()
            {
                MyTicketsFragment_.super.setLoading(isLoading);
            }
        }
, 0L);
    }

    void buyAgainTicket(final Ticket ticket) {
        // The superclass call runs inside org.a.a.a_2.a. Any Throwable it throws is caught and
        // passed, together with the current thread, to the default uncaught exception handler.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {
            public void a()
            {
                try
                {
                    MyTicketsFragment_.super.buyAgainTicket(ticket);
                    return;
                } catch(Throwable e){
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void loadTicketsFromDatabase()
    {
        // Same wrapping as buyAgainTicket: failures from the database load go to the default
        // uncaught exception handler.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {
            public void a()
            {
                try
                {
                    MyTicketsFragment_.super.loadTicketsFromDatabase();
                    return;
                } catch(Throwable e){
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Each build creates a new MyTicketsFragment_ carrying the arguments collected so far, so one
     * builder can produce several fragments.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c
    {
        @Override
        public Object b() { return build(); }

        public MyTicketsFragment build()
        {
            MyTicketsFragment_ fragment = new MyTicketsFragment_();
            // Arguments are attached before the fragment is added anywhere, as
            // Fragment.setArguments requires.
            fragment.setArguments(a);
            return fragment;
        }

        public FragmentBuilder_ setStartRefreshAfterCreate(boolean startRefresh) {
            // Written under the key that getDownloadingHeader reads into fromPurchase.
            a.putBoolean("startPandingTicketRefreshAfterCreate", startRefresh);
            return this;
        }
    }
}
