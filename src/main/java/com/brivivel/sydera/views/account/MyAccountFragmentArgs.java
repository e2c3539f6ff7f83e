/*
 * Carries one boolean navigation argument, "focus_payg_panel", between a Bundle and a typed
 * object. fromBundle reads it and throws IllegalArgumentException when the key is missing.
 * toBundle writes it back under the same key, so the two round-trip. The nested Builder creates
 * instances either from an explicit value or from a copy of an existing instance's map, and build
 * hands that map to a private constructor that copies it. equals, hashCode and toString depend
 * only on the stored flag.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyAccountFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private MyAccountFragmentArgs() {
  }

  private MyAccountFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MyAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyAccountFragmentArgs __result = new MyAccountFragmentArgs();
    bundle.setClassLoader(MyAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("focus_payg_panel")) {
      boolean focusPaygPanel;
      focusPaygPanel = bundle.getBoolean("focus_payg_panel");
      __result.values.put("focus_payg_panel", focusPaygPanel);
    } else {
      throw new IllegalArgumentException("Required argument \"focus_payg_panel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFocusPaygPanel() {
    // Unboxing the stored Boolean would throw NullPointerException if the key were absent, but
    // every path that creates an instance stores it.
    return (boolean) values.get("focus_payg_panel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so the bundle mirrors the map.
    if (values.containsKey("focus_payg_panel")) {
      boolean focusPaygPanel = (boolean) values.get("focus_payg_panel");
      __result.putBoolean("focus_payg_panel", focusPaygPanel);
    }
    return __result;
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
    MyAccountFragmentArgs that = (MyAccountFragmentArgs) object;
    if (this.values.containsKey("focus_payg_panel") != that.values.containsKey("focus_payg_panel")) {
      return false;
    }
    if (getFocusPaygPanel() != that.getFocusPaygPanel()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Yields 32 for true and 31 for false.
    result = 31 * result + (getFocusPaygPanel() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyAccountFragmentArgs{"
        + "focusPaygPanel=" + getFocusPaygPanel()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull MyAccountFragmentArgs original) {
      this.values.putAll(original.values);
    }

    public Builder(boolean focusPaygPanel) {
      this.values.put("focus_payg_panel", focusPaygPanel);
    }

    @NonNull
    public MyAccountFragmentArgs build() {
      // The private constructor copies the builder's map, so the built object and the builder hold
      // separate maps.
      MyAccountFragmentArgs result = new MyAccountFragmentArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFocusPaygPanel() {
      return (boolean) values.get("focus_payg_panel");
    }
  }
}
