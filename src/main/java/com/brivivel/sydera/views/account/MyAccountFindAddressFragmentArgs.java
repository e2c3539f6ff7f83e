/*
 * Reads the navigation arguments for a screen from a Bundle into a string-keyed map and exposes
 * them through typed getters. fromBundle is the only way to get an instance. It requires both a
 * non-null "postCode" string and a "fromNewCard" boolean and throws IllegalArgumentException
 * otherwise, so every instance holds both keys. equals, hashCode and toString read through the
 * getters, which gives value semantics over the two arguments. The nested Builder keeps its own
 * map, filled either from an existing instance or from explicit values.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyAccountFindAddressFragmentArgs implements NavArgs {
  /**
   * Argument values are keyed by their bundle names and stored untyped, and the getters cast them
   * back, so each key must only ever hold its declared type.
   */
  private final HashMap values = new HashMap();

  private MyAccountFindAddressFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MyAccountFindAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyAccountFindAddressFragmentArgs __result = new MyAccountFindAddressFragmentArgs();
    // Sets the bundle's class loader before any read so that values needing the app's classes can
    // be unmarshalled.
    bundle.setClassLoader(MyAccountFindAddressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("postCode")) {
      String postCode;
      postCode = bundle.getString("postCode");
      // A key that is present but mapped to null still fails here, because postCode is declared
      // non-null.
      if (postCode == null) {
        throw new IllegalArgumentException("Argument \"postCode\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("postCode", postCode);
    } else {
      throw new IllegalArgumentException("Required argument \"postCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromNewCard")) {
      boolean fromNewCard;
      fromNewCard = bundle.getBoolean("fromNewCard");
      __result.values.put("fromNewCard", fromNewCard);
    } else {
      throw new IllegalArgumentException("Required argument \"fromNewCard\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPostCode() {
    return (String) values.get("postCode");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromNewCard() {
    // The cast unboxes the stored Boolean. It does not meet a missing key, because fromBundle and
    // both Builder constructors always store this key.
    return (boolean) values.get("fromNewCard");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MyAccountFindAddressFragmentArgs that = (MyAccountFindAddressFragmentArgs) object;
    if (this.values.containsKey("postCode") != that.values.containsKey("postCode")) {
      return false;
    }
    if (getPostCode() != null ? !getPostCode().equals(that.getPostCode()) : that.getPostCode() != null) {
      return false;
    }
    if (this.values.containsKey("fromNewCard") != that.values.containsKey("fromNewCard")) {
      return false;
    }
    if (getFromNewCard() != that.getFromNewCard()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a postCode with hash h and fromNewCard true gives 31*(31*1+h)+1 = 962+31h.
    result = 31 * result + (getPostCode() != null ? getPostCode().hashCode() : 0);
    result = 31 * result + (getFromNewCard() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyAccountFindAddressFragmentArgs{"
        + "postCode=" + getPostCode()
        + ", fromNewCard=" + getFromNewCard()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull MyAccountFindAddressFragmentArgs original) {
      // Copies the map entries, so the builder and the original do not share one map.
      this.values.putAll(original.values);
    }

    public Builder(@NonNull String postCode, boolean fromNewCard) {
      if (postCode == null) {
        throw new IllegalArgumentException("Argument \"postCode\" is marked as non-null but was passed a null value.");
      }
      this.values.put("postCode", postCode);
      this.values.put("fromNewCard", fromNewCard);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPostCode() {
      return (String) values.get("postCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromNewCard() {
      return (boolean) values.get("fromNewCard");
    }
  }
}
