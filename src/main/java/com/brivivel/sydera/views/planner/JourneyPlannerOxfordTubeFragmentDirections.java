/*
 * Describes the navigation action from this planner screen to its confirmation destination. The
 * action carries an optional destinationType argument. getArguments turns the internal map into a
 * fresh Bundle for the navigator, and getActionId names the navigation action resource. equals and
 * hashCode combine the argument with the action id.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class JourneyPlannerOxfordTubeFragmentDirections {
    public static class NavigateToGoTFLConfirmation implements NavDirections {
        /**
         * This field starts as an empty map, so an action built without arguments has no
         * destinationType entry.
         */
        private HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so callers may change the result without
            // affecting the action.
            Bundle __result = new Bundle();
            // The Bundle gets a destinationType entry only when the map has the key.
            if (arguments.containsKey("destinationType")) {
                JourneyPlannerOutsideAlertFragment.DestinationType destinationType = (JourneyPlannerOutsideAlertFragment.DestinationType) arguments.get("destinationType");
                // A null value takes the Parcelable branch whatever the type.
                // Parcelable.class.cast(null) returns null, so the Bundle ends up holding the key
                // with a null value.
                if (Parcelable.class.isAssignableFrom(JourneyPlannerOutsideAlertFragment.DestinationType.class) || destinationType == null) {
                    __result.putParcelable("destinationType", Parcelable.class.cast(destinationType));
                } else if (Serializable.class.isAssignableFrom(JourneyPlannerOutsideAlertFragment.DestinationType.class)) {
                    __result.putSerializable("destinationType", Serializable.class.cast(destinationType));
                } else {
                    throw new UnsupportedOperationException(JourneyPlannerOutsideAlertFragment.DestinationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The resource id under which the navigation graph defines this action.
            return R.id.navigateToGoTFLConfirmation;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public JourneyPlannerOutsideAlertFragment.DestinationType getDestinationType() {
            return (JourneyPlannerOutsideAlertFragment.DestinationType) arguments.get("destinationType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavigateToGoTFLConfirmation that = (NavigateToGoTFLConfirmation) object;
            // An action whose map holds an explicit null destinationType is not equal to one
            // without the key. Both still hash the same, since null adds 0.
            if (arguments.containsKey("destinationType") != that.arguments.containsKey("destinationType")) {
                return false;
            }
            if (getDestinationType() != null ? !getDestinationType().equals(that.getDestinationType()) : that.getDestinationType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getDestinationType() != null ? getDestinationType().hashCode() : 0);
            // With a null destinationType the hash is 31 * (31 * 1 + 0) + actionId = 961 +
            // actionId.
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "NavigateToGoTFLConfirmation(actionId=" + getActionId() + "){" +
                    "destinationType=" + getDestinationType() +
                    "}";
        }
    }
}
