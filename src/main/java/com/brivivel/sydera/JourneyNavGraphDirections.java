/*
 * Describes the journey graph's navigation actions for AndroidX Navigation. One action carries no
 * arguments and uses ActionOnlyNavDirections. The other carries a required DestinationType, kept
 * in a HashMap by argument name and copied into a new Bundle each time getArguments runs. equals
 * and hashCode cover the argument and the action ID.
 */
package com.brivivel.sydera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.planner.JourneyPlannerOutsideAlertFragment.DestinationType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class JourneyNavGraphDirections {
  public static NavigateToGoExternalConfirmation toGoExternalConfirmation(
      DestinationType destinationType) {
    return new NavigateToGoExternalConfirmation(destinationType);
  }

  public static NavDirections toJourneyNoArgs() {
    // This direction holds only the action ID and an empty set of arguments.
    return new ActionOnlyNavDirections(R.id.secondCheckBox);
  }

  @SuppressWarnings("unused")
  public static class NavigateToGoExternalConfirmation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToGoExternalConfirmation(DestinationType destinationType) {
      // A null destination type is rejected with IllegalArgumentException, so the stored value is
      // never null.
      if (destinationType == null) {
        throw new IllegalArgumentException("Argument \"destinationType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("destinationType", destinationType);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("destinationType")) {
        DestinationType destinationType = (DestinationType) arguments.get("destinationType");
        // The branch depends on the declared DestinationType class. A Parcelable type is stored
        // with putParcelable; otherwise a Serializable type, enums included, is stored with
        // putSerializable. A null value would also take the first branch, though the constructor
        // never stores one.
        if (Parcelable.class.isAssignableFrom(DestinationType.class) || destinationType == null) {
          __outBundle.putParcelable("destinationType", Parcelable.class.cast(destinationType));
        } else if (Serializable.class.isAssignableFrom(DestinationType.class)) {
          __outBundle.putSerializable("destinationType", Serializable.class.cast(destinationType));
        } else {
          // Thrown from getArguments, not from the constructor, if the type fits neither branch.
          throw new UnsupportedOperationException(DestinationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToGoExternalConfirmation;
    }

    @NonNull
    public DestinationType getDestinationType() {
      return (DestinationType) arguments.get("destinationType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToGoExternalConfirmation that = (NavigateToGoExternalConfirmation) object;
      if (arguments.containsKey("destinationType") != that.arguments.containsKey("destinationType")) {
        return false;
      }
      if (getDestinationType() != null ? !getDestinationType().equals(that.getDestinationType()) : that.getDestinationType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, with destination hash h and action ID a, the result is (31 + h) * 31 + a,
      // wrapping on int overflow.
      result = 31 * result + (getDestinationType() != null ? getDestinationType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToGoExternalConfirmation(actionId=" + getActionId() + "){"
      + "destinationType=" + getDestinationType()
      + "}";
    }
  }
}
