/*
 * Concrete MenuFragment that supplies its wiring. onCreate fills the manager fields from their
 * getInstance_ or create factories and reads the useLoggedInObserver flag from the arguments.
 * onCreateView inflates R.layout.screen_menu when the parent class gives no view. onViewCreated
 * hands the fragment to viewNotifier, and a(a_2) looks up the views, attaches the click and touch
 * listeners and then calls observeLoginState. onDestroyView drops every view reference and sets
 * viewDestroyed, which the toast and error overrides check before calling through.
 * FragmentBuilder_ creates instances and puts the flag in the arguments bundle.
 */
package com.sydera.views.base.menu;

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
import com.sydera.logic.LoginManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCButton;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MenuFragment_
        extends MenuFragment
        implements a_2, b {

    private final c viewNotifier = new c();
    private View rootView;
    /**
     * Starts true, so toast and error calls do nothing before onCreateView and after
     * onDestroyView. It is volatile because those methods can be entered from threads other than
     * the main one, as showToastResource checks.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousNotifier = c.a(this.viewNotifier);
        // Runs before super.onCreate, so every manager field is set before the base class's
        // onCreate runs.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null when there is no root view, that is, before onCreateView and after
        // onDestroyView.
        return (rootView == null) ? null : ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply its own view; the menu layout is inflated only when it returns
        // null.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_menu, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be garbage-collected while the fragment
        // object lives on.
        rootView = null;
        myMissingTicketsAlertView = null;
        menuItemContainer = null;
        btnClose = null;
        btnLoginLogout = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        c.a((b) this);
        injectFragmentArguments_();
        // Uses getActivity, so this must run while the fragment is attached, as it is in onCreate.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        // A fresh MenuManager per fragment, while the other managers come from getInstance_.
        menuManager = MenuManager_.create(getActivity());
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.a((a_2) this);
    }

    @Override
    public void a(a_2 hasViews) {
        // A missing id leaves its field null; each listener below is attached only if its view was
        // found.
        myMissingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        menuItemContainer = ((ViewGroup) hasViews.a(R.id.menuItemContainer));
        btnClose = hasViews.a(R.id.btnClose);
        btnLoginLogout = ((SCButton) hasViews.a(R.id.btnLoginLogout));
        View view_ = hasViews.a(R.id.view);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseClicked();
                }
            });
        }
        if (btnLoginLogout != null) {
            btnLoginLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLoginLogoutClicked();
                }
            });
        }
        if (view_ != null) {
            view_.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    onOverlayTouched();
                    // Returning true consumes the touch so it does not reach views behind the
                    // overlay.
                    return true;
                }
            });
        }
        // Runs last, after btnClose is bound, because observeLoginState sends an accessibility
        // event from that button.
        observeLoginState();
    }

    /**
     * The flag is only overwritten when the key is present; with no arguments it keeps its default
     * of false.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("useLoggedInObserverToCheckIfUserIsLoggedIn")) {
                useLoggedInObserver = args_.getBoolean("useLoggedInObserverToCheckIfUserIsLoggedIn");
            }
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    protected void showToast(final String text) {
        // The Runnable checks viewDestroyed again when it runs, so a toast requested before
        // destruction is dropped if the view is gone by then.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    MenuFragment_.super.showToast(text);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int textResourceId) {
        // On the main thread the call is made at once; from any other thread it is handed to b_2.a
        // like the other overrides.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(textResourceId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        MenuFragment_.super.showToastResource(textResourceId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String errorCode, final String errorDisplayMessage) {
        // Same pattern as showToast: the destroyed check happens inside the Runnable, not at call
        // time.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    MenuFragment_.super.showError(group, errorCode, errorDisplayMessage);
                }
            }
        }, 0);
    }

    public static class FragmentBuilder_
            extends org.a.a.a.c {

        @Override
        public Object b() {
            return build();
        }

        /**
         * The key written by useLoggedInObserver travels in the arguments set here; without that
         * call it is absent and the flag stays false.
         */
        public MenuFragment build() {
            MenuFragment_ fragment_ = new MenuFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ useLoggedInObserver(boolean useLoggedInObserver) {
            // This key must match the one read in injectFragmentArguments_.
            a.putBoolean("useLoggedInObserverToCheckIfUserIsLoggedIn", useLoggedInObserver);
            return this;
        }

    }

}
