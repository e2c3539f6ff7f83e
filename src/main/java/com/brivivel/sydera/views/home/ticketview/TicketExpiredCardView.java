/*
 * Card for one expired ticket, built in code through create, which calls onFinishInflate to
 * inflate the layout, find its children and wire both buttons. setupView keeps the DataHolder and
 * derives the title, validity, class, discount, travel and date strings from the order item's
 * ticket. It toggles the corporate logo and secondary button from the stamp, then hands the
 * strings to setupViewUi. Button taps forward the kept holder's order item to the
 * TicketOnClickListener, so they do nothing until both setupView and setTicketOnClickListener have
 * run.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivivel.core.model.tickets.DurationCategoryCode;
import com.brivivel.core.model.tickets.OrderItem;
import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.core.utils.DateUtils;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;
import com.brivivel.sydera.model.tickets.TicketExtKt;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public class TicketExpiredCardView extends FrameLayout implements MyTicketsInterface {

    SCTextView titleView;
    SCTextView validityView;
    SCTextView travelDateView;
    SCTextView passengerClassView;
    SCTextView discountView;
    SCTextView dateView;
    ImageView leftMarkView;
    SCButton primaryButton;
    SCButton secondaryButton;
    ImageView ticketIcon;
    ImageView corporateLogoView;


    TicketOnClickListener clickListener;
    DataHolder holder;

    /**
     * Prevents a second inflation when onFinishInflate runs both from create and from the
     * framework.
     */
    private boolean inflated = false;

    public TicketExpiredCardView(Context context) {
        super(context);
    }

    public static TicketExpiredCardView create(Context context) {
        TicketExpiredCardView ticketExpiredCardView = new TicketExpiredCardView(context);
        ticketExpiredCardView.onFinishInflate();
        return ticketExpiredCardView;
    }

    void onSecondaryActionClicked() {
        // Both checks are needed: a tap before setupView has no holder, and one before
        // setTicketOnClickListener has no listener, so either case is ignored.
        if (clickListener != null && holder != null) {
            clickListener.onSecondaryAction(holder.orderItem);
        }
    }

    void onPrimaryActionClicked() {
        if (clickListener != null && holder != null) {
            clickListener.onPrimaryAction(holder.orderItem);
        }
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), 2131493310, this);
            titleView = (SCTextView) findViewById(2131297828);
            validityView = (SCTextView) findViewById(2131297692);
            travelDateView = (SCTextView) findViewById(2131297467);
            passengerClassView = (SCTextView) findViewById(2131297912);
            discountView = (SCTextView) findViewById(2131297927);
            dateView = (SCTextView) findViewById(2131297925);
            leftMarkView = (ImageView) findViewById(2131297932);
            corporateLogoView = (ImageView) findViewById(2131296676);
            primaryButton = (SCButton) findViewById(2131297731);
            primaryButton.setOnClickListener(view -> onPrimaryActionClicked());
            secondaryButton = (SCButton) findViewById(2131297492);
            secondaryButton.setOnClickListener(view -> onSecondaryActionClicked());
            ticketIcon = (ImageView) findViewById(2131297016);
        }
        super.onFinishInflate();
    }

    @Override
    public void setupView(DataHolder holder) {
        this.holder = holder;
        OrderItem orderItem = holder.orderItem;
        // Nothing is updated when the order item or its ticket is missing, so a recycled card
        // keeps the text of its previous ticket.
        if (orderItem != null) {
            Ticket ticket = orderItem.getTicket();
            if (ticket != null) {
                leftMarkView.setImageResource(TicketUtils.getLeftMarkColor(getContext(), ticket.getDurationCategory()));
                if (ticket.isQrTicket()){
                    ticketIcon.setImageResource(2131231139);
                } else {
                    ticketIcon.setImageResource(2131231128);
                }
                String titleString = ticket.getTicketName();
                String validity = ticket.getTicketValidityDescription();
                String passengerClass = String.format(getContext().getString(2131886980), ticket.getPassengerClassString());
                String discount = TicketExtKt.getTrimmedTicketDiscountCardDescription(ticket);
                // An empty discount becomes null so that setupViewUi hides the discount line.
                if (TextUtils.isEmpty(discount)) discount = null;
                String travel = null;
                // Without a start date the travel text stays null, which clears the travel line in
                // setupViewUi.
                if (ticket.getStartDate() != null) {
                    travel = DateUtils.ticketTravelDateDescription(getContext(), ticket);
                }
                String date = null;

                // Activation takes precedence over expiration. For single-use tickets the pattern
                // becomes d MMM yyyy HH:mm, so the time is shown too. With neither date, date
                // stays null and the date line is cleared.
                if (holder.activationDate != null) {
                    String format = "d MMM yyyy";
                    if (ticket.getDurationCategory().equals(DurationCategoryCode.SINGLE_USE)){
                        format += " HH:mm";
                    }
                    date = String.format(getContext().getString(2131886151), DateUtils.formatDateWithFormatter(format, holder.activationDate));
                } else if (holder.expirationDate != null) {
                    date = String.format(getContext().getString(2131886520), DateUtils.formatDateWithFormatter("d MMM yyyy", holder.expirationDate));
                }

                // Needs a non-null stamp. The adapter sets the stamp together with the order item,
                // so a holder that reached this point has one.
                PurchasedTicketStamp purchasedTicketStamp = holder.purchasedTicketStamp;
                // Set Corporate Logo
                if (purchasedTicketStamp.isCorporate()) {
                    corporateLogoView.setVisibility(View.VISIBLE);
                    // Visibility is set in both branches because a recycled card may still show a
                    // logo from a previous ticket. Glide fills the image into the view once
                    // loaded.
                    Glide.with(getContext())
                            .load(purchasedTicketStamp.getCorporateLogo())
                            .into(corporateLogoView);
                } else {
                    corporateLogoView.setVisibility(View.GONE);
                }

                // If tickets are incorrect mode hide the secondary button
                if (holder.getPurchasedTicketStamp().isIncorrectMode()){
                    secondaryButton.setVisibility(GONE);
                } else {
                    secondaryButton.setVisibility(VISIBLE);
                }

                setupViewUi(titleString, validity, passengerClass, discount, travel, date);
            }
        }
    }

    void setupViewUi(String title, String validity, String passengerClass, String discount, String travel, String date) {
        // All six text views must have been found, which holds only after onFinishInflate;
        // otherwise this call changes nothing.
        if (titleView != null && validityView != null && passengerClassView != null && discountView != null && travelDateView != null && dateView != null) {
            titleView.setText(title);
            if (!TextUtils.isEmpty(validity)) {
                validityView.setText(validity);
                validityView.setVisibility(VISIBLE);
            } else {
                // The view is hidden here and shown again when a later ticket has a validity.
                validityView.setVisibility(GONE);
            }
            passengerClassView.setText(passengerClass);
            if (discount != null) {
                discountView.setText(discount);
                discountView.setVisibility(VISIBLE);
            } else {
                discountView.setVisibility(GONE);
            }
            // Travel and date are set without a visibility change, so a null value leaves an empty
            // but still visible line.
            travelDateView.setText(travel);
            dateView.setText(date);
        }
    }

    public TicketExpiredCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketExpiredCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TicketExpiredCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setTicketOnClickListener(TicketOnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
