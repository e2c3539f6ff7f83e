/*
 * Wraps LoadingFragment with lifecycle wiring. onCreate reads the opaqueBackground argument and
 * gets the managers from the activity, onCreateView supplies the loading layout, and a(a_2) binds
 * the logo and overlay views, hooks overlay touches and starts the logo animation. The private
 * destroyed flag is false only between onCreateView and onDestroyView, and the toast and error
 * overrides check it before calling the base class. FragmentBuilder_ writes the opaqueBackground
 * key that readArguments reads.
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

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class LoadingFragment_
    extends LoadingFragment
    implements a_2, b
{

    private final c onViewChangedNotifier_ = new c();
    private View rootView;
    /**
     * Volatile because runnables passed to b_2.a read it. It starts at true, so calls made before
     * any view exists are dropped.
     */
    private volatile boolean destroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c.a is restored after super.onCreate, so this fragment's notifier
        // is in place only during initServices and the base onCreate.
        c previousNotifier = c.a(onViewChangedNotifier_);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked, so a
        // wrong type surfaces at the caller.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only if the base class returned no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_loading, container, false);
        }
        destroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        // logoAnimation is not cleared here, so a recreated view reuses the cached drawable in
        // startLogoAnimation.
        logoLoader = null;
        overlayView = null;
        destroyed = true;
    }

    private void initServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Runs before the managers are fetched. Without the key, opaqueBackground keeps its false
        // default.
        readArguments();
        // getActivity() is non-null in onCreate, because the fragment is attached by then.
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
        // Passes this fragment as the view source once the base onViewCreated has run.
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        logoLoader = ((ImageView) hasViews.a(R.id.logoLoader));
        // The overlay whose background startLogoAnimation turns white when opaqueBackground is
        // set.
        overlayView = ((View) hasViews.a(R.id.view));

        if (overlayView!= null) {
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning true consumes every touch on the overlay, even though
                    // onOverlayTouched does nothing in the base class.
                    LoadingFragment_.this.onOverlayTouched();
                    return true;
                }
            });
        }
        // Must follow the lookups, because it dereferences logoLoader and overlayView.
        startLogoAnimation();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("opaqueBackground")) {
                opaqueBackground = args.getBoolean("opaqueBackground");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // Always deferred through b_2.a with 0 as the last argument. destroyed is read when the
        // runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    LoadingFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread, the base call is made directly after the destroyed check. Elsewhere
        // it is deferred, as in showToast.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!destroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        LoadingFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String code, final String message) {
        // The arguments are captured as finals. The base showError is skipped if the view is gone
        // when the runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    LoadingFragment_.super.showError(group, code, message);
                }
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return a();
        }

        public LoadingFragment a() {
            LoadingFragment_ fragment_ = new LoadingFragment_();
            // Returns the subclass, typed as LoadingFragment, with the builder's collected
            // arguments set.
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ a(boolean opaqueBackground) {
            // Read back by readArguments into opaqueBackground.
            a.putBoolean("opaqueBackground", opaqueBackground);
            return this;
        }

    }

}
