/*
 * Carries the seven navigation arguments of the journey result list screen in one untyped map
 * keyed by argument name. fromBundle fills that map from an Android Bundle and throws
 * IllegalArgumentException when a required key is missing or null. ticketDeepLinkParams alone is
 * optional and is stored as null when absent. The typed getters cast map entries back. equals,
 * hashCode and toString all read through those getters, so they agree on which values count.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class JourneyResultListFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. The key strings are repeated literally in fromBundle, the
   * getters, equals and the Builder, so renaming one means renaming it everywhere. After
   * fromBundle all seven keys are present, even ticketDeepLinkParams, which may map to null.
   */
  private final HashMap arguments = new HashMap();

  private JourneyResultListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static JourneyResultListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JourneyResultListFragmentArgs __outArgs = new JourneyResultListFragmentArgs();
    // Sets this class's loader on the bundle before any value is read, so that app classes stored
    // in it, such as SCLocation, can be resolved when they are unmarshalled.
    bundle.setClassLoader(JourneyResultListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationFrom")) {
      SCLocation locationFrom;
      // This test depends only on the declared type, so it gives the same answer on every call. It
      // passes when SCLocation implements Parcelable or Serializable; otherwise every call throws
      // UnsupportedOperationException before reading the value.
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
        locationFrom = (SCLocation) bundle.get("locationFrom");
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that exists but holds null is rejected with the same exception type as a missing
      // key, so a caller cannot blank out a required argument.
      if (locationFrom == null) {
        throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("locationFrom", locationFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"locationFrom\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("locationTo")) {
      SCLocation locationTo;
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
        locationTo = (SCLocation) bundle.get("locationTo");
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (locationTo == null) {
        throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("locationTo", locationTo);
    } else {
      throw new IllegalArgumentException("Required argument \"locationTo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("passengerClassFilters")) {
      PassengerClassFilters passengerClassFilters;
      if (Parcelable.class.isAssignableFrom(PassengerClassFilters.class) || Serializable.class.isAssignableFrom(PassengerClassFilters.class)) {
        passengerClassFilters = (PassengerClassFilters) bundle.get("passengerClassFilters");
      } else {
        throw new UnsupportedOperationException(PassengerClassFilters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (passengerClassFilters == null) {
        throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("passengerClassFilters", passengerClassFilters);
    } else {
      throw new IllegalArgumentException("Required argument \"passengerClassFilters\" is missing and does not have an android:defaultValue");
    }
    // java.util.Date implements Serializable, so this test always holds and the stored object is
    // cast straight from Bundle.get.
    if (bundle.containsKey("departureTime")) {
      Date departureTime;
      if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
        departureTime = (Date) bundle.get("departureTime");
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (departureTime == null) {
        throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("departureTime", departureTime);
    } else {
      throw new IllegalArgumentException("Required argument \"departureTime\" is missing and does not have an android:defaultValue");
    }
    // The same presence, type and null checks repeat for each required key in a fixed order, and
    // the first failure ends the call. For example, a bundle lacking both locationTo and timeType
    // reports locationTo.
    if (bundle.containsKey("timeType")) {
      TargetTimeType timeType;
      if (Parcelable.class.isAssignableFrom(TargetTimeType.class) || Serializable.class.isAssignableFrom(TargetTimeType.class)) {
        timeType = (TargetTimeType) bundle.get("timeType");
      } else {
        throw new UnsupportedOperationException(TargetTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("timeType", timeType);
    } else {
      throw new IllegalArgumentException("Required argument \"timeType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itinerariesCacheId")) {
      Serializable itinerariesCacheId;
      // Serializable is assignable from itself, so this test always holds and any value under the
      // key is cast to Serializable. A stored value that is not Serializable fails with
      // ClassCastException rather than with either message below.
      if (Parcelable.class.isAssignableFrom(Serializable.class) || Serializable.class.isAssignableFrom(Serializable.class)) {
        itinerariesCacheId = (Serializable) bundle.get("itinerariesCacheId");
      } else {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (itinerariesCacheId == null) {
        throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("itinerariesCacheId", itinerariesCacheId);
    } else {
      throw new IllegalArgumentException("Required argument \"itinerariesCacheId\" is missing and does not have an android:defaultValue");
    }
    // ticketDeepLinkParams is the one optional argument: there is no null check, so a stored null
    // is accepted.
    if (bundle.containsKey("ticketDeepLinkParams")) {
      TicketForYourJourneyDeepLinkParams ticketDeepLinkParams;
      if (Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class) || Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
        ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) bundle.get("ticketDeepLinkParams");
      } else {
        throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __outArgs.arguments.put("ticketDeepLinkParams", ticketDeepLinkParams);
    } else {
      // Storing an explicit null keeps the key present, so containsKey is true for every key after
      // fromBundle. This matters to equals, which compares key presence before values.
      __outArgs.arguments.put("ticketDeepLinkParams", null);
    }
    return __outArgs;
  }

  /**
   * Two instances are equal when, for each of the seven keys, both maps either contain or lack the
   * key and the values are equal or both null. Because presence is compared separately, a map
   * lacking ticketDeepLinkParams differs from one holding it as null, even though both getters
   * return null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JourneyResultListFragmentArgs that = (JourneyResultListFragmentArgs) object;
    if (arguments.containsKey("locationFrom") != that.arguments.containsKey("locationFrom")) {
      return false;
    }
    if (getLocationFrom() != null ? !getLocationFrom().equals(that.getLocationFrom()) : that.getLocationFrom() != null) {
      return false;
    }
    if (arguments.containsKey("locationTo") != that.arguments.containsKey("locationTo")) {
      return false;
    }
    if (getLocationTo() != null ? !getLocationTo().equals(that.getLocationTo()) : that.getLocationTo() != null) {
      return false;
    }
    if (arguments.containsKey("passengerClassFilters") != that.arguments.containsKey("passengerClassFilters")) {
      return false;
    }
    if (getPassengerClassFilters() != null ? !getPassengerClassFilters().equals(that.getPassengerClassFilters()) : that.getPassengerClassFilters() != null) {
      return false;
    }
    if (arguments.containsKey("departureTime") != that.arguments.containsKey("departureTime")) {
      return false;
    }
    if (getDepartureTime() != null ? !getDepartureTime().equals(that.getDepartureTime()) : that.getDepartureTime() != null) {
      return false;
    }
    if (arguments.containsKey("timeType") != that.arguments.containsKey("timeType")) {
      return false;
    }
    if (getTimeType() != null ? !getTimeType().equals(that.getTimeType()) : that.getTimeType() != null) {
      return false;
    }
    if (arguments.containsKey("itinerariesCacheId") != that.arguments.containsKey("itinerariesCacheId")) {
      return false;
    }
    if (getItinerariesCacheId() != null ? !getItinerariesCacheId().equals(that.getItinerariesCacheId()) : that.getItinerariesCacheId() != null) {
      return false;
    }
    if (arguments.containsKey("ticketDeepLinkParams") != that.arguments.containsKey("ticketDeepLinkParams")) {
      return false;
    }
    if (getTicketDeepLinkParams() != null ? !getTicketDeepLinkParams().equals(that.getTicketDeepLinkParams()) : that.getTicketDeepLinkParams() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Folds the seven getter values in a fixed order with multiplier 31, counting null as 0, so
    // equal instances hash alike. With ticketDeepLinkParams null the last step adds 0, and the
    // result is 31 times the value after the first six. Overflow simply wraps in int arithmetic.
    // An absent key and a null entry hash the same, which equals still tells apart.
    int result = 1;
    result = 31 * result + (getLocationFrom() != null ? getLocationFrom().hashCode() : 0);
    result = 31 * result + (getLocationTo() != null ? getLocationTo().hashCode() : 0);
    result = 31 * result + (getPassengerClassFilters() != null ? getPassengerClassFilters().hashCode() : 0);
    result = 31 * result + (getDepartureTime() != null ? getDepartureTime().hashCode() : 0);
    result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
    result = 31 * result + (getItinerariesCacheId() != null ? getItinerariesCacheId().hashCode() : 0);
    result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SCLocation getLocationFrom() {
    return (SCLocation) arguments.get("locationFrom");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SCLocation getLocationTo() {
    return (SCLocation) arguments.get("locationTo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PassengerClassFilters getPassengerClassFilters() {
    return (PassengerClassFilters) arguments.get("passengerClassFilters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Date getDepartureTime() {
    return (Date) arguments.get("departureTime");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TargetTimeType getTimeType() {
    return (TargetTimeType) arguments.get("timeType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Serializable getItinerariesCacheId() {
    return (Serializable) arguments.get("itinerariesCacheId");
  }

  @SuppressWarnings("unchecked")
  public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
    return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
  }

  @Override
  public String toString() {
    // A null ticketDeepLinkParams appears as the text null, because string concatenation renders
    // null that way.
    return "JourneyResultListFragmentArgs{"
        + "locationFrom=" + getLocationFrom()
        + ", locationTo=" + getLocationTo()
        + ", passengerClassFilters=" + getPassengerClassFilters()
        + ", departureTime=" + getDepartureTime()
        + ", timeType=" + getTimeType()
        + ", itinerariesCacheId=" + getItinerariesCacheId()
        + ", ticketDeepLinkParams=" + getTicketDeepLinkParams()
        + "}";
  }

  /**
   * Keeps its own map, separate from any JourneyResultListFragmentArgs. The copy constructor
   * copies the entries, so putting into one map later does not change the other, although both
   * still refer to the same value objects.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JourneyResultListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes the six required values and checks each for null in parameter order, throwing on the
     * first null after the earlier ones were already stored. ticketDeepLinkParams is never put
     * here, so the key stays absent.
     */
    public Builder(@NonNull SCLocation locationFrom, @NonNull SCLocation locationTo,
        @NonNull PassengerClassFilters passengerClassFilters, @NonNull Date departureTime,
        @NonNull TargetTimeType timeType, @NonNull Serializable itinerariesCacheId) {
      if (locationFrom == null) {
        throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationFrom", locationFrom);
      if (locationTo == null) {
        throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationTo", locationTo);
      if (passengerClassFilters == null) {
        throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passengerClassFilters", passengerClassFilters);
      if (departureTime == null) {
        throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("departureTime", departureTime);
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timeType", timeType);
      if (itinerariesCacheId == null) {
        throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itinerariesCacheId", itinerariesCacheId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Date getDepartureTime() {
      return (Date) arguments.get("departureTime");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Serializable getItinerariesCacheId() {
      return (Serializable) arguments.get("itinerariesCacheId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SCLocation getLocationFrom() {
      return (SCLocation) arguments.get("locationFrom");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SCLocation getLocationTo() {
      return (SCLocation) arguments.get("locationTo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PassengerClassFilters getPassengerClassFilters() {
      return (PassengerClassFilters) arguments.get("passengerClassFilters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TargetTimeType getTimeType() {
      return (TargetTimeType) arguments.get("timeType");
    }

    /**
     * Returns null for a Builder made from the six values, since that constructor never stores
     * this key. A Builder made by the copy constructor returns the original's value, which may
     * itself be null.
     */
    @SuppressWarnings("unchecked")
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
      return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
    }
  }
}
