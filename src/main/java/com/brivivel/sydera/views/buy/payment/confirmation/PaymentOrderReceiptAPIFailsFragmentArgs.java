/*
 * Holds two navigation arguments, a freeTransaction flag and a nested Bundle named
 * successfulPaymentTag, in a map keyed by argument name. fromBundle requires both keys and throws
 * IllegalArgumentException when either is missing. The Builder takes both values directly or
 * copies another instance. Unlike the flag, the nested Bundle may be null at every step, and
 * equals and hashCode treat a null tag as equal only to another null tag.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PaymentOrderReceiptAPIFailsFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PaymentOrderReceiptAPIFailsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentOrderReceiptAPIFailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentOrderReceiptAPIFailsFragmentArgs __result = new PaymentOrderReceiptAPIFailsFragmentArgs();
    // Setting the class loader first lets the nested Bundle and anything parcelled inside it be
    // resolved with this app's classes.
    bundle.setClassLoader(PaymentOrderReceiptAPIFailsFragmentArgs.class.getClassLoader());
    // Uses containsKey because getBoolean would return false for an absent key instead of
    // signalling that it is missing.
    if (bundle.containsKey("freeTransaction")) {
      boolean freeTransaction = bundle.getBoolean("freeTransaction");
      __result.values.put("freeTransaction", freeTransaction);
    } else {
      throw new IllegalArgumentException("Required argument \"freeTransaction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("successfulPaymentTag")) {
      Bundle successfulPaymentTag;
      // Bundle is itself Parcelable, so this branch always passes and the exception below it is
      // never reached for this argument.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        successfulPaymentTag = (Bundle) bundle.get("successfulPaymentTag");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // No null check is made, so a key present with a null value stores null, and
      // getSuccessfulPaymentTag then returns null.
      __result.values.put("successfulPaymentTag", successfulPaymentTag);
    } else {
      throw new IllegalArgumentException("Required argument \"successfulPaymentTag\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFreeTransaction() {
    return (boolean) values.get("freeTransaction");
  }

  @SuppressWarnings("unchecked")
  public Bundle getSuccessfulPaymentTag() {
    // May return null, as described at the read in fromBundle.
    return (Bundle) values.get("successfulPaymentTag");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentOrderReceiptAPIFailsFragmentArgs that = (PaymentOrderReceiptAPIFailsFragmentArgs) object;
    if (values.containsKey("freeTransaction") != that.values.containsKey("freeTransaction")) {
      return false;
    }
    if (getFreeTransaction() != that.getFreeTransaction()) {
      return false;
    }
    if (values.containsKey("successfulPaymentTag") != that.values.containsKey("successfulPaymentTag")) {
      return false;
    }
    // Null-safe comparison that delegates to the nested Bundle's own equals when this side is
    // non-null.
    if (getSuccessfulPaymentTag() != null ? !getSuccessfulPaymentTag().equals(that.getSuccessfulPaymentTag()) : that.getSuccessfulPaymentTag() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, freeTransaction true and a null tag give 31 * 1 + 1 = 32, then 31 * 32 + 0 =
    // 992.
    result = 31 * result + (getFreeTransaction() ? 1 : 0);
    result = 31 * result + (getSuccessfulPaymentTag() != null ? getSuccessfulPaymentTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentOrderReceiptAPIFailsFragmentArgs{"
        + "freeTransaction=" + getFreeTransaction()
        + ", successfulPaymentTag=" + getSuccessfulPaymentTag()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull PaymentOrderReceiptAPIFailsFragmentArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * Both values are stored as given, including a null tag, and no check is made on either.
     */
    public Builder(boolean freeTransaction, Bundle successfulPaymentTag) {
      this.values.put("freeTransaction", freeTransaction);
      this.values.put("successfulPaymentTag", successfulPaymentTag);
    }

    @SuppressWarnings("unchecked")
    public boolean getFreeTransaction() {
      return (boolean) values.get("freeTransaction");
    }

    @SuppressWarnings("unchecked")
    public Bundle getSuccessfulPaymentTag() {
      return (Bundle) values.get("successfulPaymentTag");
    }
  }
}
