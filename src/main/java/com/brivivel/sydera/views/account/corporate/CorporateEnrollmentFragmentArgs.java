/*
 * Holds the single required string argument schemeId for a navigation destination. An instance is
 * built from an Android Bundle by fromBundle, and the nested Builder is built from a string or
 * from an existing instance. Both store the value in a private map keyed by the argument name, and
 * getSchemeId casts it back out. fromBundle rejects a missing key and a null value, and it is the
 * only path that creates an instance, so every instance holds a non-null schemeId.
 */
package com.brivivel.sydera.views.account.corporate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CorporateEnrollmentFragmentArgs implements NavArgs {
    /**
     * Maps the argument name to its value; the only key this class writes is schemeId.
     */
    private final HashMap values;

    private CorporateEnrollmentFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Package-level access so Builder can read the map; it returns the map itself, not a copy.
     */
    static HashMap valuesOf(CorporateEnrollmentFragmentArgs corporateEnrollmentFragmentArgs) {
        return corporateEnrollmentFragmentArgs.values;
    }

    @NonNull
    public static CorporateEnrollmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CorporateEnrollmentFragmentArgs corporateEnrollmentFragmentArgs = new CorporateEnrollmentFragmentArgs();
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(CorporateEnrollmentFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null fail with different messages. A bundle with
        // schemeId set to "S1" returns args whose getSchemeId gives "S1".
        if (bundle.containsKey("schemeId")) {
            String schemeId = bundle.getString("schemeId");
            if (schemeId == null) {
                throw new IllegalArgumentException("Argument \"schemeId\" is marked as non-null but was passed a null value.");
            }
            corporateEnrollmentFragmentArgs.values.put("schemeId", schemeId);
            return corporateEnrollmentFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"schemeId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CorporateEnrollmentFragmentArgs corporateEnrollmentFragmentArgs = (CorporateEnrollmentFragmentArgs) obj;
        // Equality depends only on whether schemeId is present and, if so, its string value, so
        // two instances read from bundles holding the same string are equal.
        if (this.values.containsKey("schemeId") != corporateEnrollmentFragmentArgs.values.containsKey("schemeId")) {
            return false;
        }
        return getSchemeId() != null ? getSchemeId().equals(corporateEnrollmentFragmentArgs.getSchemeId()) : corporateEnrollmentFragmentArgs.getSchemeId() == null;
    }

    @NonNull
    public String getSchemeId() {
        return (String) this.values.get("schemeId");
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the string's hash, or 31 when the value is absent, so it agrees with
        // equals.
        return 31 + (getSchemeId() != null ? getSchemeId().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CorporateEnrollmentFragmentArgs{schemeId=");
        sb.append(getSchemeId());
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        private final HashMap values;

        /**
         * Copies the source's entries into a separate map, so the Builder and the source do not
         * share storage.
         */
        public Builder(@NonNull CorporateEnrollmentFragmentArgs corporateEnrollmentFragmentArgs) {
            this.values = new HashMap();
            this.values.putAll(CorporateEnrollmentFragmentArgs.valuesOf(corporateEnrollmentFragmentArgs));
        }

        @NonNull
        public String getSchemeId() {
            return (String) this.values.get("schemeId");
        }

        /**
         * Rejects null with IllegalArgumentException, using the same message as the null check in
         * fromBundle.
         */
        public Builder(@NonNull String schemeId) {
            this.values = new HashMap();
            if (schemeId != null) {
                this.values.put("schemeId", schemeId);
                return;
            }
            throw new IllegalArgumentException("Argument \"schemeId\" is marked as non-null but was passed a null value.");
        }
    }
}
