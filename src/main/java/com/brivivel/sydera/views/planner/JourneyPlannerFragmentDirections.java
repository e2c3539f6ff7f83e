/*
 * Builds the navigation action from the journey planner: navigateToGoTFLConfirmation wraps a
 * required DestinationType in a NavDirections object. That object reports
 * R.id.navigateToGoTFLConfirmation as its action id and packs the argument into a new Bundle each
 * time getArguments is called. equals and hashCode cover both the argument and the action id.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

import java.io.Serializable;
import java.util.HashMap;

public class JourneyPlannerFragmentDirections {
  /**
   * A null destinationType makes the constructor throw IllegalArgumentException, so no object is
   * returned.
   */
  public static NavigateToGoTFLConfirmation navigateToGoTFLConfirmation(
      JourneyPlannerOutsideAlertFragment.DestinationType destinationType) {
    return new NavigateToGoTFLConfirmation(destinationType);
  }

  public static class NavigateToGoTFLConfirmation implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToGoTFLConfirmation(
        JourneyPlannerOutsideAlertFragment.DestinationType destinationType) {
      // Null is rejected up front, so getDestinationType never returns null on objects made here.
      if (destinationType == null) {
          throw new IllegalArgumentException("Argument \"destinationType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destinationType", destinationType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so this branch is always taken.
      if (arguments.containsKey("destinationType")) {
        JourneyPlannerOutsideAlertFragment.DestinationType destinationType = (JourneyPlannerOutsideAlertFragment.DestinationType) arguments.get("destinationType");
        // A null value or a Parcelable class goes through putParcelable; otherwise the value is
        // stored with putSerializable if the class is Serializable.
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
    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public int getActionId() {
      return R.id.navigateToGoTFLConfirmation;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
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
      // The action id is a constant, so two objects of this class differ only by destinationType.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDestinationType() != null ? getDestinationType().hashCode() : 0);
      // With destination hash h and action id a, the result is 31 * (31 + h) + a = 961 + 31h + a.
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
