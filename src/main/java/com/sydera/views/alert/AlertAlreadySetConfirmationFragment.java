package com.sydera.views.alert;

import com.sydera.views.base.OverlayFragment;

/**
 * Simple message shown to user as an overlay, as they've already set an alert.
 *
 */
public class AlertAlreadySetConfirmationFragment extends OverlayFragment {

    /**
     * When "OK" button has been pressed.
     */
    void onConfirmClicked() {
        // Closes the overlay; nothing else is recorded, so the alert stays as it was.
        dismissOverlay();
    }

    void onPanelTouched() {
        // Nothing to do; the touch listener only consumes touches on the panel.
    }
}
