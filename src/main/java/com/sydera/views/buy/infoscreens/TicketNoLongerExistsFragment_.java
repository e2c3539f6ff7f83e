/*
 * Subclass that gives the ticket-unavailable overlay its layout, its injected managers and its
 * view bindings through the AndroidAnnotations API. onCreate fills the manager fields under this
 * fragment's own notifier, onCreateView inflates the layout, and onViewCreated triggers
 * onViewChanged, which binds the alert view, wires the OK button to dismiss and makes the main
 * panel swallow touches. Unlike the other overlays it reads no arguments. viewDestroyed, flipped
 * by the view lifecycle, makes the toast and error overrides drop work that arrives after the view
 * is gone.
 */
package com.sydera.views.buy.infoscreens;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketNoLongerExistsFragment_ extends TicketNoLongerExistsFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier bindingRegistry = new OnViewChangedNotifier();
    /**
     * Starts true so UI work before the view exists is dropped; volatile for reads from threads
     * other than the main one.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the current notifier makes the registration inside injectDependencies land in
        // bindingRegistry; the old one is restored afterwards.
        OnViewChangedNotifier previousBindingRegistry = OnViewChangedNotifier.replaceNotifier(bindingRegistry);
        // Fields are set before the parent's onCreate runs; getActivity() requires the fragment to
        // be attached at this point.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBindingRegistry);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so onViewChanged then attaches no listeners.
        return ((rootView== null)?null :((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it provides one; otherwise fragment_ticket_no_longer_exists
        // is inflated without attaching, since the fragment manager adds it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ticket_no_longer_exists, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        // Set after the references are cleared, so pending toast and error tasks see the view as
        // gone.
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingRegistry.notifyViewChanged(((HasViews) this));
    }

    public static FragmentBuilder_ newBuilder() {
        return (new FragmentBuilder_());
    }

    @Override
    public void onViewChanged(HasViews finder) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView));
        View okView = finder.internalFindViewById(R.id.okTextView);
        View mainPanelView = finder.internalFindViewById(R.id.mainPanel);
        if (okView != null) {
            okView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TicketNoLongerExistsFragment_.this.dismiss();
                }

            });
        }
        if (mainPanelView != null) {
            mainPanelView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // onPanelTouched is empty, but returning true still consumes the event so
                    // touches on the panel do not reach what lies beneath the overlay.
                    TicketNoLongerExistsFragment_.this.onPanelTouched();
                    return true;
                }

            });
        }
    }

    @Override
    protected void showToast(final String message) {
        // Posted to the UI thread with no delay; viewDestroyed is checked when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    TicketNoLongerExistsFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // Only this method runs inline on the main thread; from any other thread it is posted, and
        // both paths skip the toast once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TicketNoLongerExistsFragment_.super.showToastResource(stringId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String messageTextTag, final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    TicketNoLongerExistsFragment_.super.showError(errorGroup, messageTextTag, errorMessage);
                }
            }

        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder
    {


        @Override
        public TicketNoLongerExistsFragment build() {
            TicketNoLongerExistsFragment_ fragment_ = new TicketNoLongerExistsFragment_();
            // This fragment never reads its arguments, so the bundle has no effect on it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
