/*
 * Supplies the card's layout and view wiring: it inflates the card layout into itself once,
 * assigns the base class's view fields by id, and connects the add-to-basket and terms texts to
 * addToBasket and openTermsAndConditions. It also overrides setLoading so the base logic runs
 * inside a Runnable handed to b_2.a. Because the base class calls setLoading itself, those calls
 * go through this override.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TicketDetailedCardView_
    extends TicketDetailedCardView
    implements a_2, b
{

    private boolean viewInflated = false;

    private final c inflateHolder = new c();

    public TicketDetailedCardView_( Context context ) {
        super( context );
        init_();
    }

    public TicketDetailedCardView_( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init_();
    }

    public TicketDetailedCardView_( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        init_();
    }

    /**
     * A view built in code is not inflated from XML, so the framework never calls onFinishInflate
     * for it; create calls it by hand so the layout is inflated before the view is returned.
     */
    public static TicketDetailedCardView create( Context context ) {
        TicketDetailedCardView_ instance = new TicketDetailedCardView_( context );
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The viewInflated flag keeps the layout from being inflated into this view a second time
        // if onFinishInflate runs again.
        if ( ! viewInflated ) {
            viewInflated = true;
            inflate( getContext(), R.layout.view_ticket_detailed_card_layout, this );
            inflateHolder.a( (a_2) this );
        }
        super.onFinishInflate();
    }

    private void init_() {
        c previousHolder = c.a( inflateHolder );
        c.a( (b) this );
        c.a( previousHolder );
    }

    @Override
    public < T extends View > T a( int id ) {
        return (T) findViewById( id );
    }

    @Override
    public void a( a_2 hasViews ) {
        progressBar = (ProgressBar) hasViews.a( R.id.ticketProgressBar );
        mainCardLayout = (RelativeLayout) hasViews.a( R.id.mainCardRelativeLayout );
        titleTextView = (TextView) hasViews.a( R.id.titleTextView );
        subtitleTextView = (TextView) hasViews.a( R.id.subtitleTextView );
        priceTextView = (TextView) hasViews.a( R.id.priceTextView );
        passengerTypeLayout = (ItemSelectLayout) hasViews.a( R.id.selectPassengerTypeView );
        typeOfTicketTextView = (TextView) hasViews.a( R.id.typeOfTicketTextView );
        validIdTextView = (TextView) hasViews.a( R.id.validIDTextView );
        readTermsTextView = (TextView) hasViews.a( R.id.readTermsTextView );
        passengerTypeText = (SCTextView) hasViews.a( R.id.selectPassengerTypeText );
        blueLineImageView = (ImageView) hasViews.a( R.id.blueLineImageView );
        View view_addToBasketTextView = hasViews.a( R.id.addToBasketTextView );
        View view_termsAndConditionsTextView = hasViews.a( R.id.termsAndConditionsTextView );

        if ( view_addToBasketTextView != null ) {
            view_addToBasketTextView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    TicketDetailedCardView_.this.addToBasket();
                }
            });
        }
        if ( view_termsAndConditionsTextView != null ) {
            view_termsAndConditionsTextView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    TicketDetailedCardView_.this.openTermsAndConditions();
                }
            });
        }
    }

    // Always posted to the UI thread.
    @Override
    void setLoading(final boolean isLoading ) {
        b_2.a( "", new Runnable() {
            @Override
            public void run() {
                TicketDetailedCardView_.super.setLoading( isLoading  );
            }
        }, 0 );
    }
}
