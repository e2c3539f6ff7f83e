/*
 * Subclass of PaymentFailedFraudFragment that wires it to the screen_payment_failed_fraud layout,
 * its views and its managers, and guards UI calls with the view's lifetime. onCreate fills every
 * manager field from the activity before the base onCreate runs. onCreateView and onDestroyView
 * open and close the window in which viewDestroyed is false, and a(a_2) binds the alert views and
 * progress bar through a(int) against rootView. Most UI overrides pass their work to b_2.a in a
 * Runnable that reads viewDestroyed only when it runs. The nested builder creates instances
 * carrying its arguments.
 */
package com.sydera.views.buy.payment.confirmation;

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
import com.sydera.logic.BraintreePaymentManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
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

public final class PaymentFailedFraudFragment_ extends PaymentFailedFraudFragment
        implements a_2, b {

    /**
     * Null before onCreateView and after onDestroyView, and in those periods a(int) returns null
     * for every id.
     */
    private View rootView;

    /**
     * One helper for the life of the fragment. onCreate passes it to c.a around injection, and
     * onViewCreated passes this fragment to it.
     */
    private final c helper = new c();

    /**
     * Starts true, so wrapped calls made before any view exists are dropped. It is volatile so
     * that a write on one thread is seen by a check on another.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value c.a returns is kept and passed back to c.a at the end. Injection must come
        // before super.onCreate so that the manager fields are set before base code in onCreate
        // can read them.
        c previousHelper = c.a(helper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousHelper);
    }

    @Override
    public <T extends View> T a(int viewId) {
        // Gives null instead of failing when there is no view. The cast is unchecked, so a wrong
        // view type only fails where the caller assigns the result.
        return (rootView == null) ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins, and the own layout is inflated only when the base
        // returns null. Inflation uses attachToRoot false because the fragment system attaches the
        // view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_payment_failed_fraud, container, false);
        }
        // Set false only here, so guarded UI calls take effect only while a view exists.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the bound views here keeps them from being used or held after the view is torn
        // down. viewDestroyed is set last and turns the guarded calls back into no-ops.
        rootView = null;
        this.missingTicketsAlertView = null;
        this.noNetworkAlertView = null;
        this.progressBar = null;
        viewDestroyed = true;
    }

    /**
     * Calls getActivity() for every field, so it needs an attached fragment, as it is during
     * onCreate. Each manager comes from its own getInstance with the activity.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        c.a((b) this);
        // Fetches the system input method manager by its service name string.
        this.inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        this.brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        this.cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        this.appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        this.networkManager = NetworkManager_.getInstance(getActivity());
        this.errorManager = ErrorManager_.getInstance(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        this.databaseManager = DatabaseManager_.getInstance(getActivity());
        this.notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        this.braintreePaymentManager = BraintreePaymentManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, once rootView is set, so that lookups through a(int)
        // can find the views.
        helper.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // A lookup yields null if the id isn't in the layout or the view is gone. A cast throws
        // ClassCastException if an id names a view of another type.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.a(R.id.progressBar);
    }

    @Override
    protected void showToast(String msg) {
        // Always deferred through b_2.a with zero delay, whatever the calling thread.
        // viewDestroyed is read when the Runnable runs, not at call time, so a view destroyed in
        // between drops the toast.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedFraudFragment_.super.showToast(msg);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the toast is shown at once behind the viewDestroyed guard. From any
        // other thread it takes the same deferred path as showToast.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!((viewDestroyed))) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!((viewDestroyed))) {
                        PaymentFailedFraudFragment_.super.showToastResource(resId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessage) {
        // Same deferral and run-time guard as showToast. The group, code and message are captured
        // unchanged.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedFraudFragment_.super.showError(errorGroup, errorCode, errorMessage);
                }
            }

        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs at once on the caller's thread with no deferral, and is skipped when there is no
        // view.
        if (!((viewDestroyed))) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // The favourite and toolbar progress calls below all follow the showToast pattern: they
        // are always deferred and checked for a view when run.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedFraudFragment_.super.showFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedFraudFragment_.super.hideFavouriteProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedFraudFragment_.super.showToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedFraudFragment_.super.hideToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Uses the same main-thread test as showToastResource, and hideToolbarBasket below mirrors
        // it.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!((viewDestroyed))) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!((viewDestroyed))) {
                        PaymentFailedFraudFragment_.super.showToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!((viewDestroyed))) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!((viewDestroyed))) {
                        PaymentFailedFraudFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike the calls above, the two network-alert wrappers and setLoading never read
        // viewDestroyed. Their base method runs even after onDestroyView has set
        // noNetworkAlertView and progressBar to null.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                PaymentFailedFraudFragment_.super.showNetworkAlert(message);
            }

        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                PaymentFailedFraudFragment_.super.hideNetworkAlert();
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean showLoading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                PaymentFailedFraudFragment_.super.setLoading(showLoading);
            }

        }, 0L);
    }

    /**
     * b() returns whatever build() returns. build() makes a new PaymentFailedFraudFragment_ on
     * every call and passes the inherited a to setArguments.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {


        @Override
        public Object b() {
            return build();
        }

        public PaymentFailedFraudFragment build() {
            PaymentFailedFraudFragment_ fragment = new PaymentFailedFraudFragment_();
            fragment.setArguments(this.a);
            return fragment;
        }

    }

}
