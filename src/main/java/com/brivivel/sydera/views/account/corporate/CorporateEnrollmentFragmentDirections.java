/*
 * Static factories for the navigation actions that leave the corporate enrollment destination. Six
 * of them wrap a fixed action resource id in ActionOnlyNavDirections, which carries no arguments.
 * toWelcomeFragment instead returns ToWelcomeFragment, which keeps the required
 * corporateSchemeName in a private map and copies it into a Bundle when getArguments is called.
 * The key it writes is the same key that CorporateEnrollmentWelcomeFragmentArgs.fromBundle
 * requires, so the two must stay in step or the destination will throw on arrival.
 */
package com.brivivel.sydera.views.account.corporate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CorporateEnrollmentFragmentDirections {
    /**
     * Each ActionOnlyNavDirections factory returns a new object on every call, holding only the
     * action id.
     */
    @NonNull
    public static NavDirections toCorporateEnrollmentVerificationCodeFragment() {
        return new ActionOnlyNavDirections(R.id.toCorporateEnrollmentVerificationCodeFragment);
    }

    @NonNull
    public static NavDirections toCorporateEnrollmentSchemeLeftFragment() {
        return new ActionOnlyNavDirections(R.id.toCorporateEnrollmentSchemeLeftFragment);
    }

    @NonNull
    public static NavDirections toCorporateEnrollmentLeaveConfirmationFragment() {
        return new ActionOnlyNavDirections(R.id.toCorporateEnrollmentLeaveConfirmationFragment);
    }

    /**
     * Uses action id R.id.toComplete, whose name differs from the method name, unlike the other
     * factories here.
     */
    public static NavDirections toEnrollmentComplete() {
        return new ActionOnlyNavDirections(R.id.toComplete);
    }

    public static NavDirections toEnrollmentConfirm() {
        return new ActionOnlyNavDirections(R.id.toEnrollmentConfirm);
    }

    public static NavDirections toEnrollmentStart() {
        return new ActionOnlyNavDirections(R.id.toEnrollmentStart);
    }

    /**
     * A null corporateSchemeName makes the constructor throw IllegalArgumentException before any
     * object is returned.
     */
    public static ToWelcomeFragment toWelcomeFragment(@NonNull String corporateSchemeName) {
        return new ToWelcomeFragment(corporateSchemeName);
    }

    public static class ToWelcomeFragment implements NavDirections {
        /**
         * Holds the argument under the key corporateSchemeName; getArguments and the getter read
         * it from here.
         */
        private final HashMap values = new HashMap();

        /**
         * The constructor is private, so instances come only from toWelcomeFragment.
         */
        private ToWelcomeFragment(@NonNull String corporateSchemeName) {
            if (corporateSchemeName != null) {
                this.values.put("corporateSchemeName", corporateSchemeName);
                return;
            }
            throw new IllegalArgumentException("Argument \"corporateSchemeName\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToWelcomeFragment toWelcomeFragment = (ToWelcomeFragment) obj;
            if (this.values.containsKey("corporateSchemeName") != toWelcomeFragment.values.containsKey("corporateSchemeName")) {
                return false;
            }
            // Compares the scheme names null-safely, then the action id. The action id is the same
            // constant for every instance, so in practice equality rests on the name.
            if (getCorporateSchemeName() != null ? !getCorporateSchemeName().equals(toWelcomeFragment.getCorporateSchemeName()) : toWelcomeFragment.getCorporateSchemeName() != null) {
                return false;
            }
            return getActionId() == toWelcomeFragment.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toWelcomeFragment;
        }

        /**
         * Builds a fresh Bundle on each call, so changes to a returned Bundle do not reach this
         * object. For example, a name "N" yields a Bundle with one string entry,
         * corporateSchemeName = "N".
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("corporateSchemeName")) {
                bundle.putString("corporateSchemeName", (String) this.values.get("corporateSchemeName"));
            }
            return bundle;
        }

        @NonNull
        public String getCorporateSchemeName() {
            return (String) this.values.get("corporateSchemeName");
        }

        @Override
        public int hashCode() {
            // For a name whose hashCode is h, the result is (h + 31) * 31 + the action id. A
            // missing name counts as 0.
            return (((getCorporateSchemeName() != null ? getCorporateSchemeName().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Produces text of the form
            // ToWelcomeFragment(actionId=<id>){corporateSchemeName=<name>}.
            StringBuilder sb = new StringBuilder();
            sb.append("ToWelcomeFragment(actionId=");
            sb.append(getActionId());
            sb.append("){corporateSchemeName=");
            sb.append(getCorporateSchemeName());
            sb.append("}");
            return sb.toString();
        }
    }
}
