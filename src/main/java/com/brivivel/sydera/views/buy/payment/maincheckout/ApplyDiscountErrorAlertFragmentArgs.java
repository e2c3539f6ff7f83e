/*
 * Wraps the single required errorMessage argument of ApplyDiscountErrorAlertFragment, stored in a
 * map under the same key the fragment reads. Because the constructor is private, fromBundle is the
 * only way to get an instance from outside, and it rejects a missing or null value with
 * IllegalArgumentException. Builder holds the same value, either copied from an existing instance
 * or passed in directly. The value-based equals, hashCode and toString all read it through
 * getErrorMessage.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

    public class ApplyDiscountErrorAlertFragmentArgs implements NavArgs {
        private final HashMap values = new HashMap();

        private ApplyDiscountErrorAlertFragmentArgs() {
        }

        @NonNull
        public static ApplyDiscountErrorAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
            ApplyDiscountErrorAlertFragmentArgs __result = new ApplyDiscountErrorAlertFragmentArgs();
            // Set before any value is read, so unparcelling from this bundle uses the loader of
            // this class.
            bundle.setClassLoader(ApplyDiscountErrorAlertFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null fail with different messages; only a non-null
            // string produces an instance.
            if (bundle.containsKey("errorMessage")) {
                String errorMessage = bundle.getString("errorMessage");
                if (errorMessage != null) {
                    __result.values.put("errorMessage", errorMessage);
                    return __result;
                }
                throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ApplyDiscountErrorAlertFragmentArgs that = (ApplyDiscountErrorAlertFragmentArgs) object;
                // Two instances where only one holds the key are unequal even before their values
                // are compared.
                if (this.values.containsKey("errorMessage") != that.values.containsKey("errorMessage")) {
                    return false;
                }
                return getErrorMessage() != null ? getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() == null;
            }
            return false;
        }

        @NonNull
        public String getErrorMessage() {
            return (String) this.values.get("errorMessage");
        }

        public int hashCode() {
            // Example: errorMessage "a" (hash 97) gives 31 + 97 = 128, and a null message gives
            // 31.
            return 31 + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
        }

        public String toString() {
            return "ApplyDiscountErrorAlertFragmentArgs{errorMessage=" + getErrorMessage() + "}";
        }

        public static final class Builder {
            private final HashMap values = new HashMap();

            public Builder(@NonNull ApplyDiscountErrorAlertFragmentArgs original) {
                // Copies the original's entries into this builder's own map, so later changes here
                // leave the original untouched.
                this.values.putAll(original.values);
            }

            public Builder(@NonNull String errorMessage) {
                if (errorMessage != null) {
                    this.values.put("errorMessage", errorMessage);
                } else {
                    throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
                }
            }

            @NonNull
            public String getErrorMessage() {
                return (String) this.values.get("errorMessage");
            }
        }
    }
