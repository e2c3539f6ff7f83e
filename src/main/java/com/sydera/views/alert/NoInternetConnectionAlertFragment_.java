/*
 * Subclass of the no-internet alert fragment that wires its dependencies, view fields and click
 * handling around the fragment lifecycle. onCreate registers this object with its own view-change
 * notifier and fills the manager fields from the hosting activity, and onCreateView supplies the
 * content view. onViewCreated then fires onViewChanged, which looks up views through
 * internalFindViewById and hooks up the retry button. The UI-facing overrides either run on or
 * post to the main thread, and most of them check the shared dead_ flag, which is false only
 * between onCreateView and onDestroyView, so calls that arrive without a live view are dropped.
 * Instances come from builder(), which attaches the argument bundle.
 */
package com.sydera.views.alert;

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
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoInternetConnectionAlertFragment_
    extends NoInternetConnectionAlertFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; it is null before that call and after onDestroyView,
     * which is why internalFindViewById returns null at those times.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * True whenever no view exists, and starts true so work queued before onCreateView is skipped;
     * volatile because lifecycle callbacks write it and tasks posted to the main thread read it.
     */
    private volatile boolean dead_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registration done in init_ lands on
        // onViewChangedNotifier_; the previous notifier is restored after super.onCreate so other
        // fragments are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the manager fields are already set when the parent's
        // onCreate uses them; getActivity() must be non-null at this point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; the alert layout is inflated only when the
        // parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_no_internet_connection_alert, container, false);
        }
        // From here on, queued UI tasks are allowed to run.
        dead_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference bound in onViewChanged so nothing touches the destroyed
        // hierarchy; setting dead_ afterwards makes tasks still in the queue do nothing.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        dead_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        databaseManager = DatabaseManager_.b(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.a(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated; this triggers onViewChanged, which binds the view
        // fields from contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NoInternetConnectionAlertFragment_.FragmentBuilder_ builder() {
        return new NoInternetConnectionAlertFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout come back null, and the retry listener is attached only
        // when the button exists.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        View view_tryAgain = hasViews.internalFindViewById(R.id.tryAgain);
        if (view_tryAgain!= null) {
            view_tryAgain.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    whiteButtonRetry();
                }




            });
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always posts to the main thread, even when called from it, and checks dead_ when the
        // task runs because the view may be destroyed between posting and running.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.showToast(message);
                }
            }




        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // On the main thread the call runs at once; from any other thread it is posted, and in
        // both cases it is skipped when there is no live view.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!dead_) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!dead_) {
                        NoInternetConnectionAlertFragment_.super.showToastResource(stringId);
                    }
                }




            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String subCode, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.showError(group, subCode, message);
                }
            }




        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // Runs synchronously on the calling thread, and only while the view is alive.
        if (!dead_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.showFavouriteProgress();
                }
            }




        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.hideFavouriteProgress();
                }
            }




        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.showToolbarProgress();
                }
            }




        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.hideToolbarProgress();
                }
            }




        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same main-thread shortcut as showToastResource: run at once on the main thread, post
        // otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!dead_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!dead_) {
                        NoInternetConnectionAlertFragment_.super.showToolbarBasket();
                    }
                }




            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!dead_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!dead_) {
                        NoInternetConnectionAlertFragment_.super.hideToolbarBasket();
                    }
                }




            }
            , 0);
        }
    }

    @Override
    void updateBanner(final boolean isButton, final int tab) {
        // Posted like the others; the final parameters are captured so the task sees the values
        // passed at call time.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!dead_) {
                    NoInternetConnectionAlertFragment_.super.updateBanner(isButton, tab);
                }
            }




        }
        , 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike the toast and toolbar wrappers, this method and the two below post their work
        // without checking dead_.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                NoInternetConnectionAlertFragment_.super.showNetworkAlert(message);
            }




        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                NoInternetConnectionAlertFragment_.super.hideNetworkAlert();
            }




        }
        , 0);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                NoInternetConnectionAlertFragment_.super.setLoading(isLoading);
            }




        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NoInternetConnectionAlertFragment_.FragmentBuilder_, NoInternetConnectionAlertFragment>
    {


        @Override
        public NoInternetConnectionAlertFragment build() {
            // Creates the subclass so the wiring above is in place, then hands over the arguments
            // collected by the builder.
            NoInternetConnectionAlertFragment_ fragment_ = new NoInternetConnectionAlertFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
