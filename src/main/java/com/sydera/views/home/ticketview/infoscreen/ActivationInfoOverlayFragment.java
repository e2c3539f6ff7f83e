/*
 * Shows an offline-usage notice that logs its screen on resume and calls closeOverlay(true) when
 * Close is tapped.
 */
package com.sydera.views.home.ticketview.infoscreen;

import com.sydera.views.base.OverlayFragment;

public class ActivationInfoOverlayFragment extends OverlayFragment {
    @Override public void onResume() {
        super.onResume();
        this.appSeeUtils.logScreen("tooMuchOfflineAlert");
    }

    void onCloseClicked() {
        closeOverlay(true);
    }
}
