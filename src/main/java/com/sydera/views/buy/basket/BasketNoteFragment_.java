/*
 * Extends BasketNoteFragment to inject its managers, inflate screen_basket_note, bind the OK and
 * Cancel buttons, and deliver the password confirmation result. onCreate fills the fields before
 * the parent runs. The button wiring connects OK to checkPasswordOrProceed and Cancel to onCancel,
 * and onActivityResult turns the answer for request 1040 into an onPasswordResult call.
 * viewDestroyed records whether a view exists and gates the toast and error methods, so they do
 * nothing after onDestroyView.
 */
package com.sydera.views.buy.basket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BasketNoteFragment_ extends BasketNoteFragment implements a_2, b {
    private final c callbackHolder = new c();
    private View rootView;
    /**
     * Starts true, is cleared in onCreateView and is set again in onDestroyView; volatile so
     * Runnables on another thread see the latest value.
     */
    private volatile boolean viewDestroyed = true;

    /**
     * Builds this subclass so its injected fields and overrides are in place; the inherited field
     * a is passed through as the arguments.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {
        @Override
        public Object b() {
            return build();
        }

        public BasketNoteFragment build() {
            BasketNoteFragment_ fragment = new BasketNoteFragment_();
            fragment.setArguments(a);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields, including customerAccountManager, are set before super.onCreate so the parent
        // never sees them null. The value from the first c.a call is handed back to c.a
        // afterwards.
        c previousCallbackHolder = c.a(callbackHolder);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousCallbackHolder);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView; the cast to T is unchecked.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates screen_basket_note only when the parent supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_basket_note, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and the one bound view, then marks the view destroyed so deferred UI
        // calls do nothing.
        rootView = null;
        myMissingTicketsAlertView = null;
        viewDestroyed = true;
    }

    /**
     * Needs an attached activity, since every manager comes from getInstance(getActivity()).
     */
    private void initDependencies(Bundle savedInstanceState) {
        c.a(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        customerAccountManager = CustomerAccountManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callbackHolder.a(this);
    }

    /**
     * Callers get this subclass rather than a plain BasketNoteFragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The buttons go into locals rather than fields because only their listeners are needed, and
     * each is wired only if its id is present in the layout.
     */
    @Override
    public void a(a_2 finder) {
        myMissingTicketsAlertView = (MyMissingTicketsAlertView) finder.a(R.id.myMissingTicketsAlertView);
        View view = finder.a(R.id.btnOK);
        View view2 = finder.a(R.id.btnCancel);

        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasketNoteFragment_.this.checkPasswordOrProceed();
                }
            });
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasketNoteFragment_.this.onCancel();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1040 is handled. resultCode is ignored, so the outcome depends solely on
        // the is_password_approved extra.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1040:
                boolean passwordResult;
                Intent intent = data;
                // A null intent or missing extras becomes an empty Bundle, for which getBoolean
                // yields false. A result with no data therefore counts as not approved, and the
                // overlay stays open.
                Bundle bundle = (intent == null || intent.getExtras() == null) ? new Bundle() : data.getExtras();
                passwordResult = bundle.getBoolean("is_password_approved");
                onPasswordResult(passwordResult);
                break;
        }
    }

    /**
     * Always deferred through b_2.a; the view check runs when the Runnable does, not when it is
     * queued.
     */
    @Override
    protected void showToast(String str) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!BasketNoteFragment_.this.viewDestroyed) {
                    BasketNoteFragment_.super.showToast(str);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int id) {
        // Called at once on the main thread and deferred otherwise, with the check repeated in the
        // Runnable because teardown can happen in between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(id);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!BasketNoteFragment_.this.viewDestroyed) {
                        BasketNoteFragment_.super.showToastResource(id);
                    }
                }
            }, 0);
        }
    }

    /**
     * Deferred like showToast; the arguments are final so the Runnable can capture them.
     */
    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String failMessage) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!BasketNoteFragment_.this.viewDestroyed) {
                    BasketNoteFragment_.super.showError(errorGroup, errorCode, failMessage);
                }
            }
        }, 0);
    }
}
