/*
 * Subclass of ItineraryListCellView that inflates cell_itinerary_list into itself, gets a
 * JourneyDetailsHelper during construction, binds the row's fields from the inflated children and
 * attaches click listeners that call the parent's handlers. The single constructor runs init.
 * onFinishInflate, called by build, inflates once and then hands the view to viewNotifier. Binding
 * must happen before setData, which reads the fields directly.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.SCButton;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class ItineraryListCellView_ extends ItineraryListCellView implements a_2, b {
    private boolean alreadyInflated = false;
    private final c viewNotifier = new c();

    /**
     * Creating the view in code is the only way it gets inflated, since there is no AttributeSet
     * constructor for layout inflation to use.
     */
    public static ItineraryListCellView build(Context context) {
        ItineraryListCellView_ instance = new ItineraryListCellView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ItineraryListCellView_(Context context) {
        super(context);
        this.init();
    }

    /**
     * The flag keeps the row layout from being added twice if onFinishInflate is called again.
     */
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(this.getContext(), R.layout.cell_itinerary_list, this);
            this.viewNotifier.a((a_2) this);
        }

        super.onFinishInflate();
    }

    /**
     * journeyDetailsHelper comes from JourneyDetailsHelper_.getInstance for this view's context
     * and is set before inflation, so setData can use it.
     */
    private void init() {
        c previousNotifier = c.a(this.viewNotifier);
        c.a((b) this);
        this.journeyDetailsHelper = JourneyDetailsHelper_.getInstance(this.getContext());
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }

    /**
     * Binds each of the parent's fourteen view fields; buttonSeeDetails is only held locally
     * because it is needed just for its listener.
     */
    @Override
    public void a(a_2 hasViews) {
        this.tvTimeDeparts = (TextView) hasViews.a(R.id.tvTimeDeparts);
        this.tvTimeArrives = (TextView) hasViews.a(R.id.tvTimeArrives);
        this.tvTripTime = (TextView) hasViews.a(R.id.tvTripTime);
        this.tvChanges = (TextView) hasViews.a(R.id.tvChanges);
        this.date = (TextView) hasViews.a(R.id.date);
        this.tvAreMobileTicketPrice = (TextView) hasViews.a(R.id.tvAreMobileTicketPrice);
        this.btnBuyMobileTicketText = (SCButton) hasViews.a(R.id.btnBuyMobileTicketText);
        this.panelTripBreakdown = (LinearLayout) hasViews.a(R.id.panelTripBreakdown);
        this.noMobileTicketAvailablePanel = (LinearLayout) hasViews.a(R.id.noMobileTicketAvailablePanel);
        this.otherOptionsPanel = (LinearLayout) hasViews.a(R.id.otherOptionsPanel);
        this.iconWheelchair = hasViews.a(R.id.iconWheelchair);
        this.itineraryDisruptions = hasViews.a(R.id.itineraryDisruptions);
        this.datePanel = (ViewGroup) hasViews.a(R.id.datePanel);
        this.btnBuyMobileTicket = (ViewGroup) hasViews.a(R.id.btnBuyMobileTicket);
        View buttonSeeDetails = hasViews.a(R.id.buttonSeeDetails);

        // Listeners are attached only to views the layout has; the whole otherOptionsPanel and
        // btnBuyMobileTicket groups act as click targets, so a tap anywhere inside them fires the
        // handler.
        if (itineraryDisruptions != null) {
            itineraryDisruptions.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ItineraryListCellView_.this.onDisruptionsClicked();
                }
            });
        }

        if (buttonSeeDetails != null) {
            buttonSeeDetails.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ItineraryListCellView_.this.onDetailsClicked();
                }
            });
        }

        if (otherOptionsPanel != null) {
            otherOptionsPanel.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ItineraryListCellView_.this.onOtherOptionsClicked();
                }
            });
        }

        // When setData hides this button with GONE it receives no taps, so the buy handler runs
        // only for rows showing a mobile-ticket price.
        if (btnBuyMobileTicket != null) {
            btnBuyMobileTicket.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ItineraryListCellView_.this.onBuyMobileTicketClicked();
                }
            });
        }
    }
}
