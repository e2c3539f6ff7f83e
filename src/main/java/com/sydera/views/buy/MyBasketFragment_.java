/*
 * Subclass of MyBasketFragment that wires up the basket screen. onCreate fetches the shared
 * manager instances and restores saved flags. onCreateView inflates the layout when the parent
 * returns no view, and onViewCreated triggers onViewChanged, which binds the view fields and the
 * proceed click before setting up the list. The volatile viewDestroyed flag is cleared in
 * onCreateView and set in onDestroyView; most UI overrides post their parent call to the main
 * thread and drop it if the view is gone by the time it runs. Ticket adding and removal run on a
 * background executor, and FragmentBuilder_ creates instances that carry the builder's arguments.
 */
package com.sydera.views.buy;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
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
import com.sydera.logic.LoginManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.Basket;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBasketFragment_ extends MyBasketFragment implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that collects the listener registered in initManagers; it is fired
     * from onViewCreated, so onViewChanged runs only once a view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it.
     */
    private View contentView_;
    // True while there is no view; UI calls posted in that state are skipped.
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so the registerOnViewChangedListener
        // call in initManagers attaches to it; the previous notifier is put back after
        // super.onCreate so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate, so the managers and the restored flags are already set when
        // the parent's onCreate executes.
        initManagers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view, so lookups made before
        // onCreateView or after onDestroyView yield null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; the basket layout is inflated only when it returns
        // null, with attachToRoot false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_basket_layout, container, false);
        }
        // From here on, queued UI tasks are allowed to run.
        viewDestroyed = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the discarded view tree is not kept alive; viewDestroyed
        // is set last, which makes any task still queued skip its work.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkView = null;

        progressBar = null;
        emptyBasketText = null;
        ticketsRecyclerView = null;
        totalCountText = null;
        totalPriceText = null;
        totalContainer = null;
        viewDestroyed = true;
    }

    /**
     * Injects all the managers and restores the saved instance state.
     */

    private void initManagers(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, and onCreate has made that this fragment's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each manager comes from a getInstance call keyed on the activity, and the results fill
        // fields declared in MyBasketFragment.
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        ticketCacheManager = CacheTicketManager_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        missingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance(getActivity());
        loginManager = LoginManager_.getInstance(getActivity());
        // Flags are restored last, after every manager is in place.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, after the parent has handled
        // the new view.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ newBuilder() {
        return new FragmentBuilder_();
    }

    /**
     * Looks up all the view references and attaches the handlers, then sets up the basket list.
     */

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if its id is not in the layout; only the proceed view is
        // null-checked before it is used.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        emptyBasketText = (TextView) hasViews.internalFindViewById(R.id.basketEmptyTextView);
        ticketsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        totalCountText = (TextView) hasViews.internalFindViewById(R.id.totalItemNumberTextView);
        totalPriceText = (TextView) hasViews.internalFindViewById(R.id.totalPriceTextView);
        totalContainer = (ViewGroup) hasViews.internalFindViewById(R.id.buyDetailsRelativeLayout);
        View basketView_proceedTextView = hasViews.internalFindViewById(R.id.proceedTextView);
        // If the proceed view is missing, no listener is attached and startCheckout cannot be
        // reached by a click.
        if (basketView_proceedTextView != null) {
            basketView_proceedTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBasketFragment_.this.startCheckout();
                }
            });
        }
        // List setup runs only after all the view fields above are bound.
        setUpBasketList();
    }

    /**
     * Saves the login state and whether checkout was requested by a user who was not logged in.
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in restoreState; getBoolean falls back to false for an
        // unknown key, so renaming one side silently restores false.
        outState.putBoolean("isLoggedIn", this.loggedIn);
        outState.putBoolean("wasProceedToSecureCheckoutClickedForUnlogedUser", this.pendingCheckout);
    }

    /**
     * Restores the state saved in onSaveInstanceState, called from onCreate.
     */

    private void restoreState(Bundle savedInstanceState) {
        // Null on first creation, which leaves both flags at their field defaults.
        if (savedInstanceState != null) {
            this.loggedIn = savedInstanceState.getBoolean("isLoggedIn");
            this.pendingCheckout = savedInstanceState.getBoolean("wasProceedToSecureCheckoutClickedForUnlogedUser");
        }
    }

    @Override
    protected void showMessage(final String message) {
        // Posts with no delay, so the call reaches the main thread even when made from a
        // background task; viewDestroyed is checked when the task runs, not when it is posted.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showMessage(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showMessageRes(final int stringId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showMessageRes(stringId);
                }
            }
        }, 0);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorTitle, final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showError(errorGroup, errorTitle, errorMessage);
                }
            }
        }, 0);
    }

    @Override
    public void refreshView() {
        // Unlike the posting overrides, this runs on the calling thread and only checks the flag
        // before delegating.
        if (viewDestroyed) {
            return;
        }
        super.refreshView();
    }

    @Override
    public void showBasketItems() {
        // Same post-then-check pattern as showMessage.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.showBasketItems();
                }
            }
        }, 0);
    }

    @Override
    public void openCheckout() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.openCheckout();
                }
            }
        }, 0);
    }

    @Override
    protected void blockInput() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.blockInput();
                }
            }
        }, 0);
    }

    @Override
    protected void unblockInput() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.unblockInput();
                }
            }
        }, 0);
    }

    /**
     * Runs directly when already on the main thread, otherwise posts to it.
     */

    @Override
    protected void showNoNetworkView() {
        // Compares the current thread with the main looper's thread. On the main thread the parent
        // runs at once, so the change is visible before this method returns; any other thread
        // posts it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed) {
                return;
            }
            super.showNoNetworkView();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.showNoNetworkView();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showEmptyBasket() {
        // Same run-now-or-post choice as showNoNetworkView.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed) {
                return;
            }
            super.showEmptyBasket();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MyBasketFragment_.super.showEmptyBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    void updateBasketView() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    MyBasketFragment_.super.updateBasketView();
                }
            }
        }, 0);
    }

    @Override
    public void setErrorTitle(final String string) {
        // Posted without the viewDestroyed check, so the parent call runs whenever the task
        // executes, whether or not a view exists; the two overrides below do the same.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyBasketFragment_.super.setErrorTitle(string);
            }
        }, 0);
    }

    @Override
    public void proceedToSecureCheckout() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyBasketFragment_.super.proceedToSecureCheckout();
            }
        }, 0);
    }

    @Override
    public void showProgress(final boolean toggle) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyBasketFragment_.super.showProgress(toggle);
            }
        }, 0);
    }

    /**
     * Runs the ticket removal in the background.
     */

    @Override
    void removeTicket(final Basket.BasketItem basketItem, final BoughtTicketCardView.BoughtTicketCardListener.TicketRemovedObserver ticketRemovedObserver) {
        // Runs the parent removal off the main thread; any Throwable is handed to the default
        // uncaught exception handler, so it gets the same handling as an uncaught exception on a
        // plain thread instead of staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MyBasketFragment_.super.removeTicket(basketItem, ticketRemovedObserver);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void addTicket(final Basket.BasketItem basketItem, final BoughtTicketCardView.BoughtTicketCardListener.TicketAddedObserver ticketAddedObserver) {
        // Same background pattern as removeTicket, with the item and the observer passed through
        // unchanged.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MyBasketFragment_.super.addTicket(basketItem, ticketAddedObserver);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Creates a MyBasketFragment_ with the builder's arguments.
     */

    public static class FragmentBuilder_ extends org.a.a.a.c {

        @Override
        public Object b() {
            // Returns the fragment that build() creates.
            return build();
        }

        public MyBasketFragment build() {
            // The builder's held value becomes the new fragment's arguments before the fragment is
            // returned.
            MyBasketFragment_ fragment_ = new MyBasketFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
