/*
 * Subclass of DisruptionsAlertView that supplies its dependencies and views. onCreate fills the
 * manager fields before the parent's onCreate runs. onCreateView keeps the parent's view or
 * inflates alert_disruptions_info. a(a_2) looks up the views, wires the close button and calls
 * populateList, so the list shows whatever setSituations stored by then. onDestroyView drops the
 * view references and raises viewDestroyed, which the toast and error overrides check so they do
 * nothing once the view is gone.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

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

public final class DisruptionsAlertView_
    extends DisruptionsAlertView
    implements a_2, b
{

    private final c viewFinderState = new c();
    private View rootView;
    /**
     * Starts true and becomes false only in onCreateView, so toasts asked for before the view
     * exists are dropped too; volatile so a write here is seen by whichever thread runs the queued
     * Runnables.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousViewFinderState = c.a(viewFinderState);
        // Runs before super.onCreate so the parent's onCreate already sees the injected fields; it
        // calls getActivity(), so the fragment must be attached.
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewFinderState);
    }

    @Override
    public <T extends View>T a(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so every lookup
        // yields null.
        if (rootView == null) {
            return null;
        } else {
            return ((T) rootView.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.alert_disruptions_info, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view hierarchy be released while the fragment instance lives
        // on.
        rootView = null;
        missingTicketsAlertView = null;
        listView = null;
        wrapper = null;
        viewDestroyed = true;
    }

    private void initComponents(Bundle savedInstanceState) {
        c.a(((b) this));
        // Fills fields declared in the parent class, each through the manager's getInstance call
        // with the activity.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewFinderState.a(((a_2) this));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        listView = ((ListView) hasViews.a(R.id.listView));
        wrapper = ((View) hasViews.a(R.id.wrapper));
        {
            View view = hasViews.a(R.id.close_button);
            // Only the close button is null-checked; the other lookups are stored as returned.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        close_button();
                    }

                }
                );
            }
        }
        // Must come after listView and wrapper are assigned, since populateList uses both.
        populateList();
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return build();
        }

        public DisruptionsAlertView build() {
            // Creates the subclass rather than DisruptionsAlertView, so the injection and view
            // binding above take place.
            DisruptionsAlertView_ fragment_ = new DisruptionsAlertView_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

    @Override
    protected void showToast(final String message) {
        b_2.a("", new Runnable() {


            public void run() {
                // The check runs inside the Runnable, so it reflects the view's state when the
                // Runnable runs, not when showToast was called.
                if (!viewDestroyed) {
                    DisruptionsAlertView_.super.showToast(message);
                }
            }

        }

        , 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the toast is shown at once; any other thread goes through the
        // Runnable with the same viewDestroyed check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {


                public void run() {
                    if (!viewDestroyed) {
                        DisruptionsAlertView_.super.showToastResource(resId);
                    }
                }

            }

            , 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String activityType) {
        b_2.a("", new Runnable() {


            public void run() {
                if (!viewDestroyed) {
                    DisruptionsAlertView_.super.showError(errorGroup, errorCode, activityType);
                }
            }

        }

        , 0L);
    }

}
