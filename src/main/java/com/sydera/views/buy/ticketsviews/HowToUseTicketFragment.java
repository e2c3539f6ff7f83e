/*
 * Overlay that logs the howToUseAlert screen when resumed and closes itself through
 * dismissOverlay.
 */
package com.sydera.views.buy.ticketsviews;

import com.sydera.views.base.OverlayFragment;

public class HowToUseTicketFragment extends OverlayFragment {
    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("howToUseAlert");
    }

    void dismissHowToUse() {
        dismissOverlay();
    }
}
