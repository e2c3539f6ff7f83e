/*
 * Holds the single suggestedRoutes navigation argument for the suggested-routes screen, read from
 * a Bundle by fromBundle into a private map. A missing key is stored as null rather than left
 * absent, so getSuggestedRoutes returns null in that case and equals treats it like an explicit
 * null. equals, hashCode and toString all read through getSuggestedRoutes, so two instances are
 * equal when their models are equal or both null.
 */
package com.brivivel.sydera.views.buy.suggestedroute;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SuggestedRoutesFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SuggestedRoutesFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SuggestedRoutesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuggestedRoutesFragmentArgs __result = new SuggestedRoutesFragmentArgs();
        // Set before reading so the bundle unparcels SuggestedRoutesModel with this class's
        // loader.
        bundle.setClassLoader(SuggestedRoutesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("suggestedRoutes")) {
            // The test depends only on the model's class, not on the bundle, so it has the same
            // outcome for every call that finds the key.
            if (Parcelable.class.isAssignableFrom(SuggestedRoutesModel.class) || Serializable.class.isAssignableFrom(SuggestedRoutesModel.class)) {
                SuggestedRoutesModel suggestedRoutes = (SuggestedRoutesModel) bundle.get("suggestedRoutes");
                __result.arguments.put("suggestedRoutes", suggestedRoutes);
            } else {
                throw new UnsupportedOperationException(SuggestedRoutesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Putting null keeps the key present, which keeps the containsKey check in equals
            // consistent across instances.
            __result.arguments.put("suggestedRoutes", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SuggestedRoutesModel getSuggestedRoutes() {
        return (SuggestedRoutesModel) arguments.get("suggestedRoutes");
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
        SuggestedRoutesFragmentArgs that = (SuggestedRoutesFragmentArgs) object;
        if (arguments.containsKey("suggestedRoutes") != that.arguments.containsKey("suggestedRoutes")) {
            return false;
        }
        if (getSuggestedRoutes() != null ? !getSuggestedRoutes().equals(that.getSuggestedRoutes()) : that.getSuggestedRoutes() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null model the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getSuggestedRoutes() != null ? getSuggestedRoutes().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SuggestedRoutesFragmentArgs{"
                + "suggestedRoutes=" + getSuggestedRoutes()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SuggestedRoutesFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public SuggestedRoutesModel getSuggestedRoutes() {
            return (SuggestedRoutesModel) arguments.get("suggestedRoutes");
        }
    }
}
