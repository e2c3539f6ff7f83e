/*
 * Gives the expired-ticket card its layout and wiring. The first onFinishInflate inflates
 * view_ticket_expired into this view and passes the view to the injector. a(a_2) binds every view
 * field of the parent by id and attaches the repurchase and terms tap handlers. build creates the
 * card in code and calls onFinishInflate itself, so the fields are bound before setupView is used.
 * setupViewUi is overridden so the parent's version runs inside a Runnable given to b_2.a.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TicketExpiredCardView_
    extends TicketExpiredCardView
    implements a_2, b
{

    /**
     * Guards onFinishInflate so the layout is inflated and bound at most once, even if the method
     * is called again, for example after build.
     */
    private boolean initialized = false;
    private final c injector = new c();

    public TicketExpiredCardView_(Context context) {
        super(context);
        init_();
    }

    public TicketExpiredCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TicketExpiredCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public TicketExpiredCardView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so onFinishInflate is called here to
     * inflate the layout and bind the fields before the card is returned.
     */
    public static TicketExpiredCardView build(Context context) {
        TicketExpiredCardView_ instance = new TicketExpiredCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_ticket_expired, this);
            injector.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        c previousInjector = c.a(injector);
        c.a((b) this);
        c.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(a_2 hasViews) {
        titleTextView = ((TextView) hasViews.a(R.id.titleTextView));
        subtitleTextView = ((TextView) hasViews.a(R.id.subtitleTextView));
        validIdTextView = ((TextView) hasViews.a(R.id.validIDTextView));
        typeOfTicketTextView = ((TextView) hasViews.a(R.id.typeOfTicketTextView));
        readTermsTextView = ((TextView) hasViews.a(R.id.readTermsTextView));
        usedOnTextView = ((TextView) hasViews.a(R.id.usedOnTextView));
        blueLineImageView = ((ImageView) hasViews.a(R.id.blueLineImageView));
        {
            View view = hasViews.a(R.id.repurchaseTextView);
            // A tap handler is attached only when the layout contains that view, so a missing
            // action view is skipped without error.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TicketExpiredCardView_.this.repurchaseTextView();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.a(R.id.termsAndConditionsTextView);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TicketExpiredCardView_.this.termsAndConditionsTextView();
                    }

                }
                );
            }
        }
    }

    @Override
    void setupViewUi(final String title, final String subtitle, final String typeOfTicket, final String validId, final String readTerms, final String usedOn) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                TicketExpiredCardView_.super.setupViewUi(title, subtitle, typeOfTicket, validId, readTerms, usedOn);
            }

        }
        , 0);
    }

}
