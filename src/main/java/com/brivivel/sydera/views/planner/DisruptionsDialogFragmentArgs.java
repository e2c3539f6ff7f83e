/*
 * Holds the disruptions array for a dialog in a map, read from a Bundle by fromBundle or set
 * through the Builder. Both paths reject a missing or null array with IllegalArgumentException.
 * Equality, hashing and text output all read that array back from the map.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class DisruptionsDialogFragmentArgs implements NavArgs {
    /**
     * Only the key "disruptions" is ever stored, and only with a non-null array.
     */
    private final HashMap arguments;

    private DisruptionsDialogFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    @NonNull
    public static DisruptionsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DisruptionsDialogFragmentArgs disruptionsDialogFragmentArgs = new DisruptionsDialogFragmentArgs();
        // The class loader is set before reading so that parcelable elements of application
        // classes can be unmarshalled.
        bundle.setClassLoader(DisruptionsDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("disruptions")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("disruptions");
            Parcelable[] disruptions;
            if (parcelableArray != null) {
                // Copies into a fresh array, so the arguments hold their own array instead of the
                // one from the bundle.
                disruptions = new Parcelable[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, disruptions, 0, parcelableArray.length);
            } else {
                disruptions = null;
            }
            if (disruptions != null) {
                disruptionsDialogFragmentArgs.arguments.put("disruptions", disruptions);
                return disruptionsDialogFragmentArgs;
            }
            // A present key with a null value fails here; a bundle without the key fails with the
            // missing-argument message below.
            throw new IllegalArgumentException("Argument \"disruptions\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"disruptions\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            DisruptionsDialogFragmentArgs disruptionsDialogFragmentArgs = (DisruptionsDialogFragmentArgs) obj;
            if (this.arguments.containsKey("disruptions") != disruptionsDialogFragmentArgs.arguments.containsKey("disruptions")) {
                return false;
            }
            // Arrays are compared with equals, which for Java arrays is reference identity, not
            // element-by-element comparison.
            return getDisruptions() == null ? disruptionsDialogFragmentArgs.getDisruptions() == null : getDisruptions().equals(disruptionsDialogFragmentArgs.getDisruptions());
        }
        return false;
    }

    @NonNull
    public Parcelable[] getDisruptions() {
        return (Parcelable[]) this.arguments.get("disruptions");
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode returns 0 for null, so a missing array gives 31.
        return 31 + Arrays.hashCode(getDisruptions());
    }

    @Override
    public String toString() {
        // The array is concatenated directly, so this prints its type and identity hash, not its
        // elements.
        return "DisruptionsDialogFragmentArgs{disruptions=" + getDisruptions() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull DisruptionsDialogFragmentArgs disruptionsDialogFragmentArgs) {
            HashMap hashMap = new HashMap<>();
            this.arguments = hashMap;
            // Copies the map entries into a new map, so the builder's changes do not touch the
            // source arguments; the array object itself is shared.
            hashMap.putAll(DisruptionsDialogFragmentArgs.getArguments(disruptionsDialogFragmentArgs));
        }

        public Builder(@NonNull Parcelable[] parcelableArr) {
            HashMap hashMap = new HashMap<>();
            this.arguments = hashMap;
            // A null array is rejected even though the parameter is annotated non-null.
            if (parcelableArr != null) {
                hashMap.put("disruptions", parcelableArr);
                return;
            }
            throw new IllegalArgumentException("Argument \"disruptions\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Parcelable[] getDisruptions() {
            return (Parcelable[]) this.arguments.get("disruptions");
        }
    }

    /**
     * Returns the live map rather than a copy; the Builder copy constructor relies on it.
     */
    static HashMap getArguments(DisruptionsDialogFragmentArgs disruptionsDialogFragmentArgs) {
        return disruptionsDialogFragmentArgs.arguments;
    }
}
