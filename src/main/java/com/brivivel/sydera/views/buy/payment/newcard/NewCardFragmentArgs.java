/*
 * Reads one required boolean, isTermsAndConditionsAccepted, from a navigation Bundle and exposes
 * it through a typed getter. fromBundle is the only factory, and it either stores the flag in the
 * private map or throws, so every instance holds the key. equals, hashCode and toString all read
 * that single value. The nested Builder starts either from a copy of an existing instance's map or
 * from a new flag.
 */
package com.brivivel.sydera.views.buy.payment.newcard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewCardFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters unbox the stored Boolean with a cast.
   */
  private final HashMap arguments = new HashMap();

  private NewCardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewCardFragmentArgs __result = new NewCardFragmentArgs();
    // Sets the bundle's class loader before any value is read from it.
    bundle.setClassLoader(NewCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isTermsAndConditionsAccepted")) {
      boolean isTermsAndConditionsAccepted;
      isTermsAndConditionsAccepted = bundle.getBoolean("isTermsAndConditionsAccepted");
      __result.arguments.put("isTermsAndConditionsAccepted", isTermsAndConditionsAccepted);
    } else {
      // The argument has no default, so a bundle without the key fails here instead of later in
      // the getter.
      throw new IllegalArgumentException("Required argument \"isTermsAndConditionsAccepted\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsTermsAndConditionsAccepted() {
    return (boolean) arguments.get("isTermsAndConditionsAccepted");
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
    NewCardFragmentArgs that = (NewCardFragmentArgs) object;
    // Presence is compared first; with fromBundle as the only factory both sides hold the key, so
    // the value check decides.
    if (arguments.containsKey("isTermsAndConditionsAccepted") != that.arguments.containsKey("isTermsAndConditionsAccepted")) {
      return false;
    }
    if (getIsTermsAndConditionsAccepted() != that.getIsTermsAndConditionsAccepted()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so true hashes to 32 and false to 31.
    result = 31 * result + (getIsTermsAndConditionsAccepted() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewCardFragmentArgs{"
        + "isTermsAndConditionsAccepted=" + getIsTermsAndConditionsAccepted()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull NewCardFragmentArgs original) {
      // Copies the original's entries, so later puts on the builder leave the original's map
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isTermsAndConditionsAccepted) {
      this.arguments.put("isTermsAndConditionsAccepted", isTermsAndConditionsAccepted);
    }

    public boolean getIsTermsAndConditionsAccepted() {
      return (boolean) arguments.get("isTermsAndConditionsAccepted");
    }
  }
}
