/*
 * Subclass of TutorialCarouselThirdFragment that fills in its service fields and view fields and
 * routes its UI calls. onCreate runs injectServices before the base onCreate, so every manager
 * field is set from the activity first. onCreateView keeps or inflates the root view and clears
 * viewDestroyed; onViewCreated then hands this fragment to viewBinder.a, and a(a_2) looks up the
 * three views through a(int), which searches rootView. Several UI overrides wrap the base call in
 * a Runnable given to b_2.a and skip it once viewDestroyed is true. onDestroyView drops the view
 * references and sets that flag, and new instances come from builder().b().
 */
package com.sydera.views.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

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
import org.a.a.c.c;

public final class TutorialCarouselThirdFragment_ extends TutorialCarouselThirdFragment
        implements a_2, org.a.a.c.b {

    /**
     * One instance per fragment: it is passed to c.a in onCreate and given this fragment in
     * onViewCreated.
     */
    private final c viewBinder
            = new c();
    /**
     * Starts true so that calls made before onCreateView are dropped, and is set back to true in
     * onDestroyView. It is volatile so that a value written on one thread is seen by Runnables
     * that read it on another.
     */
    private volatile boolean viewDestroyed = true;
    /**
     * Holds the view returned from onCreateView; it is null before that call and after
     * onDestroyView, which makes a(int) return null.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value c.a returns here is passed back to c.a after super.onCreate, so both the
        // injection and the base onCreate run between the two calls.
        c previousViewBinder
                = c.a(viewBinder);
        // Runs before super.onCreate so that the base class finds its managers and
        // inputMethodManager already set.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewBinder);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null whenever rootView is null; otherwise it returns the findViewById result,
        // cast unchecked to the caller's type T.
        return rootView == null ? null: (T)rootView.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A view supplied by the base class takes precedence. Only when it returns null is
        // screen_tutorial_third_carousel inflated, with attachToRoot false so that the view is not
        // added to the container here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_tutorial_third_carousel, container, false);
        }
        // Cleared only after rootView is set, so any queued work that sees false also finds the
        // view.
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled after super.onDestroyView so the fragment holds none of them until the
        // next onCreateView; meanwhile viewDestroyed makes queued Runnables skip their base calls.
        rootView = null;
        myMissingTicketsAlertView = null;
        noNetworkConnectionAlertView = null;
        progressBar = null;
        viewDestroyed = true;
    }

    /**
     * Needs an attached activity, because getActivity() supplies the context for the
     * InputMethodManager and for each manager's getInstance call.
     */
    private void injectServices(Bundle savedInstanceState) {
        // The fragment is passed to c.a before any field is assigned.
        c.a((org.a.a.c.b) this);
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());cacheTicketManager = CacheTicketManager_.getInstance(getActivity());appSeeUtils = AppSeeUtils_.getInstance(getActivity());networkManager = NetworkManager_.getInstance(getActivity());errorManager = ErrorManager_.getInstance(getActivity());myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());databaseManager = DatabaseManager_.getInstance(getActivity());notificationAuditEventManager = NotificationAuditEventManager_.getInstance(getActivity());    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, when rootView is already set, so the lookups made
        // through a(int) can find the views.
        viewBinder.a((a_2)this);
    }


    /**
     * Entry point for creating this fragment: FragmentBuilder_.b() constructs the fragment and
     * sets its arguments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // Each cast expects the layout's view type. A different type at that id throws
        // ClassCastException, and a missing id leaves the field null.
        myMissingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
        noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView);
        progressBar = (ProgressBar) hasViews.a(R.id.progressBar);
    }

    @Override
    protected void showToast(final String message) {
        // This call is always wrapped and handed to b_2.a with delay 0, even on the main thread,
        // and it is dropped if the view is gone by the time the Runnable runs.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselThirdFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main looper's thread the base call runs at once if the view exists. From any
        // other thread it is wrapped like the other calls, and viewDestroyed is checked again when
        // the Runnable runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TutorialCarouselThirdFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessage) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselThirdFragment_.super.showError(errorGroup, errorCode, errorMessage);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs on the calling thread without going through b_2.a, and only while the view exists.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselThirdFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselThirdFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselThirdFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselThirdFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Uses the same thread test as showToastResource.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TutorialCarouselThirdFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TutorialCarouselThirdFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // Unlike the calls above, this Runnable and those in hideNetworkAlert and setLoading call
        // the base method without checking viewDestroyed.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                TutorialCarouselThirdFragment_.super.showNetworkAlert(message);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                TutorialCarouselThirdFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean loading) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                TutorialCarouselThirdFragment_.super.setLoading(loading);
            }
        }, 0);
    }

    public static class FragmentBuilder_
            extends org.a.a.a.c {

        /**
         * Creates a new fragment on each call and passes the inherited field a to setArguments
         * before returning it.
         */
        @Override
        public TutorialCarouselThirdFragment b() {
            TutorialCarouselThirdFragment_ fragment_
                    = new TutorialCarouselThirdFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
