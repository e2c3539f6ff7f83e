/*
 * Carries the required "disruptions" Parcelable array into the disruptions screen, stored in a map
 * under that key. fromBundle checks the bundle and copies the array in, and Builder builds from a
 * raw array or from existing args. equals, hashCode and toString read the array back through
 * getDisruptions.
 */
package com.brivivel.sydera.views.planner.disruptions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class DisruptionsFragmentArgs implements NavArgs {
    /**
     * Holds at most one entry, the "disruptions" array.
     */
    private final HashMap values = new HashMap();

    private DisruptionsFragmentArgs() {

    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static DisruptionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DisruptionsFragmentArgs __result = new DisruptionsFragmentArgs();
        // Setting this class's loader lets the bundle unmarshal app-defined Parcelable classes.
        bundle.setClassLoader(DisruptionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("disruptions")) {
            Parcelable[] disruptions;
            Parcelable[] __array = bundle.getParcelableArray("disruptions");
            if (__array != null) {
                // Copies the elements into a fresh Parcelable[] so the args do not share the
                // bundle's array object; the elements themselves are shared.
                disruptions = new Parcelable[__array.length];
                System.arraycopy(__array, 0, disruptions, 0, __array.length);
            } else {
                disruptions = null;
            }
            // Reached only when the key is present but mapped to null.
            if (disruptions == null) {
                throw new IllegalArgumentException("Argument \"disruptions\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("disruptions", disruptions);
        } else {
            // An absent key has no default to fall back on, so parsing fails.
            throw new IllegalArgumentException("Required argument \"disruptions\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Parcelable[] getDisruptions() {
        return (Parcelable[]) values.get("disruptions");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DisruptionsFragmentArgs that = (DisruptionsFragmentArgs) object;
        // Key presence must match on both sides before the values are compared.
        if (values.containsKey("disruptions") != that.values.containsKey("disruptions")) {
            return false;
        }
        if (getDisruptions() != null ? !getDisruptions().equals(that.getDisruptions()) : that.getDisruptions() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the contents and gives 0 for null, so a null array yields 31 * 1
        // + 0 = 31.
        result = 31 * result + Arrays.hashCode(getDisruptions());
        return result;
    }

    @Override
    public String toString() {
        // Concatenating an array prints its type and identity hash, not its elements.
        return "DisruptionsFragmentArgs{"
                + "disruptions=" + getDisruptions()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap values = new HashMap();

        public Builder(@NonNull DisruptionsFragmentArgs original) {
            // putAll copies the map entries but not the array, so builder and original share it.
            this.values.putAll(original.values);
        }

        public Builder(@NonNull Parcelable[] disruptions) {
            // Rejects null even though the parameter is annotated @NonNull, which the compiler
            // does not enforce.
            if (disruptions == null) {
                throw new IllegalArgumentException("Argument \"disruptions\" is marked as non-null but was passed a null value.");
            }
            this.values.put("disruptions", disruptions);
        }

        @NonNull
        public Parcelable[] getDisruptions() {
            return (Parcelable[]) values.get("disruptions");
        }
	}
}
