/*
 * Gives the alert screen its navigation action by passing the DestinationType to
 * JourneyNavGraphDirections.toGoExternalConfirmation, so the action id and argument packing come
 * from that class.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.sydera.JourneyNavGraphDirections;

public class JourneyPlannerOutsideAlertFragmentDirections {
  public static JourneyNavGraphDirections.NavigateToGoExternalConfirmation navigateToGoExternalConfirmation(
      JourneyPlannerOutsideAlertFragment.DestinationType destinationType) {
    return JourneyNavGraphDirections.toGoExternalConfirmation(destinationType);
  }
}
