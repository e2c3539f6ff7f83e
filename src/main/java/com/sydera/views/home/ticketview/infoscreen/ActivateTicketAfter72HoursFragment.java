/*
 * Shows an offline activation notice that logs its screen on resume and dismisses itself when OK
 * is tapped.
 */
package com.sydera.views.home.ticketview.infoscreen;

import com.sydera.views.base.OverlayFragment;

public class ActivateTicketAfter72HoursFragment extends OverlayFragment {
    @Override public void onResume() {
        super.onResume();
        this.appSeeUtils.logScreen("offlineActivationAlert");
    }

    void onOkClicked() {
        dismissOverlay();
    }
}
