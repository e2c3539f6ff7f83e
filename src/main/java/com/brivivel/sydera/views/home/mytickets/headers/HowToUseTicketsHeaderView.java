/*
 * Shows the how-to-use-tickets layout with a clickable card, filled on XML inflation or through
 * create(). The click setter relies on the card that onFinishInflate looks up, so inflation must
 * come first.
 */
package com.brivivel.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brivivel.sydera.R;

public class HowToUseTicketsHeaderView extends FrameLayout {

    private boolean inflated = false;
    /**
     * Null until onFinishInflate has run; package-private, so other classes in this package can
     * reach it.
     */
    CardView ticketsCard;
    
    public HowToUseTicketsHeaderView(@NonNull Context context) {
        super(context);
    }

    public HowToUseTicketsHeaderView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HowToUseTicketsHeaderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HowToUseTicketsHeaderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static HowToUseTicketsHeaderView create(Context context) {
        HowToUseTicketsHeaderView ticketListItem = new HowToUseTicketsHeaderView(context);

        ticketListItem.onFinishInflate();

        return ticketListItem;
    }

    /**
     * Calling this before create() or XML inflation throws a NullPointerException because
     * ticketsCard is still null; returning this lets setup calls chain.
     */
    public HowToUseTicketsHeaderView setCardOnClickListener(View.OnClickListener onClickListener) {
        ticketsCard.setOnClickListener(onClickListener);
        return this;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.qr_ticket_how_to_layout, this);

            // Looked up only on the first inflation; if the layout lacks this id the field stays
            // null and the click setter fails.
            ticketsCard = findViewById(R.id.clickable_card);
        }

        super.onFinishInflate();
    }
}
