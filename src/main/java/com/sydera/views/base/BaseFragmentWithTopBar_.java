/*
 * Subclass of BaseFragmentWithTopBar that fills manager fields in onCreate, binds the alert views
 * and progress bar once the view exists, and routes UI calls to the main thread. onCreate runs
 * init_, which registers the fragment with its own view-change notifier and fetches each manager
 * from its getInstance_ factory. onViewCreated triggers onViewChanged, which looks up the views by
 * id; onDestroyView drops them and sets viewDestroyed_. Most UI overrides post to the main thread
 * and skip the call when the view is gone by then; the network alert methods and setLoading post
 * without that check. FragmentBuilder_ creates the fragment with arguments.
 */
package com.sydera.views.base;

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
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseFragmentWithTopBar_ extends BaseFragmentWithTopBar implements HasViews, OnViewChangedListener {

    /**
     * Holds onViewChanged as a listener; init_ registers it while this notifier is current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The view returned by onCreateView; internalFindViewById searches only inside it.
     */
    private View rootView;
    // UI calls are skipped while no view exists
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This notifier is current only for init_ and super.onCreate, then the previous one is
        // restored, so registration goes to this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the managers are set by the time the superclass onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // No layout is inflated here; if the superclass returns null, rootView stays null and
        // every lookup returns null, yet viewDestroyed_ still goes false.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Views are bound only after the superclass returns, so the superclass onViewCreated sees
        // the fields as they were before binding.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the references frees the old hierarchy; viewDestroyed_ turns later posted tasks
        // into no-ops.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        viewDestroyed_ = true;
    }

    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Needs an attached activity; a null getActivity makes this line throw.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Null before onCreateView and after onDestroyView.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Any id missing from the layout leaves its field null, so code using these fields must
        // check them first.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
    }

    @Override
    protected void showToast(final String text) {
        // Always posted, even from the main thread; the viewDestroyed_ check happens when the task
        // runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                    BaseFragmentWithTopBar_.super.showToast(text);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // On the main thread the call runs at once if the view exists; other threads post it with
        // the same check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                        BaseFragmentWithTopBar_.super.showToastResource(stringId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String message) {
        // Same as showToast: always posted and skipped without a view; the superclass showError
        // runs only inside the posted task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                    BaseFragmentWithTopBar_.super.showError(errorGroup, errorCode, message);
                }
            }
        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Skipped outright after the view is destroyed; otherwise runs on the calling thread with
        // no posting.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // The favourite and toolbar progress calls follow the showToast pattern: always posted,
        // skipped if the view is gone when they run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                    BaseFragmentWithTopBar_.super.showFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                    BaseFragmentWithTopBar_.super.hideFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                    BaseFragmentWithTopBar_.super.showToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                    BaseFragmentWithTopBar_.super.hideToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Like showToastResource: direct on the main thread, posted from any other, skipped
        // without a view.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                        BaseFragmentWithTopBar_.super.showToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        // Same threading and view check as showToolbarBasket.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!BaseFragmentWithTopBar_.this.viewDestroyed_) {
                        BaseFragmentWithTopBar_.super.hideToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // This and hideNetworkAlert post without the viewDestroyed_ check, so they still run after
        // onDestroyView.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BaseFragmentWithTopBar_.super.showNetworkAlert(message);
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BaseFragmentWithTopBar_.super.hideNetworkAlert();
            }
        }, 0L);
    }

    @Override
    public void setLoading(final boolean visible) {
        // Posted without a view check, so it can run after onDestroyView has nulled progressBar.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BaseFragmentWithTopBar_.super.setLoading(visible);
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BaseFragmentWithTopBar> {


        @Override
        public BaseFragmentWithTopBar build() {
            // Creates this subclass so the injection and binding above take effect; the arguments
            // come from the builder's Bundle.
            BaseFragmentWithTopBar_ fragment = new BaseFragmentWithTopBar_();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
