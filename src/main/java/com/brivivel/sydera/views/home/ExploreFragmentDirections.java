/*
 * Builds the navigation action that leads to the plan-journey destination, with two optional
 * arguments: a favourite journey and deep-link ticket parameters. navigateToPlanJourney returns an
 * action with no arguments set. Arguments are kept in a name-keyed map, and getArguments turns
 * that map into a Bundle, choosing between the Parcelable and Serializable forms from each
 * argument's type. equals, hashCode and toString all read the same map and the fixed action id.
 */
package com.brivivel.sydera.views.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams;

import java.io.Serializable;
import java.util.HashMap;

public class ExploreFragmentDirections {
    @NonNull
    public static NavigateToPlanJourney navigateToPlanJourney() {
        return new NavigateToPlanJourney();
    }

    public static class NavigateToPlanJourney implements NavDirections {
        /**
         * Keyed by argument name. A key stored with a null value still counts as present, and
         * equals treats that as different from a key that was never stored.
         */
        private final HashMap argumentsMap;

        private NavigateToPlanJourney() {
            this.argumentsMap = new HashMap();
        }

        @NonNull
        public NavigateToPlanJourney setFavouriteJourney(@Nullable FavouriteJourney favouriteJourney) {
            // Passing null still adds the key, so the result differs in equals from an action on
            // which this setter was never called.
            this.argumentsMap.put("favouriteJourney", favouriteJourney);
            return this;
        }

        @Override
        @SuppressLint("NewApi")
        @NonNull
        public Bundle getArguments() {
            // Both argument keys are always written, with null for any argument that was not set,
            // so the destination can read either key.
            Bundle __result = new Bundle();
            if (this.argumentsMap.containsKey("favouriteJourney")) {
                FavouriteJourney favouriteJourney = (FavouriteJourney) this.argumentsMap.get("favouriteJourney");
                // The branch is chosen from the declared class, not the instance. A Parcelable
                // type, or a null value of any type, goes to putParcelable, because casting null
                // always succeeds.
                if (!Parcelable.class.isAssignableFrom(FavouriteJourney.class)
                        && favouriteJourney != null) {
                    if (Serializable.class.isAssignableFrom(FavouriteJourney.class)) {
                        __result.putSerializable("favouriteJourney", Serializable.class.cast(favouriteJourney));
                    } else {
                        // Reached only for a non-null value whose type is neither Parcelable nor
                        // Serializable.
                        throw new UnsupportedOperationException(
                                FavouriteJourney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("favouriteJourney", Parcelable.class.cast(favouriteJourney));
                }
            } else {
                // An argument that was never set is still written, as an explicit null entry.
                __result.putSerializable("favouriteJourney", null);
            }
            // The deep-link parameters follow the same conversion rules as the favourite journey.
            if (this.argumentsMap.containsKey("ticketDeepLinkParams")) {
                TicketForYourJourneyDeepLinkParams ticketForYourJourneyDeepLinkParams = (TicketForYourJourneyDeepLinkParams) this.argumentsMap.get("ticketDeepLinkParams");
                if (!Parcelable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)
                        && ticketForYourJourneyDeepLinkParams != null) {
                    if (Serializable.class.isAssignableFrom(TicketForYourJourneyDeepLinkParams.class)) {
                        __result.putSerializable("ticketDeepLinkParams", Serializable.class.cast(
                                ticketForYourJourneyDeepLinkParams));
                    } else {
                        throw new UnsupportedOperationException(TicketForYourJourneyDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("ticketDeepLinkParams", Parcelable.class.cast(ticketForYourJourneyDeepLinkParams));
                }
            } else {
                __result.putSerializable("ticketDeepLinkParams", null);
            }

            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // This id links the bundle to the matching action in the navigation graph.
            return R.id.navigate_to_plan_journey;
        }

        @Nullable
        public FavouriteJourney getFavouriteJourney() {
            // Returns null both when the argument was never set and when it was set to null.
            return (FavouriteJourney) this.argumentsMap.get("favouriteJourney");
        }

        @Nullable
        public TicketForYourJourneyDeepLinkParams getTicketDeepLinkParams() {
            return (TicketForYourJourneyDeepLinkParams) this.argumentsMap.get("ticketDeepLinkParams");
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    ExploreFragmentDirections.NavigateToPlanJourney that = (ExploreFragmentDirections.NavigateToPlanJourney) object;
                    // Both actions must have the same keys present before their values are
                    // compared.
                    if (this.argumentsMap.containsKey("favouriteJourney") != that.argumentsMap.containsKey("favouriteJourney")) {
                        return false;
                    } else {
                        if (this.getFavouriteJourney() != null ? !this.getFavouriteJourney().equals(that.getFavouriteJourney()) : that.getFavouriteJourney() != null) {
                            return false;
                        }

                        if (this.argumentsMap.containsKey("ticketDeepLinkParams") != that.argumentsMap.containsKey("ticketDeepLinkParams")) {
                            return false;
                        } else {
                            if (this.getTicketDeepLinkParams() != null ? !this.getTicketDeepLinkParams().equals(that.getTicketDeepLinkParams()) : that.getTicketDeepLinkParams() != null) {
                                return false;
                            }

                            // getActionId returns a constant, so once both argument checks pass,
                            // two instances of this class are equal.
                            return this.getActionId() == that.getActionId();
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines both argument values and the action id with the usual 31 multiplier,
            // counting null as 0. Key presence is not part of the hash, which keeps it consistent
            // with equals, because equal actions still produce the same value.
            int result = 1;
            result = 31 * result + (this.getFavouriteJourney() != null ? this.getFavouriteJourney().hashCode() : 0);
            result = 31 * result + (this.getTicketDeepLinkParams() != null ? this.getTicketDeepLinkParams().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // With nothing set, this gives
            // "NavigateToPlanJourney(actionId=<id>){favouriteJourney=null,
            // ticketDeepLinkParams=null}".
            return "NavigateToPlanJourney(actionId=" + this.getActionId() + "){favouriteJourney=" + this.getFavouriteJourney() + ", ticketDeepLinkParams=" + this.getTicketDeepLinkParams() + "}";
        }
    }
}
