/*
 * Reads the single required DestinationType argument from a navigation Bundle and exposes it
 * through a non-null getter. fromBundle throws IllegalArgumentException when the key is missing or
 * holds null, so every instance it returns carries a value. The Builder starts from an existing
 * instance or from a non-null DestinationType and can read it back. equals, hashCode and toString
 * work from that one value.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class JourneyPlannerOutsideAlertFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private JourneyPlannerOutsideAlertFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JourneyPlannerOutsideAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JourneyPlannerOutsideAlertFragmentArgs __result = new JourneyPlannerOutsideAlertFragmentArgs();
    // The class loader is set before reading so the Bundle can unpack the DestinationType class.
    bundle.setClassLoader(JourneyPlannerOutsideAlertFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("destinationType")) {
      // The check is made on the class, so it passes or fails the same way for every Bundle.
      if (Parcelable.class.isAssignableFrom(JourneyPlannerOutsideAlertFragment.DestinationType.class) || Serializable.class.isAssignableFrom(JourneyPlannerOutsideAlertFragment.DestinationType.class)) {
        JourneyPlannerOutsideAlertFragment.DestinationType destinationType = (JourneyPlannerOutsideAlertFragment.DestinationType) bundle.get("destinationType");
        // Unlike the optional arguments elsewhere, a key that is present but null is rejected here
        // too.
        if (destinationType == null) {
          throw new IllegalArgumentException("Argument \"destinationType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("destinationType", destinationType);
      } else {
        throw new UnsupportedOperationException(JourneyPlannerOutsideAlertFragment.DestinationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists, so a missing key is an error instead of being stored as null.
      throw new IllegalArgumentException("Required argument \"destinationType\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    JourneyPlannerOutsideAlertFragmentArgs that = (JourneyPlannerOutsideAlertFragmentArgs) object;
    // Every instance holds the key, so in practice only the values decide.
    if (arguments.containsKey("destinationType") != that.arguments.containsKey("destinationType")) {
      return false;
    }
    return getDestinationType() != null ? getDestinationType().equals(that.getDestinationType()) : that.getDestinationType() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With destination hash h, the result is 31 * 1 + h = 31 + h.
    result = 31 * result + (getDestinationType() != null ? getDestinationType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JourneyPlannerOutsideAlertFragmentArgs{"
        + "destinationType=" + getDestinationType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JourneyPlannerOutsideAlertFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JourneyPlannerOutsideAlertFragment.DestinationType destinationType) {
      // The Builder applies the same non-null rule as fromBundle, so a Builder's map always holds
      // a value.
      if (destinationType == null) {
          throw new IllegalArgumentException("Argument \"destinationType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destinationType", destinationType);
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public JourneyPlannerOutsideAlertFragment.DestinationType getDestinationType() {
      return (JourneyPlannerOutsideAlertFragment.DestinationType) arguments.get("destinationType");
    }
  }
}
