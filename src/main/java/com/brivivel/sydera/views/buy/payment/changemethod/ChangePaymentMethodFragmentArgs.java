/*
 * Holds one navigation argument, whether the terms and conditions were accepted, in a map keyed by
 * argument name and read from a Bundle. fromBundle throws IllegalArgumentException when the key is
 * absent, so an instance built that way always carries the value. equals, hashCode and toString
 * all read it through the getter. Builder starts from either an existing instance or the bare
 * flag.
 */
package com.brivivel.sydera.views.buy.payment.changemethod;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangePaymentMethodFragmentArgs implements NavArgs {
  /**
   * The map is raw, so the flag is stored as a boxed Boolean and unboxed by the cast in the
   * getter.
   */
  private final HashMap values = new HashMap();

  private ChangePaymentMethodFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangePaymentMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangePaymentMethodFragmentArgs __result = new ChangePaymentMethodFragmentArgs();
    // The class loader is set before any read, as the Bundle needs it to unparcel custom classes.
    bundle.setClassLoader(ChangePaymentMethodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isTermsAndConditionsAccepted")) {
      boolean isTermsAndConditionsAccepted;
      isTermsAndConditionsAccepted = bundle.getBoolean("isTermsAndConditionsAccepted");
      __result.values.put("isTermsAndConditionsAccepted", isTermsAndConditionsAccepted);
    } else {
      throw new IllegalArgumentException("Required argument \"isTermsAndConditionsAccepted\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsTermsAndConditionsAccepted() {
    // The unboxing cast would throw NullPointerException on a missing key, which fromBundle rules
    // out.
    return (boolean) values.get("isTermsAndConditionsAccepted");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangePaymentMethodFragmentArgs that = (ChangePaymentMethodFragmentArgs) object;
    // Key presence is compared before the values so that one-sided absence counts as unequal.
    if (values.containsKey("isTermsAndConditionsAccepted") != that.values.containsKey("isTermsAndConditionsAccepted")) {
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
    // Starting at 1 and adding 1 or 0 leaves only two results: 31 for false and 32 for true.
    result = 31 * result + (getIsTermsAndConditionsAccepted() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangePaymentMethodFragmentArgs{"
        + "isTermsAndConditionsAccepted=" + getIsTermsAndConditionsAccepted()
        +
      "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull ChangePaymentMethodFragmentArgs original) {
      // Copies the map entries, so later changes to this map leave the original's map untouched.
      this.values.putAll(original.values);
    }

    public Builder(boolean isTermsAndConditionsAccepted) {
      this.values.put("isTermsAndConditionsAccepted", isTermsAndConditionsAccepted);
    }

    public boolean getIsTermsAndConditionsAccepted() {
      return (boolean) values.get("isTermsAndConditionsAccepted");
    }
  }
}
