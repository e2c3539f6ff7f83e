/*
 * Extends DoYouWantToSaveAccountDataAlertFragment with AndroidAnnotations wiring. Manager fields
 * are filled during onCreate, and screen_do_you_want_to_save_account_data_alert is inflated when
 * the parent returns no view. Once the view exists, the save, don't-save and cancel buttons are
 * wired to the parent's handlers, and the main panel consumes every touch. Order follows the
 * lifecycle: onCreate registers this instance with its own notifier, onCreateView records the
 * root, and onViewCreated fires onViewChanged, which finds views through internalFindViewById.
 * Overrides of the parent's UI helpers post to the main thread, and most skip the work once the
 * view is destroyed.
 */
package com.sydera.views.account;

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

public final class DoYouWantToSaveAccountDataAlertFragment_ extends DoYouWantToSaveAccountDataAlertFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; null outside the view's lifetime, so lookups return null then.
     */
    private View rootView;
    /**
     * Notifier owned by this instance; onCreate installs it for registration and onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * True until onCreateView and again after onDestroyView; guarded tasks test it when they run.
     * Volatile because it is read from tasks posted by other threads.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The global notifier slot points at viewInjector so the registration in
        // injectDependencies lands here; the previous notifier is restored after the parent's
        // onCreate.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Injection comes before super.onCreate, so the manager fields are set when the parent's
        // onCreate runs; this screen reads no arguments or saved state.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before the view exists and after it is destroyed; for that reason, and for
        // ids missing from the layout, onViewChanged null-checks every result.
        if (rootView == null)
        {
            return null;
        } else
        {
            return (T) rootView.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The parent's view wins; the fixed layout is inflated only when it returns null, and it
        // is not attached to container because the framework adds it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.screen_do_you_want_to_save_account_data_alert, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Dropping the view references after the parent's teardown lets the old hierarchy be
        // freed, and the flag turns still-queued guarded tasks into no-ops.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each line calls getActivity(), so the fragment must be attached; the string names the
        // system input-method service.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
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
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that rootView is set.
        viewInjector.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews vfactory)
    {
        missingTicketsAlertView = (MyMissingTicketsAlertView)vfactory.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView)vfactory.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar)vfactory.internalFindViewById(R.id.progressBar);
        // Kept local because only their click listeners are needed: save, don't-save and cancel
        // map to onSaveClicked, onDontSaveClicked and onCancelClicked.
        View btnSave = vfactory.internalFindViewById(R.id.btnSave);
        View btnDontSave = vfactory.internalFindViewById(R.id.btnDontSave);
        View btnCancel = vfactory.internalFindViewById(R.id.btnCancel);
        View mainPanel = vfactory.internalFindViewById(R.id.mainPanel);
        if (btnSave != null)
        {
            btnSave.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onSaveClicked();
                }

            });
        }
        if (btnDontSave != null)
        {
            btnDontSave.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onDontSaveClicked();
                }

            });
        }
        if (btnCancel != null)
        {
            btnCancel.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onCancelClicked();
                }

            });
        }
        if (mainPanel != null)
        {
            // Returning true consumes each touch event on mainPanel; ignoreTouch is called for
            // every event, but the consumption comes from this return value.
            mainPanel.setOnTouchListener(new android.view.View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionevent)
                {
                    ignoreTouch();
                    return true;
                }

            });
        }
    }

    @Override
    protected void showToast(final String text)
    {
        // Always queued on the UI thread and skipped if the view is gone when it runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    DoYouWantToSaveAccountDataAlertFragment_.super.showToast(text);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId)
    {
        // Calls directly when already on the main thread and posts otherwise; either way the
        // destroyed-view check happens just before the parent is called.
        if (java.lang.Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!viewDestroyed)
                super.showToastResource(resId);
        } else
        {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    if (!viewDestroyed)
                    {
                        DoYouWantToSaveAccountDataAlertFragment_.super.showToastResource(resId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String message, final String errorMessage)
    {
        // The error group and both messages are captured and passed to the parent unchanged on the
        // UI thread, unless the view is destroyed first.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    DoYouWantToSaveAccountDataAlertFragment_.super.showError(group, message, errorMessage);
                }
            }
        }, 0L);
    }

    @Override
    public void onPageHidden()
    {
        // Only guarded; there is no thread switch.
        if (!viewDestroyed)
        {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    DoYouWantToSaveAccountDataAlertFragment_.super.showFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    public void hideFavouriteProgress()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    DoYouWantToSaveAccountDataAlertFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarProgress()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    DoYouWantToSaveAccountDataAlertFragment_.super.showToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideToolbarProgress()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    DoYouWantToSaveAccountDataAlertFragment_.super.hideToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarBasket()
    {
        if (java.lang.Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!viewDestroyed)
                super.showToolbarBasket();
        } else
        {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    if (!viewDestroyed)
                    {
                        DoYouWantToSaveAccountDataAlertFragment_.super.showToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket()
    {
        if (java.lang.Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!viewDestroyed)
                super.hideToolbarBasket();
        } else
        {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    if (!viewDestroyed)
                    {
                        DoYouWantToSaveAccountDataAlertFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void showNetworkAlert(final String message)
    {
        // This, hideNetworkAlert and setLoading post to the UI thread without the viewDestroyed
        // check, so the parent's method runs whatever the view's state.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                DoYouWantToSaveAccountDataAlertFragment_.super.showNetworkAlert(message);
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                DoYouWantToSaveAccountDataAlertFragment_.super.hideNetworkAlert();
            }
        }, 0L);
    }

    @Override
    public void setLoading(final boolean isLoading)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                DoYouWantToSaveAccountDataAlertFragment_.super.setLoading(isLoading);
            }
        }, 0L);
    }

    /**
     * Creates this subclass so the wiring above is active and attaches any builder arguments;
     * there are no argument setters for this screen.
     */
    public static class FragmentBuilder_ extends FragmentBuilder
    {

        @Override
        public DoYouWantToSaveAccountDataAlertFragment build()
        {
            DoYouWantToSaveAccountDataAlertFragment_ fragment_ = new DoYouWantToSaveAccountDataAlertFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
