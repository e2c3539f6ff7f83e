/*
 * Describes one navigation action, NavigateToGoTFLConfirmation, as a NavDirections object that
 * pairs the action id R.id.navigate_to_goTFLConfirmation with an optional
 * JourneyPlannerOutsideAlertFragment.DestinationType kept in a string-keyed map. getArguments
 * turns that map into a Bundle, and equals, hashCode and toString read the same map and the action
 * id.
 */
package com.brivivel.sydera.views.plannernew;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.planner.JourneyPlannerOutsideAlertFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class JourneyPlannerFragmentNewDirections {
  public static class NavigateToGoTFLConfirmation implements NavDirections {
    /**
     * Starts empty; getArguments and equals see the destinationType key as present only once
     * something has been put here.
     */
    private HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without a destinationType key the bundle comes back empty rather than holding a null
      // entry.
      if (arguments.containsKey("destinationType")) {
        JourneyPlannerOutsideAlertFragment.DestinationType destinationType = (JourneyPlannerOutsideAlertFragment.DestinationType) arguments.get("destinationType");
        // A null value goes through putParcelable whatever the class; otherwise the declared class
        // picks putParcelable or putSerializable, and the exception branch runs only if it
        // implements neither.
        if (Parcelable.class.isAssignableFrom(JourneyPlannerOutsideAlertFragment.DestinationType.class) || destinationType == null) {
          __result.putParcelable("destinationType", Parcelable.class.cast(destinationType));
        } else if (Serializable.class.isAssignableFrom(JourneyPlannerOutsideAlertFragment.DestinationType.class)) {
          __result.putSerializable("destinationType", Serializable.class.cast(destinationType));
        } else {
          throw new UnsupportedOperationException(JourneyPlannerOutsideAlertFragment.DestinationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_goTFLConfirmation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public JourneyPlannerOutsideAlertFragment.DestinationType getDestinationType() {
      return (JourneyPlannerOutsideAlertFragment.DestinationType) arguments.get("destinationType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToGoTFLConfirmation that = (NavigateToGoTFLConfirmation) object;
      if (arguments.containsKey("destinationType") != that.arguments.containsKey("destinationType")) {
        return false;
      }
      if (getDestinationType() != null ? !getDestinationType().equals(that.getDestinationType()) : that.getDestinationType() != null) {
        return false;
      }
      // getActionId always returns the same resource id for this class, so in practice only the
      // argument map decides equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDestinationType() != null ? getDestinationType().hashCode() : 0);
      // The action id is folded in last: with no destination the result is 31 * (31 * 1 + 0) + id,
      // that is 961 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToGoTFLConfirmation(actionId=" + getActionId() + "){"
          + "destinationType=" + getDestinationType()
          + "}";
    }
  }
}
