/*
 * Binds the activation overlay to its layout and lifecycle. onCreate fills the shared helpers and
 * onCreateView inflates the layout. onViewChanged then looks up the views, attaches click and
 * touch handlers that call the base class methods, and fills the subtitle. A volatile
 * viewDestroyed_ flag, false only between onCreateView and onDestroyView, guards every UI task
 * posted through UiThreadExecutor, so errors, toasts and the delayed close are dropped once the
 * view is gone. FragmentBuilder_ is how callers get an instance of this subclass, typed as the
 * base class.
 */
package com.sydera.views.home.ticketview.infoscreen;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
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

public final class ActivateThisOverlayFragment_ extends ActivateThisOverlayFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Starts true, so tasks posted before the view is created are skipped. It is volatile so a
     * value written in the lifecycle methods is seen by any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in for the span of init_ and super.onCreate, so listener
        // registration lands on this instance's notifier. The previous one is then restored so
        // outer code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Every helper comes from getInstance_ with the host activity, so getActivity() must be
     * non-null here, which holds once the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class wins; the activation layout is inflated only when the
        // base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_activate_ticket, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped and the flag set, so queued tasks treat the view as
        // gone.
        contentView_ = null;
        missingTicketsAlertView = null;
        subtitleView = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, after contentView_ has
        // been set in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks the id, which is why every listener below
        // is attached behind a null check.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        subtitleView = ((TextView) hasViews.internalFindViewById(R.id.subtitleTextView));
        View view = hasViews.internalFindViewById(R.id.activateNowTextView);
        View view1 = hasViews.internalFindViewById(R.id.cancelTextView);
        View view2 = hasViews.internalFindViewById(R.id.termsAndConditionsTextView);
        View view3 = hasViews.internalFindViewById(R.id.mainPanel);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4) {
                    activateNowTextView();
                }

            });
        }
        if (view1 != null) {
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4) {
                    cancelTextView();
                }

            });
        }
        if (view2 != null) {
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4) {
                    termsAndConditionsTextView();
                }

            });
        }
        if (view3 != null) {
            // Returning true marks the touch as handled, so the event is not passed on past the
            // main panel.
            view3.setOnTouchListener(new android.view.View.OnTouchListener() {

                public boolean onTouch(View view4, MotionEvent motionevent) {
                    mainPanel();
                    return true;
                }

            });
        }
        // Runs last so subtitleView is already bound; if no order item was set by this point the
        // subtitle stays as inflated.
        updateSubtitle();
    }

    // Closes the overlay on the UI thread once the 450 ms delay has passed.
    @Override
    void dismissOverlay2() {
        // The view check happens when the task runs, not when it is posted, so destroying the view
        // during the wait cancels the close.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                if (!viewDestroyed_) {
                    ActivateThisOverlayFragment_.super.dismissOverlay2();
                }
            }

        }, 450L);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorId) {
        // Posted to the UI thread queue with zero delay rather than run inline, and shown only if
        // the view still exists when it runs.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                if (!viewDestroyed_) {
                    ActivateThisOverlayFragment_.super.showError(errorGroup, errorCode, errorId);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int message) {
        // Unlike showError and showToast, this runs inline when already on the main thread and
        // posts only from other threads.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(message);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    if (!viewDestroyed_) {
                        ActivateThisOverlayFragment_.super.showToastResource(message);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showToast(final String toastText) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                if (!viewDestroyed_) {
                    ActivateThisOverlayFragment_.super.showToast(toastText);
                }
            }

        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, since contentView_ is null
        // then.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ActivateThisOverlayFragment_.FragmentBuilder_, ActivateThisOverlayFragment>
    {


        /**
         * Creates the subclass so the lifecycle wiring above is used, and hands it whatever
         * arguments were collected in args.
         */
        @Override
        public ActivateThisOverlayFragment build() {
            ActivateThisOverlayFragment_ fragment_ = new ActivateThisOverlayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
