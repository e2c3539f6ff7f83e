/*
 * Holds two navigation arguments, a paymentCancelled flag and a non-null PaymentMethod, in a map
 * keyed by argument name. fromBundle reads them from a Bundle and rejects a Bundle that lacks
 * either key or carries a null method. The Builder takes both values or copies an existing
 * instance, and applies the same null rule to the method. The getters unbox or cast from the map,
 * and equals, hashCode and toString go through them.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.buy.takepayment.PaymentMethod;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PaymentFailedRetryFragmentArgs implements NavArgs {
  /**
   * fromBundle always leaves both keys filled, so the getters on an instance it returns find both
   * values present.
   */
  private final HashMap values = new HashMap();

  private PaymentFailedRetryFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentFailedRetryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentFailedRetryFragmentArgs __result = new PaymentFailedRetryFragmentArgs();
    // The class loader must be set before bundle.get reads the method, so that a Parcelable
    // PaymentMethod can be recreated with this app's classes.
    bundle.setClassLoader(PaymentFailedRetryFragmentArgs.class.getClassLoader());
    // containsKey decides presence, because getBoolean would quietly return false for a missing
    // key.
    if (bundle.containsKey("paymentCancelled")) {
      boolean paymentCancelled = bundle.getBoolean("paymentCancelled");
      __result.values.put("paymentCancelled", paymentCancelled);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentCancelled\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentMethod")) {
      PaymentMethod paymentMethod;
      // Runtime check that PaymentMethod can be stored in a Bundle, as either a Parcelable or a
      // Serializable. If neither holds, the read fails with UnsupportedOperationException instead
      // of a bad cast.
      if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || Serializable.class.isAssignableFrom(PaymentMethod.class)) {
        // bundle.get returns an untyped object, so this cast throws ClassCastException if the key
        // holds a value of another type.
        paymentMethod = (PaymentMethod) bundle.get("paymentMethod");
      } else {
        throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Presence alone is not enough for this argument. A key mapped to null is rejected here, so
      // getPaymentMethod never returns null on an instance from fromBundle.
      if (paymentMethod == null) {
        throw new IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("paymentMethod", paymentMethod);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getPaymentCancelled() {
    // Unboxes the stored Boolean, which depends on the key having been filled by fromBundle.
    return (boolean) values.get("paymentCancelled");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PaymentMethod getPaymentMethod() {
    return (PaymentMethod) values.get("paymentMethod");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentFailedRetryFragmentArgs that = (PaymentFailedRetryFragmentArgs) object;
    // Key presence is compared first, so an instance lacking a key never equals one that has it.
    if (values.containsKey("paymentCancelled") != that.values.containsKey("paymentCancelled")) {
      return false;
    }
    if (getPaymentCancelled() != that.getPaymentCancelled()) {
      return false;
    }
    if (values.containsKey("paymentMethod") != that.values.containsKey("paymentMethod")) {
      return false;
    }
    // Null-safe comparison that delegates to PaymentMethod.equals when this side is non-null.
    if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a cancelled flag of true gives 31 * 1 + 1 = 32, and the result is then 31 * 32 plus
    // the method's hashCode.
    result = 31 * result + (getPaymentCancelled() ? 1 : 0);
    result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentFailedRetryFragmentArgs{"
        + "paymentCancelled=" + getPaymentCancelled()
        + ", paymentMethod=" + getPaymentMethod()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    /**
     * Copies every entry of the given instance, so both keys carry over as they were.
     */
    public Builder(@NonNull PaymentFailedRetryFragmentArgs original) {
      this.values.putAll(original.values);
    }

    public Builder(boolean paymentCancelled, @NonNull PaymentMethod paymentMethod) {
      this.values.put("paymentCancelled", paymentCancelled);
      // The flag is stored before this check, but a null method throws out of the constructor, so
      // no partly filled builder ever reaches a caller.
      if (paymentMethod == null) {
        throw new IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.");
      }
      this.values.put("paymentMethod", paymentMethod);
    }

    @SuppressWarnings("unchecked")
    public boolean getPaymentCancelled() {
      return (boolean) values.get("paymentCancelled");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentMethod getPaymentMethod() {
      return (PaymentMethod) values.get("paymentMethod");
    }
  }
}
