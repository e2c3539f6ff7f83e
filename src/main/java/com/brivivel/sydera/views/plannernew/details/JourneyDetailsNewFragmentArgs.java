/*
 * Carries one required integer navigation argument, "itineraryIndex", in a private HashMap keyed
 * by argument name. fromBundle fills the map from an incoming Bundle and throws when the key is
 * absent. createBundle writes the map back into a new Bundle, so the two form a round trip. The
 * nested Builder starts either from a raw index or from a copy of an existing instance, and build
 * passes its map to a private constructor that copies it again.
 */
package com.brivivel.sydera.views.plannernew.details;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class JourneyDetailsNewFragmentArgs implements NavArgs {
    private final HashMap values;

    /**
     * Package-private so the Builder's copy constructor can read another instance's map.
     */
    static HashMap getValues(JourneyDetailsNewFragmentArgs journeyDetailsNewFragmentArgs) {
        return journeyDetailsNewFragmentArgs.values;
    }

    @NonNull
    public static JourneyDetailsNewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JourneyDetailsNewFragmentArgs journeyDetailsNewFragmentArgs = new JourneyDetailsNewFragmentArgs();
        // The class loader is set before any read so that values unparcelled from the Bundle
        // resolve against this class's loader.
        bundle.setClassLoader(JourneyDetailsNewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("itineraryIndex")) {
            journeyDetailsNewFragmentArgs.values.put("itineraryIndex", Integer.valueOf(bundle.getInt("itineraryIndex")));
            return journeyDetailsNewFragmentArgs;
        }
        // Reached only when the key is absent; there is no default, so every caller has to supply
        // the index.
        throw new IllegalArgumentException("Required argument \"itineraryIndex\" is missing and does not have an android:defaultValue");
    }

    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Only a present key is written, so a map without the index produces an empty Bundle.
        if (this.values.containsKey("itineraryIndex")) {
            bundle.putInt("itineraryIndex", ((Integer) this.values.get("itineraryIndex")).intValue());
        }
        return bundle;
    }

    public int getItineraryIndex() {
        return ((Integer) this.values.get("itineraryIndex")).intValue();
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
        JourneyDetailsNewFragmentArgs journeyDetailsNewFragmentArgs = (JourneyDetailsNewFragmentArgs) obj;
        if (this.values.containsKey("itineraryIndex") != journeyDetailsNewFragmentArgs.values.containsKey("itineraryIndex")) {
            return false;
        }
        if (getItineraryIndex() != journeyDetailsNewFragmentArgs.getItineraryIndex()) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A 31-based combine over the single field: an index of 4 gives 31 + 4 = 35.
        return 31 + getItineraryIndex();
    }

    @Override
    public String toString() {
        return "JourneyDetailsNewFragmentArgs{itineraryIndex=" + getItineraryIndex() + "}";
    }

    private JourneyDetailsNewFragmentArgs() {
        this.values = new HashMap();
    }

    private JourneyDetailsNewFragmentArgs(HashMap hashMap) {
        // The Builder's map is copied, so changes made to a Builder after build do not reach the
        // built instance.
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    public static final class Builder {
        private final HashMap values;

        public Builder(@NonNull JourneyDetailsNewFragmentArgs journeyDetailsNewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            // Copies the source instance's entries, so editing this Builder leaves the original
            // arguments unchanged.
            hashMap.putAll(JourneyDetailsNewFragmentArgs.getValues(journeyDetailsNewFragmentArgs));
        }

        public Builder(int itineraryIndex) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("itineraryIndex", Integer.valueOf(itineraryIndex));
        }

        public JourneyDetailsNewFragmentArgs build() {
            return new JourneyDetailsNewFragmentArgs(this.values);
        }

        public int getItineraryIndex() {
            return ((Integer) this.values.get("itineraryIndex")).intValue();
        }
    }
}
