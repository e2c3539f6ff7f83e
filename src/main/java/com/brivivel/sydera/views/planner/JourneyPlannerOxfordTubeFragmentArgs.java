/*
 * Turns the navigation arguments in a Bundle into a read-only holder with two optional values, a
 * favourite journey and ticket deep-link parameters. fromBundle is the only way to create an
 * instance, since the constructor is private. It copies each value into a map keyed by argument
 * name, and stores an explicit null when a key is absent. The getters, equals, hashCode and
 * toString all read that map. A Builder can copy the map of an existing instance.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class JourneyPlannerOxfordTubeFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. fromBundle fills it with both names, so the getters
     * cast whatever is stored, null included.
     */
    private final HashMap arguments = new HashMap();

    private JourneyPlannerOxfordTubeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static JourneyPlannerOxfordTubeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JourneyPlannerOxfordTubeFragmentArgs __result = new JourneyPlannerOxfordTubeFragmentArgs();
        // The class loader must be set before any value is read. Otherwise the Bundle cannot
        // unmarshal Parcelable or Serializable instances of the app's own model classes.
        bundle.setClassLoader(JourneyPlannerOxfordTubeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("favouriteJourney")) {
            // Only a Parcelable or Serializable type can travel in a Bundle. Any other type fails
            // here with UnsupportedOperationException rather than producing a wrong value.
            if (Parcelable.class.isAssignableFrom(FavouriteJourney.class) || Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
                // Bundle.get returns Object. If the stored value has another type, this cast
                // throws ClassCastException instead of yielding null.
                FavouriteJourney favouriteJourney = (FavouriteJourney) bundle.get("favouriteJourney");
                __result.arguments.put("favouriteJourney", favouriteJourney);
            } else {
                throw new UnsupportedOperationException(FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is stored as a null entry, so every instance holds both names and
            // getFavouriteJourney returns null rather than failing.
            __result.arguments.put("favouriteJourney", null);
        }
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        JourneyPlannerOxfordTubeFragmentArgs that = (JourneyPlannerOxfordTubeFragmentArgs) object;
        // Key presence is compared before the values. For instances built by fromBundle both keys
        // are always present, so only the value check below decides.
        if (arguments.containsKey("favouriteJourney") != that.arguments.containsKey("favouriteJourney")) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and a null never equals a non-null value.
        if (getFavouriteJourney() != null ? !getFavouriteJourney().equals(that.getFavouriteJourney()) : that.getFavouriteJourney() != null) {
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
    public FavouriteJourney getFavouriteJourney() {
        return (FavouriteJourney) arguments.get("favouriteJourney");
    }

    @SuppressWarnings("unchecked")
    public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
        return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Same 31-based scheme as equals, so equal instances hash alike. With both values null the
        // result is 31 * (31 * 1 + 0) + 0 = 961.
        __result = 31 * __result + (getFavouriteJourney() != null ? getFavouriteJourney().hashCode() : 0);
        __result = 31 * __result + (getTicketDeepLinkParams() != null ? getTicketDeepLinkParams().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        // With nothing in the Bundle this yields
        // "JourneyPlannerOxfordTubeFragmentArgs{favouriteJourney=null,
        // ticketDeepLinkParams=null}".
        return "JourneyPlannerOxfordTubeFragmentArgs{" +
                "favouriteJourney=" + getFavouriteJourney() +
                ", ticketDeepLinkParams=" + getTicketDeepLinkParams() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull JourneyPlannerOxfordTubeFragmentArgs original) {
            // putAll copies the mappings, not the value objects. The builder and the original
            // therefore refer to the same FavouriteJourney and params instances.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public FavouriteJourney getFavouriteJourney() {
            return (FavouriteJourney) arguments.get("favouriteJourney");
        }

        @SuppressWarnings("unchecked")
        public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
            return (TicketForYourJourneyDeepLinkParams) arguments.get("ticketDeepLinkParams");
        }
    }
}
