/*
 * Builds a FrameLayout header that fills itself from the downloading-pending-tickets layout. It is
 * filled either when XML inflation completes or through create() for instances built in code, and
 * a flag keeps the layout from being added twice.
 */
package com.brivivel.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

public class DownloadingPendingTicketsHeaderView extends FrameLayout {

    /**
     * Set on the first onFinishInflate call so later calls skip inflation and only reach the
     * superclass.
     */
    private boolean inflated = false;

    public DownloadingPendingTicketsHeaderView(@NonNull Context context) {
        super(context);
    }

    public DownloadingPendingTicketsHeaderView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadingPendingTicketsHeaderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DownloadingPendingTicketsHeaderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static DownloadingPendingTicketsHeaderView create(Context context) {
        DownloadingPendingTicketsHeaderView ticketListItem =
                new DownloadingPendingTicketsHeaderView(context);

        // A view constructed in code never gets this callback from the framework, so without the
        // manual call the header would stay empty.
        ticketListItem.onFinishInflate();

        return ticketListItem;
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, whether created from code or from XML
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.my_pending_tickets_header_downloading, this);
        }
        super.onFinishInflate();
    }
}
