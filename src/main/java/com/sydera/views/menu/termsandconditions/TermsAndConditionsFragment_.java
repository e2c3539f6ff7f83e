/*
 * Extends TermsAndConditionsFragment with manager wiring, view binding and lifecycle guards around
 * its UI calls. onCreate assigns the manager fields in init_ before the base onCreate runs.
 * onCreateView falls back to inflating screen_mobile_pages_feed when the base gives no view, and
 * onViewCreated hands this fragment to its notifier. a(a_2) looks up four views by ID and then
 * calls reloadFeed. The volatile viewDestroyed_ flag is cleared in onCreateView and set in
 * onDestroyView, and most UI overrides test it again inside a Runnable passed to b_2.a, so calls
 * landing after the view is gone do nothing.
 */
package com.sydera.views.menu.termsandconditions;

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
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TermsAndConditionsFragment_
    extends TermsAndConditionsFragment
    implements a_2, b
{

    /**
     * Installed around super.onCreate in onCreate and given this fragment in onViewCreated.
     */
    private final c onViewChangedNotifier_ = new c();
    private View contentView_;
    // Set while no view exists; UI calls are skipped then.
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.a swaps in this fragment's notifier and returns the previous one, which is put back
        // after super.onCreate; init_ runs inside the swap and before the base onCreate, so the
        // base sees every manager field already set.
        c previousNotifier = c.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // With no content view, which holds before onCreateView and after onDestroyView, each
        // lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is kept when present; screen_mobile_pages_feed is inflated, not attached
        // to container, only when the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_mobile_pages_feed, container, false);
        }
        // Cleared only after contentView_ is set, so guarded UI work runs only while a view
        // exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Base teardown happens while the bound views still exist; afterwards the references are
        // nulled and the flag set, so Runnables running later skip their UI work.
        super.onDestroyView();
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        feedContainer = null;
        viewDestroyed_ = true;
    }

    /**
     * Relies on getActivity(), so the fragment must already be attached in onCreate; every manager
     * is fetched through its getInstance_ for that activity.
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
        apiManager = MobileSecureApiManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the notifier this fragment, whose a(int) searches contentView_.
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ newBuilder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds the alert, progress and feed-container views by ID before calling reloadFeed, so the
     * reload sees these fields set; an ID absent from the layout leaves its field null.
     */
    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        feedContainer = ((ViewGroup) hasViews.a(R.id.textPanel));
        reloadFeed();
    }

    @Override
    protected void showToast(final String message) {
        // The message is captured in a Runnable passed to b_2.a with zero delay; viewDestroyed_ is
        // read when the Runnable runs, not at call time.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.showToast(message);
                }
            }
        }, 0L);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main looper thread the flag is tested and the base method called directly; on any
        // other thread a Runnable is passed to b_2.a instead.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        TermsAndConditionsFragment_.super.showToastResource(resId);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String message, final String errorCode) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.showError(errorGroup, message, errorCode);
                }
            }
        }, 0L);
    }

    @Override
    public void onPageHidden() {
        // Tested on the calling thread, with no Runnable involved.
        if (!viewDestroyed_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.showFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.showToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.hideToolbarProgress();
                }
            }
        }, 0L);
    }

    @Override
    protected void showToolbarBasket() {
        // Same thread split as showToastResource: a direct call on the main thread, otherwise a
        // Runnable via b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        TermsAndConditionsFragment_.super.showToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        TermsAndConditionsFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void setUpView(final MobilePagesFeedResponse response) {
        // The response stays in the Runnable; if the view is destroyed before it runs, setUpView
        // is skipped and the response discarded.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    TermsAndConditionsFragment_.super.setUpView(response);
                }
            }
        }, 0L);
    }

    @Override
    public void showNetworkAlert(final String text) {
        // This and the following two Runnables call the base method without testing
        // viewDestroyed_.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                TermsAndConditionsFragment_.super.showNetworkAlert(text);
            }
        }, 0L);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                TermsAndConditionsFragment_.super.hideNetworkAlert();
            }
        }, 0L);
    }

    @Override
    public void setLoading(final boolean loading) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                TermsAndConditionsFragment_.super.setLoading(loading);
            }
        }, 0L);
    }

    @Override
    protected void getMobilePagesFeed() {
        // The base fetch is wrapped in an org.a.a.a_2.a_3 task passed to org.a.a.a_2.a; a
        // Throwable from it is given to the default uncaught exception handler with the current
        // thread instead of propagating from a().
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {


            @Override
            public void a() {
                try {
                    TermsAndConditionsFragment_.super.getMobilePagesFeed();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build() creates a TermsAndConditionsFragment_ returned as TermsAndConditionsFragment, and
     * b() simply calls build().
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {

        @Override
        public Object b() {
            return build();
        }

        public TermsAndConditionsFragment build() {
            TermsAndConditionsFragment_ fragment_ = new TermsAndConditionsFragment_();
            // Passes the builder's inherited field a to setArguments.
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
