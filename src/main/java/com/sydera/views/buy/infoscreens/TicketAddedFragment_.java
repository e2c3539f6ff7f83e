/*
 * Subclass that gives the ticket-added overlay its layout, its injected managers and its view
 * bindings through the AndroidAnnotations API. onCreate reads the ticket count from the arguments
 * and fills the manager fields, onCreateView inflates the layout, and onViewCreated fires the
 * registry so onViewChanged binds the title, attaches the click and touch listeners and then shows
 * the count message. The viewDestroyed flag, set by the view lifecycle, lets the toast and error
 * overrides drop UI work that arrives after the view is gone. FragmentBuilder_ packs the count
 * into the argument bundle that readArguments later reads.
 */
package com.sydera.views.buy.infoscreens;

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
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketAddedFragment_ extends TicketAddedFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    /**
     * Per-fragment registry; onCreate makes it the current notifier so this fragment's listener
     * registration lands here and not in another fragment's registry.
     */
    private final OnViewChangedNotifier bindingRegistry = new OnViewChangedNotifier();
    /**
     * Starts true so UI posts made before onCreateView are dropped; volatile so a value written on
     * the main thread is seen by callers on other threads.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for injection and the parent's onCreate, then the previous
        // one is restored.
        OnViewChangedNotifier previousBindingRegistry = OnViewChangedNotifier.replaceNotifier(bindingRegistry);
        // Runs before super.onCreate, so the count and manager fields are set when the parent's
        // creation code runs; needs an attached fragment because it calls getActivity().
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBindingRegistry);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, which makes onViewChanged skip every
        // listener it would attach.
        return ((rootView== null)?null :((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the screen's own layout is inflated only when the
        // parent returns null, without attaching, since the fragment manager adds it to the
        // container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_ticket_added, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing view references lets detached views be released; title must be rebound by
        // onViewChanged before showAddedTicketsMessage can use it again.
        rootView = null;
        missingTicketsAlertView = null;
        title = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingRegistry.notifyViewChanged(((HasViews) this));
    }

    public static FragmentBuilder_ newBuilder() {
        return (new FragmentBuilder_());
    }

    @Override
    public void onViewChanged(HasViews finder) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) finder.internalFindViewById(R.id.myMissingTicketsAlertView));
        title = ((SCTextView) finder.internalFindViewById(R.id.title));
        View goToBasketView = finder.internalFindViewById(R.id.goToBasketTextView);
        View continueShoppingView = finder.internalFindViewById(R.id.continueShoppingTextView);
        View mainPanelView = finder.internalFindViewById(R.id.mainPanel);
        if (goToBasketView != null) {
            goToBasketView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TicketAddedFragment_.this.goToBasket();
                }

            });
        }
        if (continueShoppingView != null) {
            continueShoppingView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TicketAddedFragment_.this.dismiss();
                }

            });
        }
        // Returning true consumes every touch on the panel, so it never reaches views underneath,
        // whatever onPanelTouched does.
        if (mainPanelView != null) {
            mainPanelView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    TicketAddedFragment_.this.onPanelTouched();
                    return true;
                }

            });
        }
        // Runs last so title is already bound; with the default count of -1 or a count of 1 the
        // layout's text stays, while a count of 3 formats the plural string with 3.
        showAddedTicketsMessage();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent the field keeps its default of -1.
            if (args.containsKey("numberOfAddedTickets")) {
                numberOfAddedTickets = args.getInt("numberOfAddedTickets");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always posted to the UI thread with no delay; the viewDestroyed check runs when the task
        // executes, not when it was posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    TicketAddedFragment_.super.showToast(message);
                }
            }

        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // On the main thread the toast is shown at once; other threads post it, and both paths
        // skip it once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(stringId);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TicketAddedFragment_.super.showToastResource(stringId);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String messageTextTag, final String errorMessage) {
        // Posted like showToast, so an error reported after onDestroyView is dropped.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    TicketAddedFragment_.super.showError(errorGroup, messageTextTag, errorMessage);
                }
            }

        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder
    {


        @Override
        public TicketAddedFragment build() {
            TicketAddedFragment_ fragment_ = new TicketAddedFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TicketAddedFragment_.FragmentBuilder_ withNumberOfAddedTickets(int numberOfAddedTickets) {
            // Key must match the one readArguments checks, or the count stays -1 and no count
            // message is shown.
            args.putInt("numberOfAddedTickets", numberOfAddedTickets);
            return this;
        }

    }

}
