/*
 * Carries the four navigation arguments of the payment-success screen in a string-keyed map and
 * converts them to and from an Android Bundle. fromBundle reads a Bundle, requiring
 * freeTransaction and a non-null orderNumber and defaulting successfulPaymentTag and
 * discountSettings to null. The nested Builder starts either from those two required values or
 * from a copy of an existing instance, and build() copies its map into a new instance. toBundle
 * writes the map back under the same keys, and equals and hashCode compare the stored values key
 * by key.
 */
package com.brivivel.sydera.views.home.mytickets.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.core.model.tickets.DiscountSettings;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PaymentSuccessfulFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value. Every construction path puts freeTransaction and
     * orderNumber, and getFreeTransaction relies on that when it unboxes. The two optional keys
     * may be absent or may map to null.
     */
    private final HashMap values;

    /**
     * Starts empty. Only fromBundle uses it, and fromBundle fills the map before returning or
     * throws.
     */
    private PaymentSuccessfulFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Used by Builder.build. Copying the map means later setter calls on the same Builder do not
     * change instances already built.
     */
    private PaymentSuccessfulFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    /**
     * Checks keys in a fixed order, so a Bundle missing both required keys reports freeTransaction
     * first. An absent optional key is stored as an explicit null, so after this method all four
     * keys are present in the map.
     */
    @NonNull
    public static PaymentSuccessfulFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentSuccessfulFragmentArgs paymentSuccessfulFragmentArgs = new PaymentSuccessfulFragmentArgs();
        // Sets the class loader so custom parcelled values in the Bundle are unmarshalled with
        // this app's classes when read.
        bundle.setClassLoader(PaymentSuccessfulFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("freeTransaction")) {
            // getBoolean returns false if the stored value is not a boolean, so a wrongly typed
            // entry reads as false rather than failing.
            paymentSuccessfulFragmentArgs.values.put("freeTransaction", Boolean.valueOf(bundle.getBoolean("freeTransaction")));
            if (bundle.containsKey("orderNumber")) {
                String orderNumber = bundle.getString("orderNumber");
                // A key that is present but holds null is rejected, unlike a missing optional key,
                // which just defaults.
                if (orderNumber == null) {
                    throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
                }
                paymentSuccessfulFragmentArgs.values.put("orderNumber", orderNumber);
                if (bundle.containsKey("successfulPaymentTag")) {
                    // Bundle implements Parcelable, so this check always passes and the exception
                    // branch is not reached for the tag.
                    if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
                        paymentSuccessfulFragmentArgs.values.put("successfulPaymentTag", (Bundle) bundle.get("successfulPaymentTag"));
                    } else {
                        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    paymentSuccessfulFragmentArgs.values.put("successfulPaymentTag", null);
                }
                if (bundle.containsKey("discountSettings")) {
                    // Evaluated at run time against DiscountSettings. The value is then cast
                    // directly, so an entry of another type fails with ClassCastException.
                    if (Parcelable.class.isAssignableFrom(DiscountSettings.class) || Serializable.class.isAssignableFrom(DiscountSettings.class)) {
                        paymentSuccessfulFragmentArgs.values.put("discountSettings", (DiscountSettings) bundle.get("discountSettings"));
                    } else {
                        throw new UnsupportedOperationException(DiscountSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    paymentSuccessfulFragmentArgs.values.put("discountSettings", null);
                }
                return paymentSuccessfulFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"freeTransaction\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentSuccessfulFragmentArgs paymentSuccessfulFragmentArgs = (PaymentSuccessfulFragmentArgs) obj;
        // Each key is compared first by presence and then by value, so an instance lacking an
        // optional key differs from one holding that key mapped to null.
        if (this.values.containsKey("freeTransaction") != paymentSuccessfulFragmentArgs.values.containsKey("freeTransaction") || getFreeTransaction() != paymentSuccessfulFragmentArgs.getFreeTransaction() || this.values.containsKey("orderNumber") != paymentSuccessfulFragmentArgs.values.containsKey("orderNumber")) {
            return false;
        }
        if (getOrderNumber() == null ? paymentSuccessfulFragmentArgs.getOrderNumber() != null : !getOrderNumber().equals(paymentSuccessfulFragmentArgs.getOrderNumber())) {
            return false;
        }
        if (this.values.containsKey("successfulPaymentTag") != paymentSuccessfulFragmentArgs.values.containsKey("successfulPaymentTag")) {
            return false;
        }
        if (getSuccessfulPaymentTag() == null ? paymentSuccessfulFragmentArgs.getSuccessfulPaymentTag() != null : !getSuccessfulPaymentTag().equals(paymentSuccessfulFragmentArgs.getSuccessfulPaymentTag())) {
            return false;
        }
        if (this.values.containsKey("discountSettings") != paymentSuccessfulFragmentArgs.values.containsKey("discountSettings")) {
            return false;
        }
        if (getDiscountSettings() == null ? paymentSuccessfulFragmentArgs.getDiscountSettings() == null : getDiscountSettings().equals(paymentSuccessfulFragmentArgs.getDiscountSettings())) {
            return true;
        }
        return false;
    }

    public DiscountSettings getDiscountSettings() {
        return (DiscountSettings) this.values.get("discountSettings");
    }

    /**
     * Unboxes without a null check, relying on freeTransaction always being stored.
     */
    public boolean getFreeTransaction() {
        return ((Boolean) this.values.get("freeTransaction")).booleanValue();
    }

    @NonNull
    public String getOrderNumber() {
        return (String) this.values.get("orderNumber");
    }

    public Bundle getSuccessfulPaymentTag() {
        return (Bundle) this.values.get("successfulPaymentTag");
    }

    /**
     * Folds the four values with multiplier 31, treating null as 0 and true as 1. For
     * freeTransaction true, orderNumber "A" (hash 65) and both optional values null: (1+31)*31 =
     * 992, +65 = 1057, *31 = 32767, *31 = 1015777. Key presence is ignored here, so objects
     * unequal only by presence still hash alike.
     */
    @Override
    public int hashCode() {
        return (((((((getFreeTransaction() ? 1 : 0) + 31) * 31) + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0)) * 31) + (getSuccessfulPaymentTag() != null ? getSuccessfulPaymentTag().hashCode() : 0)) * 31) + (getDiscountSettings() != null ? getDiscountSettings().hashCode() : 0);
    }

    /**
     * Writes the two optional keys in every case, as a null when absent, so a later fromBundle
     * stores them as null instead of defaulting. The required keys are written only if present,
     * which every construction path ensures.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("freeTransaction")) {
            bundle.putBoolean("freeTransaction", ((Boolean) this.values.get("freeTransaction")).booleanValue());
        }
        if (this.values.containsKey("orderNumber")) {
            bundle.putString("orderNumber", (String) this.values.get("orderNumber"));
        }
        if (this.values.containsKey("successfulPaymentTag")) {
            Bundle successfulPaymentTag = (Bundle) this.values.get("successfulPaymentTag");
            // Because Bundle is Parcelable, the tag goes through putParcelable, including when it
            // is null.
            if (Parcelable.class.isAssignableFrom(Bundle.class) || successfulPaymentTag == null) {
                bundle.putParcelable("successfulPaymentTag", Parcelable.class.cast(successfulPaymentTag));
            } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
                bundle.putSerializable("successfulPaymentTag", Serializable.class.cast(successfulPaymentTag));
            } else {
                throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("successfulPaymentTag", null);
        }
        if (this.values.containsKey("discountSettings")) {
            DiscountSettings discountSettings = (DiscountSettings) this.values.get("discountSettings");
            // A null DiscountSettings always goes through putParcelable. A non-null one takes the
            // Parcelable path if the class implements Parcelable, and otherwise the Serializable
            // path.
            if (Parcelable.class.isAssignableFrom(DiscountSettings.class) || discountSettings == null) {
                bundle.putParcelable("discountSettings", Parcelable.class.cast(discountSettings));
            } else if (Serializable.class.isAssignableFrom(DiscountSettings.class)) {
                bundle.putSerializable("discountSettings", Serializable.class.cast(discountSettings));
            } else {
                throw new UnsupportedOperationException(DiscountSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("discountSettings", null);
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "PaymentSuccessfulFragmentArgs{freeTransaction=" + getFreeTransaction() + ", orderNumber=" + getOrderNumber() + ", successfulPaymentTag=" + getSuccessfulPaymentTag() + ", discountSettings=" + getDiscountSettings() + "}";
    }

    /**
     * Mutable counterpart used to assemble arguments. Setters return this so calls can be chained
     * before build().
     */
    public static final class Builder {

        private final HashMap values;

        public Builder(@NonNull PaymentSuccessfulFragmentArgs paymentSuccessfulFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.putAll(paymentSuccessfulFragmentArgs.values);
        }

        /**
         * Both required values are taken here, so a Builder never lacks them. The optional keys
         * stay absent until their setters run.
         */
        public Builder(boolean freeTransaction, @NonNull String orderNumber) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("freeTransaction", Boolean.valueOf(freeTransaction));
            // The @NonNull annotation is not enforced at run time, hence the explicit check that
            // throws on null.
            if (orderNumber != null) {
                hashMap.put("orderNumber", orderNumber);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public PaymentSuccessfulFragmentArgs build() {
            return new PaymentSuccessfulFragmentArgs(this.values);
        }

        public DiscountSettings getDiscountSettings() {
            return (DiscountSettings) this.values.get("discountSettings");
        }

        public boolean getFreeTransaction() {
            return ((Boolean) this.values.get("freeTransaction")).booleanValue();
        }

        @NonNull
        public String getOrderNumber() {
            return (String) this.values.get("orderNumber");
        }

        public Bundle getSuccessfulPaymentTag() {
            return (Bundle) this.values.get("successfulPaymentTag");
        }

        /**
         * Accepts null and stores it as a present key mapped to null.
         */
        @NonNull
        public Builder setDiscountSettings(DiscountSettings discountSettings) {
            this.values.put("discountSettings", discountSettings);
            return this;
        }

        @NonNull
        public Builder setSuccessfulPaymentTag(Bundle successfulPaymentTag) {
            this.values.put("successfulPaymentTag", successfulPaymentTag);
            return this;
        }
    }
}
