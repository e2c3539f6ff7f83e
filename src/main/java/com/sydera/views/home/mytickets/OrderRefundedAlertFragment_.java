/*
 * Extends OrderRefundedAlertFragment and wires its fields and views through AndroidAnnotations
 * helpers. onCreate installs this fragment's own OnViewChangedNotifier while injectServices fills
 * the manager fields and registers this fragment as the listener. onCreateView keeps the parent's
 * view or inflates fragment_order_refunded_alert, and onViewCreated then fires the notifier so
 * onViewChanged binds missingTicketsAlertView and the okButton click. The viewDestroyed_ flag is
 * shared by the overridden showError, showToast and showToastResource, so UI calls that arrive
 * outside the view's lifetime are dropped. FragmentBuilder_ creates instances with their arguments
 * already set.
 */
package com.sydera.views.home.mytickets;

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

public final class OrderRefundedAlertFragment_ extends OrderRefundedAlertFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view returned by onCreateView. It is null before that call and after
     * onDestroyView, and in those windows internalFindViewById returns null.
     */
    private View _contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so any show call that runs before onCreateView, or after onDestroyView, is
     * skipped rather than reaching the parent.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // A lookup made while no view exists, for example one made before onCreateView, yields
        // null instead of throwing.
        if (_contentView == null)
        {
            return null;
        } else
        {
            return _contentView.findViewById(id);
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier swaps the static current notifier and returns the old one. The
        // registration inside injectServices therefore lands on this fragment's notifier, and the
        // restore that follows stops later components from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so every manager field is already assigned when the parent's
        // onCreate executes.
        injectServices(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // The parent may supply its own view. The layout is inflated only when the parent returns
        // null.
        _contentView = super.onCreateView(inflater, container, bundle);
        if (_contentView == null)
        {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            _contentView = inflater.inflate(R.layout.fragment_order_refunded_alert, container, false);
        }
        // From this point the show methods are allowed to reach the parent.
        viewDestroyed_ = false;
        return _contentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the view references lets the destroyed hierarchy be released. Setting the flag
        // makes tasks that were posted earlier but have not yet run skip their work.
        _contentView = null;
        missingTicketsAlertView = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The cast yields null when the layout has no view with this id.
        missingTicketsAlertView = (MyMissingTicketsAlertView)hasViews.internalFindViewById(R.id.myMissingTicketsAlertView);
        View view = hasViews.internalFindViewById(R.id.okButton);
        // The click listener is attached only if the layout contains an okButton.
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    dismissRefundAlert();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Must come after onCreateView has set _contentView, because onViewChanged looks views up
        // through internalFindViewById on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Posted to the UI thread; skipped once the view has been destroyed.
    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                // The flag is read when the task runs, not when it is posted, so a view destroyed
                // in between still suppresses the error.
                if (!viewDestroyed_)
                {
                    // The qualified super call reaches the parent's implementation instead of
                    // re-entering this override.
                    OrderRefundedAlertFragment_.super.showError(errorGroup, title, message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToast(final String message)
    {
        // Unlike showToastResource, this always posts the task, even when the caller is already on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                if (!viewDestroyed_)
                {
                    OrderRefundedAlertFragment_.super.showToast(message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId)
    {
        // Run directly when already on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            // On the main thread the flag is checked and the parent is called at once, with no
            // posting.
            if (!viewDestroyed_)
            {
                OrderRefundedAlertFragment_.super.showToastResource(resId);
            }
            // Returning here keeps the same toast from also being posted.
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                if (!viewDestroyed_)
                {
                    OrderRefundedAlertFragment_.super.showToastResource(resId);
                }
            }
        }, 0L);
    }

    private void injectServices(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The string "input_method" is the value of Context.INPUT_METHOD_SERVICE. getActivity is
        // non-null here because onCreate runs after the fragment is attached.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder
    {

        @Override
        public OrderRefundedAlertFragment build()
        {
            OrderRefundedAlertFragment_ fragment_ = new OrderRefundedAlertFragment_();
            // args is the bundle collected by FragmentBuilder, and it becomes the new fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
