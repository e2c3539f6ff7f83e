/*
 * Shows a pending-tickets header with a refresh button, a count label and an action link, all
 * bound in onFinishInflate. Instances come from XML or from create(), which triggers that binding
 * by hand. Each setter returns this for chaining and needs the binding to have run, since the
 * three view fields start null.
 */
package com.brivivel.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public class RefreshPendingTicketHeaderView extends FrameLayout {

    private boolean inflated = false;
    private SCButton refreshButton;
    private SCTextView countText;
    private SCTextView actionText;

    public RefreshPendingTicketHeaderView(@NonNull Context context) {
        super(context);
    }

    public RefreshPendingTicketHeaderView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshPendingTicketHeaderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RefreshPendingTicketHeaderView create(Context context) {
        RefreshPendingTicketHeaderView ticketListItem = new RefreshPendingTicketHeaderView(context);

        ticketListItem.onFinishInflate();

        return ticketListItem;
    }

    /**
     * The count only picks the plural form of the resource through getQuantityText and is not
     * formatted into the text; in English, for example, 1 selects the "one" form and 3 the "other"
     * form.
     */
    public RefreshPendingTicketHeaderView setTicketCount(int count) {
        countText.setText(getResources().getQuantityText(R.plurals.treadmill_my_tickets, count));
        return this;
    }

    /**
     * Needs actionText bound by onFinishInflate first, else a NullPointerException.
     */
    public RefreshPendingTicketHeaderView setActionClickListener(View.OnClickListener onClickListener) {
        actionText.setOnClickListener(onClickListener);
        return this;
    }


    /**
     * Same precondition: refreshButton is null before inflation.
     */
    public RefreshPendingTicketHeaderView setRefreshClickListener(View.OnClickListener onClickListener) {
        refreshButton.setOnClickListener(onClickListener);
        return this;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.my_pending_tickets_header, this);

            // These ids must exist in the inflated layout; a missing one leaves its field null and
            // the matching setter throws.
            refreshButton = findViewById(R.id.refresh_pending_tickets);
            countText = findViewById(R.id.ticket_count_text);
            actionText = findViewById(R.id.action_text);
        }
        super.onFinishInflate();
    }
}
