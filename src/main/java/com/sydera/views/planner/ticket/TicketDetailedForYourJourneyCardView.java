/*
 * Card for one ticket group in a recycler list. setupView sorts the group's tickets, colours the
 * side stripe, fills title, validity and total price, rebuilds the collapsible price breakdown
 * with one row per ticket, and shows times and discount card text for the first ticket. Its view
 * fields, dividerHeight and click handling are assigned by TicketDetailedForYourJourneyCardView_,
 * so cards are built through that class. Add-to-basket and terms clicks go to the
 * AddYourJourneyTicketToBasketListener, and a loading state hides the card content until the
 * listener's observer reports the tickets were added.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.utils.DateUtils;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Ticket group card where a detailed price breakdown can be displayed using
 * {@link PriceBreakdownSingleView} components.
 */
public class TicketDetailedForYourJourneyCardView extends RelativeLayout {

    ProgressBar progressBar;

    RelativeLayout mainCardRelativeLayout;

    TextView titleTextView;
    TextView subtitleTextView;
    TextView priceTextView;
    TextView validIDTextView;

    TextView readTermsTextView;

    ImageView blueLineImageView;

    ViewGroup priceBreakdownContainer;

    ViewGroup priceBreakdownPanel;

    ImageView iconChevron;

    /**
     * Index into the sorted ticket list whose times and discount text are shown; setupView resets
     * it to 0.
     */
    int selectedTicket;
    TicketGroup ticketGroup;
    /**
     * Set by the adapter when the card is built; when null, terms clicks do nothing.
     */
    AddYourJourneyTicketToBasketListener addToBasketListener;

    /**
     * Separator height in whole pixels, read from R.dimen.divider_height in the subclass
     * constructor, before any setupView call.
     */
    int dividerHeight;

    public int getSelectedTicket() {
        return selectedTicket;
    }

    public void setAddToBasketClickedListener(AddYourJourneyTicketToBasketListener addToBasketListener) {
        this.addToBasketListener = addToBasketListener;
    }

    public TicketDetailedForYourJourneyCardView(Context context) {
        super(context);
    }

    public TicketDetailedForYourJourneyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketDetailedForYourJourneyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs again each time a recycled card is rebound: it clears loading and rebuilds the
     * breakdown rows rather than adding to them.
     */
    public void setupView(TicketGroup ticketGroup, PassengerClassFilters passengerClassFilters) {
        // Sorts the caller's list in place, by the passenger class name. A null ticketGroup or
        // ticket list is not sorted. An empty ticket list reaches get(0) below and throws.
        if (ticketGroup != null && ticketGroup.getTickets() != null) {
            Collections.sort(ticketGroup.getTickets(), (ticket, t1) -> String.valueOf(ticket.getTicketPassengerClass()).compareTo(String.valueOf(t1.getTicketPassengerClass())));
        }
        // Reset so a rebound card shows the first ticket's details, not an index left from the
        // previous group.
        selectedTicket = 0;

        // Clears any loading state a recycled card kept from an earlier add-to-basket click.
        setLoading(false);
        this.ticketGroup = ticketGroup;

        if (ticketGroup != null) {
            // The stripe colour follows the first ticket after sorting, so a weekly first ticket
            // makes the whole card red even if the other tickets are not weekly.
            boolean isWeeklyTicket = ticketGroup.getTickets().get(0).getDurationCategory() == DurationCategoryCode.WeeklyTicket;
            if (isWeeklyTicket) {
                blueLineImageView.setImageResource(R.color.red);
            } else {
                blueLineImageView.setImageResource(R.color.blue);
            }
            blueLineImageView.invalidate();

            //time set in setTimesTexts
            titleTextView.setText(ticketGroup.getTicketName());
            subtitleTextView.setText(ticketGroup.getTicketValidityDescription());
            // The displayed total is that of the first fulfilment sales channels group only.
            priceTextView.setText(TextFormatUtils.formatPrice(getContext(), ticketGroup.getFulfilmentSalesChannelsGroupsList().getFulfilmentSalesChannelsGroups().get(0).getTotalPrice()));

            List<Ticket> tickets = ticketGroup.getTickets();
            if(tickets!=null){
                // Removing old children first keeps a rebound card from showing the previous
                // group's rows.
                priceBreakdownContainer.removeAllViews();

                // add separator
                View separator = new View(getContext());
                // Full-width line dividerHeight pixels tall, drawn at 20% opacity in grey6 above
                // the first breakdown row.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
                separator.setLayoutParams(params);
                separator.setAlpha(0.2f);
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey6));
                priceBreakdownContainer.addView(separator);

                // add price breakdown components to container
                for(Ticket ticket: tickets){
                    // Tickets without a passenger class get no breakdown row; every row gets the
                    // same filters, which it only reads for the Group class.
                    if (ticket.getTicketPassengerClass() != null) {
                        String ticketPassengerClass = ticket.getTicketPassengerClass().toString();
                        float ticketPrice = ticket.getTicketPrice();

                        PriceBreakdownSingleView priceBreakdownSingleView = PriceBreakdownSingleView_.build(getContext());
                        priceBreakdownSingleView.setUp(ticketPassengerClass, TextFormatUtils.formatPrice(getContext(), ticketPrice), passengerClassFilters);
                        priceBreakdownContainer.addView(priceBreakdownSingleView);
                    }
                }
            }

