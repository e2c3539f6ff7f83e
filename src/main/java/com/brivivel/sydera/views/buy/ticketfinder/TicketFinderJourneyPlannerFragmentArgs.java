/*
 * Carries the isOrigin boolean navigation argument for the journey-planner ticket finder screen.
 * fromBundle copies the value into a private map, defaulting to true when the bundle lacks the
 * key, and getIsOrigin, equals, hashCode and toString all read it back from that map.
 */
package com.brivivel.sydera.views.buy.ticketfinder;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TicketFinderJourneyPlannerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TicketFinderJourneyPlannerFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TicketFinderJourneyPlannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TicketFinderJourneyPlannerFragmentArgs __result = new TicketFinderJourneyPlannerFragmentArgs();
        bundle.setClassLoader(TicketFinderJourneyPlannerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isOrigin")) {
            boolean isOrigin = bundle.getBoolean("isOrigin");
            __result.arguments.put("isOrigin", isOrigin);
        } else {
            // A missing key means true, not false: an empty Bundle yields isOrigin == true.
            __result.arguments.put("isOrigin", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOrigin() {
        // Unboxes the stored Boolean; the private constructor leaves fromBundle as the only way to
        // create an instance, and fromBundle always puts the key.
        return (boolean) arguments.get("isOrigin");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TicketFinderJourneyPlannerFragmentArgs that = (TicketFinderJourneyPlannerFragmentArgs) object;
        if (arguments.containsKey("isOrigin") != that.arguments.containsKey("isOrigin")) {
            return false;
        }
        if (getIsOrigin() != that.getIsOrigin()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true hashes to 31 * 1 + 1 = 32 and false to 31 * 1 + 0 = 31.
        result = 31 * result + (getIsOrigin() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TicketFinderJourneyPlannerFragmentArgs{"
                + "isOrigin=" + getIsOrigin()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TicketFinderJourneyPlannerFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public boolean getIsOrigin() {
            return (boolean) arguments.get("isOrigin");
        }
    }
}
