/*
 * Holds the login/register activity's launch arguments in a private map: a required
 * originDestination string, a required intent_open_fragment int, and an optional corporateSchemeId
 * string. fromBundle reads them from a Bundle and rejects a missing or null origin and a missing
 * int. toBundle writes them back so the values can travel as extras. Builder.build gives a second
 * way in, copying its map into a new instance through the private map constructor. equals,
 * hashCode and toString cover all three values.
 */
package com.brivivel.sydera.views.account.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginRegisterActivityArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private LoginRegisterActivityArgs() {
    }

    /**
     * Used by Builder.build; copying the entries means the built instance never shares the
     * Builder's map.
     */
    private LoginRegisterActivityArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static LoginRegisterActivityArgs fromBundle(@NonNull Bundle bundle) {
        LoginRegisterActivityArgs __result = new LoginRegisterActivityArgs();
        // Setting the class loader before any read lets the bundle resolve app classes while
        // unparcelling.
        bundle.setClassLoader(LoginRegisterActivityArgs.class.getClassLoader());
        if (bundle.containsKey("originDestination")) {
            String originDestination = bundle.getString("originDestination");
            if (originDestination != null) {
                __result.arguments.put("originDestination", originDestination);
            } else {
                throw new IllegalArgumentException("Argument \"originDestination\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"originDestination\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("intent_open_fragment")) {
            // Only the key's presence is checked; getInt returns 0 when the stored value is not an
            // int, so a wrongly typed value is read as 0 rather than rejected.
            __result.arguments.put("intent_open_fragment", Integer.valueOf(bundle.getInt("intent_open_fragment")));
        } else {
            throw new IllegalArgumentException("Required argument \"intent_open_fragment\" is missing and does not have an android:defaultValue");
        }
        // The scheme id is optional: when it is absent the key is still stored with null, and a
        // key present with a null value is also accepted, so getCorporateSchemeId returns null
        // rather than failing.
        if (bundle.containsKey("corporateSchemeId")) {
            __result.arguments.put("corporateSchemeId", bundle.getString("corporateSchemeId"));
        } else {
            __result.arguments.put("corporateSchemeId", null);
        }
        return __result;
    }

    @NonNull
    public String getOriginDestination() {
        return (String) this.arguments.get("originDestination");
    }

    /**
     * Unboxes the stored Integer. fromBundle and the two-argument Builder each store this key, and
     * an instance made either way can be read here without a missing-value error.
     */
    public int getIntentOpenFragment() {
        return ((Integer) this.arguments.get("intent_open_fragment")).intValue();
    }

    public String getCorporateSchemeId() {
        return (String) this.arguments.get("corporateSchemeId");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginRegisterActivityArgs that = (LoginRegisterActivityArgs) object;
        if (this.arguments.containsKey("originDestination") != that.arguments.containsKey("originDestination")) {
            return false;
        }
        if (getOriginDestination() != null) {
            // Unlike the single-argument classes, a mismatch here returns false at once so the
            // remaining fields are only compared when the origins agree.
            if (!getOriginDestination().equals(that.getOriginDestination())) {
                return false;
            }
        } else if (that.getOriginDestination() != null) {
            return false;
        }
        // In one condition, the int key's presence, the int values and the scheme id key's
        // presence are checked in turn; any mismatch ends the comparison.
        if (this.arguments.containsKey("intent_open_fragment") != that.arguments.containsKey("intent_open_fragment") || getIntentOpenFragment() != that.getIntentOpenFragment() || this.arguments.containsKey("corporateSchemeId") != that.arguments.containsKey("corporateSchemeId")) {
            return false;
        }
        if (getCorporateSchemeId() != null) {
            if (getCorporateSchemeId().equals(that.getCorporateSchemeId())) {
                return true;
            }
        } else if (that.getCorporateSchemeId() == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash folds origin, then the int, then the scheme id, each step times 31. For
        // example, origin hash 97, int 2 and a null scheme id give ((97 + 31) * 31 + 2) * 31 =
        // 3970 * 31 = 123070; larger values wrap around in int arithmetic.
        return (((((getOriginDestination() != null ? getOriginDestination().hashCode() : 0) + 31) * 31) + getIntentOpenFragment()) * 31) + (getCorporateSchemeId() != null ? getCorporateSchemeId().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "LoginRegisterActivityArgs{originDestination=" + getOriginDestination() + ", intentOpenFragment=" + getIntentOpenFragment() + ", corporateSchemeId=" + getCorporateSchemeId() + "}";
    }

    /**
     * The first two keys are written only when the map holds them. corporateSchemeId is always
     * written, as null when absent, so a later fromBundle on this result finds the key and reads
     * null.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("originDestination")) {
            __result.putString("originDestination", (String) this.arguments.get("originDestination"));
        }
        if (this.arguments.containsKey("intent_open_fragment")) {
            __result.putInt("intent_open_fragment", ((Integer) this.arguments.get("intent_open_fragment")).intValue());
        }
        if (this.arguments.containsKey("corporateSchemeId")) {
            __result.putString("corporateSchemeId", (String) this.arguments.get("corporateSchemeId"));
        } else {
            __result.putString("corporateSchemeId", null);
        }
        return __result;
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull LoginRegisterActivityArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Stores both required values together, so any instance built from here always has the int
         * that getIntentOpenFragment unboxes; a null origin is rejected before either value is
         * stored.
         */
        public Builder(@NonNull String originDestination, int intentOpenFragment) {
            if (originDestination != null) {
                this.arguments.put("originDestination", originDestination);
                this.arguments.put("intent_open_fragment", Integer.valueOf(intentOpenFragment));
                return;
            }
            throw new IllegalArgumentException("Argument \"originDestination\" is marked as non-null but was passed a null value.");
        }

        public LoginRegisterActivityArgs build() {
            return new LoginRegisterActivityArgs(this.arguments);
        }

        @NonNull
        public String getOriginDestination() {
            return (String) this.arguments.get("originDestination");
        }

        public int getIntentOpenFragment() {
            // Unboxing fails with NullPointerException if the key is missing. Both Builder
            // constructors put it there, unless the copied original lacked it.
            return ((Integer) this.arguments.get("intent_open_fragment")).intValue();
        }

        public String getCorporateSchemeId() {
            return (String) this.arguments.get("corporateSchemeId");
        }
    }
}
