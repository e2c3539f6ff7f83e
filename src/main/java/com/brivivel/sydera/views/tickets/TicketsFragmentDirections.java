/*
 * Builds the navigation actions that lead away from the tickets screen: one toward suggested
 * routes that carries an optional SuggestedRoutesModel, and one toward a journey planner that
 * carries an origin flag. Each static method returns a fresh action with no arguments set. Callers
 * chain setters, and the navigation component reads getActionId and getArguments. Each action
 * keeps its arguments in a private map, and its equals and hashCode cover both the arguments and
 * the action id.
 */
package com.brivivel.sydera.views.tickets;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TicketsFragmentDirections {
  @NonNull
  public static NavigateToSuggestedRoutes navigateToSuggestedRoutes() {
    return new NavigateToSuggestedRoutes();
  }

  @NonNull
  public static NavigateToTicketFinderJourneyPlanner navigateToTicketFinderJourneyPlanner() {
    return new NavigateToTicketFinderJourneyPlanner();
  }

  public static class NavigateToSuggestedRoutes implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToSuggestedRoutes() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSuggestedRoutes setSuggestedRoutes(@Nullable SuggestedRoutesModel suggestedRoutes) {
      this.arguments.put("suggestedRoutes", suggestedRoutes);
      return this;
    }

    @Override
    public int getActionId() {
      // The action id comes from the generated resource class and is the same for every instance.
      return R.id.navigateToSuggestedRoutes;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("suggestedRoutes")) {
        SuggestedRoutesModel suggestedRoutes = (SuggestedRoutesModel) arguments.get("suggestedRoutes");
        // Parcelable is tried first; a null model also takes this branch and is written as a null
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(SuggestedRoutesModel.class) || suggestedRoutes == null) {
          __result.putParcelable("suggestedRoutes", Parcelable.class.cast(suggestedRoutes));
        } else if (Serializable.class.isAssignableFrom(SuggestedRoutesModel.class)) {
          __result.putSerializable("suggestedRoutes", Serializable.class.cast(suggestedRoutes));
        } else {
          throw new UnsupportedOperationException(SuggestedRoutesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset argument still writes the key with null, so the destination always finds the
        // key.
        __result.putSerializable("suggestedRoutes", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SuggestedRoutesModel getSuggestedRoutes() {
      return (SuggestedRoutesModel) arguments.get("suggestedRoutes");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToSuggestedRoutes that = (NavigateToSuggestedRoutes) object;
      // Presence is compared before the value, so an unset action and one set to null are unequal.
      if (arguments.containsKey("suggestedRoutes") != that.arguments.containsKey("suggestedRoutes")) {
        return false;
      }
      if (getSuggestedRoutes() != null ? !getSuggestedRoutes().equals(that.getSuggestedRoutes()) : that.getSuggestedRoutes() != null) {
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
      // With a null model the fold gives 31, and the next step gives 961 plus the action id.
      result = 31 * result + (getSuggestedRoutes() != null ? getSuggestedRoutes().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getter, so an unset model prints as null.
      return "NavigateToSuggestedRoutes(actionId=" + getActionId() + "){"
          + "suggestedRoutes=" + getSuggestedRoutes()
          + "}";
    }
  }

  /**
   * Carries one boolean flag; when unset both the bundle and the getter give true.
   */
  public static class NavigateToTicketFinderJourneyPlanner implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToTicketFinderJourneyPlanner() {
    }

    @NonNull
    public NavigateToTicketFinderJourneyPlanner setIsOrigin(boolean isOrigin) {
      // A later call overwrites the earlier value.
      this.arguments.put("isOrigin", isOrigin);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToTicketFinderJourneyPlanner;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isOrigin")) {
        boolean isOrigin = (boolean) arguments.get("isOrigin");
        __result.putBoolean("isOrigin", isOrigin);
      } else {
        __result.putBoolean("isOrigin", true);
      }
      return __result;
    }

    public boolean getIsOrigin() {
      // Falls back to true when the flag was never set, as getArguments does.
      return arguments.containsKey("isOrigin") ? (boolean) arguments.get("isOrigin") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToTicketFinderJourneyPlanner that = (NavigateToTicketFinderJourneyPlanner) object;
      // Presence is checked first, so an unset action and one set explicitly to true are unequal
      // even though getIsOrigin returns true for both; the two still share a hash code.
      if (arguments.containsKey("isOrigin") != that.arguments.containsKey("isOrigin")) {
        return false;
      }
      // When neither side set the flag, both compare as the default true.
      if (getIsOrigin() != that.getIsOrigin()) {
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
      // Reads through getIsOrigin, so an unset flag hashes as the default true.
      result = 31 * result + (getIsOrigin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTicketFinderJourneyPlanner(actionId=" + getActionId() + "){"
          + "isOrigin=" + getIsOrigin()
          + "}";
    }
  }
}
