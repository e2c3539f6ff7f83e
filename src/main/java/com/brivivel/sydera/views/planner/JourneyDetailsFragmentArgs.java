/*
 * Holds the seven navigation arguments of the journey details screen in one string-keyed map,
 * filled either from an incoming Bundle by fromBundle or from explicit values through the
 * Builder's full constructor. fromBundle checks each key in a fixed order and throws on the first
 * one that is absent or null, so a returned instance carries all seven entries. The getters,
 * equals, hashCode and toString all read that same map by key name, so renaming a key means
 * changing every one of those places together. The Builder keeps a map of its own and has no
 * method that writes into an existing instance.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.itinerary.Itinerary;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class JourneyDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the same string names used in the Bundle, and values are the typed objects read out
     * of it. Each getter casts back to the expected type, so a value of the wrong type stored
     * under a key fails only when that getter is called.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, and inside this class only fromBundle calls it, so every instance has passed the
     * full set of checks there.
     */
    private JourneyDetailsFragmentArgs() {
    }

    /**
     * Reads each argument with Bundle.get and a cast, in the order itinerary, locationFrom,
     * locationTo, passengerClassFilters, departureTime, timeType, itinerariesCacheId. The first
     * missing or null key ends the call with IllegalArgumentException, so a bundle lacking both
     * locationFrom and timeType reports only locationFrom. A value of another type under a known
     * key fails at the cast with ClassCastException instead of these messages.
     */
    @NonNull
    public static JourneyDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JourneyDetailsFragmentArgs journeyDetailsFragmentArgs = new JourneyDetailsFragmentArgs();
        // Setting the class loader before any read lets the bundle unparcel the app's own
        // Parcelable types such as Itinerary; a bundle restored from a parcel may otherwise be
        // unable to find those classes.
        bundle.setClassLoader(JourneyDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("itinerary")) {
            // The check looks at the declared class, not the stored value, so it gives the same
            // answer on every call; the UnsupportedOperationException branch is reached only if
            // Itinerary implements neither interface.
            if (Parcelable.class.isAssignableFrom(Itinerary.class) || Serializable.class.isAssignableFrom(Itinerary.class)) {
                // Bundle.get returns Object, and a key stored with a null value passes containsKey
                // but then takes the null branch below.
                Itinerary itinerary = (Itinerary) bundle.get("itinerary");
                if (itinerary != null) {
                    journeyDetailsFragmentArgs.arguments.put("itinerary", itinerary);
                } else {
                    throw new IllegalArgumentException("Argument \"itinerary\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Itinerary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"itinerary\" is missing and does not have an android:defaultValue");
        }
        // Both locations use the SCLocation type and the same three checks, differing only in key;
        // the start is read before the destination, so it is reported first when both are missing.
        if (bundle.containsKey("locationFrom")) {
            if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
                SCLocation sCLocation = (SCLocation) bundle.get("locationFrom");
                if (sCLocation != null) {
                    journeyDetailsFragmentArgs.arguments.put("locationFrom", sCLocation);
                } else {
                    throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"locationFrom\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("locationTo")) {
            if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
                SCLocation sCLocation2 = (SCLocation) bundle.get("locationTo");
                if (sCLocation2 != null) {
                    journeyDetailsFragmentArgs.arguments.put("locationTo", sCLocation2);
                } else {
                    throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"locationTo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("passengerClassFilters")) {
            if (Parcelable.class.isAssignableFrom(PassengerClassFilters.class) || Serializable.class.isAssignableFrom(PassengerClassFilters.class)) {
                PassengerClassFilters passengerClassFilters = (PassengerClassFilters) bundle.get("passengerClassFilters");
                if (passengerClassFilters != null) {
                    journeyDetailsFragmentArgs.arguments.put("passengerClassFilters", passengerClassFilters);
                } else {
                    throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PassengerClassFilters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"passengerClassFilters\" is missing and does not have an android:defaultValue");
        }
        // The Date is stored as the object taken from the bundle, and java.util.Date implements
        // Serializable, so this type check passes.
        if (bundle.containsKey("departureTime")) {
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                Date date = (Date) bundle.get("departureTime");
                if (date != null) {
                    journeyDetailsFragmentArgs.arguments.put("departureTime", date);
                } else {
                    throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"departureTime\" is missing and does not have an android:defaultValue");
        }
        // TargetTimeType is not imported, so it resolves to the type of that name in this package;
        // the missing and null rules are the same as for the keys above.
        if (bundle.containsKey("timeType")) {
            if (Parcelable.class.isAssignableFrom(TargetTimeType.class) || Serializable.class.isAssignableFrom(TargetTimeType.class)) {
                TargetTimeType targetTimeType = (TargetTimeType) bundle.get("timeType");
                if (targetTimeType != null) {
                    journeyDetailsFragmentArgs.arguments.put("timeType", targetTimeType);
                } else {
                    throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TargetTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"timeType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("itinerariesCacheId")) {
            // The cache id is kept as a plain Serializable, so its concrete type is whatever the
            // bundle's creator put there, and the getter hands it back typed only as Serializable.
            if (Parcelable.class.isAssignableFrom(Serializable.class) || Serializable.class.isAssignableFrom(Serializable.class)) {
                Serializable serializable = (Serializable) bundle.get("itinerariesCacheId");
                if (serializable != null) {
                    journeyDetailsFragmentArgs.arguments.put("itinerariesCacheId", serializable);
                } else {
                    throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"itinerariesCacheId\" is missing and does not have an android:defaultValue");
        }
        // Reached only after all seven keys have been stored in the map.
        return journeyDetailsFragmentArgs;
    }

    /**
     * Compares presence and then value for each key, in the same order as fromBundle. The presence
     * check keeps an instance with a key mapped to null distinct from one that lacks the key,
     * because both would return null from the getter. Values are compared with their own equals,
     * so the equals methods of Itinerary, SCLocation and the other types decide whether two
     * argument sets match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of any subclass is never equal to this
        // one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JourneyDetailsFragmentArgs journeyDetailsFragmentArgs = (JourneyDetailsFragmentArgs) obj;
        if (this.arguments.containsKey("itinerary") != journeyDetailsFragmentArgs.arguments.containsKey("itinerary")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, otherwise the left value's equals
        // decides; the same pattern repeats for each key below.
        if (getItinerary() == null ? journeyDetailsFragmentArgs.getItinerary() != null : !getItinerary().equals(journeyDetailsFragmentArgs.getItinerary())) {
            return false;
        }
        if (this.arguments.containsKey("locationFrom") != journeyDetailsFragmentArgs.arguments.containsKey("locationFrom")) {
            return false;
        }
        if (getLocationFrom() == null ? journeyDetailsFragmentArgs.getLocationFrom() != null : !getLocationFrom().equals(journeyDetailsFragmentArgs.getLocationFrom())) {
            return false;
        }
        if (this.arguments.containsKey("locationTo") != journeyDetailsFragmentArgs.arguments.containsKey("locationTo")) {
            return false;
        }
        if (getLocationTo() == null ? journeyDetailsFragmentArgs.getLocationTo() != null : !getLocationTo().equals(journeyDetailsFragmentArgs.getLocationTo())) {
            return false;
        }
        if (this.arguments.containsKey("passengerClassFilters") != journeyDetailsFragmentArgs.arguments.containsKey("passengerClassFilters")) {
            return false;
        }
        if (getPassengerClassFilters() == null ? journeyDetailsFragmentArgs.getPassengerClassFilters() != null : !getPassengerClassFilters().equals(journeyDetailsFragmentArgs.getPassengerClassFilters())) {
            return false;
        }
        if (this.arguments.containsKey("departureTime") != journeyDetailsFragmentArgs.arguments.containsKey("departureTime")) {
            return false;
        }
        if (getDepartureTime() == null ? journeyDetailsFragmentArgs.getDepartureTime() != null : !getDepartureTime().equals(journeyDetailsFragmentArgs.getDepartureTime())) {
            return false;
        }
        if (this.arguments.containsKey("timeType") != journeyDetailsFragmentArgs.arguments.containsKey("timeType")) {
            return false;
        }
        if (getTimeType() == null ? journeyDetailsFragmentArgs.getTimeType() != null : !getTimeType().equals(journeyDetailsFragmentArgs.getTimeType())) {
            return false;
        }
        if (this.arguments.containsKey("itinerariesCacheId") != journeyDetailsFragmentArgs.arguments.containsKey("itinerariesCacheId")) {
            return false;
        }
        if (getItinerariesCacheId() == null ? journeyDetailsFragmentArgs.getItinerariesCacheId() != null : !getItinerariesCacheId().equals(journeyDetailsFragmentArgs.getItinerariesCacheId())) {
            return false;
        }
        return true;
    }

    @NonNull
    public Date getDepartureTime() {
        return (Date) this.arguments.get("departureTime");
    }

    @NonNull
    public Serializable getItinerariesCacheId() {
        return (Serializable) this.arguments.get("itinerariesCacheId");
    }

    @NonNull
    public Itinerary getItinerary() {
        return (Itinerary) this.arguments.get("itinerary");
    }

    @NonNull
    public SCLocation getLocationFrom() {
        return (SCLocation) this.arguments.get("locationFrom");
    }

    @NonNull
    public SCLocation getLocationTo() {
        return (SCLocation) this.arguments.get("locationTo");
    }

    @NonNull
    public PassengerClassFilters getPassengerClassFilters() {
        return (PassengerClassFilters) this.arguments.get("passengerClassFilters");
    }

    @NonNull
    public TargetTimeType getTimeType() {
        return (TargetTimeType) this.arguments.get("timeType");
    }

    /**
     * Folds the seven values with multiplier 31 in the same key order as equals, counting null as
     * 0. The first step adds 31 after the itinerary hash, so with every value null the result is
     * 31 to the seventh power, wrapped as int. With itinerary hash 2 and locationFrom hash 5, the
     * running value is (2+31)*31+5 = 1028 before the next multiply. Overflow wraps as ordinary int
     * arithmetic.
     */
    public int hashCode() {
        return (((((((((((((getItinerary() != null ? getItinerary().hashCode() : 0) + 31) * 31) + (getLocationFrom() != null ? getLocationFrom().hashCode() : 0)) * 31) + (getLocationTo() != null ? getLocationTo().hashCode() : 0)) * 31) + (getPassengerClassFilters() != null ? getPassengerClassFilters().hashCode() : 0)) * 31) + (getDepartureTime() != null ? getDepartureTime().hashCode() : 0)) * 31) + (getTimeType() != null ? getTimeType().hashCode() : 0)) * 31) + (getItinerariesCacheId() != null ? getItinerariesCacheId().hashCode() : 0);
    }

    /**
     * Built from the getters, so each value's own toString decides how it prints, and a null
     * prints as null.
     */
    public String toString() {
        return "JourneyDetailsFragmentArgs{itinerary=" + getItinerary() + ", locationFrom=" + getLocationFrom() + ", locationTo=" + getLocationTo() + ", passengerClassFilters=" + getPassengerClassFilters() + ", departureTime=" + getDepartureTime() + ", timeType=" + getTimeType() + ", itinerariesCacheId=" + getItinerariesCacheId() + "}";
    }

    /**
     * Keeps its own map, filled once by one of two constructors, with getters that mirror the
     * outer class over that map.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the entries into a fresh map, so the source instance's map is not shared. The
         * value objects themselves are shared, since putAll copies references.
         */
        public Builder(@NonNull JourneyDetailsFragmentArgs journeyDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(journeyDetailsFragmentArgs.arguments);
        }

        @NonNull
        public Date getDepartureTime() {
            return (Date) this.arguments.get("departureTime");
        }

        @NonNull
        public Serializable getItinerariesCacheId() {
            return (Serializable) this.arguments.get("itinerariesCacheId");
        }

        @NonNull
        public Itinerary getItinerary() {
            return (Itinerary) this.arguments.get("itinerary");
        }

        @NonNull
        public SCLocation getLocationFrom() {
            return (SCLocation) this.arguments.get("locationFrom");
        }

        @NonNull
        public SCLocation getLocationTo() {
            return (SCLocation) this.arguments.get("locationTo");
        }

        @NonNull
        public PassengerClassFilters getPassengerClassFilters() {
            return (PassengerClassFilters) this.arguments.get("passengerClassFilters");
        }

        @NonNull
        public TargetTimeType getTimeType() {
            return (TargetTimeType) this.arguments.get("timeType");
        }

        /**
         * Checks its arguments in the same key order as fromBundle and throws
         * IllegalArgumentException at the first null, so passing null for both locations names
         * only locationFrom. sCLocation is stored as locationFrom and sCLocation2 as locationTo.
         */
        public Builder(@NonNull Itinerary itinerary, @NonNull SCLocation sCLocation, @NonNull SCLocation sCLocation2, @NonNull PassengerClassFilters passengerClassFilters, @NonNull Date date, @NonNull TargetTimeType targetTimeType, @NonNull Serializable serializable) {
            this.arguments = new HashMap();
            if (itinerary != null) {
                this.arguments.put("itinerary", itinerary);
            } else {
                throw new IllegalArgumentException("Argument \"itinerary\" is marked as non-null but was passed a null value.");
            }
            if (sCLocation != null) {
                this.arguments.put("locationFrom", sCLocation);
            } else {
                throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
            }
            if (sCLocation2 != null) {
                this.arguments.put("locationTo", sCLocation2);
            } else {
                throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
            }
            if (passengerClassFilters != null) {
                this.arguments.put("passengerClassFilters", passengerClassFilters);
            } else {
                throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
            }
            if (date != null) {
                this.arguments.put("departureTime", date);
            } else {
                throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
            }
            if (targetTimeType != null) {
                this.arguments.put("timeType", targetTimeType);
            } else {
                throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
            }
            if (serializable != null) {
                this.arguments.put("itinerariesCacheId", serializable);
            } else {
                throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
