/*
 * Ties the offline activation notice to its screen_activate_ticket_after_hours layout. onCreate
 * fills the shared helpers, onCreateView inflates the layout, and onViewChanged finds the
 * missing-tickets view and connects the OK button to onOkClicked. The volatile viewDestroyed_ flag
 * is false only while a view exists. Every error or toast request checks it before showing, so
 * requests made after onDestroyView are dropped. Callers obtain an instance through
 * builder().build().
 */
package com.sydera.views.home.ticketview.infoscreen;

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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivateTicketAfter72HoursFragment_ extends ActivateTicketAfter72HoursFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * True until onCreateView, so requests made before a view exists are dropped too.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes the registration inside init_ attach to this
        // fragment's notifier; restoring it afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Fills the helper fields from getInstance_ with the host activity, so getActivity() must
     * already be non-null here.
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
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class view if it returns one; otherwise the layout is inflated without
        // attaching it to the container, as onCreateView expects.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_activate_ticket_after_hours, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the held views and sets the flag so tasks still queued do nothing.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, after contentView_ is set, lets onViewChanged resolve ids against the
        // new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        // Null if the layout has no such id; the OK handler is attached only when the button is
        // found.
        View view = hasViews.internalFindViewById(R.id.btnOK);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1) {
                    onOkClicked();
                }

            });
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorId) {
        // Always posted with no delay, and checked against viewDestroyed_ at run time rather than
        // at post time.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                if (!viewDestroyed_) {
                    ActivateTicketAfter72HoursFragment_.super.showError(errorGroup, errorCode, errorId);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int message) {
        // Main-thread callers get the toast immediately; other threads post it, with the same
        // destroyed-view check either way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(message);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    if (!viewDestroyed_) {
                        ActivateTicketAfter72HoursFragment_.super.showToastResource(message);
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
                    ActivateTicketAfter72HoursFragment_.super.showToast(toastText);
                }
            }

        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no view is held, which covers calls before creation and after destruction.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ActivateTicketAfter72HoursFragment_.FragmentBuilder_, ActivateTicketAfter72HoursFragment>
    {


        @Override
        public ActivateTicketAfter72HoursFragment build() {
            // Builds this subclass, not the base class, so the view wiring above applies, and
            // passes it the builder's args.
            ActivateTicketAfter72HoursFragment_ fragment_ = new ActivateTicketAfter72HoursFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
