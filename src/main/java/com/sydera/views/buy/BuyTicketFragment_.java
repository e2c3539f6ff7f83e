/*
 * Extends BuyTicketFragment with lifecycle wiring. onCreate fills the manager fields from the
 * hosting activity and restores five saved flags and the last city name. onCreateView keeps the
 * root view in contentView_ and clears viewDestroyed, and the binding method a(a_2) looks up the
 * ticket list, banners, progress bars, area picker and filter buttons by id, attaches click
 * handlers, then calls setUpView. Most UI-facing overrides wrap the superclass call in a Runnable
 * handed to b_2.a that is skipped once viewDestroyed is set, while loadTickets and addToBasket
 * hand their work to org.a.a.a_2.a instead. onDestroyView drops every bound view reference and
 * sets viewDestroyed again.
 */
package com.sydera.views.buy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.OperatorsManagerDB_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.MyLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.ticketsviews.AddToBasketListener;
import com.sydera.views.common.component.SCButtonBlueSolidAndStrokSelector;
import com.sydera.views.network.NoNetworkConnectionAlertView;
import com.sydera.views.picker.area.AreaPickerView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

/**
 * Implements a_2 through a(int), so this fragment can itself be the view source passed to its
 * binding method a(a_2); it is also the b that injectServices passes to c.a.
 */
