/*
 * Builds navigation requests for the favourites screen: each nested class implements NavDirections
 * and pairs a fixed destination action id with a raw map of optional arguments. Callers get an
 * instance from a static factory, or by direct construction for the one class without a private
 * constructor, and fill it through chained setters where the class has them. The navigation
 * library then calls getActionId and getArguments, and getArguments turns the map into a Bundle
 * with a default for every key never set. equals, hashCode and toString read the same map through
 * the getters.
 */
package com.brivivel.sydera.views.home.favourites;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;
import com.brivivel.sydera.model.stopevent.Stop;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories; the per-navigation state lives in the nested directions objects.
 */
public class MyFavouritesFragmentDirections {
  /**
   * Returns a fresh, empty builder on each call, so arguments set on one request never carry into
   * another.
   */
  public static NavigateToFavouriteBusStop navigateToFavouriteBusStop() {
    return new NavigateToFavouriteBusStop();
  }

  /**
   * Builds a separate action from navigateToPlanFavouriteJourney; both builders carry the same
   * argument keys and differ only in the action id they return.
   */
  public static NavigateToNewPlanFavouriteJourney navigateToNewPlanFavouriteJourney() {
    return new NavigateToNewPlanFavouriteJourney();
  }

  public static NavigateToPlanFavouriteJourney navigateToPlanFavouriteJourney() {
    return new NavigateToPlanFavouriteJourney();
  }

  /**
   * Carries an int viewOptions, a String value and a Stop, each optional.
   */
  public static class NavigateToFavouriteBusStop implements NavDirections {
    /**
     * Raw map from argument key to boxed value; a key is present only after its setter ran, and
     * getArguments and equals test that presence as well as the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from navigateToFavouriteBusStop.
     */
    private NavigateToFavouriteBusStop() {
    }

    /**
     * Stores the int boxed as an Integer; a second call overwrites the first, and returning this
     * allows chaining such as navigateToFavouriteBusStop().setViewOptions(1).setValue(s).
     */
    public NavigateToFavouriteBusStop setViewOptions(int viewOptions) {
      this.arguments.put("viewOptions", viewOptions);
      return this;
    }

    /**
     * A null value still marks the key as present, yet getArguments writes the same null String
     * entry as when the key is unset.
     */
    public NavigateToFavouriteBusStop setValue(String value) {
      this.arguments.put("value", value);
      return this;
    }

