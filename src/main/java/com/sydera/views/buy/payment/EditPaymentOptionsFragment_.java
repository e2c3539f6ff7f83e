/*
 * Binds the payment-method editing fragment to its layout, fills its service fields, including
 * paymentManager, and moves its work onto the right threads. After onViewCreated fires the
 * notifier, onViewChanged finds the list layout, scroll view and done button, links the button to
 * goBack and starts the first load. getPaymentOptions is always posted to the main thread and
 * deletePaymentOption runs on a background executor. Most UI overrides check the volatile
 * viewDestroyed_ flag so that late results are dropped once the view is gone.
 */
package com.sydera.views.buy.payment;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.payment.maincheckout.PaymentOptionsEditView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditPaymentOptionsFragment_ extends EditPaymentOptionsFragment
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so UI calls made before onCreateView has produced a view are ignored. It is
     * volatile because background tasks queue work that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only during initInjectedServices and super.onCreate,
        // and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjectedServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the base class returns no view of its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_edit_payment_layout, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        // The list, scroll view and button are nulled too. Main-thread tasks queued before this
        // point run afterwards, see the flag set, and skip.
        paymentOptionsLayout = null;
        mainScrollView = null;
        doneButton = null;
        viewDestroyed_ = true;
    }

    private void initInjectedServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        brivivelTagManager = com.sydera.logic.BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = com.sydera.logic.AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = com.sydera.views.buy.CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = com.sydera.logic.network.NetworkManager_.getInstance(getActivity());
        errorManager = com.sydera.logic.ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = com.sydera.logic.alerts.MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = com.sydera.logic.DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = com.sydera.logic.NotificationAuditEventManager_.getInstance(getActivity());
        // paymentManager is set here, so both getPaymentOptions and deletePaymentOption depend on
        // onCreate having run first.
        paymentManager = com.sydera.logic.BraintreePaymentManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged(this), which binds the views and then starts loading.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        paymentOptionsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.paymentOptionsLinearLayout);
        mainScrollView = (ScrollView) hasViews.internalFindViewById(R.id.mainScrollView);
        doneButton = (Button) hasViews.internalFindViewById(R.id.doneButton);

        // goBack runs only when the layout contains the done button. Without it, the user can
        // leave only through other navigation.
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        }

        // The first load starts right after the views are bound, so doneButton and
        // paymentOptionsLayout are set when the posted getPaymentOptions runs.
        loadPaymentOptions();
    }

    @Override
    protected void showToast(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.showToast(message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the toast shows at once. From the delete's background thread it is
        // posted, which is the path a failed delete takes.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EditPaymentOptionsFragment_.super.showToastResource(resId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMsg) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.showError(errorGroup, errorCode, errorMsg);
                }
            }
        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Called directly on the caller's thread, and skipped once the view is destroyed.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.showFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.showToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.hideToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EditPaymentOptionsFragment_.super.showToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EditPaymentOptionsFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    void getPaymentOptions() {
        // Always posted, so a reload requested from the delete's background thread builds its
        // request and changes doneButton on the main thread. Nothing happens if the view has been
        // destroyed by the time the task runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EditPaymentOptionsFragment_.super.getPaymentOptions();
                }
            }
        }, 0L);
    }

    @Override
    void showPaymentOptions(List<BraintreePaymentManager.PaymentMethodPresentationDetails> cards) {
        // Not posted: it runs on whichever thread calls it and is skipped once the view is gone.
        if (!viewDestroyed_) {
            super.showPaymentOptions(cards);
        }
    }

    @Override
    public void showNetworkAlert(final String alertMessage) {
        // Posted without the viewDestroyed_ check, like hideNetworkAlert and setLoading.
        // getPaymentOptions therefore reaches setLoading even though its own guard has already
        // passed.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EditPaymentOptionsFragment_.super.showNetworkAlert(alertMessage);
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EditPaymentOptionsFragment_.super.hideNetworkAlert();
            }
        }, 0L);
    }

    @Override
    public void setLoading(final boolean b) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EditPaymentOptionsFragment_.super.setLoading(b);
            }
        }, 0L);
    }

    @Override
    void deletePaymentOption(final PaymentOptionsEditView view) {
        // Moves the delete off the calling thread. For example, tapping OK runs on the main
        // thread. This override runs the delete in the background, and a successful delete's
        // reload is then posted back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    EditPaymentOptionsFragment_.super.deletePaymentOption(view);
                } catch (Throwable e) {
                    // Any throwable from the delete goes to the default uncaught-exception
                    // handler, passed along with the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EditPaymentOptionsFragment> {

        @Override
        public EditPaymentOptionsFragment build() {
            EditPaymentOptionsFragment_ fragment_ = new EditPaymentOptionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
