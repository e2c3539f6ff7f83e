/*
 * Subclass of BusStopSearchFragment that supplies its collaborators, its root view and three bound
 * widgets, and passes display calls through a view-lifetime guard. onCreate assigns every manager
 * field before the superclass onCreate runs. onCreateView takes the superclass view or inflates
 * bus_stop_search_fragment. onViewCreated hands this object to componentRegistry.a, and the a(a_2)
 * method binds three widgets by ID through the a(int) lookup of the object it is given. The
 * volatile viewDestroyed flag is false only between onCreateView and onDestroyView, and most
 * overridden display methods check it when they run and drop the call once the view is gone.
 */
package com.sydera.views.busstop;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SearchHistoryManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BusStopSearchFragment_ extends BusStopSearchFragment
    implements a_2, b
{

    private final c componentRegistry = new c();
    /**
     * Starts true, so guarded calls made before onCreateView are dropped. It is volatile so that a
     * write from the lifecycle methods is seen by any thread that later reads it inside a
     * Runnable.
     */
    private volatile boolean viewDestroyed = true;
    private View rootView;

    public void onCreate(Bundle bundle)
    {
        // The value returned here is kept and handed back to c.a after super.onCreate, so
        // initFromActivity and the superclass onCreate both run between the two calls.
        c previousNotifier = c.a(componentRegistry);
        initFromActivity(bundle);
        super.onCreate(bundle);
        c.a(previousNotifier);
    }

    /**
     * Returns null, rather than throwing, before the view is created or after it is destroyed. The
     * binding in a(a_2) then leaves null fields in that case.
     */
    public <T extends View> T a(int i)
    {
        T t;
        if(rootView == null)
            t = null;
        else
            t = rootView.findViewById(i);
        return t;
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = super.onCreateView(layoutinflater, viewgroup, bundle);
        rootView = view;
        // The superclass may supply its own view. Only when it returns null is the fixed layout
        // inflated, without attaching it to the container.
        if(view == null)
            rootView = layoutinflater.inflate(R.layout.bus_stop_search_fragment, viewgroup, false);
        viewDestroyed = false;
        return rootView;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the root view and the three bound widgets releases them once the view is
        // destroyed. viewDestroyed becomes true at the end, so later guarded calls are dropped.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        viewDestroyed = true;
    }

    /**
     * Needs an attached activity, because every manager and the input method service come from
     * getActivity(). It runs from onCreate before super.onCreate, so these fields are set before
     * the superclass onCreate runs, and showSearchFragment is called only after all of them are
     * assigned.
     */
    private void initFromActivity(Bundle bundle)
    {
        c.a((b) this);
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
        locationManager = SCLocationManager_.a(getActivity());
        searchHistoryManager = SearchHistoryManager_.a(getActivity());
        showSearchFragment();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        componentRegistry.a((a_2) this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Each lookup yields null if the ID is absent or the root view is gone. The casts require the
     * views in the layout to be of these types.
     */
    public void a(a_2 hasViews)
    {
        missingTicketsAlertView = (MyMissingTicketsAlertView)hasViews.a(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView)hasViews.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar)hasViews.a(R.id.progressBar);
    }

    /**
     * The call is wrapped in a Runnable and passed to b_2.a with a zero delay. The viewDestroyed
     * check happens when the Runnable runs, not when showToast is called.
     */
    protected void showToast(final String message)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                    BusStopSearchFragment_.super.showToast(message);
            }

        }
, 0L);
    }

    protected void showToastResource(@StringRes final int resId)
    {
        // On the main thread the call runs at once, still guarded by viewDestroyed. From any other
        // thread it goes through b_2.a, as showToast does.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
                super.showToastResource(resId);
        } else
        {
            b_2.a("", new Runnable() {

                public void run()
                {
                    if(!viewDestroyed)
                        BusStopSearchFragment_.super.showToastResource(resId);
                }

            }
, 0L);
        }
    }

    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorTitle)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                    BusStopSearchFragment_.super.showError(errorGroup, errorCode, errorTitle);
            }

        }
, 0L);
    }

    /**
     * Runs directly on the calling thread, and only while the view exists.
     */
    public void onPageHidden()
    {
        if(!viewDestroyed)
            super.onPageHidden();
    }

    public void showFavouriteProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                    BusStopSearchFragment_.super.showFavouriteProgress();
            }

        }
, 0L);
    }

    public void hideFavouriteProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                    BusStopSearchFragment_.super.hideFavouriteProgress();
            }

        }
, 0L);
    }

    protected void showToolbarProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                    BusStopSearchFragment_.super.showToolbarProgress();
            }

        }
, 0L);
    }

    protected void hideToolbarProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                    BusStopSearchFragment_.super.hideToolbarProgress();
            }

        }
, 0L);
    }

    /**
     * Uses the same main-thread split as showToastResource, and hideToolbarBasket below follows it
     * too.
     */
    protected void showToolbarBasket()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
                super.showToolbarBasket();
        } else
        {
            b_2.a("", new Runnable() {

                public void run()
                {
                    if(!viewDestroyed)
                        BusStopSearchFragment_.super.showToolbarBasket();
                }

            }
, 0L);
        }
    }

    protected void hideToolbarBasket()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
                super.hideToolbarBasket();
        } else
        {
            b_2.a("", new Runnable() {

                public void run()
                {
                    if(!viewDestroyed)
                        BusStopSearchFragment_.super.hideToolbarBasket();
                }

            }
, 0L);
        }
    }

    /**
     * This Runnable has no viewDestroyed check, so the superclass call runs whenever the Runnable
     * does. hideNetworkAlert and setLoading behave the same way.
     */
    public void showNetworkAlert(final String text)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                BusStopSearchFragment_.super.showNetworkAlert(text);
            }

        }
, 0L);
    }

    public void hideNetworkAlert()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                BusStopSearchFragment_.super.hideNetworkAlert();
            }

        }
, 0L);
    }

    public void setLoading(final boolean loading)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                BusStopSearchFragment_.super.setLoading(loading);
            }

        }
, 0L);
    }

    public static class FragmentBuilder_ extends org.a.a.a.c
    {

        public Object b()
        {
            return buildFragment();
        }

        public BusStopSearchFragment buildFragment()
        {
            BusStopSearchFragment_ fragment = new BusStopSearchFragment_();
            // The field a is inherited from the builder base class and becomes the new fragment's
            // arguments. b() returns the same kind of instance through buildFragment.
            fragment.setArguments(a);
            return fragment;
        }
    }

}
