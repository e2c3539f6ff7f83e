/*
 * Holds the two required arguments of ApplyDiscountWebErrorAlertFragment, errorMessage and
 * discountCode, in a map keyed by the same strings the fragment reads from its arguments. Because
 * the constructor is private, instances come from outside only through fromBundle. It checks
 * errorMessage first and then discountCode, and throws IllegalArgumentException for whichever it
 * first finds missing or null. Builder takes both values or copies an existing instance's map.
 * equals, hashCode and toString read the values through the two getters.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

    public class ApplyDiscountWebErrorAlertFragmentArgs implements NavArgs {
        private final HashMap values = new HashMap();

        private ApplyDiscountWebErrorAlertFragmentArgs() {
        }

        @NonNull
        public static ApplyDiscountWebErrorAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
            ApplyDiscountWebErrorAlertFragmentArgs __result = new ApplyDiscountWebErrorAlertFragmentArgs();
            // Set before any value is read, so unparcelling from this bundle uses the loader of
            // this class.
            bundle.setClassLoader(ApplyDiscountWebErrorAlertFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("errorMessage")) {
                String errorMessage = bundle.getString("errorMessage");
                if (errorMessage != null) {
                    __result.values.put("errorMessage", errorMessage);
                    // Checked only after errorMessage has passed, so a bundle lacking both reports
                    // errorMessage as the missing one.
                    if (bundle.containsKey("discountCode")) {
                        String discountCode = bundle.getString("discountCode");
                        if (discountCode != null) {
                            __result.values.put("discountCode", discountCode);
                            return __result;
                        }
                        throw new IllegalArgumentException("Argument \"discountCode\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"discountCode\" is missing and does not have an android:defaultValue");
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
                ApplyDiscountWebErrorAlertFragmentArgs that = (ApplyDiscountWebErrorAlertFragmentArgs) object;
                // Each field is compared first by key presence and then by null-aware equals on
                // its value. errorMessage is checked before discountCode, and the first difference
                // returns false.
                if (this.values.containsKey("errorMessage") != that.values.containsKey("errorMessage")) {
                    return false;
                }
                if (getErrorMessage() != null) {
                    if (!getErrorMessage().equals(that.getErrorMessage())) {
                        return false;
                    }
                } else if (that.getErrorMessage() != null) {
                    return false;
                }
                if (this.values.containsKey("discountCode") != that.values.containsKey("discountCode")) {
                    return false;
                }
                return getDiscountCode() != null ? getDiscountCode().equals(that.getDiscountCode()) : that.getDiscountCode() == null;
            }
            return false;
        }

        @NonNull
        public String getDiscountCode() {
            return (String) this.values.get("discountCode");
        }

        @NonNull
        public String getErrorMessage() {
            return (String) this.values.get("errorMessage");
        }

        public int hashCode() {
            int result;
            if (getErrorMessage() != null) {
                result = getErrorMessage().hashCode();
            } else {
                result = 0;
            }
            // Example: errorMessage "a" (hash 97) and discountCode "b" (hash 98) give (97 + 31) *
            // 31 + 98 = 4066, and two null values give 31 * 31 = 961.
            return ((result + 31) * 31) + (getDiscountCode() != null ? getDiscountCode().hashCode() : 0);
        }

        public String toString() {
            return "ApplyDiscountWebErrorAlertFragmentArgs{errorMessage=" + getErrorMessage() + ", discountCode=" + getDiscountCode() + "}";
        }

        public static final class Builder {
            /**
             * Starts empty, and each constructor fills it, either by copying an instance or from
             * the two checked parameters.
             */
            private final HashMap values = new HashMap();

            public Builder(@NonNull ApplyDiscountWebErrorAlertFragmentArgs original) {
                // Copies the original's entries into this builder's own map, so later changes here
                // leave the original untouched.
                this.values.putAll(original.values);
            }

            public Builder(@NonNull String errorMessage, @NonNull String discountCode) {
                // errorMessage is validated and stored before discountCode, so when both are null
                // the errorMessage exception is the one thrown.
                if (errorMessage != null) {
                    this.values.put("errorMessage", errorMessage);
                    if (discountCode != null) {
                        this.values.put("discountCode", discountCode);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"discountCode\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
            }

            @NonNull
            public String getDiscountCode() {
                return (String) this.values.get("discountCode");
            }

            @NonNull
            public String getErrorMessage() {
                return (String) this.values.get("errorMessage");
            }
        }
    }
