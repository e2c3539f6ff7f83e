/*
 * Wraps OperationSuccessFragment with lifecycle wiring. onCreate reads the title, screen name and
 * icon arguments and gets the managers from the activity, onCreateView supplies the success
 * layout, and a(a_2) binds the label and icon, routes panel touches to dismiss and calls
 * updateViews. updateViews ends in dismissDelayed, which this class defers with 3000 as the last
 * argument to b_2.a. The private destroyed flag is false only between onCreateView and
 * onDestroyView, and every deferred call checks it before reaching the base class.
 */
package com.sydera.views.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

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

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class OperationSuccessFragment_
    extends OperationSuccessFragment
    implements a_2, b
{

    private final c onViewChangedNotifier_ = new c();
    private View rootView;
    /**
     * Volatile because the deferred runnables read it. Starting at true drops calls made before
     * any view exists.
     */
    private volatile boolean destroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps what c.a returns and hands it back after super.onCreate, bracketing initServices
        // and the base onCreate.
        c previousNotifier = c.a(onViewChangedNotifier_);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_operation_success, container, false);
        }
        destroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        textLabel = null;
        icon = null;
        // After this, a pending dismissDelayed runnable finds destroyed true and does nothing.
        destroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Argument fields are set before the base onCreate runs. Missing keys keep their field
        // defaults, such as the tick icon.
        readArguments();
        inputMethodManager = ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the view source after the base onViewCreated.
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        textLabel = ((SCTextView) hasViews.a(R.id.textLabel));
        // updateViews dereferences textLabel and icon, so the layout must provide both ids.
        icon = ((ImageView) hasViews.a(R.id.icon));
        View view_mainPanel = hasViews.a(R.id.mainPanel);

        if (view_mainPanel!= null) {
            // Any touch on the panel calls dismiss at once, ahead of the delayed call. Returning
            // true consumes the touch.
            view_mainPanel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    OperationSuccessFragment_.this.dismiss();
                    return true;
                }
            });
        }
        // Runs after binding, and through dismissDelayed it also queues the delayed dismissal.
        updateViews();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
            if (args.containsKey("appSeeScreenName")) {
                appSeeScreenName = args.getString("appSeeScreenName");
            }
            if (args.containsKey("iconResID")) {
                // The key is spelled "iconResID", with a capital ID, not the field name.
                iconResId = args.getInt("iconResID");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always deferred with 0 as the last argument. destroyed is read when the runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    OperationSuccessFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread, the base call is immediate after the destroyed check. Elsewhere it
        // is deferred, as in showToast.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!destroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        OperationSuccessFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String code, final String message) {
        // The base showError is skipped if the view is gone by the time the runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    OperationSuccessFragment_.super.showError(group, code, message);
                }
            }
        }, 0);
    }

    @Override
    void dismissDelayed() {
        // Passes 3000 where the toast wrappers pass 0. If onDestroyView runs first, the base
        // dismissDelayed, and so its showOverlay, is skipped.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    OperationSuccessFragment_.super.dismissDelayed();
                }
            }
        }, 3000);
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return a();
        }

        public OperationSuccessFragment a() {
            OperationSuccessFragment_ fragment_ = new OperationSuccessFragment_();
            // Returns the subclass, typed as OperationSuccessFragment, with the builder's
            // collected arguments set.
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ a(String title) {
            // Read back into title. A null title leaves the layout's text in updateViews.
            a.putString("title", title);
            return this;
        }

        public FragmentBuilder_ b(String appSeeScreenName) {
            // Read back into appSeeScreenName, which onResume logs only when it is non-empty.
            a.putString("appSeeScreenName", appSeeScreenName);
            return this;
        }

    }

}
