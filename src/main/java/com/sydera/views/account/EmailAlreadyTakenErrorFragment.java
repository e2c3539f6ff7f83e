package com.sydera.views.account;

import com.sydera.views.base.OverlayFragment;

/**
 * Overlay shown when the email is already taken; it logs the screen on each resume and closes on
 * request.
 */
public class EmailAlreadyTakenErrorFragment extends OverlayFragment {

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("genericRegisterErrorAlert");
    }

    void onCloseClicked(){
        dismissOverlay();
    }

    /**
     * Kept as a target so the panel touch listener has something to call.
     */
    void onOverlayTouched(){
        // Touches on the panel are only consumed; nothing else happens.
    }
}
