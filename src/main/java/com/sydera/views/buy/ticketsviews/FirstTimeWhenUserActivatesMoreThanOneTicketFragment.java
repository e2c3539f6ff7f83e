/*
 * Overlay alert that logs the ticketsScrollAlert screen on resume, and records in the UI
 * preferences that it was seen before dismissing itself.
 */
package com.sydera.views.buy.ticketsviews;

import com.sydera.model.preferences.UIPrefs_;
import com.sydera.views.base.OverlayFragment;

public class FirstTimeWhenUserActivatesMoreThanOneTicketFragment extends OverlayFragment {

    UIPrefs_ prefs;

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("ticketsScrollAlert");
    }

    void markSeenAndDismiss() {
        prefs.isFirstTimeWhenUserActivatesMoreThanOneTicketFragment().set(true);
        dismissAlert();
    }

    void dismissAlert() {
        dismissOverlay();
    }
}
