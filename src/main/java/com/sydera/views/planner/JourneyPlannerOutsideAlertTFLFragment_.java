/*
 * Concrete fragment for the TFL outside alert, following the same wiring as the planner's base
 * alert but inflating screen_journey_planner_outside_alert as its fallback layout. onCreate fills
 * the inherited managers, alertUrl and linkOpened before the parent's onCreate runs. onViewCreated
 * hands this fragment to viewFinder, and a(a_2) binds continue to openExternalLink, cancel to
 * logCancel and any touch on the main panel to onAlertClosed. A volatile viewDestroyed flag,
 * cleared in onCreateView and set in onDestroyView, stops deferred toasts and errors from reaching
 * the parent after the view is torn down.
 */
package com.sydera.views.planner;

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

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class JourneyPlannerOutsideAlertTFLFragment_ extends JourneyPlannerOutsideAlertTFLFragment implements a_2, b {
    private final c viewFinder = new c();
    private View rootView;
    /**
     * True until onCreateView completes and again after onDestroyView; volatile because it is read
     * inside runnables that may run on a different thread from the writer.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the result of c.a and restores it with a second c.a call after super.onCreate, so
        // injection and the parent's onCreate both happen between the two calls.
        c previousViewFinder = c.a(this.viewFinder);
        // Must precede super.onCreate; the parent's onCreate and onResume rely on fields such as
        // appSeeUtils that are only assigned here.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewFinder);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null whenever rootView is unset, which makes every lookup in a(a_2) null and
        // skips all bindings.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation falls back to the outside-alert layout only if the parent supplies no view;
        // attachToRoot is false, leaving attachment to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.screen_journey_planner_outside_alert, container, false);
        }
        this.viewDestroyed = false;
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView and the alert view after the parent's teardown drops the view
        // references; setting viewDestroyed silences any toast or error runnable still pending.
        super.onDestroyView();
        this.rootView = null;
        this.missingTicketsAlertView = null;
        this.viewDestroyed = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        c.a(this);
        // Reads externalUrl first, so the argument is available to the parent's openExternalLink
        // as soon as onCreate has run.
        readArguments();
        // All managers come from getActivity(), which requires the fragment to be attached at this
        // point in onCreate.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.brivivelTagManager = BrivivelTagManager_.a(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        this.cacheTicketManager = CacheTicketManager_.a(getActivity());
        this.appSeeUtils = AppSeeUtils_.a(getActivity());
        this.networkManager = NetworkManager_.a(getActivity());
        this.errorManager = ErrorManager_.a(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        // A saved flag replaces linkOpened; a null bundle, as on first creation, leaves it
        // unchanged.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewFinder.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 source) {
        // A cast failure would occur only if the view with that id is not a
        // MyMissingTicketsAlertView; a null result is stored as is.
        this.missingTicketsAlertView = (MyMissingTicketsAlertView) source.a(R.id.myMissingTicketsAlertView);
        View view_btnContinue = source.a(R.id.btnContinue);
        View view_btnCancel = source.a(R.id.btnCancel);
        View view_mainPanel = source.a(R.id.mainPanel);
        if (view_btnContinue != null) {
            view_btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JourneyPlannerOutsideAlertTFLFragment_.this.openExternalLink();
                }
            });
            view_btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JourneyPlannerOutsideAlertTFLFragment_.this.openExternalLink();
                }
            });
        }
        if (view_btnCancel != null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JourneyPlannerOutsideAlertTFLFragment_.this.logCancel();
                }
            });
        }
        if (view_mainPanel != null) {
            // The listener returns true for every event, so each down, move and up on the panel
            // calls onAlertClosed separately.
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    JourneyPlannerOutsideAlertTFLFragment_.this.onAlertClosed();
                    return true;
                }
            });
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Only a present key assigns alertUrl; a missing bundle or key keeps the previous
            // value.
            if (args.containsKey("externalUrl")) {
                this.alertUrl = args.getString("externalUrl");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag set by openExternalLink survives recreation through this key; restoreState
        // reads it back with a default of false.
        outState.putBoolean("wasPageDisplayed", this.linkOpened);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.linkOpened = savedInstanceState.getBoolean("wasPageDisplayed");
        }
    }

    @Override
    protected void showToast(final String text) {
        // Delivery always goes through b_2.a, and the destroyed check happens inside the runnable
        // at its run time.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!JourneyPlannerOutsideAlertTFLFragment_.this.viewDestroyed) {
                    JourneyPlannerOutsideAlertTFLFragment_.super.showToast(text);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // Main-thread callers get the check and the toast immediately; callers on other threads
        // get both deferred inside a runnable given to b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!this.viewDestroyed) {
                super.showToastResource(stringId);
            }
            return;
        }
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!JourneyPlannerOutsideAlertTFLFragment_.this.viewDestroyed) {
                    JourneyPlannerOutsideAlertTFLFragment_.super.showToastResource(stringId);
                }
            }
        }, 0);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String message, final String url) {
        // The error is only forwarded if the view still exists when the runnable runs; otherwise
        // it is discarded.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!JourneyPlannerOutsideAlertTFLFragment_.this.viewDestroyed) {
                    JourneyPlannerOutsideAlertTFLFragment_.super.showError(errorGroup, message, url);
                }
            }
        }, 0);
    }

    /**
     * Builds this subclass while returning the parent type, with arguments held in the inherited
     * field a and attached through setArguments.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {
        public JourneyPlannerOutsideAlertTFLFragment build() {
            JourneyPlannerOutsideAlertTFLFragment_ fragment_ = new JourneyPlannerOutsideAlertTFLFragment_();
            fragment_.setArguments(this.a);
            return fragment_;
        }

        public FragmentBuilder_ setExternalUrl(String externalUrl) {
            // Written under externalUrl, matching readArguments, so openExternalLink later finds
            // the URL in alertUrl.
            this.a.putString("externalUrl", externalUrl);
            return this;
        }

        // Generic build entry point of the base builder
        @Override
        public Object b() {
            return build();
        }
    }
}
