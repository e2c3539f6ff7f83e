/*
 * Concrete ticket card that the adapter builds in code. Each constructor runs init, which reads
 * dividerHeight from resources; build then calls onFinishInflate, which inflates the card layout
 * once. a(a_2) assigns every view field by id through a(int), a findViewById on this card, and
 * attaches click handlers to the add-to-basket text, the terms text and the breakdown panel.
 * setLoading and setAccessibility are overridden so that the base behaviour runs inside a Runnable
 * handed to b_2.a instead of directly.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TicketDetailedForYourJourneyCardView_ extends TicketDetailedForYourJourneyCardView
        implements a_2, b {

    private boolean inflated = false;
    private final c notifier = new c();

    public TicketDetailedForYourJourneyCardView_(Context context) {
        super(context);
        init();
    }

    public TicketDetailedForYourJourneyCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketDetailedForYourJourneyCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Calls onFinishInflate itself because Android only calls it after inflating a view from XML;
     * without it the card layout would never be added to a card made in code.
     */
    public static TicketDetailedForYourJourneyCardView build(Context context) {
        TicketDetailedForYourJourneyCardView_ instance = new TicketDetailedForYourJourneyCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated into the card a second time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_ticket_detailed_for_your_journey_card_layout, this);
            notifier.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        c c1 = c.a(notifier);
        Resources resources_ = getContext().getResources();
        c.a((b) this);
        // getDimensionPixelOffset drops any fraction, so 1.5 px becomes a divider 1 pixel tall.
        dividerHeight = resources_.getDimensionPixelOffset(R.dimen.divider_height);
        c.a(c1);
    }

    @Override
    public <T extends View> T a(int i) {
        return (T) findViewById(i);
    }

    @Override
    public void a(a_2 counter) {
        progressBar = (ProgressBar) counter.a(R.id.ticketProgressBar);
        mainCardRelativeLayout = (RelativeLayout) counter.a(R.id.mainCardRelativeLayout);
        titleTextView = (TextView) counter.a(R.id.titleTextView);
        subtitleTextView = (TextView) counter.a(R.id.subtitleTextView);
        priceTextView = (TextView) counter.a(R.id.priceTextView);
        validIDTextView = (TextView) counter.a(R.id.validIDTextView);
        readTermsTextView = (TextView) counter.a(R.id.readTermsTextView);
        blueLineImageView = (ImageView) counter.a(R.id.blueLineImageView);
        priceBreakdownContainer = (ViewGroup) counter.a(R.id.priceBreakdownContainer);
        priceBreakdownPanel = (ViewGroup) counter.a(R.id.priceBreakdownPanel);
        iconChevron = (ImageView) counter.a(R.id.iconChevron);
        // The two text views are kept only as locals because they need click handlers but no
        // field.
        View view = counter.a(R.id.addToBasketTextView);
        View view1 = counter.a(R.id.termsAndConditionsTextView);

        // Each handler is attached only when its id exists in the inflated layout; a layout
        // lacking one of these views simply has no such click.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TicketDetailedForYourJourneyCardView_.this.onAddToBasketClicked();
                }
            });
        }

        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TicketDetailedForYourJourneyCardView_.this.onTermsClicked();
                }
            });
        }

        if (priceBreakdownPanel != null) {
            priceBreakdownPanel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TicketDetailedForYourJourneyCardView_.this.toggleBreakdown();
                }
            });
        }
    }

    @Override
    void setLoading(final boolean loading) {
        // The base setLoading runs only when b_2.a runs this Runnable, passed with 0L; loading is
        // final so the Runnable can capture it.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                TicketDetailedForYourJourneyCardView_.super.setLoading(loading);
            }

        }
        , 0L);
    }

    @Override
    void setAccessibility() {
        // Same pattern as setLoading, passed with 500L instead of 0L.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                TicketDetailedForYourJourneyCardView_.super.setAccessibility();
            }

        }
        , 500L);
    }

}
