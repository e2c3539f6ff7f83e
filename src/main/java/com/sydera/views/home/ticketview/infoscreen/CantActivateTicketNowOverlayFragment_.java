/*
 * Subclass of CantActivateTicketNowOverlayFragment that sets up its state and views and guards its
 * UI calls. FragmentBuilder_ stores a Ticket under the "ticket" key, and onCreate reads it back
 * and fills the manager fields before super.onCreate runs. onCreateView supplies the
 * fragment_cant_activate_ticket layout when the superclass returns no view. a(a_2) binds the alert
 * view, the subtitle text and the OK click handler, then calls updateMessage. The viewDestroyed
 * flag is false only between onCreateView and onDestroyView, and toast and error calls do nothing
 * while it is set.
 */
package com.sydera.views.home.ticketview.infoscreen;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class CantActivateTicketNowOverlayFragment_ extends CantActivateTicketNowOverlayFragment implements a_2, b
{
    private View rootView;
    private final c viewInjectionHelper = new c();
    
    // true while there is no view; UI calls are skipped then
    private volatile boolean viewDestroyed = true;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // The value c.a returns here is handed back to c.a after super.onCreate, so the two calls
        // bracket both the dependency setup and the superclass's onCreate.
        c previousContext = c.a(viewInjectionHelper);
        // Dependencies are filled before super.onCreate, so the superclass already sees ticket and
        // every manager set; getActivity() must be non-null here.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousContext);
    }

    @Override
	public <T extends View> T a(int id) {
        // Gives null before onCreateView and after onDestroyView, so lookups made with no view
        // return null instead of throwing; the result is cast unchecked to the caller's type.
        return (rootView == null)?null:(T) rootView.findViewById(id);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only when the superclass builds no view; attachToRoot is false because the
        // fragment framework adds the returned view to the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cant_activate_ticket, container, false);
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing each view reference makes a() return null and stops old views being held; the
        // flag, set last, makes queued guarded runnables skip their work.
        rootView = null;
        missingTicketsAlertView = null;
        messageView = null;
        viewDestroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // The local name shadows the viewInjectionHelper field, so c.a receives this fragment cast
        // to b, not the field's c.
        b viewInjectionHelper = (b) this;
        c.a(viewInjectionHelper);
        loadTicketArgument();
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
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
        viewInjectionHelper.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
        messageView = (TextView) hasViews.a(R.id.subtitleTextView);
        View view_okTextView = hasViews.a(R.id.okTextView);
        // The OK view is optional: without it no close handler is set, and the method still goes
        // on to updateMessage.
        if (view_okTextView != null) {
            view_okTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CantActivateTicketNowOverlayFragment_.this.onCloseClicked();
                }

            }
            );
        }
        // Runs after the fields above are bound, so updateMessage sees the current messageView and
        // missingTicketsAlertView, either of which may be null.
        updateMessage();
    }

    static public class FragmentBuilder_
        extends org.a.a.a.c
    {

        @Override
        public Object b() {
            return build();
        }

        public CantActivateTicketNowOverlayFragment build() {
            CantActivateTicketNowOverlayFragment_ fragment_ = new CantActivateTicketNowOverlayFragment_();
            // The same object a that setTicket writes into becomes the fragment's arguments, so a
            // ticket set on the builder reaches loadTicketArgument.
            fragment_.setArguments(a);
            return fragment_;
        }

        public FragmentBuilder_ setTicket(Ticket ticket) {
            a.putSerializable("ticket", ticket);
            return this;
        }

    }

    private void loadTicketArgument(){
        Bundle args = getArguments();
        // With no arguments or no "ticket" key, the ticket field keeps whatever value it already
        // had.
        if (args!=null) {
            if (args.containsKey("ticket")) {
                this.ticket = (Ticket) args.getSerializable("ticket");
            }
        }
    }

    @Override
    protected void showToast(final String message) {
        // viewDestroyed is read when the runnable runs, not when it is handed to b_2.a, so a toast
        // requested before onDestroyView is dropped if it runs after.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    CantActivateTicketNowOverlayFragment_.super.showToast(message);
                }
            }
        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main thread the super call runs at once, still skipped without a view; from any
        // other thread the same guarded call goes to b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed) {
                CantActivateTicketNowOverlayFragment_.super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        CantActivateTicketNowOverlayFragment_.super.showToastResource(resId);
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String debugInfo) {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    CantActivateTicketNowOverlayFragment_.super.showError(errorGroup, errorCode, debugInfo);
                }
            }
        }, 0);
    }

}
