/*
 * Extends ConfirmPasswordFragment with AndroidAnnotations wiring. During onCreate it fills the
 * parent's manager fields and reads its arguments and the saved attempt count. It inflates
 * screen_confirm_password when the parent supplies no view, then binds the parent's view fields
 * and click handlers once the view exists. Order follows the fragment lifecycle: onCreate
 * registers this instance as a view-change listener, onCreateView stores the root, and
 * onViewCreated fires onViewChanged, which looks views up through internalFindViewById. UI-facing
 * overrides post the parent's work onto the main thread and most drop it if the view has been
 * destroyed meanwhile, while submitPassword is moved to a background thread.
 */
package com.sydera.views.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.TouchIdManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.field.RegisterFormPasswordField;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmPasswordFragment_ extends ConfirmPasswordFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout; null before onCreateView and after onDestroyView, which makes
     * every lookup in internalFindViewById return null at those times.
     */
    private View rootView;
    /**
     * Per-instance notifier that collects this fragment as a listener during onCreate and is fired
     * in onViewCreated.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Starts true so guarded UI tasks do nothing until onCreateView runs; it is set false there
     * and true again in onDestroyView. Volatile because it is read inside tasks posted from other
     * threads.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The notifier slot is global, so viewInjector is swapped in while injecting, which makes
        // registerOnViewChangedListener attach to it, and the previous notifier is restored after
        // the parent's onCreate.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate so the injected fields, header text and restored count are
        // already set when the parent's onCreate executes.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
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
        // The parent gets the first chance to supply a view; the fixed layout is inflated only if
        // it returns null, with attachToRoot false because the framework adds the view to the
        // container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.screen_confirm_password, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // References are cleared after the parent's teardown so the old hierarchy is not held, and
        // setting viewDestroyed turns any still-queued guarded task into a no-op.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        passwordField = null;
        passwordPanel = null;
        fingerprintPanel = null;
        errorText = null;
        attemptsText = null;
        lockoutText = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState)
    {
        // Attaches to whichever notifier onCreate swapped in, which is viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Copies the optional alternativeMessageText argument into headerText; with no arguments
        // or no such key, headerText keeps its prior value.
        validatePassword();
        // Every line here calls getActivity(), so the fragment must already be attached; the
        // string is the system input-method service name.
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
        touchIdManager = TouchIdManager_.getInstance_(getActivity());
        customerAccountManager = CustomerAccountManager_.getInstance(getActivity());
        // Done last; on a first creation the bundle is null and attemptCount is left unchanged.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that rootView is set, so the lookups there can succeed.
        viewInjector.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews vfactory)
    {
        // Each lookup returns null if the layout lacks that id, which is why listeners below are
        // attached only after null checks.
        missingTicketsAlertView = (MyMissingTicketsAlertView)vfactory.internalFindViewById(R.id.myMissingTicketsAlertView);
        noNetworkAlertView = (NoNetworkConnectionAlertView)vfactory.internalFindViewById(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar)vfactory.internalFindViewById(R.id.progressBar);
        passwordField = (RegisterFormPasswordField)vfactory.internalFindViewById(R.id.fieldPassword);
        // The panel field is bound to the btnConfirm view and the fingerprint field to
        // buttonUseTouchId; their clicks call onContinueClicked and onUseTouchIdClicked.
        passwordPanel = vfactory.internalFindViewById(R.id.btnConfirm);
        fingerprintPanel = vfactory.internalFindViewById(R.id.buttonUseTouchId);
        errorText = (TextView)vfactory.internalFindViewById(R.id.title);
        attemptsText = (TextView)vfactory.internalFindViewById(R.id.passwordAttempt);
        lockoutText = (TextView)vfactory.internalFindViewById(R.id.wrongLogDetailsTooManyError);
        // Kept local because this view only needs a click handler that calls goToForgotPassword.
        View buttonForgotPassword = vfactory.internalFindViewById(R.id.buttonForgotPassword);
        if (passwordPanel != null)
        {
            passwordPanel.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onContinueClicked();
                }

            });
        }
        if (buttonForgotPassword != null)
        {
            buttonForgotPassword.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    goToForgotPassword();
                }

            });
        }
        if (fingerprintPanel != null)
        {
            fingerprintPanel.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onUseTouchIdClicked();
                }

            });
        }
        // Called after every view field and listener is bound, so the parent's setup works with
        // the views found here.
        setupViews();
    }

    private void validatePassword()
    {
        // Example: a fragment built with builder().alternativeMessageText("Hi").build() arrives
        // with "Hi" under that key, so headerText becomes "Hi".
        Bundle args = getArguments();
        if (args != null && args.containsKey("alternativeMessageText"))
        {
            headerText = args.getString("alternativeMessageText");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Example: after two failed attempts the bundle holds 2 under loginErrorCount, and
        // restoreState gives the recreated fragment 2 instead of its initial value.
        outState.putInt("loginErrorCount", attemptCount);
    }

    private void restoreState(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
        {
            return;
        } else
        {
            // Bundle.getInt returns 0 when the key is absent, so a bundle saved without the
            // counter resets it to 0.
            attemptCount = savedInstanceState.getInt("loginErrorCount");
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 goes to onPasswordDialogResult and 1002 to onFingerprintDialogResult;
        // any other code is handled only by the parent call above.
        switch (requestCode)
        {
            case 1001:
                onPasswordDialogResult(resultCode);
                break;
            case 1002:
                onFingerprintDialogResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(final String text)
    {
        // Always queued on the UI thread, even when called from the main thread, and skipped if
        // the view has been destroyed by the time it runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    ConfirmPasswordFragment_.super.showToast(text);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId)
    {
        // Calls directly when already on the main thread and posts otherwise; both paths test
        // viewDestroyed just before invoking the parent.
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
                        ConfirmPasswordFragment_.super.showToastResource(resId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String message, final String errorMessage)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    ConfirmPasswordFragment_.super.showError(group, message, errorMessage);
                }
            }
        }, 0L);
    }

    @Override
    public void onPageHidden()
    {
        // No thread switch here; only the destroyed-view guard is added.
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
                    ConfirmPasswordFragment_.super.showFavouriteProgress();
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
                    ConfirmPasswordFragment_.super.hideFavouriteProgress();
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
                    ConfirmPasswordFragment_.super.showToolbarProgress();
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
                    ConfirmPasswordFragment_.super.hideToolbarProgress();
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
                        ConfirmPasswordFragment_.super.showToolbarBasket();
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
                        ConfirmPasswordFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    void handleOperationResponse(final OperationResponse response)
    {
        // Queued to the UI thread so it can be called from a background thread; the response is
        // dropped if the view is gone by then.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDestroyed)
                {
                    ConfirmPasswordFragment_.super.handleOperationResponse(response);
                }
            }
        }, 0L);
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
                ConfirmPasswordFragment_.super.showNetworkAlert(message);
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
                ConfirmPasswordFragment_.super.hideNetworkAlert();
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
                ConfirmPasswordFragment_.super.setLoading(isLoading);
            }
        }, 0L);
    }

    @Override
    void submitPassword()
    {
        // The parent's submitPassword runs on a background executor, so this call returns at once
        // and that work happens off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute()
            {
                try
                {
                    ConfirmPasswordFragment_.super.submitPassword();
                }
                catch (Throwable exception)
                {
                    // A throwable is handed to the default uncaught-exception handler instead of
                    // ending silently inside the executor task.
                    java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(java.lang.Thread.currentThread(), exception);
                }
            }
        });
    }

    /**
     * Builds this subclass rather than the plain parent, so the injection and view binding above
     * take effect, and attaches the collected arguments before returning.
     */
    public static class FragmentBuilder_ extends FragmentBuilder
    {

        @Override
        public ConfirmPasswordFragment build()
        {
            ConfirmPasswordFragment_ fragment_ = new ConfirmPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ alternativeMessageText(String alternativeMessageText)
        {
            // Stored under the key that validatePassword reads during onCreate.
            args.putString("alternativeMessageText", alternativeMessageText);
            return this;
        }

    }

}
