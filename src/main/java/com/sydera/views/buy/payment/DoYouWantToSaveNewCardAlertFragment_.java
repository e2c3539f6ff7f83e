/*
 * Wraps the save-new-card alert fragment so that its view fields are bound, its service fields are
 * filled in and its UI calls reach the main thread. onCreate fills the service fields and
 * registers for view callbacks. onCreateView supplies the alert layout, and onViewCreated fires
 * the notifier, whose onViewChanged callback looks up views through internalFindViewById and wires
 * the leave, cancel and panel listeners. Most UI overrides share the volatile viewDestroyed_ flag,
 * which onCreateView clears and onDestroyView sets, so work that arrives after the view is gone is
 * dropped. Instances come from builder(), which returns this subclass with its arguments set.
 */
package com.sydera.views.buy.payment;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoYouWantToSaveNewCardAlertFragment_ extends DoYouWantToSaveNewCardAlertFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier: onCreate makes it the current one while this fragment registers as
     * its listener, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * True until onCreateView returns a view, and true again after onDestroyView. It is volatile
     * because tasks queued from background threads read it when they later run on the main thread.
     * Starting at true means UI calls made before the view exists are dropped.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * Root for every lookup in internalFindViewById; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that registerOnViewChangedListener in
        // initInjectedServices attaches to it, not to whichever notifier was current. The previous
        // notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Service fields are filled before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        initInjectedServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view this returns null instead of throwing, so onViewChanged simply finds
        // nothing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class is used as is. The alert layout is inflated only when
        // that call returns null, with attachToRoot false because the fragment manager attaches
        // the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_do_you_want_to_save_new_card_alert, container, false);
        }
        // Cleared only after contentView_ is set, so that queued UI tasks start running from here
        // on.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old view references so the fragment holds no views until the next
        // onCreateView, when onViewChanged binds them again.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        viewDestroyed_ = true;
    }

    private void initInjectedServices(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate swapped in; that notifier later calls
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Every service here is obtained through the hosting activity, so onCreate has to run
        // while the fragment is attached.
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged(this) after the base class has handled the new view, so each lookup
        // goes through internalFindViewById on contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each call returns a new builder; build() on it creates the fragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from the layout leaves its field null. Each listener below is
        // attached only when its view was found.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        final View view_btnLeave = hasViews.internalFindViewById(R.id.btnLeave);
        final View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        final View view_mainPanel = hasViews.internalFindViewById(R.id.mainPanel);

        if (view_btnLeave != null) {
            view_btnLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissWithoutSaving();
                }
            });
        }

        if (view_btnCancel != null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClicked();
                }
            });
        }

        if (view_mainPanel != null) {
            // Returning true marks every touch on the main panel as handled, so the touch does not
            // fall through to the panel's parent. noOp() is called for each event.
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    noOp();
                    return true;
                }
            });
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always posted to the main thread, even when already on it, so the toast appears after
        // the current message. The flag is checked when the task runs, not when it is queued.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    DoYouWantToSaveNewCardAlertFragment_.super.showToast(message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Unlike showToast, a call already on the main thread runs at once; only calls from other
        // threads are posted. In both cases nothing is shown once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        DoYouWantToSaveNewCardAlertFragment_.super.showToastResource(resId);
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
                    DoYouWantToSaveNewCardAlertFragment_.super.showError(errorGroup, errorCode, errorMsg);
                }
            }
        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs on the caller's thread without posting, and is skipped once the view is gone.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Both favourite-progress toggles are posted even from the main thread, so a show followed
        // by a hide keeps its order in the queue.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    DoYouWantToSaveNewCardAlertFragment_.super.showFavouriteProgress();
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
                    DoYouWantToSaveNewCardAlertFragment_.super.hideFavouriteProgress();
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
                    DoYouWantToSaveNewCardAlertFragment_.super.showToolbarProgress();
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
                    DoYouWantToSaveNewCardAlertFragment_.super.hideToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Uses the same thread test as showToastResource: it runs directly on the main thread and
        // is posted from any other thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        DoYouWantToSaveNewCardAlertFragment_.super.showToolbarBasket();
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
                        DoYouWantToSaveNewCardAlertFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void showNetworkAlert(final String alertMessage) {
        // Posted to the main thread without the viewDestroyed_ check, so it runs whether or not
        // the view still exists. hideNetworkAlert and setLoading behave the same way.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DoYouWantToSaveNewCardAlertFragment_.super.showNetworkAlert(alertMessage);
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DoYouWantToSaveNewCardAlertFragment_.super.hideNetworkAlert();
            }
        }, 0L);
    }

    @Override
    public void setLoading(final boolean b) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DoYouWantToSaveNewCardAlertFragment_.super.setLoading(b);
            }
        }, 0L);
    }

    /**
     * build() returns this subclass rather than the base class, so the fragment gets the binding
     * and service setup above. args carries whatever arguments were set on the builder.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DoYouWantToSaveNewCardAlertFragment> {

        @Override
        public DoYouWantToSaveNewCardAlertFragment build() {
            DoYouWantToSaveNewCardAlertFragment_ fragment_ = new DoYouWantToSaveNewCardAlertFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
