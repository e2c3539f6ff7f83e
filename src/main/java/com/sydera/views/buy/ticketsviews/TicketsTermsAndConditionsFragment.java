/*
 * Overlay that shows terms for either a ticket group or a single ticket: title, validity text, a
 * red or blue side bar, the terms rendered from HTML and, when a zone map address exists, a link
 * that opens it. The group is used whenever it is set, and the single ticket only when no group is
 * present; updateViews and linkContainer follow the same order. Closing, whether by button or
 * through dismissOverlay, animates the overlay from bottom to top.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCTextView;

public class TicketsTermsAndConditionsFragment extends OverlayFragment
{
    SCTextView title;

    SCTextView desc;

    SCTextView termsValue;

    ViewGroup linkContainer;

    View leftBar;

    TicketGroup ticketGroup;

    Ticket ticket;

    void updateViews()
    {
        // With neither a group nor a ticket, nothing is changed; both branches need the view
        // fields already bound.
        if ( ticketGroup != null )
        {
            title.setText( ticketGroup.getTicketName() );
            desc.setText( ticketGroup.getTicketValidityDescription() );

            // The group's first ticket decides the bar color, so the group must hold at least one
            // ticket.
            if ( DurationCategoryCode.WeeklyTicket.equals( ticketGroup.getTickets().get( 0 ).getDurationCategory() ) )
            {
                leftBar.setBackgroundColor( getResources().getColor( R.color.red ) );
            }
            else
            {
                leftBar.setBackgroundColor( getResources().getColor( R.color.blue ) );
            }

            if ( !TextUtils.isEmpty( ticketGroup.getTicketZoneMap() ) )
            {
                linkContainer.setVisibility( View.VISIBLE );
            }
            else
            {
                linkContainer.setVisibility( View.GONE );
            }

            // Terms are only set when non-empty, so otherwise termsValue keeps its layout text;
            // Html.fromHtml turns the markup into styled text.
            if ( !TextUtils.isEmpty( ticketGroup.getTermsAndConditions() ) )
            {
                termsValue.setText( Html.fromHtml( ticketGroup.getTermsAndConditions() ) );
            }
        }
        else if ( ticket != null )
        {
            if ( DurationCategoryCode.WeeklyTicket.equals( ticket.getDurationCategory() ) )
            {
                leftBar.setBackgroundColor( getResources().getColor( R.color.red ) );
            }
            else
            {
                leftBar.setBackgroundColor( getResources().getColor( R.color.blue ) );
            }

            title.setText( ticket.getTicketName() );
            desc.setText( ticket.getTicketValidityDescription() );

            if ( !TextUtils.isEmpty( ticket.getTicketZoneMap() ) )
            {
                linkContainer.setVisibility( View.VISIBLE );
            }
            else
            {
                linkContainer.setVisibility( View.GONE );
            }

            if ( !TextUtils.isEmpty( ticket.getTicketTermsAndConditions() ) )
            {
                termsValue.setText( Html.fromHtml( ticket.getTicketTermsAndConditions() ) );
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Logs this screen under the name ticketTerms on each resume.
        appSeeUtils.logScreen( "ticketTerms" );
    }

    void closeFragment()
    {
        dismissWithAnimation( FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP );
    }

    @Override
    protected void dismissOverlay()
    {
        closeFragment();
    }

    /**
     * Opens the zone map address with ACTION_VIEW; when no app can handle it, startActivity throws
     * ActivityNotFoundException, which is caught here and turned into a toast instead of a crash.
     */
    void linkContainer()
    {
        Intent urlIntent = new Intent( Intent.ACTION_VIEW );
        if ( ticketGroup != null )
        {
            urlIntent.setData( Uri.parse( ticketGroup.getTicketZoneMap() ) );
        }
        else if ( ticket != null )
        {
            urlIntent.setData( Uri.parse( ticket.getTicketZoneMap() ) );
        }
        try
        {
            startActivity( urlIntent );
        }
        catch ( ActivityNotFoundException e )
        {
            // We cannot do anything - just show toast
            showToastResource( R.string.error_no_application_to_open_link );
        }
    }
}