    /**
     * Accepts null; the map holds the Stop reference itself, so changes made to that object before
     * getArguments runs are what gets written.
     */
    public NavigateToFavouriteBusStop setStop(Stop stop) {
      this.arguments.put("stop", stop);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call and always writes all three keys, so a reader never
      // finds one absent.
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewOptions")) {
        int viewOptions = (int) arguments.get("viewOptions");
        __result.putInt("viewOptions", viewOptions);
      } else {
        // An unset viewOptions becomes 0, the same default getViewOptions returns, so the Bundle
        // and the getter agree.
        __result.putInt("viewOptions", 0);
      }
      if (arguments.containsKey("value")) {
        String value = (String) arguments.get("value");
        __result.putString("value", value);
      } else {
        __result.putString("value", null);
      }
      if (arguments.containsKey("stop")) {
        Stop stop = (Stop) arguments.get("stop");
        // The type test is on the declared class Stop, not on the runtime object, so the branch is
        // fixed for every call; a stored null also takes this branch and is written as a null
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Stop.class) || stop == null) {
          __result.putParcelable("stop", Parcelable.class.cast(stop));
        } else if (Serializable.class.isAssignableFrom(Stop.class)) {
          __result.putSerializable("stop", Serializable.class.cast(stop));
        } else {
          // This failure surfaces when getArguments runs at navigation time, not when setStop was
          // called.
          throw new UnsupportedOperationException(Stop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset stop is written as a null Serializable entry, so a reader asking for the key
        // gets null, just as for a stored null.
        __result.putSerializable("stop", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation library looks this action up in the navigation graph by this resource id;
      // equals and hashCode fold it in too.
      return R.id.navigateToFavouriteBusStop;
    }

    /**
     * Unboxes the stored Integer with an int cast, or returns 0 when unset, as getArguments does.
     */
    @SuppressWarnings("unchecked")
    public int getViewOptions() {
      return arguments.containsKey("viewOptions") ? (int) arguments.get("viewOptions") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getValue() {
      // Returns null both when the key is unset and when it was set to null; equals tells these
      // apart by key presence.
      return (String) arguments.get("value");
    }

    @SuppressWarnings("unchecked")
    public Stop getStop() {
      return (Stop) arguments.get("stop");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      @SuppressWarnings("unchecked")
      NavigateToFavouriteBusStop that = (NavigateToFavouriteBusStop) object;
      // Key presence is compared before values, so an instance given setViewOptions(0) is not
      // equal to one never given a viewOptions, although both getters return 0 and both hash
      // alike.
      if (arguments.containsKey("viewOptions") != that.arguments.containsKey("viewOptions")) {
        return false;
      }
      if (getViewOptions() != that.getViewOptions()) {
        return false;
      }
      if (arguments.containsKey("value") != that.arguments.containsKey("value")) {
        return false;
      }
      // Null-safe comparison: two nulls match, a single null does not, and otherwise String.equals
      // decides.
      if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
        return false;
      }
      if (arguments.containsKey("stop") != that.arguments.containsKey("stop")) {
        return false;
      }
      if (getStop() != null ? !getStop().equals(that.getStop()) : that.getStop() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the getter values with the multiplier 31, ignoring key presence and wrapping
      // silently on int overflow; for viewOptions 2 with null value and stop, 31*1+2=33, then
      // 33*31=1023, then 1023*31=31713, and finally 31713*31 plus the action id.
      result = 31 * result + getViewOptions();
      result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
      result = 31 * result + (getStop() != null ? getStop().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so an unset viewOptions prints as 0 and an unset value or stop
      // prints as null.
      return "NavigateToFavouriteBusStop(actionId=" + getActionId() + "){"
          + "viewOptions=" + getViewOptions()
          + ", value=" + getValue()
          + ", stop=" + getStop()
          + "}";
    }
  }

  /**
   * Uses the same three keys, Bundle layout and comparison logic as NavigateToFavouriteBusStop
   * under a different action id; it declares no constructor or setters, so it is built with new
   * and its getters and getArguments yield the defaults 0 and null.
   */
  public static class NavigateToFavouriteBusStopOxtube implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewOptions")) {
        int viewOptions = (int) arguments.get("viewOptions");
        __result.putInt("viewOptions", viewOptions);
      } else {
        __result.putInt("viewOptions", 0);
      }
      if (arguments.containsKey("value")) {
        String value = (String) arguments.get("value");
        __result.putString("value", value);
      } else {
        __result.putString("value", null);
      }
      if (arguments.containsKey("stop")) {
        Stop stop = (Stop) arguments.get("stop");
        if (Parcelable.class.isAssignableFrom(Stop.class) || stop == null) {
          __result.putParcelable("stop", Parcelable.class.cast(stop));
        } else if (Serializable.class.isAssignableFrom(Stop.class)) {
          __result.putSerializable("stop", Serializable.class.cast(stop));
        } else {
          throw new UnsupportedOperationException(Stop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("stop", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToFavouriteBusStopOxtube;
    }

    @SuppressWarnings("unchecked")
    public int getViewOptions() {
      return arguments.containsKey("viewOptions") ? (int) arguments.get("viewOptions") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getValue() {
      return (String) arguments.get("value");
    }

    @SuppressWarnings("unchecked")
    public Stop getStop() {
      return (Stop) arguments.get("stop");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // getClass rather than instanceof, so a NavigateToFavouriteBusStop holding identical
      // arguments is never equal to an instance of this class.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      @SuppressWarnings("unchecked")
      NavigateToFavouriteBusStopOxtube that = (NavigateToFavouriteBusStopOxtube) object;
      if (arguments.containsKey("viewOptions") != that.arguments.containsKey("viewOptions")) {
        return false;
      }
      if (getViewOptions() != that.getViewOptions()) {
        return false;
      }
      if (arguments.containsKey("value") != that.arguments.containsKey("value")) {
        return false;
      }
      if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
        return false;
      }
      if (arguments.containsKey("stop") != that.arguments.containsKey("stop")) {
        return false;
      }
      if (getStop() != null ? !getStop().equals(that.getStop()) : that.getStop() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getViewOptions();
      result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
      result = 31 * result + (getStop() != null ? getStop().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToFavouriteBusStopOxtube(actionId=" + getActionId() + "){"
          + "viewOptions=" + getViewOptions()
          + ", value=" + getValue()
          + ", stop=" + getStop()
          + "}";
    }
  }

  /**
   * Carries a FavouriteJourney and a TicketForYourJourneyDeepLinkParams; only the journey has a
   * setter here, so the deep-link params read as null through both the getter and the Bundle.
   */
  public static class NavigateToPlanFavouriteJourney implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from navigateToPlanFavouriteJourney.
     */
    private NavigateToPlanFavouriteJourney() {
    }

    /**
     * Accepts null; a later call replaces the earlier journey, and returning this allows chaining.
     */
    public NavigateToPlanFavouriteJourney setFavouriteJourney(FavouriteJourney
        favouriteJourney) {
      this.arguments.put("favouriteJourney", favouriteJourney);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("favouriteJourney")) {
        FavouriteJourney favouriteJourney = (FavouriteJourney) arguments.get("favouriteJourney");
        // Follows the same order as the stop handling: Parcelable first, then Serializable,
        // otherwise throw, decided by the declared FavouriteJourney class.
        if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || favouriteJourney == null) {
          __result.putParcelable("favouriteJourney", Parcelable.class.cast(favouriteJourney));
        } else if (Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
          __result.putSerializable("favouriteJourney", Serializable.class.cast(favouriteJourney));
        } else {
          throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("favouriteJourney", null);
      }
      // No setter in this class adds this key, so the else branch runs and writes a null
      // Serializable entry.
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
    public int getActionId() {
      return R.id.navigateToPlanFavouriteJourney;
    }

    @SuppressWarnings("unchecked")
    public FavouriteJourney getFavouriteJourney() {
      return (FavouriteJourney) arguments.get("favouriteJourney");
    }

    @SuppressWarnings("unchecked")
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
      return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      @SuppressWarnings("unchecked")
      NavigateToPlanFavouriteJourney that = (NavigateToPlanFavouriteJourney) object;
      if (arguments.containsKey("favouriteJourney") != that.arguments.containsKey("favouriteJourney")) {
        return false;
      }
      // Journey equality delegates to FavouriteJourney.equals, so whether two builders match
      // depends on how that class defines equality.
      if (getFavouriteJourney() != null ? !getFavouriteJourney().equals(that.getFavouriteJourney()) : that.getFavouriteJourney() != null) {
        return false;
      }
      if (arguments.containsKey("ticketDeepLinkParams") != that.arguments.containsKey("ticketDeepLinkParams")) {
        return false;
      }
      if (getTicketDeepLinkParams() != null ? !getTicketDeepLinkParams().equals(that.getTicketDeepLinkParams()) : that.getTicketDeepLinkParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in the order journey, deep-link params, action id; with both values null, 31*1=31,
      // then 31*31=961, giving 961*31=29791 plus the action id.
      result = 31 * result + (getFavouriteJourney() != null ? getFavouriteJourney().hashCode() : 0);
      result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToPlanFavouriteJourney(actionId=" + getActionId() + "){"
          + "favouriteJourney=" + getFavouriteJourney()
          + ", ticketDeepLinkParams=" + getTicketDeepLinkParams()
          + "}";
    }
  }

  /**
   * Has the same keys, Bundle layout and comparison as NavigateToPlanFavouriteJourney; only the
   * action id and the class identity that equals checks set it apart.
   */
  public static class NavigateToNewPlanFavouriteJourney implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from navigateToNewPlanFavouriteJourney.
     */
    private NavigateToNewPlanFavouriteJourney() {
    }

    public NavigateToNewPlanFavouriteJourney setFavouriteJourney(FavouriteJourney
        favouriteJourney) {
      this.arguments.put("favouriteJourney", favouriteJourney);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("favouriteJourney")) {
        FavouriteJourney favouriteJourney = (FavouriteJourney) arguments.get("favouriteJourney");
        if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || favouriteJourney == null) {
          __result.putParcelable("favouriteJourney", Parcelable.class.cast(favouriteJourney));
        } else if (Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
          __result.putSerializable("favouriteJourney", Serializable.class.cast(favouriteJourney));
        } else {
          throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("favouriteJourney", null);
      }
      // As in the other plan builder, nothing here sets this key, so a null Serializable entry is
      // written.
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
    public int getActionId() {
      return R.id.navigateToNewPlanFavouriteJourney;
    }

    @SuppressWarnings("unchecked")
    public FavouriteJourney getFavouriteJourney() {
      return (FavouriteJourney) arguments.get("favouriteJourney");
    }

    @SuppressWarnings("unchecked")
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
      return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      @SuppressWarnings("unchecked")
      NavigateToNewPlanFavouriteJourney that = (NavigateToNewPlanFavouriteJourney) object;
      if (arguments.containsKey("favouriteJourney") != that.arguments.containsKey("favouriteJourney")) {
        return false;
      }
      if (getFavouriteJourney() != null ? !getFavouriteJourney().equals(that.getFavouriteJourney()) : that.getFavouriteJourney() != null) {
        return false;
      }
      if (arguments.containsKey("ticketDeepLinkParams") != that.arguments.containsKey("ticketDeepLinkParams")) {
        return false;
      }
      if (getTicketDeepLinkParams() != null ? !getTicketDeepLinkParams().equals(that.getTicketDeepLinkParams()) : that.getTicketDeepLinkParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fold as the other plan builder, so two builders with equal content but
      // different classes can still differ in hash only through their action ids.
      result = 31 * result + (getFavouriteJourney() != null ? getFavouriteJourney().hashCode() : 0);
      result = 31 * result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToNewPlanFavouriteJourney(actionId=" + getActionId() + "){"
          + "favouriteJourney=" + getFavouriteJourney()
          + ", ticketDeepLinkParams=" + getTicketDeepLinkParams()
          + "}";
    }
  }
}
