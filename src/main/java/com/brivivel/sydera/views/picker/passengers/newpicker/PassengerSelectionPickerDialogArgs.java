/*
 * Reads the optional "location" argument from a navigation Bundle into a private map and exposes
 * it through a typed getter, with value-based equals, hashCode and toString. The constructor is
 * private, so fromBundle is the only way to get an instance, and it stores the key even when the
 * Bundle lacks it. The nested Builder can copy an instance's map and read the location back.
 */
package com.brivivel.sydera.views.picker.passengers.newpicker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.common.SCLocation;

import java.io.Serializable;
import java.util.HashMap;

public class PassengerSelectionPickerDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PassengerSelectionPickerDialogArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PassengerSelectionPickerDialogArgs fromBundle(@NonNull Bundle bundle) {
    PassengerSelectionPickerDialogArgs __result = new PassengerSelectionPickerDialogArgs();
    // The class loader is set before any read so the Bundle can unpack SCLocation objects.
    bundle.setClassLoader(PassengerSelectionPickerDialogArgs.class.getClassLoader());
    if (bundle.containsKey("location")) {
      // The check is made on the class, not on the value, so it gives the same result for every
      // Bundle; a stored null passes through unchanged.
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
        SCLocation location = (SCLocation) bundle.get("location");
        __result.arguments.put("location", location);
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is stored as null, so containsKey is true on every instance fromBundle
      // returns.
      __result.arguments.put("location", null);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  public SCLocation getLocation() {
    return (SCLocation) arguments.get("location");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PassengerSelectionPickerDialogArgs that = (PassengerSelectionPickerDialogArgs) object;
    // After fromBundle both sides always hold the key, so in practice only the location values
    // decide equality.
    if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
      return false;
    }
    return getLocation() != null ? getLocation().equals(that.getLocation()) : that.getLocation() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null location the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PassengerSelectionPickerDialogArgs{"
        + "location=" + getLocation()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PassengerSelectionPickerDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public SCLocation getLocation() {
      return (SCLocation) arguments.get("location");
    }
  }
}
