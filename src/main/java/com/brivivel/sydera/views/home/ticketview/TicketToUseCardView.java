/*
 * Shows one purchased ticket as a card and passes its button taps to a TicketOnClickListener. The
 * layout is inflated once in onFinishInflate, either by the framework or through create, which
 * also looks up the child views and wires each click to one of the on*Click methods. The caller
 * then sets a listener and calls setupView. setupView stores the DataHolder and derives each
 * button's visibility and label from the PurchasedTicketStamp and the Ticket. It builds the
 * display strings and hands them to setupViewUi. Each click handler does nothing until both a
 * listener and a holder are present, so taps before setupView are ignored.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brivivel.core.model.tickets.OrderItem;
import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.core.utils.DateUtils;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public class TicketToUseCardView extends FrameLayout implements MyTicketsInterface {
    /**
     * Guards against a second inflation, because create calls onFinishInflate itself and the
     * framework may call it again later.
     */
    private boolean inflated = false;
    @Nullable
    TicketOnClickListener ticketClickListener;
    @Nullable
    MyTicketsInterface.DataHolder dataHolder;

    SCTextView nameText;
    SCTextView validityText;
    SCTextView travelDateText;
    SCTextView passengerClassText;
    SCTextView discountDescriptionText;
    SCTextView expiryText;
    SCButton detailsButton;
    SCButton secondaryButton;
    ImageView leftMarkImage;
    ImageView ticketTypeImage;
    ImageView corporateLogoImage;
    View activationsContainer;
    SCButton activateButton;
    SCButton refundButton;
    SCButton transferButton;
    TextView activationsText;

    /**
     * Does not inflate anything; views built with this constructor need onFinishInflate, which
     * create calls, before setupView touches any child view.
     */
    public TicketToUseCardView(Context context) {
        super(context);
    }

    // Creates the view from code and inflates its layout right away.
    public static TicketToUseCardView create(Context context) {
        TicketToUseCardView ticketToUseCardView = new TicketToUseCardView(context);
        ticketToUseCardView.onFinishInflate();
        return ticketToUseCardView;
    }

    /**
     * Activation and refund receive the whole holder, while transfer, secondary and details
     * receive only its order item.
     */
    void onActivateClick() {
        if (ticketClickListener != null && dataHolder != null) {
            ticketClickListener.onActivateClicked(dataHolder);
        }
    }

    void onTransferClick() {
        if (ticketClickListener != null && dataHolder != null) {
            ticketClickListener.onTransferClicked(dataHolder.orderItem);
        }
    }

    /**
     * Needs a holder to be set even though nothing from it is passed on.
     */
    void onActivationsClick(){
        if(ticketClickListener != null && dataHolder != null){
            ticketClickListener.onActivationsClicked();
        }
    }

    void onSecondaryClick() {
        if (ticketClickListener != null && dataHolder != null) {
            ticketClickListener.onSecondaryClicked(dataHolder.orderItem);
        }
    }

    void onDetailsClick() {
        if (ticketClickListener != null && dataHolder != null) {
            ticketClickListener.onDetailsClicked(dataHolder.orderItem);
        }
    }

    void onRefundClick() {
        if (ticketClickListener != null && dataHolder != null) {
            ticketClickListener.onRefundClicked(dataHolder);
        }
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated only once, also when the view was created from code.
        if (!inflated) {
            inflated = true;

            // Adds the layout's views as children of this FrameLayout; the findViewById calls
            // below depend on this having run first.
            View.inflate(getContext(), R.layout.layout_ticket_for_use, this);

            this.nameText = findViewById(R.id.ticketsViewDetailsName);
            this.validityText = findViewById(R.id.ticketValidity);
            this.travelDateText = findViewById(R.id.ticketsViewDetailsTravel);
            this.passengerClassText = findViewById(R.id.ticketsPassengerType);
            this.discountDescriptionText = findViewById(R.id.ticketDiscountDescription);
            this.expiryText = findViewById(R.id.ticketsViewDetailsValidUntil);
            this.leftMarkImage = findViewById(R.id.ticketDiscountsLeftRect);
            this.ticketTypeImage = findViewById(R.id.ticketTypeQr);
            this.corporateLogoImage = findViewById(R.id.corporate_ticket_logo);

            this.activationsContainer = findViewById(R.id.my_tickets_activation_view);
            this.activationsText = findViewById(R.id.my_tickets_multi_activation_text);

            // Both the container and the counter text open the activations list, so either can be
            // tapped.
            findViewById(R.id.buttonvLayout).setOnClickListener(view -> onActivationsClick());
            activationsText.setOnClickListener(view -> onActivationsClick());

            findViewById(R.id.buttonvLayout).setOnClickListener(view -> onActivationsClick());
            // Only the field is set here; its click listener is attached at the end of this block.
            transferButton= findViewById(R.id.my_tickets_transfer_button);

            this.detailsButton = findViewById(R.id.ticketsViewDetailsBookAgainButton);
            detailsButton.setOnClickListener(view -> onDetailsClick());

            this.secondaryButton = findViewById(R.id.ticketSeeDetailsButton);
            secondaryButton.setOnClickListener(view -> onSecondaryClick());

            this.activateButton = findViewById(R.id.ticketsViewDetailsActivateButton);
            activateButton.setOnClickListener(view -> onActivateClick());

            this.refundButton = findViewById(R.id.ticketRefundButton);
            refundButton.setOnClickListener(view -> onRefundClick());
            findViewById(R.id.my_tickets_transfer_button).setOnClickListener(view -> onTransferClick());
        }
        super.onFinishInflate();
    }

    public TicketToUseCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TicketToUseCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void setTicketOnClickListener(TicketOnClickListener ticketOnClickListener) {
        ticketClickListener = ticketOnClickListener;
    }

    @Override
    public void setupView(DataHolder dataHolder) {
        String ticketPassengerTypeText;
        // Stored before the null checks, so an early return leaves the holder set but leaves every
        // view showing what an earlier call put there.
        this.dataHolder=dataHolder;
        OrderItem orderItem = dataHolder.orderItem;
        if (orderItem == null) {
            return;
        }
        Ticket ticket = orderItem.getTicket();
        if (ticket == null) {
            return;
        }
        String ticketValidity;
        String ticketNameCity;
        String travelDate;

        // The colour of the side mark follows the ticket's duration category.
        leftMarkImage.setImageResource(TicketUtils.getLeftMarkColor(getContext(), ticket.getDurationCategory()));
        PurchasedTicketStamp purchasedTicketStamp = dataHolder.purchasedTicketStamp;
        String ticketExpiryDate = null;
        String activationNumberPrompt = null;
        // Without a stamp, the transfer, refund, activate label, type icon, logo and secondary
        // button keep their earlier state; only the activations row is hidden.
        if (purchasedTicketStamp != null) {

            // Transfer is shown only for a transferable ticket that is not deactivated; INVISIBLE
            // keeps the button's space in the layout, unlike GONE.
            if(!orderItem.isTransferable() || purchasedTicketStamp.isDeactivated()) {
                transferButton.setVisibility(View.INVISIBLE);
            }else{
                transferButton.setVisibility(View.VISIBLE);
            }
            if (dataHolder.purchasedTicketStamp.isQrTicket()) {

                ticketTypeImage.setImageResource(R.drawable.my_ticket_icon_qr_code);
                // QR tickets get one of two activate labels, depending on whether the stamp allows
                // activation after a deactivation.
                activateButton.setText(purchasedTicketStamp.isActivationAvailableAfterDeactivate() ? R.string.activate_ticket_on_the_bus: R.string.my_tickets_activate);
                if(purchasedTicketStamp.isRefundable()){
                    refundButton.setVisibility(View.VISIBLE);
                }else{
                    refundButton.setVisibility(View.GONE);
                }
            } else {
                // A non-QR ticket shows the smartphone icon and never offers refund.
                ticketTypeImage.setImageResource(R.drawable.my_ticket_icon_smartphone);
                activateButton.setText(getContext().getString(R.string.my_tickets_activate_without_positive));
                refundButton.setVisibility(View.GONE);
            }
            if (dataHolder.purchasedTicketStamp.isCorporate()) {
                corporateLogoImage.setVisibility(VISIBLE);
                Glide.with(getContext()).load(dataHolder.purchasedTicketStamp.getCorporateLogo()).into(corporateLogoImage);
            } else {
                corporateLogoImage.setVisibility(GONE);
            }
            if (dataHolder.getPurchasedTicketStamp().isIncorrectMode()) {
                secondaryButton.setVisibility(View.GONE);
            } else {
                secondaryButton.setVisibility(View.VISIBLE);
            }

            // The remaining-activations row appears only for an unactivated carnet with
            // activations left. For example, 3 remaining of 10 gives "3/10", which is put into the
            // localized format string.
            if(dataHolder.purchasedTicketStamp.isCarnetTicket() && dataHolder.purchasedTicketStamp.isUnActivated()){
                int remaining = ticket.getNumberOfActivationsRemaining();
                if(remaining > 0){
                    activationNumberPrompt = remaining+"/"+ticket.getTotalNumberOfActivations();
                    activationsContainer.setVisibility(VISIBLE);
                    activationsText.setText(String.format(getContext().getString(R.string.my_tickets_card_multiple_activations), activationNumberPrompt));
                }else{
                    activationsContainer.setVisibility(GONE);
                }
            }else{
                activationsContainer.setVisibility(GONE);
            }

                // The expiry text, formatted as time then day, month and year, is built only when
                // the stamp carries an expiry date; otherwise ticketExpiryDate stays null.
                if(dataHolder.purchasedTicketStamp.getExpiryDate()!=null) {
                    String expirydate = DateUtils.formatDateWithFormatter("HH:mm dd/MM/yyyy", dataHolder.purchasedTicketStamp.getExpiryDate());
                    ticketExpiryDate = String.format(getContext().getString(R.string.my_tickets_valid_until), expirydate);
                }


        } else {
            activationsContainer.setVisibility(GONE);
        }
        ticketValidity = ticket.getTicketValidityDescription();
        ticketPassengerTypeText = ticket.getPassengerClassString();
        ticketPassengerTypeText = String.format(getContext().getString(R.string.my_tickets_passenger_type_text), ticketPassengerTypeText);
        ticketNameCity = ticket.getTicketName();
        // A null travel date makes setupViewUi clear the travel text rather than hide the view.
        travelDate =ticket.getStartDate() !=null ? DateUtils.ticketTravelDateDescription(getContext(),ticket): null;
        String journeyValidUntilText = null;
        // The stamp's expiry text takes priority. The journey's valid-until date, formatted with
        // day, short month and year, is used only when no expiry text exists. When both are
        // missing, null is passed and the expiry text is cleared.
        if(dataHolder.journeyValidUntil != null && ticketExpiryDate == null ){
            journeyValidUntilText = String.format(getContext().getString(R.string.my_tickets_journey_valid_until), DateUtils.formatDateWithFormatter("d MMM yyyy", dataHolder.journeyValidUntil));
        }else{
            journeyValidUntilText = ticketExpiryDate;
        }
        setupViewUi(ticketNameCity,
                ticketValidity,
                ticketPassengerTypeText,
                ticket.getTicketDiscountCardDescription() != null && ticket.getTicketDiscountCardDescription().trim().length() > 1 ? ticket.getTicketDiscountCardDescription() : null,
                travelDate,
                journeyValidUntilText);
    }

    /**
     * Fills the text views. An empty validity text or a null discount text hides its view, and a
     * non-empty one shows it again.
     */
    void setupViewUi(String ticketName,
                     String ticketValidity,
                     String ticketPassengerType,
                     @Nullable String discountCardDescription,
                     String ticketTravelDate,
                     String ticketExpiryDate) {
        nameText.setText(ticketName);
        if (!TextUtils.isEmpty(ticketValidity)) {
            validityText.setText(ticketValidity);
            validityText.setVisibility(VISIBLE);
        } else {
            validityText.setVisibility(View.GONE);
        }
        passengerClassText.setText(ticketPassengerType);
        if (discountCardDescription != null) {
            discountDescriptionText.setText(discountCardDescription);
            discountDescriptionText.setVisibility(VISIBLE);
        } else {
            discountDescriptionText.setVisibility(View.GONE);
        }
        // These two views stay visible; a null value only empties their text.
        travelDateText.setText(ticketTravelDate);
        expiryText.setText(ticketExpiryDate);
    }
}
