/*
 * Binds ForgotPasswordFragment to its layout, its services and its fragment arguments, and moves
 * its work onto the right threads. onCreate fills the services and arguments through init_ before
 * the base onCreate runs. onCreateView inflates screen_forgot_password when the base returns no
 * view. onViewCreated then triggers onViewChanged, which looks up each view and attaches the back
 * and submit handlers. requestPasswordReset runs the base call on a BackgroundExecutor thread,
 * while the toast, error and sent-screen methods are posted to the UI thread and act only while
 * viewReady is false, which holds between onCreateView and onDestroyView.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.ErrorInfo;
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

public final class ForgotPasswordFragment_
    extends ForgotPasswordFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped so that registerOnViewChangedListener in init_ registers
        // this fragment with its own notifier. The previous notifier is then restored, leaving the
        // shared static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before the base onCreate, so arguments and services are in place before any
        // base onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. In that case onViewChanged
        // stores null views and skips the two guarded listeners.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the base class wins; screen_forgot_password is inflated only when the
        // base returns null.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_forgot_password, container, false);
        }
        // False means the view exists. The posted UI tasks below do their work only in this state.
        viewReady = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference so the destroyed hierarchy is not held. Setting viewReady to
        // true turns any still-queued UI task into a no-op.
        rootView = null;
        missingTicketsAlertView = null;
        emailPanel = null;
        emailField = null;
        errorText = null;
        errorIcon = null;
        submitButton = null;
        errorText2 = null;
        viewReady = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is used here, so init_ depends on the fragment being attached, which holds
        // during onCreate.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        accountManager = CustomerAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged through the notifier registered in onCreate, after the base has
        // handled the new view.
        onViewChangedNotifier_.notifyViewChanged(ForgotPasswordFragment_.this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the id is absent from the layout. The casts accept null, and
        // only the back and submit listeners are guarded against it.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        emailPanel = hasViews.internalFindViewById(R.id.mainPanel);
        emailField = ((EditText) hasViews.internalFindViewById(R.id.fieldEmail));
        errorText = ((TextView) hasViews.internalFindViewById(R.id.tvErrorEmail));
        errorIcon = hasViews.internalFindViewById(R.id.fieldEmailErrorFrame);
        submitButton = ((Button) hasViews.internalFindViewById(R.id.buttonForgotPassword));
        errorText2 = ((TextView) hasViews.internalFindViewById(R.id.tvError));
        {
            View view = hasViews.internalFindViewById(R.id.buttonBack);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ForgotPasswordFragment_.this.goBack();
                    }

                }
                );
            }
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ForgotPasswordFragment_.this.submitForm();
                }

            }
            );
        }
        // Runs after emailField is bound, because setupEmailField writes the argument email into
        // the field and marks it sensitive.
        setupEmailField();
        setupEmailField();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments or keys leave email null and fromConfirmScreen false.
        if (args_ != null) {
            if (args_.containsKey("email")) {
                email = args_.getString("email");
            }
            if (args_.containsKey("fromConfirmPasswordScreen")) {
                fromConfirmScreen = args_.getBoolean("fromConfirmPasswordScreen");
            }
        }
    }

    /**
     * Uses the same keys that injectFragmentArguments_ reads. build returns this subclass typed as
     * ForgotPasswordFragment, so callers get the version with views bound and work moved between
     * threads.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder
    {

        public FragmentBuilder_ withEmail(String email) {
            args.putString("email", email);
            return this;
        }

        public FragmentBuilder_ withFromConfirmScreen(boolean fromConfirmScreen) {
            args.putBoolean("fromConfirmPasswordScreen", fromConfirmScreen);
            return this;
        }

        public ForgotPasswordFragment build() {
            ForgotPasswordFragment_ fragment_ = new ForgotPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Volatile so that a read inside a posted task sees the latest lifecycle write.
     */
    private volatile boolean viewReady=true;

    @Override
    protected void showToast(final String message) {
        // Always posted, even when already on the main thread, so the toast shows on a later pass
        // of the main loop and only if the view still exists then.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewReady == false) {
                    ForgotPasswordFragment_.super.showToast(message);
                }
            }
        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Unlike showToast, this runs inline when already on the main thread and posts only from
        // other threads. Both paths still require viewReady to be false.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewReady == false) {
                super.showToastResource(resId);
            }
        }
        else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (viewReady == false) {
                        ForgotPasswordFragment_.super.showToastResource(resId);
                    }
                }
            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String error, final String errorDescription) {
        // Posted to the UI thread and skipped once the view is destroyed, like the other UI
        // overrides here.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewReady == false) {
                    ForgotPasswordFragment_.super.showError(errorGroup, error, errorDescription);
                }
            }
        }
        , 0);
    }

    @Override
    void showError(final ErrorInfo errorInfo) {
        // The base requestPasswordReset calls this from the background thread. Posting moves the
        // base showError, which touches views, onto the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewReady == false) {
                    ForgotPasswordFragment_.super.showError(errorInfo);
                }
            }
        }
        , 0);
    }

    @Override
    void showEmailSentScreen() {
        // Same hop to the UI thread for the sent screen, which builds fragments and may call
        // onBackPressed.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewReady == false) {
                    ForgotPasswordFragment_.super.showEmailSentScreen();
                }
            }
        }
        , 0);
    }

    @Override
    void requestPasswordReset(final String email) {
        // The base method waits for accountManager.sendForgottenPasswordEmail to return, so it
        // runs here on a BackgroundExecutor thread and submitForm returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ForgotPasswordFragment_.super.requestPasswordReset(email);
                } catch (Throwable e) {
                    // Any exception or error is handed to the default uncaught-exception handler
                    // instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
