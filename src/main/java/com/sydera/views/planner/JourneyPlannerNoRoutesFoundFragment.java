package com.sydera.views.planner;

import com.sydera.views.base.OverlayFragment;

/**
 * Overlay shown when the planner finds no routes. Tapping OK is the only way to close it.
 */
public class JourneyPlannerNoRoutesFoundFragment extends OverlayFragment
{
    @Override
    public void onResume()
    {
        super.onResume();
        appSeeUtils.logScreen("noRoutesAlert");
    }

    void btnOK() { dismissOverlay(); }

    // Touches on the main panel are consumed without any further action
    void onTouchOutside() {}
}
