/*
 * Shows one ticket group as a card: setupView sorts the group's tickets, colors the side line,
 * fills title, subtitle and price, and offers either a passenger-type picker or a single fixed
 * type label. Picking a passenger type changes selectedTicketIndex and refreshes the price,
 * travel-window and discount texts for that ticket. The add-to-basket and terms actions hand the
 * selected ticket or the whole group to the listener set through setAddToBasketClickedListener.
 * While an add is pending, setLoading swaps the card for a progress bar. The view fields must be
 * bound before setupView runs, since it uses them without null checks.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.utils.DateUtils;
import com.sydera.utils.TextFormatUtils;
import com.sydera.views.common.component.SCTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class TicketDetailedCardView extends RelativeLayout
{
    ProgressBar progressBar;

    RelativeLayout mainCardLayout;

    TextView titleTextView;

    TextView subtitleTextView;

    TextView priceTextView;

    ItemSelectLayout passengerTypeLayout;

    TextView typeOfTicketTextView;

    TextView validIdTextView;

    TextView readTermsTextView;

    SCTextView passengerTypeText;

    ImageView blueLineImageView;

    /**
     * Group last passed to setupView; selectedTicketIndex refers to positions in its ticket list
     * after the sort.
     */
    TicketGroup ticketGroup;
    /**
     * Index into ticketGroup.getTickets(), reset to 0 by setupView and changed only by the
     * passenger-type selection listener.
     */
    int selectedTicketIndex;
    AddToBasketListener addToBasketListener;

    /**
     * Returns the index of the selected ticket within the sorted list, not the Ticket itself; it
     * stays 0 until a passenger type is picked.
     */
    public int getSelectedTicket()
    {
        return selectedTicketIndex;
    }

    public void setAddToBasketClickedListener( final AddToBasketListener listener )
    {
        addToBasketListener = listener;
    }

    public TicketDetailedCardView( final Context context )
    {
        super( context );
    }

    public TicketDetailedCardView( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
    }

    public TicketDetailedCardView( final Context context, final AttributeSet attrs, final int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
    }

    public void setupView( final TicketGroup ticketGroup )
    {
        // Sorts the caller's list in place, so selectedTicketIndex and the passenger-type items
        // follow this order. A null group is not sorted, and a ticket with no passenger class is
        // ordered by the text "null".
        if ( ticketGroup != null )
        Collections.sort( ticketGroup.getTickets(), new Comparator()
        {
            @Override
            public int compare( final Object o, final Object o1 )
            {
                return comparePassengerClasses( ( Ticket ) o, ( Ticket ) o1 ) ;
            }

            public int comparePassengerClasses( final Ticket ticket, final Ticket ticket1 )
            {
                return String.valueOf( ticket.getTicketPassengerClass() ).compareTo( String.valueOf( ticket1.getTicketPassengerClass() ) ) ;
            }
        } );

        // Every time a TicketGroup is shown, reset the selection and the loading state.
        selectedTicketIndex = 0;
        setLoading( false );

        this.ticketGroup = ticketGroup;
        if ( this.ticketGroup != null )
        {
            // The first ticket after sorting decides the line color and the starting price, so the
            // list must hold at least one ticket; weekly tickets get red and every other category
            // gets blue.
            boolean weeklyTickets = this.ticketGroup.getTickets().get( 0 ).getDurationCategory() == DurationCategoryCode.WeeklyTicket;
            if ( weeklyTickets )
            {
                blueLineImageView.setImageResource( R.color.red );
            }
            else
            {
                blueLineImageView.setImageResource( R.color.blue );
            }
            // invalidate asks for a redraw so the new color shows at once.
            blueLineImageView.invalidate();

            titleTextView.setText( this.ticketGroup.getTicketName() );
            subtitleTextView.setText( this.ticketGroup.getTicketValidityDescription() );
            priceTextView.setText( TextFormatUtils.formatPrice( getContext(), this.ticketGroup.getTickets().get( 0 ).getTicketPrice() ) );

            final List< Ticket > tickets = ticketGroup.getTickets();
            // With two or more tickets the user picks a passenger type; with one ticket, the type
            // is shown as plain text instead.
            if ( tickets.size() > 1 )
            {
                typeOfTicketTextView.setVisibility( GONE );
                passengerTypeLayout.setVisibility( VISIBLE );
                passengerTypeText.setVisibility( VISIBLE );

                // Tickets without a passenger class are left out of the picker, so item positions
                // can differ from ticket indexes; the listener therefore maps the chosen title
                // back to an index by text rather than by position.
                final List< String > passengerTypes = new ArrayList<>();

                for ( final Ticket ticket : tickets )
                {
                    if ( ticket.getTicketPassengerClass() != null )
                    {
                        passengerTypes.add( ticket.getTicketPassengerClass().toString() );
                    }
                }

                passengerTypeLayout.setItems( passengerTypes.toArray( new String[passengerTypes.size()] ) );

                passengerTypeLayout.setSelectionListener( new ItemSelectLayout.SelectionChangedListener()
                {
                    @Override
                    public void onSelectionChanged( final String newSelectionTitle )
                    {
                        final List< Ticket > tickets = TicketDetailedCardView.this.ticketGroup.getTickets();
                        // The loop does not stop at the first match, so if two tickets share the
                        // same class text the later index wins. Example: sorted classes A and B;
                        // choosing B sets selectedTicketIndex to 1 and shows that ticket's price.
                        for ( int i = 0; i < tickets.size(); i++ )
                        {
                            if ( tickets.get( i ).getTicketPassengerClass() != null && tickets.get( i ).getTicketPassengerClass().toString().equals( newSelectionTitle ) )
                            {
                                final Ticket ticket = tickets.get( i );
                                setTimesTexts( ticket );
                                priceTextView.setText( TextFormatUtils.formatPrice( TicketDetailedCardView.this.getContext(), ticket.getTicketPrice() ) );
                                selectedTicketIndex = i;
                                setDiscountTextView( i );
                            }
                        }
                    }
                } );
            }
            else
            {
                typeOfTicketTextView.setVisibility( VISIBLE );
                passengerTypeLayout.setVisibility( GONE );
                passengerTypeText.setVisibility( GONE );

                // If the group has no passenger class, the label keeps whatever text it had
                // before.
                if ( this.ticketGroup.getTicketPassengerClass() != null )
                {
                    typeOfTicketTextView.setText( String.format( getContext().getString( R.string.one_type_of_ticket ), this.ticketGroup.getTicketPassengerClass().toString() ) );
                }
            }

            // selectedTicketIndex is 0 here, so the first sorted ticket supplies the initial
            // travel window and discount text.
            setTimesTexts( ticketGroup.getTickets().get( selectedTicketIndex ) );
            setDiscountTextView( selectedTicketIndex );
        }
    }

    /**
     * Without a start date the travel-window text is left unchanged, so it may still show the
     * previously selected ticket's window.
     */
    private void setTimesTexts( final Ticket ticket )
    {
        final Date activeStartWindow = ticket.getStartDate();
        if ( activeStartWindow != null )
        {
            final Date activeEndWindow = ticket.getEndDate();
            readTermsTextView.setText( DateUtils.formatTravelWindow( getContext(), activeStartWindow, activeEndWindow, ticket.getFixedActiveDuration(), ticket.getDurationCategory() ) );
        }
    }

    /**
     * Shows the discount card text only when its trimmed length exceeds one character; a
     * description of " X " trims to "X", length 1, and the view is hidden.
     */
    private void setDiscountTextView( final int index )
    {
        final List< Ticket > tickets = ticketGroup.getTickets();
        if ( tickets != null && !tickets.isEmpty() &&
             tickets.get( index ).getTicketDiscountCardDescription() != null &&
             tickets.get( index ).getTicketDiscountCardDescription().trim().length() > 1 )
        {
            validIdTextView.setText( tickets.get( index ).getTicketDiscountCardDescription() );
            validIdTextView.setVisibility( VISIBLE );
        }
        else
        {
            validIdTextView.setVisibility( GONE );
        }
    }

    /**
     * Shows the progress bar, then passes the selected ticket to the listener together with an
     * observer whose onAdded restores the card.
     */
    void addToBasket()
    {
        setLoading( true );
        if ( addToBasketListener != null )
        {
            addToBasketListener.addToBasketWithObserver( ticketGroup.getTickets().get( selectedTicketIndex ), new AddToBasketListener.TicketAddedObserver()
            {
                // The observer reaches the view only through this weak reference and does nothing
                // if the reference has been cleared by then.
                WeakReference< TicketDetailedCardView > viewRef = new WeakReference<>( TicketDetailedCardView.this );

                @Override
                public void onAdded()
                {
                    final TicketDetailedCardView view = viewRef.get();

                    if ( view != null )
                    {
                        view.setLoading( false );
                    }
                }
            } );
        }
    }

    void setLoading( boolean isLoading )
    {
        // Returns early while the progress bar or card layout is unbound, so calls made before the
        // layout is bound change nothing.
        if ( progressBar == null || mainCardLayout == null )
        {
            return;
        }

        if ( isLoading )
        {
            progressBar.setVisibility( View.VISIBLE );
            // INVISIBLE keeps the card's space in the layout while the progress bar shows, so the
            // surrounding layout does not shift.
            mainCardLayout.setVisibility( View.INVISIBLE );
        }
        else
        {
            progressBar.setVisibility( View.GONE );
            mainCardLayout.setVisibility( View.VISIBLE );
        }
    }

    /**
     * Passes a null ticket and the whole group to the listener's addToBasket; nothing happens
     * without both a group and a listener.
     */
    void openTermsAndConditions()
    {
        if ( ticketGroup != null && addToBasketListener != null )
        {
            addToBasketListener.addToBasket( null, ticketGroup );
        }
    }
}
