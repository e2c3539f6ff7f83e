/*
 * Provides the register screen's navigation actions. Two of them carry only an action id, while
 * toConfirmEmail returns a NavigateToConfirmEmail that also carries the email to pass on.
 * NavigateToConfirmEmail keeps the email in a private map, turns it into a Bundle in getArguments
 * for the navigation library, and reports a fixed action id. Its equals and hashCode cover both
 * the email and that id.
 */
package com.brivivel.sydera.views.account.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

import java.util.HashMap;

public class RegisterFragmentDirections {
    @NonNull
    public static NavDirections navigateToEmailAlreadyTaken() {
        return new ActionOnlyNavDirections(R.id.navigateToEmailAlreadyTaken);
    }

    /**
     * A null email fails here, inside the NavigateToConfirmEmail constructor, before any
     * navigation takes place.
     */
    public static NavigateToConfirmEmail toConfirmEmail(String email) {
        return new NavigateToConfirmEmail(email);
    }

    public static NavDirections getRegisterAction() {
        return new ActionOnlyNavDirections(R.id.action_registerFragment_to_getRegisterAction);
    }

    public static class NavigateToConfirmEmail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Being private, this constructor is reached only through toConfirmEmail, and every
         * instance therefore holds a non-null email.
         */
        private NavigateToConfirmEmail(String email) {
            if (email != null) {
                this.arguments.put("email", email);
                return;
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("email")) {
                __result.putString("email", (String) this.arguments.get("email"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_registerFragment_to_confirmEmail;
        }

        @NonNull
        public String getEmail() {
            return (String) this.arguments.get("email");
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavigateToConfirmEmail that = (NavigateToConfirmEmail) object;
            if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            // The emails are compared first and a mismatch returns false at once; only then are
            // the action ids compared.
            if (getEmail() != null) {
                if (!getEmail().equals(that.getEmail())) {
                    return false;
                }
            } else if (that.getEmail() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Email hash plus 31, times 31, plus the action id; for example, an email hashing to
            // 97 gives (97 + 31) * 31 = 3968, and then the id is added.
            return (((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "NavigateToConfirmEmail(actionId=" + getActionId() + "){email=" + getEmail() + "}";
        }
    }
}
