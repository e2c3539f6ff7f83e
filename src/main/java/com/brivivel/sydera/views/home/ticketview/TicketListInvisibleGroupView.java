/*
 * Placeholder group row that the ticket list adapter shows for a section with no tickets; it
 * inflates its own fixed layout and nothing else. The create factory builds it in code and runs
 * onFinishInflate directly. The inflated flag stops a later framework call from adding the layout
 * a second time.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TicketListInvisibleGroupView extends RelativeLayout {

    private boolean inflated = false;

    public TicketListInvisibleGroupView(Context context) {
        super(context);
    }

    public static TicketListInvisibleGroupView create(Context context) {
        TicketListInvisibleGroupView ticketListInvisibleGroupView = new TicketListInvisibleGroupView(context);
        ticketListInvisibleGroupView.onFinishInflate();
        return ticketListInvisibleGroupView;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflates with this view as the parent, so the layout's contents become its own
            // children.
            inflate(getContext(), 2131493081, this);
        }
        super.onFinishInflate();
    }

    public TicketListInvisibleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketListInvisibleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TicketListInvisibleGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
