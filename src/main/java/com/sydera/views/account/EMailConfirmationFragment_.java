/*
 * Completes EMailConfirmationFragment at runtime: it looks up the manager singletons, reads the
 * optional "emailAddress" argument, inflates or reuses the layout, binds the views and the
 * continue button, and routes UI updates through an attachment check. onCreate runs argument
 * loading and service lookup before super.onCreate, and onViewCreated then binds views through
 * a(int) and calls restoreEmail. The volatile viewDetached flag is written by the constructor and
 * the view lifecycle methods and read by the UI overrides, except updateTitle, finishConfirmation
 * and handleEmailCheckResult, which skip it. FragmentBuilder_ creates instances with the argument
 * already set.
 */
package com.sydera.views.account;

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
import com.sydera.views.common.component.SCEditText;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

/**
 * Implements a_2 and b so that the same instance can be handed to c.a((b) this) in injectServices
 * and to callbackRegistry.a((a_2) this) in onViewCreated.
 */
public final class EMailConfirmationFragment_ extends EMailConfirmationFragment
    implements a_2, b
{

    /**
     * Starts detached, so guarded UI calls made before onCreateView has run do nothing;
     * callbackRegistry is final and created once per instance.
     */
    public EMailConfirmationFragment_()
    {
        callbackRegistry = new c();
        viewDetached = true;
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Every lookup goes through getActivity(), so this must run while the fragment has an
     * activity; it is called only from onCreate.
     */
    private void injectServices(Bundle bundle)
    {
        c.a((b) this);
        // Reads the argument before super.onCreate, so savedEmail is already set when the
        // superclass runs.
        loadEmailArgument();
        // "input_method" is the system service name whose service is an InputMethodManager, which
        // makes the cast valid.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditEventManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view returned by the superclass is kept; only when it returns null is the screen
        // layout inflated, with attachToRoot false so the container is not given the view here.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView == null)
        {
            rootView = layoutinflater.inflate(R.layout.screen_email_confirmation, viewgroup, false);
        }
        // From here the guarded UI methods may touch views again, until onDestroyView sets the
        // flag back.
        viewDetached = false;
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The value returned for callbackRegistry is kept and passed back to c.a after
        // super.onCreate, so injection and the superclass setup both run between the two calls.
        c c1 = c.a(callbackRegistry);
        injectServices(bundle);
        super.onCreate(bundle);
        c.a(c1);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping every view reference together with setting viewDetached means a Runnable that
        // runs later finds the flag set and never reaches the null fields.
        rootView = null;
        myMissingTicketsAlertView = null;
        noNetworkConnectionAlertView = null;
        progressBar = null;
        emailField = null;
        viewDetached = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Passing this as the a_2 makes a(a_2) resolve each id through a(int) below, that is,
        // against rootView.
        callbackRegistry.a((a_2) this);
    }

    /**
     * Returns null before onCreateView or after onDestroyView; the cast to T is unchecked, so the
     * caller's declared type decides what the result is taken as.
     */
    @Override
    public <T extends View> T a(int i)
    {
        T view;
        if (rootView == null)
        {
            view = null;
        } else
        {
            view = rootView.findViewById(i);
        }
        return view;
    }

    @Override
    public void a(a_2 views)
    {
        myMissingTicketsAlertView = (MyMissingTicketsAlertView)views.a(R.id.myMissingTicketsAlertView);
        noNetworkConnectionAlertView = (NoNetworkConnectionAlertView)views.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar)views.a(R.id.progressBar);
        emailField = (SCEditText)views.a(R.id.fieldEmail);
        View continueButton = views.a(R.id.btnContinue);
        // If the layout has no btnContinue, no listener is set and submitEmail cannot be reached
        // from this screen.
        if (continueButton != null)
        {
            continueButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    EMailConfirmationFragment_.this.submitEmail();
                }

            });
        }
        // Runs after all fields are bound, so restoreEmail can use them; a field missing from the
        // layout stays null.
        restoreEmail();
    }

    /**
     * Called from injectServices; with no arguments at all, savedEmail keeps whatever value it
     * had.
     */
    private void loadEmailArgument()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // Without the key savedEmail keeps its prior value; a key mapped to null sets it to
            // null.
            if (bundle.containsKey("emailAddress"))
            {
                savedEmail = bundle.getString("emailAddress");
                return;
            }
        }
    }

    @Override
    protected void showErrorDialog(final ErrorCodes.ErrorGroup groupId, final String errorCode, final String description)
    {
        // Unlike the toast and progress methods, there is no main-thread shortcut here: the call
        // is always wrapped in a Runnable for b_2.a with a delay argument of 0, and viewDetached
        // is checked when the Runnable runs, not when it is created.
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDetached)
                {
                    EMailConfirmationFragment_.super.showErrorDialog(groupId, errorCode, description);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId)
    {
        // On the main thread the superclass is called directly, after the attachment check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!viewDetached)
            {
                super.showToastResource(stringId);
            }
            return;
        } else
        {
            // From any other thread the same guarded call is wrapped in a Runnable and handed to
            // b_2.a with delay 0.
            b_2.a("", new Runnable() {

                @Override
                public void run()
                {
                    if (!viewDetached)
                    {
                        EMailConfirmationFragment_.super.showToastResource(stringId);
                    }
                }
            }, 0L);
            return;
        }
    }

    @Override
    protected void showErrorMessage(final String s)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDetached)
                {
                    EMailConfirmationFragment_.super.showErrorMessage(s);
                }
            }
        }, 0L);
    }

    @Override
    public void refreshViews()
    {
        // Runs on the calling thread with only the attachment check and no hand-off.
        if (!viewDetached)
        {
            super.refreshViews();
        }
    }

    @Override
    public void showMissingTicketsAlert()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDetached)
                {
                    EMailConfirmationFragment_.super.showMissingTicketsAlert();
                }
            }
        }, 0L);
    }

    @Override
    public void hideMissingTicketsAlert()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDetached)
                {
                    EMailConfirmationFragment_.super.hideMissingTicketsAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void showNoNetworkAlert()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDetached)
                {
                    EMailConfirmationFragment_.super.showNoNetworkAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideNoNetworkAlert()
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                if (!viewDetached)
                {
                    EMailConfirmationFragment_.super.hideNoNetworkAlert();
                }
            }
        }, 0L);
    }

    @Override
    protected void showProgress()
    {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!viewDetached)
            {
                super.showProgress();
            }
            return;
        } else
        {
            b_2.a("", new Runnable() {

                @Override
                public void run()
                {
                    if (!viewDetached)
                    {
                        EMailConfirmationFragment_.super.showProgress();
                    }
                }
            }, 0L);
            return;
        }
    }

    @Override
    protected void hideProgress()
    {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (!viewDetached)
            {
                super.hideProgress();
            }
            return;
        } else
        {
            b_2.a("", new Runnable() {

                @Override
                public void run()
                {
                    if (!viewDetached)
                    {
                        EMailConfirmationFragment_.super.hideProgress();
                    }
                }
            }, 0L);
            return;
        }
    }

    @Override
    public void updateTitle(final String title)
    {
        // No viewDetached check here, so the superclass runs even after the view is gone.
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                EMailConfirmationFragment_.super.updateTitle(title);
            }
        }, 0L);
    }

    @Override
    public void finishConfirmation()
    {
        // As with updateTitle, the superclass call is not guarded by viewDetached.
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                EMailConfirmationFragment_.super.finishConfirmation();
            }
        }, 0L);
    }

    @Override
    public void handleEmailCheckResult(final boolean emailAlreadyTakenError)
    {
        b_2.a("", new Runnable() {

            @Override
            public void run()
            {
                EMailConfirmationFragment_.super.handleEmailCheckResult(emailAlreadyTakenError);
            }
        }, 0L);
    }

    private View rootView;
    private final c callbackRegistry;
    // true while no view is attached; queued UI updates are skipped then
    private volatile boolean viewDetached;

    /**
     * Usage example: builder().withEmailAddress(s).build() yields a fragment whose arguments hold
     * s under "emailAddress"; loadEmailArgument copies it into savedEmail in onCreate.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c
    {

        @Override
        public Object b()
        {
            return build();
        }

        public EMailConfirmationFragment build()
        {
            EMailConfirmationFragment_ emailconfirmationfragment_ = new EMailConfirmationFragment_();
            // The same container that withEmailAddress writes to becomes the fragment's arguments,
            // so withEmailAddress must be called before build.
            emailconfirmationfragment_.setArguments(a);
            return emailconfirmationfragment_;
        }

        public FragmentBuilder_ withEmailAddress(String s)
        {
            a.putString("emailAddress", s);
            return this;
        }
    }

}
