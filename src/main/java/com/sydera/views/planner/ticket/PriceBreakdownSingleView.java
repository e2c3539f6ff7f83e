/*
 * One row of a ticket's price breakdown: a passenger class label, a formatted price and, for the
 * Group class only, a panel listing the ticket count for each passenger class in the filters.
 * Callers create it through PriceBreakdownSingleView_.build, then call setUp once the fields are
 * assigned.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sydera.R;
import com.sydera.model.tickets.PassengerClass;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.views.common.component.SCTextView;

/**
 * Displays price breakdown. For passenger class of type group details are shown.
 */
public class PriceBreakdownSingleView extends RelativeLayout {
    SCTextView type;

    SCTextView price;

    ViewGroup groupDetailsPanel;

    public PriceBreakdownSingleView(Context context) {
        super(context);
    }

    public PriceBreakdownSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceBreakdownSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * passengerClassFilters is only read when passengerClass matches the Group code ignoring case,
     * so "group" and "GROUP" both match; for any other class the filters are never touched.
     */
    public void setUp(String passengerClass, String priceString, PassengerClassFilters passengerClassFilters){
        type.setText(String.format(getContext().getString(R.string.one_type_of_ticket), passengerClass));
        price.setText(priceString);

        if(passengerClass.equalsIgnoreCase(PassengerClass.Code.Group.toString())) {
            // Clearing first means a second setUp call replaces the group lines instead of
            // appending another set.
            groupDetailsPanel.removeAllViews();

            for(PassengerClassFilters.PassengerClassFilter pcf: passengerClassFilters.getTicketsPerPassengerClass()){
                GroupPassengerClassSingleTextView view = GroupPassengerClassSingleTextView_.build(getContext());
                // Each filter entry becomes one line whose text is built from its passenger class
                // and ticket quantity.
                view.setText(PassengerClass.getPluralDescription(getContext(), pcf.getPassengerClass(), pcf.getTicketsQuantity()));
                groupDetailsPanel.addView(view);
            }
        }

    }
}