public final class BuyTicketFragment_ extends BuyTicketFragment
    implements a_2, b
{

    /**
     * Kept for the fragment's whole life and reused when the view is recreated, since
     * onDestroyView clears only view fields.
     */
    private final c onViewChangedNotifier_ = new c();
    /**
     * Root for a(int) lookups; null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    public BuyTicketFragment_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Register view listeners on this fragment's own notifier, then restore the previous one
        c previousNotifier = c.a(onViewChangedNotifier_);
        // Services and restored state are set before super.onCreate, so any use of them there
        // finds them filled; injectServices calls getActivity, so the fragment must already be
        // attached.
        injectServices(bundle);
        super.onCreate(bundle);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int i)
    {
        // Returns null rather than throwing when no view exists, so binding then leaves each field
        // null and the null checks in a(a_2) skip listener setup.
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view from the superclass wins; fragment_tickets_tab_layout is inflated only as a
        // fallback, with attachToRoot false so the inflated root itself is returned.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_tickets_tab_layout, viewgroup, false);
        // Cleared only once a view exists; from then on guarded runnables reach the superclass.
        viewDestroyed = false;
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // Superclass teardown runs first while the view fields are still set; only afterwards are
        // they nulled.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        ticketRecyclerView = null;
        locationPromptView = null;
        noTicketsView = null;
        oxfordBannerView = null;
        londonWarningView = null;
        progressBar3 = null;
        londonWarningText = null;
        noTicketsText = null;
        areaPicker = null;
        filterContainerView = null;
        allFilterButton = null;
        dailyFilterButton = null;
        weeklyFilterButton = null;
        // Set last; the field is volatile, so runnables and tasks that run later on any thread see
        // it and skip their superclass call.
        viewDestroyed = true;
        return;
    }

    private void injectServices(Bundle bundle)
    {
        c.a((b) this);
        // getActivity is dereferenced directly, so calling this before attachment throws
        // NullPointerException.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        databaseManager = DatabaseManager_.b(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.a(getActivity());
        myLocationManager = MyLocationManager_.a(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.a(getActivity());
        operatorsManager = OperatorsManagerDB_.a(getActivity());
        secureApiManager = MobileSecureApiManager_.a(getActivity());
        loginManager = LoginManager_.a(getActivity());
        // Runs after all services are set; on first creation the bundle is null and every restored
        // field keeps its initial value.
        restoreState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // By this point onCreateView has set contentView_, so a(int) can resolve ids when this
        // fragment is handed on as an a_2.
        onViewChangedNotifier_.a((a_2) this);
    }

    /**
     * Each call returns a fresh builder; its build creates a new BuyTicketFragment_.
     */
    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasviews)
    {
        // A missing id yields null and the cast still succeeds, but an id bound to a different
        // widget type throws ClassCastException.
        missingTicketsAlertView = (MyMissingTicketsAlertView)hasviews.a(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView)hasviews.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar)hasviews.a(R.id.progressBar);
        ticketRecyclerView = (RecyclerView)hasviews.a(R.id.recyclerView);
        locationPromptView = (ViewGroup)hasviews.a(R.id.noUserCurrentLocationSetContainer);
        noTicketsView = (ViewGroup)hasviews.a(R.id.notMobileTicketsInAreaContainer);
        oxfordBannerView = (ViewGroup)hasviews.a(R.id.noTicketsOxfordTubeContainer);
        londonWarningView = (ViewGroup)hasviews.a(R.id.londonCityChosenContainer);
        progressBar3 = (ProgressBar)hasviews.a(R.id.waitForTicketProgressBar);
        londonWarningText = (TextView)hasviews.a(R.id.transportForLondonText);
        noTicketsText = (TextView)hasviews.a(R.id.noMobileTicketsInAreaText);
        areaPicker = (AreaPickerView)hasviews.a(R.id.selectedArea);
        filterContainerView = (ViewGroup)hasviews.a(R.id.filterButtonPanel);
        allFilterButton = (SCButtonBlueSolidAndStrokSelector)hasviews.a(R.id.btnFilterAll);
        dailyFilterButton = (SCButtonBlueSolidAndStrokSelector)hasviews.a(R.id.btnFilterDaily);
        weeklyFilterButton = (SCButtonBlueSolidAndStrokSelector)hasviews.a(R.id.btnFilterWeekly);
        // The two link views stay local because they are needed only to attach click handlers.
        android.view.View view = hasviews.a(R.id.brivivelWebLink);
        android.view.View view1 = hasviews.a(R.id.oxfordAppLink);
        // Each handler is attached only if its view was found, so a layout lacking an id gets no
        // handler and no error.
        if(areaPicker != null)
            areaPicker.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    openAreaPicker();
                }

            });
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    openTicketsWebsite();
                }

            });
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    showOxfordTubeInfo();
                }

            });
        if(allFilterButton != null)
            allFilterButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    // The clicked button itself is passed, so one selectFilter method tells the
                    // three filters apart.
                    selectFilter((SCButtonBlueSolidAndStrokSelector)view2);
                }

            });
        if(dailyFilterButton != null)
            dailyFilterButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    selectFilter((SCButtonBlueSolidAndStrokSelector)view2);
                }

            });
        if(weeklyFilterButton != null)
            weeklyFilterButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view2)
                {
                    selectFilter((SCButtonBlueSolidAndStrokSelector)view2);
                }

            });
        // Called last, after every field and listener is in place, so setUpView can rely on them
        // apart from the null cases above.
        setUpView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        // Keys differ from field names (areaPickerRequested is stored as backFromFindTicketsIn,
        // locationUpdated as shouldUseUserLocation); restoreState reads the same keys, so renaming
        // one here breaks restore.
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("showWeeklyTicket", showWeeklyTickets);
        bundle.putBoolean("showDailyTicket", showDailyTickets);
        bundle.putBoolean("backFromFindTicketsIn", areaPickerRequested);
        bundle.putString("lastUserLocation", lastCityName);
        bundle.putBoolean("isLoggedIn", loggedIn);
        bundle.putBoolean("shouldUseUserLocation", locationUpdated);
    }

    private void restoreState(Bundle bundle)
    {
        if(bundle == null)
        {
            return;
        } else
        {
            // Missing keys read as false, and a missing city reads as null, per Bundle defaults.
            showWeeklyTickets = bundle.getBoolean("showWeeklyTicket");
            showDailyTickets = bundle.getBoolean("showDailyTicket");
            areaPickerRequested = bundle.getBoolean("backFromFindTicketsIn");
            lastCityName = bundle.getString("lastUserLocation");
            loggedIn = bundle.getBoolean("isLoggedIn");
            locationUpdated = bundle.getBoolean("shouldUseUserLocation");
            return;
        }
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Only request code 1012 is handled here; any other code reaches only the superclass.
        if(i == 1012)
        {
            Bundle bundle;
            // The result code j is not consulted, so a result with no intent or extras still calls
            // onAreaSelected, with city and code both null from the empty Bundle.
            if(intent != null && intent.getExtras() != null)
                bundle = intent.getExtras();
            else
                bundle = new Bundle();
            onAreaSelected(bundle.getString("AreaCity"), bundle.getString("AreaCode"));
        }
    }

    @Override
    protected void showToast(final String message)
    {
        // viewDestroyed is checked when the Runnable runs, not when it is queued, so a toast
        // requested just before teardown is dropped.
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.showToast(message);
            }

        }
, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId)
    {
        // On the main looper thread the superclass is called at once; any other thread goes
        // through b_2.a, as showToast always does.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
                super.showToastResource(resId);
        } else
        {
            b_2.a("", new Runnable() {

                @Override
                public void run()
                {
                    if(!viewDestroyed)
                        BuyTicketFragment_.super.showToastResource(resId);
                }

            }
, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String message)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.showError(errorGroup, errorCode, message);
            }

        }
, 0L);
    }

    @Override
    public void onPageHidden()
    {
        // Runs synchronously with no b_2.a hand-off and does nothing if no view exists.
        if(!viewDestroyed)
            super.onPageHidden();
    }

    @Override
    public void showFavouriteProgress()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.showFavouriteProgress();
            }

        }
, 0L);
    }

    @Override
    public void hideFavouriteProgress()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.hideFavouriteProgress();
            }

        }
, 0L);
    }

    @Override
    protected void showToolbarProgress()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.showToolbarProgress();
            }

        }
, 0L);
    }

    @Override
    protected void hideToolbarProgress()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.hideToolbarProgress();
            }

        }
, 0L);
    }

    @Override
    protected void showToolbarBasket()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
                super.showToolbarBasket();
        } else
        {
            b_2.a("", new Runnable() {

                @Override
                public void run()
                {
                    if(!viewDestroyed)
                        BuyTicketFragment_.super.showToolbarBasket();
                }

            }
, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
                super.hideToolbarBasket();
        } else
        {
            b_2.a("", new Runnable() {

                @Override
                public void run()
                {
                    if(!viewDestroyed)
                        BuyTicketFragment_.super.hideToolbarBasket();
                }

            }
, 0L);
        }
    }

    @Override
    void setLoading2(final boolean b)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.setLoading2(b);
            }

        }
, 0L);
    }

    @Override
    protected void loadTickets(final String areaCode)
    {
        // The superclass load runs inside an org.a.a.a_2.a_3 task with the id
        // downloadDataInBuySectionID; viewDestroyed is checked when the task runs.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("downloadDataInBuySectionID", 0L, "") {

            @Override
            public void a()
            {
                try
                {
                    if(!viewDestroyed)
                        BuyTicketFragment_.super.loadTickets(areaCode);
                }
                catch(Throwable throwable)
                {
                    // Any Throwable is passed to the process-wide default handler with the current
                    // thread instead of propagating out of a().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        }
);
    }

    @Override
    void updateTicketList()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.updateTicketList();
            }

        }
, 0L);
    }

    @Override
    void setFilterVisible(final boolean visible)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if(!viewDestroyed)
                    BuyTicketFragment_.super.setFilterVisible(visible);
            }

        }
, 0L);
    }

    @Override
    public void showNetworkAlert(final String message)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                // This Runnable calls the superclass without checking viewDestroyed, as do the
                // ones in hideNetworkAlert and setLoading.
                BuyTicketFragment_.super.showNetworkAlert(message);
            }

        }
, 0L);
    }

    @Override
    public void hideNetworkAlert()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                BuyTicketFragment_.super.hideNetworkAlert();
            }

        }
, 0L);
    }

    @Override
    public void setLoading(final boolean loading)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                BuyTicketFragment_.super.setLoading(loading);
            }

        }
, 0L);
    }

    @Override
    void addToBasket(final Ticket ticket, final AddToBasketListener.TicketAddedObserver observer)
    {
        // Same task hand-off and Throwable forwarding as loadTickets, but with no viewDestroyed
        // check, so the superclass addToBasket runs and reports to observer even after the view is
        // gone.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {

            @Override
            public void a()
            {
                try
                {
                    BuyTicketFragment_.super.addToBasket(ticket, observer);
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        }
);
    }

    // Set while no view exists; UI callbacks posted after onDestroyView are skipped
    private volatile boolean viewDestroyed = true;

    /**
     * Builder returned by builder(); b() returns the result of build as an Object.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c
    {

        @Override
        public Object b()
        {
            return build();
        }

        public BuyTicketFragment build()
        {
            // Builds this subclass rather than the base class, so all wiring above applies even
            // though the declared return type is BuyTicketFragment.
            BuyTicketFragment_ buyticketfragment_ = new BuyTicketFragment_();
            buyticketfragment_.setArguments(a);
            return buyticketfragment_;
        }

        public FragmentBuilder_()
        {
        }
    }

}
