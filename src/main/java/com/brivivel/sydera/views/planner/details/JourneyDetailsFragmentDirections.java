/*
 * Supplies two NavDirections objects, each carrying only an action id from R and no arguments,
 * ready to hand to a NavController.
 */
package com.brivivel.sydera.views.planner.details;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class JourneyDetailsFragmentDirections {
    @NonNull
    public static NavDirections navigateToDisruptions() {
        return new ActionOnlyNavDirections(R.id.navigateToDisruptions);
    }

    public static NavDirections openJourneyDetailsAction() {
        return new ActionOnlyNavDirections(R.id.openJourneyDetailsAction);
    }
}
