/*
 * Subclass that gives the too-many-tickets overlay its layout, its injected managers and its view
 * bindings through the AndroidAnnotations API. onCreate reads the startedFromMyBasket flag from
 * the arguments and fills the manager fields, onCreateView inflates the layout, and onViewCreated
 * triggers onViewChanged, which wires the dismiss and go-to-basket buttons and makes the main
 * panel swallow touches. The flag decides whether goToBasket opens the basket screen or only
 * dismisses the overlay. viewDestroyed, set by the view lifecycle, makes the toast and error
 * overrides drop work that arrives after the view is gone.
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

public final class ToManyTicketsFragment_ extends ToManyTicketsFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier bindingRegistry = new OnViewChangedNotifier();
    /**
     * True until onCreateView and again after onDestroyView; volatile so threads other than the
     * main one read the current value.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes bindingRegistry the current notifier so the registration in injectDependencies
        // targets this fragment; the previous notifier is put back once the parent's onCreate
        // returns.
        OnViewChangedNotifier previousBindingRegistry = OnViewChangedNotifier.replaceNotifier(bindingRegistry);
        // readArguments runs inside, so startedFromMyBasket is set before the parent's onCreate
        // and before any button can be tapped; getActivity() must already be non-null.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBindingRegistry);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no view exists, so every listener in onViewChanged is then skipped.
        return ((rootView== null)?null :((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates screen_to_many_tickets_selected only when the parent supplies no view; not
        // attached, because the fragment manager adds it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_to_many_tickets_selected, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Dropping view references lets the detached layout be released; the flag then turns
        // pending toast and error tasks into no-ops.
        missingTicketsAlertView = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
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
        View dismissView = finder.internalFindViewById(R.id.dismissTextView);
        View goToBasketView = finder.internalFindViewById(R.id.goToBasketTextView);
        View mainPanelView = finder.internalFindViewById(R.id.mainPanel);
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ToManyTicketsFragment_.this.dismiss();
                }

            });
        }
        if (goToBasketView != null) {
            goToBasketView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // With startedFromMyBasket true the overlay only closes; with false the basket
                    // screen is opened after the overlay is dismissed.
                    ToManyTicketsFragment_.this.goToBasket();
                }

            });
        }
        if (mainPanelView != null) {
            mainPanelView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    ToManyTicketsFragment_.this.onPanelTouched();
                    // Consuming the touch keeps it from reaching views under the overlay;
                    // onPanelTouched itself does nothing.
                    return true;
                }

            });
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // When the key is absent the flag stays false, so goToBasket opens the basket.
            if (args.containsKey("startedFromMyBasket")) {
                startedFromMyBasket = args.getBoolean("startedFromMyBasket");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // Posted to the UI thread with no delay from any thread; viewDestroyed is read when the
        // task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ToManyTicketsFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // Main-thread calls show the toast inline and other threads post it; both skip it after
        // onDestroyView.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ToManyTicketsFragment_.super.showToastResource(stringId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String messageTextTag, final String errorMessage) {
        // Same posting as showToast, so an error raised after the view is destroyed is not shown.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ToManyTicketsFragment_.super.showError(errorGroup, messageTextTag, errorMessage);
                }
            }

        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder
    {


        @Override
        public ToManyTicketsFragment build() {
            ToManyTicketsFragment_ fragment_ = new ToManyTicketsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ToManyTicketsFragment_.FragmentBuilder_ withStartedFromMyBasket(boolean startedFromMyBasket) {
            // Key must match readArguments; a builder that never calls this yields false.
            args.putBoolean("startedFromMyBasket", startedFromMyBasket);
            return this;
        }

    }

}
