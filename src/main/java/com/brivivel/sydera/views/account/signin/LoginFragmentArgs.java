/*
 * Carries the login screen's single string argument, originDestination, between a Bundle and typed
 * access. fromBundle reads it, using an empty string when the key is absent and rejecting a null
 * value that is stored under the key. toBundle writes the value back, again using an empty string
 * when nothing was stored. The Builder fills or copies the same key map. build() copies that map
 * into a new instance, so later builder changes don't alter args that were already built.
 */
package com.brivivel.sydera.views.account.signin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import androidx.navigation.NavArgs;

public class LoginFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private LoginFragmentArgs() {
  }

  private LoginFragmentArgs(HashMap values) {
    this.values.putAll(values);
  }

  @NonNull
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("originDestination")) {
      String originDestination;
      originDestination = bundle.getString("originDestination");
      // A present key holding null is an error, unlike a missing key, which falls through to the
      // empty-string default below.
      if (originDestination == null) {
        throw new IllegalArgumentException("Argument \"originDestination\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("originDestination", originDestination);
    } else {
      __result.values.put("originDestination", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOriginDestination() {
    return (String) values.get("originDestination");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("originDestination")) {
      String originDestination = (String) values.get("originDestination");
      __result.putString("originDestination", originDestination);
    } else {
      __result.putString("originDestination", "");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Key presence is compared as well as the value. Args from an empty Builder() hold no key,
    // while fromBundle always stores one, so the two never compare equal even when the value is
    // the same.
    if (values.containsKey("originDestination") != that.values.containsKey("originDestination")) {
      return false;
    }
    return getOriginDestination() != null ? getOriginDestination().equals(that.getOriginDestination()) : that.getOriginDestination() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOriginDestination() != null ? getOriginDestination().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "originDestination=" + getOriginDestination()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull LoginFragmentArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * Starts with nothing stored, so getOriginDestination on the built args returns null, and
     * their toBundle writes an empty string.
     */
    public Builder() {
    }

    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(values);
      return result;
    }

    public Builder setOriginDestination(String originDestination) {
      if (originDestination == null) {
        throw new IllegalArgumentException("Argument \"originDestination\" is marked as non-null but was passed a null value.");
      }
      this.values.put("originDestination", originDestination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOriginDestination() {
      return (String) values.get("originDestination");
    }
  }
}
