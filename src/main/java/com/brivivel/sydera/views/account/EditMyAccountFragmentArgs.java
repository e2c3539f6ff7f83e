/*
 * Carries the one required boolean navigation argument, isFromMyTickets, and converts it to and
 * from an Android Bundle. The value lives in a raw HashMap keyed by the argument name. Instances
 * come only from fromBundle(), which rejects a bundle without the key, or from Builder, whose
 * constructors always supply it. toBundle(), equals(), hashCode() and toString() all read the
 * value back through the map.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditMyAccountFragmentArgs implements NavArgs {
    /**
     * Raw map with the argument name as key; getters cast and unbox the stored Boolean.
     */
    private final HashMap arguments = new HashMap();

    private EditMyAccountFragmentArgs() {
    }

    private EditMyAccountFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static EditMyAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditMyAccountFragmentArgs __result = new EditMyAccountFragmentArgs();
        bundle.setClassLoader(EditMyAccountFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isFromMyTickets")) {
            boolean isFromMyTickets;
            isFromMyTickets = bundle.getBoolean("isFromMyTickets");
            __result.arguments.put("isFromMyTickets", isFromMyTickets);
        } else {
            // The argument has no default, so a missing key is an error; a bundle holding false
            // still passes, because only the key's presence is checked.
            throw new IllegalArgumentException("Required argument \"isFromMyTickets\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsFromMyTickets() {
        // Every path that creates an instance puts this key, so the unboxing cast does not meet a
        // null.
        return (boolean) arguments.get("isFromMyTickets");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        @NonNull Bundle __result = new Bundle();
        if (arguments.containsKey("isFromMyTickets")) {
            boolean isFromMyTickets = (boolean) arguments.get("isFromMyTickets");
            __result.putBoolean("isFromMyTickets", isFromMyTickets);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditMyAccountFragmentArgs that = (EditMyAccountFragmentArgs) object;
        // Both objects always hold the key, so in practice equality comes down to comparing the
        // two booleans below.
        if (arguments.containsKey("isFromMyTickets") != that.arguments.containsKey("isFromMyTickets")) {
            return false;
        }
        if (getIsFromMyTickets() != that.getIsFromMyTickets()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 when isFromMyTickets is true (31 * 1 + 1) and 31 when it is false (31 * 1 + 0).
        result = 31 * result + (getIsFromMyTickets() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditMyAccountFragmentArgs{"
            + "isFromMyTickets=" + getIsFromMyTickets()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull EditMyAccountFragmentArgs original) {
            // Copies the original's entries into this builder's own map.
            this.arguments.putAll(original.arguments);
        }

        public Builder(boolean isFromMyTickets) {
            this.arguments.put("isFromMyTickets", isFromMyTickets);
        }

        @NonNull
        public EditMyAccountFragmentArgs build() {
            // The private constructor copies the builder's map, so the built args keep their own
            // entries.
            EditMyAccountFragmentArgs result = new EditMyAccountFragmentArgs(arguments);
            return result;
        }

        public boolean getIsFromMyTickets() {
            return (boolean) arguments.get("isFromMyTickets");
        }
    }
}
