/*
 * Adds view binding, manager lookup and thread routing to the purchase history screen. onCreate
 * puts this fragment's own notifier in place so that init_ can register the fragment as its
 * listener and fetch each manager from the host activity, then puts the previous notifier back.
 * onCreateView inflates screen_purchase_history when the parent supplies no view, and it opens the
 * window in which UI work may run. onViewCreated then fires onViewChanged, which binds the views
 * and sets up the list. The UI-facing overrides hand their work to the main thread and drop it
 * once the view is gone, getUserPurchaseHistory runs the parent's load on a background executor,
 * and the nested builder makes instances that carry its arguments.
 */
package com.sydera.views.menu;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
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
import com.sydera.logic.OrderManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.order.CustomerOrder;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final subclass that callers create through builder(), so the lifecycle hooks and thread wrappers
 * below surround every call into the parent screen.
 */
public final class PurchaseHistoryFragment_
        extends com.sydera.views.menu.PurchaseHistoryFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before that call and again after
     * onDestroyView, and while it is null internalFindViewById returns null for every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true and is false only between onCreateView and onDestroyView. It is volatile because
     * showToastResource and the toolbar-basket wrappers read it on whatever thread called them,
     * while posted tasks read it later on the main thread.
     */
    private volatile boolean injectionCancelled_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces. The registration in init_ therefore
        // attaches this fragment to its own notifier, and restoring the old one afterwards leaves
        // any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate, so the manager fields are already set when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a mismatched view type only fails with ClassCastException at
        // the caller's assignment.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent's view wins. The layout is inflated only when the parent returns null, and
        // attachToRoot is false because the container attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_purchase_history, container, false);
        }
        // From this point posted UI tasks are allowed to reach the parent.
        injectionCancelled_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first. The bound view references are then cleared so they no
        // longer point into the destroyed hierarchy, and the flag makes any still-queued tasks do
        // nothing.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        recyclerView = null;
        emptyView = null;
        injectionCancelled_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() must be non-null here, which holds during onCreate. The literal is the
        // platform name of the input-method service.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        // Each manager comes from its getInstance_ factory, with the host activity as context.
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager2 = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
        orderManager = OrderManager_.getInstance_(getActivity());
        databaseManager2 = DatabaseManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the listener registered in init_ (this fragment), so onViewChanged binds views
        // only after the hierarchy exists.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from the inflated layout leaves its field null. All five fields
        // are assigned before setUpRecyclerView runs, so it sees them bound.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
        emptyView = (SCTextView) hasViews.internalFindViewById(R.id.noTickets);
        setUpRecyclerView();
    }

    @Override
    protected void showToast(final String message) {
        // Always posted with zero delay, even from the main thread, so the toast appears after the
        // current main-thread task returns.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // The flag is checked when the task runs, not when it is queued, so a view
                // destroyed in between silently drops the toast.
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Called on the main thread, this runs synchronously and is guarded. From any other
        // thread, for example during the background history load, it is queued and checked again
        // at run time.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!injectionCancelled_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!injectionCancelled_) {
                        PurchaseHistoryFragment_.super.showToastResource(resId);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String messageType) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.showError(errorGroup, errorCode, messageType);
                }
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // Runs directly on the caller's thread and only skips the parent when the view is not
        // live.
        if (!injectionCancelled_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!injectionCancelled_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!injectionCancelled_) {
                        PurchaseHistoryFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!injectionCancelled_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!injectionCancelled_) {
                        PurchaseHistoryFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Moves the loaded order list onto the main thread before the parent applies it to the views.
     * If the view is destroyed before the task runs, the list is discarded.
     */
    @Override
    void setUpPurchaseHistoryData(final List<CustomerOrder> userTicketsModel) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!injectionCancelled_) {
                    PurchaseHistoryFragment_.super.setUpPurchaseHistoryData(userTicketsModel);
                }
            }

        }
        , 0);
    }

    /**
     * Unlike the guarded wrappers, this one and the next two always reach the parent once the
     * posted task runs, whether or not the view is live.
     */
    @Override
    public void showNetworkAlert(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PurchaseHistoryFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PurchaseHistoryFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PurchaseHistoryFragment_.super.setLoading(loading);
            }

        }
        , 0);
    }

    /**
     * Returns at once, and the parent's history load runs on a background executor thread. Any
     * Throwable it raises goes to the default uncaught exception handler instead of escaping the
     * task.
     */
    @Override
    void getUserPurchaseHistory() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    PurchaseHistoryFragment_.super.getUserPurchaseHistory();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder whose args bundle becomes the fragment's arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PurchaseHistoryFragment>
    {


        @Override
        public PurchaseHistoryFragment build() {
            // Builds the subclass rather than the parent, so the binding and thread wrapping above
            // apply to every fragment it returns.
            PurchaseHistoryFragment_ fragment_ = new PurchaseHistoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
