/*
 * Holds one optional string argument, navigationResult, converts it to and from a Bundle for the
 * navigation library, and offers a Builder for new or copied instances. When the key is absent,
 * both fromBundle and toBundle fall back to the four-letter text "null" rather than a Java null,
 * so a bundle produced here always carries the key. A bundle that holds the key with a null value
 * passes that null through unchanged.
 */
package com.brivivel.sydera.views.alert;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EmailVerificationDialogArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private EmailVerificationDialogArgs() {
  }

  private EmailVerificationDialogArgs(HashMap values) {
    this.values.putAll(values);
  }

  @NonNull
  public static EmailVerificationDialogArgs fromBundle(@NonNull Bundle bundle) {
    EmailVerificationDialogArgs __result = new EmailVerificationDialogArgs();
    bundle.setClassLoader(EmailVerificationDialogArgs.class.getClassLoader());
    if (bundle.containsKey("navigationResult")) {
      String navigationResult;
      navigationResult = bundle.getString("navigationResult");
      __result.values.put("navigationResult", navigationResult);
    } else {
      // Stores the literal text "null" as the default, so the getter returns that string, not
      // null, for a bundle without the key.
      __result.values.put("navigationResult", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("navigationResult")) {
      String navigationResult = (String) values.get("navigationResult");
      __result.putString("navigationResult", navigationResult);
    } else {
      __result.putString("navigationResult", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getNavigationResult() {
    return (String) values.get("navigationResult");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EmailVerificationDialogArgs that = (EmailVerificationDialogArgs) object;
    // Key presence counts: an instance with no key and one holding a null value return the same
    // getter result, yet they are not equal.
    if (values.containsKey("navigationResult") != that.values.containsKey("navigationResult")) {
      return false;
    }
    if (getNavigationResult() != null ? !getNavigationResult().equals(that.getNavigationResult()) : that.getNavigationResult() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same 31-based formula; a missing or null value hashes to 31.
    result = 31 * result + (getNavigationResult() != null ? getNavigationResult().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmailVerificationDialogArgs{"
        + "navigationResult=" + getNavigationResult()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull EmailVerificationDialogArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * Starts empty, so build without setNavigationResult yields an instance with no key. Its
     * getter returns null, while toBundle still writes "null".
     */
    public Builder() {
    }

    public EmailVerificationDialogArgs build() {
      EmailVerificationDialogArgs result = new EmailVerificationDialogArgs(values);
      return result;
    }

    public Builder setNavigationResult(String navigationResult) {
      // Accepts null without any check, unlike the fromBundle default, and returns this for
      // chaining.
      this.values.put("navigationResult", navigationResult);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getNavigationResult() {
      return (String) values.get("navigationResult");
    }
  }
}
