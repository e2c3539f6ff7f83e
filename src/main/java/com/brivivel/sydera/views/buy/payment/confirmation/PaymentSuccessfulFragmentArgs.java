/*
 * Reads and holds three navigation arguments for the payment success screen: the free-transaction
 * flag, the order number and the analytics tag bundle. fromBundle requires all three keys and
 * throws IllegalArgumentException if any is missing or if the order number is null; the tag bundle
 * may be null. The values sit in a map keyed by name, which equals, hashCode and toString read
 * through the getters. Builder copies an instance or takes the three values directly, with the
 * same null check on the order number.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentSuccessfulFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to boxed value; each getter casts back to the stored type.
   */
  private final HashMap values = new HashMap();

  private PaymentSuccessfulFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentSuccessfulFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentSuccessfulFragmentArgs __result = new PaymentSuccessfulFragmentArgs();
    // Set before any read so that the nested Bundle argument can be unparcelled.
    bundle.setClassLoader(PaymentSuccessfulFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("freeTransaction")) {
      boolean freeTransaction;
      freeTransaction = bundle.getBoolean("freeTransaction");
      __result.values.put("freeTransaction", freeTransaction);
    } else {
      throw new IllegalArgumentException("Required argument \"freeTransaction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderNumber")) {
      String orderNumber;
      orderNumber = bundle.getString("orderNumber");
      // getString returns null both for a stored null and for a value of another type under the
      // key, so either way the argument is rejected.
      if (orderNumber == null) {
        throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("orderNumber", orderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("successfulPaymentTag")) {
      Bundle successfulPaymentTag;
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        // Read with the untyped get and a cast: a value of another type throws ClassCastException,
        // and a stored null passes through as null.
        successfulPaymentTag = (Bundle) bundle.get("successfulPaymentTag");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("successfulPaymentTag", successfulPaymentTag);
    } else {
      throw new IllegalArgumentException("Required argument \"successfulPaymentTag\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getFreeTransaction() {
    // Unboxing a missing key would throw NullPointerException, which fromBundle rules out by
    // requiring the key.
    return (boolean) values.get("freeTransaction");
  }

  @NonNull
  public String getOrderNumber() {
    return (String) values.get("orderNumber");
  }

  public Bundle getSuccessfulPaymentTag() {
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
    PaymentSuccessfulFragmentArgs that = (PaymentSuccessfulFragmentArgs) object;
    // Each argument is compared first by key presence, then by value; the order number and the tag
    // bundle use null-aware equals.
    if (values.containsKey("freeTransaction") != that.values.containsKey("freeTransaction")) {
      return false;
    }
    if (getFreeTransaction() != that.getFreeTransaction()) {
      return false;
    }
    if (values.containsKey("orderNumber") != that.values.containsKey("orderNumber")) {
      return false;
    }
    if (getOrderNumber() != null ? !getOrderNumber().equals(that.getOrderNumber()) : that.getOrderNumber() != null) {
      return false;
    }
    if (values.containsKey("successfulPaymentTag") != that.values.containsKey("successfulPaymentTag")) {
      return false;
    }
    // Bundle does not override equals, so two tag bundles match only when they are the same
    // object.
    if (getSuccessfulPaymentTag() != null ? !getSuccessfulPaymentTag().equals(that.getSuccessfulPaymentTag()) : that.getSuccessfulPaymentTag() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: freeTransaction true, an order number with hash h and a null tag give 31*1+1 = 32,
    // then 31*32+h = 992+h, then (992+h)*31+0.
    result = 31 * result + (getFreeTransaction() ? 1 : 0);
    result = 31 * result + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0);
    result = 31 * result + (getSuccessfulPaymentTag() != null ? getSuccessfulPaymentTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentSuccessfulFragmentArgs{"
        + "freeTransaction=" + getFreeTransaction()
        + ", orderNumber=" + getOrderNumber()
        + ", successfulPaymentTag=" + getSuccessfulPaymentTag()
        +
      "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull PaymentSuccessfulFragmentArgs original) {
      // A shallow copy: the map is new, but the tag Bundle object is shared with the original.
      this.values.putAll(original.values);
    }

    /**
     * successfulPaymentTag is stored even when null, while a null orderNumber is rejected.
     */
    public Builder(boolean freeTransaction, @NonNull String orderNumber, Bundle successfulPaymentTag) {
      this.values.put("freeTransaction", freeTransaction);
      if (orderNumber == null) {
        throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orderNumber", orderNumber);
      this.values.put("successfulPaymentTag", successfulPaymentTag);
    }

    public boolean getFreeTransaction() {
      return (boolean) values.get("freeTransaction");
    }

    @NonNull
    public String getOrderNumber() {
      return (String) values.get("orderNumber");
    }

    public Bundle getSuccessfulPaymentTag() {
      return (Bundle) values.get("successfulPaymentTag");
    }
  }
}
