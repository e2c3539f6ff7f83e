/*
 * Wires the contact-us screen onto ContactUsFragment. onCreate fetches the managers and the input
 * method service. onCreateView inflates screen_contact_us when the superclass returns no view.
 * onViewCreated fires the view registry, so onViewChanged looks up the alert views, progress bar
 * and layouts and attaches click handlers to the five contact panels. The volatile viewDestroyed
 * flag is false only between onCreateView and onDestroyView. Most overridden UI methods read it
 * and skip the superclass call once the view is gone, whether they run inline or are posted to the
 * main thread.
 */
package com.sydera.views.menu.contactus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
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

public final class ContactUsFragment_
    extends ContactUsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; it is notified in onViewCreated so
     * onViewChanged binds the fresh view tree.
     */
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();
    /**
     * Starts true so UI work requested before onCreateView is dropped; volatile because posted
     * runnables and callers on other threads read it.
     */
    private volatile boolean viewDestroyed = true;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewRegistry the current static notifier so the registerOnViewChangedListener call
        // in injectServices adds this fragment to it; the earlier notifier is put back once
        // creation ends.
        OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        // Services are assigned before super.onCreate so they are already set while the
        // superclass's onCreate runs.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousRegistry);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each panel for null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; the layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.screen_contact_us, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed hierarchy is not held; setting viewDestroyed
        // last makes already queued runnables skip their superclass calls.
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        contentLayout = null;
        footerLayout = null;
        viewDestroyed = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() must be non-null here, which holds because a fragment's onCreate runs
        // after it is attached.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener in viewRegistry, passing this fragment so every
        // lookup goes through internalFindViewById against rootView.
        viewRegistry.notifyViewChanged(((HasViews) this));
    }

    public static ContactUsFragment_.FragmentBuilder_ builder() {
        return new ContactUsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when its id is absent from the inflated layout; the panels below get
        // click handlers only when found.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        contentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.contactUsSuperTramContainer));
        footerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.contactUsRegularContainer));
        View feedbackPanel = hasViews.internalFindViewById(R.id.feedbackPanel);
        View lostPropertyPanel = hasViews.internalFindViewById(R.id.lostPropertyPanel);
        View superTramLostProperty = hasViews.internalFindViewById(R.id.superTramLostProperty);
        View superTramFeedbackPanel = hasViews.internalFindViewById(R.id.superTramFeedbackPanel);
        View thereIsSomethingWrong = hasViews.internalFindViewById(R.id.thereIsSomethingWrong);
        if (feedbackPanel!= null) {
            feedbackPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment_.this.openFeedback();
                }

            }
            );
        }
        if (lostPropertyPanel!= null) {
            lostPropertyPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment_.this.openLostProperty();
                }

            }
            );
        }
        if (superTramLostProperty!= null) {
            superTramLostProperty.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment_.this.openLostPropertyWithFlag();
                }

            }
            );
        }
        if (superTramFeedbackPanel!= null) {
            superTramFeedbackPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment_.this.openFeedbackWithFlag();
                }

            }
            );
        }
        if (thereIsSomethingWrong!= null) {
            thereIsSomethingWrong.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment_.this.openDescription();
                }

            }
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is forwarded to handleResult; any other code gets just the
        // superclass handling.
        switch (requestCode) {
            case  101 :
                handleResult(resultCode);
                break;
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always posts, even from the main thread, so the toast shows after the current task; the
        // flag is read when the runnable runs, not when it is queued.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ContactUsFragment_.super.showToast(message);
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the call runs immediately; from other threads it is posted with no
        // delay, and both paths skip it once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ContactUsFragment_.super.showToastResource(resId);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup connectionError, final String orderErrorId, final String errorMessage) {
        // The error is shown on the main thread only if the view still exists when the posted task
        // runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ContactUsFragment_.super.showError(connectionError, orderErrorId, errorMessage);
                }
            }

        }
        , 0L);
    }

    @Override
    public void onPageHidden() {
        // Runs on the caller's thread without posting; ignored after onDestroyView.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Posted with no delay; a progress change that lands after the view is destroyed is
        // discarded.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ContactUsFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ContactUsFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ContactUsFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    ContactUsFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Same main-thread shortcut as showToastResource: inline on the main thread, posted
        // otherwise, skipped in either case after onDestroyView.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ContactUsFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        ContactUsFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // This method, hideNetworkAlert and setLoading post their superclass call without
        // consulting viewDestroyed, so it runs even after the view is destroyed.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactUsFragment_.super.showNetworkAlert(message);
            }

        }
        , 0L);
    }

    @Override
    public void hideNetworkAlert() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactUsFragment_.super.hideNetworkAlert();
            }

        }
        , 0L);
    }

    @Override
    public void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactUsFragment_.super.setLoading(loading);
            }

        }
        , 0L);
    }

    /**
     * Reached through builder(); collects fragment arguments and hands them to the instance it
     * builds.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ContactUsFragment_.FragmentBuilder_, ContactUsFragment>
    {


        @Override
        public ContactUsFragment build() {
            // Instantiates this subclass rather than ContactUsFragment so the injection and view
            // binding above take effect, then attaches the collected args.
            ContactUsFragment_ fragment_ = new ContactUsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
