/*
 * Lists the navigation actions available from the add-address screen. Two of them take no
 * arguments and return ActionOnlyNavDirections. toMyAccountFindAddress() returns a
 * ToMyAccountFindAddressFragment. That object keeps a required postcode and a fromNewCard flag in
 * a raw map and rejects a null postcode when it is built. It passes both values to the navigation
 * library through getArguments(), together with a fixed action id.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

import java.util.HashMap;

public class MyAccountAddAddressesFragmentDirections {
    @NonNull
    public static NavDirections toDoYouWantToSaveAccountDataAlertFragment() {
        return new ActionOnlyNavDirections(R.id.toDoYouWantToSaveAccountDataAlertFragment);
    }

    @NonNull
    public static ToMyAccountFindAddressFragment toMyAccountFindAddress(@NonNull String postCode,
            boolean fromNewCard) {
      // Returns the concrete class rather than NavDirections, so callers can read getPostCode()
      // and getFromNewCard() before navigating.
      return new ToMyAccountFindAddressFragment(postCode, fromNewCard);
    }

    @NonNull
    public static NavDirections toAddressAction() {
        // Uses the same to_account_action id that
        // EditMyAccountFragmentDirections.toAccountAction() returns.
        return new ActionOnlyNavDirections(R.id.to_account_action);
    }

    public static class ToMyAccountFindAddressFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMyAccountFindAddressFragment(@NonNull String postCode, boolean fromNewCard) {
            // @NonNull is only an annotation with no run-time effect; this check is what stops a
            // null postcode, and the exception surfaces at the call to toMyAccountFindAddress().
            if (postCode == null) {
                throw new IllegalArgumentException("Argument \"postCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("postCode", postCode);
            // The boolean is boxed into the raw map here and unboxed again by getFromNewCard() and
            // getArguments().
            this.arguments.put("fromNewCard", fromNewCard);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            @NonNull Bundle __result = new Bundle();
            // The only constructor sets both keys, so both branches always run and the bundle
            // always holds postCode and fromNewCard.
            if (arguments.containsKey("postCode")) {
                String postCode = (String) arguments.get("postCode");
                __result.putString("postCode", postCode);
            }
            if (arguments.containsKey("fromNewCard")) {
                boolean fromNewCard = (boolean) arguments.get("fromNewCard");
                __result.putBoolean("fromNewCard", fromNewCard);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id is constant, so every instance reports the same action, and the action-id
            // comparison in equals() always matches between two instances.
            return R.id.to_myAccountFindAddress;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPostCode() {
            return (String) arguments.get("postCode");
        }

        public boolean getFromNewCard() {
            return (boolean) arguments.get("fromNewCard");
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
            ToMyAccountFindAddressFragment that = (ToMyAccountFindAddressFragment) object;
            if (arguments.containsKey("postCode") != that.arguments.containsKey("postCode")) {
                return false;
            }
            // The postcode is never null after construction, so this comes down to String.equals
            // on the two postcodes.
            if (getPostCode() != null ? !getPostCode().equals(that.getPostCode()) : that.getPostCode() != null) {
                return false;
            }
            if (arguments.containsKey("fromNewCard") != that.arguments.containsKey("fromNewCard")) {
                return false;
            }
            if (getFromNewCard() != that.getFromNewCard()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked trace with postcode hash h and fromNewCard true: result becomes 31 + h, then
            // 31 * (31 + h) + 1, then 31 times that plus the action id, with int overflow wrapping
            // silently.
            result = 31 * result + (getPostCode() != null ? getPostCode().hashCode() : 0);
            result = 31 * result + (getFromNewCard() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id first, then both arguments in constructor order.
            return "ToMyAccountFindAddressFragment(actionId=" + getActionId() + "){"
                + "postCode=" + getPostCode()
                + ", fromNewCard=" + getFromNewCard()
                + "}";
        }
    }
}
