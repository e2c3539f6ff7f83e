/*
 * Holds the navigation arguments for the journey details screen in a string-keyed map, reads them
 * from an Android Bundle, and exposes them through typed getters. fromBundle is the entry point.
 * It checks the eight required keys one at a time in a fixed order: itinerary, locationFrom,
 * locationTo, passengerClassFilters, departureTime, timeType, itinerariesCacheId, then serviceId.
 * The optional service and tripId are stored as null when absent. equals and hashCode read the
 * same map through the getters, in that same order. The nested Builder keeps a map of its own,
 * seeded either from an existing instance or from the eight required values.
 */
package com.brivivel.sydera.views.planner.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.itinerary.Itinerary;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;
import com.brivivel.sydera.views.planner.TargetTimeType;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Implements the androidx.navigation NavArgs interface. Within this class, only fromBundle calls
 * the private constructor.
 */
public class JourneyDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by the same argument names the Bundle uses. Getters cast the stored Object back to the
     * expected type and return null for a key that was never put.
     */
    private final HashMap arguments = new HashMap();

    private JourneyDetailsFragmentArgs() {
    }

    /**
     * Returns the live map, not a copy. Builder(original) uses it and copies the entries with
     * putAll, so later changes to the builder's map leave this instance unchanged.
     */
    static HashMap argumentsOf(JourneyDetailsFragmentArgs args) {
        return args.arguments;
    }

    /**
     * Fails fast: the first required key that is absent or maps to null throws
     * IllegalArgumentException, and later keys are never read. For example, a Bundle holding
     * itinerary and locationFrom but no locationTo ends with the locationTo-missing message, even
     * if serviceId is also absent. A Bundle with all eight required keys non-null yields an
     * instance with ten map entries, where service and tripId may be null.
     */
    @NonNull
    public static JourneyDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JourneyDetailsFragmentArgs __result = new JourneyDetailsFragmentArgs();
        // Set before any get call so the Bundle can unmarshal app classes such as Itinerary, which
        // the framework's default class loader may not find.
        bundle.setClassLoader(JourneyDetailsFragmentArgs.class.getClassLoader());
        // Missing-key case for itinerary: a key that is present but holds null gets the separate
        // non-null message instead.
        if (bundle.containsKey("itinerary")) {
            // Tests the declared class, not the stored value. It therefore throws
            // UnsupportedOperationException when Itinerary is neither Parcelable nor Serializable,
            // whatever the Bundle holds. The same guard repeats for each typed argument below.
            if (!Parcelable.class.isAssignableFrom(Itinerary.class) && !Serializable.class.isAssignableFrom(Itinerary.class)) {
                throw new UnsupportedOperationException(Itinerary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns Object, so this cast throws ClassCastException if the key holds a
            // value of another type. A present key with a null value is rejected next.
            Itinerary itinerary = (Itinerary) bundle.get("itinerary");
            if (itinerary != null) {
                __result.arguments.put("itinerary", itinerary);
                if (bundle.containsKey("locationFrom")) {
                    if (!Parcelable.class.isAssignableFrom(SCLocation.class) && !Serializable.class.isAssignableFrom(SCLocation.class)) {
                        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    SCLocation locationFrom = (SCLocation) bundle.get("locationFrom");
                    if (locationFrom != null) {
                        __result.arguments.put("locationFrom", locationFrom);
                        if (bundle.containsKey("locationTo")) {
                            if (!Parcelable.class.isAssignableFrom(SCLocation.class) && !Serializable.class.isAssignableFrom(SCLocation.class)) {
                                throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                            SCLocation locationTo = (SCLocation) bundle.get("locationTo");
                            if (locationTo != null) {
                                __result.arguments.put("locationTo", locationTo);
                                if (bundle.containsKey("passengerClassFilters")) {
                                    if (!Parcelable.class.isAssignableFrom(PassengerClassFilters.class) && !Serializable.class.isAssignableFrom(PassengerClassFilters.class)) {
                                        throw new UnsupportedOperationException(PassengerClassFilters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                    }
                                    PassengerClassFilters passengerClassFilters = (PassengerClassFilters) bundle.get("passengerClassFilters");
                                    if (passengerClassFilters != null) {
                                        __result.arguments.put("passengerClassFilters", passengerClassFilters);
                                        if (bundle.containsKey("departureTime")) {
                                            if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
                                                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                            }
                                            Date departureTime = (Date) bundle.get("departureTime");
                                            if (departureTime != null) {
                                                __result.arguments.put("departureTime", departureTime);
                                                if (bundle.containsKey("timeType")) {
                                                    if (!Parcelable.class.isAssignableFrom(TargetTimeType.class) && !Serializable.class.isAssignableFrom(TargetTimeType.class)) {
                                                        throw new UnsupportedOperationException(TargetTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                                    }
                                                    TargetTimeType timeType = (TargetTimeType) bundle.get("timeType");
                                                    if (timeType != null) {
                                                        __result.arguments.put("timeType", timeType);
                                                        if (bundle.containsKey("itinerariesCacheId")) {
                                                            if (!Parcelable.class.isAssignableFrom(Serializable.class) && !Serializable.class.isAssignableFrom(Serializable.class)) {
                                                                throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                                            }
                                                            // Typed only as Serializable, so any Serializable
                                                            // value passes the cast. equals and hashCode then
                                                            // rely on that object's own methods.
                                                            Serializable itinerariesCacheId = (Serializable) bundle.get("itinerariesCacheId");
                                                            if (itinerariesCacheId != null) {
                                                                __result.arguments.put("itinerariesCacheId", itinerariesCacheId);
                                                                // Every required check except serviceId has passed
                                                                // by now. service and tripId are optional, and an
                                                                // absent key is stored as an explicit null rather
                                                                // than left out, so both keys exist in every
                                                                // instance returned here. Bundle.getString gives
                                                                // null, rather than throwing, when the stored value
                                                                // is not a String.
                                                                if (bundle.containsKey("service")) {
                                                                    __result.arguments.put("service", bundle.getString("service"));
                                                                } else {
                                                                    __result.arguments.put("service", null);
                                                                }
                                                                if (bundle.containsKey("tripId")) {
                                                                    __result.arguments.put("tripId", bundle.getString("tripId"));
                                                                } else {
                                                                    __result.arguments.put("tripId", null);
                                                                }
                                                                // serviceId is the last required argument and holds
                                                                // the method's only return. Every other path ends in
                                                                // an exception.
                                                                if (bundle.containsKey("serviceId")) {
                                                                    String serviceId = bundle.getString("serviceId");
                                                                    if (serviceId != null) {
                                                                        __result.arguments.put("serviceId", serviceId);
                                                                        return __result;
                                                                    }
                                                                    throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
                                                                }
                                                                // Only the missing-key case reaches this throw. A
                                                                // present key with a null value throws just above.
                                                                throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
                                                            } else {
                                                                throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
                                                            }
                                                        } else {
                                                            throw new IllegalArgumentException("Required argument \"itinerariesCacheId\" is missing and does not have an android:defaultValue");
                                                        }
                                                    } else {
                                                        throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
                                                    }
                                                } else {
                                                    throw new IllegalArgumentException("Required argument \"timeType\" is missing and does not have an android:defaultValue");
                                                }
                                            } else {
                                                throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
                                            }
                                        } else {
                                            throw new IllegalArgumentException("Required argument \"departureTime\" is missing and does not have an android:defaultValue");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"passengerClassFilters\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"locationTo\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"locationFrom\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"itinerary\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Missing-key case for itinerary: the key is not in the Bundle at all.
            throw new IllegalArgumentException("Required argument \"itinerary\" is missing and does not have an android:defaultValue");
        }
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

    /**
     * Returns the stored Date object itself. A caller that mutates it changes what this instance
     * holds, compares and hashes.
     */
    @NonNull
    public Date getDepartureTime() {
        return (Date) this.arguments.get("departureTime");
    }

    @NonNull
    public TargetTimeType getTimeType() {
        return (TargetTimeType) this.arguments.get("timeType");
    }

    @NonNull
    public Serializable getItinerariesCacheId() {
        return (Serializable) this.arguments.get("itinerariesCacheId");
    }

    public String getService() {
        return (String) this.arguments.get("service");
    }

    public String getTripId() {
        return (String) this.arguments.get("tripId");
    }

    @NonNull
    public String getServiceId() {
        return (String) this.arguments.get("serviceId");
    }

    /**
     * Compares arguments in the fixed order and returns false at the first difference. For each
     * key it compares presence first, then the value with a null-safe equals. A key stored with
     * null therefore differs from a missing key, even though both getters return null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals an instance of
        // this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        JourneyDetailsFragmentArgs that = (JourneyDetailsFragmentArgs) object;
        if (this.arguments.containsKey("itinerary") != that.arguments.containsKey("itinerary")) {
            return false;
        }
        if (getItinerary() != null) {
            if (!getItinerary().equals(that.getItinerary())) {
                return false;
            }
        } else if (that.getItinerary() != null) {
            return false;
        }
        if (this.arguments.containsKey("locationFrom") != that.arguments.containsKey("locationFrom")) {
            return false;
        }
        if (getLocationFrom() != null) {
            if (!getLocationFrom().equals(that.getLocationFrom())) {
                return false;
            }
        } else if (that.getLocationFrom() != null) {
            return false;
        }
        if (this.arguments.containsKey("locationTo") != that.arguments.containsKey("locationTo")) {
            return false;
        }
        if (getLocationTo() != null) {
            if (!getLocationTo().equals(that.getLocationTo())) {
                return false;
            }
        } else if (that.getLocationTo() != null) {
            return false;
        }
        if (this.arguments.containsKey("passengerClassFilters") != that.arguments.containsKey("passengerClassFilters")) {
            return false;
        }
        if (getPassengerClassFilters() != null) {
            if (!getPassengerClassFilters().equals(that.getPassengerClassFilters())) {
                return false;
            }
        } else if (that.getPassengerClassFilters() != null) {
            return false;
        }
        if (this.arguments.containsKey("departureTime") != that.arguments.containsKey("departureTime")) {
            return false;
        }
        if (getDepartureTime() != null) {
            if (!getDepartureTime().equals(that.getDepartureTime())) {
                return false;
            }
        } else if (that.getDepartureTime() != null) {
            return false;
        }
        if (this.arguments.containsKey("timeType") != that.arguments.containsKey("timeType")) {
            return false;
        }
        if (getTimeType() != null) {
            if (!getTimeType().equals(that.getTimeType())) {
                return false;
            }
        } else if (that.getTimeType() != null) {
            return false;
        }
        if (this.arguments.containsKey("itinerariesCacheId") != that.arguments.containsKey("itinerariesCacheId")) {
            return false;
        }
        if (getItinerariesCacheId() != null) {
            if (!getItinerariesCacheId().equals(that.getItinerariesCacheId())) {
                return false;
            }
        } else if (that.getItinerariesCacheId() != null) {
            return false;
        }
        if (this.arguments.containsKey("service") != that.arguments.containsKey("service")) {
            return false;
        }
        if (getService() != null) {
            if (!getService().equals(that.getService())) {
                return false;
            }
        } else if (that.getService() != null) {
            return false;
        }
        if (this.arguments.containsKey("tripId") != that.arguments.containsKey("tripId")) {
            return false;
        }
        if (getTripId() != null) {
            if (!getTripId().equals(that.getTripId())) {
                return false;
            }
        } else if (that.getTripId() != null) {
            return false;
        }
        if (this.arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
            return false;
        }
        if (getServiceId() != null) {
            if (!getServiceId().equals(that.getServiceId())) {
                return false;
            }
        } else if (that.getServiceId() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the ten values in the same order as equals, using the multiply-by-31 scheme with null
     * counted as 0. Instances that are equal therefore hash alike.
     */
    @Override
    public int hashCode() {
        int serviceIdHash = 0;
        // With every value null this evaluates to 31 to the tenth power, which wraps silently in
        // int arithmetic. In general each value's hash is weighted by 31 raised to the number of
        // values after it. itinerary gets 31^9, tripId gets 31, and serviceId, added afterwards,
        // gets 1.
        int result = ((((((((((((((((((1 * 31) + (getItinerary() != null ? getItinerary().hashCode() : 0)) * 31) + (getLocationFrom() != null ? getLocationFrom().hashCode() : 0)) * 31) + (getLocationTo() != null ? getLocationTo().hashCode() : 0)) * 31) + (getPassengerClassFilters() != null ? getPassengerClassFilters().hashCode() : 0)) * 31) + (getDepartureTime() != null ? getDepartureTime().hashCode() : 0)) * 31) + (getTimeType() != null ? getTimeType().hashCode() : 0)) * 31) + (getItinerariesCacheId() != null ? getItinerariesCacheId().hashCode() : 0)) * 31) + (getService() != null ? getService().hashCode() : 0)) * 31) + (getTripId() != null ? getTripId().hashCode() : 0)) * 31;
        if (getServiceId() != null) {
            serviceIdHash = getServiceId().hashCode();
        }
        return result + serviceIdHash;
    }

    /**
     * Calls each getter in argument order; null values print as the text null.
     */
    @Override
    public String toString() {
        return "JourneyDetailsFragmentArgs{itinerary=" + getItinerary() + ", locationFrom=" + getLocationFrom() + ", locationTo=" + getLocationTo() + ", passengerClassFilters=" + getPassengerClassFilters() + ", departureTime=" + getDepartureTime() + ", timeType=" + getTimeType() + ", itinerariesCacheId=" + getItinerariesCacheId() + ", service=" + getService() + ", tripId=" + getTripId() + ", serviceId=" + getServiceId() + "}";
    }

    /**
     * Keeps its own argument map, filled by one of two constructors and read through getters that
     * mirror the outer class.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Shallow copy of every entry in original, including service and tripId when present. The
         * builder and original share the value objects but not the map.
         */
        public Builder(@NonNull JourneyDetailsFragmentArgs original) {
            this.arguments.putAll(JourneyDetailsFragmentArgs.argumentsOf(original));
        }

        public Builder(@NonNull Itinerary itinerary, @NonNull SCLocation locationFrom, @NonNull SCLocation locationTo, @NonNull PassengerClassFilters passengerClassFilters, @NonNull Date departureTime, @NonNull TargetTimeType timeType, @NonNull Serializable itinerariesCacheId, @NonNull String serviceId) {
            if (itinerary != null) {
                this.arguments.put("itinerary", itinerary);
                if (locationFrom != null) {
                    this.arguments.put("locationFrom", locationFrom);
                    if (locationTo != null) {
                        this.arguments.put("locationTo", locationTo);
                        if (passengerClassFilters != null) {
                            this.arguments.put("passengerClassFilters", passengerClassFilters);
                            if (departureTime != null) {
                                this.arguments.put("departureTime", departureTime);
                                if (timeType != null) {
                                    this.arguments.put("timeType", timeType);
                                    if (itinerariesCacheId != null) {
                                        this.arguments.put("itinerariesCacheId", itinerariesCacheId);
                                        if (serviceId != null) {
                                            this.arguments.put("serviceId", serviceId);
                                            // The only return path. If any value was null the
                                            // constructor throws instead, and entries already put
                                            // are lost with the builder the caller never receives.
                                            return;
                                        }
                                        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
                                    }
                                    throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
                            }
                            throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"itinerary\" is marked as non-null but was passed a null value.");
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
        public Date getDepartureTime() {
            return (Date) this.arguments.get("departureTime");
        }

        @NonNull
        public TargetTimeType getTimeType() {
            return (TargetTimeType) this.arguments.get("timeType");
        }

        @NonNull
        public Serializable getItinerariesCacheId() {
            return (Serializable) this.arguments.get("itinerariesCacheId");
        }

        /**
         * Null both when no service came from an original and when the original stored it as null.
         */
        public String getService() {
            return (String) this.arguments.get("service");
        }

        public String getTripId() {
            return (String) this.arguments.get("tripId");
        }

        @NonNull
        public String getServiceId() {
            return (String) this.arguments.get("serviceId");
        }
    }
}
