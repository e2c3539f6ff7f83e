/*
 * Binds BoughtTicketCardView to its layout through AndroidAnnotations. Each constructor registers
 * the card with its own OnViewChangedNotifier. onFinishInflate inflates
 * fragment_bought_ticket_card_layout into the card once and fires that notifier, and onViewChanged
 * then looks up every view field, wires the click handlers and applies the card style. Cards
 * created in Java should come from build, which runs onFinishInflate itself; a card made with a
 * plain constructor has null fields. setLoading is redirected onto the UI thread, so observers can
 * call it from any thread.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoughtTicketCardView_
    extends BoughtTicketCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate the layout only once, however many times it is called.
     */
    private boolean inflated = false;
    /**
     * Per-instance notifier, so only this card's onViewChanged runs when its own views appear.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BoughtTicketCardView_(Context context) {
        super(context);
        initInjection();
    }

    public BoughtTicketCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public BoughtTicketCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }

    /**
     * Calls onFinishInflate by hand, because that call is what inflates the layout and binds the
     * views for a card built in code.
     */
    public static BoughtTicketCardView build(Context context) {
        BoughtTicketCardView_ instance = new BoughtTicketCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Adds the layout's children to this card as root before notifying, so the lookups in
            // onViewChanged can find them.
            inflate(getContext(), R.layout.fragment_bought_ticket_card_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * registerOnViewChangedListener adds to whichever notifier is current. This swaps in the
     * card's own notifier for that call and then restores the previous one.
     */
    private void initInjection() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.ticketProgressBar));
        mainCardLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.mainCardRelativeLayout));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.titleTextView));
        subtitleText = ((TextView) hasViews.internalFindViewById(R.id.subtitleTextView));
        priceText = ((TextView) hasViews.internalFindViewById(R.id.priceTextView));
        fullPriceText = ((TextView) hasViews.internalFindViewById(R.id.fullPriceTextView));
        typeOfTicketText = ((TextView) hasViews.internalFindViewById(R.id.typeOfTicketTextView));
        readTermsText = ((TextView) hasViews.internalFindViewById(R.id.readTermsTextView));
        validIdText = ((TextView) hasViews.internalFindViewById(R.id.validIDTextView));
        trashImage = ((ImageView) hasViews.internalFindViewById(R.id.trashImageView));
        blueLineImage = ((ImageView) hasViews.internalFindViewById(R.id.blueLineImageView));
        ticketsCountText = ((TextView) hasViews.internalFindViewById(R.id.ticketsCount));
        discountBoxesStub = ((ViewStub) hasViews.internalFindViewById(R.id.discountBoxesStub));
        // The add, terms and delete views are only needed as click targets, so they are not kept
        // as fields.
        View view_addTicket = hasViews.internalFindViewById(R.id.addAnotherTextView);
        View view_readTerms = hasViews.internalFindViewById(R.id.termsAndConditionsTextView);
        View view_deleteTicket = hasViews.internalFindViewById(R.id.deleteTicket);
        // Each click target is optional; if the layout lacks one, that action is simply left
        // unwired.
        if (view_addTicket!= null) {
            view_addTicket.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BoughtTicketCardView_.this.addTicket();
                }

            });
        }
        if (view_readTerms!= null) {
            view_readTerms.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BoughtTicketCardView_.this.readTerms();
                }

            });
        }
        if (view_deleteTicket!= null) {
            view_deleteTicket.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BoughtTicketCardView_.this.deleteTicket();
                }

            });
        }
        if (trashImage!= null) {
            trashImage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BoughtTicketCardView_.this.trashTicket();
                }

            });
        }
        applyCardStyle();
    }

    /**
     * Queues the visibility change on the main thread with no delay instead of applying it in
     * place, so callers on any thread can use it.
     */
    @Override
    void setLoading(final boolean loading) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BoughtTicketCardView_.super.setLoading(loading);
            }

        }, 0L);
    }

}
