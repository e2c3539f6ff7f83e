/*
 * Holds the arguments that JourneyActivity is started with as a map from argument name to value,
 * and converts them to and from an Android Bundle. fromBundle reads a Bundle, throwing on any
 * required argument that is missing or null and filling defaults for the optional ones; toBundle
 * writes each entry back with putParcelable, putSerializable, putBoolean or putString according to
 * its type. Instances come only from fromBundle or from Builder.build, and the outer class has no
 * setters. The nested Builder takes the eight required arguments in its constructor and the five
 * optional ones through chained setters, and both classes read entries through typed getters that
 * cast out of the shared-name map. equals, hashCode and toString cover all thirteen arguments.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;
import com.brivivel.sydera.model.itinerary.Itinerary;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements the androidx.navigation NavArgs marker, so the navigation library can hand these
 * arguments to the destination that declares them.
 */
public class JourneyActivityArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value, written only by fromBundle or by the HashMap
   * constructor. Whether a key is present, and not just its value, is read by equals and by
   * toBundle, so an entry holding null is not the same as an absent entry.
   */
  private final HashMap values = new HashMap();

  /**
   * Builds an instance by checking the Bundle key by key in a fixed order and throwing
   * IllegalArgumentException at the first required argument that is absent or null. The eight
   * required arguments are startDestination, locationFrom, locationTo, passengerClassFilters,
   * departureTime, timeType, itinerariesCacheId and serviceId. For example, a Bundle lacking both
   * locationFrom and serviceId fails with the locationFrom message, because that key is checked
   * first. Every optional key is always put into the result, holding a default if the Bundle lacks
   * it.
   */
  @NonNull
  public static JourneyActivityArgs fromBundle(@NonNull Bundle bundle) {
    JourneyActivityArgs __result = new JourneyActivityArgs();
    // The Bundle needs the app's class loader to unmarshal app classes such as SCLocation or
    // Itinerary held inside it. It has to be set before the first bundle.get call, which is where
    // that unmarshalling can happen.
    bundle.setClassLoader(JourneyActivityArgs.class.getClassLoader());
    if (bundle.containsKey("startDestination")) {
      // The Bundle can only carry this value as a Parcelable, a Serializable or an enum (an enum
      // is Serializable), so any other type is turned away with UnsupportedOperationException
      // rather than read.
      if (Parcelable.class.isAssignableFrom(JourneyActivity.StartDestination.class) || Serializable.class.isAssignableFrom(JourneyActivity.StartDestination.class)) {
        // bundle.get returns Object, so a value of a different type stored under this key fails at
        // this cast with ClassCastException before the null check runs.
        JourneyActivity.StartDestination startDestination = (JourneyActivity.StartDestination) bundle.get("startDestination");
        if (startDestination == null) {
          throw new IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("startDestination", startDestination);
      } else {
        throw new UnsupportedOperationException(JourneyActivity.StartDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("locationFrom")) {
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
        SCLocation locationFrom = (SCLocation) bundle.get("locationFrom");
        if (locationFrom == null) {
          throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("locationFrom", locationFrom);
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"locationFrom\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("locationTo")) {
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || Serializable.class.isAssignableFrom(SCLocation.class)) {
        SCLocation locationTo = (SCLocation) bundle.get("locationTo");
        if (locationTo == null) {
          throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("locationTo", locationTo);
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"locationTo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("passengerClassFilters")) {
      if (Parcelable.class.isAssignableFrom(PassengerClassFilters.class) || Serializable.class.isAssignableFrom(PassengerClassFilters.class)) {
        PassengerClassFilters passengerClassFilters = (PassengerClassFilters) bundle.get("passengerClassFilters");
        if (passengerClassFilters == null) {
          throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("passengerClassFilters", passengerClassFilters);
      } else {
        throw new UnsupportedOperationException(PassengerClassFilters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"passengerClassFilters\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("departureTime")) {
      // java.util.Date implements Serializable, so this check always passes and the else branch
      // never runs for departureTime.
      if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
        Date departureTime = (Date) bundle.get("departureTime");
        if (departureTime == null) {
          throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("departureTime", departureTime);
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"departureTime\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("timeType")) {
      if (Parcelable.class.isAssignableFrom(TargetTimeType.class) || Serializable.class.isAssignableFrom(TargetTimeType.class)) {
        TargetTimeType timeType = (TargetTimeType) bundle.get("timeType");
        if (timeType == null) {
          throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("timeType", timeType);
      } else {
        throw new UnsupportedOperationException(TargetTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"timeType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itinerariesCacheId")) {
      // Both sides of this test compare Serializable with itself, so the condition is always true
      // and itinerariesCacheId is accepted as any Serializable value.
      if (Parcelable.class.isAssignableFrom(Serializable.class) || Serializable.class.isAssignableFrom(Serializable.class)) {
        Serializable itinerariesCacheId = (Serializable) bundle.get("itinerariesCacheId");
        if (itinerariesCacheId == null) {
          throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("itinerariesCacheId", itinerariesCacheId);
      } else {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"itinerariesCacheId\" is missing and does not have an android:defaultValue");
    }
    // itinerary is optional: unlike the required arguments, a null stored under the key is kept as
    // null and not rejected.
    if (bundle.containsKey("itinerary")) {
      if (Parcelable.class.isAssignableFrom(Itinerary.class) || Serializable.class.isAssignableFrom(Itinerary.class)) {
        Itinerary itinerary = (Itinerary) bundle.get("itinerary");
        __result.values.put("itinerary", itinerary);
      } else {
        throw new UnsupportedOperationException(Itinerary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent itinerary is still stored as an explicit null entry. As a result, every instance
      // made by fromBundle holds all five optional keys.
      __result.values.put("itinerary", null);
    }
    if (bundle.containsKey("isFavourite")) {
      // Bundle.getBoolean returns false when the key maps to something that is not a boolean, so a
      // mistyped value reads the same as the default.
      boolean isFavourite = bundle.getBoolean("isFavourite");
      __result.values.put("isFavourite", isFavourite);
    } else {
      __result.values.put("isFavourite", false);
    }
    if (bundle.containsKey("service")) {
      // Bundle.getString returns null both for a stored null and for a value that is not a String.
      // service accepts either as null.
      String service = bundle.getString("service");
      __result.values.put("service", service);
    } else {
      __result.values.put("service", null);
    }
    if (bundle.containsKey("tripId")) {
      String tripId = bundle.getString("tripId");
      __result.values.put("tripId", tripId);
    } else {
      __result.values.put("tripId", null);
    }
    if (bundle.containsKey("serviceId")) {
      // serviceId is a String, so no Parcelable or Serializable test is needed. This null check
      // also rejects a non-String value under the key, since getString turns that into null.
      String serviceId = bundle.getString("serviceId");
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("serviceId", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketDeepLinkParams")) {
      if (Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class) || Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
        TicketForYourJourneyDeepLinkParams ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) bundle.get("ticketDeepLinkParams");
        // Like itinerary, ticketDeepLinkParams may be null, and an absent key is stored as an
        // explicit null below.
        __result.values.put("ticketDeepLinkParams", ticketDeepLinkParams);
      } else {
        throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.values.put("ticketDeepLinkParams", null);
    }
    return __result;
  }

  /**
   * Writes each entry into a new Bundle under the same key that fromBundle reads, so
   * fromBundle(args.toBundle()) succeeds for any instance made by fromBundle or Builder.build. A
   * required key missing from the map is skipped with no default. Optional keys always get a
   * Bundle entry, using a default when the map lacks them.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("startDestination")) {
      JourneyActivity.StartDestination startDestination = (JourneyActivity.StartDestination) values.get("startDestination");
      // A null value takes the putParcelable branch, which stores an explicit null under the key.
      // For a required argument, fromBundle would then reject it as "passed a null value" rather
      // than as missing.
      if (Parcelable.class.isAssignableFrom(JourneyActivity.StartDestination.class) || startDestination == null) {
        // Class.cast accepts null and returns it, so this cast cannot fail when the value is null.
        __result.putParcelable("startDestination", Parcelable.class.cast(startDestination));
      } else if (Serializable.class.isAssignableFrom(JourneyActivity.StartDestination.class)) {
        __result.putSerializable("startDestination", Serializable.class.cast(startDestination));
      } else {
        throw new UnsupportedOperationException(JourneyActivity.StartDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("locationFrom")) {
      SCLocation locationFrom = (SCLocation) values.get("locationFrom");
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || locationFrom == null) {
        __result.putParcelable("locationFrom", Parcelable.class.cast(locationFrom));
      } else if (Serializable.class.isAssignableFrom(SCLocation.class)) {
        __result.putSerializable("locationFrom", Serializable.class.cast(locationFrom));
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("locationTo")) {
      SCLocation locationTo = (SCLocation) values.get("locationTo");
      if (Parcelable.class.isAssignableFrom(SCLocation.class) || locationTo == null) {
        __result.putParcelable("locationTo", Parcelable.class.cast(locationTo));
      } else if (Serializable.class.isAssignableFrom(SCLocation.class)) {
        __result.putSerializable("locationTo", Serializable.class.cast(locationTo));
      } else {
        throw new UnsupportedOperationException(SCLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("passengerClassFilters")) {
      PassengerClassFilters passengerClassFilters = (PassengerClassFilters) values.get("passengerClassFilters");
      if (Parcelable.class.isAssignableFrom(PassengerClassFilters.class) || passengerClassFilters == null) {
        __result.putParcelable("passengerClassFilters", Parcelable.class.cast(passengerClassFilters));
      } else if (Serializable.class.isAssignableFrom(PassengerClassFilters.class)) {
        __result.putSerializable("passengerClassFilters", Serializable.class.cast(passengerClassFilters));
      } else {
        throw new UnsupportedOperationException(PassengerClassFilters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("departureTime")) {
      Date departureTime = (Date) values.get("departureTime");
      // Date is not an Android Parcelable, so a non-null departureTime always goes to
      // putSerializable.
      if (Parcelable.class.isAssignableFrom(Date.class) || departureTime == null) {
        __result.putParcelable("departureTime", Parcelable.class.cast(departureTime));
      } else if (Serializable.class.isAssignableFrom(Date.class)) {
        __result.putSerializable("departureTime", Serializable.class.cast(departureTime));
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("timeType")) {
      TargetTimeType timeType = (TargetTimeType) values.get("timeType");
      if (Parcelable.class.isAssignableFrom(TargetTimeType.class) || timeType == null) {
        __result.putParcelable("timeType", Parcelable.class.cast(timeType));
      } else if (Serializable.class.isAssignableFrom(TargetTimeType.class)) {
        __result.putSerializable("timeType", Serializable.class.cast(timeType));
      } else {
        throw new UnsupportedOperationException(TargetTimeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("itinerariesCacheId")) {
      Serializable itinerariesCacheId = (Serializable) values.get("itinerariesCacheId");
      // Serializable is not a subtype of Parcelable, so the first test is true only for a null
      // value; a non-null cache id is always written with putSerializable.
      if (Parcelable.class.isAssignableFrom(Serializable.class) || itinerariesCacheId == null) {
        __result.putParcelable("itinerariesCacheId", Parcelable.class.cast(itinerariesCacheId));
      } else if (Serializable.class.isAssignableFrom(Serializable.class)) {
        __result.putSerializable("itinerariesCacheId", Serializable.class.cast(itinerariesCacheId));
      } else {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("itinerary")) {
      Itinerary itinerary = (Itinerary) values.get("itinerary");
      if (Parcelable.class.isAssignableFrom(Itinerary.class) || itinerary == null) {
        __result.putParcelable("itinerary", Parcelable.class.cast(itinerary));
      } else if (Serializable.class.isAssignableFrom(Itinerary.class)) {
        __result.putSerializable("itinerary", Serializable.class.cast(itinerary));
      } else {
        throw new UnsupportedOperationException(Itinerary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent itinerary is still written as a null entry, so the Bundle always carries the
      // key. fromBundle then reads it back as an explicit null.
      __result.putSerializable("itinerary", null);
    }
    if (values.containsKey("isFavourite")) {
      // The stored Boolean is unboxed here. The Builder setter takes a primitive and fromBundle
      // stores the result of getBoolean, so the entry is never null.
      boolean isFavourite = (boolean) values.get("isFavourite");
      __result.putBoolean("isFavourite", isFavourite);
    } else {
      // Writing false when no value was set keeps the Bundle in line with what getIsFavourite
      // reports for the same instance.
      __result.putBoolean("isFavourite", false);
    }
    if (values.containsKey("service")) {
      String service = (String) values.get("service");
      __result.putString("service", service);
    } else {
      __result.putString("service", null);
    }
    if (values.containsKey("tripId")) {
      String tripId = (String) values.get("tripId");
      __result.putString("tripId", tripId);
    } else {
      __result.putString("tripId", null);
    }
    // serviceId has no else branch: it is required and carries no default, so nothing is written
    // when the key is absent.
    if (values.containsKey("serviceId")) {
      String serviceId = (String) values.get("serviceId");
      __result.putString("serviceId", serviceId);
    }
    if (values.containsKey("ticketDeepLinkParams")) {
      TicketForYourJourneyDeepLinkParams ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
      if (Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class) || ticketDeepLinkParams == null) {
        __result.putParcelable("ticketDeepLinkParams", Parcelable.class.cast(ticketDeepLinkParams));
      } else if (Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
        __result.putSerializable("ticketDeepLinkParams", Serializable.class.cast(ticketDeepLinkParams));
      } else {
        throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Mirrors the itinerary case: the key is always written, as null when no deep-link
      // parameters were set.
      __result.putSerializable("ticketDeepLinkParams", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public JourneyActivity.StartDestination getStartDestination() {
    return (JourneyActivity.StartDestination) values.get("startDestination");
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

  @NonNull
  @SuppressWarnings("unchecked")
  public Serializable getItinerariesCacheId() {
    return (Serializable) values.get("itinerariesCacheId");
  }

  /**
   * Returns null both when no itinerary was given and when null was set explicitly; the two cases
   * are told apart only by key presence, which equals checks.
   */
  @SuppressWarnings("unchecked")
  public Itinerary getItinerary() {
    return (Itinerary) values.get("itinerary");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFavourite() {
    // Unboxes the stored Boolean. An absent isFavourite entry reads as the default false.
    return values.containsKey("isFavourite") && (boolean) values.get("isFavourite");
  }

  @SuppressWarnings("unchecked")
  public String getService() {
    return (String) values.get("service");
  }

  @SuppressWarnings("unchecked")
  public String getTripId() {
    return (String) values.get("tripId");
  }

  /**
   * serviceId is the only required argument read back from the Bundle with getString rather than
   * get.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public String getServiceId() {
    return (String) values.get("serviceId");
  }

  @SuppressWarnings("unchecked")
  public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
    return (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
  }

  /**
   * Two instances are equal only when each argument has the same key presence in both maps and
   * equal values. fromBundle puts every optional key, even as a default, while a Builder map holds
   * only the keys whose setters ran. So an instance from Builder.build without setItinerary and
   * one from fromBundle can have identical getter results, yet this method returns false for the
   * pair.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JourneyActivityArgs that = (JourneyActivityArgs) object;
    // Key presence is compared before the values, because the getters return null for an absent
    // key and a stored null alike.
    if (values.containsKey("startDestination") != that.values.containsKey("startDestination")) {
      return false;
    }
    // Null-safe comparison: equal when both values are null, or when this side's value equals the
    // other's.
    if (getStartDestination() != null ? !getStartDestination().equals(that.getStartDestination()) : that.getStartDestination() != null) {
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
    if (values.containsKey("itinerariesCacheId") != that.values.containsKey("itinerariesCacheId")) {
      return false;
    }
    if (getItinerariesCacheId() != null ? !getItinerariesCacheId().equals(that.getItinerariesCacheId()) : that.getItinerariesCacheId() != null) {
      return false;
    }
    if (values.containsKey("itinerary") != that.values.containsKey("itinerary")) {
      return false;
    }
    if (getItinerary() != null ? !getItinerary().equals(that.getItinerary()) : that.getItinerary() != null) {
      return false;
    }
    if (values.containsKey("isFavourite") != that.values.containsKey("isFavourite")) {
      return false;
    }
    // Booleans are compared directly. An absent key reads as false here, but the presence check
    // above has already run.
    if (getIsFavourite() != that.getIsFavourite()) {
      return false;
    }
    if (values.containsKey("service") != that.values.containsKey("service")) {
      return false;
    }
    if (getService() != null ? !getService().equals(that.getService()) : that.getService() != null) {
      return false;
    }
    if (values.containsKey("tripId") != that.values.containsKey("tripId")) {
      return false;
    }
    if (getTripId() != null ? !getTripId().equals(that.getTripId()) : that.getTripId() != null) {
      return false;
    }
    if (values.containsKey("serviceId") != that.values.containsKey("serviceId")) {
      return false;
    }
    if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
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
   * Folds the argument hashes in declaration order, multiplying the running result by 31 at each
   * step, with 0 for null and 1 or 0 for isFavourite. Order matters. With two fields hashing to 1
   * then 2, the result is 31*(31*1+1)+2 = 994, while 2 then 1 gives 31*(31*1+2)+1 = 1024. Key
   * presence is not hashed, so the instances that equals separates only by presence share a hash,
   * which is still consistent with equals. Overflow simply wraps in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStartDestination() != null ? getStartDestination().hashCode() : 0);
    result = 31 * result + (getLocationFrom() != null ? getLocationFrom().hashCode() : 0);
    result = 31 * result + (getLocationTo() != null ? getLocationTo().hashCode() : 0);
    result = 31 * result + (getPassengerClassFilters() != null ? getPassengerClassFilters().hashCode() : 0);
    result = 31 * result + (getDepartureTime() != null ? getDepartureTime().hashCode() : 0);
    result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
    result = 31 * result + (getItinerariesCacheId() != null ? getItinerariesCacheId().hashCode() : 0);
    result = 31 * result + (getItinerary() != null ? getItinerary().hashCode() : 0);
    result = 31 * result + (getIsFavourite() ? 1 : 0);
    result = 31 * result + (getService() != null ? getService().hashCode() : 0);
    result = 31 * result + (getTripId() != null ? getTripId().hashCode() : 0);
    result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
    result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
    return result;
  }

  /**
   * Lists all thirteen arguments through the getters, so an absent entry prints as null, or as
   * false for isFavourite.
   */
  @Override
  public String toString() {
    return "JourneyActivityArgs{"
        + "startDestination=" + getStartDestination()
        + ", locationFrom=" + getLocationFrom()
        + ", locationTo=" + getLocationTo()
        + ", passengerClassFilters=" + getPassengerClassFilters()
        + ", departureTime=" + getDepartureTime()
        + ", timeType=" + getTimeType()
        + ", itinerariesCacheId=" + getItinerariesCacheId()
        + ", itinerary=" + getItinerary()
        + ", isFavourite=" + getIsFavourite()
        + ", service=" + getService()
        + ", tripId=" + getTripId()
        + ", serviceId=" + getServiceId()
        + ", ticketDeepLinkParams=" + getTicketDeepLinkParams()
        + "}";
  }

  /**
   * Used only by fromBundle, which then fills the map itself.
   */
  private JourneyActivityArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries into this instance's own map, so later setter
   * calls on the same Builder leave an already built instance unchanged. The stored objects
   * themselves are shared, not copied.
   */
  private JourneyActivityArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * Collects argument values before creating an instance. The required ones come through a
   * constructor and the optional ones through setters that return the Builder so calls can be
   * chained.
   */
  public static final class Builder {
    /**
     * Same name-to-value layout as the outer map. build copies it, so its key presence, and not
     * just its values, carries into the built instance.
     */
    private final HashMap values = new HashMap();

    /**
     * Takes all eight required arguments at once and rejects a null for any of them with
     * IllegalArgumentException. The checks run in parameter order, so the first null parameter
     * decides the message, and a failed constructor leaves no Builder behind. No setters exist for
     * these arguments, so they cannot change after this point.
     */
    public Builder(@NonNull JourneyActivity.StartDestination startDestination, @NonNull SCLocation locationFrom,
        @NonNull SCLocation locationTo, @NonNull PassengerClassFilters passengerClassFilters, @NonNull Date departureTime,
        @NonNull TargetTimeType timeType, @NonNull Serializable itinerariesCacheId, @NonNull String serviceId) {
      if (startDestination == null) {
        throw new IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.");
      }
      this.values.put("startDestination", startDestination);
      if (locationFrom == null) {
        throw new IllegalArgumentException("Argument \"locationFrom\" is marked as non-null but was passed a null value.");
      }
      this.values.put("locationFrom", locationFrom);
      if (locationTo == null) {
        throw new IllegalArgumentException("Argument \"locationTo\" is marked as non-null but was passed a null value.");
      }
      this.values.put("locationTo", locationTo);
      if (passengerClassFilters == null) {
        throw new IllegalArgumentException("Argument \"passengerClassFilters\" is marked as non-null but was passed a null value.");
      }
      this.values.put("passengerClassFilters", passengerClassFilters);
      if (departureTime == null) {
        throw new IllegalArgumentException("Argument \"departureTime\" is marked as non-null but was passed a null value.");
      }
      this.values.put("departureTime", departureTime);
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"timeType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("timeType", timeType);
      if (itinerariesCacheId == null) {
        throw new IllegalArgumentException("Argument \"itinerariesCacheId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("itinerariesCacheId", itinerariesCacheId);
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("serviceId", serviceId);
    }

    /**
     * Starts from a copy of an existing instance's entries, including any optional keys it holds.
     * New setter calls can then override the optional arguments without touching the original.
     */
    public Builder(@NonNull JourneyActivityArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * Each call creates a new instance with its own copy of the current entries. build can be
     * called more than once, and setters called between builds affect only the later ones.
     */
    public JourneyActivityArgs build() {
      JourneyActivityArgs result = new JourneyActivityArgs(values);
      return result;
    }

    /**
     * Stores the value even when it is null, which puts the key in the map. An instance built
     * after setItinerary(null) therefore differs in equals from one built without calling it.
     */
    public Builder setItinerary(Itinerary itinerary) {
      this.values.put("itinerary", itinerary);
      return this;
    }

    /**
     * Autoboxes the primitive into a Boolean, so the stored entry is never null and the later
     * unboxing casts cannot fail.
     */
    public Builder setIsFavourite(boolean isFavourite) {
      this.values.put("isFavourite", isFavourite);
      return this;
    }

    /**
     * A null service is stored as a present key with a null value, the same as what fromBundle
     * produces when the key is absent.
     */
    public Builder setService(String service) {
      this.values.put("service", service);
      return this;
    }

    public Builder setTripId(String tripId) {
      this.values.put("tripId", tripId);
      return this;
    }

    /**
     * As with setItinerary, null is stored as a present key. toBundle writes it through the
     * putParcelable branch as an explicit null.
     */
    public Builder setTicketDeepLinkParams(TicketForYourJourneyDeepLinkParams ticketDeepLinkParams) {
      this.values.put("ticketDeepLinkParams", ticketDeepLinkParams);
      return this;
    }

    /**
     * Reads the value straight from the Builder's map, so it reflects every setter call made so
     * far; the other Builder getters work the same way.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public JourneyActivity.StartDestination getStartDestination() {
      return (JourneyActivity.StartDestination) values.get("startDestination");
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

    @NonNull
    @SuppressWarnings("unchecked")
    public Serializable getItinerariesCacheId() {
      return (Serializable) values.get("itinerariesCacheId");
    }

    @SuppressWarnings("unchecked")
    public Itinerary getItinerary() {
      return (Itinerary) values.get("itinerary");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFavourite() {
      // Unboxes the stored Boolean. Before setIsFavourite the entry is absent and reads as the
      // default false.
      return values.containsKey("isFavourite") && (boolean) values.get("isFavourite");
    }

    @SuppressWarnings("unchecked")
    public String getService() {
      return (String) values.get("service");
    }

    @SuppressWarnings("unchecked")
    public String getTripId() {
      return (String) values.get("tripId");
    }

    /**
     * Non-null here because the only constructor that does not copy an existing instance rejects a
     * null serviceId, and there is no setter that could replace it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getServiceId() {
      return (String) values.get("serviceId");
    }

    @SuppressWarnings("unchecked")
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
      return (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
    }
  }
}
