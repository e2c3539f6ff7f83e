/*
 * Holds the journey planner's two optional arguments, a FavouriteJourney and
 * TicketForYourJourneyDeepLinkParams, in a private map keyed by argument name. fromBundle reads
 * both from a navigation Bundle, the Builder sets them one at a time, and toBundle writes them
 * back, so an instance can travel as a Bundle both ways. Either value may be null, and a getter
 * returns null both for a stored null and for an absent key. equals compares key presence as well
 * as values, while hashCode uses the values only.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;

import java.io.Serializable;
import java.util.HashMap;

public class JourneyPlannerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private JourneyPlannerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private JourneyPlannerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JourneyPlannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JourneyPlannerFragmentArgs __result = new JourneyPlannerFragmentArgs();
    // The class loader is set first so the Bundle can unpack the app's own argument classes.
    bundle.setClassLoader(JourneyPlannerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("favouriteJourney")) {
      // The check tests the class rather than the value, so it gives the same result for every
      // Bundle.
      if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
        FavouriteJourney favouriteJourney = (FavouriteJourney) bundle.get("favouriteJourney");
        __result.arguments.put("favouriteJourney", favouriteJourney);
      } else {
        throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is stored as null, so after fromBundle both keys are always present.
      __result.arguments.put("favouriteJourney", null);
    }
    // The second argument is read the same way and independently, so either one can be missing.
    if (bundle.containsKey("ticketDeepLinkParams")) {
      if (Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class) || Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
        TicketForYourJourneyDeepLinkParams ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) bundle.get("ticketDeepLinkParams");
        __result.arguments.put("ticketDeepLinkParams", ticketDeepLinkParams);
      } else {
        throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("ticketDeepLinkParams", null);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  public FavouriteJourney getFavouriteJourney() {
    return (FavouriteJourney) arguments.get("favouriteJourney");
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
    return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key can be absent only in an instance built by a Builder whose setter was never called.
    if (arguments.containsKey("favouriteJourney")) {
      FavouriteJourney favouriteJourney = (FavouriteJourney) arguments.get("favouriteJourney");
      // A null value always goes to putParcelable, since Parcelable.class.cast(null) returns null.
      // A non-null value uses putParcelable when the class is Parcelable and putSerializable
      // otherwise.
      if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || favouriteJourney == null) {
        __result.putParcelable("favouriteJourney", Parcelable.class.cast(favouriteJourney));
      } else if (Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
        __result.putSerializable("favouriteJourney", Serializable.class.cast(favouriteJourney));
      } else {
        throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written as null, so the Bundle always holds both keys and
      // fromBundle reads it back as null.
      __result.putSerializable("favouriteJourney", null);
    }
    if (arguments.containsKey("ticketDeepLinkParams")) {
      TicketForYourJourneyDeepLinkParams ticketDeepLinkParams = (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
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
    JourneyPlannerFragmentArgs that = (JourneyPlannerFragmentArgs) object;
    // Presence is compared before values. A Builder instance that never set favouriteJourney is
    // therefore not equal to one that set it to null, even though both getters return null.
    if (arguments.containsKey("favouriteJourney") != that.arguments.containsKey("favouriteJourney")) {
      return false;
    }
    if (getFavouriteJourney() != null ? !getFavouriteJourney().equals(that.getFavouriteJourney()) : that.getFavouriteJourney() != null) {
      return false;
    }
    // The second key gets the same presence check, then a null-safe value comparison.
    if (arguments.containsKey("ticketDeepLinkParams") != that.arguments.containsKey("ticketDeepLinkParams")) {
      return false;
    }
    return getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().equals(that.getTicketDeepLinkParams()) : that.getTicketDeepLinkParams() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null, the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getFavouriteJourney() != null ? getFavouriteJourney().hashCode() : 0);
    result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JourneyPlannerFragmentArgs{"
        + "favouriteJourney=" + getFavouriteJourney()
        + ", ticketDeepLinkParams=" + getTicketDeepLinkParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JourneyPlannerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public JourneyPlannerFragmentArgs build() {
      // The private constructor copies the map, so one Builder can go on being changed and build
      // again.
      JourneyPlannerFragmentArgs result = new JourneyPlannerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setFavouriteJourney(FavouriteJourney favouriteJourney) {
      // Putting the key marks it as present even when the value is null, and that changes both
      // toBundle output and equals.
      this.arguments.put("favouriteJourney", favouriteJourney);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setTicketDeepLinkParams(TicketForYourJourneyDeepLinkParams ticketDeepLinkParams) {
      this.arguments.put("ticketDeepLinkParams", ticketDeepLinkParams);
      return this;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public FavouriteJourney getFavouriteJourney() {
      return (FavouriteJourney) arguments.get("favouriteJourney");
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
      return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
    }
  }
}
