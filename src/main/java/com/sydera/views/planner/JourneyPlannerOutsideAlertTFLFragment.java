/*
 * Alert fragment variant that logs a screen view on each resume. When asked to open the link, it
 * sends two analytics tags and opens alertUrl in an external viewer, or dismisses the overlay if
 * no URL is set.
 */
package com.sydera.views.planner;

import android.content.Intent;
import android.net.Uri;

import com.sydera.logic.BrivivelTagManager;

public class JourneyPlannerOutsideAlertTFLFragment extends JourneyPlannerOutsideAlertFragment {
    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("externalUrlAlert");
    }

    @Override
    void openExternalLink() {
        // Both null and empty strings take the dismiss path below.
        if (alertUrl != null && !alertUrl.isEmpty()) {
            getBrivivelTagManager().sendTag("externalLinkClickEvent", BrivivelTagManager.Tag.builder().url(alertUrl).external("true").build());
            analyticsAppsFlyerManager.sendTag("planJourneyTFLClickEvent", null);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(alertUrl));
            getContext().startActivity(intent);
            // Set only after startActivity returns, so the state-saving subclass stores true just
            // when the intent was started.
            linkOpened = true;
            return;
        }
        dismissOverlay();
    }
}
