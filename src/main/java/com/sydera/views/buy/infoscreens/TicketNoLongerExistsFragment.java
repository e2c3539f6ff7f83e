/*
 * Overlay that logs the ticket-unavailable screen on each resume; dismiss closes the overlay, and
 * panel touches are ignored here.
 */
package com.sydera.views.buy.infoscreens;

import com.sydera.views.base.OverlayFragment;

public class TicketNoLongerExistsFragment extends OverlayFragment {

    void onPanelTouched() {
    }

    void dismiss() {
        closeOverlay(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("ticketUnavailableAlert");
    }
}
