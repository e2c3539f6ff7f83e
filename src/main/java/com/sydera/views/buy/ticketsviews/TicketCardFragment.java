/*
 * Fragment that shows one ticket as a card with name, price, passenger class and a coloured icon,
 * plus actions that hand the ticket to an AddToBasketListener. showTicket fills the views and
 * marks the details as shown. After that, setTicket stores each new ticket and, while the views
 * exist, refreshes the text. Adding to the basket shows a progress bar in place of the card until
 * the listener's observer reports the ticket added.
 */
package com.sydera.views.buy.ticketsviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.utils.TextFormatUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;

import java.lang.ref.WeakReference;

public class TicketCardFragment extends BaseFragmentWithTopBar {

    AddToBasketListener addToBasketListener;

    ImageView iconImage;

    TextView titleTextView, priceTextView, personTypeTextView;

    ProgressBar progressBar4;

    ViewGroup ticketContainer;

    /**
     * Set by showTicket; until then setTicket only stores the ticket and leaves filling the views
     * to showTicket.
     */
    private boolean detailsShown = false;

    Ticket ticket;

    public void setAddToBasketClickedListener(AddToBasketListener addToBasketClickedListener){
        this.addToBasketListener = addToBasketClickedListener;
    }

    /**
     * Reads the views without null checks, so it must run after they are bound. A weekly ticket
     * gets the red icon and any other category, null included, gets the blue one. A null ticket
     * leaves the views untouched but still sets detailsShown.
     */
    public void showTicket() {
        setLoading3(false);
        if(ticket != null) {
            if(DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
                iconImage.setImageResource(R.color.red);
            } else {
                iconImage.setImageResource(R.color.blue);
            }
            titleTextView.setText(ticket.getTicketName());
            priceTextView.setText(TextFormatUtils.formatPrice(getContext(), ticket.getTicketPrice()));
            // The passenger class's toString is inserted into the one_type_of_ticket format
            // string.
            personTypeTextView.setText(String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getTicketPassengerClass().toString()));
        }
        detailsShown = true;
    }

    public void setTicket(Ticket ticket) {
        // The titleTextView check skips the refresh once the views have been released; the ticket
        // is stored either way.
        if(detailsShown && ticket!=null && titleTextView != null){
            titleTextView.setText(ticket.getTicketName());
            priceTextView.setText(TextFormatUtils.formatPrice(getContext(), ticket.getTicketPrice()));
            personTypeTextView.setText(String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getTicketPassengerClass().toString()));
        }
        this.ticket = ticket;
    }

    void onTermsClicked() {
        if(addToBasketListener != null){
            // Sends the current ticket with a null TicketGroup, so the listener receives no group.
            addToBasketListener.addToBasket(ticket, (TicketGroup) null);
        }
    }

    void onAddToBasketClicked() {
        if(addToBasketListener != null){
            // The spinner shows only when online; offline the listener is still called but the
            // card stays visible.
            if(networkManager.isOnline()){
                setLoading3(true);
            }
            addToBasketListener.addToBasketWithObserver(ticket, new AddToBasketListener.TicketAddedObserver() {
                // The weak reference lets the fragment be collected while the add is pending, in
                // which case onAdded does nothing.
                WeakReference<TicketCardFragment> ticketCardRef = new WeakReference<TicketCardFragment>(TicketCardFragment.this);
                @Override
                public void onAdded() {
                    TicketCardFragment ticketCard = ticketCardRef.get();
                    if (ticketCard != null) {
                        ticketCard.setLoading3(false);
                    }
                }
            });
        }
    }

    /**
     * While loading, the card is made INVISIBLE so it keeps its space; when not loading, the
     * progress bar is made GONE. The null checks cover views that are not bound.
     */
    void setLoading3(boolean isLoading){
        if(isLoading){
            if(progressBar4 != null){
                progressBar4.setVisibility(View.VISIBLE);
            }
            if(ticketContainer != null){
                ticketContainer.setVisibility(View.INVISIBLE);
            }
        }else{
            if(progressBar4 != null){
                progressBar4.setVisibility(View.GONE);
            }
            if(ticketContainer != null){
                ticketContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
