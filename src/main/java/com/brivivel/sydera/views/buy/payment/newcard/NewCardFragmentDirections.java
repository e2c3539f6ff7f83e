/*
 * Builds the single navigation action from the new-card screen to the address-lookup screen. The
 * factory method returns a NavDirections object that holds a required post code and a fromNewCard
 * flag in a private map. It copies them into a Bundle when the action runs and compares and hashes
 * instances by those values and the action id.
 */
package com.brivivel.sydera.views.buy.payment.newcard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class NewCardFragmentDirections {
    @NonNull
    public static ToMyAccountFindAddressFragment toMyAccountFindAddressFragment(@NonNull String postCode, boolean fromNewCard) {
        return new ToMyAccountFindAddressFragment(postCode, fromNewCard);
    }

    public static class ToMyAccountFindAddressFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The constructor stores both keys whenever it returns, so the containsKey checks in
         * getArguments and equals are always true for instances built here.
         */
        private ToMyAccountFindAddressFragment(@NonNull String postCode, boolean fromNewCard) {
            // @NonNull alone does not stop null at runtime; this check does.
            if (postCode == null) {
                throw new IllegalArgumentException("Argument \"postCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("postCode", postCode);
                this.arguments.put("fromNewCard", fromNewCard);
            }
        }

        @NonNull
        public String getPostCode() {
            return (String) this.arguments.get("postCode");
        }

        public boolean getFromNewCard() {
            // Unboxing never sees null here, because the constructor always stores a Boolean under
            // this key.
            return (Boolean) this.arguments.get("fromNewCard");
        }

        @Override
        public int getActionId() {
            return R.id.toMyAccountFindAddressFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("postCode")) {
                // The post code is written as a plain string, and fromNewCard below is written as
                // a primitive boolean.
                __result.putString("postCode", (String) this.arguments.get("postCode"));
            }

            if (this.arguments.containsKey("fromNewCard")) {
                __result.putBoolean("fromNewCard", (Boolean) this.arguments.get("fromNewCard"));
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NewCardFragmentDirections.ToMyAccountFindAddressFragment that = (NewCardFragmentDirections.ToMyAccountFindAddressFragment) object;
                // Presence is compared before values, so an absent key and a key mapped to null
                // would count as different.
                if (this.arguments.containsKey("postCode") != that.arguments.containsKey("postCode")) {
                    return false;
                } else if (this.getPostCode() != null) {
                    if (!this.getPostCode().equals(that.getPostCode())) {
                        return false;
                    }
                } else if (that.getPostCode() != null) {
                    return false;
                }

                if (this.arguments.containsKey("fromNewCard") != that.arguments.containsKey("fromNewCard")) {
                    return false;
                } else if (this.getFromNewCard() != that.getFromNewCard()) {
                    return false;
                } else {
                    // Both instances use the same constant id, so once the arguments match this
                    // check always passes.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields fold in as 31 * result + h. For a post code with hash h and fromNewCard true,
            // the result is 961*(31+h) + 31 plus the action id.
            result = 31 * result + (this.getPostCode() != null ? this.getPostCode().hashCode() : 0);
            result = 31 * result + (this.getFromNewCard() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMyAccountFindAddressFragment(actionId=" + this.getActionId() + "){postCode=" + this.getPostCode() + ", fromNewCard=" + this.getFromNewCard() + "}";
        }
    }
}
