/*
 * Holds ExploreFragment's three navigation arguments in a string-keyed map and moves them to and
 * from an Android Bundle. fromBundle fills every key, using 0 for viewOptions and null for value
 * and stop when the Bundle lacks them. toBundle writes every key back with the same defaults.
 * Builder copies an instance's map or starts empty and takes setter calls, and build copies the
 * map again, so later builder changes never reach a built instance.
 */
package com.brivivel.sydera.views.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.stopevent.Stop;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ExploreFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names viewOptions, value and stop. The getters cast on read, so a
     * value of the wrong type only shows up there, as a ClassCastException.
     */
    private final HashMap values;

    private ExploreFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the builder's map so the new instance does not share it with the Builder that created
     * it.
     */
    private ExploreFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    @NonNull
    public static ExploreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExploreFragmentArgs exploreFragmentArgs = new ExploreFragmentArgs();
        // Lets the Bundle resolve the Stop class when it unpacks a stored Parcelable or
        // Serializable.
        bundle.setClassLoader(ExploreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("viewOptions")) {
            exploreFragmentArgs.values.put("viewOptions", Integer.valueOf(bundle.getInt("viewOptions")));
        } else {
            exploreFragmentArgs.values.put("viewOptions", 0);
        }
        if (bundle.containsKey("value")) {
            exploreFragmentArgs.values.put("value", bundle.getString("value"));
        } else {
            exploreFragmentArgs.values.put("value", null);
        }
        if (bundle.containsKey("stop")) {
            // The stored Stop can only come back out of a Bundle if Stop is Parcelable or
            // Serializable, so this check runs before the read.
            if (!Parcelable.class.isAssignableFrom(Stop.class) && !Serializable.class.isAssignableFrom(Stop.class)) {
                throw new UnsupportedOperationException(Stop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            exploreFragmentArgs.values.put("stop", (Stop) bundle.get("stop"));
        } else {
            exploreFragmentArgs.values.put("stop", null);
        }
        return exploreFragmentArgs;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("viewOptions")) {
            bundle.putInt("viewOptions", ((Integer) this.values.get("viewOptions")).intValue());
        } else {
            bundle.putInt("viewOptions", 0);
        }
        if (this.values.containsKey("value")) {
            bundle.putString("value", (String) this.values.get("value"));
        } else {
            bundle.putString("value", null);
        }
        if (this.values.containsKey("stop")) {
            Stop stop = (Stop) this.values.get("stop");
            // A null stop goes down the Parcelable path whatever Stop implements, since
            // putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(Stop.class) || stop == null) {
                bundle.putParcelable("stop", Parcelable.class.cast(stop));
            } else if (Serializable.class.isAssignableFrom(Stop.class)) {
                bundle.putSerializable("stop", Serializable.class.cast(stop));
            } else {
                throw new UnsupportedOperationException(Stop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key still writes an explicit null entry, so fromBundle on the result finds
            // the key and reads null.
            bundle.putSerializable("stop", null);
        }
        return bundle;
    }

    /**
     * Unboxes without a null check: an instance built from an empty Builder with no setViewOptions
     * call throws NullPointerException here.
     */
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
        ExploreFragmentArgs exploreFragmentArgs = (ExploreFragmentArgs) obj;
        // Key presence counts as well as the values, so an instance missing a key is unequal to
        // one holding that key with the default.
        if (this.values.containsKey("viewOptions") != exploreFragmentArgs.values.containsKey("viewOptions") || getViewOptions() != exploreFragmentArgs.getViewOptions() || this.values.containsKey("value") != exploreFragmentArgs.values.containsKey("value")) {
            return false;
        }
        if (getValue() == null ? exploreFragmentArgs.getValue() != null : !getValue().equals(exploreFragmentArgs.getValue())) {
            return false;
        }
        if (this.values.containsKey("stop") != exploreFragmentArgs.values.containsKey("stop")) {
            return false;
        }
        if (getStop() == null ? exploreFragmentArgs.getStop() != null : !getStop().equals(exploreFragmentArgs.getStop())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplies by 31 at each step over viewOptions, value and stop, with 0 for nulls. For
        // example, viewOptions 2 with the other two null gives (31+2)*31=1023, then 1023*31=31713,
        // plus 0. Key presence is ignored, which still agrees with equals because equal instances
        // have equal values.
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
        return "ExploreFragmentArgs{viewOptions=" + getViewOptions() + ", value=" + getValue() + ", stop=" + getStop() + "}";
    }

    /**
     * Mutable staging map for a new ExploreFragmentArgs; each setter returns this so calls can be
     * chained.
     */
    public static final class Builder {
        private final HashMap values;

        public Builder(@NonNull ExploreFragmentArgs exploreFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.putAll(exploreFragmentArgs.values);
        }

        public Builder() {
            this.values = new HashMap();
        }

        /**
         * Each build call copies the current map, so one Builder can produce several independent
         * instances.
         */
        public ExploreFragmentArgs build() {
            return new ExploreFragmentArgs(this.values);
        }

        public Builder setViewOptions(int viewOptions) {
            this.values.put("viewOptions", Integer.valueOf(viewOptions));
            return this;
        }

        public Builder setValue(String value) {
            this.values.put("value", value);
            return this;
        }

        public Builder setStop(Stop stop) {
            this.values.put("stop", stop);
            return this;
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
