/*
 * Binds ChangePaymentMethodFragment to its layout and services. init_ fetches the singleton
 * managers during onCreate, onCreateView inflates the layout, and onViewChanged finds the views,
 * attaches click handlers and starts the first refresh. onDestroyView drops every view reference
 * and sets destroyed_. Most UI overrides check that flag before calling the parent, so work that
 * arrives after the view is gone is dropped. Many overrides post their work to the UI thread
 * through UiThreadExecutor, and a few run inline when already on the main thread. onActivityResult
 * routes request codes 2020 and 2001 back to the card and PayPal handlers.
 */
package com.sydera.views.buy.payment.changemethod;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BraintreePaymentManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.braintreepayment.SCBraintreeError;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePaymentMethodFragment_
        extends ChangePaymentMethodFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered during init_ and notifies them once the view exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    // Guards UI work posted after the view has been destroyed
    private volatile boolean destroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in while init_ runs so that
        // registerOnViewChangedListener attaches to it. The previous notifier is then restored,
        // leaving other fragments unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the null checks in
        // onViewChanged rely on this.
        return (rootView_ == null) ? null : (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it supplies one and otherwise inflates this layout; destroyed_
        // is cleared only once a root exists.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_change_payment_method_layout, container, false);
        }
        destroyed_ = false;
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first. Then every view reference is nulled so the fragment
        // does not keep the old view tree alive, and destroyed_ is set last.
        super.onDestroyView();
        rootView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        paymentMethodsView = null;
        addAndroidPayButton = null;
        noPaymentMethodsView = null;
        destroyed_ = true;
    }

    /**
     * Calls getActivity() throughout, so onCreate must run while the fragment is attached to an
     * activity.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        braintreePaymentManager = BraintreePaymentManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so onViewChanged finds views under the root that
        // onCreateView returned.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled before listeners are attached because refreshAndGoBack, called at the
        // end, uses paymentMethodsView and addAndroidPayButton.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        paymentMethodsView = (LinearLayout) hasViews.internalFindViewById(R.id.paymentMethodsView);
        addAndroidPayButton = hasViews.internalFindViewById(R.id.buttonAddAndroidPay);
        noPaymentMethodsView = hasViews.internalFindViewById(R.id.noValidPaymentMethodAlertView);
        View view_editLayout = hasViews.internalFindViewById(R.id.editLayout);
        View view_buttonAddPaypal = hasViews.internalFindViewById(R.id.buttonAddPaypal);
        View view_buttonAddCard = hasViews.internalFindViewById(R.id.buttonAddCard);
        View view_buttonDone = hasViews.internalFindViewById(R.id.buttonDone);

        // Each listener is attached only when the layout contains that view.
        if (view_editLayout != null) {
            view_editLayout.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       ChangePaymentMethodFragment_.this.editLayout();
                                                   }
                                               }
            );
        }

        if (view_buttonAddPaypal != null) {
            view_buttonAddPaypal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangePaymentMethodFragment_.this.buttonAddPaypal();
                }
            });
        }

        if (view_buttonAddCard != null) {
            view_buttonAddCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangePaymentMethodFragment_.this.buttonAddCard();
                }
            });
        }

        // addAndroidPayButton is both a field toggled by refreshPaymentMethods and a click target.
        if (addAndroidPayButton != null) {
            addAndroidPayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangePaymentMethodFragment_.this.buttonAddAndroidPay();
                }
            });
        }

        if (view_buttonDone != null) {
            view_buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangePaymentMethodFragment_.this.buttonDone();
                }
            });
        }

        // Starts the first load, and runs again each time the view is recreated.
        refreshAndGoBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2020:
                onCardResult(resultCode);
                break;
            case 2001:
                // A missing intent or missing extras gives an empty bundle, so the error is null
                // and onPayPalResult falls back to its default message.
                Bundle bundle = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
                onPayPalResult(resultCode, (SCBraintreeError) bundle.getSerializable("extraError"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(final String text) {
        // Posted to the UI thread, and destroyed_ is checked when the task runs because the view
        // may be destroyed between posting and running.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.showToast(text);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resourceText) {
        // On the main thread the toast shows at once; otherwise it is posted, with the same
        // destroyed_ check at run time.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!destroyed_) {
                super.showToastResource(resourceText);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!destroyed_) {
                        ChangePaymentMethodFragment_.super.showToastResource(resourceText);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String error, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.showError(errorGroup, error, message);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs inline and is skipped once the view is gone.
        if (!destroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same pattern as showToastResource: inline on the main thread, posted otherwise, with
        // destroyed_ checked in both paths.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!destroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!destroyed_) {
                        ChangePaymentMethodFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!destroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!destroyed_) {
                        ChangePaymentMethodFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    void showPaymentMethods(final List<BraintreePaymentManager.PaymentMethodPresentationDetails> paymentMethods) {
        // Drops a late list once the view is destroyed; the parent's isAdded check covers
        // detachment separately.
        if (!destroyed_) {
            super.showPaymentMethods(paymentMethods);
        }
    }

    @Override
    void onCardResult(final int resultCode) {
        // Posted so the refresh and the view work it starts run on the UI thread, and skipped once
        // the view is destroyed.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed_) {
                    ChangePaymentMethodFragment_.super.onCardResult(resultCode);
                }
            }
        }, 0);
    }

    @Override
    public void showNetworkAlert(final String reason) {
        // Posted to the UI thread. This override and the next two call the parent without checking
        // destroyed_.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ChangePaymentMethodFragment_.super.showNetworkAlert(reason);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ChangePaymentMethodFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean value) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ChangePaymentMethodFragment_.super.setLoading(value);
            }
        }, 0);
    }

    public static class FragmentBuilder_ extends FragmentBuilder {

        @Override
        public ChangePaymentMethodFragment build() {
            // Creates the subclass rather than the parent so that the wiring above is present; the
            // builder's args become the fragment's arguments.
            ChangePaymentMethodFragment_ fragment_ = new ChangePaymentMethodFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
