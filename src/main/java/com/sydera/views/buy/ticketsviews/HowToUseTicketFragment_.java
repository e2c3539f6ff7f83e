/*
 * Subclass of HowToUseTicketFragment that fills in its services, view and click wiring, and routes
 * UI calls through a check on the view's lifetime. onCreate fills the inherited service fields
 * before the parent's onCreate runs. onCreateView falls back to inflating
 * screen_how_to_use_ticket, and onViewCreated hands this to the notifier, while a(a_2) binds the
 * alert view and the cancel button. The volatile viewDestroyed flag is false only between
 * onCreateView and onDestroyView, so queued toast and error calls drop themselves once the view is
 * gone.
 */
package com.sydera.views.buy.ticketsviews;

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

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class HowToUseTicketFragment_
    extends HowToUseTicketFragment
    implements a_2, b
{

    private final c notifier = new c();
    private View rootView;
    /**
     * Starts true so UI calls arriving before onCreateView are ignored; volatile because the
     * runnables handed to b_2.a read it when they run, not when they were queued.
     */
    private volatile boolean viewDestroyed = true;

    public HowToUseTicketFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c.a is kept and passed back to c.a after super.onCreate, so
        // injection and the parent's onCreate both run between the two calls.
        c previousNotifer = c.a(notifier);
        // Runs before super.onCreate so the parent's onCreate already sees its service fields set.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifer);
    }

    /**
     * Returns null before the view exists and after it is destroyed, so anything binding views
     * through it must accept null.
     */
    public <T extends View> T a(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the layout is inflated only when the
        // parent returns null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_how_to_use_ticket, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view and the bound alert view, so a later a(int) returns null and no
        // destroyed view is held.
        rootView = null;
        missingTicketsAlertView = null;
        viewDestroyed = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        c.a((b) this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.a((a_2) this);
    }

    public static HowToUseTicketFragment_.FragmentBuilder_ builder() {
        return new HowToUseTicketFragment_.FragmentBuilder_();
    }

    /**
     * Looks views up through the given container; the cancel button gets a listener only if it
     * exists in the layout, and a click calls dismissHowToUse.
     */
    public void a(a_2 container) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) container.a(R.id.myMissingTicketsAlertView));
        {
            View view = container.a(R.id.btnCancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        dismissHowToUse();
                    }
                });
            }
        }
    }

    /**
     * Every call is handed to b_2.a as a runnable that checks viewDestroyed when it runs, so a
     * toast requested after the view is gone is dropped.
     */
    protected void showToast(final String optMessage) {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    HowToUseTicketFragment_.super.showToast(optMessage);
                }
            }
        }, 0);
    }

    protected void showToastResource(@StringRes final int messageId) {
        // On the main thread the parent is called at once, but only while the view exists; from
        // any other thread the call is handed to b_2.a and checked again when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(messageId);
            }
        } else {
            b_2.a("", new Runnable() {

                public void run() {
                    if (!viewDestroyed) {
                        HowToUseTicketFragment_.super.showToastResource(messageId);
                    }
                }
            }, 0);
        }
    }

    protected void showError(final ErrorCodes.ErrorGroup group, final String domain, final String defaultTitle) {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    HowToUseTicketFragment_.super.showError(group, domain, defaultTitle);
                }
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        /**
         * Passes the builder's field a to setArguments on the new fragment before returning it.
         */
        public HowToUseTicketFragment build() {
            HowToUseTicketFragment_ fragment_ = new HowToUseTicketFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public Object b() {
            return build();
        }

    }

}
