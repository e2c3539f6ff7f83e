/*
 * Subclass of TicketCardFragment that fills in its services, inflates fragment_ticket_card_layout
 * when the parent gives no view, and binds the card views and click handlers. It also wraps many
 * UI methods so they run only while the view exists. onCreate fills the service fields before the
 * parent's onCreate, and onViewCreated passes this to the notifier. a(a_2) ends by calling
 * showTicket, so a ticket set before the view existed is displayed. The volatile viewDestroyed
 * flag is false only between onCreateView and onDestroyView.
 */
package com.sydera.views.buy.ticketsviews;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class TicketCardFragment_
    extends TicketCardFragment
    implements a_2, b
{

    private final c notifier = new c();
    private View rootView;
    /**
     * Starts true so calls before onCreateView are ignored; volatile because the runnables handed
     * to b_2.a read it when they run.
     */
    private volatile boolean viewDestroyed = true;

    public TicketCardFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back to c.a after super.onCreate, so injection and the
        // parent's onCreate both run between the two calls.
        c previousNotifer = c.a(notifier);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifer);
    }

    public <T extends View> T a(int id) {
        // Returns null when there is no view, so bound fields can be null and the parent's null
        // checks matter.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise the card layout is inflated
        // without attaching it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ticket_card_layout, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    public void onDestroyView() {
        // Clears every bound view so the parent's checks on titleTextView, progressBar4 and
        // ticketContainer see null after destruction. Setting viewDestroyed last makes pending
        // runnables skip their work.
        super.onDestroyView();
        rootView = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        titleTextView = null;
        priceTextView = null;
        personTypeTextView = null;
        progressBar4 = null;
        ticketContainer = null;
        iconImage = null;
        viewDestroyed = true;
    }

    private void injectServices(Bundle savedInstanceState) {
        c.a((b) this);
        // Needs an attached activity, which holds during onCreate; each manager is fetched from
        // it.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        brivivelTagManager = BrivivelTagManager_.a(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        cacheTicketManager = CacheTicketManager_.a(getActivity());
        appSeeUtils = AppSeeUtils_.a(getActivity());
        networkManager = NetworkManager_.a(getActivity());
        errorManager = ErrorManager_.a(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        databaseManager = DatabaseManager_.b(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.a(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.a((a_2) this);
    }

    public static TicketCardFragment_.FragmentBuilder_ builder() {
        return new TicketCardFragment_.FragmentBuilder_();
    }

    /**
     * Each field is looked up by id and is null if the layout lacks that id; each of the two click
     * listeners is set only when its view exists.
     */
    public void a(a_2 container) {
        missingTicketsAlertView = ((MyMissingTicketsAlertView) container.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) container.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) container.a(R.id.progressBar));
        titleTextView = ((TextView) container.a(R.id.titleTextView));
        priceTextView = ((TextView) container.a(R.id.priceTextView));
        personTypeTextView = ((TextView) container.a(R.id.personTypeTextView));
        progressBar4 = ((ProgressBar) container.a(R.id.ticketProgressBar));
        ticketContainer = ((ViewGroup) container.a(R.id.wholeTicketLayout));
        iconImage = ((ImageView) container.a(R.id.imageView));
        View view_termsAndConditionsTextView = container.a(R.id.termsAndConditionsTextView);
        View view_addToBasketTextView = container.a(R.id.addToBasketTextView);
        if (view_termsAndConditionsTextView!= null) {
            view_termsAndConditionsTextView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    onTermsClicked();
                }
            });
        }
        if (view_addToBasketTextView!= null) {
            view_addToBasketTextView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    onAddToBasketClicked();
                }
            });
        }
        // Runs after every view is bound, since showTicket reads them without null checks.
        showTicket();
    }

    /**
     * Always handed to b_2.a; the runnable checks viewDestroyed when it runs, so a toast requested
     * before the view was destroyed but run after is dropped.
     */
    protected void showToast(final String optMessage) {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.showToast(optMessage);
                }
            }
        }, 0);
    }

    protected void showToastResource(@StringRes final int messageId) {
        // On the main thread the parent runs at once if the view exists; from other threads the
        // call goes through b_2.a and is checked again when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToastResource(messageId);
            }
        } else {
            b_2.a("", new Runnable() {

                public void run() {
                    if (!viewDestroyed) {
                        TicketCardFragment_.super.showToastResource(messageId);
                    }
                }
            }, 0);
        }
    }

    protected void showError(final ErrorCodes.ErrorGroup group, final String domain, final String defaultTitle) {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.showError(group, domain, defaultTitle);
                }
            }
        }, 0);
    }

    /**
     * Checked and run on the calling thread, without going through b_2.a.
     */
    public void onPageHidden() {
        if (!viewDestroyed) {
            super.onPageHidden();
        }
    }

    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.showFavouriteProgress();
                }
            }
        }, 0);
    }

    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.hideFavouriteProgress();
                }
            }
        }, 0);
    }

    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.showToolbarProgress();
                }
            }
        }, 0);
    }

    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.hideToolbarProgress();
                }
            }
        }, 0);
    }

    protected void showToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {

                public void run() {
                    if (!viewDestroyed) {
                        TicketCardFragment_.super.showToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {

                public void run() {
                    if (!viewDestroyed) {
                        TicketCardFragment_.super.hideToolbarBasket();
                    }
                }
            }, 0);
        }
    }

    /**
     * Overrides the parent's setLoading3, so the parent's own calls from showTicket and
     * onAddToBasketClicked, and the observer's onAdded, also go through b_2.a and are dropped once
     * the view is destroyed.
     */
    void setLoading3(final boolean isLoading) {
        b_2.a("", new Runnable() {

            public void run() {
                if (!viewDestroyed) {
                    TicketCardFragment_.super.setLoading3(isLoading);
                }
            }
        }, 0);
    }

    /**
     * Unlike the wrappers above, this one and the two that follow do not check viewDestroyed;
     * their runnables call the parent whenever they run.
     */
    public void showNetworkAlert(final String msg) {
        b_2.a("", new Runnable() {

            public void run() {
                TicketCardFragment_.super.showNetworkAlert(msg);
            }
        }, 0);
    }

    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {

            public void run() {
                TicketCardFragment_.super.hideNetworkAlert();
            }
        }, 0);
    }

    public void setLoading(final boolean isLoading) {
        b_2.a("", new Runnable() {

            public void run() {
                TicketCardFragment_.super.setLoading(isLoading);
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        /**
         * Passes the builder's field a to setArguments on the new fragment before returning it.
         */
        public TicketCardFragment build() {
            TicketCardFragment_ fragment_ = new TicketCardFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public Object b() {
            return build();
        }

    }

}
