/*
 * Holds the required offlineTimeout navigation argument in a private map keyed by the argument
 * name. Instances come only from fromBundle or the Builder. Both paths reject a missing or null
 * string with IllegalArgumentException, so every instance carries a non-null value. toBundle
 * writes that value back out, and equals, hashCode and toString read it through getOfflineTimeout.
 */
package com.brivivel.sydera.views.home.mytickets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class InvalidSessionKeyWarningFragmentArgs implements NavArgs {
    @NonNull
    @SuppressWarnings("unchecked")
    public static InvalidSessionKeyWarningFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InvalidSessionKeyWarningFragmentArgs __result = new InvalidSessionKeyWarningFragmentArgs();
        bundle.setClassLoader(InvalidSessionKeyWarningFragmentArgs.class.getClassLoader());
        String offlineTimeout;
        // This argument has no fallback value. A bundle lacking the key fails in the else branch,
        // and one holding the key with a null value fails just below.
        if (bundle.containsKey("offlineTimeout")) {
            offlineTimeout = bundle.getString("offlineTimeout");
            if (offlineTimeout == null) {
                throw new IllegalArgumentException("Argument \"offlineTimeout\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("offlineTimeout", offlineTimeout);
        } else {
            throw new IllegalArgumentException("Required argument \"offlineTimeout\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    private final HashMap arguments = new HashMap();

    private InvalidSessionKeyWarningFragmentArgs() {
    }

    private InvalidSessionKeyWarningFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The presence check skips the put only when the key is absent, and instances built
        // through fromBundle or the Builder always have it.
        if (arguments.containsKey("offlineTimeout")) {
            String offlineTimeout = (String) arguments.get("offlineTimeout");
            __result.putString("offlineTimeout", offlineTimeout);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOfflineTimeout() {
        return (String) arguments.get("offlineTimeout");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InvalidSessionKeyWarningFragmentArgs that = (InvalidSessionKeyWarningFragmentArgs) object;
        if (arguments.containsKey("offlineTimeout") != that.arguments.containsKey("offlineTimeout")) {
            return false;
        }
        // Compares string contents rather than references, and treats two null values as equal.
        if (getOfflineTimeout() != null ? !getOfflineTimeout().equals(that.getOfflineTimeout()) : that.getOfflineTimeout() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Because result starts at 1, a value of "5", whose string hash is 53, gives 31 + 53 = 84.
        result = 31 * result + (getOfflineTimeout() != null ? getOfflineTimeout().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InvalidSessionKeyWarningFragmentArgs{"
            + "offlineTimeout=" + getOfflineTimeout()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, which already holds a checked non-null value, so this path
         * needs no null check.
         */
        public Builder(@NonNull InvalidSessionKeyWarningFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * This is the only public way to start a fresh builder, so the caller must supply the
         * required value up front.
         */
        public Builder(@NonNull String offlineTimeout) {
            if (offlineTimeout == null) {
                throw new IllegalArgumentException("Argument \"offlineTimeout\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("offlineTimeout", offlineTimeout);
        }

        @NonNull
        public InvalidSessionKeyWarningFragmentArgs build() {
            InvalidSessionKeyWarningFragmentArgs result = new InvalidSessionKeyWarningFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOfflineTimeout() {
            return (String) arguments.get("offlineTimeout");
        }
    }
}
