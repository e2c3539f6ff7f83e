/*
 * Concrete BusSearchFragment that assigns its collaborators, reads its launch argument, binds
 * views and guards UI calls against a missing view. onCreate injects managers and arguments before
 * the base onCreate, and injection ends by installing the child search fragment. onCreateView
 * supplies the layout and clears the saved-state flag; onDestroyView sets the flag again and drops
 * view references. Most UI helpers are wrapped in Runnables handed to b_2.a, and they reach the
 * base version only while that flag is false. The nested builder stores the timetable flag under
 * the key that readArguments reads.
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
import com.sydera.logic.BusServiceManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SearchHistoryManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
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

public final class BusSearchFragment_
    extends BusSearchFragment
    implements a_2, b
{

    /**
     * Passed to c.a around onCreate and given this fragment in onViewCreated.
     */
    private final c onViewChangedNotifier_ = new c();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, which
     * makes a(int) return null.
     */
    private View contentView_;
    /**
     * True until onCreateView and again after onDestroyView, and the guarded UI calls skip their
     * work while it is true. It is volatile so a value written on one thread is seen by runnables
     * that run on another.
     */
    private volatile boolean nonConfigurationInstanceStateSaved_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to c.a once super.onCreate finishes. Injection
        // runs first, so managers and showTimetable are already set when the base onCreate runs.
        c previousNotifier = c.a(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T   extends View>T a(int id) {
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class takes precedence; the bus stop search layout is
        // inflated only when the base returns null.
        contentView_ = super.onCreateView(inflater,container,savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bus_stop_search_fragment, container, false);
        }
        // From this point the guarded UI calls are allowed to reach the base class.
        nonConfigurationInstanceStateSaved_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are cleared and the flag is set, so deferred calls that run later do
        // nothing.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        nonConfigurationInstanceStateSaved_ = true;
    }

    /**
     * Arguments and managers are all assigned before showSearchFragment, so the child search
     * fragment never sees an unset busServiceManager or showTimetable. getActivity must be
     * non-null here.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        c.a((b) this);
        readArguments();
        // "input_method" is the string value of Context.INPUT_METHOD_SERVICE.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        busServiceManager = BusServiceManager_.getInstance(getActivity());
        searchHistoryManager = SearchHistoryManager_.getInstance(getActivity());
        // This runs inside onCreate, so the child fragment transaction is committed before any
        // view of this fragment exists.
        showSearchFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a((a_2) this);
    }

    /**
     * Static entry point that returns a new builder for configuring an instance.
     */
    public static BusSearchFragment_ .FragmentBuilder_ createBuilder() {
        return new BusSearchFragment_ .FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // Each lookup gives null when the id is missing from the layout or when the content view
        // is already gone.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        // Without arguments or without the key, showTimetable keeps its default of false.
        if (args_!= null) {
            if (args_.containsKey("showTimetableOnStart")) {
                showTimetable = args_.getBoolean("showTimetableOnStart");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // The flag is checked when the runnable runs, not when the call is made, so a toast
        // requested just before the view is destroyed is dropped.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!nonConfigurationInstanceStateSaved_) {
                    BusSearchFragment_ .super.showToast(message);
                }
            }
        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the guarded call runs at once. From any other thread it is wrapped
        // and handed to b_2.a, with the same check inside.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!nonConfigurationInstanceStateSaved_) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!nonConfigurationInstanceStateSaved_) {
                        BusSearchFragment_ .super.showToastResource(resId);
                    }
                }
            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String tag, final String getErrorsUrl) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!nonConfigurationInstanceStateSaved_) {
                    BusSearchFragment_ .super.showError(errorGroup, tag, getErrorsUrl);
                }
            }
        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // This runs synchronously and is skipped entirely once the view has been destroyed.
        if (!nonConfigurationInstanceStateSaved_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Favourite and toolbar progress calls are always deferred through b_2.a, whichever thread
        // makes the call.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!nonConfigurationInstanceStateSaved_) {
                    BusSearchFragment_ .super.showFavouriteProgress();
                }
            }
        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!nonConfigurationInstanceStateSaved_) {
                    BusSearchFragment_ .super.hideFavouriteProgress();
                }
            }
        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!nonConfigurationInstanceStateSaved_) {
                    BusSearchFragment_ .super.showToolbarProgress();
                }
            }
        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!nonConfigurationInstanceStateSaved_) {
                    BusSearchFragment_ .super.hideToolbarProgress();
                }
            }
        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Basket calls follow the same main-thread split as showToastResource.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!nonConfigurationInstanceStateSaved_) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!nonConfigurationInstanceStateSaved_) {
                        BusSearchFragment_ .super.showToolbarBasket();
                    }
                }
            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!nonConfigurationInstanceStateSaved_) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!nonConfigurationInstanceStateSaved_) {
                        BusSearchFragment_ .super.hideToolbarBasket();
                    }
                }
            }
            , 0);
        }
    }

    @Override
    public void showNetworkAlert(final String buyTicketToken) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                // Unlike the calls above, this runnable calls the base class without checking the
                // saved-state flag.
                BusSearchFragment_ .super.showNetworkAlert(buyTicketToken);
            }
        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                BusSearchFragment_ .super.hideNetworkAlert();
            }
        }
        , 0);
    }

    @Override
    public void setLoading(final boolean isShow) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                // setLoading likewise skips the flag check, so it reaches the base class even
                // after the view is gone.
                BusSearchFragment_ .super.setLoading(isShow);
            }
        }
        , 0);
    }

    /**
     * Collects launch arguments and produces a configured BusSearchFragment_.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        public BusSearchFragment build() {
            BusSearchFragment_ fragment_ = new BusSearchFragment_();
            // Each build creates a new fragment that carries the builder's accumulated arguments.
            fragment_.setArguments(a);
            return fragment_;
        }

        public BusSearchFragment_ .FragmentBuilder_ withShowTimetable(boolean showTimetable) {
            // Stored under showTimetableOnStart, the key that readArguments looks for.
            a.putBoolean("showTimetableOnStart", showTimetable);
            return this;
        }

        @Override
        public Object b() {
            // b() simply delegates to build.
            return build();
        }

    }

}
