/*
 * Shows an expired or already-activated ticket as a card. setupView reads the ticket from the
 * DataHolder's order item and builds display strings from it: name, validity, passenger class,
 * discount card, travel window, and activation or expiry time. It also picks a stripe color and
 * hands the strings to setupViewUi. The view fields and the listener start null and are filled
 * from outside. repurchaseTextView and termsAndConditionsTextView forward taps to the
 * TicketOnClickListener with the stored order item. setupView must run after the view fields are
 * bound, because it uses the stripe image field directly.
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

public class TicketExpiredCardView extends RelativeLayout implements MyTicketsInterface {

    /**
     * Assigned from outside this class once the layout is bound; null until then.
     */
    TextView titleTextView;
    TextView subtitleTextView;
    TextView validIdTextView;
    TextView typeOfTicketTextView;
    TextView readTermsTextView;
    TextView usedOnTextView;
    ImageView blueLineImageView;

    TicketOnClickListener ticketOnClickListener;
    /**
     * Last holder passed to setupView; the tap methods read its order item and do nothing while it
     * is null.
     */
    DataHolder dataHolder;

    @Override
    public void setTicketOnClickListener(TicketOnClickListener ticketOnClickListener) {
        this.ticketOnClickListener = ticketOnClickListener;
    }

    public TicketExpiredCardView(Context context) {
        super(context);
    }

    public TicketExpiredCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketExpiredCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The RelativeLayout constructor that takes a default style resource exists only from API 21,
     * which this annotation records.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TicketExpiredCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setupView(DataHolder data) {
        // data must not be null, since its orderItem is read directly. When the order item or its
        // ticket is null, only the holder is stored and no text changes.
        dataHolder = data;
        if (dataHolder.orderItem != null) {
            Ticket ticket = dataHolder.orderItem.getTicket();
            if (ticket != null) {
                // equals is called on the constant, so a null duration category falls to the blue
                // branch instead of throwing; only WeeklyTicket gets red.
                if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
                    blueLineImageView.setImageResource(R.color.red);
                } else {
                    blueLineImageView.setImageResource(R.color.blue);
                }

                String title = ticket.getTicketName();
                String subtitle = ticket.getTicketValidityDescription();
                // one_type_of_ticket is used as a format string whose placeholder receives the
                // passenger class text.
                String typeOfTicket = String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getPassengerClassString());
                String validId = null;
                // Shown only when the trimmed length exceeds one character: " X " trims to length
                // 1 and stays hidden, while "XY" is shown. The untrimmed value is what gets
                // displayed.
                if (ticket.getTicketDiscountCardDescription() != null && ticket.getTicketDiscountCardDescription().trim().length() > 1) {
                     validId = ticket.getTicketDiscountCardDescription();
                }
                String readTerms = null;
                Date startDate = ticket.getStartDate();
                // Without a start date the travel window text stays null; the end date may still
                // be null and is passed on as is.
                if(startDate!= null){
                    Date endDate = ticket.getEndDate();
                    readTerms = DateUtils.formatTravelWindow(getContext(), startDate, endDate, ticket.getFixedActiveDuration(), ticket.getDurationCategory());
                }

                String usedOn = null;
                // Activation time wins over expiration time: with both set, the card reads
                // activated_on, and with neither, usedOn stays null.
                if (dataHolder.activationTime != null) {
                    String expired = DateUtils.formatDate("d MMM yyyy",dataHolder.activationTime);
                    usedOn = String.format(getContext().getString(R.string.activated_on), expired);
                } else if (dataHolder.expirationTime != null) {
                    String expired = DateUtils.formatDate("d MMM yyyy", dataHolder.expirationTime);
                    usedOn = String.format(getContext().getString(R.string.expired_on), expired);
                }

                setupViewUi(title, subtitle, typeOfTicket, validId, readTerms, usedOn);
            }
        }
    }

    void setupViewUi(String title, String subtitle, String typeOfTicket, String validId, String readTerms, String usedOn) {
        // Returns without touching any text if a text view was not bound, so a call before binding
        // changes nothing; the stripe image is not part of this check.
        if(titleTextView == null || subtitleTextView == null || typeOfTicketTextView == null || validIdTextView == null
                || readTermsTextView == null || usedOnTextView == null)   return;

        titleTextView.setText(title);
        subtitleTextView.setText(subtitle);
        typeOfTicketTextView.setText(typeOfTicket);
        // A null validId removes the row from the layout with GONE rather than leaving blank
        // space.
        if (validId != null) {
            validIdTextView.setText(validId);
            validIdTextView.setVisibility(VISIBLE);
        } else {
            validIdTextView.setVisibility(GONE);
        }
        readTermsTextView.setText(readTerms);
        usedOnTextView.setText(usedOn);
    }

    void repurchaseTextView() {
        // Taps before a listener or holder is set are ignored; the order item passed on may itself
        // be null.
        if (ticketOnClickListener != null && dataHolder != null) {
            ticketOnClickListener.onRepurchase(dataHolder.orderItem);
        }
    }

    void termsAndConditionsTextView() {
        // Same guard as the repurchase action, forwarding to onTermsAndConditions instead.
        if (ticketOnClickListener != null && dataHolder != null) {
            ticketOnClickListener.onTermsAndConditions(dataHolder.orderItem);
        }
    }
}
