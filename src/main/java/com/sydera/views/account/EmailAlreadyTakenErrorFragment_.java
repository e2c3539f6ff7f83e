/*
 * Wraps the email-already-taken overlay fragment. onCreate fetches the shared managers from the
 * activity, and onCreateView inflates the error layout. onViewChanged then connects the close
 * button to onCloseClicked and touches on the main panel to onOverlayTouched. The toast and error
 * methods are queued onto the main thread and skipped once onDestroyView has set viewDestroyed_.
 * builder() creates this subclass so all of that wiring is in place.
 */
package com.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmailAlreadyTakenErrorFragment_
    extends EmailAlreadyTakenErrorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-fragment notifier. onCreate makes it current while injectServices registers this
     * fragment, then restores the previous one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    // True while no view exists; UI-thread calls are skipped then.
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are set before super.onCreate so the base lifecycle can use them.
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
        // Returns null until onCreateView and again after onDestroyView.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base class supplies no view; passing false keeps it
            // unattached for the fragment manager to add.
            contentView_ = inflater.inflate(R.layout.screen_email_already_taken_error, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping these references lets the old hierarchy go while the fragment object remains.
        missingTicketsAlertView = null;
        viewDestroyed_ = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Both lookups happen before any listener is set, and a view absent from the layout gets
        // no listener.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        View view_btnClose = hasViews.internalFindViewById(R.id.btnClose);
        View view_mainPanel = hasViews.internalFindViewById(R.id.mainPanel);
        if (view_btnClose!= null) {
            view_btnClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EmailAlreadyTakenErrorFragment_.this.onCloseClicked();
                }

            }
            );
        }
        if (view_mainPanel!= null) {
            // Returning true consumes every touch on the panel, so touches do not fall through to
            // whatever lies beneath the overlay.
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    EmailAlreadyTakenErrorFragment_.this.onOverlayTouched();
                    return true;
                }

            }
            );
        }
    }

    @Override
    protected void showToast(final String message) {
        // Queued on the main thread and run only if the view still exists when it is reached.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    EmailAlreadyTakenErrorFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Runs at once when already on the main thread and is posted otherwise; both paths check
        // viewDestroyed_.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        EmailAlreadyTakenErrorFragment_.super.showToastResource(resId);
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
                    EmailAlreadyTakenErrorFragment_.super.showError(errorGroup, title, message);
                }
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EmailAlreadyTakenErrorFragment>
    {


        @Override
        public EmailAlreadyTakenErrorFragment build() {
            // Creates this subclass with the builder's arguments so the wiring above applies.
            EmailAlreadyTakenErrorFragment_ fragment_ = new EmailAlreadyTakenErrorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
