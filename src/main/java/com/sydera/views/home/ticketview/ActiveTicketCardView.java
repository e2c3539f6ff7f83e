/*
 * Shows one active ticket as a card and forwards taps on it to a TicketOnClickListener. setupView
 * reads the Ticket from the holder's order item, works out the title, validity, passenger class,
 * discount card and travel window texts, and passes them to setupViewUi, which writes them into
 * the text views. The view fields are only assigned once ActiveTicketCardView_ has inflated its
 * layout, so they must be filled before setupView runs. The three click handlers use the stored
 * DataHolder and, for activation, the position set through setTicketPositionOnList.
 */
package com.sydera.views.home.ticketview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.OrderItem;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.DateUtils;

import java.util.Date;

public class ActiveTicketCardView extends RelativeLayout implements MyTicketsInterface {

    /**
     * These fields are package visible so that ActiveTicketCardView_ can assign them after
     * inflation; until then they are null.
     */
    TextView titleTextView, subtitleTextView, validIDTextView, typeOfTicketTextView, readTermsTextView;

    ImageView blueLineImageView;
    DataHolder dataHolder;

    /**
     * The card's index inside the active group, passed on to onActivateAt.
     */
    int ticketPositionOnList;
    TicketOnClickListener ticketOnClickListener;

    @Override
    public void setTicketOnClickListener(TicketOnClickListener ticketOnClickListener) {
        this.ticketOnClickListener = ticketOnClickListener;
    }

    public void setTicketPositionOnList(int ticketPositionOnList) {
        this.ticketPositionOnList = ticketPositionOnList;
    }

    public ActiveTicketCardView(Context context) {
        this(context, null);
    }

    public ActiveTicketCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiveTicketCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActiveTicketCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setupView(final DataHolder data) {
        // The holder is stored even when its order item is null, which is why each click handler
        // checks it before use.
        dataHolder = data;
        OrderItem orderItem = data.orderItem;

        if (orderItem != null) {
            Ticket ticket = orderItem.getTicket();
            if (ticket != null) {

                // Weekly tickets get a red line and every other category gets a blue one. Because
                // equals is called on the constant, a null category also gives blue.
                if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
                    blueLineImageView.setImageResource(R.color.red);
                } else {
                    blueLineImageView.setImageResource(R.color.blue);
                }

                final String title = ticket.getTicketName();

                final String subtitle = ticket.getTicketValidityDescription();

                // Inserts the passenger class text into the format string resource.
                final String ticketType = String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getPassengerClassString());

                String discountCard = ticket.getTicketDiscountCardDescription();
                // A null, empty or single-character discount text is treated as no discount card.
                // For example, " - " trims to "-", which has length 1, so the field is hidden.
                if (discountCard == null || discountCard.trim().length() <= 1)
                    discountCard = null;

                String travellingDescription = null;
                Date travellingWindow = ticket.getStartDate();
                // Without a start date no travel text is built, and the null value then clears
                // readTermsTextView.
                if (travellingWindow != null) {
                    Date validTill = ticket.getEndDate();
                    travellingDescription = DateUtils.formatTravelWindow(getContext(),travellingWindow,validTill,
                            ticket.getFixedActiveDuration(),ticket.getDurationCategory());
                }

                setupViewUi(title, subtitle, ticketType, discountCard, travellingDescription);
            }
        }
    }

    /**
     * Package visible so that ActiveTicketCardView_ can override it and move the work onto the
     * main thread.
     */
    void setupViewUi(final String title, final String subtitle, final String ticketType, final String discountCard, final String travellingDescription) {
        titleTextView.setText(title);
        subtitleTextView.setText(subtitle);
        typeOfTicketTextView.setText(ticketType);

        if (discountCard != null) {
            validIDTextView.setText(discountCard);
            validIDTextView.setVisibility(VISIBLE);
        } else {
            validIDTextView.setVisibility(GONE);
        }

        readTermsTextView.setText(travellingDescription);
    }

    void onShowTicketClicked() {
        // onActivateAt needs both the order item and the card's list position, so the call is
        // skipped when the item is missing.
        if (ticketOnClickListener != null && dataHolder != null && dataHolder.orderItem != null)
            ticketOnClickListener.onActivateAt(dataHolder.orderItem, ticketPositionOnList);
    }

    void onRepurchaseClicked() {
        if (ticketOnClickListener != null && dataHolder != null && dataHolder.orderItem != null)
            ticketOnClickListener.onRepurchase(dataHolder.orderItem);
    }

    void onTermsClicked() {
        // Unlike the other two handlers, this one does not check the order item, so it may pass a
        // null item to onTermsAndConditions.
        if (ticketOnClickListener != null && dataHolder != null)
            ticketOnClickListener.onTermsAndConditions(dataHolder.orderItem);
    }

}
