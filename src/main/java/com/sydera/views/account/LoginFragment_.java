/*
 * Hooks the login screen's view binding, saved state and threading onto the LoginFragment logic it
 * extends. onCreate wires in the shared managers, arguments and saved state before the base logic
 * runs. onViewCreated then fires onViewChanged, which looks up every widget, attaches the click
 * handlers and sets up the email field. UI-facing overrides are posted to the main thread and
 * dropped once viewDestroyed is set. Network and tracking work runs on the AndroidAnnotations
 * background executor. FragmentBuilder_ writes the same argument keys that readArguments later
 * reads.
 */
package com.sydera.views.account;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.AuthenticationManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_ extends LoginFragment implements HasViews, OnViewChangedListener {

    /**
     * Private notifier that this fragment registers itself with, so only its own view lookup
     * triggers its onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Starts true and stays true until onCreateView returns a view, so UI tasks queued before or
     * after the view's lifetime are skipped rather than touching null widgets.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one for the duration of initServices,
        // so registerOnViewChangedListener attaches to it; the previous notifier is put back
        // afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null both before onCreateView and after onDestroyView, which is why
        // onViewChanged checks each button for null before attaching a listener.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Only used when the base class supplies no view; the layout is inflated unattached
            // because the fragment manager adds it to the container itself.
            rootView = inflater.inflate(R.layout.screen_login, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references here lets the destroyed view hierarchy be collected while
        // the fragment instance stays alive, for example on the back stack.
        rootView = null;
        missingTicketsAlertView = null;
        passwordFrame = null;
        emailField = null;
        errorText = null;
        errorIcon = null;
        passwordFrame = null;
        secondaryPanel = null;
        passwordErrorFrame = null;
        errorFrame = null;
        passwordField = null;
        passwordErrorText = null;
        errorText3 = null;
        attemptsText = null;
        connectionErrorText = null;
        formErrorText = null;
        loginButton = null;
        progressBar = null;
        contentView = null;
        scrollView = null;
        // Set last so any task already queued on the main thread sees the flag and skips its work.
        viewDestroyed = true;
    }

    @SuppressWarnings("ResourceType")
    private void initServices(Bundle savedInstanceState) {
        // Must run while this fragment's notifier is installed by onCreate, or the listener would
        // be registered with whatever notifier was current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        readArguments();

        // "input_method" is the system service name for the keyboard manager, used by the base
        // logic to show or hide the soft keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        accountManager = CustomerAccountManager_.getInstance_(getActivity());
        authManager = AuthenticationManager_.loadDeviceId(getActivity());

        // Runs after readArguments so values saved in a previous instance take precedence over the
        // original arguments.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so widget fields are only
        // bound once the root view exists.
        notifier.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null when the layout lacks that id; the fields are then left
        // null, and only the click wiring below guards against that.
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        passwordFrame = hasViews.internalFindViewById(R.id.mainPanel);
        emailField = (EditText) hasViews.internalFindViewById(R.id.fieldEmail);
        errorText = (TextView) hasViews.internalFindViewById(R.id.tvErrorEmail);
        errorIcon = hasViews.internalFindViewById(R.id.fieldEmailErrorFrame);
        secondaryPanel = hasViews.internalFindViewById(R.id.blockedFieldsBackground);
        passwordErrorFrame = hasViews.internalFindViewById(R.id.fieldPasswordErrorFrame);
        errorFrame = hasViews.internalFindViewById(R.id.frameError);
        passwordField = (PasswordEditText) hasViews.internalFindViewById(R.id.fieldPassword);
        passwordErrorText = (TextView) hasViews.internalFindViewById(R.id.tvErrorPassword);
        errorText3 = (TextView) hasViews.internalFindViewById(R.id.tvLoginError);
        attemptsText = (TextView) hasViews.internalFindViewById(R.id.passwordAttempt);
        connectionErrorText = (TextView) hasViews.internalFindViewById(R.id.wrongLogDetailsTooManyError);
        formErrorText = (TextView) hasViews.internalFindViewById(R.id.title);
        loginButton = (Button) hasViews.internalFindViewById(R.id.buttonLogin);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        contentView = hasViews.internalFindViewById(R.id.dividingLine);
        scrollView = (ScrollView) hasViews.internalFindViewById(R.id.scrollView);
        // These three views are only needed for their click handlers, so they are kept as locals
        // rather than fields.
        View backButton = (View) hasViews.internalFindViewById(R.id.buttonBack);
        View forgotPasswordButton = (View) hasViews.internalFindViewById(R.id.buttonForgotPassword);
        View registerButton = (View) hasViews.internalFindViewById(R.id.buttonRegister);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginFragment_.this.goBack();
                }
            });
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onSubmit();
                }
            });
        }
        if (forgotPasswordButton != null) {
            forgotPasswordButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginFragment_.this.openForgotPassword();
                }
            });
        }
        if (registerButton != null) {
            registerButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginFragment_.this.openRegister();
                }
            });
        }
        // Called after all fields are bound, because it works on the widgets looked up above.
        setupEmailField();
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is copied only when present, so a missing argument leaves the field's
            // current value unchanged.
            if (args_.containsKey("emailString")) {
                prefilledEmail = args_.getString("emailString");
            }
            if (args_.containsKey("loginFromWhere")) {
                // The "loginFromWhere" argument is stored in userName; it is saved and restored
                // under the same key below.
                userName = args_.getString("loginFromWhere");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState_) {
        super.onSaveInstanceState(outState_);
        outState_.putString("emailString", prefilledEmail);
        outState_.putString("loginFromWhere", userName);
        // failedAttempts is only persisted here and never comes from arguments, so it survives a
        // configuration change but starts fresh for a newly built fragment.
        outState_.putInt("loginErrorCount", failedAttempts);
    }

    /**
     * A null bundle means a fresh start, so values from readArguments are kept.
     */
    private void restoreState(Bundle savedInstanceState_) {
        if (savedInstanceState_ == null) {
            return;
        }

        prefilledEmail = savedInstanceState_.getString("emailString");
        userName = savedInstanceState_.getString("loginFromWhere");
        // getString yields null and getInt yields 0 when a key is absent, for example a bundle
        // written before the attempt count was stored.
        failedAttempts = savedInstanceState_.getInt("loginErrorCount");
    }

    @Override
    protected void showToast(final String text) {
        // Always posted to the main thread, even when already on it, so the toast appears after
        // the current message finishes; the task is skipped if the view has gone.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.showToast(text);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Unlike showToast, this runs immediately when already on the main thread and only posts
        // when called from a background thread.
        if (Thread.currentThread()==Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed) {
                        LoginFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.showError(errorGroup, title, message);
                }
            }
        }, 0);
    }

    @Override
    void focusEmail() {
        // Delayed by 100 ms, which gives the layout a moment to settle before the email field
        // takes focus; the view is checked again when the delay ends.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.focusEmail();
                }
            }
        }, 100);
    }

    @Override
    void performLogin() {
        // Unlike the other UI tasks, this one carries the id "validate_login_fields", so pending
        // runs can be cancelled as a group through the executor's cancel by id.
        UiThreadExecutor.runTask("validate_login_fields", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.performLogin();
                }
            }
        }, 0);
    }

    @Override
    void hideProgress() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.hideProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showNetworkError() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.showNetworkError();
                }
            }
        }, 0);
    }

    @Override
    void handleAuthResponse(final AuthenticationResponse response) {
        // Lets background work such as authenticate hand its response back here; it is applied on
        // the main thread only while the view still exists.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.handleAuthResponse(response);
                }
            }
        }, 0);
    }

    @Override
    void showFormError(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.showFormError(message);
                }
            }
        }, 0);
    }

    @Override
    void finishLogin() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!viewDestroyed) {
                    LoginFragment_.super.finishLogin();
                }
            }
        }, 0);
    }

    @Override
    void authenticate(final String email, final String token) {
        // Runs the network call off the main thread; empty id and serial values leave the task
        // ungrouped, so several calls may run at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LoginFragment_.super.authenticate(email, token);
                } catch (Throwable exception) {
                    // Forwards any failure to the default uncaught exception handler, so an error
                    // here is treated like an uncaught crash on a normal thread instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    protected void checkSession() {
        // Unlike the UI tasks, the background tasks do not check viewDestroyed, so they may still
        // run after the view is gone.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LoginFragment_.super.checkSession();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    void onLoginSuccess() {
        // Post-login work runs in the background; any UI updates it needs go through the
        // main-thread overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LoginFragment_.super.onLoginSuccess();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    protected void trackForgotPasswordClick(final String from) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LoginFragment_.super.trackForgotPasswordClick(from);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder {

        @Override
        public LoginFragment build() {
            // Always creates the subclass so that the threading and view-binding overrides apply,
            // even though the return type is the base LoginFragment.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withEmail(String emailString) {
            // The key must match the one readArguments checks, or the email is silently ignored.
            args.putString("emailString", emailString);
            return this;
        }

        public FragmentBuilder_ withLoginFromWhere(String loginFromWhere) {
            args.putString("loginFromWhere", loginFromWhere);
            return this;
        }
    }
}
