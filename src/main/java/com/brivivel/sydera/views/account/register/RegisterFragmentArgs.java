/*
 * Reads the register screen's optional originDestination string from a navigation Bundle into a
 * private map. A missing key falls back to an empty string, while a key present with a null value
 * is rejected, so getOriginDestination never returns null for an instance made by fromBundle.
 * equals, hashCode and toString use that one value. Builder either copies an existing instance or
 * starts with an empty map.
 */
package com.brivivel.sydera.views.account.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegisterFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RegisterFragmentArgs() {
    }

    @NonNull
    public static RegisterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegisterFragmentArgs __result = new RegisterFragmentArgs();
        bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("originDestination")) {
            // getString gives null both for a stored null and for a value of another type, and
            // either one is rejected below.
            String originDestination = bundle.getString("originDestination");
            if (originDestination != null) {
                __result.arguments.put("originDestination", originDestination);
            } else {
                throw new IllegalArgumentException("Argument \"originDestination\" is marked as non-null but was passed a null value.");
            }
        } else {
            // The fallback keeps the key present and non-null, so the @NonNull getter holds even
            // when the caller passed nothing.
            __result.arguments.put("originDestination", "");
        }
        return __result;
    }

    @NonNull
    public String getOriginDestination() {
        return (String) this.arguments.get("originDestination");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RegisterFragmentArgs that = (RegisterFragmentArgs) object;
        // A map lacking the key never equals one that has it. Otherwise the strings are compared,
        // and two nulls count as equal.
        if (this.arguments.containsKey("originDestination") != that.arguments.containsKey("originDestination")) {
            return false;
        }
        if (getOriginDestination() != null) {
            if (getOriginDestination().equals(that.getOriginDestination())) {
                return true;
            }
        } else if (that.getOriginDestination() == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, an origin whose hashCode is 97 gives 31 + 97 = 128.
        return 31 + (getOriginDestination() != null ? getOriginDestination().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "RegisterFragmentArgs{originDestination=" + getOriginDestination() + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull RegisterFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * This constructor leaves the map empty, so getOriginDestination on this Builder returns
         * null despite its annotation.
         */
        public Builder() {
        }

        @NonNull
        public String getOriginDestination() {
            return (String) this.arguments.get("originDestination");
        }
    }
}
