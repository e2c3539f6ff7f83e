/*
 * Concrete fragment for the journey-planner outside alert that fills its parent's fields and binds
 * its views. onCreate assigns the managers, the externalUrl argument and the restored linkOpened
 * flag before the parent's onCreate runs. onCreateView then sets rootView, and onViewCreated
 * passes this fragment to viewFinder. a(a_2) looks up the continue, cancel and main-panel views
 * from any a_2 source and binds them to parent methods. The volatile viewDestroyed flag is false
 * only between onCreateView and onDestroyView, and it guards the toast and error overrides so
 * nothing reaches the parent once the view is gone.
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

public final class JourneyPlannerOutsideAlertFragment_ extends JourneyPlannerOutsideAlertFragment implements a_2, b {
    private final c viewFinder = new c();
    private View rootView;
    /**
     * Starts true, so toasts and errors are dropped until onCreateView runs; volatile so the
     * guarded runnables see the latest write whichever thread reads it.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The result of c.a is kept and handed back to c.a once the parent's onCreate has
        // finished, so the call pair brackets injection and super.onCreate.
        c previousViewFinder = c.a(this.viewFinder);
        // Runs before super.onCreate, so alertUrl, linkOpened and every manager are already
        // assigned when the parent's onCreate executes.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewFinder);
    }

    @Override
    public <T extends View> T a(int id) {
        // Yields null before onCreateView and after onDestroyView, so lookups made then return
        // null views and a(a_2) skips those listener bindings.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes priority; the fixed layout is inflated only when the parent
        // returns null, with attachToRoot false so the container does the attaching.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.screen_journey_planner_brivivel_page_alert, container, false);
        }
        this.viewDestroyed = false;
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after the parent's teardown, and raising viewDestroyed makes
        // runnables queued earlier do nothing when they finally run.
        super.onDestroyView();
        this.rootView = null;
        this.missingTicketsAlertView = null;
        this.viewDestroyed = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        c.a(this);
        // Arguments are read before the managers, so a URL set through
        // FragmentBuilder_.setExternalUrl is in alertUrl from onCreate onward.
        readArguments();
        // Every manager comes from getActivity(), so this must run while the fragment is attached,
        // as it does when called from onCreate.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.brivivelTagManager = BrivivelTagManager_.a(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        this.cacheTicketManager = CacheTicketManager_.a(getActivity());
        this.appSeeUtils = AppSeeUtils_.a(getActivity());
        this.networkManager = NetworkManager_.a(getActivity());
        this.errorManager = ErrorManager_.a(getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        // Runs last, so a saved linkOpened value overrides the field; with no saved bundle the
        // field keeps its current value.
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
        // Any lookup returns null when the layout lacks that id or rootView is null; the alert
        // view is stored even if null, while a null button or panel just gets no listener.
        this.missingTicketsAlertView = (MyMissingTicketsAlertView) source.a(R.id.myMissingTicketsAlertView);
        View view_btnContinue = source.a(R.id.btnContinue);
        View view_btnCancel = source.a(R.id.btnCancel);
        View view_mainPanel = source.a(R.id.mainPanel);
        if (view_btnContinue != null) {
            view_btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JourneyPlannerOutsideAlertFragment_.this.openExternalLink();
                }
            });
        }
        if (view_btnCancel != null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JourneyPlannerOutsideAlertFragment_.this.logCancel();
                }
            });
        }
        if (view_mainPanel != null) {
            // Returning true consumes every touch event, so one tap (down then up) calls
            // onAlertClosed twice, and a drag calls it again for each move.
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    JourneyPlannerOutsideAlertFragment_.this.onAlertClosed();
                    return true;
                }
            });
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Missing arguments or a missing externalUrl key leave alertUrl untouched; a key stored
        // with a null value sets it to null.
        if (args != null) {
            if (args.containsKey("externalUrl")) {
                this.alertUrl = args.getString("externalUrl");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under wasPageDisplayed, the key restoreState reads; Bundle.getBoolean returns
        // false when that key is absent.
        outState.putBoolean("wasPageDisplayed", this.linkOpened);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.linkOpened = savedInstanceState.getBoolean("wasPageDisplayed");
        }
    }

    @Override
    protected void showToast(final String text) {
        // Always handed to b_2.a, even on the main thread; viewDestroyed is checked when the
        // runnable runs, not when showToast is called.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!JourneyPlannerOutsideAlertFragment_.this.viewDestroyed) {
                    JourneyPlannerOutsideAlertFragment_.super.showToast(text);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int stringId) {
        // On the main thread the check and call happen at once; from any other thread the call is
        // wrapped and given to b_2.a, and the check waits until it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!this.viewDestroyed) {
                super.showToastResource(stringId);
            }
            return;
        }
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!JourneyPlannerOutsideAlertFragment_.this.viewDestroyed) {
                    JourneyPlannerOutsideAlertFragment_.super.showToastResource(stringId);
                }
            }
        }, 0);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String message, final String url) {
        // The three arguments are captured as finals; if the view is gone by the time the runnable
        // runs, the error is dropped without any other effect.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!JourneyPlannerOutsideAlertFragment_.this.viewDestroyed) {
                    JourneyPlannerOutsideAlertFragment_.super.showError(errorGroup, message, url);
                }
            }
        }, 0);
    }

    /**
     * Collects arguments in the inherited field a and passes it to setArguments on a new fragment;
     * setters return the builder so calls chain, as in builder().setExternalUrl(url).build().
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {
        public JourneyPlannerOutsideAlertFragment build() {
            JourneyPlannerOutsideAlertFragment_ fragment_ = new JourneyPlannerOutsideAlertFragment_();
            fragment_.setArguments(this.a);
            return fragment_;
        }

        public FragmentBuilder_ setExternalUrl(String externalUrl) {
            // Stored under externalUrl, the exact key readArguments checks.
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
