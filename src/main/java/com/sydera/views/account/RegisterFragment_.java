/*
 * Completes RegisterFragment with view binding, manager lookup and thread dispatch. onCreate
 * registers this fragment with its own view notifier and fills the managers. onViewCreated fires
 * the notifier, so onViewChanged binds every view, wires the register and back buttons and calls
 * setupValidators. registerAccount is sent to a background executor, while showError,
 * showRegistrationError and onAccountCreated are posted to the UI thread. The posted work is
 * dropped once onDestroyView has set viewDetached, and FragmentBuilder_ is the way to get an
 * instance.
 */
package com.sydera.views.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.AuthenticationManager_;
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
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.field.RegisterFormEditField;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the bindings and threading on top of RegisterFragment's logic; instances come from
 * builder().
 */
public final class RegisterFragment_
    extends RegisterFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The inflated layout. It is null before onCreateView and after onDestroyView, and view
     * lookups then return null.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers the fragment on it, then
        // restores the previous one so other views don't register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // The superclass layout is used if it provides one; otherwise screen_register is inflated
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_register, container, false);
        }
        viewDetached = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so a destroyed view isn't kept, and sets viewDetached so that
        // already posted UI tasks skip their work.
        rootView = null;
        missingTicketsAlertView = null;
        mainPanel = null;
        fieldFirstName = null;
        fieldLastName = null;
        fieldEmail = null;
        fieldPassword = null;
        registerButton = null;
        passwordInfoContainer = null;
        titleButtons = null;
        termsCheckBox = null;
        letMeKnowCheckBox = null;
        specialOffersLabel = null;
        scrollView = null;
        viewDetached = true;
    }

    /**
     * Read by UI-thread tasks that may have been posted from the background registration thread,
     * hence volatile. It starts as true until a view exists.
     */
    private volatile boolean viewDetached = true;

    /**
     * Needs an attached activity, since every manager is looked up through getActivity().
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        authenticationManager = AuthenticationManager_.getInstance_(getActivity());
        customerAccountManager = CustomerAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and must run before setupValidators and
        // before any click.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterFragment_.FragmentBuilder_ builder() {
        return new RegisterFragment_.FragmentBuilder_();
    }

    /**
     * Binds each field by id. Buttons missing from the layout get no listener. setupValidators is
     * called last because it uses the bound fields.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView);
        mainPanel = ((View) finder.internalFindViewById(R.id.mainPanel));
        fieldFirstName = ((RegisterFormEditField) finder.internalFindViewById(R.id.fieldFirstName));
        fieldLastName = ((RegisterFormEditField) finder.internalFindViewById(R.id.fieldLastName));
        fieldEmail = ((RegisterFormEditField) finder.internalFindViewById(R.id.fieldEmail));
        fieldPassword = ((RegisterFormEditField) finder.internalFindViewById(R.id.fieldPassword));
        registerButton = ((Button) finder.internalFindViewById(R.id.buttonRegister));
        passwordInfoContainer = ((ViewGroup) finder.internalFindViewById(R.id.passwordInfoContainer));
        titleButtons = ((RegisterTitleButtonsView) finder.internalFindViewById(R.id.titlePanel));
        termsCheckBox = ((TermsAndConditionsCheckBoxView) finder.internalFindViewById(R.id.cbTerms));
        letMeKnowCheckBox = ((SCCheckBox) finder.internalFindViewById(R.id.cbLetMeKnow));
        specialOffersLabel = ((SCTextViewWithCustomLinkStyle) finder.internalFindViewById(R.id.specialOffersAgreementLabel));
        scrollView = ((ScrollView) finder.internalFindViewById(R.id.scrollView));
        View view_btnBack = ((View) finder.internalFindViewById(R.id.buttonBack));
        if (registerButton!= null) {
            registerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.submitRegistration();
                }

            });
        }
        if (view_btnBack!= null) {
            view_btnBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.goBack();
                }

            });
        }
        // Validators and input types are rebuilt each time a view is created, so they always refer
        // to the current edit fields.
        setupValidators();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1031 is the already-registered screen and 1030 is the email confirmation screen; other
        // codes are ignored.
        switch (requestCode) {
            case 1031:
                handleErrorResult((resultCode));
                break;
            case 1030:
                // An empty Bundle replaces missing data, so getBoolean returns false and getString
                // returns null. onEmailConfirmationResult then does nothing.
                Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                onEmailConfirmationResult(extras_.getBoolean("is_email_approved"), extras_.getString("extra_email"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always posted, even from the main thread, and skipped if the view has been destroyed by
        // the time it runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!RegisterFragment_.this.viewDetached) {
                    RegisterFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread it shows at once (if the view still exists) instead of posting.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDetached) {
                super.showToastResource(resId);
            }
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!RegisterFragment_.this.viewDetached) {
                    RegisterFragment_.super.showToastResource(resId);
                }
            }

        }, 0L);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String errorCode, final String errorDescription) {
        // Called from the background registration path, so the dialog is moved to the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!RegisterFragment_.this.viewDetached) {
                    RegisterFragment_.super.showError(group, errorCode, errorDescription);
                }
            }

        }, 0L);
    }

    @Override
    void showRegistrationError(final ErrorInfo error) {
        // Wraps the superclass logic, so any error screen it opens starts from the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!RegisterFragment_.this.viewDetached) {
                    RegisterFragment_.super.showRegistrationError(error);
                }
            }

        }, 0L);
    }

    @Override
    void onAccountCreated() {
        // Runs the listener callback and the success overlay on the UI thread after the background
        // registration.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (!RegisterFragment_.this.viewDetached) {
                    RegisterFragment_.super.onAccountCreated();
                }
            }

        }, 0L);
    }

    @Override
    void registerAccount() {
        // Runs the blocking registration off the UI thread. The result handlers it calls post
        // themselves back.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    RegisterFragment_.super.registerAccount();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds a RegisterFragment_ carrying the builder's arguments, so the binding and threading
     * above are in place.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public RegisterFragment build() {
            RegisterFragment_ fragment_ = new RegisterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