            // Uses selectedTicket, which is 0 here, so the times and discount card text come from
            // the first ticket after sorting.
            setTimesTexts(ticketGroup.getTickets().get(selectedTicket));
            setDiscountTextView(selectedTicket);
        }
    }

    /**
     * Without a start date the terms text is left as it was, so a rebound card can keep an earlier
     * ticket's travel window.
     */
    private void setTimesTexts(Ticket ticket) {
        Date ticketStartDate = ticket.getStartDate();
        if (ticketStartDate != null) {
            Date ticketEndDate = ticket.getEndDate();
            readTermsTextView.setText(DateUtils.formatTravelWindow(getContext(), ticketStartDate, ticketEndDate, ticket.getFixedActiveDuration(), ticket.getDurationCategory()));
        }
    }

    /**
     * The discount card text is shown only when its trimmed form is longer than one character: " X
     * " trims to "X" (length 1) and is hidden, while "16-25" is shown. Otherwise the view is GONE
     * and takes no space.
     */
    private void setDiscountTextView(int position) {
        List<Ticket> tickets = ticketGroup.getTickets();
        if (tickets != null && !tickets.isEmpty() && tickets.get(position)
                .getTicketDiscountCardDescription() != null && tickets.get(position)
                .getTicketDiscountCardDescription().trim().length() > 1) {
            validIDTextView.setText(tickets.get(position).getTicketDiscountCardDescription());
            validIDTextView.setVisibility(View.VISIBLE);
        } else {
            validIDTextView.setVisibility(GONE);
        }
    }

    /**
     * Shows the progress bar before calling the listener, and the observer clears it once the
     * tickets are added. The observer holds the card only through a WeakReference, so a listener
     * keeping the observer does not keep a discarded card in memory; if the card has been
     * collected, the callback does nothing.
     */
    void onAddToBasketClicked() {
        setLoading(true);
        if (addToBasketListener != null) {
            addToBasketListener.addTicketsToBasket(ticketGroup.getTickets(), new AddYourJourneyTicketToBasketListener.TicketForYourJourneyAddedObserver() {
                WeakReference<TicketDetailedForYourJourneyCardView> viewRef = new WeakReference<>(TicketDetailedForYourJourneyCardView.this);

                @Override
                public void onTicketsAdded() {
                    TicketDetailedForYourJourneyCardView strongRef = viewRef.get();
                    if (strongRef != null) {
                        strongRef.setLoading(false);
                    }
                }
            });
        }
    }

    /**
     * The null check covers calls made before the subclass has assigned the views. While loading,
     * the content is INVISIBLE rather than GONE, so it keeps its layout space behind the progress
     * bar.
     */
    void setLoading(boolean loading) {
        if (progressBar != null && mainCardRelativeLayout != null) {
            if (loading) {
                progressBar.setVisibility(View.VISIBLE);
                mainCardRelativeLayout.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(GONE);
                mainCardRelativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the whole group to the listener's addToBasket; with no group or no listener it does
     * nothing.
     */
    void onTermsClicked() {
        if (ticketGroup != null && addToBasketListener != null) {
            addToBasketListener.addToBasket(ticketGroup);
        }
    }

    /**
     * The container's current visibility decides the direction: a visible breakdown collapses and
     * the chevron rotates up, otherwise it expands and the chevron rotates down.
     */
    void toggleBreakdown() {
        if (priceBreakdownContainer.getVisibility() == View.VISIBLE) {
            ViewUtils.collapseView(priceBreakdownContainer);
            // set group status
            ViewUtils.rotateUp(iconChevron);
        } else {
            ViewUtils.expandView(priceBreakdownContainer);
            // set group status
            ViewUtils.rotateDown(iconChevron);
            // Only expanding sends the focus event, so accessibility services hear about the panel
            // when the breakdown opens.
            setAccessibility();
        }
    }

    void setAccessibility() {
        if (priceBreakdownPanel != null) {
            priceBreakdownPanel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
    }
}
