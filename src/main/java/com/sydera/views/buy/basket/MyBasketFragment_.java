/*
 * Subclass that supplies the basket fragment's dependencies, binds its views and moves its UI
 * calls onto the main thread. onCreate fills the manager fields from each manager's
 * getInstance(activity) before the parent's onCreate runs. onCreateView keeps the root view, and
 * onViewCreated notifies viewFinder, which calls onViewChanged to look up the views, attach the
 * refresh and proceed listeners and run initViews. Most UI methods run the parent's version on the
 * main thread and drop the call while the volatile viewDestroyed flag is set. onDestroyView sets
 * that flag and clears the view references.
 */
package com.sydera.views.buy.basket;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBasketFragment_ extends MyBasketFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The view returned by onCreateView. internalFindViewById searches it and returns null once
     * onDestroyView clears it.
     */
    private View rootView;

    /**
     * This fragment registers with this notifier during onCreate. onViewCreated fires it to
     * trigger onViewChanged.
     */
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    /**
     * Starts true, so UI work posted before onCreateView is dropped. It is volatile so every
     * thread sees the latest value.
     */
    private volatile boolean viewDestroyed = true;

    /**
     * Starts a FragmentBuilder_, whose build creates this subclass with the collected arguments.
     */
    public static MyBasketFragment_.FragmentBuilder_ builder() {
        return new MyBasketFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // viewFinder is made the current notifier so the registration in injectDependencies
        // attaches this fragment to it. The previous notifier is restored afterwards, so
        // registrations made elsewhere go to their own notifier.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        // Dependencies are assigned before the parent's onCreate runs. getActivity must be
        // non-null here, which holds once the fragment is attached.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast to the caller's type
        // is unchecked.
        return ((rootView == null) ? null : ((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Uses the parent's view if it made one. Otherwise it inflates fragment_my_basket_layout
        // without attaching it to container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_basket_layout, container, false);
        }
        // From here on, posted UI tasks are allowed to run.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is cleared, so the fragment instance does not keep a destroyed view
        // hierarchy while it lives on, for example on the back stack.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        emptyView = null;
        recyclerView = null;
        totalItemsText = null;
        totalPriceText = null;
        subTotalText = null;
        discountSummaryText = null;
        discountInfoText = null;
        refreshBanner = null;
        discountGroup = null;
        summaryLayout = null;
        // Set after the parent's onDestroyView, so tasks queued earlier that run later see the
        // flag and skip.
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has made viewFinder.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the finder, after the parent's own
        // onViewCreated has run.
        viewFinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup returns null if the layout lacks that id. Only the two click targets are
        // null-checked before use.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) finder.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progressBar));
        emptyView = ((TextView) finder.internalFindViewById(R.id.basketEmptyTextView));
        recyclerView = ((RecyclerView) finder.internalFindViewById(R.id.recyclerView));
        totalItemsText = ((TextView) finder.internalFindViewById(R.id.totalItemNumberTextView));
        totalPriceText = ((TextView) finder.internalFindViewById(R.id.totalPriceTextView));
        subTotalText = ((TextView) finder.internalFindViewById(R.id.subTotalPrice));
        discountSummaryText = ((TextView) finder.internalFindViewById(R.id.discountSummary));
        discountInfoText = ((TextView) finder.internalFindViewById(R.id.discountsCanBeAppliedInfo));
        refreshBanner = ((TextView) finder.internalFindViewById(R.id.refreshBasketBanner));
        discountGroup = ((Group) finder.internalFindViewById(R.id.summaryWithDiscountgroup));
        summaryLayout = ((ViewGroup) finder.internalFindViewById(R.id.buyDetailsRelativeLayout));
        View view_proceedTextView = finder.internalFindViewById(R.id.proceedTextView);
        if (refreshBanner != null) {
            refreshBanner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Banner taps go to refreshBasket, which asks the presenter to reload.
                    MyBasketFragment_.this.refreshBasket();
                }
            });
        }
        if (view_proceedTextView != null) {
            view_proceedTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBasketFragment_.this.proceedToCheckout();
                }
            });
        }
        // Runs after the fields above are set, because initViews uses recyclerView and emptyView.
        initViews();
    }

    @Override
    protected void showToast(final String message) {
        // The parent's toast is always queued on the main thread, even from the main thread, so it
        // appears on a later loop turn. It is skipped if the view is gone by then.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resource) {
        // On the main thread the call runs at once if the view exists. From any other thread it is
        // posted, and viewDestroyed is checked again when it runs.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed) {
                super.showToastResource(resource);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.showToastResource(resource);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup type, final String title, final String value) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showError(type, title, value);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs on the caller's thread and is guarded only against a destroyed view.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Favourite progress changes are always queued, like the toolbar progress methods below.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same pattern as showToastResource: immediate on the main thread, posted from elsewhere,
        // and checked against viewDestroyed either way.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showMessage(@StringRes final int resource) {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed) {
                super.showMessage(resource);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.showMessage(resource);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showToast(final String message) {
        // This public form runs immediately on the main thread, while the protected showToast
        // above always queues.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed) {
                super.showToast(message);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.showToast(message);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Deferred to the main thread and skipped after onDestroyView. The parent's setRefreshing
        // reads refreshBanner, which is null by then.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.setRefreshing(refreshing);
                }
            }
        }, 0);
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Posted without a viewDestroyed check, so the parent's version runs whether or not the
        // view still exists.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyBasketFragment_.super.showNetworkAlert(message);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyBasketFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean show) {
        // Also posted without the check. The parent's setProgressVisible reaches this through
        // setLoading.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyBasketFragment_.super.setLoading(show);
            }
        }, 0);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MyBasketFragment> {

        /**
         * Returns MyBasketFragment_ rather than the parent type, so the injection and binding
         * above apply, and attaches the builder's collected args.
         */
        @Override
        public MyBasketFragment build() {
            MyBasketFragment_ fragment_ = new MyBasketFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
