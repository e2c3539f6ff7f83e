/*
 * Wraps the optional SCLocation navigation argument of the passenger selection bottom sheet.
 * fromBundle copies the location from a Bundle into a private map and stores null when the key is
 * missing. getLocation, equals, hashCode and toString all read that map. The Builder can start
 * from an existing instance's map and read the location back from its copy.
 */
package com.brivivel.sydera.views.picker.passengers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.common.SCLocation;

import java.io.Serializable;
import java.util.HashMap;

public class PassengerSelectionBottomSheetFragmentArgs implements NavArgs {
    /**
     * Raw map holding the location under "location". After fromBundle the key is present, but its
     * value may be null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PassengerSelectionBottomSheetFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PassengerSelectionBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PassengerSelectionBottomSheetFragmentArgs __result = new PassengerSelectionBottomSheetFragmentArgs();
        // Sets the app's class loader, which the Bundle needs to unparcel an SCLocation defined by
        // this app.
        bundle.setClassLoader(PassengerSelectionBottomSheetFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("location")) {
            SCLocation location;
            // This type check decides whether the value can be read at all. If SCLocation is
            // neither Parcelable nor Serializable, the method throws instead of returning.
            if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
                location = (SCLocation) bundle.get("location");
            } else {
                throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("location", location);
        } else {
            // Stores null under the key rather than omitting it, so getLocation returns null and
            // equals still sees the key as present.
            __result.arguments.put("location", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SCLocation getLocation() {
        return (SCLocation) arguments.get("location");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PassengerSelectionBottomSheetFragmentArgs that = (PassengerSelectionBottomSheetFragmentArgs) object;
        // Compares key presence first, so an instance holding the key never equals one without it.
        if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
            return false;
        }
        // Null-safe comparison: two null locations count as equal; otherwise SCLocation.equals
        // decides.
        if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // A null location contributes 0, giving a hash of 31; otherwise the result is 31 plus the
        // location's own hash.
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PassengerSelectionBottomSheetFragmentArgs{"
                + "location=" + getLocation()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull PassengerSelectionBottomSheetFragmentArgs original) {
            // Copies the original's entries, so the builder and the original keep separate maps.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public SCLocation getLocation() {
            return (SCLocation) arguments.get("location");
        }
    }
}
