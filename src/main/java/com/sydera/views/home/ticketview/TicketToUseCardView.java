/*
 * Shows a ticket that has not been activated yet. setupView reads the ticket from the DataHolder's
 * order item and builds the title, validity, passenger class, discount card, travel window and
 * activate-by texts. It colors the stripe and passes the texts to setupViewUi. Its activate,
 * repurchase and terms methods forward taps to the TicketOnClickListener with the stored order
 * item. All view fields start null and must be bound before setupView, since both setupView and
 * setupViewUi use them directly.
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
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.DateUtils;

import java.util.Date;

public class TicketToUseCardView extends RelativeLayout implements MyTicketsInterface {

    /**
     * Filled from outside once the layout is bound; setupViewUi requires every one of them.
     */
    TextView titleTextView;
    TextView subtitleTextView;
    TextView validIdTextView;
    TextView typeOfTicketTextView;
    TextView readTermsTextView;
    TextView useByTextView;
    ImageView blueLineImageView;

    /**
     * Kept from the last setupView call so the tap methods can report which order item was tapped.
     */
    DataHolder dataHolder;
    TicketOnClickListener ticketOnClickListener;

    @Override
    public void setTicketOnClickListener(TicketOnClickListener ticketOnClickListener) {
        this.ticketOnClickListener = ticketOnClickListener;
    }

    public TicketToUseCardView(Context context) {
        super(context);
    }

    public TicketToUseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketToUseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TicketToUseCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setupView(DataHolder data) {
        // data must not be null. If its order item or ticket is null, the holder is still stored
        // for the tap methods but no text changes.
        dataHolder = data;
        if (dataHolder.orderItem != null) {
            Ticket ticket = dataHolder.orderItem.getTicket();
            if (ticket != null) {
                // Null-safe because equals runs on the constant: a null duration category gives
                // blue, and only WeeklyTicket gives red.
                if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
                    blueLineImageView.setImageResource(R.color.red);
                } else {
                    blueLineImageView.setImageResource(R.color.blue);
                }

                String title = ticket.getTicketName();
                String subtitle = ticket.getTicketValidityDescription();
                String typeOfTicket = String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getPassengerClassString());
                String validId = null;
                // Shown only if longer than one character after trimming, so a blank or
                // single-character description hides the row; the untrimmed text is displayed.
                if (ticket.getTicketDiscountCardDescription() != null && ticket.getTicketDiscountCardDescription().trim().length() > 1) {
                     validId = ticket.getTicketDiscountCardDescription();
                }
                String readTerms = null;
                Date startDate = ticket.getStartDate();
                // Both dates go to DateUtils only when a start date exists; otherwise readTerms
                // stays null.
                if(startDate!= null){
                    Date endDate = ticket.getEndDate();
                    readTerms = DateUtils.formatTravelWindow(getContext(), startDate, endDate, ticket.getFixedActiveDuration(), ticket.getDurationCategory());
                }

                String useBy = null;
                // Without a valid-till time useBy stays null, so the activate-by line carries no
                // date.
                if (dataHolder.validTillTime != null) {
                    String expired = DateUtils.formatDate("d MMM yyyy",dataHolder.validTillTime);
                    useBy = String.format(getContext().getString(R.string.activate_by), expired);
                }

                setupViewUi(title, subtitle, typeOfTicket, validId, readTerms, useBy);
            }
        }
    }

    void setupViewUi(String title, String subtitle, String typeOfTicket, String validId, String readTerms, String useBy) {
        // Requires every text view to be bound, since none is checked for null here, unlike the
        // expired card.
        titleTextView.setText(title);
        subtitleTextView.setText(subtitle);
        typeOfTicketTextView.setText(typeOfTicket);
        if (validId != null) {
            validIdTextView.setText(validId);
            validIdTextView.setVisibility(VISIBLE);
        } else {
            validIdTextView.setVisibility(GONE);
        }
        readTermsTextView.setText(readTerms);
        useByTextView.setText(useBy);
    }

    void activateTextView() {
        // Ignored until both a listener and a holder are set; the order item passed may still be
        // null.
        if (ticketOnClickListener != null && dataHolder != null) {
            ticketOnClickListener.onActivate(dataHolder.orderItem);
        }
    }

    void repurchaseTextView() {
        if (ticketOnClickListener != null && dataHolder != null) {
            ticketOnClickListener.onRepurchase(dataHolder.orderItem);
        }
    }

    void termsAndConditionsTextView() {
        if (ticketOnClickListener != null && dataHolder != null) {
            ticketOnClickListener.onTermsAndConditions(dataHolder.orderItem);
        }
    }
}
