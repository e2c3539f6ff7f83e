/*
 * Turns a Bundle's hideAppBar flag into a typed value for the pay-as-you-go terms screen. Since
 * the constructor is private, fromBundle is the only way code outside gets an instance, and it
 * stores false when the key is absent. equals, hashCode and toString all read through
 * getHideAppBar. The nested Builder copies an existing instance's map and reads the flag from that
 * copy.
 */
package com.brivivel.sydera.views.menu.termsandconditions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PayAsYouGoTermsAndConditionsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value. The casts in the getters expect only a Boolean
     * under "hideAppBar".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PayAsYouGoTermsAndConditionsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PayAsYouGoTermsAndConditionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PayAsYouGoTermsAndConditionsFragmentArgs __result = new PayAsYouGoTermsAndConditionsFragmentArgs();
        // Sets the app's class loader on the Bundle before reading, so any parcelled values in it
        // can be resolved.
        bundle.setClassLoader(PayAsYouGoTermsAndConditionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hideAppBar")) {
            boolean hideAppBar;
            hideAppBar = bundle.getBoolean("hideAppBar");
            __result.arguments.put("hideAppBar", hideAppBar);
        } else {
            // A missing key becomes an explicit false, so getHideAppBar never unboxes a null from
            // a fromBundle result.
            __result.arguments.put("hideAppBar", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideAppBar() {
        return (boolean) arguments.get("hideAppBar");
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
        PayAsYouGoTermsAndConditionsFragmentArgs that = (PayAsYouGoTermsAndConditionsFragmentArgs) object;
        // Compares key presence before value, so an instance holding the key never equals one
        // without it.
        if (arguments.containsKey("hideAppBar") != that.arguments.containsKey("hideAppBar")) {
            return false;
        }
        if (getHideAppBar() != that.getHideAppBar()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // For example, true yields 31 + 1 = 32 and false yields 31.
        result = 31 * result + (getHideAppBar() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PayAsYouGoTermsAndConditionsFragmentArgs{"
                + "hideAppBar=" + getHideAppBar()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull PayAsYouGoTermsAndConditionsFragmentArgs original) {
            // Copies the original's entries into the builder's own map, so the two never share
            // state.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public boolean getHideAppBar() {
            // Reads from the builder's copy, not from the instance it was created from.
            return (boolean) arguments.get("hideAppBar");
        }
    }
}
