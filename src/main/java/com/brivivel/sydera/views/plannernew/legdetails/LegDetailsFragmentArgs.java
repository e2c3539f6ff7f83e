/*
 * Holds two required integer navigation arguments, "itineraryIndex" and "selectedLegIndex", in a
 * private HashMap keyed by argument name. fromBundle reads both from a Bundle and rejects a Bundle
 * lacking either one. createBundle writes whatever entries the map holds into a new Bundle.
 * Builder instances are seeded from both raw indices or by copying an existing instance's map.
 * build hands that map to a private constructor that takes its own copy. Equality, hashing and the
 * string form all go through the two getters.
 */
package com.brivivel.sydera.views.plannernew.legdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LegDetailsFragmentArgs implements NavArgs {
    private final HashMap values;

    static HashMap getValues(LegDetailsFragmentArgs legDetailsFragmentArgs) {
        return legDetailsFragmentArgs.values;
    }

    @NonNull
    public static LegDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LegDetailsFragmentArgs legDetailsFragmentArgs = new LegDetailsFragmentArgs();
        // The class loader is set before reading so that values unparcelled from the Bundle
        // resolve against this class's loader.
        bundle.setClassLoader(LegDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("itineraryIndex")) {
            legDetailsFragmentArgs.values.put("itineraryIndex", Integer.valueOf(bundle.getInt("itineraryIndex")));
            // This check is reached only after itineraryIndex is found, so a Bundle lacking both
            // keys reports itineraryIndex as the missing argument.
            if (bundle.containsKey("selectedLegIndex")) {
                legDetailsFragmentArgs.values.put("selectedLegIndex", Integer.valueOf(bundle.getInt("selectedLegIndex")));
                return legDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"selectedLegIndex\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"itineraryIndex\" is missing and does not have an android:defaultValue");
    }

    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("itineraryIndex")) {
            bundle.putInt("itineraryIndex", ((Integer) this.values.get("itineraryIndex")).intValue());
        }
        // Each entry is written only if present; an empty map yields an empty Bundle.
        if (this.values.containsKey("selectedLegIndex")) {
            bundle.putInt("selectedLegIndex", ((Integer) this.values.get("selectedLegIndex")).intValue());
        }
        return bundle;
    }

    public int getItineraryIndex() {
        return ((Integer) this.values.get("itineraryIndex")).intValue();
    }

    public int getSelectedLegIndex() {
        return ((Integer) this.values.get("selectedLegIndex")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LegDetailsFragmentArgs legDetailsFragmentArgs = (LegDetailsFragmentArgs) obj;
        // For each field, presence is compared before value, and the first mismatch returns false
        // without checking the rest.
        if (this.values.containsKey("itineraryIndex") != legDetailsFragmentArgs.values.containsKey("itineraryIndex")) {
            return false;
        }
        if (getItineraryIndex() != legDetailsFragmentArgs.getItineraryIndex()) {
            return false;
        }
        if (this.values.containsKey("selectedLegIndex") != legDetailsFragmentArgs.values.containsKey("selectedLegIndex")) {
            return false;
        }
        if (getSelectedLegIndex() != legDetailsFragmentArgs.getSelectedLegIndex()) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The combine is order-sensitive: itinerary 1 and leg 0 give (31 + 1) * 31 + 0 = 992,
        // while itinerary 0 and leg 1 give 31 * 31 + 1 = 962.
        return ((31 + getItineraryIndex()) * 31) + getSelectedLegIndex();
    }

    @Override
    public String toString() {
        return "LegDetailsFragmentArgs{itineraryIndex=" + getItineraryIndex() + ", selectedLegIndex=" + getSelectedLegIndex() + "}";
    }

    private LegDetailsFragmentArgs() {
        this.values = new HashMap();
    }

    private LegDetailsFragmentArgs(HashMap hashMap) {
        // The map passed in is copied, so the built instance does not share the Builder's map.
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    public static final class Builder {
        private final HashMap values;

        public Builder(@NonNull LegDetailsFragmentArgs legDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            // Copies the source instance's entries, so edits to this Builder leave the original
            // arguments unchanged.
            hashMap.putAll(LegDetailsFragmentArgs.getValues(legDetailsFragmentArgs));
        }

        /**
         * Both indices are stored at once, so a Builder made this way always holds both required
         * keys.
         */
        public Builder(int itineraryIndex, int selectedLegIndex) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("itineraryIndex", Integer.valueOf(itineraryIndex));
            hashMap.put("selectedLegIndex", Integer.valueOf(selectedLegIndex));
        }

        public LegDetailsFragmentArgs build() {
            return new LegDetailsFragmentArgs(this.values);
        }

        public int getItineraryIndex() {
            return ((Integer) this.values.get("itineraryIndex")).intValue();
        }

        public int getSelectedLegIndex() {
            return ((Integer) this.values.get("selectedLegIndex")).intValue();
        }
    }
}
