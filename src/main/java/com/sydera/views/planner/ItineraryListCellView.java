/*
 * Fills one itinerary row in the planner list: departure and arrival times, trip length, changes,
 * a trip path drawn by JourneyDetailsHelper, ticket prices, and wheelchair and disruption
 * indicators. The click handlers pass the stored itinerary to the stored delegate, so setData must
 * run before them. The view fields and journeyDetailsHelper are assigned by the subclass during
 * construction and inflation.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.Constants;
import com.sydera.R;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.DateUtils;
import com.sydera.views.common.component.SCButton;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ItineraryListCellView extends FrameLayout {

    TextView tvTimeDeparts;
    TextView tvTimeArrives;
    TextView tvTripTime;
    TextView tvChanges;
    TextView date;
    TextView tvAreMobileTicketPrice;
    SCButton btnBuyMobileTicketText;
    LinearLayout panelTripBreakdown;
    LinearLayout noMobileTicketAvailablePanel;
    LinearLayout otherOptionsPanel;
    View iconWheelchair;
    View itineraryDisruptions;
    ViewGroup datePanel;
    ViewGroup btnBuyMobileTicket;

    /**
     * Supplies the changes text and adds the trip path views.
     */
    JourneyDetailsHelper journeyDetailsHelper;

    private Itinerary itinerary;
    private ItineraryInfoViewDelegate delegate;

    public ItineraryListCellView(Context context) {
        super(context);
    }

    /**
     * Can be called again for a reused row: it empties panelTripBreakdown before adding the path
     * and sets each visibility it handles in both branches. isBottomView removes the bottom margin
     * that otherwise separates this row from the next.
     */
    public void setData(Itinerary itinerary, ItineraryInfoViewDelegate delegate, boolean isBottomView) {

        this.itinerary = itinerary;
        this.delegate = delegate;

        // Constants.thirtySecondsMillis is added before the time is passed with the HH:mm pattern;
        // with a thirty-second value, a departure at 10:14:40 becomes 10:15:10 and so reads 10:15,
        // while 10:14:20 still reads 10:14.
        tvTimeDeparts.setText(DateUtils.a("HH:mm", new Date(itinerary.getTripStart().getTime() + Constants.thirtySecondsMillis)));
        tvTimeArrives.setText(DateUtils.a("HH:mm", new Date(itinerary.getTripEnd().getTime() + Constants.thirtySecondsMillis)));
        tvTripTime.setText(DateUtils.a(itinerary.getTotalTripTime()));
        tvChanges.setText(journeyDetailsHelper.getChangesText(itinerary));

        date.setText(itinerary.getDateInMonthYearFormat());
        // The date panel is hidden on every bind; showDatePanel turns it back on for the rows the
        // caller chooses.
        datePanel.setVisibility(View.GONE);

        panelTripBreakdown.removeAllViews();
        journeyDetailsHelper.addTripPath(itinerary, panelTripBreakdown);

        List<Itinerary.TripSegmentDescription> tripSegmentDescriptions = itinerary.getTripDescription();
        // A trip counts as walk-only only when it has exactly one segment and that segment's mode
        // is Walk; an empty segment list is not walk-only and gets the ticket panels.
        boolean walkOnly = tripSegmentDescriptions.size() == 1 && tripSegmentDescriptions.get(0).getTransportMode() == ItineraryLeg.TransportMode.Walk;


        if (walkOnly) {
            //hide buy tickets buttons
            btnBuyMobileTicket.setVisibility(View.GONE);
            otherOptionsPanel.setVisibility(View.GONE);
            noMobileTicketAvailablePanel.setVisibility(View.GONE);
        } else {
            // Both prices must be above zero to offer the mobile-ticket button; if either is 0 or
            // less, the row shows the no-mobile-ticket panel and the all-options text without a
            // price. Prices use two decimals in the default locale, so 3.5 is shown as 3.50 in an
            // English locale.
            if (itinerary.getTicketLowestPrice() > 0 && itinerary.getTicketMobileLowestPrice() > 0) {
                tvAreMobileTicketPrice.setText(getContext().getString(
                        R.string.all_ticket_option_from,
                        String.format("%.2f", itinerary.getTicketLowestPrice())));

                btnBuyMobileTicketText.setText(getContext().getString(
                        R.string.buy_mobile_tickets_from,
                        String.format("%.2f", itinerary.getTicketMobileLowestPrice())));

                btnBuyMobileTicket.setVisibility(View.VISIBLE);
                noMobileTicketAvailablePanel.setVisibility(View.GONE);

            } else {
                tvAreMobileTicketPrice.setText(getContext().getString(R.string.all_ticket_option));

                noMobileTicketAvailablePanel.setVisibility(View.VISIBLE);
                btnBuyMobileTicket.setVisibility(View.GONE);
            }

            // Shown for every trip that is not walk-only, whatever the prices.
            otherOptionsPanel.setVisibility(View.VISIBLE);
        }

        //handle wheelchair icon visibility
        if (itinerary.hasWheelchairAccess()) {
            iconWheelchair.setVisibility(View.VISIBLE);
        } else {
            iconWheelchair.setVisibility(View.GONE);
        }

        //adjust margin for bottom view
        MarginLayoutParams layoutParams = (MarginLayoutParams) getChildAt(0).getLayoutParams();
        // The cast above assumes the first child has MarginLayoutParams; the separator height
        // becomes the gap below every row except the bottom one.
        if (isBottomView) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.planner_list_separator_height);
        }

        // Hidden when CollectionUtils.a returns true for the disruptions list, shown otherwise.
        itineraryDisruptions.setVisibility(CollectionUtils.a((Collection<?>) itinerary.getDisruptions()) ? GONE : VISIBLE);
    }

    public void showDatePanel() {
        datePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the disruptionsClickEvent tag first and then needs the delegate supplied by setData.
     */
    void onDisruptionsClicked() {
        BrivivelTagManager_.getInstance(getContext()).sendTag("disruptionsClickEvent", null);
        delegate.onDisruptionsRequested(itinerary);
    }

    void onDetailsClicked() {
        delegate.onItineraryDetails(itinerary);
    }

    void onOtherOptionsClicked() {
        delegate.onOtherOptionsRequested();
    }

    /**
     * Does nothing until setData has supplied a delegate.
     */
    void onBuyMobileTicketClicked() {
        if (delegate != null) {
            delegate.onBuyMobileTicketRequested(itinerary);
        }
    }

    /**
     * Implemented by the list owner to handle the row's four actions.
     */
    public interface ItineraryInfoViewDelegate {

        void onItineraryDetails(Itinerary itinerary);

        void onDisruptionsRequested(Itinerary itinerary);

        void onBuyMobileTicketRequested(Itinerary itinerary);

        void onOtherOptionsRequested();
    }

}
