/*
 * Carries the single isHomeSelected navigation argument in a private map keyed by the argument
 * name. fromBundle and toBundle convert between that map and an Android Bundle, and both treat a
 * missing value as true. The Builder fills its own map and copies it into a new instance on build.
 * equals, hashCode and toString all read the value through getIsHomeSelected.
 */
package com.brivivel.sydera.views.home.favourites.setup;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SetupFavouritePlaceFragmentArgs implements NavArgs {
    @NonNull
    @SuppressWarnings("unchecked")
    public static SetupFavouritePlaceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SetupFavouritePlaceFragmentArgs __result = new SetupFavouritePlaceFragmentArgs();
        // Points the bundle at this class's loader before any read, so parcelled contents resolve
        // against the app's classes.
        bundle.setClassLoader(SetupFavouritePlaceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isHomeSelected")) {
            boolean isHomeSelected;
            isHomeSelected = bundle.getBoolean("isHomeSelected");
            __result.arguments.put("isHomeSelected", isHomeSelected);
        } else {
             // A bundle without the key still yields an instance whose value is true, so callers
             // may pass a bundle that lacks this argument.
             __result.arguments.put("isHomeSelected", true);
        }
        return __result;
    }

    private final HashMap arguments = new HashMap();

    private SetupFavouritePlaceFragmentArgs() {
    }

    private SetupFavouritePlaceFragmentArgs(HashMap argumentsMap) {
        // Copies the map rather than keeping a reference to it, so later changes to a Builder do
        // not reach an instance already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isHomeSelected")) {
            boolean isHomeSelected = (boolean) arguments.get("isHomeSelected");
            __result.putBoolean("isHomeSelected", isHomeSelected);
        } else {
            __result.putBoolean("isHomeSelected", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsHomeSelected() {
        return (boolean) arguments.get("isHomeSelected");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SetupFavouritePlaceFragmentArgs that = (SetupFavouritePlaceFragmentArgs) object;
        if (arguments.containsKey("isHomeSelected") != that.arguments.containsKey("isHomeSelected")) {
            return false;
        }
        if (getIsHomeSelected() != that.getIsHomeSelected()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Because result starts at 1, true gives 31 + 1 = 32 and false gives 31 + 0 = 31.
        result = 31 * result + (getIsHomeSelected() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SetupFavouritePlaceFragmentArgs{"
            + "isHomeSelected=" + getIsHomeSelected()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map, so later setter calls change only the
         * builder and never the original.
         */
        public Builder(@NonNull SetupFavouritePlaceFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SetupFavouritePlaceFragmentArgs build() {
            SetupFavouritePlaceFragmentArgs result = new SetupFavouritePlaceFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsHomeSelected(boolean isHomeSelected) {
            this.arguments.put("isHomeSelected", isHomeSelected);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsHomeSelected() {
            return (boolean) arguments.get("isHomeSelected");
        }
    }
}
