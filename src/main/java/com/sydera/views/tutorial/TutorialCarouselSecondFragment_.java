/*
 * Subclass of TutorialCarouselSecondFragment that fills in the base class's managers, inflates the
 * second carousel layout and binds its alert views and progress bar. Lifecycle order drives it:
 * init_ during onCreate, then onCreateView setting rootView and clearing viewDestroyed, then
 * onViewCreated passing this fragment to onViewChangedNotifier_.a. The callback a(a_2) then reads
 * the views through a(int), and onDestroyView clears them and sets viewDestroyed back to true.
 * Most UI overrides hand a Runnable to b_2.a, and the guarded ones test viewDestroyed inside that
 * Runnable, so the base call is dropped if the view has gone by the time it runs.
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
import org.a.a.c.b;
import org.a.a.c.c;

public final class TutorialCarouselSecondFragment_
    extends TutorialCarouselSecondFragment
    implements a_2, b
{

    /**
     * Non-null only between onCreateView and onDestroyView; a(int) returns null outside that
     * window.
     */
    private View rootView;
    private final c onViewChangedNotifier_ = new c();
    /**
     * True before the first view and after each onDestroyView, which makes guarded calls no-ops
     * then. Being volatile, a write from a lifecycle callback is visible to a later read on any
     * thread.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onViewChangedNotifier_ is handed to c.a before init_, and the value c.a returned is
        // handed back after super.onCreate, so init_ and the base onCreate both run inside that
        // pairing.
        c previousNotifier = c.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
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
        // If the base class supplies a view it is used as is. Otherwise the second carousel layout
        // is inflated without attaching, leaving the container to add it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.screen_tutorial_second_carousel, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs before the fields are cleared so the base teardown still sees its views.
        // Afterwards a(int) yields null and every guarded method skips its base call.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        viewDestroyed = true;
    }

    /**
     * getActivity() is non-null here since onCreate follows attachment. inputMethodManager comes
     * from the system service, and the rest come from their getInstance_ methods.
     */
    private void init_(Bundle savedInstanceState) {
        c.a((b) this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
        networkManager = NetworkManager_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
        databaseManager = DatabaseManager_.getInstance_(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class sees the view first. Because rootView was already set in onCreateView,
        // a(int) can resolve ids once this fragment is handed on.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // An id that the inflated layout lacks makes findViewById return null, so each of these
        // three fields can be null.
        this.missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        this.noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        this.progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
    }

    @Override
    protected void showToast(final String message) {
        // viewDestroyed is read when the Runnable runs rather than at call time, so a view
        // destroyed in between skips the toast.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselSecondFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // A caller on the main thread gets the guarded base call immediately. Callers on other
        // threads go through b_2.a with the same guard inside the Runnable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TutorialCarouselSecondFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String prefix, final String errorMessage) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselSecondFragment_.super.showError(errorGroup, prefix, errorMessage);
                }
            }
        }, 0);
    }

    @Override
    public void onPageHidden() {
        // No hand-off here: the guarded base call runs on whatever thread called it.
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    /**
     * Handed to b_2.a and checked against viewDestroyed at run time, like showToast; the toolbar
     * progress pair below works the same way.
     */
    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TutorialCarouselSecondFragment_.super.showFavouriteProgress();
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
                    TutorialCarouselSecondFragment_.super.hideFavouriteProgress();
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
                    TutorialCarouselSecondFragment_.super.showToolbarProgress();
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
                    TutorialCarouselSecondFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same split as showToastResource: the call runs directly on the main thread and is
        // deferred through b_2.a from other threads.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TutorialCarouselSecondFragment_.super.showToolbarBasket();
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
                        TutorialCarouselSecondFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        // This Runnable and those of hideNetworkAlert and setLoading call the base method whatever
        // viewDestroyed holds.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                TutorialCarouselSecondFragment_.super.showNetworkAlert(message);
            }
        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                TutorialCarouselSecondFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    @Override
    public void setLoading(final boolean b) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                TutorialCarouselSecondFragment_.super.setLoading(b);
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        public FragmentBuilder_() {
        }

        @Override
        public Object b() {
            // Returns build's result typed as Object.
            return build();
        }

        /**
         * Each call yields a fresh fragment carrying the builder's a as its arguments.
         * TutorialActivity therefore keeps the instances it builds instead of calling this again.
         */
        public TutorialCarouselSecondFragment build() {
            TutorialCarouselSecondFragment_ fragment_ = new TutorialCarouselSecondFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
