/*
 * Carries the optional CustomerAddress navigation argument and converts it to and from an Android
 * Bundle. fromBundle() always stores the key, using null when the bundle lacks it. The no-argument
 * Builder leaves the key out until setCustomerAddress() is called. toBundle() picks Parcelable or
 * Serializable storage by testing CustomerAddress's class at run time. equals() compares key
 * presence as well as value, while hashCode() uses only the value.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.customeraccount.CustomerAddress;

import java.io.Serializable;
import java.util.HashMap;

public class MyAccountAddAddressesFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the key may be absent or may map to null, and the two cases
     * behave differently in equals().
     */
    private final HashMap arguments = new HashMap();

    private MyAccountAddAddressesFragmentArgs() {
    }

    private MyAccountAddAddressesFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static MyAccountAddAddressesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MyAccountAddAddressesFragmentArgs __result = new MyAccountAddAddressesFragmentArgs();
        bundle.setClassLoader(MyAccountAddAddressesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("customerAddress")) {
            CustomerAddress customerAddress;
            // The test is on the declared class, not the stored value; an entry of another type
            // therefore still reaches the cast and throws ClassCastException, and the else branch
            // runs only if CustomerAddress implements neither interface.
            if (Parcelable.class.isAssignableFrom(CustomerAddress.class) || Serializable.class.isAssignableFrom(CustomerAddress.class)) {
                customerAddress = (CustomerAddress) bundle.get("customerAddress");
            } else {
                throw new UnsupportedOperationException(CustomerAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("customerAddress", customerAddress);
        } else {
            // An absent key becomes an explicit null entry, so every instance made by fromBundle()
            // holds the key.
            __result.arguments.put("customerAddress", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CustomerAddress getCustomerAddress() {
        // Returns null both when the key is absent and when it maps to null.
        return (CustomerAddress) arguments.get("customerAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        @NonNull Bundle __result = new Bundle();
        if (arguments.containsKey("customerAddress")) {
            CustomerAddress customerAddress = (CustomerAddress) arguments.get("customerAddress");
            // A null address always goes through putParcelable, because the null test lets it skip
            // the type check; Class.cast(null) returns null without error.
            if (Parcelable.class.isAssignableFrom(CustomerAddress.class) || customerAddress == null) {
                __result.putParcelable("customerAddress", Parcelable.class.cast(customerAddress));
            } else if (Serializable.class.isAssignableFrom(CustomerAddress.class)) {
                __result.putSerializable("customerAddress", Serializable.class.cast(customerAddress));
            } else {
                throw new UnsupportedOperationException(CustomerAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Even without the key, the bundle gets a null entry; reading it back through
            // fromBundle() then finds the key and stores null.
            __result.putSerializable("customerAddress", null);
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
        MyAccountAddAddressesFragmentArgs that = (MyAccountAddAddressesFragmentArgs) object;
        // Key presence counts here: args from the no-argument Builder with no address are not
        // equal to args from fromBundle() holding null, although both return null from
        // getCustomerAddress().
        if (arguments.containsKey("customerAddress") != that.arguments.containsKey("customerAddress")) {
            return false;
        }
        if (getCustomerAddress() != null ? !getCustomerAddress().equals(that.getCustomerAddress()) : that.getCustomerAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An absent address and a null address both hash to 31 (31 * 1 + 0). This stays consistent
        // with equals(), because unequal objects may share a hash.
        result = 31 * result + (getCustomerAddress() != null ? getCustomerAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MyAccountAddAddressesFragmentArgs{"
            + "customerAddress=" + getCustomerAddress()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull MyAccountAddAddressesFragmentArgs original) {
            // Copies every entry of the original, including a key that maps to null, so the built
            // copy compares equal to it.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public MyAccountAddAddressesFragmentArgs build() {
            MyAccountAddAddressesFragmentArgs result = new MyAccountAddAddressesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCustomerAddress(CustomerAddress customerAddress) {
            // Stores the value even when it is null, which makes the key present and so affects
            // equals() as described above; returns this so calls can be chained.
            this.arguments.put("customerAddress", customerAddress);
            return this;
        }

        public CustomerAddress getCustomerAddress() {
            return (CustomerAddress) arguments.get("customerAddress");
        }
    }
}
