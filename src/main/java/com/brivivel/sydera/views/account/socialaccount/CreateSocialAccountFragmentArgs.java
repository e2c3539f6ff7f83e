/*
 * Reads the social account screen's required signInMethod string out of a Bundle and exposes it
 * typed. Unlike the login args, a missing key is an error rather than a default, and a stored null
 * is rejected too, so every instance from fromBundle holds a non-null method. The Builder can copy
 * existing args or start from a method, but it has no build() and no setter, so it only carries
 * and returns that value.
 */
package com.brivivel.sydera.views.account.socialaccount;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CreateSocialAccountFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private CreateSocialAccountFragmentArgs() {
  }

  @NonNull
  public static CreateSocialAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateSocialAccountFragmentArgs __result = new CreateSocialAccountFragmentArgs();
    bundle.setClassLoader(CreateSocialAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("signInMethod")) {
      String signInMethod;
      signInMethod = bundle.getString("signInMethod");
      // A key that is present but holds null fails here, separately from the missing-key failure
      // below.
      if (signInMethod == null) {
        throw new IllegalArgumentException("Argument \"signInMethod\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("signInMethod", signInMethod);
    } else {
      // Bundles from LoginFragmentDirections.navigateToCreateSocialAccount always contain this
      // key, so only bundles built some other way reach this branch.
      throw new IllegalArgumentException("Required argument \"signInMethod\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSignInMethod() {
    return (String) values.get("signInMethod");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CreateSocialAccountFragmentArgs that = (CreateSocialAccountFragmentArgs) object;
    // fromBundle is the only way to create an instance, and it always stores the key, so both
    // sides hold it and equality comes down to the string.
    if (values.containsKey("signInMethod") != that.values.containsKey("signInMethod")) {
      return false;
    }
    return getSignInMethod() != null ? getSignInMethod().equals(that.getSignInMethod()) : that.getSignInMethod() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: signInMethod "x" (hashCode 120) hashes to 31*1 + 120 = 151.
    result = 31 * result + (getSignInMethod() != null ? getSignInMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateSocialAccountFragmentArgs{"
        + "signInMethod=" + getSignInMethod()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreateSocialAccountFragmentArgs original) {
      this.values.putAll(original.values);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String signInMethod) {
      if (signInMethod == null) {
        throw new IllegalArgumentException("Argument \"signInMethod\" is marked as non-null but was passed a null value.");
      }
      this.values.put("signInMethod", signInMethod);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSignInMethod() {
      return (String) values.get("signInMethod");
    }
  }
}
