/*
 * Holds the arguments handed to the menu activity in a string-keyed map and converts them to and
 * from an Android Bundle. fromBundle reads and validates a Bundle, a Builder creates or edits a
 * set of values, and toBundle writes them back under the same five keys. Getters on the class and
 * on its Builder read those keys out of their own map. Every instance holds a non-null destination
 * under intent_open_fragment, because both creation paths refuse to go on without one. equals,
 * hashCode and toString work from the same five values.
 */
package com.brivivel.sydera.views.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.views.menu.MenuActivity.MenuDestination;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MenuActivityArgs implements NavArgs {
    /**
     * Keys are the Bundle key strings. Values are the destination, two Booleans, an address and a
     * scheme id string. This map is the only state, and it is filled before the instance is handed
     * out.
     */
    private final HashMap arguments;

    @NonNull
    public static MenuActivityArgs fromBundle(@NonNull Bundle bundle) {
        boolean isFromMyTickets;
        boolean paygFocusRequired;
        CustomerAddress customerAddress;
        String corporateSchemeId;
        MenuActivityArgs menuActivityArgs = new MenuActivityArgs();
        // The class loader is set before any read so that Parcelable or Serializable values in the
        // bundle can be rebuilt with this app's classes.
        bundle.setClassLoader(MenuActivityArgs.class.getClassLoader());
        if (!bundle.containsKey("intent_open_fragment")) {
            throw new IllegalArgumentException("Required argument \"intent_open_fragment\" is missing and does not have an android:defaultValue");
        }
        // This checks the declared type, not the value, so a destination type that is neither
        // Parcelable nor Serializable is refused before anything is read.
        if (!Parcelable.class.isAssignableFrom(MenuDestination.class) && !Serializable.class.isAssignableFrom(MenuDestination.class)) {
            throw new UnsupportedOperationException(MenuDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        MenuDestination intentOpenFragment = (MenuDestination) bundle.get("intent_open_fragment");
        if (intentOpenFragment == null) {
            throw new IllegalArgumentException("Argument \"intent_open_fragment\" is marked as non-null but was passed a null value.");
        }
        menuActivityArgs.arguments.put("intent_open_fragment", intentOpenFragment);
        if (bundle.containsKey("is_from_my_tickets")) {
            isFromMyTickets = bundle.getBoolean("is_from_my_tickets");
        } else {
            isFromMyTickets = false;
        }
        menuActivityArgs.arguments.put("is_from_my_tickets", Boolean.valueOf(isFromMyTickets));
        if (bundle.containsKey("payg_focus_required")) {
            paygFocusRequired = bundle.getBoolean("payg_focus_required");
        } else {
            paygFocusRequired = false;
        }
        menuActivityArgs.arguments.put("payg_focus_required", Boolean.valueOf(paygFocusRequired));
        if (bundle.containsKey("customerAddress")) {
            if (!Parcelable.class.isAssignableFrom(CustomerAddress.class) && !Serializable.class.isAssignableFrom(CustomerAddress.class)) {
                throw new UnsupportedOperationException(CustomerAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null yields null here, the same result as an absent
            // key.
            customerAddress = (CustomerAddress) bundle.get("customerAddress");
        } else {
            customerAddress = null;
        }
        menuActivityArgs.arguments.put("customerAddress", customerAddress);
        if (bundle.containsKey("corporateSchemeId")) {
            corporateSchemeId = bundle.getString("corporateSchemeId");
        } else {
            corporateSchemeId = null;
        }
        menuActivityArgs.arguments.put("corporateSchemeId", corporateSchemeId);
        return menuActivityArgs;
    }

    /**
     * Each stored value is written under its key. The destination is written only if present. The
     * two flags default to false, and the address and scheme id default to null, so fromBundle can
     * read the result back.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("intent_open_fragment")) {
            MenuDestination intentOpenFragment = (MenuDestination) this.arguments.get("intent_open_fragment");
            // A null destination goes through putParcelable, because casting null succeeds for any
            // type. A non-null destination is tried as Parcelable first, then as Serializable, and
            // any other type throws.
            if (Parcelable.class.isAssignableFrom(MenuDestination.class) || intentOpenFragment == null) {
                bundle.putParcelable("intent_open_fragment", Parcelable.class.cast(intentOpenFragment));
            } else if (Serializable.class.isAssignableFrom(MenuDestination.class)) {
                bundle.putSerializable("intent_open_fragment", Serializable.class.cast(intentOpenFragment));
            } else {
                throw new UnsupportedOperationException(MenuDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("is_from_my_tickets")) {
            bundle.putBoolean("is_from_my_tickets", ((Boolean) this.arguments.get("is_from_my_tickets")).booleanValue());
        } else {
            bundle.putBoolean("is_from_my_tickets", false);
        }
        if (this.arguments.containsKey("payg_focus_required")) {
            bundle.putBoolean("payg_focus_required", ((Boolean) this.arguments.get("payg_focus_required")).booleanValue());
        } else {
            bundle.putBoolean("payg_focus_required", false);
        }
        if (this.arguments.containsKey("customerAddress")) {
            CustomerAddress customerAddress = (CustomerAddress) this.arguments.get("customerAddress");
            if (Parcelable.class.isAssignableFrom(CustomerAddress.class) || customerAddress == null) {
                bundle.putParcelable("customerAddress", Parcelable.class.cast(customerAddress));
            } else if (Serializable.class.isAssignableFrom(CustomerAddress.class)) {
                bundle.putSerializable("customerAddress", Serializable.class.cast(customerAddress));
            } else {
                throw new UnsupportedOperationException(CustomerAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent address is written as an explicit null so the key exists for the reader,
            // which then gets null.
            bundle.putSerializable("customerAddress", null);
        }
        if (this.arguments.containsKey("corporateSchemeId")) {
            bundle.putString("corporateSchemeId", (String) this.arguments.get("corporateSchemeId"));
        } else {
            bundle.putString("corporateSchemeId", null);
        }
        return bundle;
    }

    public String getCorporateSchemeId() {
        return (String) this.arguments.get("corporateSchemeId");
    }

    public CustomerAddress getCustomerAddress() {
        return (CustomerAddress) this.arguments.get("customerAddress");
    }

    @NonNull
    public MenuDestination getIntentOpenFragment() {
        return (MenuDestination) this.arguments.get("intent_open_fragment");
    }

    /**
     * Reads the stored Boolean. fromBundle always stores it, while a Builder started from a
     * destination stores it only once setIsFromMyTickets is called.
     */
    public boolean getIsFromMyTickets() {
        return ((Boolean) this.arguments.get("is_from_my_tickets")).booleanValue();
    }

    /**
     * The same rule as getIsFromMyTickets applies: the key is set by fromBundle or by
     * setPaygFocusRequired.
     */
    public boolean getPaygFocusRequired() {
        return ((Boolean) this.arguments.get("payg_focus_required")).booleanValue();
    }

    private MenuActivityArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The given map is copied, so later setter calls on the Builder that called build do not reach
     * the returned instance.
     */
    private MenuActivityArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    /**
     * Collects values in its own map. Either constructor makes sure a destination is present, and
     * build copies the map into a new instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's values, so the setters here leave that
         * instance unchanged.
         */
        public Builder(@NonNull MenuActivityArgs menuActivityArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(MenuActivityArgs.argumentsOf(menuActivityArgs));
        }

        public MenuActivityArgs build() {
            return new MenuActivityArgs(this.arguments);
        }

        public String getCorporateSchemeId() {
            return (String) this.arguments.get("corporateSchemeId");
        }

        public CustomerAddress getCustomerAddress() {
            return (CustomerAddress) this.arguments.get("customerAddress");
        }

        @NonNull
        public MenuDestination getIntentOpenFragment() {
            return (MenuDestination) this.arguments.get("intent_open_fragment");
        }

        public boolean getIsFromMyTickets() {
            return ((Boolean) this.arguments.get("is_from_my_tickets")).booleanValue();
        }

        public boolean getPaygFocusRequired() {
            return ((Boolean) this.arguments.get("payg_focus_required")).booleanValue();
        }

        public Builder setCorporateSchemeId(String corporateSchemeId) {
            this.arguments.put("corporateSchemeId", corporateSchemeId);
            return this;
        }

        public Builder setCustomerAddress(CustomerAddress customerAddress) {
            this.arguments.put("customerAddress", customerAddress);
            return this;
        }

        /**
         * Stores the destination, or throws IllegalArgumentException on null. The flags, address
         * and scheme id stay unset until their setters are called.
         */
        public Builder(@NonNull MenuDestination menuDestination) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (menuDestination != null) {
                hashMap.put("intent_open_fragment", menuDestination);
                return;
            }
            throw new IllegalArgumentException("Argument \"intent_open_fragment\" is marked as non-null but was passed a null value.");
        }

        public Builder setIsFromMyTickets(boolean isFromMyTickets) {
            this.arguments.put("is_from_my_tickets", Boolean.valueOf(isFromMyTickets));
            return this;
        }

        public Builder setPaygFocusRequired(boolean paygFocusRequired) {
            this.arguments.put("payg_focus_required", Boolean.valueOf(paygFocusRequired));
            return this;
        }
    }

    /**
     * Returns the live map, not a copy; the Builder copies it before changing anything.
     */
    static HashMap argumentsOf(MenuActivityArgs menuActivityArgs) {
        return menuActivityArgs.arguments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MenuActivityArgs menuActivityArgs = (MenuActivityArgs) obj;
        if (this.arguments.containsKey("intent_open_fragment") != menuActivityArgs.arguments.containsKey("intent_open_fragment")) {
            return false;
        }
        if (getIntentOpenFragment() != null ? !getIntentOpenFragment().equals(menuActivityArgs.getIntentOpenFragment()) : menuActivityArgs.getIntentOpenFragment() != null) {
            return false;
        }
        if (this.arguments.containsKey("is_from_my_tickets") != menuActivityArgs.arguments.containsKey("is_from_my_tickets") || getIsFromMyTickets() != menuActivityArgs.getIsFromMyTickets() || this.arguments.containsKey("payg_focus_required") != menuActivityArgs.arguments.containsKey("payg_focus_required") || getPaygFocusRequired() != menuActivityArgs.getPaygFocusRequired() || this.arguments.containsKey("customerAddress") != menuActivityArgs.arguments.containsKey("customerAddress")) {
            return false;
        }
        if (getCustomerAddress() != null ? !getCustomerAddress().equals(menuActivityArgs.getCustomerAddress()) : menuActivityArgs.getCustomerAddress() != null) {
            return false;
        }
        if (this.arguments.containsKey("corporateSchemeId") != menuActivityArgs.arguments.containsKey("corporateSchemeId")) {
            return false;
        }
        if (getCorporateSchemeId() != null) {
            return getCorporateSchemeId().equals(menuActivityArgs.getCorporateSchemeId());
        }
        if (menuActivityArgs.getCorporateSchemeId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int intentOpenFragmentHash;
        int customerAddressHash;
        int corporateSchemeIdHash = 0;
        if (getIntentOpenFragment() != null) {
            intentOpenFragmentHash = getIntentOpenFragment().hashCode();
        } else {
            intentOpenFragmentHash = 0;
        }
        int hashBeforeAddress = (((((intentOpenFragmentHash + 31) * 31) + (getIsFromMyTickets() ? 1 : 0)) * 31) + (getPaygFocusRequired() ? 1 : 0)) * 31;
        if (getCustomerAddress() != null) {
            customerAddressHash = getCustomerAddress().hashCode();
        } else {
            customerAddressHash = 0;
        }
        int hashBeforeSchemeId = (hashBeforeAddress + customerAddressHash) * 31;
        if (getCorporateSchemeId() != null) {
            corporateSchemeIdHash = getCorporateSchemeId().hashCode();
        }
        return hashBeforeSchemeId + corporateSchemeIdHash;
    }

    @Override
    public String toString() {
        return "MenuActivityArgs{intentOpenFragment=" + getIntentOpenFragment() + ", isFromMyTickets=" + getIsFromMyTickets() + ", paygFocusRequired=" + getPaygFocusRequired() + ", customerAddress=" + getCustomerAddress() + ", corporateSchemeId=" + getCorporateSchemeId() + "}";
    }
}
