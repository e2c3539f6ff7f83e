/*
 * Wires services into the terms-and-conditions fragment, inflates and binds its views, and wraps
 * the superclass's UI methods in guarded Runnables. onCreate fills the manager fields from the
 * host activity before delegating. onCreateView falls back to inflating the mobile pages feed
 * layout when the superclass returns no view. Binding then looks up the two alert views, the
 * progress bar and the text panel, and calls reloadFeed. The volatile viewDestroyed flag is shared
 * by all the wrappers and lets queued work skip the superclass call once the view is gone. A
 * static builder creates instances and attaches their arguments.
 */
package com.sydera.views.buy.payment;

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
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MainCheckoutTermsAndConditionsFragment_ extends MainCheckoutTermsAndConditionsFragment
    implements a_2, b
{

    /**
     * Root of the current layout. a(int) searches only inside it, so lookups return null before
     * onCreateView and after onDestroyView.
     */
    private View rootView;
    private final c onViewChangedNotifier_ = new c();

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The notifier is passed to c.a around service setup, and the value c.a returned is passed
        // back afterwards, so the step is bracketed by these two calls.
        c onviewchangednotifier = c.a(onViewChangedNotifier_);
        // Services are assigned before super.onCreate, so any superclass code run from onCreate
        // already sees non-null manager fields.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(onviewchangednotifier);
    }

    /**
     * Generic view lookup used by the binding method. It returns null instead of throwing when no
     * root view exists or the id is absent.
     */
    public <T extends View> T a(int id)
    {
        if(rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.screen_mobile_pages_feed, container, false);
        }
        // The flag becomes false only once a root view exists, so guarded wrappers start running
        // the superclass work from here on.
        viewDestroyed = false;
        return rootView;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // All view references are dropped so the fragment does not keep the destroyed hierarchy
        // alive. Setting the flag afterwards makes any still-queued Runnable skip its UI call.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        feedContainer = null;
        viewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState)
    {
        c.a((b) this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. getActivity() is non-null
        // here because onCreate follows attachment to the activity.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        apiManager = MobileSecureApiManager_.getInstance(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment to the notifier only after the superclass has finished its own view
        // setup.
        onViewChangedNotifier_.a((a_2) this);
    }

    /**
     * Each field gets whatever hasviews.a returns, which is null if the id is absent from the
     * layout. reloadFeed runs last so it sees all four fields assigned.
     */
    public void a(a_2 hasviews)
    {
        missingTicketsAlertView = (MyMissingTicketsAlertView)hasviews.a(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView)hasviews.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar)hasviews.a(R.id.progressBar);
        feedContainer = (ViewGroup)hasviews.a(R.id.textPanel);
        reloadFeed();
    }

    protected void showToast(final String message)
    {
        // Unlike showToastResource, this always hands a Runnable to b_2.a with a zero delay
        // argument, even when called on the main thread.
        b_2.a("", new Runnable() {

            public void run()
            {
                // Example: if the view is destroyed between queuing and running, the flag reads
                // true and the toast is silently dropped.
                if(!viewDestroyed)
                {
                    MainCheckoutTermsAndConditionsFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    protected void showToastResource(@StringRes final int stringRes)
    {
        // On the main thread the superclass call runs immediately, still subject to the flag. Any
        // other thread goes through b_2.a instead.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
            {
                super.showToastResource(stringRes);
            }
            return;
        } else
        {
            b_2.a("", new Runnable() {

                public void run()
                {
                    if(!viewDestroyed)
                    {
                        MainCheckoutTermsAndConditionsFragment_.super.showToastResource(stringRes);
                    }
                }

            }, 0L);
            return;
        }
    }

    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String extraData)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                {
                    MainCheckoutTermsAndConditionsFragment_.super.showError(errorGroup, errorCode, extraData);
                }
            }

        }, 0L);
    }

    public void onPageHidden()
    {
        if(!viewDestroyed)
        {
            // Runs synchronously on the calling thread, guarded only by the flag.
            super.onPageHidden();
        }
    }

    public void showFavouriteProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                {
                    MainCheckoutTermsAndConditionsFragment_.super.showFavouriteProgress();
                }
            }

        }, 0L);
    }

    public void hideFavouriteProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                {
                    MainCheckoutTermsAndConditionsFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0L);
    }

    protected void showToolbarProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                {
                    MainCheckoutTermsAndConditionsFragment_.super.showToolbarProgress();
                }
            }

        }, 0L);
    }

    protected void hideToolbarProgress()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                {
                    MainCheckoutTermsAndConditionsFragment_.super.hideToolbarProgress();
                }
            }

        }, 0L);
    }

    protected void showToolbarBasket()
    {
        // Same main-thread shortcut as showToastResource. The hide variant below mirrors it
        // exactly.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
            {
                super.showToolbarBasket();
            }
            return;
        } else
        {
            b_2.a("", new Runnable() {

                public void run()
                {
                    if(!viewDestroyed)
                    {
                        MainCheckoutTermsAndConditionsFragment_.super.showToolbarBasket();
                    }
                }

            }, 0L);
            return;
        }
    }

    protected void hideToolbarBasket()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if(!viewDestroyed)
            {
                super.hideToolbarBasket();
            }
            return;
        } else
        {
            b_2.a("", new Runnable() {

                public void run()
                {
                    if(!viewDestroyed)
                    {
                        MainCheckoutTermsAndConditionsFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0L);
            return;
        }
    }

    protected void setUpView(final MobilePagesFeedResponse mobilePageFeed)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                if(!viewDestroyed)
                {
                    // The feed response is captured as a final value, so the Runnable renders
                    // exactly the object passed in, even if it runs later.
                    MainCheckoutTermsAndConditionsFragment_.super.setUpView(mobilePageFeed);
                }
            }

        }, 0L);
    }

    public void showNetworkAlert(final String message)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                MainCheckoutTermsAndConditionsFragment_.super.showNetworkAlert(message);
            }

        }, 0L);
    }

    public void hideNetworkAlert()
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                MainCheckoutTermsAndConditionsFragment_.super.hideNetworkAlert();
            }

        }, 0L);
    }

    public void setLoading(final boolean loading)
    {
        b_2.a("", new Runnable() {

            public void run()
            {
                MainCheckoutTermsAndConditionsFragment_.super.setLoading(loading);
            }

        }, 0L);
    }

    protected void getMobilePagesFeed()
    {
        // The superclass fetch is wrapped in an org.a.a.a_2.a_3 created with empty strings and a
        // zero value, then handed to org.a.a.a_2.a rather than to b_2.a.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {

            public void a()
            {
                try
                {
                    MainCheckoutTermsAndConditionsFragment_.super.getMobilePagesFeed();
                    return;
                }
                catch(Throwable e)
                {
                    // Any Throwable from the fetch is given to the default uncaught exception
                    // handler with the current thread, instead of propagating out of a().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Volatile so that a write made on one thread is visible to whichever thread later runs a
     * wrapped Runnable.
     */
    private volatile boolean viewDestroyed;

    {
        // Starts true so that any wrapped call made before onCreateView does nothing.
        viewDestroyed = true;
    }

    /**
     * Builds instances of the generated subclass but exposes them as the base fragment type.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c
    {

        public MainCheckoutTermsAndConditionsFragment build()
        {
            MainCheckoutTermsAndConditionsFragment_ fragment = new MainCheckoutTermsAndConditionsFragment_();
            // The inherited field a is set as the fragment's arguments on the new instance before
            // it is returned to the caller.
            fragment.setArguments(a);
            return fragment;
        }

        public Object b()
        {
            // Delegates to build(), so both entry points produce identically configured fragments.
            return build();
        }

        public FragmentBuilder_()
        {
        }
    }

}
