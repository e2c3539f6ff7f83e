/*
 * Builds the terms overlay's view and state: onCreate reads the ticketGroup and ticket arguments
 * and fetches manager instances, onCreateView supplies the layout, and a(a_2) binds the views,
 * wires the close button and link, then calls updateViews. FragmentBuilder_ stores the group and
 * ticket under the same keys that loadArguments reads. viewDestroyed is false only between
 * onCreateView and onDestroyView, which lets the toast and error overrides drop calls that arrive
 * while no view exists.
 */
package com.sydera.views.buy.ticketsviews;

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
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TicketsTermsAndConditionsFragment_
    extends TicketsTermsAndConditionsFragment
    implements a_2, b
{
    private final c holder = new c();
    private View rootView;
    /**
     * Starts true because no view exists before onCreateView; volatile because the toast and error
     * methods can be entered from other threads and read it inside their Runnables.
     */
    private volatile boolean viewDestroyed = true;

    @Override
    public void onCreate( Bundle bundle ) {
        // init_ runs before super.onCreate, so the arguments and manager fields are set by the
        // time the base onCreate runs.
        c previousHolder = c.a( holder );
        init_( bundle );
        super.onCreate( bundle );
        c.a( previousHolder );
    }

    @Override
    public < T extends View > T a( int id ) {
        // Returns null before onCreateView and after onDestroyView, when rootView is null.
        return (rootView == null)? null : (T) rootView.findViewById( id );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The base class may already supply a view; the terms layout is inflated here only when it
        // returns null.
        this.rootView = super.onCreateView( inflater, container, savedInstanceState );
        if ( rootView == null ) {
            rootView = inflater.inflate( R.layout.screen_tickets_terms_and_conditions, container, false );
        }
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old hierarchy be collected while the fragment
        // itself lives on, and viewDestroyed then blocks any pending toast or error.
        rootView = null;
        missingTicketsAlertView = null;
        title = null;
        desc = null;
        termsValue = null;
        linkContainer = null;
        leftBar = null;
        viewDestroyed = true;
    }

    private void init_( Bundle savedInstanceState ) {
        c.a( (b) this );
        loadArguments();
        inputMethodManager_ = (InputMethodManager) getActivity().getSystemService( Context.INPUT_METHOD_SERVICE );
        brivivelTagManager_ = BrivivelTagManager_.getInstance_( getActivity() );
        analyticsAppsFlyerManager_ = AnalyticsAppsFlyerManager_.getInstance_( getActivity() );
        cacheTicketManager_ = CacheTicketManager_.getInstance_( getActivity() );
        appSeeUtils = AppSeeUtils_.getInstance_( getActivity() );
        networkManager = NetworkManager_.getInstance_( getActivity() );
        errorManager = ErrorManager_.getInstance_( getActivity() );
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_( getActivity() );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        holder.a( (a_2) this );
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void a( a_2 hasViews ) {
        missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a( R.id.myMissingTicketsAlertView );
        title = (SCTextView) hasViews.a( R.id.title );
        desc = (SCTextView) hasViews.a( R.id.desc );
        termsValue = (SCTextView) hasViews.a( R.id.termsValue );
        linkContainer = (ViewGroup) hasViews.a( R.id.linkContainer );
        leftBar = (View) hasViews.a( R.id.leftBar );
        View view_btnClose = hasViews.a( R.id.btnClose );

        if ( view_btnClose != null ) {
            view_btnClose.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    TicketsTermsAndConditionsFragment_.this.closeFragment();
                }
            });
        }
        if ( linkContainer != null ) {
            linkContainer.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    TicketsTermsAndConditionsFragment_.this.linkContainer();
                }
            });
        }
        // updateViews runs last because it writes into the fields bound just above.
        updateViews();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // Missing arguments or keys leave ticketGroup and ticket null, so updateViews then changes
        // nothing.
        if ( args != null ) {
            if ( args.containsKey( "ticketGroup" ) ) {
                ticketGroup = ( TicketGroup ) args.getSerializable( "ticketGroup" );
            }
            if ( args.containsKey( "ticket" ) ) {
                ticket = ( Ticket ) args.getSerializable( "ticket" );
            }
        }
    }

    // Posted to the UI thread and skipped once the view is destroyed.
    @Override
    protected void showToast(final String text ) {
        b_2.a( "", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TicketsTermsAndConditionsFragment_.super.showToast( text );
                }
            }
        }, 0 );
    }

    @Override
    protected void showToastResource(@StringRes final int stringResourceId ) {
        // On the main thread the toast is shown directly when the view exists; from any other
        // thread the same guarded call is wrapped in a Runnable for b_2.a, and viewDestroyed is
        // checked again when that Runnable runs.
        if ( Thread.currentThread() == Looper.getMainLooper().getThread() ) {
            if (!viewDestroyed) {
                super.showToastResource( stringResourceId );
            }
        } else {
            b_2.a( "", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed) {
                        TicketsTermsAndConditionsFragment_.super.showToastResource( stringResourceId );
                    }
                }
            }, 0 );
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup group, final String errorCode, final String errorDescription ) {
        // The arguments are final so the Runnable can forward them, and the viewDestroyed check
        // happens when the Runnable runs, not when showError is called.
        b_2.a( "", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed) {
                    TicketsTermsAndConditionsFragment_.super.showError( group, errorCode, errorDescription );
                }
            }
        }, 0 );
    }

    public static class FragmentBuilder_
        extends org.a.a.a.c
    {

        @Override
        public Object b() {
            return build();
        }

        /**
         * Creates the fragment and gives it the values set through setTicketGroup and setTicket as
         * its arguments, which loadArguments reads back in onCreate.
         */
        public TicketsTermsAndConditionsFragment build() {
            TicketsTermsAndConditionsFragment_ fragment_ = new TicketsTermsAndConditionsFragment_();
            fragment_.setArguments( a );
            return fragment_;
        }

        /**
         * Setting both a group and a ticket is allowed, but the overlay then shows only the group.
         */
        public TicketsTermsAndConditionsFragment_.FragmentBuilder_ setTicketGroup(TicketGroup ticketGroup ) {
            a.putSerializable( "ticketGroup", ticketGroup );
            return this;
        }

        public TicketsTermsAndConditionsFragment_.FragmentBuilder_ setTicket(Ticket ticket ) {
            a.putSerializable( "ticket", ticket );
            return this;
        }
    }
}
