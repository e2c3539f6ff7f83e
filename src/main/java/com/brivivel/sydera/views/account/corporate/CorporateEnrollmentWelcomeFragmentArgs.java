/*
 * Holds the single required string argument corporateSchemeName for a navigation destination. This
 * is the value that CorporateEnrollmentFragmentDirections.ToWelcomeFragment writes into its
 * Bundle. fromBundle reads it back and checks that it is present and non-null before storing it in
 * a private map, and the nested Builder can start from either a string or an existing instance.
 * fromBundle is the only path that creates an instance, so each instance carries a non-null name.
 */
package com.brivivel.sydera.views.account.corporate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CorporateEnrollmentWelcomeFragmentArgs implements NavArgs {
    /**
     * Maps the argument name to its value; the only key this class writes is corporateSchemeName.
     */
    private final HashMap values;

    private CorporateEnrollmentWelcomeFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Package-level access that hands Builder the instance's own map rather than a copy.
     */
    static HashMap valuesOf(CorporateEnrollmentWelcomeFragmentArgs corporateEnrollmentWelcomeFragmentArgs) {
        return corporateEnrollmentWelcomeFragmentArgs.values;
    }

    @NonNull
    public static CorporateEnrollmentWelcomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CorporateEnrollmentWelcomeFragmentArgs corporateEnrollmentWelcomeFragmentArgs = new CorporateEnrollmentWelcomeFragmentArgs();
        // Sets the bundle's class loader to this class's loader before reading from it.
        bundle.setClassLoader(CorporateEnrollmentWelcomeFragmentArgs.class.getClassLoader());
        // Requires the key to exist. A bundle from ToWelcomeFragment with name "N" passes and
        // yields args whose getter returns "N".
        if (bundle.containsKey("corporateSchemeName")) {
            String corporateSchemeName = bundle.getString("corporateSchemeName");
            if (corporateSchemeName == null) {
                // The key was present but held null, which this argument does not allow.
                throw new IllegalArgumentException("Argument \"corporateSchemeName\" is marked as non-null but was passed a null value.");
            }
            corporateEnrollmentWelcomeFragmentArgs.values.put("corporateSchemeName", corporateSchemeName);
            return corporateEnrollmentWelcomeFragmentArgs;
        }
        // Reached only when the key is absent, since a present key either throws above or returns.
        throw new IllegalArgumentException("Required argument \"corporateSchemeName\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CorporateEnrollmentWelcomeFragmentArgs corporateEnrollmentWelcomeFragmentArgs = (CorporateEnrollmentWelcomeFragmentArgs) obj;
        // Instances differ when one map has the key and the other does not, before any value is
        // compared.
        if (this.values.containsKey("corporateSchemeName") != corporateEnrollmentWelcomeFragmentArgs.values.containsKey("corporateSchemeName")) {
            return false;
        }
        // Compares the names null-safely; two non-null names must be equal strings.
        return getCorporateSchemeName() != null ? getCorporateSchemeName().equals(corporateEnrollmentWelcomeFragmentArgs.getCorporateSchemeName()) : corporateEnrollmentWelcomeFragmentArgs.getCorporateSchemeName() == null;
    }

    @NonNull
    public String getCorporateSchemeName() {
        return (String) this.values.get("corporateSchemeName");
    }

    @Override
    public int hashCode() {
        // Returns 31 plus the name's hash, or 31 when absent, consistent with equals.
        return 31 + (getCorporateSchemeName() != null ? getCorporateSchemeName().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces text of the form
        // CorporateEnrollmentWelcomeFragmentArgs{corporateSchemeName=<name>}.
        StringBuilder sb = new StringBuilder();
        sb.append("CorporateEnrollmentWelcomeFragmentArgs{corporateSchemeName=");
        sb.append(getCorporateSchemeName());
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        private final HashMap values;

        /**
         * Copies the source's entries into the Builder's own map instead of sharing the source's
         * storage.
         */
        public Builder(@NonNull CorporateEnrollmentWelcomeFragmentArgs corporateEnrollmentWelcomeFragmentArgs) {
            this.values = new HashMap();
            this.values.putAll(CorporateEnrollmentWelcomeFragmentArgs.valuesOf(corporateEnrollmentWelcomeFragmentArgs));
        }

        @NonNull
        public String getCorporateSchemeName() {
            return (String) this.values.get("corporateSchemeName");
        }

        /**
         * Stores a non-null name, or throws IllegalArgumentException with the same message
         * fromBundle uses.
         */
        public Builder(@NonNull String corporateSchemeName) {
            this.values = new HashMap();
            if (corporateSchemeName != null) {
                this.values.put("corporateSchemeName", corporateSchemeName);
                return;
            }
            throw new IllegalArgumentException("Argument \"corporateSchemeName\" is marked as non-null but was passed a null value.");
        }
    }
}
