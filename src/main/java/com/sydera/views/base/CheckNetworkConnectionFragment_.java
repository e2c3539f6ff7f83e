/*
 * Subclass of CheckNetworkConnectionFragment that injects the base services plus databaseManager
 * and notificationAuditManager, and binds both the missing-tickets view and the no-network alert
 * view. Lifecycle order is onCreate filling services before super.onCreate, onCreateView storing
 * the root and clearing viewDestroyed, onViewCreated binding views, and onDestroyView clearing
 * them. Toast, error and network-alert calls are each wrapped in a Runnable handed to b_2.a. The
 * toast and error Runnables check viewDestroyed; the network ones rely on the superclass's null
 * check of noNetworkAlertView.
 */
package com.sydera.views.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class CheckNetworkConnectionFragment_
    extends CheckNetworkConnectionFragment
    implements a_2, b
{

    private final c viewInjector = new c();
    private View rootView;
    /**
     * Starts true so toasts and errors before view creation are dropped; volatile so the Runnables
     * read the latest value.
     */
    private volatile boolean viewDestroyed = true;

    public CheckNetworkConnectionFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state returned by c.a(viewInjector) is passed back to c.a after super.onCreate. The
        // services are filled before the superclass's onCreate body runs.
        c previousState = c.a(viewInjector);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousState);
    }

    @Override
    public <T extends View> T a(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        // Clearing this turns later observer-driven show or hide calls into no-ops through the
        // superclass's null check.
        noNetworkAlertView = null;
        viewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        // Must be set here, because onResume uses notificationAuditManager and onCreate always
        // precedes onResume.
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.a((a_2) this);
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        // Bound after onViewCreated, so an observer call from onResume finds the alert view when
        // the layout contains this id.
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
    }

    @Override
    protected void showToast(final String message) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    CheckNetworkConnectionFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // Direct call on the main thread; from other threads the call goes through b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                CheckNetworkConnectionFragment_.super.showToastResource(resId);
            }
            return ;
        }
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    CheckNetworkConnectionFragment_.super.showToastResource(resId);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorCode, final String detailedErrorKey, final String finalFallbackMessage) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    CheckNetworkConnectionFragment_.super.showError(errorCode, detailedErrorKey, finalFallbackMessage);
                }
            }

        }
        , 0);
    }

    @Override
    public void showNetworkAlert(final String error) {
        // No viewDestroyed check here. A destroyed view is instead handled by the null check in
        // the superclass method.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                CheckNetworkConnectionFragment_.super.showNetworkAlert(error);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                CheckNetworkConnectionFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return a();
        }

        /**
         * Builds the concrete subclass and attaches the inherited argument bundle a.
         */
        public CheckNetworkConnectionFragment a() {
            CheckNetworkConnectionFragment_ fragment_ = new CheckNetworkConnectionFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
