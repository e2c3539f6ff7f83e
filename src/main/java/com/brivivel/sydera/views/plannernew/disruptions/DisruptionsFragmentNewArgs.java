/*
 * Carries two required integer navigation arguments, "itineraryIndex" and "selectedLegIndex", in a
 * private HashMap keyed by argument name. fromBundle fills the map from a Bundle and throws if
 * either key is missing. createBundle writes each present entry back into a new Bundle. The nested
 * Builder starts from both indices or from a copy of an existing instance. build passes the
 * Builder's map to a private constructor that copies it. equals, hashCode and toString read both
 * values through the getters.
 */
package com.brivivel.sydera.views.plannernew.disruptions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DisruptionsFragmentNewArgs implements NavArgs {
    private final HashMap values;

    static HashMap getValues(DisruptionsFragmentNewArgs disruptionsFragmentNewArgs) {
        return disruptionsFragmentNewArgs.values;
    }

    @NonNull
    public static DisruptionsFragmentNewArgs fromBundle(@NonNull Bundle bundle) {
        DisruptionsFragmentNewArgs disruptionsFragmentNewArgs = new DisruptionsFragmentNewArgs();
        // The class loader is set before reading so that unparcelled values resolve against this
        // class's loader.
        bundle.setClassLoader(DisruptionsFragmentNewArgs.class.getClassLoader());
        if (bundle.containsKey("itineraryIndex")) {
            disruptionsFragmentNewArgs.values.put("itineraryIndex", Integer.valueOf(bundle.getInt("itineraryIndex")));
            // The checks are nested, so itineraryIndex is tested first: a Bundle missing both keys
            // fails with the itineraryIndex message.
            if (bundle.containsKey("selectedLegIndex")) {
                disruptionsFragmentNewArgs.values.put("selectedLegIndex", Integer.valueOf(bundle.getInt("selectedLegIndex")));
                return disruptionsFragmentNewArgs;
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
        // Each key is written independently, so a map holding only one index produces a Bundle
        // with only that key.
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
        DisruptionsFragmentNewArgs disruptionsFragmentNewArgs = (DisruptionsFragmentNewArgs) obj;
        // For each field, presence is compared before value, itineraryIndex first, and the first
        // mismatch returns false at once.
        if (this.values.containsKey("itineraryIndex") != disruptionsFragmentNewArgs.values.containsKey("itineraryIndex")) {
            return false;
        }
        if (getItineraryIndex() != disruptionsFragmentNewArgs.getItineraryIndex()) {
            return false;
        }
        if (this.values.containsKey("selectedLegIndex") != disruptionsFragmentNewArgs.values.containsKey("selectedLegIndex")) {
            return false;
        }
        if (getSelectedLegIndex() != disruptionsFragmentNewArgs.getSelectedLegIndex()) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Order matters: itinerary 2 and leg 3 give (31 + 2) * 31 + 3 = 1026, while swapping them
        // gives (31 + 3) * 31 + 2 = 1056.
        return ((31 + getItineraryIndex()) * 31) + getSelectedLegIndex();
    }

    @Override
    public String toString() {
        return "DisruptionsFragmentNewArgs{itineraryIndex=" + getItineraryIndex() + ", selectedLegIndex=" + getSelectedLegIndex() + "}";
    }

    private DisruptionsFragmentNewArgs() {
        this.values = new HashMap();
    }

    private DisruptionsFragmentNewArgs(HashMap hashMap) {
        // The map passed in is copied, so later changes to the Builder do not alter this instance.
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    public static final class Builder {
        private final HashMap values;

        public Builder(@NonNull DisruptionsFragmentNewArgs disruptionsFragmentNewArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            // Starts from the existing instance's entries, so a caller can change one index and
            // keep the other.
            hashMap.putAll(DisruptionsFragmentNewArgs.getValues(disruptionsFragmentNewArgs));
        }

        /**
         * Both required indices are taken together, so a Builder made this way always holds both
         * keys.
         */
        public Builder(int itineraryIndex, int selectedLegIndex) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("itineraryIndex", Integer.valueOf(itineraryIndex));
            hashMap.put("selectedLegIndex", Integer.valueOf(selectedLegIndex));
        }

        public DisruptionsFragmentNewArgs build() {
            return new DisruptionsFragmentNewArgs(this.values);
        }

        public int getItineraryIndex() {
            return ((Integer) this.values.get("itineraryIndex")).intValue();
        }

        public int getSelectedLegIndex() {
            return ((Integer) this.values.get("selectedLegIndex")).intValue();
        }
    }
}
