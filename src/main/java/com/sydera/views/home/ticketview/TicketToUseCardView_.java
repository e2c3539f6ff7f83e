/*
 * Gives the to-use card its layout and wiring. The first onFinishInflate inflates
 * view_ticket_to_use into this view and passes it to the injector. a(a_2) binds the parent's view
 * fields by id and attaches the activate, repurchase and terms tap handlers. build creates an
 * instance in code and calls onFinishInflate itself. setupViewUi is overridden so that on the main
 * thread it updates the views at once, while from any other thread it wraps the update in a
 * Runnable given to b_2.a.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TicketToUseCardView_
    extends TicketToUseCardView
    implements a_2, b
{

    /**
     * Makes onFinishInflate inflate and bind only on its first call; later calls just reach the
     * parent.
     */
    private boolean initialized = false;
    private final c injector = new c();

    public TicketToUseCardView_(Context context) {
        super(context);
        init_();
    }

    public TicketToUseCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TicketToUseCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public TicketToUseCardView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A card built in code gets no inflation callback, so onFinishInflate is called here and
     * setupView may follow right after.
     */
    public static TicketToUseCardView build(Context context) {
        TicketToUseCardView_ instance = new TicketToUseCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_ticket_to_use, this);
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
        useByTextView = ((TextView) hasViews.a(R.id.useByTextView));
        blueLineImageView = ((ImageView) hasViews.a(R.id.blueLineImageView));
        {
            View view = hasViews.a(R.id.activateTextView);
            // Each tap handler is attached only if the layout has that view. It calls the parent's
            // matching method, which still ignores taps until a listener and holder are set.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TicketToUseCardView_.this.activateTextView();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.a(R.id.repurchaseTextView);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TicketToUseCardView_.this.repurchaseTextView();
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
                        TicketToUseCardView_.this.termsAndConditionsTextView();
                    }

                }
                );
            }
        }
    }

    @Override
    void setupViewUi(final String title, final String subtitle, final String typeOfTicket, final String validId, final String readTerms, final String useBy) {
        // Compares the current thread with the main looper's thread. On the main thread the
        // parent's setupViewUi runs synchronously and returns here, so the text is set before this
        // call ends.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setupViewUi(title, subtitle, typeOfTicket, validId, readTerms, useBy);
            return;
        }
        // From any other thread the update is captured in a Runnable whose final parameters it
        // reads, and the views change only when that Runnable runs.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                TicketToUseCardView_.super.setupViewUi(title, subtitle, typeOfTicket, validId, readTerms, useBy);
            }

        }
        , 0);
    }

}
