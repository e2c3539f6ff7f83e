/*
 * Subclass of BaseFragment that fills the inherited service fields and view fields, and passes UI
 * calls through b_2.a. onCreate fills the services from getInstance(getActivity()) of each manager
 * before the superclass runs. onCreateView keeps the root view and clears viewDestroyed.
 * onViewCreated runs viewInjector, which calls back into a(a_2) to bind views by id. onDestroyView
 * drops those references and sets viewDestroyed again. The toast and error overrides wrap the
 * superclass call in a Runnable that does nothing once the view is destroyed.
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

public final class BaseFragment_
    extends BaseFragment
    implements a_2, b
{

    private final c viewInjector = new c();
    private View rootView;
    /**
     * Starts true, so UI calls made before onCreateView are dropped. It is volatile so the
     * Runnables see the latest lifecycle write on whatever thread they run.
     */
    private volatile boolean viewDestroyed = true;

    public BaseFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c.a(viewInjector) is kept and passed back to c.a afterwards.
        // initServices runs before super.onCreate, so the injected fields are already set when
        // BaseFragment.onCreate runs.
        c previousState = c.a(viewInjector);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousState);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView; otherwise it searches only
        // this fragment's root view.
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
        viewDestroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Relies on getActivity() being non-null, which holds during onCreate for an attached
        // fragment.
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
        viewInjector.a((a_2) this);
    }

    @Override
    public void a(a_2 hasViews) {
        // Called back from viewInjector.a in onViewCreated. It is null when the layout has no view
        // with that id.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
    }

    @Override
    protected void showToast(final String message) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BaseFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the call runs at once; from any other thread it goes through b_2.a.
        // Unlike showToast and showError, which always go through b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                BaseFragment_.super.showToastResource(resId);
            }
            return ;
        }
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed) {
                    BaseFragment_.super.showToastResource(resId);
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
                    BaseFragment_.super.showError(errorCode, detailedErrorKey, finalFallbackMessage);
                }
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
         * Creates the concrete BaseFragment_ with the inherited argument bundle a; b() returns the
         * same fragment typed as Object.
         */
        public BaseFragment a() {
            BaseFragment_ fragment_ = new BaseFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
