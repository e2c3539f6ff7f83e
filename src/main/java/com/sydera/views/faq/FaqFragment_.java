/*
 * Connects FaqFragment to the screen_faq layout and its services, keeps only faqResponse across
 * recreation, and puts its work on the right threads. After onCreate injects services,
 * onViewCreated fires onViewChanged, which binds the list and calls loadContent. getFAQ then runs
 * as a BackgroundExecutor task, and the setUpViews call it makes is posted back to the main
 * thread. viewDestroyed_ guards each posted UI call, so results that arrive after onDestroyView
 * are dropped.
 */
package com.sydera.views.faq;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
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
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaqFragment_ extends FaqFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Volatile because the background fetch and posted tasks read it. It stays true until
     * onCreateView, so earlier UI calls do nothing.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while services are injected so that the listener
        // registration targets it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the window between onCreateView and onDestroyView.
        return ((rootView == null)? null :((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; screen_faq is inflated only when that
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_faq, container, false);
        }
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        // Releases the list and its adapter with the old view. A setUpViews that arrives later is
        // skipped by the flag set next.
        list = null;
        viewDestroyed_ = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Only openIndexes comes from arguments. restoreState runs afterwards and only sets
        // faqResponse, so a saved response lets getFAQ skip apiManager.getFaq().
        readArguments();
        inputMethodManager_ = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager_ = MyMissingTicketsAlertManager_.a(getActivity());
        databaseManager = DatabaseManager_.b(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.a(getActivity());
        apiManager = MobileSecureApiManager_.a(getActivity());
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged once per created view. Each new view therefore triggers loadContent
        // and a fresh setUpViews from the cached response.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FaqFragment_.FragmentBuilder_ builder() {
        return new FaqFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        // The list must be bound before loadContent, because setUpViews sets its adapter and click
        // listener.
        list = ((ListView) hasViews.internalFindViewById(R.id.list));
        loadContent();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("openFaqOnStartWithIndexes")) {
                openIndexes = args.getIntArray("openFaqOnStartWithIndexes");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the response is saved. openIndexes is read again from the arguments when the
        // fragment is recreated.
        outState.putSerializable("faqResponse", faqResponse);
    }

    private void restoreState(Bundle instanceState) {
        if (instanceState == null) {
            return ;
        }

        faqResponse = ((FaqResponse) instanceState.getSerializable("faqResponse"));
    }

    @Override
    protected void showMessage(String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.showMessage(message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showMessageRes(@StringRes int messageRes) {
        // On the main thread the call runs at once. From other threads it is posted, and the flag
        // is checked when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showMessageRes(messageRes);
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.showMessageRes(messageRes);
                }
            }
        }, 0L);
    }

    @Override
    protected void showError(ErrorCodes.ErrorGroup errorGroup, String code, String message) {
        // Always posted, with the destroyed-view check done at run time.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.showError(errorGroup, code, message);
                }
            }
        }, 0L);
    }

    @Override
    public void refreshView() {
        // Runs on the caller's thread, guarded only by the flag.
        if (!viewDestroyed_) {
            super.refreshView();
        }
    }

    @Override
    public void showNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.showNetworkAlert();
                }
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.hideNetworkAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void showMissingTicketsAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.showMissingTicketsAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideMissingTicketsAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.hideMissingTicketsAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void showProgressBar() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showProgressBar();
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.showProgressBar();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideProgressBar() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideProgressBar();
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.hideProgressBar();
                }
            }
        }, 0L);
    }

    @Override
    void setUpViews(List<FaqResponse.FaqResponseObj> items) {
        // Called from the background getFAQ, so the adapter and click listener are set on the main
        // thread. It is skipped if the view went away during the fetch.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqFragment_.this.viewDestroyed_) {
                    FaqFragment_.super.setUpViews(items);
                }
            }
        }, 0L);
    }

    @Override
    public void setTopBarTitle(String text) {
        // There is no destroyed-view check, so the title reaches the base class regardless of the
        // view.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FaqFragment_.super.setTopBarTitle(text);
            }
        }, 0L);
    }

    @Override
    public void refreshTopBar() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FaqFragment_.super.refreshTopBar();
            }
        }, 0L);
    }

    @Override
    public void setLoading(boolean loading) {
        // Posted even from the main thread, so the setLoading(true) and setLoading(false) calls in
        // getFAQ reach the base class in that order.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FaqFragment_.super.setLoading(loading);
            }
        }, 0L);
    }

    @Override
    void getFAQ() {
        // The base getFAQ, including its direct apiManager.getFaq() call, runs inside this
        // background task rather than on the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FaqFragment_.super.getFAQ();
                } catch (Throwable e) {
                    // Any failure from the base getFAQ goes to the default uncaught-exception
                    // handler for the current thread, instead of ending inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends org.androidannotations.api.builder.FragmentBuilder<FaqFragment_.FragmentBuilder_ , FaqFragment> {

        @Override
        public FaqFragment build() {
            // Builds the concrete subclass so that injection and binding apply. This builder has
            // no with... methods of its own.
            FaqFragment_ fragment_ = new FaqFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
