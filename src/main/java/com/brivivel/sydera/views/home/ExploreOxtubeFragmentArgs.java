/*
 * Reads ExploreOxtubeFragment's three navigation arguments, viewOptions, value and stop, from an
 * Android Bundle into a string-keyed map. Because the constructor is private, fromBundle is the
 * only way to get an instance. fromBundle always fills all three keys, using 0 or null for any the
 * Bundle lacks, so the instance getters never meet a missing key. Builder copies an instance's map
 * and gives read access to it through its getters.
 */
package com.brivivel.sydera.views.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.stopevent.Stop;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ExploreOxtubeFragmentArgs implements NavArgs {
    private final HashMap values;

    private ExploreOxtubeFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static ExploreOxtubeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExploreOxtubeFragmentArgs exploreOxtubeFragmentArgs = new ExploreOxtubeFragmentArgs();
        // Sets the class loader before any lookup so bundle.get can rebuild the stored Stop
        // object.
        bundle.setClassLoader(ExploreOxtubeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("viewOptions")) {
            exploreOxtubeFragmentArgs.values.put("viewOptions", Integer.valueOf(bundle.getInt("viewOptions")));
        } else {
            exploreOxtubeFragmentArgs.values.put("viewOptions", 0);
        }
        if (bundle.containsKey("value")) {
            exploreOxtubeFragmentArgs.values.put("value", bundle.getString("value"));
        } else {
            exploreOxtubeFragmentArgs.values.put("value", null);
        }
        if (bundle.containsKey("stop")) {
            // Stop must be Parcelable or Serializable to have been stored in the Bundle; otherwise
            // this throws before the read.
            if (!Parcelable.class.isAssignableFrom(Stop.class) && !Serializable.class.isAssignableFrom(Stop.class)) {
                throw new UnsupportedOperationException(Stop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast throws ClassCastException if the key holds some other type; a null passes
            // through.
            exploreOxtubeFragmentArgs.values.put("stop", (Stop) bundle.get("stop"));
        } else {
            exploreOxtubeFragmentArgs.values.put("stop", null);
        }
        return exploreOxtubeFragmentArgs;
    }

    public int getViewOptions() {
        return ((Integer) this.values.get("viewOptions")).intValue();
    }

    public String getValue() {
        return (String) this.values.get("value");
    }

    public Stop getStop() {
        return (Stop) this.values.get("stop");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExploreOxtubeFragmentArgs exploreOxtubeFragmentArgs = (ExploreOxtubeFragmentArgs) obj;
        // Presence of each key is compared before its value. Instances from fromBundle hold all
        // three keys, so in practice the values decide.
        if (this.values.containsKey("viewOptions") != exploreOxtubeFragmentArgs.values.containsKey("viewOptions") || getViewOptions() != exploreOxtubeFragmentArgs.getViewOptions() || this.values.containsKey("value") != exploreOxtubeFragmentArgs.values.containsKey("value")) {
            return false;
        }
        if (getValue() == null ? exploreOxtubeFragmentArgs.getValue() != null : !getValue().equals(exploreOxtubeFragmentArgs.getValue())) {
            return false;
        }
        if (this.values.containsKey("stop") != exploreOxtubeFragmentArgs.values.containsKey("stop")) {
            return false;
        }
        if (getStop() == null ? exploreOxtubeFragmentArgs.getStop() != null : !getStop().equals(exploreOxtubeFragmentArgs.getStop())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplies by 31 at each step over the three values, with nulls counted as 0. For
        // example, viewOptions 1 with value and stop null gives (31+1)*31=992, then 992*31=30752.
        int viewOptions = ((1 * 31) + getViewOptions()) * 31;
        String value = getValue();
        int stopHash = 0;
        int hashCode = (viewOptions + (value != null ? value.hashCode() : 0)) * 31;
        Stop stop = getStop();
        if (stop != null) {
            stopHash = stop.hashCode();
        }
        return hashCode + stopHash;
    }

    public String toString() {
        return "ExploreOxtubeFragmentArgs{viewOptions=" + getViewOptions() + ", value=" + getValue() + ", stop=" + getStop() + "}";
    }

    public static final class Builder {
        private final HashMap values;

        public Builder(@NonNull ExploreOxtubeFragmentArgs exploreOxtubeFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.putAll(exploreOxtubeFragmentArgs.values);
        }

        /**
         * An empty builder holds no keys, so getViewOptions on it unboxes null and throws
         * NullPointerException, while the other two getters return null.
         */
        public Builder() {
            this.values = new HashMap();
        }

        public int getViewOptions() {
            return ((Integer) this.values.get("viewOptions")).intValue();
        }

        public String getValue() {
            return (String) this.values.get("value");
        }

        public Stop getStop() {
            return (Stop) this.values.get("stop");
        }
    }
}
