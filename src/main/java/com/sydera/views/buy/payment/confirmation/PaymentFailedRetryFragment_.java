/*
 * Subclass of PaymentFailedRetryFragment that binds it to the screen_payment_failed_retry layout,
 * injects its managers and its paymentMethodUuid argument, and routes activity results. onCreate
 * fills the fields before the base onCreate. a(a_2) binds the alert views and progress bar and
 * makes the retry button call startBraintreePayment. onActivityResult sends only request 2003 on
 * to handlePaymentResult. viewDestroyed is false only between onCreateView and onDestroyView, and
 * most UI overrides go through b_2.a with a Runnable that checks it when run. FragmentBuilder_
 * carries the payment method id into the arguments that readPaymentMethodArgument reads back.
 */
package com.sydera.views.buy.payment.confirmation;

import android.content.Intent;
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
import com.sydera.logic.SecureUserInfoManager_;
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

public final class PaymentFailedRetryFragment_ extends PaymentFailedRetryFragment
        implements a_2, b {

    /**
     * Holds the inflated layout, and a(int) searches it. It is null whenever no view exists.
     */
    private View rootView;

    /**
     * Kept for the whole fragment life. onCreate passes it to c.a around setup, and onViewCreated
     * hands it this fragment.
     */
    private final c helper = new c();

    /**
     * True until the first onCreateView, so deferred UI work queued earlier is skipped. It is
     * volatile because a write and a read may come from different threads.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.a's return value is saved and passed back once setup ends. Injection precedes
        // super.onCreate so the base onCreate sees filled fields.
        c previousHelper = c.a(helper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousHelper);
    }

    @Override
    public <T extends View> T a(int viewId) {
        // Returns null for any id while rootView is null. The generic cast is unchecked and fails
        // only at the caller's assignment if the type is wrong.
        return (rootView == null) ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The own layout is used only when the base class supplies no view, and it is inflated
        // without attaching to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_payment_failed_retry, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is torn down, bound views are dropped and the guard is raised, so later
        // wrapped calls do nothing until a new view is made.
        rootView = null;
        this.missingTicketsAlertView = null;
        this.noNetworkAlertView = null;
        this.progressBar = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        c.a((b) this);
        // Runs first among the assignments, so paymentMethodUuid is known before the base
        // onCreate.
        readPaymentMethodArgument();
        // Needs an attached activity, like every getInstance call below.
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
        this.secureUserInfoManager = SecureUserInfoManager_.getInstance(getActivity());
        this.braintreePaymentManager = BraintreePaymentManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after the base onViewCreated, when rootView exists for the a(int) lookups.
        helper.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.a(R.id.progressBar);
        // The listener is attached only when the layout has buttonRetry, so without it the screen
        // has no retry action. Each click launches a new payment attempt.
        View view_buttonRetry = hasViews.a(R.id.buttonRetry);
        if (view_buttonRetry != null) {
            view_buttonRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBraintreePayment();
                }

            });
        }
    }

    /**
     * Leaves paymentMethodUuid untouched when there are no arguments or the key is missing. A
     * stored null is copied as null.
     */
    private void readPaymentMethodArgument() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("paymentMethodUuid")) {
                paymentMethodUuid = args.getString("paymentMethodUuid");
            }
        }
    }

    /**
     * The base handler always runs first. Only request 2003, the one startBraintreePayment uses,
     * is handled here, and every other code falls through to the empty default.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2003:
                handlePaymentResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(String msg) {
        // Always posted through b_2.a with zero delay. viewDestroyed is checked inside the
        // Runnable, so a toast whose view is gone by run time is dropped.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedRetryFragment_.super.showToast(msg);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Direct on the main thread, with the guard. From elsewhere it is deferred like showToast.
        // handlePaymentResult's toasts take this path.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!((viewDestroyed))) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!((viewDestroyed))) {
                        PaymentFailedRetryFragment_.super.showToastResource(resId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessage) {
        // Captures all three error values and defers like showToast.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedRetryFragment_.super.showError(errorGroup, errorCode, errorMessage);
                }
            }

        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Synchronous and guarded, with no thread switch.
        if (!((viewDestroyed))) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // This and the other progress wrappers below defer unconditionally and check viewDestroyed
        // at run time.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!((viewDestroyed))) {
                    PaymentFailedRetryFragment_.super.showFavouriteProgress();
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
                    PaymentFailedRetryFragment_.super.hideFavouriteProgress();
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
                    PaymentFailedRetryFragment_.super.showToolbarProgress();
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
                    PaymentFailedRetryFragment_.super.hideToolbarProgress();
                }
            }

        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // The basket calls pick the direct or deferred path by comparing the current thread with
        // the main looper's thread.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            if (!((viewDestroyed))) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!((viewDestroyed))) {
                        PaymentFailedRetryFragment_.super.showToolbarBasket();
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
                        PaymentFailedRetryFragment_.super.hideToolbarBasket();
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // No viewDestroyed check here or in hideNetworkAlert and setLoading, so these run after
        // the view is gone too, when their bound views are null.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                PaymentFailedRetryFragment_.super.showNetworkAlert(message);
            }

        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                PaymentFailedRetryFragment_.super.hideNetworkAlert();
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean showLoading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                PaymentFailedRetryFragment_.super.setLoading(showLoading);
            }

        }, 0L);
    }

    /**
     * b() returns build(), which makes a new PaymentFailedRetryFragment_ for every call and sets
     * the inherited a as its arguments.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {


        @Override
        public Object b() {
            return build();
        }

        public PaymentFailedRetryFragment build() {
            PaymentFailedRetryFragment_ fragment = new PaymentFailedRetryFragment_();
            fragment.setArguments(this.a);
            return fragment;
        }

        public FragmentBuilder_ withPaymentMethodUuid(String paymentMethodUuid) {
            // Stored under the same paymentMethodUuid key that readPaymentMethodArgument looks
            // for, so the two must stay in step.
            a.putString("paymentMethodUuid", paymentMethodUuid);
            return this;
        }

    }

}
