/*
 * Holds the navigation arguments for the ticket-for-your-journey screen in a string-keyed map.
 * fromBundle is the only code that creates an instance. It reads seven required entries from a
 * Bundle, throws IllegalArgumentException if any is absent or, for object types, null, and stores
 * the optional deep-link parameters or null. Typed getters read back from the same map, and
 * equals, hashCode and toString all go through those getters. The nested Builder keeps its own
 * map, filled either by copying an existing instance or from the seven required values.
 */
package com.brivivel.sydera.views.planner.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;
import com.brivivel.sydera.model.itinerary.Itinerary;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;
import com.brivivel.sydera.views.planner.TargetTimeType;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

@SuppressWarnings("unused")
public class TicketForYourJourneyFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Values are stored boxed, with isFavourite as a Boolean, and
     * each getter casts them back, so a key spelled differently in a put and a get would quietly
     * yield null.
     */
    private final HashMap values = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which guarantees that every required key is
     * present.
     */
    private TicketForYourJourneyFragmentArgs() {
    }

    /**
     * Reads entries in a fixed order and stops at the first problem. For example, a bundle missing
     * both itinerary and timeType reports only itinerary.
     */
    @NonNull
    @SuppressWarnings({"cast", "unchecked", "null"})
    public static TicketForYourJourneyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TicketForYourJourneyFragmentArgs __result = new TicketForYourJourneyFragmentArgs();
        // Sets this class's loader on the bundle before any get, so the app's Parcelable and
        // Serializable types can be resolved when the bundle unparcels them.
        bundle.setClassLoader(TicketForYourJourneyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("itinerary")) {
            // This check depends only on the declared class, so for a given build it either always
            // throws or never throws. An enum passes the Serializable test, since every Java enum
            // implements Serializable.
            if (!Parcelable.class.isAssignableFrom(Itinerary.class) && !Serializable.class.isAssignableFrom(Itinerary.class)) {
                throw new UnsupportedOperationException(Itinerary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of some other type under this key makes the cast throw ClassCastException
            // rather than IllegalArgumentException.
            Itinerary itinerary = (Itinerary) bundle.get("itinerary");
            // A key that is present but holds null is rejected just like a missing key, which
            // keeps the @NonNull getter contract true.
            if (itinerary == null) {
                throw new IllegalArgumentException(
                        "Argument \"itinerary\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("itinerary", itinerary);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"itinerary\" is missing and does not have an android:defaultValue");
        }
        // locationFrom and locationTo follow the same present-then-non-null rule as itinerary,
        // with the same SCLocation type check.
        if (bundle.containsKey("locationFrom")) {
            if (!Parcelable.class.isAssignableFrom(SCLocation.class) && !Serializable.class.isAssignableFrom(SCLocation.class)) {
                throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SCLocation locationFrom = (SCLocation) bundle.get("locationFrom");
            if (locationFrom == null) {
                throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("locationFrom", locationFrom);
        } else {
            throw new IllegalArgumentException("Required argument \"locationFrom\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("locationTo")) {
            if (!Parcelable.class.isAssignableFrom(SCLocation.class) && !Serializable.class.isAssignableFrom(SCLocation.class)) {
                throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SCLocation locationTo = (SCLocation) bundle.get("locationTo");
            if (locationTo == null) {
                throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("locationTo", locationTo);
        } else {
            throw new IllegalArgumentException("Required argument \"locationTo\" is missing and does not have an android:defaultValue");
        }
        // The filters are required in the same way as the locations, with the same type check and
        // non-null rule.
        if (bundle.containsKey("passengerClassFilters")) {
            if (!Parcelable.class.isAssignableFrom(PassengerClassFilters.class) && !Serializable.class.isAssignableFrom(PassengerClassFilters.class)) {
                throw new UnsupportedOperationException(PassengerClassFilters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PassengerClassFilters passengerClassFilters = (PassengerClassFilters) bundle.get("passengerClassFilters");
            if (passengerClassFilters == null) {
                throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("passengerClassFilters", passengerClassFilters);
        } else {
            throw new IllegalArgumentException("Required argument \"passengerClassFilters\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("departureTime")) {
            // java.util.Date implements Serializable, so this branch never throws.
            if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Date departureTime = (Date) bundle.get("departureTime");
            if (departureTime == null) {
                throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("departureTime", departureTime);
        } else {
            throw new IllegalArgumentException("Required argument \"departureTime\" is missing and does not have an android:defaultValue");
        }
        // timeType is the last object-typed required argument; isFavourite after it is a primitive
        // and is handled differently.
        if (bundle.containsKey("timeType")) {
            if (!Parcelable.class.isAssignableFrom(TargetTimeType.class) && !Serializable.class.isAssignableFrom(TargetTimeType.class)) {
                throw new UnsupportedOperationException(TargetTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TargetTimeType timeType = (TargetTimeType) bundle.get("timeType");
            if (timeType == null) {
                throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("timeType", timeType);
        } else {
            throw new IllegalArgumentException("Required argument \"timeType\" is missing and does not have an android:defaultValue");
        }
        // No type or null check here. getBoolean returns false when the stored value is not a
        // boolean, so a mistyped entry reads as not favourite instead of failing.
        if (bundle.containsKey("isFavourite")) {
            boolean isFavourite = bundle.getBoolean("isFavourite");
            // Autoboxed to Boolean when put into the map; getIsFavourite unboxes it again.
            __result.values.put("isFavourite", isFavourite);
        } else {
            throw new IllegalArgumentException("Required argument \"isFavourite\" is missing and does not have an android:defaultValue");
        }
        // ticketDeepLinkParams is the only optional argument: a null value is accepted and stored.
        if (bundle.containsKey("ticketDeepLinkParams")) {
            if (!Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class) && !Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
                throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // There is no null check here, unlike the required arguments, but a value of the wrong
            // type still fails with ClassCastException at this cast.
            TicketForYourJourneyDeepLinkParams ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) bundle.get("ticketDeepLinkParams");
            __result.values.put("ticketDeepLinkParams", ticketDeepLinkParams);
        } else {
            // Writes the key with a null value even when the bundle lacks it. As a result, every
            // instance from fromBundle holds all eight keys, and the containsKey checks in equals
            // always agree between two such instances.
            __result.values.put("ticketDeepLinkParams", null);
        }
        return __result;
    }

    /**
     * Compares the eight arguments in declaration order. For each one it first checks that both
     * maps have the key, then compares the values null-safely. Dates compare by millisecond value
     * through Date.equals, so two args that differ only in departure time return false at the
     * departureTime step.
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TicketForYourJourneyFragmentArgs that = (TicketForYourJourneyFragmentArgs) object;
        // Key presence is checked before the value, so an absent key and a key stored with null
        // are told apart even though both getters would return null.
        if (values.containsKey("itinerary") != that.values.containsKey("itinerary")) {
            return false;
        }
        if (getItinerary() != null ? !getItinerary().equals(that.getItinerary()) : that.getItinerary() != null) {
            return false;
        }
        if (values.containsKey("locationFrom") != that.values.containsKey("locationFrom")) {
            return false;
        }
        if (getLocationFrom() != null ? !getLocationFrom().equals(that.getLocationFrom()) : that.getLocationFrom() != null) {
            return false;
        }
        if (values.containsKey("locationTo") != that.values.containsKey("locationTo")) {
            return false;
        }
        if (getLocationTo() != null ? !getLocationTo().equals(that.getLocationTo()) : that.getLocationTo() != null) {
            return false;
        }
        if (values.containsKey("passengerClassFilters") != that.values.containsKey("passengerClassFilters")) {
            return false;
        }
        if (getPassengerClassFilters() != null ? !getPassengerClassFilters().equals(that.getPassengerClassFilters()) : that.getPassengerClassFilters() != null) {
            return false;
        }
        if (values.containsKey("departureTime") != that.values.containsKey("departureTime")) {
            return false;
        }
        if (getDepartureTime() != null ? !getDepartureTime().equals(that.getDepartureTime()) : that.getDepartureTime() != null) {
            return false;
        }
        if (values.containsKey("timeType") != that.values.containsKey("timeType")) {
            return false;
        }
        if (getTimeType() != null ? !getTimeType().equals(that.getTimeType()) : that.getTimeType() != null) {
            return false;
        }
        if (values.containsKey("isFavourite") != that.values.containsKey("isFavourite")) {
            return false;
        }
        // The getter returns a primitive boolean, so != compares the values directly.
        if (getIsFavourite() != that.getIsFavourite()) {
            return false;
        }
        if (values.containsKey("ticketDeepLinkParams") != that.values.containsKey("ticketDeepLinkParams")) {
            return false;
        }
        if (getTicketDeepLinkParams() != null ? !getTicketDeepLinkParams().equals(that.getTicketDeepLinkParams()) : that.getTicketDeepLinkParams() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same eight getters that equals uses with a 31 multiplier, so equal instances hash
     * equally; a null value contributes 0.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Required values are non-null for instances from fromBundle, so in practice the null
        // branches matter only for ticketDeepLinkParams.
        result = 31 * result + (getItinerary() != null ? getItinerary().hashCode() : 0);
        result = 31 * result + (getLocationFrom() != null ? getLocationFrom().hashCode() : 0);
        result = 31 * result + (getLocationTo() != null ? getLocationTo().hashCode() : 0);
        result = 31 * result + (getPassengerClassFilters() != null ? getPassengerClassFilters().hashCode() : 0);
        result = 31 * result + (getDepartureTime() != null ? getDepartureTime().hashCode() : 0);
        result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
        // isFavourite is folded in one step before the last, so switching it from false to true
        // changes the final result by exactly 31, modulo int overflow.
        result = 31 * result + (getIsFavourite() ? 1 : 0);
        result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
        return result;
    }

    /**
     * Builds the text from the getters, so each argument's own toString appears, and an absent
     * deep-link parameter prints as null.
     */
    @Override
    public String toString() {
        return "TicketForYourJourneyFragmentArgs{" +
                "itinerary=" + getItinerary() +
                ", locationFrom=" + getLocationFrom() +
                ", locationTo=" + getLocationTo() +
                ", passengerClassFilters=" + getPassengerClassFilters() +
                ", departureTime=" + getDepartureTime() +
                ", timeType=" + getTimeType() +
                ", isFavourite=" + getIsFavourite() +
                ", ticketDeepLinkParams=" + getTicketDeepLinkParams() +
                "}";
    }

    public static final class Builder {
        /**
         * Raw map like the outer class's; the getters below cast values back just as the outer
         * getters do.
         */
        private final HashMap values = new HashMap();

        /**
         * Copies every entry of the original, including a null ticketDeepLinkParams entry, but
         * shares the value objects rather than copying them.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull TicketForYourJourneyFragmentArgs original) {
            this.values.putAll(original.values);
        }

        /**
         * Validates the seven required values in parameter order and throws
         * IllegalArgumentException at the first null, as fromBundle does. ticketDeepLinkParams is
         * never put here, so getTicketDeepLinkParams on such a builder returns null because the
         * key is absent.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull Itinerary itinerary, @NonNull SCLocation locationFrom, @NonNull SCLocation locationTo, @NonNull PassengerClassFilters passengerClassFilters, @NonNull Date departureTime, @NonNull TargetTimeType timeType, boolean isFavourite) {
            if (itinerary == null) {
                throw new IllegalArgumentException(
                        "Argument \"itinerary\" is marked as non-null but was passed a null value.");
            }
            this.values.put("itinerary", itinerary);
            if (locationFrom == null) {
                throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
            }
            this.values.put("locationFrom", locationFrom);
            if (locationTo == null) {
                throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
            }
            this.values.put("locationTo", locationTo);
            if (passengerClassFilters == null) {
                throw new IllegalArgumentException(
                        "Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
            }
            this.values.put("passengerClassFilters", passengerClassFilters);
            if (departureTime == null) {
                throw new IllegalArgumentException(
                        "Argument \"departureTime\" is marked as non-null but was passed a null value.");
            }
            this.values.put("departureTime", departureTime);
            if (timeType == null) {
                throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
            }
            this.values.put("timeType", timeType);
            this.values.put("isFavourite", isFavourite);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Itinerary getItinerary() {
            return (Itinerary) values.get("itinerary");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SCLocation getLocationFrom() {
            return (SCLocation) values.get("locationFrom");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SCLocation getLocationTo() {
            return (SCLocation) values.get("locationTo");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public PassengerClassFilters getPassengerClassFilters() {
            return (PassengerClassFilters) values.get("passengerClassFilters");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Date getDepartureTime() {
            return (Date) values.get("departureTime");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public TargetTimeType getTimeType() {
            return (TargetTimeType) values.get("timeType");
        }

        /**
         * Unboxes the stored Boolean; both constructors always put this key, so unboxing does not
         * meet a null.
         */
        public boolean getIsFavourite() {
            return (boolean) values.get("isFavourite");
        }

        @SuppressWarnings("unchecked")
        public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
            return (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
        }
    }

    @NonNull
    public Itinerary getItinerary() {
        return (Itinerary) values.get("itinerary");
    }

    @NonNull
    public SCLocation getLocationFrom() {
        return (SCLocation) values.get("locationFrom");
    }

    @NonNull
    public SCLocation getLocationTo() {
        return (SCLocation) values.get("locationTo");
    }

    @NonNull
    public PassengerClassFilters getPassengerClassFilters() {
        return (PassengerClassFilters) values.get("passengerClassFilters");
    }

    @NonNull
    public Date getDepartureTime() {
        return (Date) values.get("departureTime");
    }

    @NonNull
    public TargetTimeType getTimeType() {
        return (TargetTimeType) values.get("timeType");
    }

    /**
     * Unboxing does not meet null here, because fromBundle always stores a boolean for this key.
     */
    public boolean getIsFavourite() {
        return (boolean) values.get("isFavourite");
    }

    /**
     * Returns null when the bundle had no ticketDeepLinkParams entry or held null for it.
     */
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
        return (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
    }
}
