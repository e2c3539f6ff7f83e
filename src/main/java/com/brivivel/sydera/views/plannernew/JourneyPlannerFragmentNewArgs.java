/*
 * Carries two optional navigation arguments, a FavouriteJourney and a
 * TicketForYourJourneyDeepLinkParams, in a string-keyed map and converts them to and from an
 * Android Bundle. fromBundle reads each key and records null for a missing one. toBundle writes
 * both keys back. The Builder edits its own copy of the map, and build copies that map into a new
 * instance. equals compares both the two values and which keys are present, while hashCode uses
 * only the values.
 */
package com.brivivel.sydera.views.plannernew;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unchecked")
public class JourneyPlannerFragmentNewArgs implements NavArgs {
  /**
   * Raw map keyed by "favouriteJourney" and "ticketDeepLinkParams"; the getters cast whatever sits
   * under those keys, so a value of another type shows up as a ClassCastException on read.
   */
  private final HashMap values = new HashMap();

  private JourneyPlannerFragmentNewArgs() {
  }

  @SuppressWarnings("unchecked")
  private JourneyPlannerFragmentNewArgs(HashMap values) {
    // putAll copies the entries into this instance's own map, so later Builder changes do not
    // reach an args object already built, though the value objects themselves are shared.
    this.values.putAll(values);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JourneyPlannerFragmentNewArgs fromBundle(@NonNull Bundle bundle) {
    JourneyPlannerFragmentNewArgs __result = new JourneyPlannerFragmentNewArgs();
    // Setting this class's loader lets the bundle unmarshal the app's own Parcelable or
    // Serializable classes when get is called.
    bundle.setClassLoader(JourneyPlannerFragmentNewArgs.class.getClassLoader());
    if (bundle.containsKey("favouriteJourney")) {
      FavouriteJourney favouriteJourney;
      // The test is on the declared class, not the stored value, so it gives the same answer on
      // every call; the exception branch runs only if FavouriteJourney implements neither
      // interface.
      if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
        favouriteJourney = (FavouriteJourney) bundle.get("favouriteJourney");
      } else {
        throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("favouriteJourney", favouriteJourney);
    } else {
      // Storing null for an absent key means an instance from fromBundle always holds both keys,
      // which the key-presence checks in equals rely on.
      __result.values.put("favouriteJourney", null);
    }
    if (bundle.containsKey("ticketDeepLinkParams")) {
      TicketForYourJourneyDeepLinkParams ticketDeepLinkParams;
      if (Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class) || Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
        ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) bundle.get("ticketDeepLinkParams");
      } else {
        throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("ticketDeepLinkParams", ticketDeepLinkParams);
    } else {
      __result.values.put("ticketDeepLinkParams", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public FavouriteJourney getFavouriteJourney() {
    return (FavouriteJourney) values.get("favouriteJourney");
  }

  @SuppressWarnings("unchecked")
  public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
    return (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("favouriteJourney")) {
      FavouriteJourney favouriteJourney = (FavouriteJourney) values.get("favouriteJourney");
      // A null value takes the putParcelable branch whatever the class, so a missing journey never
      // reaches the exception branch.
      if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || favouriteJourney == null) {
        __result.putParcelable("favouriteJourney", Parcelable.class.cast(favouriteJourney));
      } else if (Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
        __result.putSerializable("favouriteJourney", Serializable.class.cast(favouriteJourney));
      } else {
        throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no key in the map, as for args built from an empty Builder, null is still written, so
      // the returned bundle always contains both keys.
      __result.putSerializable("favouriteJourney", null);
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
      __result.putSerializable("ticketDeepLinkParams", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JourneyPlannerFragmentNewArgs that = (JourneyPlannerFragmentNewArgs) object;
    // Key presence is compared apart from the values: an instance from fromBundle holding null and
    // one from an empty Builder both return null from the getter, yet they are not equal.
    if (values.containsKey("favouriteJourney") != that.values.containsKey("favouriteJourney")) {
      return false;
    }
    if (getFavouriteJourney() != null ? !getFavouriteJourney().equals(that.getFavouriteJourney()) : that.getFavouriteJourney() != null) {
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

  @Override
  public int hashCode() {
    int result = 1;
    // Only the values are hashed, so those two cases hash alike, which stays consistent because
    // equal objects have equal values; with both values null the result is 31 * (31 * 1 + 0) + 0 =
    // 961.
    result = 31 * result + (getFavouriteJourney() != null ? getFavouriteJourney().hashCode() : 0);
    result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JourneyPlannerFragmentNewArgs{"
        + "favouriteJourney=" + getFavouriteJourney()
        + ", ticketDeepLinkParams=" + getTicketDeepLinkParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JourneyPlannerFragmentNewArgs original) {
      // Starts from a copy of an existing args object's entries, so setters here change only the
      // copy.
      this.values.putAll(original.values);
    }

    /**
     * Both keys stay absent until a setter runs; build then yields an instance whose getters
     * return null.
     */
    public Builder() {
    }

    public JourneyPlannerFragmentNewArgs build() {
      JourneyPlannerFragmentNewArgs result = new JourneyPlannerFragmentNewArgs(values);
      return result;
    }

    public Builder setFavouriteJourney(FavouriteJourney favouriteJourney) {
      this.values.put("favouriteJourney", favouriteJourney);
      return this;
    }

    public Builder setTicketDeepLinkParams(TicketForYourJourneyDeepLinkParams ticketDeepLinkParams) {
      this.values.put("ticketDeepLinkParams", ticketDeepLinkParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    public FavouriteJourney getFavouriteJourney() {
      return (FavouriteJourney) values.get("favouriteJourney");
    }

    @SuppressWarnings("unchecked")
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
      return (TicketForYourJourneyDeepLinkParams) values.get("ticketDeepLinkParams");
    }
  }
}
