/*
 * Connects FaqDetailsFragment to its layout and services, loads its arguments and saved state into
 * fields, and sends UI calls to the main thread. onCreate injects services and reads arguments,
 * then saved state. onCreateView inflates the layout and clears viewDestroyed_. onViewCreated
 * fires the notifier, whose onViewChanged binds the views and starts loadContent. Posted UI calls
 * check viewDestroyed_ when they run, so work that arrives after onDestroyView is dropped.
 * FragmentBuilder_ writes the same argument keys that readArguments reads back.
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
import com.sydera.model.secureapi.Faqs;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaqDetailsFragment_ extends FaqDetailsFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Volatile because posted and background work reads it from other threads. It starts true, so
     * UI calls made before onCreateView do nothing.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed during injection so that
        // registerOnViewChangedListener registers on it. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any view found here may be
        // null.
        return ((rootView == null)? null :((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class takes precedence; screen_faq_details is inflated only
        // when that returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_faq_details, container, false);
        }
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference releases the old hierarchy while the fragment instance
        // lives on. viewDestroyed_ is set last.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        title = null;
        desc = null;
        viewDestroyed_ = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state last. On recreation, restoreState therefore
        // overwrites faqs, openIndexes and actionBarTitle, with null for any key the bundle lacks.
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
        // Triggers onViewChanged, so view binding and loadContent happen once per created view,
        // after the base onViewCreated.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * @return builder
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. loadContent runs only after all
        // five views are bound, because populateViews writes to title and desc.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        title = ((SCTextView) hasViews.internalFindViewById(R.id.title));
        desc = ((SCTextView) hasViews.internalFindViewById(R.id.desc));
        loadContent();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is read only if present, so a missing argument leaves the field unchanged.
            // The keys match FragmentBuilder_ and onSaveInstanceState.
            if (args.containsKey("faqs")) {
                faqs = ((Faqs) args.getSerializable("faqs"));
            }
            if (args.containsKey("openFaqOnStartWithIndexes")) {
                openIndexes = args.getIntArray("openFaqOnStartWithIndexes");
            }
            if (args.containsKey("abTitleText")) {
                actionBarTitle = args.getString("abTitleText");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three fields are written, nulls included, under the same keys restoreState reads.
        outState.putSerializable("faqs", faqs);
        outState.putIntArray("openFaqOnStartWithIndexes", openIndexes);
        outState.putString("abTitleText", actionBarTitle);
    }

    private void restoreState(Bundle instanceState) {
        if (instanceState == null) {
            return ;
        }
        faqs = ((Faqs) instanceState.getSerializable("faqs"));
        openIndexes = instanceState.getIntArray("openFaqOnStartWithIndexes");
        actionBarTitle = instanceState.getString("abTitleText");
    }

    @Override
    protected void showMessage(String message) {
        // Posted to the main thread with no delay. The viewDestroyed_ check happens when the task
        // runs, not when it is queued.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.showMessage(message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showMessageRes(@StringRes int messageRes) {
        // On the main thread this runs at once, though still skipped once the view is gone. From
        // any other thread it is posted like showMessage.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showMessageRes(messageRes);
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.showMessageRes(messageRes);
                }
            }
        }, 0L);
    }

    @Override
    protected void showError(ErrorCodes.ErrorGroup errorGroup, String code, String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.showError(errorGroup, code, message);
                }
            }
        }, 0L);
    }

    @Override
    public void refreshView() {
        // Runs on the caller's thread; the only addition is the destroyed-view check.
        if (!viewDestroyed_) {
            super.refreshView();
        }
    }

    @Override
    public void showNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.showNetworkAlert();
                }
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.hideNetworkAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void showMissingTicketsAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.showMissingTicketsAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideMissingTicketsAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.hideMissingTicketsAlert();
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
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.showProgressBar();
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
                if (!FaqDetailsFragment_.this.viewDestroyed_) {
                    FaqDetailsFragment_.super.hideProgressBar();
                }
            }
        }, 0L);
    }

    @Override
    public void setTopBarTitle(String text) {
        // Unlike the guarded calls, this one reaches the base class whether or not the view still
        // exists.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FaqDetailsFragment_.super.setTopBarTitle(text);
            }
        }, 0L);
    }

    @Override
    public void refreshTopBar() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FaqDetailsFragment_.super.refreshTopBar();
            }
        }, 0L);
    }

    @Override
    public void setLoading(boolean loading) {
        // Handed to UiThreadExecutor even from the main thread, so loading changes are applied in
        // call order, after the current main-thread work.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FaqDetailsFragment_.super.setLoading(loading);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FaqDetailsFragment_.FragmentBuilder_ , FaqDetailsFragment> {

        @Override
        public FaqDetailsFragment build() {
            // Builds the concrete subclass so that injection and view binding apply. args holds
            // whatever the with... methods stored.
            FaqDetailsFragment_ fragment_ = new FaqDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FaqDetailsFragment_.FragmentBuilder_ withFaqs(Faqs faqs) {
            // The entry travels as a Serializable under "faqs", the key readArguments reads.
            args.putSerializable("faqs", faqs);
            return this;
        }

        public FaqDetailsFragment_.FragmentBuilder_ withActionBarTitle(String actionBarTitle) {
            args.putString("abTitleText", actionBarTitle);
            return this;
        }

    }

}
