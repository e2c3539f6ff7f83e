/*
 * Converts one required string argument, favouriteName, between a Bundle and a typed object for
 * the navigation library, with Builder creating new instances or copying existing ones. fromBundle
 * and the string Builder constructor both throw IllegalArgumentException on a missing or null
 * name, so every instance they produce holds a non-null value. toBundle writes that value back
 * under the same key, so a bundle survives a round trip unchanged.
 */
package com.brivivel.sydera.views.alert;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EmailAlertSignUpDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the constructors and fromBundle write it, and Builder
   * reads it when copying.
   */
  private final HashMap values = new HashMap();

  private EmailAlertSignUpDialogArgs() {
  }

  private EmailAlertSignUpDialogArgs(HashMap values) {
    this.values.putAll(values);
  }

  @NonNull
  public static EmailAlertSignUpDialogArgs fromBundle(@NonNull Bundle bundle) {
    EmailAlertSignUpDialogArgs __result = new EmailAlertSignUpDialogArgs();
    // Gives the bundle this class's loader before any value is read; Bundle uses that loader when
    // it unparcels its contents.
    bundle.setClassLoader(EmailAlertSignUpDialogArgs.class.getClassLoader());
    if (bundle.containsKey("favouriteName")) {
      String favouriteName;
      favouriteName = bundle.getString("favouriteName");
      if (favouriteName == null) {
        throw new IllegalArgumentException("Argument \"favouriteName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("favouriteName", favouriteName);
    } else {
      throw new IllegalArgumentException("Required argument \"favouriteName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("favouriteName")) {
      String favouriteName = (String) values.get("favouriteName");
      __result.putString("favouriteName", favouriteName);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getFavouriteName() {
    return (String) values.get("favouriteName");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EmailAlertSignUpDialogArgs that = (EmailAlertSignUpDialogArgs) object;
    // Compares key presence first and then the values null-safely, so two instances holding the
    // same name are equal however they were created.
    if (values.containsKey("favouriteName") != that.values.containsKey("favouriteName")) {
      return false;
    }
    if (getFavouriteName() != null ? !getFavouriteName().equals(that.getFavouriteName()) : that.getFavouriteName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and multiplies by 31; a null name gives 31 * 1 + 0 = 31.
    result = 31 * result + (getFavouriteName() != null ? getFavouriteName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmailAlertSignUpDialogArgs{"
        + "favouriteName=" + getFavouriteName()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EmailAlertSignUpDialogArgs original) {
      // Copies the original's entries into this builder's own map, and build copies them again, so
      // no two objects share a map.
      this.values.putAll(original.values);
    }

    public Builder(@NonNull String favouriteName) {
      if (favouriteName == null) {
        throw new IllegalArgumentException("Argument \"favouriteName\" is marked as non-null but was passed a null value.");
      }
      this.values.put("favouriteName", favouriteName);
    }

    public EmailAlertSignUpDialogArgs build() {
      EmailAlertSignUpDialogArgs result = new EmailAlertSignUpDialogArgs(values);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFavouriteName() {
      return (String) values.get("favouriteName");
    }
  }
}
