/*
 * Shows a group of tickets offered for a planned journey as one expandable card and forwards its
 * actions to an AddYourJourneyTicketToBasketListener. The layout is inflated once in
 * onFinishInflate, and setupView then fills it. setupView sorts the group's tickets by passenger
 * class and styles the card from the first ticket. It sums every ticket's price into the total and
 * rebuilds one breakdown row per ticket that has a passenger class. Tapping the header expands or
 * collapses that breakdown. Adding to the basket swaps the content for a progress bar until the
 * listener's observer reports that the tickets were added.
 */
package com.brivivel.sydera.views.planner.ticket;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.core.utils.DateUtils;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;
import com.brivivel.sydera.model.tickets.TicketExtKt;
import com.brivivel.sydera.model.tickets.TicketGroup;
import com.brivivel.sydera.utils.TextFormatUtils;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.utils.ViewUtils;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class TicketDetailedForYourJourneyCardView extends RelativeLayout {
    private boolean inflated = false;

    /**
     * May be null; every handler checks it before use, but addToBasket still shows the spinner
     * first.
     */
    AddYourJourneyTicketToBasketListener addToBasketListener;

    ProgressBar progressBar;
    RelativeLayout contentLayout;

    SCTextView titleText;
    SCTextView validityText;
    SCTextView priceText;
    SCTextView discountText;
    SCTextView travelDatesText;
    ImageView leftMarkImage;
    ImageView qrTicketImage;
    ImageView corporateLogoImage;
    View qrInfoView;
    LinearLayout breakdownContainer;
    ImageView expandArrowImage;
    RelativeLayout headerLayout;
    SCButton addToBasketButton;
    SCButton bookButton;
    int dividerHeight;
    /**
     * Reset to 0 by each setupView call; it picks the ticket whose dates and discount are shown.
     */
    int selectedTicketIndex;

    TicketGroup ticketGroup;

    public TicketDetailedForYourJourneyCardView(Context context) {
        super(context);
    }

    // Creates the view from code and inflates its layout right away.
    public static TicketDetailedForYourJourneyCardView create(Context context) {
        TicketDetailedForYourJourneyCardView ticketDetailedForYourJourneyCardView = new TicketDetailedForYourJourneyCardView(context);
        ticketDetailedForYourJourneyCardView.onFinishInflate();
        return ticketDetailedForYourJourneyCardView;
    }

    /**
     * The spinner is set before the listener check and is cleared only by the observer's
     * onTicketsAdded callback. All tickets in the group are sent together.
     */
    void addToBasket() {
        setLoading(true);
        if (addToBasketListener != null) {
            addToBasketListener.addTicketsToBasket(ticketGroup.getTickets(), new AddYourJourneyTicketToBasketListener.TicketForYourJourneyAddedObserver() {
                // Weak reference so a pending request does not keep the view alive.
                WeakReference<TicketDetailedForYourJourneyCardView> viewRef = new WeakReference<>(TicketDetailedForYourJourneyCardView.this);

                @Override
                public void onTicketsAdded() {
                    // get returns null once the view has been collected, and then there is nothing
                    // left to update.
                    TicketDetailedForYourJourneyCardView tdfyjcv = viewRef.get();
                    if (tdfyjcv != null) {
                        tdfyjcv.setLoading(false);
                    }
                }
            });
        }
    }

    /**
     * The current visibility of the breakdown decides the direction. Expanding also moves
     * accessibility focus to the header so screen readers follow the change.
     */
    void toggleBreakdown() {
        if (breakdownContainer.getVisibility() == VISIBLE) {
            ViewUtils.collapse(breakdownContainer);
            ViewUtils.rotateFromMinus180To0(expandArrowImage);
        } else {
            ViewUtils.expand(breakdownContainer);
            ViewUtils.rotateFrom0ToMinus180(expandArrowImage);
            setAccessibility();
        }
    }

    void onSelectTicket() {
        if (addToBasketListener != null) {
            addToBasketListener.onQrInfoClicked();
        }
    }

    void onBookTicketGroup() {
        if (ticketGroup != null && addToBasketListener != null) {
            addToBasketListener.onTicketGroupClicked(ticketGroup);
        }
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated only once, also when the view was created from code.
        if (!inflated) {
            inflated = true;
            // Inflates into this RelativeLayout so the findViewById lookups below can find the
            // children.
            View.inflate(getContext(), R.layout.view_ticket_detailed_for_your_journey, this);
            progressBar = findViewById(R.id.ticketLoading);
            contentLayout = findViewById(R.id.ticketContent);
            titleText = findViewById(R.id.ticketsViewDetailsName);
            validityText=findViewById(R.id.ticketValidity);
            priceText = findViewById(R.id.ticketsViewDetailsCost);
            discountText = findViewById(R.id.ticketDiscountDescription);
            travelDatesText = findViewById(R.id.ticketsViewDetailsTravel);
            leftMarkImage = findViewById(2131296424);
            breakdownContainer = findViewById(R.id.ticketBreakdownsLayout);
            expandArrowImage = findViewById(R.id.ticketsBreakdownArrowView);
            qrInfoView = findViewById(R.id.ticketQrInfoButton);
            qrInfoView.setOnClickListener(view -> onSelectTicket());
            qrTicketImage = findViewById(2131297014);
            corporateLogoImage = findViewById(R.id.corporate_ticket_logo);
            headerLayout = findViewById(R.id.ticketDIYHeaderLayout);
            headerLayout.setOnClickListener(view -> toggleBreakdown());
            addToBasketButton = findViewById(2131296343);
            addToBasketButton.setOnClickListener(view -> addToBasket());
            bookButton = findViewById(R.id.ticketsViewDetailsBookAgainButton);
            bookButton.setOnClickListener(view -> onBookTicketGroup());
        }
        super.onFinishInflate();
    }

    void setLoading(boolean isLoading) {
        // Does nothing before inflation, when these views are still null. INVISIBLE keeps the
        // content's space while the spinner shows, whereas GONE on the spinner removes it.
        if (progressBar == null || contentLayout == null) return;
        if (isLoading) {
            progressBar.setVisibility(VISIBLE);
            contentLayout.setVisibility(INVISIBLE);
        } else {
            progressBar.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);
        }
    }

    void setAccessibility() {
        if (headerLayout != null) {
            headerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
    }

    /**
     * Orders tickets by the text form of their passenger class, alphabetically. Tickets without a
     * passenger class come last.
     */
    private static int comparePassengerClass(Ticket o1, Ticket o2) {
        // When either class is null, Boolean.compare puts the non-null one first: false before
        // true gives -1 for (non-null, null), and two nulls compare as 0.
        if (o1.getTicketPassengerClass() == null || o2.getTicketPassengerClass() == null) {
            return Boolean.compare(o1.getTicketPassengerClass() == null, o2.getTicketPassengerClass() == null);
        }
        // Uses the text form of each class, so the order follows those strings and not any
        // declared order.
        return o1.getTicketPassengerClass().toString().compareTo(o2.getTicketPassengerClass().toString());
    }

    public void setupView(TicketGroup fullTicketGroup, PassengerClassFilters passengerClassFilters) {
        // Sorts the group's own list in place, so the caller's TicketGroup sees the new order and
        // index 0 below is the first ticket after sorting.
        Collections.sort(fullTicketGroup.getTickets(), (First, second) -> comparePassengerClass(First, second));
        selectedTicketIndex = 0;
        setLoading(false);
        this.ticketGroup = fullTicketGroup;
        // The group must hold at least one ticket, because the mark colour, type icon and logo all
        // come from this first ticket.
        Ticket ticket = fullTicketGroup.getTickets().get(0);
        leftMarkImage.setImageResource(TicketUtils.getLeftMarkColor(getContext(), ticket.getDurationCategory()));
        leftMarkImage.invalidate();
        if (ticket.isQrTicket()) {
            qrTicketImage.setImageResource(R.drawable.my_ticket_icon_qr_code);
            qrInfoView.setVisibility(VISIBLE);
        } else {
            qrTicketImage.setImageResource(R.drawable.my_ticket_icon_smartphone);
            qrInfoView.setVisibility(GONE);
        }
        if (ticket.isCorporate()) {
            corporateLogoImage.setVisibility(VISIBLE);
            Glide.with(getContext()).load(ticket.getCorporateLogo()).into(corporateLogoImage);
        } else {
            corporateLogoImage.setVisibility(GONE);
        }
        titleText.setText(ticketGroup.getTicketName());
        String validityDescription=ticketGroup.getTicketValidityDescription();
        if(TextUtils.isEmpty(validityDescription)){
            validityText.setVisibility(GONE);
        }else{
            validityText.setText(validityDescription);
            validityText.setVisibility(VISIBLE);
        }
        List<Ticket> all = fullTicketGroup.getTickets();
        if (all != null) {
            // Clearing first keeps repeated setupView calls from stacking rows; a faint divider
            // always comes first.
            breakdownContainer.removeAllViews();
            View horizontalSplit = new View(getContext());
            horizontalSplit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
            horizontalSplit.setAlpha(0.2f);
            horizontalSplit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_blue_dark));
            breakdownContainer.addView(horizontalSplit);
            // The total counts every ticket, but only tickets with a passenger class get a row.
            // For example, prices 2.5 and 1.5 give a total of 4.0, with one row for each ticket
            // that has a class.
            float totalPrice = 0.0f;
            for (Ticket t : all) {
                totalPrice += t.getTicketPrice();
                if (t.getTicketPassengerClass() != null) {
                    String passgerClassName = t.getTicketPassengerClass().toString();
                    float ticketPrice = t.getTicketPrice();
                    PriceBreakdownSingleView priceBreakdownSingleView = PriceBreakdownSingleView.create(getContext());
                    priceBreakdownSingleView.setUp(passgerClassName,
                            TextFormatUtils.getPriceString(getContext(), ticketPrice), passengerClassFilters);
                    breakdownContainer.addView(priceBreakdownSingleView);
                }
            }
            priceText.setText(TextFormatUtils.getPriceString(getContext(), totalPrice));
        }
        // Because the index was just reset, the dates and discount come from the first ticket
        // after sorting.
        Ticket selectedTicket = fullTicketGroup.getTickets().get(selectedTicketIndex);
        setTimesTexts(selectedTicket);
        setDiscountTextView(selectedTicketIndex);
    }

    /**
     * Shows the discount only when the list is non-empty and the ticket's trimmed description is
     * not empty; every other path ends by hiding the view.
     */
    private void setDiscountTextView(int selectedTicketIndex) {
        List<Ticket> tickets = ticketGroup.getTickets();
        if (tickets != null && !tickets.isEmpty()) {
            Ticket ticket = tickets.get(selectedTicketIndex);
            String discountCardDescription = TicketExtKt.getTrimmedTicketDiscountCardDescription(ticket);
            if (!TextUtils.isEmpty(discountCardDescription)) {
                discountText.setText(discountCardDescription);
                discountText.setVisibility(VISIBLE);
                return;
            }
        }
        discountText.setVisibility(GONE);
    }

    private void setTimesTexts(Ticket ticket) {
        // With no start date the travel text is left as it was, not cleared.
        if(ticket.getStartDate() != null) {
            travelDatesText.setText(DateUtils.ticketTravelDateDescription(getContext(), ticket));
        }
    }

    public TicketDetailedForYourJourneyCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TicketDetailedForYourJourneyCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setAddToBasketClickedListener(AddYourJourneyTicketToBasketListener addYourJourneyTicketToBasketListener) {
        this.addToBasketListener = addYourJourneyTicketToBasketListener;
    }
}
