/*
 * Wires the overlay fragment through AndroidAnnotations. onCreate injects the preferences and
 * manager singletons while this fragment's notifier is current. onCreateView uses the parent's
 * view or inflates its own layout. onViewCreated fires the notifier, so onViewChanged binds the
 * alert view and immediately marks the alert seen. dismissAlert is delayed by four seconds on the
 * UI thread, so the overlay stays up that long after it appears. Toast and error calls run on the
 * UI thread and are dropped once the view is destroyed.
 */
package com.sydera.views.buy.ticketsviews;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirstTimeWhenUserActivatesMoreThanOneTicketFragment_
    extends FirstTimeWhenUserActivatesMoreThanOneTicketFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so UI calls made before onCreateView are dropped. It is read by queued tasks
     * that may run after the view is gone.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap wraps both injection and super.onCreate, so
        // registerOnViewChangedListener attaches this fragment to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null
        // instead.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when present. The fragment's own layout is inflated only when
        // super returns null, and it is not attached to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_first_time_when_user_activate_more_than_one_ticket, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the view references and sets viewDestroyed, so queued toast and error tasks skip
        // their UI work.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        viewDestroyed = true;
    }

    /**
     * Every field except prefs is inherited. Each manager comes from getInstance_ for the hosting
     * activity, so getActivity must be non-null here.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        prefs = new UIPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creation goes through this builder. Its build sets the collected arguments on a new instance
     * of this subclass.
     */
    public static FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.FragmentBuilder_ builder() {
        return new FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.FragmentBuilder_();
    }

    /**
     * The preference is written as soon as the views bind, before any user action, and the
     * dismissal it triggers runs four seconds later.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        markSeenAndDismiss();
    }

    /**
     * Always posted, even from the main thread, and skipped if the view is gone by the time the
     * task runs.
     */
    @Override
    protected void showToast(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int messageId) {
        // On the main thread the toast shows at once if the view still exists. From other threads
        // it is posted and runs with the same check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(messageId);
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.super.showToastResource(messageId);
                }
            }

        }, 0L);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String prefError, final String error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.super.showError(errorGroup, prefError, error);
                }
            }

        }, 0L);
    }

    /**
     * Replaces the immediate dismiss with a task posted to the UI thread after 4000 ms.
     */
    @Override
    void dismissAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.super.dismissAlert();
            }

        }, 4000L);
    }

    /**
     * The declared return type is the base fragment, but build always returns a
     * FirstTimeWhenUserActivatesMoreThanOneTicketFragment_ with the builder's arguments set.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.FragmentBuilder_, FirstTimeWhenUserActivatesMoreThanOneTicketFragment>
    {


        public FirstTimeWhenUserActivatesMoreThanOneTicketFragment build() {
            FirstTimeWhenUserActivatesMoreThanOneTicketFragment_ fragment_ = new FirstTimeWhenUserActivatesMoreThanOneTicketFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
