/*
 * Concrete RemoveDiscountAlertFragment that reads the discountCode argument, fills the parent's
 * manager and service fields, inflates fragment_remove_discount_alert, and binds the remove and
 * keep buttons to the parent's handlers. During onCreate this fragment's notifier is active, so
 * the listener registered in injectFragment lands on it; onViewCreated later fires the notifier,
 * which runs onViewChanged. The viewNotAttached flag tracks whether a view exists. The toast and
 * error overrides run their work on the main thread and drop the message once the view is gone.
 * Instances are built through builder(), which puts discountCode into the arguments.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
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
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoveDiscountAlertFragment_
    extends RemoveDiscountAlertFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * volatile because showToast and showError may be called from a background thread while the
     * main thread sets and clears the flag in onCreateView and onDestroyView.
     */
    private volatile boolean viewNotAttached = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectFragment runs before super.onCreate, so the arguments and managers are in place
        // when the parent's onCreate runs. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged leaves the
        // buttons unbound rather than failing.
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the fixed layout only when the parent returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_remove_discount_alert, container, false);
        }
        viewNotAttached = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping rootView and the alert view reference releases the old hierarchy. Setting
        // viewNotAttached makes pending toast and error tasks skip.
        rootView = null;
        missingTicketsAlertView = null;
        viewNotAttached = true;
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadArguments();
        // getActivity must be non-null here; this runs from onCreate while the fragment is
        // attached.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, which throws first when discountCode is missing,
        // so the buttons are bound only once that check passes.
        injector.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView));
        View buttonRemove = finder.internalFindViewById(R.id.buttonRemove);
        View buttonKeep = finder.internalFindViewById(R.id.buttonKeep);
        if (buttonRemove!= null) {
            buttonRemove.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RemoveDiscountAlertFragment_.this.buttonRemove();
                }

            }
            );
        }
        if (buttonKeep!= null) {
            buttonKeep.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RemoveDiscountAlertFragment_.this.buttonKeep();
                }

            }
            );
        }
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Leaves discountCode null when the key is absent, which the parent's onViewCreated
            // turns into an IllegalStateException.
            if (args_.containsKey("discountCode")) {
                discountCode = args_.getString("discountCode");
            }
        }
    }

    @Override
    protected void showToast(final String label) {
        // Always handed to UiThreadExecutor, with no check of the current thread, unlike
        // showToastResource below. The view check happens inside the task, at the time it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!RemoveDiscountAlertFragment_.this.viewNotAttached) {
                    RemoveDiscountAlertFragment_.super.showToast(label);
                }
            }

        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringResource) {
        // On the main thread the call runs directly; from other threads it is posted. In both
        // cases it is skipped if the view is gone.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewNotAttached) {
                super.showToastResource(stringResource);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!RemoveDiscountAlertFragment_.this.viewNotAttached) {
                        RemoveDiscountAlertFragment_.super.showToastResource(stringResource);
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String overrideMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!RemoveDiscountAlertFragment_.this.viewNotAttached) {
                    RemoveDiscountAlertFragment_.super.showError(errorGroup, errorCode, overrideMessage);
                }
            }

        }, 0);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RemoveDiscountAlertFragment> {


        @Override
        public RemoveDiscountAlertFragment build() {
            // Returns this subclass typed as its parent, so callers of builder().build() get the
            // injection and view binding above.
            RemoveDiscountAlertFragment_ fragment_ = new RemoveDiscountAlertFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ discountCode(String discountCode) {
            // The key must match the one loadArguments reads.
            args.putString("discountCode", (discountCode));
            return this;
        }

    }

}
