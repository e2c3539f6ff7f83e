/*
 * Shows a try-again-later message built from the ticket's start date and time, logs its screen on
 * resume, and closes when Close is tapped.
 */
package com.sydera.views.home.ticketview.infoscreen;

import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.DateUtils;
import com.sydera.views.base.OverlayFragment;

import java.util.Date;

public class CantActivateTicketNowOverlayFragment extends OverlayFragment {
    Ticket ticket;

    TextView messageView;

    /**
     * Does nothing when no ticket is set; messageView must already be bound before this is called.
     */
    void updateMessage() {
        if (this.ticket != null) {
            Date startDate = this.ticket.getStartDate();
            messageView.setText(getString(R.string.try_again_later, DateUtils.formatDateTime(startDate)));
        }
    }

    @Override public void onResume() {
        super.onResume();
        this.appSeeUtils.logScreen("activationWindowErrorAlert");
    }

    void onCloseClicked() {
        closeOverlay(true);
    }
}
