/*
 * Holds the delete-address overlay's single required argument, a CustomerAddress kept under the
 * key "customerAddress" in a private map. fromBundle is the only shown way to create an instance,
 * and it rejects a missing or null address, so every such instance holds a non-null value that
 * getCustomerAddress casts back out. equals, hashCode and toString all work from that one value.
 * Builder starts either from an existing instance or from a given non-null address.
 */
package com.brivivel.sydera.views.account.infoscreens;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.customeraccount.CustomerAddress;

import java.io.Serializable;
import java.util.HashMap;

public class DeleteAddressOverlayFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private DeleteAddressOverlayFragmentArgs() {
    }

    @NonNull
    public static DeleteAddressOverlayFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeleteAddressOverlayFragmentArgs __result = new DeleteAddressOverlayFragmentArgs();
        // Setting the class loader first lets the bundle unparcel the app's own CustomerAddress
        // class; without it, reading a custom Parcelable or Serializable can fail because the
        // class cannot be found.
        bundle.setClassLoader(DeleteAddressOverlayFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("customerAddress")) {
            // A Bundle can only carry CustomerAddress if it is Parcelable or Serializable; the
            // test is on the class itself, so it gives the same answer on every call.
            if (Parcelable.class.isAssignableFrom(CustomerAddress.class) || Serializable.class.isAssignableFrom(CustomerAddress.class)) {
                // bundle.get returns whatever object sits under the key, so a value of another
                // type fails at this cast with ClassCastException.
                CustomerAddress customerAddress = (CustomerAddress) bundle.get("customerAddress");
                if (customerAddress != null) {
                    __result.arguments.put("customerAddress", customerAddress);
                } else {
                    throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(CustomerAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"customerAddress\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public CustomerAddress getCustomerAddress() {
        return (CustomerAddress) this.arguments.get("customerAddress");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeleteAddressOverlayFragmentArgs that = (DeleteAddressOverlayFragmentArgs) object;
        // A side lacking the key never equals a side that has it. Past that, addresses are
        // compared with CustomerAddress.equals, and two null addresses count as equal.
        if (this.arguments.containsKey("customerAddress") != that.arguments.containsKey("customerAddress")) {
            return false;
        }
        if (getCustomerAddress() != null) {
            if (getCustomerAddress().equals(that.getCustomerAddress())) {
                return true;
            }
        } else if (that.getCustomerAddress() == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from 31 and adds the address hash, or 0 for null, so two instances that equals
        // treats as equal always get the same hash.
        return 31 + (getCustomerAddress() != null ? getCustomerAddress().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "DeleteAddressOverlayFragmentArgs{customerAddress=" + getCustomerAddress() + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries into a separate map, so the Builder's map is not the
         * instance's map, although the address object itself is shared.
         */
        public Builder(@NonNull DeleteAddressOverlayFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull CustomerAddress customerAddress) {
            // @NonNull is only an annotation, so this check is what enforces it, failing when the
            // arguments are built rather than on the receiving screen.
            if (customerAddress != null) {
                this.arguments.put("customerAddress", customerAddress);
                return;
            }
            throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public CustomerAddress getCustomerAddress() {
            return (CustomerAddress) this.arguments.get("customerAddress");
        }
    }
}
