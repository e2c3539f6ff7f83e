package com.brivivel.sydera.views.planner.details;

import com.brivivel.sydera.R;

import w2.a_2;
import w2.c1_2;

/**
 * Navigation directions out of the journey details screen.
 */
public class JourneyDetailsFragmentDirections {
    /**
     * The returned action carries no arguments, so the destination gets none from it.
     */
    public static c1_2 openJourneyDetailsAction() {
        return new a_2(R.id.openJourneyDetailsAction);
    }
}
