/*
 * Carries one required, non-null title argument for a destination. fromBundle validates the bundle
 * and stores the title in a private map, which getTitle, equals, hashCode and toString read.
 * Builder either checks and holds a new title in its own map or copies an existing instance's map.
 */
package com.brivivel.sydera.views.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OperationSuccessFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private OperationSuccessFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OperationSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OperationSuccessFragmentArgs __result = new OperationSuccessFragmentArgs();
    bundle.setClassLoader(OperationSuccessFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so every instance from
    // fromBundle holds a non-null title.
    if (bundle.containsKey("title")) {
      String title  =
          bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) values.get("title");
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
    OperationSuccessFragmentArgs that = (OperationSuccessFragmentArgs) object;
    // Compares key presence and then value, so two instances with equal titles are equal.
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Example: title "A" gives 31 * 1 + 65 = 96.
    __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "OperationSuccessFragmentArgs{"
        + "title=" + getTitle()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    /**
     * Copies the original's entries into this builder's own map.
     */
    public Builder(@NonNull OperationSuccessFragmentArgs original) {
      values.putAll(original.values);
    }

    /**
     * Rejects null before storing, which keeps the promise of the non-null getter.
     */
    public Builder(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }
  }
}
