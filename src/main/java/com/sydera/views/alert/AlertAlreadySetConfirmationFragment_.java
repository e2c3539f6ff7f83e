/*
 * Wraps the alert-already-set confirmation fragment with its view binding, manager lookup and
 * thread-safe message display. In onCreate it looks up the manager singletons before the base
 * onCreate runs. onCreateView inflates the layout if the base returns no view, and onViewCreated
 * then fires onViewChanged, which binds the OK button and the main panel. Toast and error calls
 * are re-posted to the UI thread and dropped once the view is gone. The volatile viewDestroyed
 * flag is shared between the lifecycle methods and those posted tasks.
 */
package com.sydera.views.alert;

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
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlertAlreadySetConfirmationFragment_
    extends AlertAlreadySetConfirmationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view returned from onCreateView; it is null before that and again after
     * onDestroyView, and internalFindViewById relies on that.
     */
    private View rootView;

    /**
     * This fragment's own notifier; initManagers registers the fragment on it, and onViewCreated
     * fires it once the view exists.
     */
    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();

    /**
     * Starts true so a toast or error posted before onCreateView is ignored; volatile so the
     * lifecycle's writes are seen by whichever thread reads it.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the registration in
        // initManagers lands on viewHolder and the previous one is put back afterwards.
        OnViewChangedNotifier previousViewHolder = OnViewChangedNotifier.replaceNotifier(viewHolder);
        // Runs before super.onCreate so the manager fields are already set when the base onCreate
        // runs; getActivity() is non-null here because onCreate follows attachment.
        initManagers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHolder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is nothing to search, so lookups give
        // null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; only when it returns null is the confirmation
        // layout inflated, with attachToRoot false because the fragment manager adds the view to
        // the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_alert_already_set_confirmation, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view hierarchy be freed, and setting
        // viewDestroyed turns any still-queued toast or error task into a no-op.
        rootView = null;
        missingTicketsAlertView = null;
        viewDestroyed = true;
    }

    private void initManagers(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every listener registered with viewHolder, which here is this
        // fragment, so the views are bound only once they exist.
        viewHolder.notifyViewChanged(((HasViews) this));
    }

    /**
     * Fragments of this type should be made through the builder so that the builder's arguments
     * are set on the new instance.
     */
    public static AlertAlreadySetConfirmationFragment_.FragmentBuilder_ builder() {
        return new AlertAlreadySetConfirmationFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout gives null, which is why the two listener bindings
        // below are guarded.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
        View view_btnOK = ((View) hasViews.internalFindViewById(R.id.btnOK));
        View view_mainPanel = ((View) hasViews.internalFindViewById(R.id.mainPanel));
        if (view_btnOK!= null) {
            view_btnOK.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlertAlreadySetConfirmationFragment_.this.onConfirmClicked();
                }

            });
        }
        if (view_mainPanel!= null) {
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AlertAlreadySetConfirmationFragment_.this.onPanelTouched();
                    // Returning true consumes every touch on the panel, so the event goes no
                    // further even though onPanelTouched does nothing.
                    return true;
                }

            });
        }
    }

    @Override
    protected void showToast(final String toastText) {
        // Always posts with zero delay, even from the UI thread, and checks viewDestroyed only
        // when the task runs, so a toast queued just before the view is destroyed is skipped.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    AlertAlreadySetConfirmationFragment_.super.showToast(toastText);
                }
            }

        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the toast is shown at once without posting; from any other thread it
        // is queued, and both paths check viewDestroyed first.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        AlertAlreadySetConfirmationFragment_.super.showToastResource(resId);
                    }
                }

            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup viewgroup, final String errorCode, final String errorMessage) {
        // Like showToast, always posted to the UI thread and skipped if the view has been
        // destroyed by the time it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    AlertAlreadySetConfirmationFragment_.super.showError(viewgroup, errorCode, errorMessage);
                }
            }

        }, 0);
    }

    /**
     * Creates the concrete fragment and attaches the arguments collected by the FragmentBuilder
     * base.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<AlertAlreadySetConfirmationFragment_.FragmentBuilder_, AlertAlreadySetConfirmationFragment>
    {


        @Override
        public AlertAlreadySetConfirmationFragment build() {
            return buildFragment();
        }

        public AlertAlreadySetConfirmationFragment buildFragment() {
            AlertAlreadySetConfirmationFragment_ fragment_ = new AlertAlreadySetConfirmationFragment_();
            // args is the Bundle held by the FragmentBuilder base; it is set before the fragment
            // is returned, which means before the fragment is added.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
