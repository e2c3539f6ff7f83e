/*
 * Offers to leave the app for alertUrl. Opening sends a tag with linkOpened true and starts a view
 * intent, while cancelling sends the tag with false and dismisses. After opening, the overlay
 * closes in onResume once the user returns.
 */
package com.sydera.views.planner;

import android.content.Intent;
import android.net.Uri;

import com.sydera.logic.BrivivelTagManager;
import com.sydera.views.base.OverlayFragment;

public class JourneyPlannerOutsideAlertFragment extends OverlayFragment
{
    String alertUrl;

    boolean linkOpened = false;

    void openExternalLink() {
        // A null or empty URL dismisses without sending a tag or launching anything.
        if (alertUrl != null && !alertUrl.isEmpty()) {
            getBrivivelTagManager().sendTag(
                    "externalLinkClickEvent",
                    BrivivelTagManager.Tag.builder()
                            .linkUrl(alertUrl)
                            .linkOpened("true")
                            .build()
            );
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alertUrl));
            getContext().startActivity(intent);
            // Set after the launch, so the next onResume closes the overlay.
            linkOpened = true;
        } else {
            dismissOverlay();
        }
    }

    void logCancel() {
        getBrivivelTagManager().sendTag(
                "externalLinkClickEvent",
                BrivivelTagManager.Tag.builder()
                        .linkUrl(alertUrl)
                        .linkOpened("false")
                        .build()
        );
        dismissOverlay();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        appSeeUtils.logScreen("moreTicketsAlert");

        // Close the alert once the user comes back after the link was opened
        if (linkOpened) {
            dismissOverlay();
        }
    }

    void onAlertClosed() { }
}
