/*
 * Sets up the password-reset-sent overlay. onCreate reads the fromConfirmPasswordScreen argument
 * and fetches the shared managers, and onCreateView inflates the layout. onViewChanged then binds
 * the go-back button to handleGoBack before calling updateButtonLabel. Because the argument is
 * loaded during onCreate, the flag is already set when the label is chosen. Toast and error calls
 * are queued onto the main thread and skipped once onDestroyView has set viewDestroyed_.
 */
package com.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButton;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordEmailSentFragment_
    extends ForgotPasswordEmailSentFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    // True while no view exists; UI-thread calls are skipped then.
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier is current only while injectServices registers this fragment; the previous
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only if the base class gave no view, and left unattached for the fragment
        // manager.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_forgot_password_email_sent, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        // goBackButton is cleared along with the rest so no detached view is kept.
        goBackButton = null;
        viewDestroyed_ = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded first, before super.onCreate, so the base class and the later updateButtonLabel
        // see the argument value.
        loadArguments();
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        this.cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        this.appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        this.networkManager = NetworkManager_.getInstance_(getActivity());
        this.errorManager = ErrorManager_.getInstance_(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        goBackButton = ((SCButton) hasViews.internalFindViewById(R.id.buttonGoBackToLogin));
        // The click handler is set only when the button exists in the layout.
        if (goBackButton!= null) {
            goBackButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ForgotPasswordEmailSentFragment_.this.handleGoBack();
                }

            }
            );
        }
        // Runs after the button is bound, because the label is set on goBackButton.
        updateButtonLabel();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing bundle or key leaves fromConfirmPassword at its default of false. For
            // example, builder().build() without the setter gives the notify-the-listener
            // behaviour.
            if (args_.containsKey("fromConfirmPasswordScreen")) {
                fromConfirmPassword = args_.getBoolean("fromConfirmPasswordScreen");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // Queued on the main thread and dropped if the view is gone when it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    ForgotPasswordEmailSentFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Runs immediately when already on the main thread and is posted otherwise; the view check
        // applies either way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ForgotPasswordEmailSentFragment_.super.showToastResource(resId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    ForgotPasswordEmailSentFragment_.super.showError(errorGroup, title, message);
                }
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ForgotPasswordEmailSentFragment>
    {

        /**
         * The key must match the one loadArguments reads, or the flag stays false.
         */
        public FragmentBuilder_ setFromConfirmPasswordScreen(boolean fromConfirmPassword) {
            args.putBoolean("fromConfirmPasswordScreen", fromConfirmPassword);
            return this;
        }

        @Override
        public ForgotPasswordEmailSentFragment build() {
            // Builds this subclass so that argument loading and view binding happen.
            ForgotPasswordEmailSentFragment_ fragment_ = new ForgotPasswordEmailSentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
