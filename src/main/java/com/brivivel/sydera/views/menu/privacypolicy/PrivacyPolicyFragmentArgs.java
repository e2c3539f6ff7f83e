/*
 * Carries one boolean navigation argument, hideAppBar, for the privacy policy screen, and converts
 * it between a Bundle and typed access. fromBundle reads the Bundle into a private map,
 * getHideAppBar reads the value back, and toBundle writes it out again, using false whenever the
 * key is absent. The Builder fills its own map, either empty or copied from an existing instance,
 * and build hands that map to the map-taking constructor. equals, hashCode and toString all go
 * through getHideAppBar.
 */
package com.brivivel.sydera.views.menu.privacypolicy;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PrivacyPolicyFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value. The unchecked casts in the getters rely on only a
     * Boolean ever being stored under "hideAppBar".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PrivacyPolicyFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PrivacyPolicyFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later puts on the Builder's map do
        // not change this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PrivacyPolicyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrivacyPolicyFragmentArgs __result = new PrivacyPolicyFragmentArgs();
        // Lets the Bundle resolve classes of any parcelled values with this app's class loader
        // before any key is read.
        bundle.setClassLoader(PrivacyPolicyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hideAppBar")) {
            boolean hideAppBar;
            hideAppBar = bundle.getBoolean("hideAppBar");
            __result.arguments.put("hideAppBar", hideAppBar);
        } else {
            // A missing key is stored as false rather than left out, so getHideAppBar on a result
            // of fromBundle never unboxes null.
            __result.arguments.put("hideAppBar", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideAppBar() {
        return (boolean) arguments.get("hideAppBar");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("hideAppBar")) {
            boolean hideAppBar = (boolean) arguments.get("hideAppBar");
            __result.putBoolean("hideAppBar", hideAppBar);
        } else {
            // An absent key is written as false, which matches the fromBundle default, so a round
            // trip through a Bundle keeps the same value.
            __result.putBoolean("hideAppBar", false);
        }
        return __result;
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
        PrivacyPolicyFragmentArgs that = (PrivacyPolicyFragmentArgs) object;
        // Presence of the key is compared before its value, so two instances differ when only one
        // of them holds the key.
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
        // For example, true gives 31 * 1 + 1 = 32 and false gives 31.
        result = 31 * result + (getHideAppBar() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PrivacyPolicyFragmentArgs{"
                + "hideAppBar=" + getHideAppBar()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull PrivacyPolicyFragmentArgs original) {
            // Copies the original's entries, so the builder starts from its value and later
            // changes here do not reach the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public PrivacyPolicyFragmentArgs build() {
            // The constructor copies the map, so the builder can keep being changed and reused
            // without altering instances it already built.
            PrivacyPolicyFragmentArgs result = new PrivacyPolicyFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setHideAppBar(boolean hideAppBar) {
            this.arguments.put("hideAppBar", hideAppBar);
            // Returns this for chaining, as in new Builder().setHideAppBar(true).build().
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getHideAppBar() {
            return (boolean) arguments.get("hideAppBar");
        }
    }
}
